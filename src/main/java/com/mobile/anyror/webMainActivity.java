/*
 * Looks up the page address for the "data" extra in a fixed map from key to URL. It loads that
 * address into a WebView with JavaScript enabled, keeping any navigation inside the app.
 */
package com.mobile.anyror;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the web page for the key that a home screen tile passes in the "data" extra.
 */
public class webMainActivity extends AppCompatActivity {
    /**
     * Filled once when the class loads. Keys ll_4 and ll_5 are tile ids, while the others are
     * names; HomeScreenTest pairs each tile with its key.
     */
    static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("ll_4", "https://iora.gujarat.gov.in/");
        PAGES.put("ll_5", "https://revenuedepartment.gujarat.gov.in/");
        PAGES.put("rural", "https://anyror.gujarat.gov.in/LandRecordRural.aspx");
        PAGES.put("emilkat", "https://anyror.gujarat.gov.in/emilkat/GeneralReport_IDB.aspx");
        PAGES.put("urban", "https://anyror.gujarat.gov.in/LandRecordUrban.aspx");
        PAGES.put("garvi", "https://garvi.gujarat.gov.in/");
        PAGES.put("property", "https://anyror.gujarat.gov.in/");
        PAGES.put("town_planning", "https://townplanning.gujarat.gov.in/");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this view instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        // An extra that is absent, or that is not a key of PAGES, makes get return null, which is
        // passed to loadUrl as is.
        webView.loadUrl(PAGES.get(getIntent().getStringExtra("data")));
    }
}
