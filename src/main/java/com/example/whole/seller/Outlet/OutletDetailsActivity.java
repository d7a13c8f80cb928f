/*
 * Shows one outlet's name, code, owner name and owner phone in a window smaller than the screen.
 * It looks the outlet up in the RouteEntry provider by the code passed as the "outletName" extra,
 * and everything is filled once in onCreate.
 */
package com.example.whole.seller.Outlet;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

public class OutletDetailsActivity extends AppCompatActivity {
    TextView Name,Address,Code,OwnerName,OwnerPhone,Due;
    String outcode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_details);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);


        int width = dm.widthPixels;
        int height = dm.heightPixels;


        // The window takes 80% of the display width and 30% of its height; a 1080 by 1920 display
        // gives 864 by 576.
        getWindow().setLayout((int) (width * 0.8), (int) (height * 0.3));


        Name = findViewById(R.id.outletName);
        Code  = findViewById(R.id.outletCode);
        // The field names and view ids are crossed here and crossed again where the text is set.
        // As a result owner_name ends up in the ownerName view and owner_phone_no in the
        // ownerPhone view, and changing only one side would swap them.
        OwnerPhone = findViewById(R.id.ownerName);
        OwnerName = findViewById(R.id.ownerPhone);
        Bundle extras = getIntent().getExtras();
        String outletCode = extras.getString("outletName");
        Details(outletCode);

    }

    private void Details(String outName) {
        ContentResolver resolver = getContentResolver();
        String[] projection ={ "outlet_name",
                "outlet_code",
                "address",
                "owner_name",
                "owner_phone_no"
        };


        // The code is bound as an argument and matched against outlet_code.
        Cursor outletCursor = resolver.query(
               DataContract.RouteEntry.CONTENT_URI,
                projection,
                "outlet_code=?",
                new String[]{ String.valueOf(outName) },
                null
        );
        if(outletCursor.moveToFirst())
        {
            // If several rows match, each overwrites the views and the last one is shown; with
            // none, the views keep their layout text.
            do {
                String outletName = outletCursor.getString(0);
                String outletCode = outletCursor.getString(1);
                String address = outletCursor.getString(2);
                String ownerName = outletCursor.getString(3);
                String ownerPhone = outletCursor.getString(4);

                Name.setText(outletName);
                Code.setText(outletCode);
                OwnerName.setText(ownerPhone);
                OwnerPhone.setText(ownerName);

            } while (outletCursor.moveToNext());
        }
    }
}
