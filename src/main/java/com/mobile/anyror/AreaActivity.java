/*
 * Converts an entered area into every unit of the list at once. The input is scaled into square
 * metres by the factor at the spinner's position, then divided by each unit's factor in turn, one
 * line per unit.
 */
package com.mobile.anyror;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import m4.Toaster;

/**
 * Converts a land area from the chosen unit into every unit of R.array.area_units.
 */
public class AreaActivity extends AppCompatActivity {
    // Square metres in one of each unit, in the order of R.array.area_units.
    static final double[] SQUARE_METRES = {1, 0.09290304, 101.17141056, 4046.8564224, 10000};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        EditText area = findViewById(R.id.et_area);
        Spinner unit = findViewById(R.id.sp_unit);
        TextView result = findViewById(R.id.txt_result);
        String[] units = getResources().getStringArray(R.array.area_units);

        findViewById(R.id.btn_convert).setOnClickListener(view -> {
            if (area.getText().toString().isEmpty()) {
                Toaster.show(this, "Please enter the area");
                return;
            }
            // The spinner position indexes SQUARE_METRES, so the array must stay in the same order
            // as area_units. For example, position 3 with input 1 gives 4046.8564224 square
            // metres.
            double metres = Double.parseDouble(area.getText().toString()) * SQUARE_METRES[unit.getSelectedItemPosition()];
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < units.length; i++) {
                // Dividing by each unit's factor converts back from square metres: 4046.8564224 /
                // 0.09290304 prints 43560.0000, and the same value gives Guntha 40.0000.
                text.append(String.format("%s: %.4f\n", units[i], metres / SQUARE_METRES[i]));
            }
            // trim drops the newline left after the last unit.
            result.setText(text.toString().trim());
        });
    }
}
