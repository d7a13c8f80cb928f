/*
 * Ends a seller's working day. Opening the screen asks the sync layer for an upload. The clear
 * action, when the device has a connected network, asks for another upload and shows a blocking
 * dialog. Five seconds later it empties every table named in the bundled create_table.xml, resets
 * two preference flags, wipes the cache directory and opens the login screen. The database helper,
 * handler and dialog are fields because the delayed runnable uses them after the click handler has
 * returned.
 */
package com.example.whole.seller.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.whole.seller.LoginActivity;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.LpscPreference;
import com.example.whole.seller.SharedPreference.AppPreference;
import com.example.whole.seller.SharedPreference.PrefKey;
import com.example.whole.seller.SyncDone.SyncAdapter.SyncUtils;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;

import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class DayEnd extends AppCompatActivity {

    /**
     * Application context, used for system services, the database helper, assets and preferences;
     * the dialog needs the activity itself, so it is shown with DayEnd.this.
     */
    Context mContext;
    DBHandler mOpenHelper;
    ProgressDialog dialog;
    Handler handler;
    private ImageView ivBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initVariable must run first because later steps read its fields, and initView must come
        // before initListener, which uses ivBack.
        initVariable();
        initView();
        initListener();
        initFunctionality();
    }

    private void initFunctionality() {
        // The upload is requested each time the screen is created, before the user does anything.
        SyncUtils.TriggerRefresh("up");
    }

    private void initVariable() {
        mContext = getApplicationContext();
        mOpenHelper = new DBHandler(mContext);
        // Created in onCreate on the main thread, so posted runnables run there, where dismissing
        // the dialog and starting an activity are allowed.
        handler = new Handler();
    }

    private void initView(){
        setContentView(R.layout.day_end);
        ivBack = (ImageView) findViewById(R.id.backImgBtn);

    }

    private void initListener(){
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Public and taking a View, so it can serve directly as a click handler.
     */
    public void tv_clear(View view){
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activenetworkinfo = cm.getActiveNetworkInfo();

        // With no active network only a toast appears; a present but unconnected network does
        // nothing.
        if (activenetworkinfo != null) {
            if (activenetworkinfo.isConnected()) {
                SyncUtils.TriggerRefresh("up");
                dialog = ProgressDialog.show(DayEnd.this, "", "Please wait...", true);
                // the tables are emptied after the wait, which gives the upload asked for above its time
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Data is cleared before the login screen starts, so the next login begins
                        // with empty tables.
                        deleteData();
                        deleteCache(mContext);
                        Intent intent = new Intent(DayEnd.this,LoginActivity.class);
                        dialog.dismiss();
                        startActivity(intent);
                    }
                }, 5000);
            }
        } else {
            Toast.makeText(mContext, "Internet is not available ", Toast.LENGTH_SHORT).show();
        }
    }

    private void deleteData(){
        SQLiteDatabase db   = mOpenHelper.getWritableDatabase();
        AssetManager assetManager = mContext.getAssets();
        try {
            InputStream is = assetManager.open("create_table.xml");
            InputSource xmlSource = new InputSource(is);
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            Document doc = docBuilder.parse(xmlSource);
            doc.getDocumentElement().normalize();
            // Matches table elements at any depth, in document order.
            NodeList nodeList = doc.getElementsByTagName("table");

            for (int i = 0; i < nodeList.getLength(); i++) {
                Node node = nodeList.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) node;
                    String tableName = element.getAttribute("tablename").toString();
                    // Removes rows but keeps each table's schema; the attribute text is used as
                    // the table name unchanged.
                    db.execSQL(" DELETE FROM " + tableName);
                    Log.d("deletedTable", tableName);
                }
            }
            // These resets sit inside the try, so any failure while parsing or deleting skips them
            // and the tables that remain.
            LpscPreference.removeString(mContext, "startFlag");
            AppPreference.getInstance(mContext).setString(PrefKey.OPENED, "");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only if dir and everything under it were removed; a null path or one that does
     * not exist gives false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // Children are deleted before their parent because File.delete fails on a non-empty
            // directory. For cache/a/b.txt the order is b.txt, then a, then cache, and the first
            // failure stops the walk.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
}
