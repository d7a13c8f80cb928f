/*
 * Saves one visicular record per call into the visicular image table, combining route, market and
 * outlet codes from employee details, the employee and db ids from the session, and the purity,
 * charging, cooler and image values held by VisicularShared. The row starts with is_synced 0 and
 * carries today's date in a single date column rather than the order date fields.
 */
package com.example.whole.seller.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.example.whole.seller.TodaysRoute.VisicularImage.VisicularShared;

public class VisicularOrderModel {
    SalesOrderLineModel salesOrderLineModel;
    EmployeeDetails employeeDetails;
    ContentResolver contentResolver;
    VisicularShared visicularShared;
    UserSessionManager session;

    public VisicularOrderModel(ContentResolver contentResolver, Context context) {
        this.contentResolver = contentResolver;
        salesOrderLineModel = new SalesOrderLineModel(contentResolver, context);
        employeeDetails = new EmployeeDetails(context);
        visicularShared = new VisicularShared(context);
        session = new UserSessionManager(context);
    }

    public void insertSalesOrder(String column_id) {
        ContentValues values = new ContentValues();
        // so_id is the outlet code followed by the current timestamp, and outlet_id here takes the
        // outlet code rather than the outlet id used by the regular order model.
        values.put("so_id", employeeDetails.getoutletCode() + SSCalendar.getCurrentTimeStamp());
        values.put("route_id", employeeDetails.getRoute_id());
        values.put("column_id", column_id);
        values.put("date", SSCalendar.getCurrentDate());
        values.put("market_id", employeeDetails.getMKT_ID());
        values.put("outlet_id", employeeDetails.getoutletCode());
        values.put("sr_id", session.getEmpId());
        values.put("db_id", session.get_DB_ID());
        values.put("purity", visicularShared.getPurity());
        values.put("charging", visicularShared.getCharging());
        values.put("Cooler", visicularShared.getCoolers());
        values.put("image", visicularShared.getImage());
        values.put("is_synced", 0);

        contentResolver.insert(DataContract.tbld_visicular_image.CONTENT_URI, values);
        Log.e("Ssssss", "insertSalesOrder: Sales ORder dump" + employeeDetails.getRoute_id());
    }


}
