/*
 * Popup-sized editor for one SKU line of a wholesale delivery. It reads the order id, SKU, unit
 * cost, carton size and ordered quantity from the intent extras, and pre-fills the carton and
 * piece inputs. On save, the input is converted to pieces and checked against the ordered total.
 * If it fits, the line's order_qty and order_amount are updated through the content resolver and
 * the screen closes. Helper methods read the current-stock table for the same SKU.
 */
package com.example.whole.seller.RetailerDelivery;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

import java.text.DecimalFormat;

public class RetailerDeliveryEditActivity extends AppCompatActivity {
    EditText cases, pcss;
    String sku_id, _id;
    int ctnSize = 0;
    double unitCost;
    String soId;
    /**
     * qty is filled from the "ctnsize" extra, the same value as ctnSize, and is what the save
     * handler uses to turn cartons into pieces.
     */
    int qty, ttlOrderedQty;
    TextView tvSkuName;
    Context mContext = this;
    int ctnCount, pcsCount, caseN, pcsN,totalPcs;
    TextView total;
    int orderedPcs, getDeliverPcs;
    boolean caseOverOrdered = false;
    boolean pcsOverOrdered = false;
    boolean caseUnused = false;
    boolean pcsUnused = false;
    String orderQty;
    SkuModelOrder skuModel;
    DBHandler mOpenHelper;
    ContentResolver contentResolver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wholesale_edit);
        tvSkuName = (TextView) findViewById(R.id.tvSkuName);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Sizes the window to 80% of the screen width and 50% of its height, so the activity shows
        // as a dialog-like box.
        getWindow().setLayout((int) (width * .8), (int) (height * .5));
        contentResolver = getContentResolver();
        // "unit", "orderedQty" and "ctnsize" are required and must parse as numbers; a missing or
        // non-numeric extra makes onCreate throw.
        Bundle bundle = getIntent().getExtras();
        sku_id = bundle.getString("skuid");
        _id = bundle.getString("id");
        String delOrder = bundle.getString("case");
        String delPcs = bundle.getString("pcs");
        String skuName = bundle.getString("skuName");
        soId = getIntent().getExtras().getString("so_id");
        unitCost = Double.parseDouble(bundle.getString("unit"));
        ttlOrderedQty = Integer.parseInt(bundle.getString("orderedQty"));
        Log.e("Sku_id", "onCreate: " + sku_id + "--" + _id +"-totalQTy-"+ttlOrderedQty+"-orderCase-"+delOrder+"-pcs-"+delPcs);
        ctnSize=Integer.parseInt(bundle.getString("ctnsize"));

        tvSkuName.setText(skuName);
        cases = (EditText) findViewById(R.id.inputCase);
        pcss = (EditText) findViewById(R.id.inputPcs);
        cases.setText(delOrder);
        pcss.setText(delPcs);
        qty = Integer.parseInt(getIntent().getExtras().getString("ctnsize"));
        Log.e("orderAndDelivered", getDeliverPcs + "-" + ttlOrderedQty);

        Button save = (Button) findViewById(R.id.edit);
         save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blank fields count as 0. Any other text must parse as an integer, or the click
                // throws.
                int inputCtn = cases.getText().toString().isEmpty() ? 0 : Integer.parseInt(cases.getText().toString().toString());
                int inputPcs = pcss.getText().toString().isEmpty() ? 0 : Integer.parseInt(pcss.getText().toString().toString());
                // Example: carton size 12 with 3 ctn and 5 pcs gives 41 pieces. If 40 were ordered
                // the save is refused; if 50 were ordered the line is updated.
                getDeliverPcs = (inputCtn*qty)+inputPcs;
                if (getDeliverPcs  > ttlOrderedQty) {
                    pcsOverOrdered = true;
                    caseOverOrdered = true;
                    Toast.makeText(mContext, "You can not deliver more than ordered quantity", Toast.LENGTH_SHORT).show();
                    cases.setError("You can not deliver more than ordered quantity");
                } else {
                    // Writes the total pieces, not cartons, to order_qty.
                    UpdateCtn(getApplicationContext(), String.valueOf(getDeliverPcs));
                    RetailerDeliveryEditActivity.this.onBackPressed();
                    RetailerDeliveryEditActivity.this.finish();
                }
            }
        });

    }
    /**
     * Returns the ctn value of the last matching current-stock row, or "" when there is none.
     */
    public String getctnstocks(String sku_id) {
        String projection_stock[] = {"ctn"};
        Cursor cursor = getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI, projection_stock, "sku_id=" + sku_id, null, null);
        String stock = "";
        if (cursor.moveToFirst()) {
            do {
                stock = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        return stock;
    }

    /**
     * Same lookup as getctnstocks, but returns the pcs column.
     */
    public String getpcsstocks(String sku_id) {
        // Current stock
        String projection_stock[] = {"pcs"};
        Cursor cursor = getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI, projection_stock, "sku_id=" + sku_id, null, null);
        String stock = "";
        if (cursor.moveToFirst()) {
            do {
                stock = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        return stock;
    }

    public void getAvilableStocks(String sku_id) {
        double pcs = 0.0, ctn = 0.0;

        // Current stock
        String projection_stock[] = {"pcs", "ctn"};
        Cursor cursor = getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI, projection_stock, "sku_id = " + sku_id, null, null);
        if (cursor.moveToFirst()) {
            do {
                ctn = Double.parseDouble(cursor.getString(1));
                pcs = Double.parseDouble(cursor.getString(0));
            } while (cursor.moveToNext());
        }

    }


    /**
     * The amount is pieces times unit cost, formatted with "##.##". Example: 41 pieces at 2.5
     * gives "102.5", and at 2.0 gives "82". DecimalFormat uses the default locale's symbols, so
     * the decimal separator can vary by device. The context argument is not used.
     */
    public void UpdateCtn(Context context, String pcs) {
        ContentValues cv = new ContentValues();
        DecimalFormat df = new DecimalFormat("##.##");
        String amount = df.format(Double.parseDouble(pcs) * unitCost);
        cv.put("order_qty", pcs);
        cv.put("order_amount", String.valueOf(amount));
        contentResolver.update(DataContract.tbldWholesaleDeliveryLine.CONTENT_URI, cv, "order_id = " + soId + " AND sku_id = " + sku_id, null);
    }

    /**
     * Writes the piece count to quantity_ordered of the sales delivery line for the intent's so_id
     * and this SKU, only for order type 1.
     */
    public void UpdatePcs(Context context, String pcs) {
        ContentValues cv = new ContentValues();
        cv.put("quantity_ordered", pcs);

        contentResolver.update(DataContract.tbldsalesdeliveryLine.CONTENT_URI, cv, "so_id = " + getIntent().getExtras().getString("so_id") + " AND sku_id = " + sku_id + " AND sku_order_type_id = 1", null);

    }


}
