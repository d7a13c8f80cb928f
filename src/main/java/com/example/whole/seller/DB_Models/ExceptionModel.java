/*
 * Records a visit exception for the current outlet as one row in the exception table. Route,
 * outlet and timing come from the employee-details store, while the reason, image and remarks come
 * from the exception session store. Once the server acknowledges the row, updateSynced marks it
 * synced. The caller's local id goes into column_id, and updateSynced matches on that same column,
 * so both calls need the same id.
 */
package com.example.whole.seller.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.example.whole.seller.Outlet.SharedPreference.OutletCreateDetails;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.ExceptionSesssion;
import com.example.whole.seller.TodaysRoute.VisicularImage.VisicularShared;

public class ExceptionModel {
    ContentResolver contentResolver;
    EmployeeDetails ES;
    VisicularShared vs;
    UserSessionManager session;
    OutletCreateDetails details;
    SalesOrderLineModel salesOrderLineModel;



    ExceptionSesssion exp;

    /**
     * The helper stores are built here once and read only when insertException runs, so the row
     * reflects whatever was saved to them before that call.
     */
    public ExceptionModel(ContentResolver contentResolver, Context mContext) {
        this.contentResolver = contentResolver;
        ES = new EmployeeDetails(mContext);
        vs = new VisicularShared(mContext);
        session = new UserSessionManager(mContext);
        details = new OutletCreateDetails(mContext);
        exp = new ExceptionSesssion(mContext);
    }

    public void insertException(String localId) {
        ContentValues values = new ContentValues();
        values.put("column_id", localId);
        values.put("route_plan_instance_id","0");
        values.put("route_id",ES.getRoute_id());
        // If the stored employee id is not numeric, Integer.valueOf throws NumberFormatException
        // before the insert, so no row is written.
        values.put("dist_emp_id", Integer.valueOf(session.getEmpId()));
        values.put("outlet_id",ES.getOUTLET_ID());
        values.put("route_class_id", ES.getoutletCode());
        values.put("planned_visit_date", "");
        values.put("actual_visit_date", "");
        values.put("actual_visit_date", "");
        values.put("visit_status_id", "");
        values.put("visit_exception_reason_id",exp.getEXP_ID() );
        values.put("distance_flag", "");
        // the exception image is stored in the "distance" column
        values.put("distance",exp.getIMAGE() );
        values.put("remarks", exp.getCOMMENTS());
        values.put("start_time", ES.getSTART_TIME());
        values.put("end_time", ES.getEND_TIME());
        values.put("is_synced", 0);




        contentResolver.insert(DataContract.tbld_exception.CONTENT_URI, values);
        Log.e("Ssssss", "insertSalesOrder: Sales ORder dump" + exp.getCOMMENTS());
    }



    /**
     * Sets is_synced to 1 on every row whose column_id equals the given id; an id with no matching
     * row updates nothing.
     */
    public void updateSynced(String server_columnId) {
        Log.e("server_columnId",server_columnId);
        ContentValues values = new ContentValues();
        values.put("is_synced", 1);
        contentResolver.update(DataContract.tbld_exception.CONTENT_URI, values, "column_id=?", new String[]{server_columnId});

    }

}
