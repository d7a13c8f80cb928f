/*
 * Shows the focus SKU records held by the content provider as rows of a table. onCreate sets the
 * layout, wires the header back button and then calls generate_focus once. generate_focus queries
 * tbld_focus_sku and inflates one table row per record. The hardware back key only sends the task
 * to the background, while the header button runs the default back handling.
 */
package com.example.whole.seller.FocusSku;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

public class FocusSkuActivity extends AppCompatActivity {

    /**
     * Table that generate_focus appends rows to; it must be looked up before generate_focus runs.
     */
    TableLayout tblSalesOrderHistory;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_sku);

         tblSalesOrderHistory = (TableLayout) findViewById(R.id.tblSalesOrderHistory);

        ImageView backBtn =(ImageView) findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionForBackPress();
            }
        });



      // Runs only from onCreate, so the table is filled once per activity instance and does not
      // refresh on resume.
      generate_focus();



    }

    private void generate_focus() {

        ContentResolver contentResolver = getContentResolver();
        Cursor cursor;
        String[] projection = new String[]{
                "id",
                "column_id",
                "sku_id"};
        // No selection or sort order is given, so every focus SKU row is listed in the provider's
        // default order.
        cursor = contentResolver.query(DataContract.tbld_focus_sku.CONTENT_URI, projection, null, null, null);

        // On an empty result moveToFirst returns false and the table is left with no rows.
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(0);
                String column_id = cursor.getString(1);
                String sku_id = cursor.getString(2);

                TableRow tr = (TableRow) LayoutInflater.from(getApplicationContext()).inflate(R.layout.sales_sku_table_row, null);

                TextView textViewID1 = (TextView) tr.findViewById(R.id.ID1);
                TextView textViewID2 = (TextView) tr.findViewById(R.id.ID2);
                TextView textViewID3 = (TextView) tr.findViewById(R.id.ID3);

                // The row shows column_id first, sku_id second and id third, which is not the
                // projection order.
                textViewID1.setText(column_id);
                textViewID2.setText(sku_id);
                textViewID3.setText(id);

                Log.e("Focus", "generate_focus: "+id );

                //To add the row to the TableLayout.
                tblSalesOrderHistory.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,
                        TableLayout.LayoutParams.WRAP_CONTENT));
            }
            while (cursor.moveToNext());
        }

    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so the activity and its
        // table stay alive.
        super.moveTaskToBack(false);
    }

    public void actionForBackPress() {
        // Calls the superclass back handling directly, skipping the override above, so the header
        // back button closes the screen the default way.
        super.onBackPressed();
    }
}
