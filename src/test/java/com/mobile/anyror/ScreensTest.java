/*
 * Robolectric tests of the web, area and loan screens. result() fills a screen's fields, presses
 * its button and returns the result text, so the formatted output is compared character for
 * character, including line breaks.
 */
package com.mobile.anyror;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static String result(Activity screen, int button, String... fields) {
        // The area screen has one input and the loan screen has three. Values fill ids in order,
        // and fields not given keep their text.
        int[] ids = screen instanceof AreaActivity ? new int[]{R.id.et_area} : new int[]{R.id.et_amount, R.id.et_rate, R.id.et_months};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) screen.findViewById(ids[i])).setText(fields[i]);
        }
        screen.findViewById(button).performClick();
        return ((TextView) screen.findViewById(R.id.txt_result)).getText().toString();
    }

    @Test
    public void webScreenLoadsThePageOfItsKey() {
        Intent intent = new Intent().putExtra("data", "garvi");
        webMainActivity web = Robolectric.buildActivity(webMainActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webView);
        // The shadow records the last URL passed to loadUrl, so the key-to-page mapping is checked
        // without any network.
        assertEquals("https://garvi.gujarat.gov.in/", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void areaIsShownInEveryUnit() {
        AreaActivity area = Robolectric.setupActivity(AreaActivity.class);
        // Empty input leaves the result empty and only raises the toast.
        assertEquals("", result(area, R.id.btn_convert, ""));
        assertEquals("Please enter the area", ShadowToast.getTextOfLatestToast());
        ((Spinner) area.findViewById(R.id.sp_unit)).setSelection(3);
        // Position 3 is Acre, so input 1 gives exactly 1.0000 in the Acre line and 40.0000 Guntha.
        assertEquals("Square metre: 4046.8564\nSquare foot: 43560.0000\nGuntha: 40.0000\nAcre: 1.0000\nHectare: 0.4047",
                result(area, R.id.btn_convert, "1"));
    }

    @Test
    public void loanShowsInstalmentInterestAndTotal() {
        LoanActivity loan = Robolectric.setupActivity(LoanActivity.class);
        // 100000 at 12% a year for 12 months, which is 1% a month.
        assertEquals("Monthly instalment: 8884.88\nTotal interest: 6618.55\nTotal paid: 106618.55",
                result(loan, R.id.btn_calculate, "100000", "12", "12"));
        // A zero rate exercises the principal / n branch: 1200 / 12 = 100.00.
        assertEquals("Monthly instalment: 100.00\nTotal interest: 0.00\nTotal paid: 1200.00",
                result(loan, R.id.btn_calculate, "1200", "0", "12"));
        // An empty rate is rejected before parsing; only the toast text is checked.
        result(loan, R.id.btn_calculate, "1200", "", "12");
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
    }
}
