/*
 * Dialog-sized screen for changing how many pieces of one SKU are delivered for one sales order.
 * It takes the order, SKU, ordered quantity, unit price, case size and current cases and pieces
 * from intent extras and sizes its window to 80% of the screen width and 50% of the height. On
 * edit, it turns cases and pieces into a piece total and rejects totals above the ordered
 * quantity. Otherwise it writes the new quantity and amount to the delivery line table and closes.
 */
package com.example.whole.seller.WholeSaleDelivery;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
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

public class WholesaleDeliveryEditActivity extends AppCompatActivity {
    EditText cases,pcss;
    TextView total,tvSkuName,tvCurrentStockCase,tvCurrentStockPcs;
    SkuModelOrder skuModel ;
    String sku_id,_id,skunName;
    DBHandler mOpenHelper;
    boolean pcsExceeded = false, caseExceeded = false, pcsInvalid = false, caseInvalid = false;
    ContentResolver contentResolver;
    int totalPcs,caseN,pcsN,qty,ttlOrderedQty,orderedPcs;

    String soId;
    int getDeliverPcs;
    double unitCost;
    Context mContext = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wholesale_delivery_edit);
        skuModel = new SkuModelOrder();
        tvSkuName = (TextView) findViewById(R.id.tvSkuName);
        tvCurrentStockCase = (TextView) findViewById(R.id.stockID);
        tvCurrentStockPcs = (TextView) findViewById(R.id.stockpcsid);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        Window window = getWindow();
        window.setLayout((int) (width * .8), (int) (height * .5));
        contentResolver = getContentResolver();

        this.sku_id = getIntent().getExtras().getString("skuid");
        this.soId = getIntent().getExtras().getString("so_id");
        this._id = getIntent().getExtras().getString("id");
        this.skunName = getIntent().getExtras().getString("skuName");
        // The ordered quantity is in pieces. Each numeric extra is parsed with parseInt or
        // parseDouble, so a missing or non-numeric extra throws during onCreate.
        this.ttlOrderedQty = Integer.parseInt(getIntent().getExtras().getString("orderedQty"));
        unitCost = Double.parseDouble(getIntent().getExtras().getString("unit"));

        tvSkuName.setText(skunName);

        Log.e("Sku_id", "onCreate: "+ sku_id + "--" +_id );

        cases = (EditText) findViewById(R.id.inputCase);
        pcss = (EditText) findViewById(R.id.inputPcs);

        cases.setText(getIntent().getExtras().getString("case"));
        pcss.setText(getIntent().getExtras().getString("pcs"));

        // qty is the number of pieces per case and is used to turn entered cases into pieces.
        this.qty = Integer.parseInt(getIntent().getExtras().getString("ctnsize"));

        Button edit = (Button) findViewById(R.id.edit);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field counts as 0. For example, with a case size of 12, 2 cases and 5
                // pieces give 29 pieces.
                String caseNos = cases.getText().toString().isEmpty() ? "0" : cases.getText().toString().toString();
                int caseQty =  Integer.parseInt(caseNos) * qty;

                String pcsN =  pcss.getText().toString().isEmpty() ? "0" : pcss.getText().toString().toString();
                int pcsQty = Integer.parseInt(pcsN);



                 getDeliverPcs =  caseQty + pcsQty;


                // Only a strictly larger total is refused, so delivering exactly the ordered
                // quantity is allowed. On refusal the screen stays open with an error on the cases
                // field.
                if (getDeliverPcs > ttlOrderedQty) {
                    caseExceeded =  pcsExceeded = true;
                    Toast.makeText(mContext, "অর্ডারের বেশি পণ্য রিসিভ করা যাবে না!!", Toast.LENGTH_SHORT).show();
                    cases.setError("অর্ডারের বেশি পণ্য রিসিভ করা যাবে না!!");
                } else {
                    // update rcv qty
                    UpdateCtn(getApplicationContext(), String.valueOf(getDeliverPcs));
                    onBackPressed();
                    finish();
                }

            }
        });

    }

    //Update Delivery Qty
    public void UpdateCtn(Context _context,String deliverCtn){
        ContentValues updatevalue=  new ContentValues();
        updatevalue.put("order_qty", deliverCtn);
        // The amount is pieces times unit cost, formatted with at most two decimals and no
        // trailing zeros. For example, 29 × 2.5 gives "72.5" and 10 × 3 gives "30".
        updatevalue.put("order_amount", new DecimalFormat("##.##").format(Double.parseDouble(deliverCtn) * unitCost));
        // Only the row matching both this sales order and this SKU is changed. Both ids are
        // inserted into the selection unquoted.
        contentResolver.update(DataContract.tbldWholesaleDeliveryLine.CONTENT_URI, updatevalue, "sales_order_id = " + soId + " AND sku_id = " + sku_id, null);
    }


}
