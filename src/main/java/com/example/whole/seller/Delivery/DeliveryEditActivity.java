/*
 * Lets the user change how much of one SKU is delivered on a sales order, entered as cases and
 * pieces, and saves the result as a single piece count. onCreate reads the order's case, pieces,
 * total, unit price and carton size from the intent extras. It also loads the SKU's current stock
 * through the content provider and fills the two inputs. Two text watchers recompute the shown
 * price and set four flags: cs and pc check against the ordered amount, and cs1 and pc1 check
 * against stock. The edit button saves only while all four flags are false, then leaves the
 * screen.
 */
package com.example.whole.seller.Delivery;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

public class DeliveryEditActivity extends AppCompatActivity {
    /**
     * sku_id and _id come from the "skuid" and "id" intent extras.
     */
    String  sku_id, _id;
    EditText cases, pcss;
    TextView tvCurrentStockCase, tvCurrentStockPcs, total;
    int availableCases, availablePcs, totalPcs, caseN, pcsN, qty;
    /**
     * cs and pc mark more than was ordered, and cs1 and pc1 mark more than is in stock; the edit
     * button does nothing while any of them is true.
     */
    boolean pc = false, cs = false,pc1 = false, cs1 = false;
    ContentResolver contentResolver;
    DBHandler mOpenHelper;
    SkuModelOrder skuModel;
    Context mContext;
    /**
     * The ordered quantity in pieces: cases times case size, plus loose pieces.
     */
    int orderedPcs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_edit);
        mContext = this;
        skuModel = new SkuModelOrder();
        tvCurrentStockCase = findViewById(R.id.stockID);
        tvCurrentStockPcs = findViewById(R.id.stockpcsid);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Shrinks the window to 80% of the screen width and 50% of its height, so the screen shows
        // as a popup.
        getWindow().setLayout((int)(width * 0.80), (int)(height * 0.50));
        contentResolver = getContentResolver();
        sku_id = getIntent().getExtras().getString("skuid");
        _id = getIntent().getExtras().getString("id");
        Log.e("Sku_id", "onCreate: " + sku_id+"--"+_id );
        // Converts the ordered amount to pieces; with a case size of 12, case "2" and pcs "3",
        // this gives 2*12+3 = 27.
        this.orderedPcs =  Integer.parseInt(getIntent().getExtras().getString("case"))
                *Integer.parseInt(this.skuModel.getCaseSize(this.mContext, this.sku_id))+
                Integer.parseInt(getIntent().getExtras().getString("pcs"));
        
        // Fills the two stock labels before the numeric stock values are parsed below.
        getAvilableStocks(sku_id);
        try {
            // Stock is stored as text such as "5.0", so it is parsed as a double and truncated.
            // When there is no stock row, the empty string fails to parse and the count falls back
            // to 0 cases.
            this.availableCases = (int) Double.parseDouble(getctnstocks( sku_id));
        } catch (Exception e) { this.availableCases = 0; }
        try {
            this.availablePcs = (int) Double.parseDouble(getpcsstocks(sku_id));
            // Total stock in pieces, e.g. 5 cases of 12 plus 4 pieces is 64. If the pieces value
            // fails to parse, this line is skipped and totalPcs stays 0.
            this.totalPcs = (Integer.parseInt(this.skuModel.getCaseSize(this.mContext, sku_id)) * availableCases) + this.availablePcs;
        } catch (Exception e) { this.availablePcs = 0; }
        cases = findViewById(R.id.inputCase);
        pcss = findViewById(R.id.inputPcs);
        total = findViewById(R.id.total);
        cases.setText(getIntent().getExtras().getString("case"));
        pcss.setText(getIntent().getExtras().getString("pcs"));
        total.setText(getIntent().getExtras().getString("total"));
        qty = Integer.parseInt(getIntent().getExtras().getString("ctnsize"));

        // Checks the prefilled values once, so a quantity already above stock is flagged before
        // the user types; an empty field counts as 0.
        int inputCase = Integer.parseInt(cases.getText().toString().isEmpty() ? "0":cases.getText().toString());
        if(inputCase > this.availableCases){
            cs = true;
            cases.setError("Out of Stock");
        }

        // Here the piece field alone is compared with the whole stock in pieces, not with the
        // cases-plus-pieces total.
        inputCase = Integer.parseInt(!pcss.getText().toString().isEmpty()? pcss.getText().toString() : "0");
        if(inputCase > this.totalPcs){
            pc1 = true;
            pcss.setError("Out of Stock!");
        }

        cases.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both parts default to 0, so a part that fails to parse adds nothing to the
                // price.
                int caseI = 0;
                int pcsI = 0;
                try {
                    caseI = (Integer.parseInt(DeliveryEditActivity.this.skuModel.getCaseSize(DeliveryEditActivity.this.mContext, sku_id)) * Integer.parseInt(cases.getText().toString().isEmpty()? "0": cases.getText().toString()));
                } catch (Exception e) { }

                // cs1 follows every change: it is set when the case count exceeds availableCases
                // and cleared otherwise.
                int inputCase = Integer.parseInt(cases.getText().toString().isEmpty()? "0":cases.getText().toString());
                if(inputCase > availableCases){
                    cs1 = true;
                    cases.setError("Out of Stock");
                }else{
                    cs1 = false;
                }
                try {
                    pcsI = Integer.parseInt(pcss.getText().toString().isEmpty()? "0": pcss.getText().toString());
                } catch (Exception e) { }
                // Checks cases only against the ordered case count; when the field is emptied, cs
                // keeps its previous value.
                if (!cases.getText().toString().isEmpty()){
                    if(Integer.parseInt(cases.getText().toString()) > Integer.parseInt(getIntent().getExtras().getString("case"))){
                        cs = true;
                        cases.setError("Can not delivered more than ordered quantity!");
                    }else{
                        cs = false;
                    }
                }

                // Total pieces, e.g. 2 cases of 12 plus 3 pieces is 27.
                int totalValue = caseI+pcsI;

               Log.e("sssss", "onTextChanged: "+ pcsI);
                // Shows the line value, unit price times pieces; a unit of 10.5 and 27 pieces
                // gives 283.5 before formatting.
                total.setText(Maths.formatPrice(Double.parseDouble(getIntent().getExtras().getString("unit"))*totalValue));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        pcss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int caseI = 0;
                int pcsI = 0;

                // pc1 compares the piece field alone with the stock in pieces, and is cleared as
                // soon as it fits.
                int inputCase = Integer.parseInt(pcss.getText().toString().isEmpty()? "0":pcss.getText().toString());
                if(inputCase > totalPcs){
                    pc1 = true;
                    pcss.setError("Out of Stock!");
                }else{
                    pc1 = false;
                }

                try {
                    pcsI = Integer.parseInt(pcss.getText().toString().isEmpty()? "0": pcss.getText().toString());
                } catch (Exception e) { }
                try {
                    caseI = Integer.parseInt(DeliveryEditActivity.this.skuModel.getCaseSize(DeliveryEditActivity.this.mContext, sku_id)) * Integer.parseInt(!cases.getText().toString().isEmpty()? cases.getText().toString() : "0");
                } catch (Exception e) { }
                int totalValue = caseI + pcsI;

                // This check compares the combined pieces with orderedPcs. For example, 2 cases
                // plus 4 pieces at a case size of 12 is 28, which is above an ordered 27, so pc is
                // set. Clearing the field leaves pc unchanged.
                if (!pcss.getText().toString().isEmpty()){
                    if(totalValue > orderedPcs){
                        pc = true;
                        pcss.setError("Can not delivered more than ordered quantity!");
                    }else{
                        pc = false;
                    }
                }
                Log.e("sssss", "onTextChanged: "+ pcsI);
                total.setText(Maths.formatPrice(Double.parseDouble(getIntent().getExtras().getString("unit"))*totalValue));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        final Button edit = (Button) findViewById(R.id.edit);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAGGG", "onClick: "+cs+""+pc);
                // Saves only when none of the four flags is set; otherwise the click does nothing
                // and the field errors stay shown.
                if(!cs && !pc && !cs1 && !pc1) {
                    int ctn, pcs;
                    // Converts cases to pieces; an empty or "0" field gives 0.
                    if (!cases.getText().toString().isEmpty() && !cases.getText().toString().equals("0")) {
                        ctn = Integer.parseInt(cases.getText().toString()) * Integer.parseInt(skuModel.getCaseSize(DeliveryEditActivity.this.mContext, DeliveryEditActivity.this.sku_id));

                    } else {
                        ctn = 0;
                    }
                    if (!pcss.getText().toString().isEmpty() && !pcss.getText().toString().equals("0")) {

                        if (Integer.parseInt(pcss.getText().toString()) == Integer.parseInt(getIntent().getExtras().getString("pcs")))
                            pcs = Integer.parseInt(getIntent().getExtras().getString("pcs"));
                        else
                            pcs = Integer.parseInt(pcss.getText().toString());
                    } else
                        pcs = 0;
                     Log.e("EDitted", "onClick: case:" + caseN + "pcs:" + pcsN);

                    // Stores cases and pieces combined as one piece count in quantity_ordered,
                    // e.g. 2 cases of 12 plus 3 pieces writes "27".
                    UpdateCtn(getApplicationContext(), String.valueOf(ctn + pcs));

                    // Returns to the previous screen after the update.
                    onBackPressed();
                }
            }
        });
    }


    /**
     * Returns the ctn text of the last current-stock row for the SKU, or an empty string when
     * there is no row.
     */
    public String getctnstocks(String sku_id) {
        String ctn="";
        String[] columns = new String[]{"ctn"};
        String conditions = "sku_id=?";
        Cursor cursor = getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI, columns, conditions, new String[]{sku_id}, null);
        if (cursor.moveToFirst()) {
            do {
                ctn = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        return ctn;
    }
    /**
     * Works like getctnstocks but reads the pcs column.
     */
    public String getpcsstocks(String sku_id) {

        String pcs="";
        String[] columns = new String[]{"pcs"};
        String conditions = "sku_id=?";
        Cursor cursor = getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI, columns, conditions, new String[]{sku_id}, null);
        if (cursor.moveToFirst()) {
            do {
                pcs = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        return pcs;
    }
    /**
     * Only updates the two labels. When several rows match, the last one is shown; with no row,
     * the labels keep their layout text.
     */
    public void getAvilableStocks(String sku_id){
        String[] columns = new String[]{"pcs", "ctn"};
        String selection = "sku_id" + " = ?";
        Cursor cursor = getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI,
                columns, selection, new String[]{sku_id}, null);
            if (cursor.moveToFirst()) {
                do {
                    // Indexes follow the projection, so index 1 is ctn and index 0 is pcs; both
                    // are truncated to whole numbers.
                    int c = (int) Double.parseDouble(cursor.getString(1));
                    int p = (int) Double.parseDouble(cursor.getString(0));
                    tvCurrentStockCase.setText("Case: " + c);
                    tvCurrentStockPcs.setText("Pcs: " + p);
                } while (cursor.moveToNext());
            }
    }
    /**
     * Updates the regular order lines (sku_order_type_id 1) of this SKU on the sales order named
     * by the "so_id" extra.
     */
    public void UpdateCtn(Context context, String updateQty){
        ContentValues values = new ContentValues();
        values.put("quantity_ordered", updateQty);
        contentResolver.update(DataContract.tbldsalesdeliveryLine.CONTENT_URI, values,
                "so_id" + " = ? AND " +
                        "sku_id" + " = ? AND " +
                        "sku_order_type_id" + " = 1"
                , new String[]{getIntent().getExtras().getString("so_id"), sku_id});
    }
    /**
     * Runs the same update as UpdateCtn.
     */
    public void UpdatePcs(Context context, String updateQty){
        ContentValues values = new ContentValues();
        values.put("quantity_ordered", updateQty);
        contentResolver.update(DataContract.tbldsalesdeliveryLine.CONTENT_URI, values,
                "so_id" + " = ? AND " +
                        "sku_id" + " = ? AND " +
                        "sku_order_type_id" + " = 1"
                , new String[]{getIntent().getExtras().getString("so_id"), sku_id});
    }
}
