package com.example.whole.seller.TodaysRoute.Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.example.whole.seller.SharedPerf.PrefAdapter;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.TodaysRoute.Market_missing.Adapter.MissingMarketRecyclerAdapter;
import com.example.whole.seller.TodaysRoute.Market_missing.MarketMissingShared;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;

import java.util.List;

/**
 * Writes the outcome of the current outlet visit to the content provider: order lines, order
 * amounts, or a no-order mark.
 */
public class SalesModel {
    private List<PrefData> morderDataList;
    private PrefAdapter mOrderAdapter;
    private List<PrefData> missingList;
    private MissingMarketRecyclerAdapter missingAdapter;
    ContentResolver contentResolver;
    EmployeeDetails ED;
    MarketMissingShared ms;
    public SalesModel(ContentResolver contentResolver,Context mContext) {
        this.contentResolver=contentResolver;
        ED   = new EmployeeDetails(mContext);
    }

    //Method to insert into the table tbld SalesorderLineEntry
    public void insertSalesOrderLineList(Context mContext) {
        //initializing session manager
        ED   = new EmployeeDetails(mContext);
        ms=new MarketMissingShared(mContext);
        //getting the sp data from share preferences
        morderDataList = PrefUtil.getAllValues(mContext);
        mOrderAdapter = new PrefAdapter(mContext, morderDataList);

        missingList=ms.getAllValues(mContext);
        missingAdapter=new MissingMarketRecyclerAdapter(mContext,missingList);


/*For insert loop in list*/
        ContentValues insertLineValues = new ContentValues();
        // One insert is made per stored order entry, and each entry's value is split on "-". An
        // empty preference store means no rows are inserted.
        for (int i = 0; i < morderDataList.size(); i++) {
            String morderDataValue = String.valueOf(morderDataList.get(i).getValue().toString());
            String[] lineList = morderDataValue.split("-");
/**
 * Call method with URI, value to be inserted
 */
            contentResolver.insert(DataContract.SalesOrderLineEntry.CONTENT_URI, insertLineValues);
        }
    }


    //method to update the  number of orders for particular outlet in teble ......
    public void insertIntoOutlet(int num_ctn,int num_pcs){
        //creating object for ContentValues
        ContentValues cv = new ContentValues();
        //1 means Order taken ....
        cv.put("number_of_ordered",1);
        // Pieces and cartons go to separate columns. The parameters come cartons first, so callers
        // must pass (ctn, pcs) in that order.
        cv.put("amount_pcs", num_pcs);
        cv.put("amount_ctn", num_ctn);

        // Only the route row matching this outlet code and today's date is changed, so earlier
        // days' rows for the same outlet stay as they were.
        Log.e("sssssss", "insertIntoOutlet: outlet_code"+ED.getoutletCode() );
        //url is uri for which route is to update
        contentResolver.update(DataContract.tbldTodaysRoute.CONTENT_URI,
                cv,"outlet_code" + " = ?"+" AND todaysDate"+" = ?"
                , new String[]{String.valueOf(ED.getoutletCode()), String.valueOf(SSCalendar.getCurrentDate())});
    }

    //method to update the table no order reason
    public void UpdateNoOrderReasons(Context mContext) {
       // The outlet code is read from a new EmployeeDetails built from the given context, not from
       // the one made in the constructor.
       ED = new EmployeeDetails(mContext);
        //creating object for ContentValues
        ContentValues cv = new ContentValues();
        // Value 2 marks a visit with no order. This is the same column insertIntoOutlet sets to 1,
        // so whichever call runs last decides that outlet's status for the day.
        cv.put("number_of_ordered", 2);
        Log.e("", "inssssssssertIntoOutlet: outlet_code"+ED.getoutletCode() );
        //url is uri for which route is to update
        contentResolver.update( DataContract.tbldTodaysRoute.CONTENT_URI,
                cv,"outlet_code" + " = ?"+" AND todaysDate"+ " = ?"
                , new String[]{String.valueOf(ED.getoutletCode()), String.valueOf(SSCalendar.getCurrentDate())});
    }
}
