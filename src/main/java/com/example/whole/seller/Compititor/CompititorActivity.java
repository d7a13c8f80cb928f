/*
 * Screen with a table that grows by one blank five-column row (brands, sub-brands, SKU code, SKU
 * name, price) each time the add button is pressed. A second button opens TeritioryActivity. The
 * rows exist only in the view hierarchy, and nothing here reads or stores what they show. The back
 * image calls onBackPressed.
 */
package com.example.whole.seller.Compititor;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.whole.seller.R;

public class CompititorActivity extends AppCompatActivity {

    TableLayout tblSalesOrderHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compititor);

        ImageView ImageBack = (ImageView) findViewById(R.id.backBtn);
        ImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        // The table is looked up before the listeners are attached, and tableGenerate adds rows to
        // this field.
        tblSalesOrderHistory = findViewById(R.id.tblSalesOrderHistory);

        Button add = findViewById(R.id.COM_add_id);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tableGenerate();
            }
        });
        Button teri = findViewById(R.id.COM_ter_id);
        teri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), TeritioryActivity.class);
                startActivity(intent);

            }
        });
    }

    /**
     * Inflates com_table_row with no parent, so the row has no layout params of its own; addView
     * therefore supplies WRAP_CONTENT for both sizes. All five cells are set to empty text, and
     * each call appends one row at the end of the table.
     */
    private void tableGenerate() {
        TableRow tr = (TableRow) LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.com_table_row, null);

        TextView brands = (TextView) tr.findViewById(R.id.brands);
        TextView subBrands = (TextView) tr.findViewById(R.id.subBrands);
        TextView skuCode = (TextView) tr.findViewById(R.id.skuCode);
        TextView skuName = (TextView) tr.findViewById(R.id.skuName);
        TextView prices = (TextView) tr.findViewById(R.id.prices);

        brands.setText("");
        subBrands.setText("");
        skuCode.setText("");
        skuName.setText("");
        prices.setText("");
        tblSalesOrderHistory.addView(tr, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.WRAP_CONTENT,
                TableLayout.LayoutParams.WRAP_CONTENT));
    }

}
