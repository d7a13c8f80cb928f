/*
 * Lists promotions as table rows. onCreate inflates the layout, wires the on-screen back button,
 * then queries the promotions details provider and adds one row per record showing code,
 * description and the start and end dates. The hardware back key sends the task to the background,
 * while the on-screen button performs the normal back navigation.
 */
package com.example.whole.seller.Promotions;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

public class PromotionsActivity extends AppCompatActivity {
    TableLayout tblSalesOrderHistory;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotions);
        tblSalesOrderHistory = (TableLayout) findViewById(R.id.tblSalesOrderHistory);
        ImageView ivBackBtn = (ImageView) findViewById(R.id.backBtn);
        ivBackBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                actionForBackPress();}});
        generate_Promotions_list();

    }
    private void generate_Promotions_list(){
        ContentResolver mResolver = getContentResolver();

        // The column order fixes the getString indices read below.
        String[] projection = new String[]{
                                           "slab_pro_description",//0
                                           "slab_pro_start_date",//1
                                           "slab_pro_end_date",//2
                                           "slab_pro_code",//3

        };
        String where = null;
        String[] selectionArgs = null;
        String sortOrder =  null;
        Cursor cursor = mResolver.query(DataContract.tbld_promotions_Details.CONTENT_URI, projection, where, selectionArgs, sortOrder);
        // An empty result adds no rows and leaves the table as inflated.
        if (cursor.moveToFirst()) {
            do {
                String promo_des = cursor.getString(0);
                String start_date = cursor.getString(1);
                String end_date = cursor.getString(2);
                String promo_code = cursor.getString(3);
                // The row is inflated without a parent, and its layout params are supplied when it
                // is added to the table.
                TableRow row = (TableRow) LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.sales_sku_table_row, null);
                TextView tv_id = (TextView) row.findViewById(R.id.ID1);
                TextView tv_name = (TextView) row.findViewById(R.id.ID2);
                TextView tv_date = (TextView) row.findViewById(R.id.ID3);

                tv_id.setText(promo_code);
                tv_name.setText(promo_des);
                // Both dates go into one cell as "start,end".
                tv_date.setText(start_date+","+end_date);
               Log.e("Focus", "generate_focus: " + promo_des);

                tblSalesOrderHistory.addView(row, new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } while (cursor.moveToNext());
        }
    }
    @Override
    public void onBackPressed() {
        // With false, the task is moved back only if this activity is the root of its task, and
        // the activity is not finished.
        super.moveTaskToBack(false);
    }
    public void actionForBackPress(){
        // Calls the superclass back handling directly, skipping the override above, so the
        // on-screen button finishes the activity normally.
        super.onBackPressed();
    }
}
