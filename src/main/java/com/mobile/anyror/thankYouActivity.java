/*
 * Only shows activity_thank_you, whose root HomeScreenTest expects to be a TextView with the
 * thank-you message.
 */
package com.mobile.anyror;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that back on the home screen leads to; back here closes the app.
 */
public class thankYouActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
    }
}
