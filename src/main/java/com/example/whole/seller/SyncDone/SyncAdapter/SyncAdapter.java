/*
 * Runs one synchronization pass between a remote API and the local content provider each time the
 * sync framework calls onPerformSync. The steps always run in the same order: read an update file
 * name; pull wholesale orders and notify about new ones; push pending sales orders, slab data,
 * delivered orders and images; pull the orders again to refresh their status; run the upload list
 * from sync_data_up.xml; replace user details; then run the download lists from sync_data_down.xml
 * and sync_master_data.xml. Every pull sends the same session-based parameters and inserts a
 * downloaded row only when its key is not already stored locally. Every push marks local data
 * synced only when the server reply yields ids or a file name. The "service" extra only filters
 * the XML-driven steps, and the fixed steps run on every call.
 */
package com.example.whole.seller.SyncDone.SyncAdapter;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import android.util.Log;

import com.example.whole.seller.DB_Models.WholeSalesOrderModel;
import com.example.whole.seller.MdoDelivery.Model.MdoDeliveryModelsDB;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.DataObject.DataSync;
import com.example.whole.seller.SyncDone.SyncAdapter.DataObject.ParserObject;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncModel.DataSyncModel;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncModel.ImageSyncModel;
import com.example.whole.seller.SyncDone.SyncAdapter.net.JsonParser;
import com.example.whole.seller.SyncDone.SyncAdapter.net.NetworkStream;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.WholeSaleDelivery.Model.WholesaleDeliveryModelsDB;
import com.example.whole.seller.WholeSalerOrder.WholesaleActivity;
import com.example.whole.seller.utils.MyAsset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SyncAdapter extends AbstractThreadedSyncAdapter {
    public static final String TAG = "SyncAdapter";

    private final Context context;
    private final ContentResolver resolver;
    private final UserSessionManager session;
    private DBHandler mOpenHelper;
    /**
     * Stays null if the package lookup in the constructor throws NameNotFoundException, because
     * that exception is only printed.
     */
    private PackageInfo pInfo = null;


    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        this.context = context;
        this.resolver = context.getContentResolver();
        this.session = new UserSessionManager(getContext());
        mOpenHelper = new DBHandler(context);
        try  {
            this.pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

        }catch (PackageManager.NameNotFoundException ex){
            ex.printStackTrace();
        }
    }

    /**
     * Expects extras to carry a "service" string. SyncUtils sets "all", or the value given to
     * TriggerRefresh(String), such as "login" from CreateSyncAccount. The value is dereferenced in
     * the XML-driven loops, so it must be present whenever any entry is listed. The framework runs
     * this method on its own background thread, and each request below completes before the next
     * starts.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        Log.i(TAG, "Beginning network synchronization");
        String service_name= extras.getString("service");
        Log.e(TAG, "service_name: "+service_name );

        String APPLICATION_URL = getContext().getString(R.string.APPLICATION_URL);
        // These parameters are read once from the session and reused by every pull in this pass.
        // "Y-m-d" carries today's date from SSCalendar.
        List<NameValuePair> API_PARAMS = new ArrayList<>();
        API_PARAMS.add(new BasicNameValuePair("emp_id", String.valueOf(session.getEmpId())));
        API_PARAMS.add(new BasicNameValuePair("db_id", session.get_DB_ID()));
        API_PARAMS.add(new BasicNameValuePair("user_type_id", String.valueOf(session.getRoleCode())));
        API_PARAMS.add(new BasicNameValuePair("Y-m-d", SSCalendar. getCurrentDate()));
        API_PARAMS.add(new BasicNameValuePair("is_rural", session.getIsRural()));

        Log.e(TAG, "API_PARAMS: " + API_PARAMS );
        String DATA_DOWN_URL= "https://apps.orderhub.example/TEST_TBL/mobile_api/api/Upgrade/updateHappyPartner";
        Log.e(TAG, "DATA_DOWN_URL: " + DATA_DOWN_URL );

        // Method code 2 is used by every fixed request in this pass. Only the XML-driven uploads
        // choose their own code.
        String DATA_REQ_RES= new NetworkStream().getStream(DATA_DOWN_URL, 2, API_PARAMS);
        Log.d(TAG, "REQUESTED_DATA: " + DATA_REQ_RES );

        // The parsed name drives the session's version file. Null leaves the stored value
        // untouched, the text "null" (in any case) clears it to "", and any other text is stored
        // as is.
        String fileName=JsonParser.ifValidJSONGetfileName(DATA_REQ_RES);
        Log.d(TAG, "fileName: " + fileName );
        if (fileName!=null) {
            if (!fileName.equalsIgnoreCase("null")){
                session.setVersionFile(fileName);
                Log.d(TAG, "apk version: not equal");

            }else {
                session.setVersionFile("");
            }
        }

        Log.e(TAG, "API_PARAMS: " + API_PARAMS );
        String DATA_DOWN_URL_NEW= "https://apps.orderhub.example/TEST_TBL/wholsaleOrderMdo.php";
        Log.e(TAG, "DATA_DOWN_URL: " + DATA_DOWN_URL_NEW );

        // Characters from U+FEFF to U+FFFF, such as a byte-order mark at the start of the body,
        // are removed before the text is parsed as JSON.
        String DATA_REQ_RES_NEW= new NetworkStream().getStream(DATA_DOWN_URL_NEW, 2, API_PARAMS).replaceAll("[\uFEFF-\uFFFF]", "");
        Log.d(TAG, "REQUESTED_DATA: " + DATA_REQ_RES_NEW );
        ArrayList<String> TABLE_NAME_NEW=JsonParser.ifValidJSONGetTable(DATA_REQ_RES_NEW.replaceAll("[\uFEFF-\uFFFF]", ""));
        // A null table list skips this whole pull.
        if (TABLE_NAME_NEW!=null) {
            for (String tables : TABLE_NAME_NEW) {
                Log.e(TAG, "TABLE_NAME: " + tables);
                // Each table name from the reply is mapped to its provider URI. The stored
                // column_id values returned by getUniqueColumn serve only as a lookup set for
                // containsKey.
                Uri REQUESTED_URI = DataContract.getURI(tables);
                DataSyncModel dataSyncModel = new DataSyncModel(resolver);
                HashMap<String, String> uniqueColumn_id = dataSyncModel.getUniqueColumn(REQUESTED_URI, "column_id", null);
                // Reply rows for this table, keyed the same way as uniqueColumn_id, so each key
                // can be checked against local rows before inserting.
                HashMap<String, ContentValues> data = JsonParser.getColIdAndValues(DATA_REQ_RES_NEW, tables);
                for (String key : data.keySet()) {
                    // Only unseen keys raise a notification and are inserted, while a key already
                    // stored is only logged. Changes to existing orders are handled by the second
                    // pull further down, not here.
                    if (!uniqueColumn_id.containsKey(key)) {
                        ContentValues row=data.get(key);
                        // Tapping the notification starts WholesaleActivity in a fresh task.
                        // NEW_TASK together with CLEAR_TASK removes any activities already in that
                        // task.
                        Intent toLaunch =new Intent(context, WholesaleActivity.class);
                        toLaunch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        PendingIntent pendingIntent =
                                PendingIntent.getActivity(context, 0, toLaunch, 0);

                        // The channel is created again for each new row, but creating a channel
                        // with an existing id does not add another one.
                        NotificationManagerCompat.from(context).createNotificationChannel(new NotificationChannelCompat.Builder(
                                "CHANNEL_ID", NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("Wholesaler Order").build());
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "CHANNEL_ID")
                                .setSmallIcon(R.drawable.ordered_icon)
                                .setContentTitle("Wholesaler Order Notification")
                                .setContentText(row.get("outlet_name").toString())
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true);
                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                        // Notification id 1 is fixed. When several new orders arrive in one pass,
                        // each notify replaces the previous one, so only the last outlet stays
                        // shown.
                        notificationManager.notify(1, builder.build());

                        Uri uri = resolver.insert(REQUESTED_URI, row);
                        Log.d(TAG, "INSERTED_ROW" + uri.getPath());
                    } else {
                        Log.d(TAG, tables + "/"+ key +":Already Exist");

                    }
                }
            }
        }

        // Push of pending wholesale sales orders. getSalesOrder returns one parameter list per
        // request, and each list is posted to the insert endpoint in turn.
        WholeSalesOrderModel wholeSalesOrderModel = new WholeSalesOrderModel(resolver,context);

        String DATA_UP_URL= "https://apps.orderhub.example/TEST_TBL/mobile_api/api/WholeSaleOrder/insertWholSaleOrder";
        Log.e(TAG, "DATA_UP_URL: " + DATA_UP_URL );

        for (ArrayList<NameValuePair> nameValuePairs : wholeSalesOrderModel.getSalesOrder()) {
            Log.e(TAG, "Data: " + nameValuePairs.toString());
            String data_put = new NetworkStream().getStream(DATA_UP_URL, 2, nameValuePairs);
            Log.e(TAG, "data_put: " + data_put);
            // When the reply yields no column ids (null), updateSynced is skipped and this code
            // leaves the local rows unchanged. Otherwise the returned ids are handed to the model.
            String column_ids=JsonParser.ifValidJSONGetColumnIds(data_put);

            Log.e(TAG, "onPerformSync: " + column_ids);
            if(column_ids!=null) {
                wholeSalesOrderModel.updateSynced(column_ids);
            }
        }

        WholesaleDeliveryModelsDB wholesaleDeliveryModelsDB = new WholesaleDeliveryModelsDB(resolver,context);

        String DATA_UP_URL_SLA= "https://apps.orderhub.example/TEST_TBL/mobile_api/api/Sku/setSlabIdForWholSale";
        Log.e(TAG, "DATA_UP_URL: " + DATA_UP_URL_SLA );

        // Same push pattern for slab data, with confirmation going through updateSlapSynced.
        for (ArrayList<NameValuePair> nameValuePairs : wholesaleDeliveryModelsDB.getSlabData()) {
            String data_put = new NetworkStream().getStream(DATA_UP_URL_SLA, 2, nameValuePairs);
            Log.e(TAG, "data_put: " + data_put);
            String column_ids=JsonParser.ifValidJSONGetColumnIds(data_put);

            Log.e(TAG, "onPerformSync: " + column_ids);
            if(column_ids!=null) {
                wholesaleDeliveryModelsDB.updateSlapSynced(column_ids);
            }
        }

        MdoDeliveryModelsDB mdoDeliveryModelsDB = new MdoDeliveryModelsDB(resolver);

        String DATA_UP_URL_MDO= "https://apps.orderhub.example/TEST_TBL/mobile_api/api/Delivery_Information/wholsaleOrderDelivered";
        Log.e(TAG, "DATA_UP_URL: " + DATA_UP_URL_MDO );

        // Same push pattern for delivered orders.
        for (ArrayList<NameValuePair> nameValuePairs : mdoDeliveryModelsDB.getDeliveredOrder()) {
            String data_put = new NetworkStream().getStream(DATA_UP_URL_MDO, 2, nameValuePairs);
            Log.e(TAG, "data_put: " + data_put);
            String column_ids=JsonParser.ifValidJSONGetColumnIds(data_put);

            Log.e(TAG, "onPerformSync: " + column_ids);
            if(column_ids!=null) {
                mdoDeliveryModelsDB.updateSynced(column_ids);
            }
        }

        ImageSyncModel imageSyncModel = new ImageSyncModel(resolver);

        // Only the map's values are used: each entry gives one image path to upload.
        HashMap<String, ParserObject.ImageSync> imagePaths = imageSyncModel.getImages();

        String DATA_UP_URL_IMG= "https://apps.orderhub.example/TEST_TBL/mobile_api/api/Image_up/upImage";
        Log.e(TAG, "DATA_UP_URL: " + DATA_UP_URL_IMG );

        for ( ParserObject.ImageSync value : imagePaths.values()){
            String data_put = new NetworkStream().uploadImage(DATA_UP_URL_IMG, value.getImagePath()).replaceAll("[\uFEFF-\uFFFF]","");
            Log.e(TAG, "data_put: " + data_put);
            // The reply must yield the image file name. That name, not the local path, is what
            // updateSynced receives, and a null name leaves the image record untouched.
            String filename=JsonParser.ifValidJSONGetImageName(data_put);
            Log.e(TAG, "onPerformSync: " + filename);
            if (filename!=null){
                imageSyncModel.updateSynced(filename);
            }

        }

        Log.e(TAG, "API_PARAMS: " + API_PARAMS );
        // Second pull from the same order endpoint as the first, now made after the pushes. Stored
        // keys get their status compared and updated instead of being skipped, and new keys are
        // inserted without a notification.
        String DATA_DOWN_URL_NEW_d= "https://apps.orderhub.example/TEST_TBL/wholsaleOrderMdo.php";
        Log.e(TAG, "DATA_DOWN_URL: " + DATA_DOWN_URL_NEW_d );

        String DATA_REQ_RES_NEW_d= new NetworkStream().getStream(DATA_DOWN_URL_NEW_d, 2, API_PARAMS).replaceAll("[\uFEFF-\uFFFF]", "");

        Log.d(TAG, "REQUESTED_DATA: " + DATA_REQ_RES_NEW_d );

        ArrayList<String> TABLE_NAME_NEW_D=JsonParser.ifValidJSONGetTable(DATA_REQ_RES_NEW_d.replaceAll("[\uFEFF-\uFFFF]", ""));
        if (TABLE_NAME_NEW_D!=null) {
            for (String tables : TABLE_NAME_NEW_D) {
                Log.e(TAG, "TABLE_NAME: " + tables);
                Uri REQUESTED_URI = DataContract.getURI(tables);
                DataSyncModel dataSyncModel = new DataSyncModel(resolver);
                HashMap<String, String> uniqueColumn_id = dataSyncModel.getUniqueColumn(REQUESTED_URI, "column_id", null);
                // Map from column_id to one combined string per stored row. It lets the loop
                // compare status and status_id without another query.
                HashMap<String, String> uniqueColumn_status = dataSyncModel.getUserData(REQUESTED_URI, "column_id", "status", "status_id", null);
                HashMap<String, ContentValues> data = JsonParser.getColIdAndValues(DATA_REQ_RES_NEW_d, tables);
                for (String key : data.keySet()) {
                    if (!uniqueColumn_id.containsKey(key)) {
                        ContentValues row=data.get(key);
                        Uri uri = resolver.insert(REQUESTED_URI, row);
                        Log.d(TAG, "INSERTED_ROW" + uri.getPath());
                    } else {
                        // Stored value is "column_id_#_status_#_status_id"
                        String[] arr=uniqueColumn_status.get(key).split("_#_");
                        // Example: stored "45_#_Pending_#_2" splits into ["45","Pending","2"]. A
                        // reply with status "Pending" and status_id "2" matches, so nothing is
                        // written. Both status_id values must parse as integers, so "02" and "2"
                        // count as equal. status is compared as exact text.
                        if (arr[0].equals(key) && Integer.parseInt(arr[2])==Integer.parseInt(data.get(key).getAsString("status_id")) &&(arr[1].equals(data.get(key).getAsString("status")))){
                            Log.e(tables, ":Already Exist");


                        }else if ((arr[0].equals(key) && Integer.parseInt(arr[2])!=Integer.parseInt(data.get(key).getAsString("status_id"))) || !(arr[1].equals(data.get(key).getAsString("status")))){
                            ContentValues contentValues= new ContentValues();
                            contentValues.put("status_id", data.get(key).getAsString("status_id"));
                            contentValues.put("status", data.get(key).getAsString("status"));
                            resolver.update(DataContract.tbldWholesaleOrder.CONTENT_URI, contentValues,"column_id=?", new String[]{key});
                        }else {
                            Log.d(TAG, tables + "/"+ key +":Already Exist");
                        }

                    }
                }
            }
        }



        // Upload entries come from the sync_data_up.xml asset. An entry runs when the service is
        // "up", "all" or "login", or equals the entry's own service name. "down" therefore runs
        // none of them unless a name matches.
        List<DataSync> dataSyncs = MyAsset.getDataSyncList(getContext(), "sync_data_up.xml");

        for (DataSync dataSync : dataSyncs) {

                if (service_name.equalsIgnoreCase("up") || service_name.equalsIgnoreCase("all") || service_name.equalsIgnoreCase("login") || dataSync.getServiceName().equalsIgnoreCase(service_name) ) {
                    DataSyncModel dataSyncModel = new DataSyncModel(resolver);

                    Uri REQUESTED_URI = DataContract.getURI(dataSync.getTableName());
                    // The entry's service URL is appended to the APPLICATION_URL string resource.
                    String url = APPLICATION_URL + dataSync.getServiceUrl();
                    Log.e(TAG, "DATA_UP_URL: " + url);
                    // Only rows whose configured update column holds '0' are sent. For example, an
                    // update column named flag gives the selection flag='0'.
                    for (ArrayList<NameValuePair> nameValuePairs : dataSyncModel.getUpData(REQUESTED_URI, dataSync.getUpdateColumn() + "='0'")) {
                        Log.e(TAG, "Data: " + nameValuePairs.toString());
                        // The HTTP method code defaults to 1 and is replaced only when the entry's
                        // value is an integer. "2" gives 2, and a non-numeric value keeps 1.
                        int method = 1;
                        if (Maths.isInteger(dataSync.getHttpMethod())) {
                            method = Integer.parseInt(dataSync.getHttpMethod());
                        }
                        String data_put = new NetworkStream().getStream(url, method, nameValuePairs);
                        // A single id is read from the cleaned reply. On null the row is not
                        // marked here.
                        String data_id = JsonParser.ifValidJSONGetColumnId(data_put.replaceAll("[\uFEFF-\uFFFF]", ""));
                        Log.e(TAG, "data_put: " + data_put);
                        if (data_id != null) {
                            dataSyncModel.updateSynced(REQUESTED_URI, data_id, dataSync);
                        }
                    }
                }

        }



            // User details are pulled on every pass, whatever the service value.
            String DATA_DOWN_URL_ = "https://apps.orderhub.example/TEST_TBL/mobile_api/api/Sku/getUserDetails";

            String DATA_REQ_RES_ = new NetworkStream().getStream(DATA_DOWN_URL_, 2, API_PARAMS).replaceAll("[\uFEFF-\uFFFF]", "");
            Log.e("RequestedData", "-" + DATA_REQ_RES_);
            ArrayList<String> TABLE_NAME_ = JsonParser.ifValidJSONGetTable(DATA_REQ_RES_.replaceAll("[\uFEFF-\uFFFF]", ""));
            // The user-data table is emptied before the reply is checked. An invalid reply or a
            // null table list therefore leaves it empty until a later pass fills it.
            resolver.delete(DataContract.tbldUserData.CONTENT_URI, null, null);
            if (TABLE_NAME_ != null) {
                for (String tables : TABLE_NAME_) {
                    Log.e("DataDown", tables);
                    Uri REQUESTED_URI = DataContract.getURI(tables);
                    Log.e("RequestedURI", REQUESTED_URI.toString());


                    DataSyncModel dataSyncModel = new DataSyncModel(resolver);
                    // If the reply names tbldUserData, this lookup runs after the delete above and
                    // finds no stored keys, so every one of its rows is inserted.
                    HashMap<String, String> uniqueColumn_id = dataSyncModel.getUniqueColumn(REQUESTED_URI, "column_id", "");
                    HashMap<String, ContentValues> data = JsonParser.getColIdAndValues(DATA_REQ_RES_, tables);
                    for (String key : data.keySet()) {
                        if (!uniqueColumn_id.containsKey(key)) {
                            ContentValues row = data.get(key);
                            Uri uri = resolver.insert(REQUESTED_URI, row);

                            Log.e(TAG, "onPerformSync: " + uri.getPath()+"-" );

                            Log.d(tables, uri.getPath());
                        } else {
                            Log.e(tables + key, ":Already Exist");

                        }
                    }
                }
            }


        // Download entries from sync_data_down.xml run for "down", "all" or "login", or when the
        // service equals the entry's name. "up" alone runs none of them unless a name matches.
        List<DataSync> dataSyncds = MyAsset.getDataSyncList(getContext(), "sync_data_down.xml");
        for (DataSync dataSyncd : dataSyncds) {

                if (service_name.equalsIgnoreCase("down") || service_name.equalsIgnoreCase("all") || service_name.equalsIgnoreCase("login") || service_name.equalsIgnoreCase(dataSyncd.getServiceName())) {
                    DataSyncModel dataSyncModel = new DataSyncModel(resolver);

                    // DATA_DOWN_URL and DATA_REQ_RES from the start of the pass are reused and
                    // overwritten for each entry.
                    DATA_DOWN_URL = APPLICATION_URL + dataSyncd.getServiceUrl();
                    Log.e(TAG, "API_PARAMS: " + API_PARAMS);
                    Log.e(TAG, "DATA_DOWN_URL: " + DATA_DOWN_URL);

                    DATA_REQ_RES = new NetworkStream().getStream(DATA_DOWN_URL, 2, API_PARAMS).replaceAll("[\uFEFF-\uFFFF]", "");
                    Log.d(TAG, "REQUESTED_DATA: " + DATA_REQ_RES);

                    ArrayList<String> TABLE_NAME = JsonParser.ifValidJSONGetTable(DATA_REQ_RES.replaceAll("[\uFEFF-\uFFFF]", ""));
                    if (TABLE_NAME != null) {
                        for (String tables : TABLE_NAME) {
                            Log.e(TAG, "TABLE_NAME: " + tables);
                            Uri REQUESTED_URI = DataContract.getURI(tables);
                            // Unlike the fixed pulls, the unique column and where condition come
                            // from the entry instead of being fixed to column_id.
                            HashMap<String, String> uniqueColumn_id = dataSyncModel.getUniqueColumn(REQUESTED_URI, dataSyncd.getUniqueColumn(), dataSyncd.getWhereCondition());
                            HashMap<String, ContentValues> data = JsonParser.getColIdAndValues(DATA_REQ_RES, tables);
                            for (String key : data.keySet()) {
                                if (!uniqueColumn_id.containsKey(key)) {
                                    ContentValues row = data.get(key);
                                    Uri uri = resolver.insert(REQUESTED_URI, row);
                                    Log.d(TAG, "INSERTED_ROW" + uri.getPath());
                                } else {
                                    Log.d(TAG, tables + "/" + key + ":Already Exist");

                                }
                            }
                        }
                    }
                }

        }



            // Master data entries from sync_master_data.xml use the same service filter and
            // insert-if-absent rule as the download list.
            List<DataSync> dataSyncsm = MyAsset.getDataSyncList(getContext(), "sync_master_data.xml");
            for (DataSync dataSyncm : dataSyncsm) {

                    if (service_name.equalsIgnoreCase("down") || service_name.equalsIgnoreCase("all") || service_name.equalsIgnoreCase("login") || service_name.equalsIgnoreCase(dataSyncm.getServiceName())) {
                        DataSyncModel dataSyncModel = new DataSyncModel(resolver);

                        DATA_DOWN_URL = APPLICATION_URL + dataSyncm.getServiceUrl();
                        Log.e(TAG, "API_PARAMS: " + API_PARAMS);
                        Log.e(TAG, "DATA_DOWN_URL: " + DATA_DOWN_URL);

                        // Unlike the other pulls, this reply is parsed without removing U+FEFF to
                        // U+FFFF characters.
                        DATA_REQ_RES = new NetworkStream().getStream(DATA_DOWN_URL, 2, API_PARAMS);
                        Log.d(TAG, "REQUESTED_DATA: " + DATA_REQ_RES);

                        ArrayList<String> TABLE_NAME = JsonParser.ifValidJSONGetTable(DATA_REQ_RES);
                        if (TABLE_NAME != null) {
                            for (String tables : TABLE_NAME) {
                                Log.e(TAG, "TABLE_NAME: " + tables);
                                Uri REQUESTED_URI = DataContract.getURI(tables);
                                HashMap<String, String> uniqueColumn_id = dataSyncModel.getUniqueColumn(REQUESTED_URI, dataSyncm.getUniqueColumn(), dataSyncm.getWhereCondition());
                                HashMap<String, ContentValues> data = JsonParser.getColIdAndValues(DATA_REQ_RES, tables);
                                for (String key : data.keySet()) {
                                    if (!uniqueColumn_id.containsKey(key)) {
                                        ContentValues row = data.get(key);
                                        Uri uri = resolver.insert(REQUESTED_URI, row);
                                        Log.d(TAG, "INSERTED_ROW" + uri.getPath());
                                    } else {
                                        Log.d(TAG, tables + "/" + key + ":Already Exist");

                                    }
                                }
                            }
                        }
                    }

            }




        Log.i(TAG, "Network synchronization complete");

    }
}
