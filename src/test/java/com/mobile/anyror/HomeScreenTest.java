/*
 * Robolectric tests of the home screen, selectServerActivity. Each test taps a tile, the toolbar
 * arrow or the print icon and checks the intent started. Most then start the target screen with
 * that intent, proving it opens without error. JUnit makes a new instance per test, so the field
 * gives every test a fresh, fully resumed home screen.
 */
package com.mobile.anyror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * setupActivity drives the activity through create, start and resume, so its views are live
     * before the first tap.
     */
    private final selectServerActivity home = Robolectric.setupActivity(selectServerActivity.class);

    private Intent click(View view) {
        view.performClick();
        // ButterKnife's click listener ignores clicks until a posted reset runs.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes and returns the oldest started intent not yet taken, or
        // null. A tap that started two screens would shift every later check.
        return shadowOf(home).getNextStartedActivity();
    }

    private Intent click(int id) {
        return click(home.findViewById(id));
    }

    /**
     * Toolbar holds its navigation arrow as an ImageButton child, so the first one found is taken
     * as that arrow.
     */
    static View navigationButton(ViewGroup toolbar) {
        int i = 0;
        while (!(toolbar.getChildAt(i) instanceof ImageButton)) {
            i++;
        }
        return toolbar.getChildAt(i);
    }

    /**
     * android.R.id.content wraps what setContentView installed, so child 0 is the layout's root
     * view.
     */
    static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Asserts that the intent names exactly this class, then runs that screen's lifecycle so that
     * a failure in its onCreate fails the test.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void startShowsTilesToolbarAndPrint() {
        assertTrue(navigationButton(home.findViewById(R.id.toolbar)).isShown() && home.findViewById(R.id.print).isShown()
                && home.findViewById(R.id.ll_loan).isShown());
    }

    @Test
    public void webTilesOpenTheirPages() {
        // tiles[i] must send keys[i], and every key must exist in webMainActivity.PAGES for its
        // screen to start.
        int[] tiles = {R.id.ll_4, R.id.ll_5, R.id.ll_app, R.id.ll_chawdi, R.id.ll_custom, R.id.ll_digital, R.id.ll_web, R.id.ll_map};
        String[] keys = {"ll_4", "ll_5", "rural", "emilkat", "urban", "garvi", "property", "town_planning"};
        for (int i = 0; i < tiles.length; i++) {
            Intent intent = click(tiles[i]);
            assertEquals(keys[i], intent.getStringExtra("data"));
            start(webMainActivity.class, intent);
        }
    }

    @Test
    public void onlineRecordOpensCustomTab() {
        // ll_6 does not go to webMainActivity: it fires an ACTION_VIEW intent carrying custom tab
        // extras.
        Intent intent = click(R.id.ll_6);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://iora.gujarat.gov.in/ror_online.aspx", intent.getDataString());
        // The default of 0 makes a missing colour extra fail this check.
        assertEquals(Color.parseColor("#123456"), intent.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
    }

    @Test
    public void toolTilesOpenTheirScreens() {
        start(AreaActivity.class, click(R.id.ll_area));
        CalanderActivity calendar = start(CalanderActivity.class, click(R.id.ll_calander));
        // Only the calendar's layout root is inspected; the area and loan screens are just
        // started.
        assertTrue(content(calendar) instanceof CalendarView);
        start(LoanActivity.class, click(R.id.ll_loan));
    }

    @Test
    public void printOpensSavedList() {
        // show_ad is sent as the string "true", not a boolean.
        assertEquals("true", start(savedActivity.class, click(R.id.print)).getIntent().getStringExtra("show_ad"));
    }

    @Test
    public void backArrowOpensThankYouAndFinishes() {
        // One tap on the arrow both starts thankYouActivity and finishes the home screen.
        thankYouActivity thanks = start(thankYouActivity.class, click(navigationButton(home.findViewById(R.id.toolbar))));
        assertTrue(home.isFinishing());
        assertEquals("Thank you for using Land Records!", ((TextView) content(thanks)).getText());
    }

    @Test
    public void updateFlowStartsOnlyWhenImmediateIsAllowed() throws Exception {
        // handleUpdateState is private and reached by reflection with its exact parameter types,
        // so a change to its signature fails here with NoSuchMethodException.
        Method handle = selectServerActivity.class.getDeclaredMethod("handleUpdateState", AppUpdateManager.class, AppUpdateInfo.class);
        handle.setAccessible(true);
        List<Object> requestCodes = new ArrayList<>();
        // The proxy records the fourth argument of every call made on it, so requestCodes lists,
        // in call order, what handleUpdateState passed as the request code.
        AppUpdateManager play = (AppUpdateManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AppUpdateManager.class}, (proxy, method, args) -> requestCodes.add(args[3]));
        FakeAppUpdateManager updates = new FakeAppUpdateManager(home);
        // An update that allows only FLEXIBLE must start no flow.
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        handle.invoke(home, play, updates.getAppUpdateInfo().getResult());
        assertEquals(List.of(), requestCodes);
        // Once IMMEDIATE is allowed, exactly one flow starts, with request code 91.
        updates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        handle.invoke(home, play, updates.getAppUpdateInfo().getResult());
        assertEquals(List.of(91), requestCodes);
        // Declining the flow checks again; with no Play Store here that check does not succeed.
        home.onActivityResult(91, Activity.RESULT_CANCELED, null);
        // Idling runs the work posted by the re-check, so its callbacks complete inside this test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
