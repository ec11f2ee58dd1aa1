/*
 * Computes the monthly instalment when the button is pressed. It first rejects any empty field,
 * then turns the yearly rate into a monthly fraction and applies the annuity formula. It shows the
 * instalment together with the total interest and the total paid, both derived from it.
 */
package com.mobile.anyror;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import m4.Toaster;

/**
 * Monthly instalment of a loan repaid in equal instalments on the reducing balance.
 */
public class LoanActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);
        EditText amount = findViewById(R.id.et_amount);
        EditText rate = findViewById(R.id.et_rate);
        EditText months = findViewById(R.id.et_months);
        TextView result = findViewById(R.id.txt_result);

        findViewById(R.id.btn_calculate).setOnClickListener(view -> {
            if (amount.getText().toString().isEmpty() || rate.getText().toString().isEmpty()
                    || months.getText().toString().isEmpty()) {
                Toaster.show(this, "Please fill in every field");
                return;
            }
            double principal = Double.parseDouble(amount.getText().toString());
            // The rate is a yearly percentage, so dividing by 1200 (12 months × 100) gives the
            // monthly fraction; 12 becomes 0.01.
            double monthlyRate = Double.parseDouble(rate.getText().toString()) / 1200;
            int n = Integer.parseInt(months.getText().toString());
            // A zero rate takes the first branch because the formula would divide 0 by 0; 1200
            // over 12 months then gives 100.00. Otherwise 100000 at 0.01 for 12 months gives
            // 8884.88.
            double instalment = monthlyRate == 0 ? principal / n
                    : principal * monthlyRate * Math.pow(1 + monthlyRate, n) / (Math.pow(1 + monthlyRate, n) - 1);
            // Total paid is n instalments and interest is what exceeds the principal: 8884.88 × 12
            // ≈ 106618.55, minus 100000 leaves 6618.55.
            result.setText(String.format("Monthly instalment: %.2f\nTotal interest: %.2f\nTotal paid: %.2f",
                    instalment, instalment * n - principal, instalment * n));
        });
    }
}
