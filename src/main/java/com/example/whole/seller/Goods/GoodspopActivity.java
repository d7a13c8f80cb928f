/*
 * A popup-sized screen for receiving one purchase-order line: it splits the ordered piece count
 * into received cases and pieces, damaged and short, and writes them back to the purchase order
 * line table. onCreate runs a fixed sequence. initVariable reads the intent extras, sizes the
 * window and looks up the case size for the SKU. initView binds the fields, initListener wires the
 * buttons, and setViews pre-fills the four inputs. On confirm, the entered counts must add up to
 * orderQty exactly; otherwise three separate content-resolver updates run, each matched by the
 * "po_id" extra and the SKU, and the screen closes.
 */
package com.example.whole.seller.Goods;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

public class GoodspopActivity extends AppCompatActivity {
    SkuModelOrder skuModel;
    Context mContext;
    String ex;
    int showCase, showPcs;
    EditText ed;
    int caseSize, pos;
    Button okay, cancel;
    String orderQty;
    EditText etCase, etPcs, etDamage, etShort,comments;
    String recPcs,comment,status,skuId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // initVariable has to run before setViews, which needs ex, recPcs, comment, status and
        // caseSize. initView has to run before initListener and setViews, or the view fields would
        // still be null.
        initVariable();

        initView();
        initListener();
        initFunctionality();
        setViews();
    }


    private void initVariable() {

        skuModel = new SkuModelOrder();
        mContext = getApplicationContext();



        ex = getIntent().getExtras().getString("caseQty");
        // Empty extras for pieces, comment and status become "0" so the input fields never start
        // blank. caseQty, sku and orderQty are taken as they arrive.
        recPcs = getIntent().getExtras().getString("pcsQty").isEmpty()?"0":getIntent().getExtras().getString("pcsQty");
        skuId = getIntent().getExtras().getString("sku");
        comment = getIntent().getExtras().getString("comment").isEmpty()?"0":getIntent().getExtras().getString("comment");
        status = getIntent().getExtras().getString("status").isEmpty()?"0":getIntent().getExtras().getString("status");

        orderQty=getIntent().getExtras().getString("orderQty");



        Log.e("sssss", "onCreate: " +getIntent().getExtras().getString("qty") +getIntent().getExtras().getString("sku") );

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Shrinks the window to 80% of screen width and half its height, so it shows as a dialog;
        // on a 1080x1920 display that is 864x960.
        getWindow().setLayout((int) (width * .8), (int) (height * .5));

        // Case size is pieces per case, fetched by SKU through SkuModelOrder and parsed as an int.
        // A non-numeric value throws here, during onCreate.
        caseSize = Integer.parseInt(skuModel.getCaseSize(mContext, skuId));
    }


    private void initView() {
        setContentView(R.layout.activity_goodspop);
        etCase = findViewById(R.id.tv_case);
        etPcs = findViewById(R.id.tv_pcs);
        etDamage = findViewById(R.id.et_damage);
        etShort = findViewById(R.id.et_short);
        okay = findViewById(R.id.okay);
        cancel = findViewById(R.id.cancel);
    }

    private void initListener() {


        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty inputs count as zero. Cases are converted to pieces: with caseSize 12, 2
                // cases and 5 pieces give totalValue 29.
                String canCell =etCase.getText().toString().isEmpty()?"0":etCase.getText().toString();
                int caseInPcs = Integer.parseInt(canCell)*caseSize;
                int pcs = Integer.parseInt(etPcs.getText().toString().isEmpty()?"0":etPcs.getText().toString());
                int totalValue = caseInPcs+pcs;

                String shorttt =etShort.getText().toString().isEmpty()?"0":etShort.getText().toString();
                String damageee =etDamage.getText().toString().isEmpty()?"0":etDamage.getText().toString();
                // Short and damaged are added to the received pieces. Continuing the example,
                // short 1 and damage 0 give 30, which passes only when orderQty is "30". Any other
                // total only shows a toast and nothing is written.
                int totl = Integer.parseInt(shorttt)+totalValue+Integer.parseInt(damageee);
                if (totl!= Integer.parseInt(orderQty)){
                    Toast.makeText(mContext,"Total quantity is need to equal of "+orderQty+ " pcs",Toast.LENGTH_SHORT).show();
                }
                else{
                    Log.e("ssss", "onClick: "+totl );

                    // The short count goes into the "status" column, received pieces into
                    // "quantity_received" and the damage count into "comments", as three separate
                    // updates on the same po_id/sku rows.
                    updatepurchalineStatus(""+shorttt,getIntent().getExtras().getString("sku"));
                    updatepurchaline(String.valueOf(totalValue),getIntent().getExtras().getString("sku"));
                    updatepurchalineComments(damageee,getIntent().getExtras().getString("sku"));

                    finish();
                }

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initFunctionality() {}

    private void setViews() {

        int totalValue = Integer.parseInt(ex);
        if (caseSize <= totalValue) {
            showCase = totalValue / caseSize;
            showPcs = totalValue % caseSize;
        } else {
            showCase = totalValue;
            showPcs = 0;
        }
        // The inputs show the incoming extras as they are. The case field gets the raw caseQty
        // value, not a value split by case size.
        etCase.setText(String.valueOf(ex).toString());
        etPcs.setText(String.valueOf(recPcs).toString());
        etDamage.setText(String.valueOf(comment).toString());
        etShort.setText(String.valueOf(status).toString());
    }


    /**
     * Sets quantity_received on every purchase order line row whose po_id equals the "po_id" extra
     * and whose sku_id equals sprId. The update's row count is ignored.
     */
    public void updatepurchaline(String rqty,String sprId){


        ContentResolver resolver = getContentResolver();
        ContentValues values = new ContentValues();

        values.put("quantity_received",rqty);

        Log.e("ssss", "updatepurchaline: "+sprId );


        resolver.update(DataContract.TblPurchaseOrderLine.CONTENT_URI, values,
                "po_id = ? AND sku_id = ?", new String[]{getIntent().getExtras().getString("po_id"), String.valueOf(sprId)});



    }

    /**
     * Same row match as updatepurchaline, but writes the given value into the status column.
     */
    public void updatepurchalineStatus(String rqty,String sprId){


        ContentResolver resolver = getContentResolver();
        ContentValues values = new ContentValues();

        values.put("status",rqty);
        Log.e("ssss", "updatepurchaline: "+sprId );


        resolver.update(DataContract.TblPurchaseOrderLine.CONTENT_URI, values,
                "po_id = ? AND sku_id = ?", new String[]{getIntent().getExtras().getString("po_id"), String.valueOf(sprId)});

    }
    /**
     * Same row match again, writing the given value into the comments column.
     */
    public void updatepurchalineComments(String rqty,String sprId){


        ContentResolver resolver = getContentResolver();
        ContentValues values = new ContentValues();

        values.put("comments",rqty);

        Log.e("ssss", "updatepurchaline: "+sprId );


        resolver.update(DataContract.TblPurchaseOrderLine.CONTENT_URI, values,
                "po_id = ? AND sku_id = ?", new String[]{getIntent().getExtras().getString("po_id"), String.valueOf(sprId)});



    }



}
