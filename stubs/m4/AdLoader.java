// Stand-in for the banner ad service, which is not rebuilt here: load() serves no ad and leaves
// the container empty.
package m4;

import android.content.Context;
import android.widget.LinearLayout;

public class AdLoader {
    public AdLoader(Context context, LinearLayout adView) {
    }

    public void load() {
    }
}
