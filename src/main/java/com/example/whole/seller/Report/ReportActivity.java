/*
 * Report menu screen: each option opens one report screen, and the on-screen back arrow leaves
 * through the default back handling.
 */
package com.example.whole.seller.Report;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.example.whole.seller.R;

public class ReportActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_vs_delivery);

        ImageView back = (ImageView) findViewById(R.id.backBtn);

        back.setOnClickListener(view -> actionForBackPress());
    }

    /**
     * Opens the order report screen; the View argument is not used.
     */
    public void OrderVsDelivery(View view) {
        startActivity(new Intent(ReportActivity.this ,  TodayOrderReportActivity.class));
    }

    /**
     * Opens the delivery report screen, despite what the method name suggests.
     */
    public void targertRevVsSalesRev(View view) {
        startActivity(new Intent(ReportActivity.this ,  TodayDeliveryReportActivity.class));
    }


    /**
     * ReportActivity does not override onBackPressed, so this simply finishes the screen.
     */
    public void actionForBackPress() {
        super.onBackPressed();
    }
}
