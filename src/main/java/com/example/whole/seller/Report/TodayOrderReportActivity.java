/*
 * Shows the wholesale order report as a table, one row per provider record: SKU name, ordered
 * cartons, pieces shown as zero, and order amount. Totals for cartons, pieces and amount go in the
 * footer labels. Views and the resolver must be ready before generateTodayDeliveryReport runs,
 * which is why onCreate calls it last. As in the delivery report, the system back key backgrounds
 * the task and the on-screen arrow closes the screen.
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

public class TodayOrderReportActivity extends AppCompatActivity {

    /**
     * Per-screen accumulators filled while the rows are built; pieces are kept as an int because
     * they are parsed with Integer.parseInt.
     */
    private double totalCase = 0;
    private int totalPcs = 0;
    private double totalAmount = 0.0;
    private ContentResolver resolver;
    private TableLayout tblSalesOrderHistory;
    private ImageView backBtn;
    private TextView totalCaseTv, totalPcsTv, tvTtlAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_rev_vs_delivery);
        initViews();
        initVariables();
        backBtn.setOnClickListener(view -> actionForBackPress());
        generateTodayDeliveryReport();
    }

    private void initVariables() {
        resolver = getContentResolver();
    }

    private void initViews() {
        backBtn = (ImageView) findViewById(R.id.backBtn);
        totalCaseTv = (TextView) findViewById(R.id.totalCaseTv);
        totalPcsTv = (TextView) findViewById(R.id.totalPcsTv);
        tvTtlAmount = (TextView) findViewById(R.id.tv_ttl_amount);
        tblSalesOrderHistory = (TableLayout) findViewById(R.id.tblSalesOrderHistory);
    }

    /**
     * Despite its name, this reads the order report table. Cartons and amount are parsed as
     * doubles, so a null or non-numeric cell aborts with an exception. Example: cartons 1 and 4
     * with amounts 20.5 and 79.5 put 5 and 100 in the footer.
     */
    private void generateTodayDeliveryReport() {

        String projection[] = {"sku_name", "sku_order_amount", "order_ctn"};
        Cursor cursor = resolver.query(DataContract.tbldWholesaleOrderReport.CONTENT_URI, projection, null, null, null);
        // An empty cursor skips both the rows and the footer update.
        if (cursor.moveToFirst()) {
            do {

                String sku_name = cursor.getString(0);
                String order_amount = cursor.getString(1);
                String order_ctn = cursor.getString(2);
                // Pieces are not read from the provider; the constant "0" keeps the pieces total
                // at zero.
                String order_pcs = "0";

                TableRow row = (TableRow) LayoutInflater.from(getApplicationContext()).inflate(R.layout.wholesale_sku_wise_report, null);

                TextView test1 = (TextView) row.findViewById(R.id.ID1);
                TextView test2 = (TextView) row.findViewById(R.id.ID2);
                TextView test3 = (TextView) row.findViewById(R.id.ID3);
                TextView tv_amount = (TextView) row.findViewById(R.id.tv_amount);

                totalCase += Double.parseDouble(order_ctn);
                totalPcs += Integer.parseInt(order_pcs);
                totalAmount += Double.parseDouble(order_amount);

                test1.setText(sku_name);
                test2.setText(AppUtility.formatNumber(Double.parseDouble(order_ctn)) + "");
                test3.setText("0");
                tv_amount.setText(AppUtility.formatNumber(Double.parseDouble(order_amount)) + "");
                tblSalesOrderHistory.addView(row, new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } while (cursor.moveToNext());
            totalCaseTv.setText(AppUtility.formatNumber(totalCase) + "");
            // totalPcs is an int here and is passed to the same formatter as the double totals.
            totalPcsTv.setText(AppUtility.formatNumber(totalPcs) + "");
            tvTtlAmount.setText(AppUtility.formatNumber(totalAmount) + "");
        }

        cursor.close();
    }

    /**
     * The system back key sends the task to the background, which only happens when this activity
     * is the task root.
     */
    @Override
    public void onBackPressed() {
        super.moveTaskToBack(false);
    }

    /**
     * Used by the on-screen arrow; super.onBackPressed finishes the activity instead of
     * backgrounding it.
     */
    public void actionForBackPress() {
        super.onBackPressed();
    }
}
