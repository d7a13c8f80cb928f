/*
 * Summarises the order taken at the current outlet and commits it when Save is pressed.
 * onCreateView loads the order entries from PrefUtil and the missing-market entries from
 * MarketMissingShared. Each entry holds a hyphen-separated string, and the get-methods sum
 * selected fields of it into the case, piece and amount totals that fill the text views. Save is
 * allowed only when some cases or pieces were ordered and the outlet's visicular flag is not "1".
 * It then writes the totals to today's route row and inserts the visicular, sales and damage
 * orders under one shared id. Finally it returns to TodaysRouteList, starts an upload sync and
 * finishes the activity.
 */
package com.example.whole.seller.TodaysRoute.Tab_Fragments;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.example.whole.seller.DB_Models.DamageOrderModel;
import com.example.whole.seller.DB_Models.SalesOrderModel;
import com.example.whole.seller.DB_Models.VisicularOrderModel;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefAdapter;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncUtils;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.TodaysRoute.Market_missing.Adapter.MissingMarketRecyclerAdapter;
import com.example.whole.seller.TodaysRoute.Market_missing.MarketMissingShared;
import com.example.whole.seller.TodaysRoute.Models.SalesModel;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.example.whole.seller.TodaysRoute.TodaysRouteList;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class Summery extends Fragment {

    private MissingMarketRecyclerAdapter missingAdapter;
    Context mContext;
    private PrefAdapter mPrefAdapter;
    private PrefData prefData;
    /**
     * Kept as fields so the Save listener uses the totals computed when the view was created, not
     * values recomputed at click time.
     */
    int Case, Pcs;
    EmployeeDetails ED;
    MarketMissingShared ms;
    VisicularOrderModel vsModel;
    SalesOrderModel sales;
    DamageOrderModel damage;
    /**
     * Both lists are loaded in onCreateView, and every get-method iterates one of them, so they
     * must be set before those methods run.
     */
    private List<PrefData> mPrefDataList;
    private List<PrefData> missingList;
    SalesModel salesmodel;
    public Summery() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_summery, container, false);
        // These models are used only by the Save handler; each one gets the activity's content
        // resolver.
        vsModel=new VisicularOrderModel(getActivity().getContentResolver(),getActivity());
        ED = new EmployeeDetails(getActivity());
        sales =new SalesOrderModel(getActivity().getContentResolver(),getActivity());
        damage =new DamageOrderModel(getActivity().getContentResolver(),getActivity());
        TextView store = (TextView) rootView.findViewById(R.id.storeID);
        TextView sku = (TextView) rootView.findViewById(R.id.skuID);
        TextView cse = (TextView) rootView.findViewById(R.id.CaseID);
        TextView pcs = (TextView) rootView.findViewById(R.id.PcsID);
        TextView amount = (TextView) rootView.findViewById(R.id.amountID);
        TextView due = (TextView) rootView.findViewById(R.id.dueID);
        TextView skus = (TextView) rootView.findViewById(R.id.skusID);
        TextView skuCSE = (TextView) rootView.findViewById(R.id.skuCSEID);
        TextView skuPCS = (TextView) rootView.findViewById(R.id.skuPCSID);
        salesmodel=new SalesModel(getActivity().getContentResolver(),getActivity());
        ms=new MarketMissingShared(getActivity());
        // Must run before getvaluesOfPrice, getvaluesCase and getvaluesPCs, because those methods
        // read this list.
        mPrefDataList = PrefUtil.getAllValues(getActivity());
        mPrefAdapter = new PrefAdapter(getActivity(), mPrefDataList);
        missingList = ms.getAllValues(getActivity());
        missingAdapter = new MissingMarketRecyclerAdapter(getActivity(), missingList);
        prefData = new PrefData();
        mContext=getContext();

        // The totals are computed once per view creation; entries that change while the fragment
        // is showing are not reflected until the view is recreated.
        double total_pakages=getvaluesOfPrice();
         Case=getvaluesCase();
         Pcs=getvaluesPCs();
        int MissingCase=getMissingvaluesCase();
        int MissingPcs=getMissingvaluesPCs();


        // Counts order entries whose first hyphen-separated field is non-empty; a value starting
        // with a hyphen, such as "-2-0-…", splits with an empty first field and is not counted.
        int count=0;
        for(int i=0;i<mPrefDataList.size();i++){
            PrefData mPrefData = mPrefDataList.get(i);
            String[] separated = mPrefData.getValue().split("-");
            if (!separated[0].isEmpty()){
                ++count;
            }
        }
        int Missingcount=0;
        // Unlike the order count, every missing-market entry is counted, whatever its fields hold.
        Missingcount=missingList.size();




        // The net total and an end timestamp are stored in EmployeeDetails each time the view is
        // built, even if Save is never pressed.
        ED.setTOTAL(String.valueOf(total_pakages));
        ED.setEND_TIME(SSCalendar.getCurrentTimeStamp());

        store.setText(ED.getoutletName());
        due.setText(ED.getoutletDue());
        amount.setText(String.valueOf(total_pakages));
        sku.setText(String.valueOf(count));
        skus.setText(String.valueOf(Missingcount));
        cse.setText(String.valueOf(Case));
        pcs.setText(String.valueOf(Pcs));
        skuCSE.setText(String.valueOf(MissingCase));
        skuPCS.setText(String.valueOf(MissingPcs));


        Button save = (Button) rootView.findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With empty or all-zero entry lists both sums are 0, so the order is rejected
                // before the visicular check is reached.
                if (Case == 0 && Pcs == 0){
                    Toast.makeText(getActivity(), "Take A Order First", Toast.LENGTH_LONG).show();
                }
                else if( ED.getOUTLET_VISICULAR().equals("1")) {
                    Toast.makeText(getActivity(),"Please Pick a visicular photo first", Toast.LENGTH_LONG).show();
                }
                else {

                    // Today's route row is updated before the order inserts, and all the writes
                    // finish before navigation and the sync trigger.
                    UpdateCASE(Case, Pcs);
                    // A single id is generated so the visicular, sales and damage order inserts
                    // all share it.
                    String uniqueId= Maths.getUniqueNumber();
                    vsModel.insertSalesOrder(uniqueId);
                    sales.insertSalesOrder(uniqueId,"0");
                    // These sums are recomputed from the same, unchanged list, so they equal Case
                    // and Pcs as computed in onCreateView.
                    salesmodel.insertIntoOutlet(getvaluesCase(),getvaluesPCs());
                    damage.insertSalesOrder(uniqueId);
                    Intent intent=new Intent(getActivity(),TodaysRouteList.class);
                    // If TodaysRouteList is already on the back stack, the activities above it are
                    // closed instead of a new copy being stacked on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    SyncUtils.TriggerRefresh("up");
                    getActivity().finish();

                }
            }
        });

        return rootView;
    }

    /**
     * Writes the case and piece totals into today's route row for the current outlet, matched on
     * the outlet code from EmployeeDetails and on today's date, both quoted in the selection.
     */
    private void UpdateCASE(int case_, int pcs) {
        ContentResolver contentResolver = getActivity().getContentResolver();
        Log.e("server_columnId", case_+"--"+pcs);
        ContentValues TsUpdateContentValues = new ContentValues();
        TsUpdateContentValues.put("amount_pcs", pcs);
        TsUpdateContentValues.put("amount_ctn", case_);
        contentResolver.update(DataContract.tbldTodaysRoute.CONTENT_URI, TsUpdateContentValues,
                "outlet_code" +
                        "='" + ED.getoutletCode() + "'" + " And todaysDate= " + "'" + SSCalendar.getCurrentDate()+"'"
                , null);

    }

    /**
     * Returns the sum of field 3 (amount) minus the sum of field 8 (discount) over all order
     * entries, after stripping thousands separators. For example, "a-1-2-1,250.00-…-50" adds
     * 1250.0 and subtracts 50.0, giving 1200.0. An entry with fewer than nine fields throws, and a
     * field holding its own hyphen shifts every later index.
     */
    public double getvaluesOfPrice() {
        double total =0.00;
        double discount=0.00;
        for (int i = 0; i < mPrefDataList.size(); i++) {
            PrefData mPrefData = mPrefDataList.get(i);
            String[] separated =mPrefData.getValue().split("-");
            String totalAmount=separated[3].replace(",", "");
            String discou=separated[8].replace(",", "");
            double onevalue = Double.parseDouble(totalAmount);
            double discouone = Double.parseDouble(discou);
            total += onevalue;
            discount+=discouone;
            Log.e("prievalue", "getvaluesOfPrice: " +  totalAmount+"--" + mPrefData.key);
        }
        return total-discount;
    }

    /**
     * Sums field 1, the case count, over all order entries after removing commas; a value that is
     * not an integer makes Integer.parseInt throw.
     */
    public int getvaluesCase() {
        int total =0;
        for (int i = 0; i < mPrefDataList.size(); i++) {
            PrefData mPrefData = mPrefDataList.get(i);
            String[] separated =mPrefData.getValue().split("-");
            String case_=separated[1].replace(",", "");
            int Case=Integer.parseInt(case_);
            total+=Case;
            Log.e("prievalue", "getvaluesOfPrice: " +  case_+"--" + mPrefData.key);
        }
        return total;
    }

    /**
     * Sums field 2, the piece count, over all order entries in the same way as the case sum.
     */
    public int getvaluesPCs() {
        int total =0;
        for (int i = 0; i < mPrefDataList.size(); i++) {
            PrefData mPrefData = mPrefDataList.get(i);
            String[] separated =mPrefData.getValue().split("-");
            String pcs=separated[2].replace(",", "");
            int Pcs=Integer.parseInt(pcs);
            total+=Pcs;
            Log.e("prievalue", "getvaluesOfPrice: " +  pcs+"--" + mPrefData.key);
        }
        return total;
    }
    /**
     * Sums field 1 of each missing-market entry; these entries use the same hyphen-separated
     * layout as the order entries.
     */
    public int getMissingvaluesCase() {
        int total =0;
        for (int i = 0; i < missingList.size(); i++) {
            PrefData mPrefData = missingList.get(i);
            String[] separated =mPrefData.getValue().split("-");
            String Qty=separated[1].replace(",", "");
            int Case=Integer.parseInt(Qty);
            total+=Case;
            Log.e("prievalue", "getvaluesOfPrice: " +  Qty+"--" + mPrefData.key);
        }
        return total;
    }
    /**
     * Sums field 2 of each missing-market entry, giving the piece count shown next to the missing
     * case total.
     */
    public int getMissingvaluesPCs() {
        int total =0;
        for (int i = 0; i < missingList.size(); i++) {
            PrefData mPrefData = missingList.get(i);
            String[] separated =mPrefData.getValue().split("-");
            String Qty=separated[2].replace(",", "");
            int Case=Integer.parseInt(Qty);
            total+=Case;
            Log.e("prievalue", "getvaluesOfPrice: " +  Qty+"--" + mPrefData.key);
        }
        return total;
    }





}
