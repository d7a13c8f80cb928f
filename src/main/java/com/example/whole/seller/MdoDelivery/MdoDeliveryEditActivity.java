/*
 * A pop-up-sized screen for editing the delivered quantity of one SKU on a wholesale order. It
 * reads the SKU, order, carton size, unit price and ordered total from the intent extras, and
 * pre-fills the case and piece fields. When Edit is pressed, it converts the fields to a piece
 * count and checks it against the ordered total. An accepted count is written, with its price, to
 * the matching wholesale delivery line through the content resolver, and then the screen closes.
 */
package com.example.whole.seller.MdoDelivery;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

import java.text.DecimalFormat;

public class MdoDeliveryEditActivity extends AppCompatActivity {
    DBHandler mOpenHelper;
    ContentResolver contentResolver;
    TextView tvCurrentStockCase, tvCurrentStockPcs, tvSkuName;
    EditText cases, pcss;
    String sku_id, _id, soId;
    /**
     * qty and ctnSize are both parsed from the "ctnsize" extra; the click handler uses qty as the
     * number of pieces per case, and getDeliverPcs holds the last computed piece total.
     */
    int caseLimit, pcsLimit, caseNumber, pcsNumber, totalPcs, ttlOrderedQty, orderedPcs, qty, getDeliverPcs;
    /**
     * Price of a single piece; UpdateCtn multiplies the delivered piece count by it to get the
     * line amount.
     */
    double unitCost;
    TextView total;
    /**
     * Set together when the entered quantity exceeds the ordered total.
     */
    boolean pcsOverLimit = false, casesOverLimit = false, pcsChecked = false, casesChecked = false;
    int ctnSize = 0;
    Context mContext = this;
    SkuModelOrder skuModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdodelivery_edit);
        skuModel = new SkuModelOrder();
        tvCurrentStockCase = (TextView) findViewById(R.id.stockID);
        tvCurrentStockPcs = (TextView) findViewById(R.id.stockpcsid);
        tvSkuName = (TextView) findViewById(R.id.tvSkuName);
        ///size of the windows
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Shrinks the window to 80% of the screen width and 50% of its height, so a 1080x1920
        // display gives an 864x960 dialog-like window.
        getWindow().setLayout((int) (width * .8), (int) (height * .5));
        contentResolver = getContentResolver();
        // Every extra is read as a String; "unit", "orderedQty" and "ctnsize" must hold numeric
        // text, or the parse calls below throw and the screen fails to open.
        sku_id = getIntent().getExtras().getString("skuid");
        _id = getIntent().getExtras().getString("id");
        String ctnNumber = getIntent().getExtras().getString("case");
        String pcsNumber = getIntent().getExtras().getString("pcs");
        String skuName = getIntent().getExtras().getString("skuName");
        soId = getIntent().getExtras().getString("so_id");
        unitCost = Double.parseDouble(getIntent().getExtras().getString("unit"));
        ttlOrderedQty = Integer.parseInt(getIntent().getExtras().getString("orderedQty"));
        Log.e("Sku_id", "onCreate: " + sku_id + "--" + _id);
        ctnSize = Integer.parseInt(getIntent().getExtras().getString("ctnsize"));
        tvSkuName.setText(skuName);
        cases = (EditText) findViewById(R.id.inputCase);
        pcss = (EditText) findViewById(R.id.inputPcs);
        cases.setText(ctnNumber);
        pcss.setText(pcsNumber);
        qty = Integer.parseInt(getIntent().getExtras().getString("ctnsize"));
        Log.e("orderAndDelivered", getDeliverPcs + "-" + ttlOrderedQty);
        Button edit = (Button) findViewById(R.id.edit);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank fields count as 0, and any other non-integer text makes parseInt throw;
                // with 2 cases, 3 pcs and a carton size of 12, qnty = 2*12 + 3 = 27 pieces.
                int qnty = Integer.parseInt(cases.getText().toString().isEmpty() ? "0" : cases.getText().toString().toString()) * qty + Integer.parseInt(pcss.getText().toString().isEmpty() ? "0" : pcss.getText().toString().toString());
                getDeliverPcs = qnty;
                // Only a total above ttlOrderedQty is rejected, so delivering exactly the ordered
                // amount or less is accepted; on rejection, the screen stays open with an error on
                // the case field.
                if (getDeliverPcs > ttlOrderedQty) {
                    casesOverLimit = pcsOverLimit = true;
                    Toast.makeText(mContext, "You can not deliver more than ordered quantity", Toast.LENGTH_SHORT).show();
                    cases.setError("You can not deliver more than ordered quantity");
                } else {
                    // The row is updated before leaving, so the screen returned to sees the new
                    // quantity when it resumes.
                    UpdateCtn(getApplicationContext(), String.valueOf(getDeliverPcs));
                    onBackPressed();
                    finish();
                }
            }
        });

    }

    /**
     * Returns the "ctn" value of the last current-stock row whose sku_id matches, or "" when no
     * row matches; getpcsstocks works the same way for "pcs".
     */
    public String getctnstocks(String sku_id) {
        String ctn2 = "";
        String[] pjo = {"ctn"};
        Cursor adc2 = getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI, pjo, "sku_id=" + sku_id, null, null);
        if (adc2.moveToFirst()) {
            do {
                ctn2 = adc2.getString(0);

            } while (adc2.moveToNext());
        }
        return ctn2;
    }
    public String getpcsstocks(String sku_id) {
        String ctn2 = "";
        String[] pjo = {"pcs"};
        Cursor adc2 = getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI, pjo, "sku_id=" + sku_id, null, null);
        if (adc2.moveToFirst()) {
            do {
                ctn2 = adc2.getString(0);

            } while (adc2.moveToNext());
        }
        return ctn2;
    }

    /**
     * Shows the stock of the given SKU as whole cases and pieces; if several rows match, the last
     * one's values remain on screen, and with no match the labels keep their layout text.
     */
    public void getAvilableStocks(String sku_id) {

        String pcsNumber;
        String caseNumber;

        String columns[] = {"pcs", "ctn"};
        Cursor stocks = getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI, columns, "sku_id = " + sku_id, null, null);
        if (stocks.moveToFirst()) {
            do {
                // Stored values may be decimal text, so they are parsed as double and cast to int,
                // which drops the fraction: "3.0" shows as 3 and "4.9" as 4.
                caseNumber = String.valueOf((int) Double.parseDouble(stocks.getString(1)));
                pcsNumber = String.valueOf((int) Double.parseDouble(stocks.getString(0)));
                tvCurrentStockCase.setText("Case: " + caseNumber);
                tvCurrentStockPcs.setText("Pcs: " + pcsNumber);
            } while (stocks.moveToNext());
        }

    }

    /**
     * Writes the delivered piece count and its price into every wholesale delivery line that
     * matches this order (soId) and SKU.
     */
    public void UpdateCtn(Context context, String qnty) {
        ContentValues values = new ContentValues();
        DecimalFormat priceFormat = new DecimalFormat("##.##");
        // With 27 pieces at 1.5 each, the result is 40.5, formatted as "40.5"; the "##.##" pattern
        // keeps at most two decimals and drops trailing zeros, so 54.0 becomes "54".
        String pricQty = priceFormat.format(Double.parseDouble(qnty) * unitCost);
        values.put("order_qty", qnty);
        values.put("order_amount", String.valueOf(pricQty));
        contentResolver.update(DataContract.tbldWholesaleDeliveryLine.CONTENT_URI, values, "order_id = " + soId + " AND sku_id = " + sku_id, null);
    }

    /**
     * Sets quantity_ordered on the sales delivery lines for the intent's so_id and this SKU,
     * limited to rows whose sku_order_type_id is 1.
     */
    public void UpdatePcs(Context context, String qnty) {
        ContentValues values = new ContentValues();
        values.put("quantity_ordered", qnty);
        contentResolver.update(DataContract.tbldsalesdeliveryLine.CONTENT_URI, values, "so_id = " + getIntent().getExtras().getString("so_id") + " AND sku_id = " + sku_id + " AND sku_order_type_id = 1", null);
    }
}
