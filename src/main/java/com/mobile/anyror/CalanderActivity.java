/*
 * Only shows the activity_calander layout, whose root HomeScreenTest expects to be a CalendarView;
 * there is no behaviour beyond that.
 */
package com.mobile.anyror;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A month calendar.
 */
public class CalanderActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calander);
    }
}
