/*
 * Builds a table from the wholesale delivery report in the content provider, one row per record:
 * SKU name, cartons, a pieces column fixed at zero, and amount. Carton and amount totals are then
 * shown below the table. onCreate must bind the views and fetch the resolver before building the
 * table, because the builder uses both. The system back key only sends the task to the background.
 * The on-screen back arrow closes the screen.
 */
package com.example.whole.seller.Report;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.utils.AppUtility;

public class TodayDeliveryReportActivity extends AppCompatActivity {

    /**
     * Running totals summed over every report row; the table is built once per onCreate, so they
     * start from zero each time.
     */
    private double totalCase = 0;
    private double totalPcs = 0;
    private double totalAmount = 0.0;
    private ContentResolver resolver;
    private TableLayout tblSalesOrderHistory;
    private TextView tvTtlAmount,totalCaseTv,totalPcsTv;
    private ImageView backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_rev_vs_sale_rev);
        initViews();
        initVariables();
        backBtn.setOnClickListener(view -> actionForBackPress());
        generateTodayOrderReport();
    }

    private void initVariables() {
        resolver= getContentResolver();
    }
    private void initViews() {
        backBtn = (ImageView) findViewById(R.id.backBtn);
        totalCaseTv = (TextView) findViewById(R.id.totalCaseTv);
        totalPcsTv = (TextView) findViewById(R.id.totalPcsTv);
        tvTtlAmount = (TextView) findViewById(R.id.tv_ttl_amount);
        tblSalesOrderHistory = (TableLayout)findViewById(R.id.tblSalesOrderHistory);
    }

    /**
     * Only the first three projected columns are read. Each numeric value goes through
     * Double.parseDouble, so a null or non-numeric cell throws. Example: rows with deliver_ctn 2
     * and 3.5 and amounts 100 and 50 give totals of 5.5 cartons and 150.
     */
    private void generateTodayOrderReport() {

        String projection[]={"sku_name","sku_deliver_amount","deliver_ctn","sku_deliver_amount"};
        Cursor cursor=resolver.query(DataContract.tbldWholesaleDeliverReport.CONTENT_URI,projection,null,null,null);
        // With an empty result no rows are added and the total labels keep whatever text the
        // layout gives them.
        if(cursor.moveToFirst()){
            do {

                String sku_name=cursor.getString(0);
                String sku_deliver_amount=cursor.getString(1);
                String deliver_ctn=cursor.getString(2);

                TableRow row = (TableRow) LayoutInflater.from(getApplicationContext()).inflate(R.layout.wholesale_sku_wise_report,null);

                TextView test1 = (TextView) row.findViewById(R.id.ID1);
                TextView test2 = (TextView) row.findViewById(R.id.ID2);
                TextView test3 = (TextView) row.findViewById(R.id.ID3);
                TextView tv_amount = (TextView) row.findViewById(R.id.tv_amount);

                totalCase += Double.parseDouble(deliver_ctn);
                // No pieces column is queried, so the pieces total stays at zero.
                totalPcs += Double.parseDouble("0");
                totalAmount += Double.parseDouble(sku_deliver_amount);

                test1.setText(sku_name);
                test2.setText(AppUtility.formatNumber(Double.parseDouble(deliver_ctn))+"");
                test3.setText("0");
                tv_amount.setText(AppUtility.formatNumber(Double.parseDouble(sku_deliver_amount))+"");
                // Each row is inflated without a parent, then attached here with wrap-content
                // layout params.
                tblSalesOrderHistory.addView(row, new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }while (cursor.moveToNext());
            totalCaseTv.setText(AppUtility.formatNumber(totalCase)+"");
            totalPcsTv.setText(AppUtility.formatNumber(totalPcs)+"");
            tvTtlAmount.setText(AppUtility.formatNumber(totalAmount)+"");
        }
        cursor.close();
    }

    /**
     * moveTaskToBack(false) only moves the task when this activity is the task's root; otherwise
     * the back key has no effect here.
     */
    @Override
    public void onBackPressed() {
        super.moveTaskToBack(false);
    }

    /**
     * Calls the superclass handler directly, skipping the override above, so the back arrow really
     * finishes this screen.
     */
    public void actionForBackPress() {
        super.onBackPressed();
    }
}
