/*
 * Shows the main menu of services. Each tile opens an in-app web screen with a key string, its own
 * screen, or a browser Custom Tab, and the print icon opens the saved records list. onCreate binds
 * the views, then asks Play for an immediate update and loads an ad. The update result returns
 * through onActivityResult, which starts the check again whenever the user does not accept. Back
 * does not just close this screen: it replaces the whole task with the thank-you screen.
 */
package com.mobile.anyror;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import m4.AdLoader;
import m4.AppPrefs;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public class selectServerActivity extends AppCompatActivity {
    @BindView(R.id.adView)
    LinearLayout adView;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;
    @BindView(R.id.ll_5)
    LinearLayout ll_5;
    @BindView(R.id.ll_6)
    LinearLayout ll_6;
    @BindView(R.id.ll_app)
    LinearLayout ll_app;
    @BindView(R.id.ll_area)
    LinearLayout ll_area;
    @BindView(R.id.ll_calander)
    LinearLayout ll_calander;
    @BindView(R.id.ll_chawdi)
    LinearLayout ll_chawdi;
    @BindView(R.id.ll_custom)
    LinearLayout ll_custom;
    @BindView(R.id.ll_digital)
    LinearLayout ll_digital;
    @BindView(R.id.ll_loan)
    LinearLayout ll_loan;
    @BindView(R.id.ll_map)
    LinearLayout ll_map;
    @BindView(R.id.ll_web)
    LinearLayout ll_web;
    @BindView(R.id.print)
    ImageView print;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult to recognise the update
     * result.
     */
    public int updateRequestCode = 91;
    Context context;
    AppPrefs prefs;
    MyApplication app;

    private void handleUpdateState(AppUpdateManager appUpdateManager, AppUpdateInfo info) {
        // Launches only when an update is available and Play allows the immediate type; any other
        // state leaves the screen as it is.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    public void startUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        // getAppUpdateInfo is asynchronous, and only its success path is handled, so a failed
        // check starts nothing.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> handleUpdateState(appUpdateManager, info));
    }

    public void openThankYou() {
        Intent intent = new Intent(this, thankYouActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so the thank-you screen
        // becomes the only one and back from it cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    public void openSavedList() {
        Intent intent = new Intent(this, savedActivity.class);
        intent.putExtra("show_ad", "true");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == updateRequestCode) {
            // Any result other than RESULT_OK for the update request, such as the user cancelling,
            // runs startUpdate again, so the prompt returns while the immediate update is still
            // available.
            if (resultCode != RESULT_OK) {
                startUpdate();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_select_server);
        ButterKnife.bind(this);
        context = this;
        prefs = new AppPrefs(this);
        app = (MyApplication) getApplication();
        startUpdate();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSavedList();
            }
        });

        AdLoader adLoader = new AdLoader(context, adView);
        adLoader.load();

    }

    @OnClick({R.id.ll_5, R.id.ll_6, R.id.ll_app,
            R.id.ll_chawdi, R.id.ll_digital,
            R.id.ll_custom, R.id.ll_web, R.id.ll_map, R.id.ll_area, R.id.ll_calander, R.id.ll_4, R.id.ll_loan})
    public void onViewClicked(View view) {
        // One handler serves all twelve tiles, chosen by view id. The print icon is not in the
        // list and has its own listener set in onCreate.
        switch (view.getId()) {
            case R.id.ll_4:
                Intent intent = new Intent(context, webMainActivity.class);
                // webMainActivity receives the tile's key under "data"; for example, ll_4 sends
                // "ll_4" and ll_app sends "rural".
                intent.putExtra("data", "ll_4");
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_5:
                Intent intent2 = new Intent(context, webMainActivity.class);
                intent2.putExtra("data", "ll_5");
                startActivity(intent2);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_6:
                // This tile opens a fixed site in a Custom Tab with a set toolbar color instead of
                // the in-app web screen, and it overrides no transition.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                int toolbarColor = Color.parseColor("#123456");
                builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarColor).build());
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(this, Uri.parse("https://iora.gujarat.gov.in/ror_online.aspx"));
                break;
            case R.id.ll_app:
                Intent intent3 = new Intent(context, webMainActivity.class);
                intent3.putExtra("data", "rural");
                startActivity(intent3);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_area:
                // The area, calendar and loan tiles open their own activities with no extras.
                startActivity(new Intent(context, AreaActivity.class));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_calander:
                startActivity(new Intent(context, CalanderActivity.class));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_loan:
                startActivity(new Intent(context, LoanActivity.class));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;

            case R.id.ll_chawdi:
                Intent intent4 = new Intent(context, webMainActivity.class);
                intent4.putExtra("data", "emilkat");
                startActivity(intent4);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_custom:
                Intent intent5 = new Intent(context, webMainActivity.class);
                intent5.putExtra("data", "urban");
                startActivity(intent5);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_digital:
                Intent intent6 = new Intent(context, webMainActivity.class);
                intent6.putExtra("data", "garvi");
                startActivity(intent6);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_web:
                Intent intent7 = new Intent(context, webMainActivity.class);
                intent7.putExtra("data", "property");
                startActivity(intent7);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_map:
                Intent intent8 = new Intent(context, webMainActivity.class);
                intent8.putExtra("data", "town_planning");
                startActivity(intent8);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
        }
    }

    public void handleBack() {
        openThankYou();
    }

    @Override
    public void onBackPressed() {
        // Back leads to openThankYou, which finishes this screen and clears the task.
        handleBack();
    }
}
