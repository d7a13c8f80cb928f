/*
 * Popup for entering how one SKU's ordered pieces were received, split into cases, pieces, short
 * and damaged amounts. onCreate runs initVariable, initView, initListener, initFunctionality and
 * setViews in that order. The intent values and the case size must be ready before the fields are
 * filled, and the views must exist before listeners attach. On okay, the four inputs are converted
 * to pieces and must add up to orderQty; only then are three columns written on every
 * purchase-order line with that sku_id and the popup closed.
 */
package com.example.whole.seller.WholeSalerOrder;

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
import android.widget.Toast;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

public class WholesalePopupActivity extends AppCompatActivity {
    EditText  etCase, etPcs,etShort,ed,etDamage,comments;
    int showCase,showPcs,pos;
    String caseQty,orderQty,skuId;
    String recPcs;
    int caseSize;
    SkuModelOrder skuModel;
    Context mContext;
    String status;
    String comment;
    Button okay,cancel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initVariable();
        initView();
        initListener();
        initFunctionality();
        setViews();
    }
    private void initVariable() {
        skuModel=new SkuModelOrder();
        mContext = getApplicationContext();
       caseQty=getIntent().getExtras().getString("caseQty");
       // getString returns null for a missing key, so "pcsQty", "comment" and "status" must all be
       // sent; an empty value is shown as "0".
       recPcs=getIntent().getExtras().getString("pcsQty").isEmpty()?"0":getIntent().getExtras().getString("pcsQty");
       skuId=getIntent().getExtras().getString("sku");
       comment=getIntent().getExtras().getString("comment").isEmpty()?"0":getIntent().getExtras().getString("comment");
       status=!getIntent().getExtras().getString("status").isEmpty()? getIntent().getExtras().getString("status"):"0";
       orderQty=getIntent().getExtras().getString("orderQty");
        Log.e("sssss", "onCreate: "+ getIntent().getExtras().getString("qty")+ getIntent().getExtras().getString("sku"));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        Window window = getWindow();
        // Sizes the window to 80% of the screen width and half its height, so 1080x1920 becomes
        // 864x960.
        window.setLayout((int) (width * .8), (int) (height * .5));

        // caseSize converts cases to pieces on okay, and a non-numeric value from getCaseSize
        // throws NumberFormatException here.
        caseSize=Integer.parseInt(skuModel.getCaseSize(mContext,skuId));

    }

    private void initView() {
        setContentView(R.layout.activity_goodspop);



        etCase = findViewById(R.id.tv_case);
        etPcs = findViewById(R.id.tv_pcs);
        etDamage=findViewById(R.id.et_damage);
        etShort=findViewById(R.id.et_short);

        okay=findViewById(R.id.okay);
        cancel=findViewById(R.id.cancel);


    }
    private void initListener() {
        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank fields count as 0, while non-numeric text throws NumberFormatException.
                int totalCase=Integer.parseInt(etCase.getText().toString().isEmpty()?"0":etCase.getText().toString());
                int totalPcs=Integer.parseInt(etPcs.getText().toString().isEmpty()?"0":etPcs.getText().toString());
                // With caseSize 12, 2 cases and 3 pieces give 27 pieces; adding 2 short and 1
                // damaged gives a result of 30, which must equal orderQty.
                int finalPcs=totalCase*caseSize+totalPcs;
                String shortQty=etShort.getText().toString().isEmpty()?"0":etShort.getText().toString();
                String damageQty=etDamage.getText().toString().isEmpty()?"0":etDamage.getText().toString();
                int result=Integer.parseInt(shortQty)+finalPcs+Integer.parseInt(damageQty);

    // A mismatch only shows a toast and leaves the popup open with nothing written.
    if (result!=Integer.parseInt(orderQty)){

        Toast.makeText(mContext, "Total quantity is need to equal of "+orderQty+" pcs", Toast.LENGTH_SHORT).show();
    }else {
        Log.e("ssss", "onClick: "+result);
        // Short quantity goes into the status column, received pieces into quantity_received and
        // damaged quantity into comments, each matched by sku_id only.
        updatepurchalineStatus(""+shortQty, getIntent().getExtras().getString("sku"));
        updatepurchaline(String.valueOf(finalPcs), getIntent().getExtras().getString("sku"));
        updatepurchalineComments(damageQty, getIntent().getExtras().getString("sku"));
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
    private void initFunctionality() {


    }
    private void setViews() {
        int qty=Integer.parseInt(caseQty);
        if (caseSize<=qty){
           showCase = qty/caseSize;
          showPcs=qty%caseSize;

        }else {
            showCase=qty;
             showPcs=0;
        }
        // The fields are prefilled with the raw values from the intent.
        etCase.setText(String.valueOf(caseQty).toString());
        etPcs.setText(String.valueOf(recPcs).toString());
        etDamage.setText(String.valueOf(comment).toString());
        etShort.setText(String.valueOf(status).toString());

    }
    public void updatepurchaline(String qty_can_rec,String skuId){
        final ContentResolver contentResolver = getContentResolver();
        ContentValues cv = new ContentValues();
        cv.put("quantity_received", qty_can_rec);

        Log.e("ssss", "updatepurchaline: "+skuId);


        contentResolver.update(DataContract.TblPurchaseOrderLine.CONTENT_URI, cv, "sku_id = ?", new String[]{skuId});
    }
    public void updatepurchalineStatus(String shortQty,String skuId){
        final ContentResolver contentResolver = getContentResolver();
        ContentValues cv = new ContentValues();
        cv.put("status", shortQty);

        Log.e("ssss", "updatepurchaline: "+skuId);


        contentResolver.update(DataContract.TblPurchaseOrderLine.CONTENT_URI, cv, "sku_id = ?", new String[]{skuId});
    }
    public void updatepurchalineComments(String damageQty,String skuId){
        final ContentResolver contentResolver = getContentResolver();
        ContentValues cv = new ContentValues();
        cv.put("comments", damageQty);

        Log.e("ssss", "updatepurchaline: "+skuId);


        contentResolver.update(DataContract.TblPurchaseOrderLine.CONTENT_URI, cv, "sku_id = ?", new String[]{skuId});
    }

}
