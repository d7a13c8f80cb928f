/*
 * Drives the deposit entry screen. onCreateView binds the views and then calls three methods in
 * order: initVariable, initFunctionality and loadVpo. initVariable must come first, because it
 * sets the activity, the bank list and the model that the other two use. The listeners store the
 * chosen date, the payment type position, the bank id and the cheque image file name in fields.
 * saveDepositDetails reads those fields and the text inputs, checks them, inserts one record
 * through DepositDetailsModel, starts a sync and closes the hosting activity.
 */
package com.example.whole.seller.Primary_Sales.Primary_Tabs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputLayout;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.whole.seller.CaptureImage.CameraActivity;
import com.example.whole.seller.DB_Models.DepositDetailsModel;
import com.example.whole.seller.Primary_Sales.Adapters.BankAdapter;
import com.example.whole.seller.Primary_Sales.Model.BankName;
import com.example.whole.seller.Primary_Sales.Model.DepositDetails;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncUtils;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.utils.PaymentValidation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class DepositDetailsFragment extends Fragment {
    TextView tvPaymentDate, tvBrunchName, tvImgName, tvChequeNo, tvChequeName;
    EditText etBranchName, etChequeNo;
    Activity mActivity;
    Context mContext;
    TextView tvEmpty, tvText, tvEmptyBrunch;
    ImageView imgChequePoNO, imgShowChequePoNo;
    Spinner spinBankName, spinPaymentType;
    EditText etPaymentAmount;
    /**
     * Holds the raw position picked in the payment type spinner, not an id taken from data.
     * Position 0 is rejected on save, and this value is stored as is.
     */
    int paymentType;
    /**
     * Holds the id of the BankName at the selected spinner row. The "Select" row that loadVpo adds
     * gives 2112.
     */
    int bankId;
    String paymentAmount;
    String date;
    String branchName;
    String chequeNo, bankName;
    int id;
    /**
     * Starts out as the format pattern itself and is overwritten with the formatted date each time
     * a date is picked.
     */
    String credit_start_date = "yyyy-MM-dd";
    private Button btnSave;
    private ArrayList<String> countryList;
    DepositDetailsModel sales;
    ArrayList<BankName> bankNames;
    /**
     * Stays empty unless a camera result with request code 35 supplies a file name. Whatever value
     * it holds at save time is inserted as the cheque image.
     */
    private String ChequeImage = "";
    DepositDetails depositDetails;
    private TextInputLayout tilPaymentDate, tilPaymentType, tilPaymentAmount, tilBankName;

    ImageView backBtn;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_deposit_details, container, false);
        tvPaymentDate = view.findViewById(R.id.tv_pt_date);
        spinPaymentType = view.findViewById(R.id.spin_payment_type);
        spinBankName = view.findViewById(R.id.spin_bank_name);
        etPaymentAmount = view.findViewById(R.id.et_payment_amount);
        tvEmpty = view.findViewById(R.id.tv_empty);
        tvText = view.findViewById(R.id.tv_text);
        btnSave = (Button) view.findViewById(R.id.btn_save);

        tvEmptyBrunch = view.findViewById(R.id.tv_empty_branch);
        tvBrunchName = view.findViewById(R.id.tv_branch_name);
        etBranchName = view.findViewById(R.id.et_branch_name);
        tvImgName = view.findViewById(R.id.tv_img_name);
        imgChequePoNO = view.findViewById(R.id.imgCameraCheque);
        imgShowChequePoNo = view.findViewById(R.id.imgCameraCheqPo);
        tvChequeNo = view.findViewById(R.id.tv_cheque_no);
        tvChequeName = view.findViewById(R.id.tv_cheque_name);
        etChequeNo = view.findViewById(R.id.et_cheque_po_no);


        tilPaymentDate = (TextInputLayout) view.findViewById(R.id.dt_payment_date);
        tilPaymentType = (TextInputLayout) view.findViewById(R.id.payment_type);
        tilPaymentAmount = (TextInputLayout) view.findViewById(R.id.payment_amount);
        tilBankName = (TextInputLayout) view.findViewById(R.id.bank_name);

        // The order of these calls matters. initFunctionality's listeners and loadVpo both use
        // mActivity and bankNames, which only initVariable sets.
        initVariable();
        initFunctionality();
        loadVpo();

        tvPaymentDate.addTextChangedListener(new PaymentValidation.MyTextWatcher(tvPaymentDate, mContext, mActivity,
                tilPaymentDate, tilPaymentType, tilPaymentAmount, tilBankName));
        // etPaymentAmount ends up with two watchers: this validation watcher and the one added in
        // initFunctionality that sets "Amount needed" on empty text.
        etPaymentAmount.addTextChangedListener(new PaymentValidation.MyTextWatcher(etPaymentAmount, mContext, mActivity,
                tilPaymentDate, tilPaymentType, tilPaymentAmount, tilBankName));
        return view;
    }


    private void initVariable() {
        mActivity = getActivity();
        mContext = getContext();
        bankNames = new ArrayList<>();
        // This model is the one saveDepositDetails later uses to insert the record.
        sales = new DepositDetailsModel(mActivity.getContentResolver(), mActivity.getApplicationContext());
    }

    private void initView() {

    }

    private void initListener() {


    }


    private void initFunctionality() {

        // One Calendar is shared by the date listener and the click handler, so the dialog reopens
        // on the last picked date. Before any pick it opens on the current date.
        final Calendar myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener startdate = new DatePickerDialog.OnDateSetListener() {


            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // DatePicker gives a zero-based month, and Calendar.MONTH is also zero-based, so
                // the value passes straight through. The format then produces a four-digit year
                // and two-digit month and day, and Locale.US keeps the digits ASCII.
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                credit_start_date = sdf.format(myCalendar.getTime());
                tvPaymentDate.setText(credit_start_date);
                Log.e("aaasss", "onDateSet: " + tvPaymentDate);
                if (credit_start_date.equals("yyyy-MM-dd")) {
                    Log.e("TAG", "onClick: not set");
                } else {
                    Log.e("TAG", "onClick:  set");
                }
            }

        };


        tvPaymentDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(mActivity, startdate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        imgChequePoNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CameraActivity.class);
                // Request code 35 is the branch of onActivityResult that records the file name in
                // ChequeImage.
                startActivityForResult(intent, 35);
            }
        });


        etPaymentAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etPaymentAmount.getText().toString().isEmpty()) {
                    etPaymentAmount.setError("Amount needed");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        spinPaymentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0, 1 and 3 show the bank, branch and cheque views, while position 2
                // hides them. Adding a spinner entry means adding a case here, or the views keep
                // their previous visibility.
                switch (position) {
                    case 0:
                        new PaymentValidation.MyTextWatcher(view, mContext, mActivity,
                                tilPaymentDate, tilPaymentType, tilPaymentAmount, tilBankName);

                        spinBankName.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvText.setVisibility(View.VISIBLE);
                        tvEmptyBrunch.setVisibility(View.VISIBLE);
                        tvBrunchName.setVisibility(View.VISIBLE);
                        tvImgName.setVisibility(View.VISIBLE);
                        etBranchName.setVisibility((View.VISIBLE));
                        imgChequePoNO.setVisibility(View.VISIBLE);
                        imgShowChequePoNo.setVisibility(View.VISIBLE);
                        tvChequeNo.setVisibility(View.VISIBLE);
                        tvChequeName.setVisibility(View.VISIBLE);
                        etChequeNo.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        spinBankName.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvText.setVisibility(View.VISIBLE);
                        tvEmptyBrunch.setVisibility(View.VISIBLE);
                        tvBrunchName.setVisibility(View.VISIBLE);
                        tvImgName.setVisibility(View.VISIBLE);
                        etBranchName.setVisibility((View.VISIBLE));
                        imgChequePoNO.setVisibility(View.VISIBLE);
                        imgShowChequePoNo.setVisibility(View.VISIBLE);
                        tvChequeNo.setVisibility(View.VISIBLE);
                        tvChequeName.setVisibility(View.VISIBLE);
                        etChequeNo.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        spinBankName.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.GONE);
                        tvText.setVisibility(View.GONE);
                        tvEmptyBrunch.setVisibility(View.GONE);
                        tvBrunchName.setVisibility(View.GONE);
                        tvImgName.setVisibility(View.GONE);
                        etBranchName.setVisibility((View.GONE));
                        imgChequePoNO.setVisibility(View.GONE);
                        imgShowChequePoNo.setVisibility(View.GONE);
                        tvChequeNo.setVisibility(View.GONE);
                        tvChequeName.setVisibility(View.GONE);
                        etChequeNo.setVisibility(View.GONE);
                        break;
                    case 3:
                        spinBankName.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvText.setVisibility(View.VISIBLE);
                        tvEmptyBrunch.setVisibility(View.VISIBLE);
                        tvBrunchName.setVisibility(View.VISIBLE);
                        tvImgName.setVisibility(View.VISIBLE);
                        etBranchName.setVisibility((View.VISIBLE));
                        imgChequePoNO.setVisibility(View.VISIBLE);
                        imgShowChequePoNo.setVisibility(View.VISIBLE);
                        tvChequeNo.setVisibility(View.VISIBLE);
                        tvChequeName.setVisibility(View.VISIBLE);
                        etChequeNo.setVisibility(View.VISIBLE);
                        break;
                }

                if (position == 2) {
                    spinBankName.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.GONE);
                    tvText.setVisibility(View.GONE);
                }
                // The position is saved without mapping, so reordering the spinner's entries
                // changes the stored payment type values.
                paymentType = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        spinBankName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i lines up with bankNames because loadVpo builds the adapter from this
                // same list. Index 0 is the placeholder with id 2112.
                bankId = bankNames.get(i).getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDepositDetails();
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 34 only updates the preview image and never sets ChequeImage. On RESULT_OK
        // the returned intent must carry an "imageName" string extra, or the lookup throws.
        if (requestCode == 34) {
            if (resultCode == Activity.RESULT_OK) {
                Bitmap thumbnail = null;
                String imagePath = (String) data.getExtras().getString("imageName");
                if (imagePath.length() > 0) {
                    // Keeps the text after the last slash. For example, ".../pics/cheque_7.jpg"
                    // gives "cheque_7.jpg", and a path with no slash gives lastIndexOf -1 + 1 = 0,
                    // which keeps the whole string.
                    String extractedImage = imagePath.substring(imagePath.lastIndexOf("/") + 1,
                            imagePath.length());
                    thumbnail = BitmapFactory.decodeFile(imagePath);
                    Log.e("sss", "onActivityResult: " + imagePath + thumbnail);
                    imgChequePoNO.setImageBitmap(thumbnail);
                }
            }
        } else if (requestCode == 35) {
            if (resultCode == Activity.RESULT_OK) {
                String imagePath = (String) data.getExtras().getString("imageName");
                if (imagePath.length() > 0) {
                    String extractedImage = imagePath.substring(imagePath.lastIndexOf("/") + 1,
                            imagePath.length());
                    Bitmap thumbnail = BitmapFactory.decodeFile(imagePath);
                    Log.e("sss", "onActivityResult: " + imagePath + thumbnail);
                    // The decoded photo replaces the image on the camera button itself.
                    imgChequePoNO.setImageBitmap(thumbnail);
                    ChequeImage = extractedImage;
                }
            }
        }

    }

    public void saveDepositDetails() {
        // The && chain short-circuits, so checks run in the order date, amount, type, bank and
        // stop at the first failure.
        boolean isValidInputs = PaymentValidation.validateDate(mActivity, mContext, tvPaymentDate, tilPaymentDate)
                && PaymentValidation.validatePaymentAmount(mActivity, mContext, etPaymentAmount, tilPaymentAmount)
                && PaymentValidation.validateType(mActivity, mContext, spinPaymentType, tilPaymentType)
                && PaymentValidation.validateBankName(mActivity, mContext, spinBankName, tilBankName);

        if (isValidInputs) {
            // Position 0 counts as "no payment type chosen" even when the spinner validation above
            // passed.
            if (paymentType == 0) {
                Toast.makeText(mActivity, "Please select Payment Type", Toast.LENGTH_SHORT).show();
                return;
            }

            // 2112 is the id of the "Select" placeholder entry
            if (bankId == 2112 && paymentType != 2) {
                Toast.makeText(mActivity, "Please select Bank Name", Toast.LENGTH_SHORT).show();
                return;
            }

            // This is the text that onDateSet wrote in yyyy-MM-dd form, or the layout's initial
            // text if no date was picked.
            date = tvPaymentDate.getText().toString();

            paymentAmount = etPaymentAmount.getText().toString();
            branchName = etBranchName.getText().toString();
            // The branch and cheque fields are read even for type 2, where they are hidden, so any
            // text left in them is saved too.
            chequeNo = etChequeNo.getText().toString();
            sales.insertDepositDetails(date, paymentType, paymentAmount, bankId,
                    branchName, chequeNo, ChequeImage);

            // The sync is triggered with "up" right after the insert, and then the hosting
            // activity is closed, so each visit to the screen saves at most one deposit.
            SyncUtils.TriggerRefresh("up");
            mActivity.finish();
        }
    }

    /**
     * Walks every id and bank_name row but only logs them. Each row overwrites the id and bankName
     * fields, so afterwards they hold the last row's values, and an empty cursor leaves them
     * unchanged.
     */
    public void loadRoutesList() {
        ContentResolver resolver = mActivity.getContentResolver();
        String[] orderProjection = new String[]{
                "id",
                "bank_name"};

        Cursor c = resolver.query(DataContract.tbldDepositDetails.CONTENT_URI, orderProjection, null, null, null);
        if (c.moveToFirst()) {
            do {
                id = c.getInt(0);
                bankName = c.getString(1);
                Log.d("depositDetails", "id: " + id + " bank_name:" + bankName);
            } while (c.moveToNext());
        }
    }

    /**
     * Fills the bank spinner. It adds the "Select" placeholder at index 0 with id 2112, then one
     * BankName per provider row in cursor order. The adapter is set last, so spinner positions
     * match list indices. Calling it a second time would append a second placeholder and duplicate
     * rows.
     */
    private void loadVpo() {
        ContentResolver resolver = mActivity.getContentResolver();
        String[] orderProjection = new String[]{
                "id",
                "bank_name"
        };
        Cursor c = resolver.query(DataContract.tbldDepositDetails.CONTENT_URI, orderProjection, null, null, null);
        bankNames.add(new BankName(2112, "Select"));
        if (c.moveToFirst()) {
            do {
                int id = c.getInt(0);
                String saleAdinStr = c.getString(1);
                bankNames.add(new BankName(id, saleAdinStr));
            } while (c.moveToNext());
        }

        BankAdapter adapter = new BankAdapter(mContext, android.R.layout.simple_spinner_item, bankNames);
        spinBankName.setAdapter(adapter);


    }


}
