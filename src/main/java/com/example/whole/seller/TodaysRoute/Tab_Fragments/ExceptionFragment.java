/*
 * Lets the user record why an outlet placed no order. It loads exception reasons from the content
 * provider into a spinner, can take a photo, and on submit stores the reason, comment and image
 * before returning to the route list. onCreateView first decides whether to show the form. It
 * hides the form when the outlet's number_of_ordered is "1" or "2", or when the saved order lines
 * add up to more than zero. The spinner listener stores the chosen reason and its id in fields
 * that the submit button reads later. The camera result sets companyImagePath, which unblocks
 * submitting a "Shop Closed" reason.
 */
package com.example.whole.seller.TodaysRoute.Tab_Fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.example.whole.seller.CaptureImage.CameraActivity;
import com.example.whole.seller.DB_Models.ExceptionModel;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncUtils;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.TodaysRoute.Market_missing.Adapter.CustomSpinnerAdapter;
import com.example.whole.seller.TodaysRoute.Market_missing.Adapter.ItemsDamage;
import com.example.whole.seller.TodaysRoute.Models.SalesModel;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.ExceptionSesssion;
import com.example.whole.seller.TodaysRoute.TodaysRouteList;

import java.util.ArrayList;
import java.util.List;

public class ExceptionFragment extends Fragment {
    /**
     * Filled by getStatusException from the outlet's number_of_ordered column; it stays null if no
     * row matches.
     */
    String statusException;
    Spinner sp;
    ContentResolver resolver;
    List<ItemsDamage> routetList;
    String p;
    LinearLayout lis;
    EditText ed;
    EmployeeDetails ED;
    Button btn;
    ExceptionSesssion exp;
    ExceptionModel sales;
    String exception_id;
    ItemsDamage selectedDealer;
    SalesModel salesmodel;
    ImageView camerabtn, camerashows;
    /**
     * Path of the captured photo. Empty means no photo has been taken yet, which blocks submitting
     * a Shop Closed reason.
     */
    String companyImagePath = "";
    private List<PrefData> mPrefDataList;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exception, container, false);
        ED = new EmployeeDetails(getActivity());
        exp = new ExceptionSesssion(getActivity());
        sales = new ExceptionModel(getActivity().getContentResolver(), getActivity());
        camerabtn = view.findViewById(R.id.imageID);
        camerashows = view.findViewById(R.id.cameraID);
        camerabtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                // 34 is the request code that onActivityResult checks to recognise this camera
                // result.
                startActivityForResult(intent, 34);
            }
        });
        salesmodel = new SalesModel(getActivity().getContentResolver(), getActivity());
        sp = view.findViewById(R.id.nor);
        lis = view.findViewById(R.id.imagesContainer);
        ed = view.findViewById(R.id.otherComment);
        btn = view.findViewById(R.id.addBtn);
        // The photo area starts hidden and appears only when the spinner selects Shop Closed.
        lis.setVisibility(View.GONE);
        // This must run before the check below, because it fills statusException.
        getStatusException(ED.getoutletCode());
        if (statusException.equals("2") || statusException.equals("1")) {
            sp.setVisibility(View.GONE);
            ed.setVisibility(View.GONE);
            btn.setVisibility(View.GONE);
            lis.setVisibility(View.GONE);
        } else {
            sp.setVisibility(View.VISIBLE);
            ed.setVisibility(View.VISIBLE);
            btn.setVisibility(View.VISIBLE);
        }

        // Any saved order value hides the form even when the status allowed it. For example, two
        // entries worth 120 and 30 sum to 150, which is above zero.
        if (getvaluesOfPrice() > 0.0) {
            sp.setVisibility(View.GONE);
            ed.setVisibility(View.GONE);
            btn.setVisibility(View.GONE);
        }


        routetList = new ArrayList<ItemsDamage>();
        resolver = getActivity().getContentResolver();
        // Column order matters: index 0 is the reason name and index 1 is its id, as the loop
        // reads them.
        String[] columns = new String[]{"exception_name", "column_id"};
        Cursor cursor = resolver.query(DataContract.tblddexecption.CONTENT_URI, columns, null, null, null);

        // An empty table leaves routetList empty, so the spinner has nothing to select.
        if (cursor.moveToFirst()) {
            do {
                String column_id = cursor.getString(1);
                String dealer_code = cursor.getString(0);
                Log.e("skuBRand", "onCreate: " + dealer_code + column_id);
                routetList.add(new ItemsDamage(column_id, dealer_code));
            } while (cursor.moveToNext());
        }


        CustomSpinnerAdapter dataAdapter = new CustomSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_item, routetList);

        sp.setAdapter(dataAdapter);
        try {
            sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    try {
                        // The adapter's row view carries its ItemsDamage as the tag of sptextView,
                        // so the item is taken from the view, not from position.
                        selectedDealer = (ItemsDamage) view.findViewById(R.id.sptextView).getTag();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("DamaageNames", "onItemSelected:-" + selectedDealer.getDamageName()+"-");
                    // This is the reason name that requires a photo. The comparison is exact and
                    // case-sensitive.
                    p = "Shop Closed";
                    exception_id = selectedDealer.getColumn_id();
                    if (selectedDealer.getDamageName().equals(p)) {

                        lis.setVisibility(View.VISIBLE);
                    } else {

                        lis.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        Button add = view.findViewById(R.id.addBtn);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A photo is required only for Shop Closed; any other reason submits without one.
                if (companyImagePath.isEmpty() && selectedDealer.getDamageName().equals(p)) {
                    Toast.makeText(getContext(), "Please Capture an image", Toast.LENGTH_SHORT).show();
                } else {
                    // Steps run in this order: UpdateNoOrderReasons, then the comment and
                    // exception id go into ExceptionSesssion, then insertException adds a record
                    // under a fresh id from Maths.getUniqueNumber.
                    salesmodel.UpdateNoOrderReasons(getActivity());
                    exp.setCOMMENTS(ed.getText().toString());
                    String d = exception_id.toString();
                    exp.setEXP_ID(d);
                    String expId = Maths.getUniqueNumber();
                    sales.insertException(expId);
                    Intent intent = new Intent(getActivity(), TodaysRouteList.class);
                    startActivity(intent);
                    // An upload sync is requested after the record is stored. finish() then closes
                    // the host activity, so Back does not return to this form.
                    SyncUtils.TriggerRefresh("up");
                    getActivity().finish();
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bmp = null;
        if (requestCode == 34 && resultCode == Activity.RESULT_OK) {
            // The camera activity returns the saved file path in the imageName extra. It is
            // written to the session at once, so it outlives this fragment.
            companyImagePath = data.getExtras().getString("imageName");
            exp.setIMAGE(companyImagePath);
            if (companyImagePath.length() > 0) {

                companyImagePath.substring(companyImagePath.lastIndexOf("/") + 1, companyImagePath.length());
                bmp = BitmapFactory.decodeFile(companyImagePath);
                Log.e("sss", "onActivityResult: " + companyImagePath + bmp);
                camerashows.setImageBitmap(bmp);
            }
        }
    }

    /**
     * Sums the numeric fourth field of every saved preference value. Each value is a
     * dash-separated string whose fourth part may contain thousands commas; for example,
     * a-b-c-1,250.50 contributes 1250.50 once the commas are removed. With no entries the result
     * is 0.0.
     */
    public double getvaluesOfPrice()
    {
        double prievalue=0.0;

        mPrefDataList = PrefUtil.getAllValues(getActivity());
        for (int i = 0; i < mPrefDataList.size(); i++) {
            PrefData prefData = mPrefDataList.get(i);
            String s = prefData.getValue().toString();
            String split[] = s.split("-");
            String actualvalue = split[3].replace(",", "");
            prievalue = prievalue + Double.parseDouble(actualvalue);
            Log.e("prievalue", "getvaluesOfPrice: "+actualvalue+"--"+prefData.key);
        }
        return prievalue;
    }

    /**
     * Reads number_of_ordered for the outlet with this code. If several rows match, the last one
     * read wins; if none match, statusException keeps its previous value.
     */
    private void getStatusException(String code) {
        ContentResolver resolver = getActivity().getContentResolver();
        String[] columns = new String[]{"number_of_ordered"};
        String where_clause = "outlet_code=?";
        Cursor cursor = resolver.query(DataContract.tbldTodaysRoute.CONTENT_URI, columns, where_clause, new String[]{String.valueOf(code)}, null);
        if (cursor.moveToFirst()) {
            do {
                statusException = cursor.getString(0);

                Log.e("Details", "Details: " + statusException);

            } while (cursor.moveToNext());
        }
    }
}
