package com.example.whole.seller.WholeSeller;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.WholeSeller.Adapter.PackSizeAdapter;
import com.example.whole.seller.WholeSeller.Model.Sku;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the active pack sizes for one brand. Each shows the total cases already saved in
 * preferences for that pack. Tapping one opens SkuActivity for that pack.
 */
public class PackSizeActivity extends AppCompatActivity {

    private ArrayList itemList = new ArrayList();
    private GridView simpleList;
    private PackSizeAdapter myAdapter;    private String brandId;
    private TextView btnSubmit;
    private Activity mActivity;
    private Context mContext;
    private List<PrefData> mPrefDataList;
    private PrefData prefData;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack_size);
        initVariable();
        initView();
        initListener();
        initFunctionality();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, rereading preferences, so counts saved in later screens show up
        // on return.
        if (itemList.size()>0){
            itemList.clear();
        }

        mPrefDataList = PrefUtil.getAllValues(getApplicationContext());
        getPackDetails();
        myAdapter = new PackSizeAdapter(this,
                R.layout.pack_size_grid_view, itemList);
        simpleList.setAdapter(myAdapter);

    }

    private void initVariable() {
        // The "brand_name" extra is used as a brand id: it goes into the query and is passed on as
        // "brand_id".
        brandId=getIntent().getExtras().getString("brand_name");
        Log.e("check_brand_id",brandId);
        mActivity=PackSizeActivity.this;
        mContext=getApplicationContext() ;
        mPrefDataList = PrefUtil.getAllValues(getApplicationContext());
        prefData = new PrefData();
    }

    private void initView() {
        simpleList = (GridView) findViewById(R.id.simpleGridView);
        btnSubmit=(TextView)findViewById(R.id.btn_summary);
        backButton=(ImageView) findViewById(R.id.backBtn);

    }

    private void initListener() {
        simpleList.setOnItemClickListener((parent, view, position, id) -> {
            Sku singleBrand = (Sku) itemList.get(position);
            Intent intent = new Intent(mActivity,SkuActivity.class);
            intent.putExtra("pack_id",singleBrand.getPackId());
            intent.putExtra("brand_id",brandId);
            startActivity(intent);
        });

        btnSubmit.setOnClickListener(v -> {
            startActivity(new Intent(mActivity,WholeSaleSummary.class));
        });
        backButton.setOnClickListener(v -> {
            finish();
        });

    }

    private void initFunctionality() {

    }


    private void initPackData() {
        if (itemList.size()>0){
            itemList.clear();
        }
        getPackDetails();
    }



    private void getPackDetails() {
        ContentResolver resolver = getContentResolver();
        Uri uri_sku=DataContract.tblBrand.CONTENT_URI;
        String[] pack_details = new String[]{
                "DISTINCT pack_size_id",
                "pack_size_name",
        };
        String selection = "brand_id = ? AND status = 1";
        Cursor c = resolver.query(uri_sku, pack_details,
                selection, new String[]{brandId}, null);
        if (c.moveToFirst()) {
            do {
                String id = c.getString(0);
                String packName = c.getString(1);

              // The pack name goes first, its id second, then the summed cases.
              itemList.add(new Sku(packName,id,getvaluesCase(id)));

            } while (c.moveToNext());
        }
        c.close();
    }
    /**
     * Sums the cases field of every preference entry whose key part after "_#_" equals the given
     * id. The id is compared against the pack part of the key. Example: "15_#_3"→"Cola-2-…" and
     * "16_#_3"→"Lime-4-…" give 6 for "3". Every key in this store must contain "_#_", and the
     * cases field must be a whole number once commas are removed.
     */
    public int getvaluesCase(String sku_id) {
        int qn = 0;
        for (int i = 0; i < mPrefDataList.size(); i++) {
            PrefData pf = mPrefDataList.get(i);
            String key = pf.key;
            String[] data = key.split("_#_");

            if (sku_id.equals(data[1])) {
                String value = pf.getValue();
                String[] caseData = value.split("-");
                qn += Integer.parseInt(caseData[1].replace(",", ""));
            }
        }

        return qn;
    }

}
