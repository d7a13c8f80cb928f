/*
 * Shows the details of the outlet held in the user session and a short sales-order history for it.
 * onCreateView inflates the layout and looks up the views, then runs two content-provider reads in
 * a fixed order. Details fills the outlet's name, code, address, owner and due from the route
 * table and passes the outlet's identity to EmployeeDetails. The Summery and Visicooler fragments
 * then read or change these values through their own EmployeeDetails.
 * genreteSalesOrderHistoryTable then adds one table row for each sales-history record it reads,
 * stopping after three rows.
 */
package com.example.whole.seller.TodaysRoute.Tab_Fragments;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

/**
 * A simple {@link Fragment} subclass.
 */
public class Outlet extends Fragment {
    /**
     * Receives the outlet id, name, due, code, route, market and visicular flag from Details;
     * Summery reads name, due, code and the flag back through EmployeeDetails getters.
     */
    EmployeeDetails ED;
    /**
     * Supplies the outlet code that both provider queries filter on.
     */
    UserSessionManager session;
    String Loni;
    /**
     * Filled only by Details; each keeps its layout text when no route row matches.
     */
    TextView Name, Code, Address, OwnerName, OwnerPhone, Due;
    /**
     * Gets one inflated row per sales-history record, at most three per view creation.
     */
    TableLayout tblSalesOrderHistory;
    GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;
    private static final long INTERVAL = 1000 * 10;
    private static final long FASTEST_INTERVAL = 1000 * 5;


    public Outlet() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_outlet, container, false);
        // Both objects must exist before Details runs, because both queries read the session's
        // outlet code and Details writes into ED.
        session = new UserSessionManager(getActivity());
        ED = new EmployeeDetails(getActivity());


        Name = (TextView) rootView.findViewById(R.id.NameID);
        Code = (TextView) rootView.findViewById(R.id.Outletcode);
        Address = (TextView) rootView.findViewById(R.id.Address);
        OwnerName = (TextView) rootView.findViewById(R.id.OwnerName);
        OwnerPhone = (TextView) rootView.findViewById(R.id.OwnerPhone);
        tblSalesOrderHistory = (TableLayout) rootView.findViewById(R.id.tblSalesOrderHistory);
        Due = (TextView) rootView.findViewById(R.id.Due);
        // Both loaders write into the views found above, so they must run after every findViewById
        // lookup.
        Details();
        genreteSalesOrderHistoryTable();

        return rootView;
    }

    String lati;
    double lan, lng;

    /**
     * Reads the route row for the session's outlet and copies its columns by position, so the
     * cursor indexes below follow the order of the projection array (0 is outlet_name, 13 is
     * outlet_id).
     */
    private void Details() {
        ContentResolver contentResolver = getActivity().getContentResolver();
        String[] projection = {"outlet_name",
                "outlet_code",
                "address",
                "owner_name",
                "owner_phone_no",
                "outlet_due",
                "outlet_grb",
                "outlet_crate",
                "lat",
                "lon",
                "route_id",
                "mkt_id",
                "outlet_vesicular",
                "outlet_id"

        };
        // The outlet code is appended to the selection as written, with no quotes or selection
        // arguments, so it is compared as an SQL literal; for code 1203 the selection becomes
        // outlet_code=1203.
        Cursor cursor = contentResolver.query(DataContract.RouteEntry.CONTENT_URI, projection, "outlet_code" + "=" + session.get_outlet_code(), null, null);
        // If no row matches, the views keep their layout text and EmployeeDetails is not updated.
        if (cursor.moveToFirst()) {
            do {
                String Outlet_Name = (cursor.getString(0));
                String Outlet_code = (cursor.getString(1));
                String Outlet_Address = (cursor.getString(2));
                String Ownername = (cursor.getString(3));
                String ownerPhone = (cursor.getString(4));
                String due = (cursor.getString(5));
                String GRB = (cursor.getString(6));
                String crate = (cursor.getString(7));
                lati = (cursor.getString(8));
                Loni = (cursor.getString(9));
                String route_id = (cursor.getString(10));
                String market_id = (cursor.getString(11));
                String outletVesicular = (cursor.getString(12));
                String outlet_id = (cursor.getString(13));
                // When several rows match, each pass overwrites the same views and EmployeeDetails
                // values, so the last row read is the one left showing.
                Name.setText(Outlet_Name);
                Code.setText(Outlet_code);
                Address.setText(Outlet_Address);
                OwnerName.setText(Ownername);
                OwnerPhone.setText(ownerPhone);
                Due.setText(due);
                // The outlet_vesicular value passed here is the flag Summery checks: while it is
                // "1", saving is refused, and Visicooler sets it to "0" once a photo is returned.
                ED.outletDetails(outlet_id, Outlet_Name, due, Outlet_code, route_id, market_id, outletVesicular);
                Log.e("Details", "Detailsssss: " + outletVesicular);

            } while (cursor.moveToNext());
        }
    }

    /**
     * Adds up to three rows to the history table, one per sales-history record, with each column
     * copied by its position in the projection.
     */
    private void genreteSalesOrderHistoryTable() {

        ContentResolver contentResolver = getActivity().getContentResolver();
        String[] projection = {"so_id",
                "order_date",
                "total_pcs",
                "total_case",
                "total_ordered"

        };

        // Matches the outlet_id column against the session's outlet code; no sort order is passed,
        // so the provider's default order decides which rows come first.
        Cursor cursor = contentResolver.query(DataContract.tbldSalesHistory.CONTENT_URI,
                projection, "outlet_id" + "=" + session.get_outlet_code(), null, null);


        if (cursor.moveToFirst()) {
            int numberofRowsViewed = 0;
            do {
                final String so_id = cursor.getString(0);
                String Order_date = (cursor.getString(1));
                String pices_ = (cursor.getString(2));
                String case_ = (cursor.getString(3));
                String values_price = (cursor.getString(4));
                // The row is inflated without a parent, so the layout parameters its XML root
                // would take from one are supplied when addView is called below.
                final TableRow row = (TableRow) LayoutInflater.from(getContext()).inflate(R.layout.sales_order_history_table_row, null);
                TextView So_id = (TextView) row.findViewById(R.id.So_id);
                TextView Order_data = (TextView) row.findViewById(R.id.Order_data);
                TextView PCs_quantity = (TextView) row.findViewById(R.id.pcsQuantity);
                TextView CASE_quantity = (TextView) row.findViewById(R.id.caseQuantity);
                TextView totalvalue = (TextView) row.findViewById(R.id.totalvalue);
                So_id.setText(so_id);
                Order_data.setText(Order_date);
                PCs_quantity.setText(pices_);
                CASE_quantity.setText(case_);
                totalvalue.setText(values_price);
                tblSalesOrderHistory.addView(row, new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // only the three most recent orders are shown
                numberofRowsViewed++;
                // The counter counts rows already added: with five matching records, rows one to
                // three are added and the loop breaks before reading the fourth.
                if (numberofRowsViewed == 3) {
                    break;
                }
            }
            while (cursor.moveToNext());
        }


    }
}
