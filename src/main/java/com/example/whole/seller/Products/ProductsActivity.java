/*
 * Shows the SKU catalogue as a table. onCreate inflates the layout, wires the back icon and calls
 * generateProductlist, which joins tbl_sku to tbld_Brand and adds one inflated product_table_row
 * per result row into tblSalesOrderHistory. The system back key and the on-screen back icon act
 * differently: the key sends the whole task to the background, while the icon finishes this
 * screen.
 */
package com.example.whole.seller.Products;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;

public class ProductsActivity extends AppCompatActivity {

    TableLayout tblSalesOrderHistory;
    DBHandler mOpenHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);

        tblSalesOrderHistory = (TableLayout) findViewById(R.id.tblSalesOrderHistory);
        ImageView backBtn = (ImageView) findViewById(R.id.backBtn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionForBackPress();
            }
        });

        generateProductlist();
    }

    private void generateProductlist() {

        mOpenHelper = new DBHandler(getApplicationContext());

        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        // Joins each SKU to its brand through parent_id. Grouping by t1.id keeps one row per SKU
        // even if several brand rows match, and ordering by element_name groups the table by
        // brand. element_name is selected twice, so columns 3 and 4 hold the same text.
        String selectQuery = "select t1.sku_code,t1.sku_name,t1.sku_default_price,t2.element_name,t2.element_name from tbl_sku as t1 " +
                "inner join tbld_Brand as t2 on t2.column_id=t1.parent_id " +
                " group by t1.id order by t2.element_name";

        Cursor cursor = db.rawQuery(selectQuery, null);

        // moveToFirst is false on an empty result, so no rows are added and the table stays empty.
        if (cursor.moveToFirst()) {

            do {

                String brand = cursor.getString(3);
                // Reads the second element_name copy, so the sub-brand cell shows the brand name.
                String subBrand = cursor.getString(4);
                String skuCode = cursor.getString(0);
                String skuName = cursor.getString(1);
                String prices = cursor.getString(2);

                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());

                TableRow tableRow = (TableRow) inflater.inflate(R.layout.product_table_row, null);

                TextView tvBrand = (TextView) tableRow.findViewById(R.id.brands);
                TextView tvSubBrand = (TextView) tableRow.findViewById(R.id.subBrands);
                TextView tvskuCode = (TextView) tableRow.findViewById(R.id.skuCode);
                TextView tvskuName = (TextView) tableRow.findViewById(R.id.skuName);
                TextView tvPrices = (TextView) tableRow.findViewById(R.id.prices);

                tvBrand.setText(brand);
                tvSubBrand.setText(subBrand);
                tvskuCode.setText(skuCode);
                tvskuName.setText(skuName);
                tvPrices.setText(prices);

                // Rows are appended in cursor order, which keeps the brand ordering from the
                // query.
                tblSalesOrderHistory.addView(tableRow, new TableLayout.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));


            } while (cursor.moveToNext());
        }

    }

    @Override
    public void onBackPressed() {
        // Overrides the back key so the app moves to the background instead of closing this
        // activity.
        super.moveTaskToBack(false);
    }

    public void actionForBackPress() {
        // Runs the inherited back behaviour, which finishes the activity; only the back icon uses
        // it.
        super.onBackPressed();
    }

}
