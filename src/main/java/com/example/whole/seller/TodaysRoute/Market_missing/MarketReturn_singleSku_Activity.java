/*
 * Records one market-return entry for a single SKU. The user enters case and piece counts, a batch
 * number and an expiry date, picks a damage reason from a spinner filled by a content-provider
 * query, and may attach a photo taken through CameraActivity. Pressing the add button joins these
 * values with hyphens, stores the result through MarketMissingShared under the SKU id passed in
 * the launching intent as "unique", and closes the screen. The photo filename comes back in
 * onActivityResult and goes into imageName, and the chosen reason's column id goes into Exception.
 * Both fields are read when the record is saved, so they must be set before the add button is
 * pressed to be included.
 */
package com.example.whole.seller.TodaysRoute.Market_missing;

import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.whole.seller.CaptureImage.CameraActivity;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TodaysRoute.Market_missing.Adapter.CustomSpinnerAdapter;
import com.example.whole.seller.TodaysRoute.Market_missing.Adapter.ItemsDamage;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MarketReturn_singleSku_Activity extends AppCompatActivity {
    EditText Case;
    EditText Pcs;
    ImageView camerabtn;
    ImageView camerashow;
    ImageView im;
    ItemsDamage selectedDealer;
    SkuModelOrder skuModel;
    /**
     * "none" means no photo has been taken yet, and it is written as "NuN" in the saved record.
     */
    String imageName = "none";
    int F_case, F_pcs;
    MarketMissingShared ms;
    List<PrefData> newlist;
    /**
     * Holds the column id of the damage reason chosen in the spinner and stays null until the
     * spinner reports a selection.
     */
    String Exception;
    TextView txtCreditStartDate, txtCreditStartDates;
    /**
     * These hold the last picked dates as yyyy-MM-dd text and start out as the pattern itself.
     */
    String credit_start_date = "yyyy-MM-dd";
    String credit_start_date_ = "yyyy-MM-dd";

    EditText BatchNo;
    List<ItemsDamage> routetList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_return_single_sku_);

        ImageView backBtn = (ImageView) findViewById(R.id.backBtn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        camerabtn = (ImageView) findViewById(R.id.cmeraBtn);
        camerashow = (ImageView) findViewById(R.id.camerashow);
        Spinner individuals = (Spinner) findViewById(R.id.spinners);
        Case = (EditText) findViewById(R.id.caseID);
        Pcs = (EditText) findViewById(R.id.pcsID);
        skuModel = new SkuModelOrder();
        ms = new MarketMissingShared(getApplicationContext());
        txtCreditStartDate = (TextView) findViewById(R.id.ExpireDatehID);

        txtCreditStartDates = (TextView) findViewById(R.id.ExpireDatehID);

        BatchNo = (EditText) findViewById(R.id.batchID);
        // Starts at the current date and supplies the initial year, month and day for both date
        // dialogs below.
        final Calendar myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener startdate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);


                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                // DatePicker months are zero-based, so monthOfYear 0 is stored as month 0 and the
                // formatter prints it as 01; Locale.US keeps the output digits ASCII.
                credit_start_date = sdf.format(myCalendar.getTime());
                txtCreditStartDate.setText(credit_start_date);

                Log.e("aaasss", "onDateSet: "+txtCreditStartDate);

            }
        };


        txtCreditStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(MarketReturn_singleSku_Activity.this, startdate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        final Calendar myCalendars = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener startdates = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                myCalendars.set(Calendar.YEAR, year);
                myCalendars.set(Calendar.MONTH, monthOfYear);
                myCalendars.set(Calendar.DAY_OF_MONTH, dayOfMonth);


                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                credit_start_date_ = sdf.format(myCalendars.getTime());
                txtCreditStartDates.setText(credit_start_date_);

                Log.e("aaasss", "onDateSet: "+txtCreditStartDates);

            }
        };


        txtCreditStartDates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dialog also opens on the date held in myCalendar.
                new DatePickerDialog(MarketReturn_singleSku_Activity.this, startdates, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        camerabtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), CameraActivity.class);
                // Request code 34 is the value that onActivityResult checks before it reads the
                // image path.
                startActivityForResult(intent, 34);
            }
        });

        newlist = new ArrayList<>();
        Button bttnSave = (Button) findViewById(R.id.add);
        bttnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The extras are read at click time, so the launching intent must carry "unique"
                // and "skuName"; skuName is used below without a null check.
                String id = getIntent().getExtras().getString("unique");
                String skuName = getIntent().getExtras().getString("skuName");

                // Empty fields default to "0" so the parseInt calls below succeed, but any
                // non-numeric text would throw NumberFormatException.
                String itemsCase = Case.getText().toString().isEmpty() ? "0" : Case.getText().toString();
                String itemsPcs = Pcs.getText().toString().isEmpty() ? "0" : Pcs.getText().toString();


                // Pieces per case are looked up by SKU id and must parse as an integer.
                String singlePack_Size_total = skuModel.getCaseSize(getApplicationContext(), id);

                // Total pieces equal the case size times the cases plus the loose pieces, so a
                // case size of 12 with 2 cases and 5 pieces gives 29.
                int totalAmount = Integer.parseInt(singlePack_Size_total) * Integer.parseInt(itemsCase) + Integer.parseInt(itemsPcs);


                String BatchNO = BatchNo.getText().toString().isEmpty() ? "0" : BatchNo.getText().toString();
                String ExpireDate = txtCreditStartDates.getText().toString().isEmpty() ?"0" : txtCreditStartDates.getText().toString();

                String ImgName = imageName.equals("none") ? "NuN" : imageName;

                // Hyphens in the SKU name become spaces so the name itself adds no separators. The
                // fields are joined in this order: name, cases, pieces, reason id, image name,
                // total, SKU id, batch and expiry.
                ms.setValuewithKey(id, skuName.replace("-", " ") + "-" + itemsCase + "-" + itemsPcs + "-" +Exception+ "-" +ImgName + "-" + totalAmount +"-" + id + "-" + BatchNO + "-" + ExpireDate);

                // The screen returns to the previous one as soon as the record is stored.
                onBackPressed();

            }

        });

        routetList = new ArrayList<ItemsDamage>();
        ContentResolver cr = this.getContentResolver();
        String[] projection = new String[]{
                "damage_criteria_name",
                "column_id"};
        // The projection order fixes the column indexes: index 0 is the damage name and index 1 is
        // column_id.
        Cursor crs = cr.query(DataContract.tblddamage.CONTENT_URI, projection, null, null, null);
        // If there are no rows, routetList stays empty and the spinner has nothing to show.
        if (crs.moveToFirst()) {
            do {
                // This local skuModel hides the field of the same name and holds the damage name,
                // not an SkuModelOrder.
                String id = crs.getString(1);
                String skuModel = crs.getString(0);
                Log.e("skuBRand", "onCreate: " + skuModel + id);

                routetList.add(new ItemsDamage(id, skuModel));

            }
            while (crs.moveToNext());
        }

        CustomSpinnerAdapter dealersSpinnerAdapter = new CustomSpinnerAdapter(this, android.R.layout.simple_spinner_item, routetList);

        individuals.setAdapter(dealersSpinnerAdapter);
        try {
            individuals.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                    try {
                        // The chosen ItemsDamage is taken from the tag on the row's sptextView
                        // view, not from the adapter by position.
                        selectedDealer = (ItemsDamage) view.findViewById(R.id.sptextView).getTag();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If the tag lookup threw, selectedDealer keeps its earlier value, and it is
                    // still null if no lookup has succeeded yet.
                    Exception = selectedDealer.getColumn_id();

                    Log.e("DamaageNames", "onItemSelected: " + selectedDealer.getDamageName() +selectedDealer.getColumn_id() );

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 34 && resultCode == RESULT_OK) {
            Bundle bundle = intent.getExtras();
            String path = bundle.getString("imageName");
            // Only the part after the last slash is kept, so "/a/b/img.jpg" becomes "img.jpg"; a
            // path with no slash gives lastIndexOf -1 and keeps the whole string.
            if (path.length() > 0) {
                imageName = path.substring(path.lastIndexOf("/") + 1, path.length());
                // The file is decoded at full size and shown as a preview, while only its name
                // goes into the saved record.
                Bitmap myBitmap = BitmapFactory.decodeFile(path);
                camerashow.setImageBitmap(myBitmap);
            }
        }
    }
}
