/*
 * Opens the private "app_prefs" file; the package-private prefs field is its only access.
 */
package m4;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences, opened once by each screen.
 */
public class AppPrefs {
    SharedPreferences prefs;

    public AppPrefs(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }
}
