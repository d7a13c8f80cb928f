/*
 * Lists the SKUs for one pack size and brand, both passed in the launching intent, and reloads
 * them from SkuViewModel every time the screen resumes. onCreate binds the views, gets the view
 * model, reads the two ids and wires the summary, home and back buttons. The first query runs only
 * after that, in onResume.
 */
package com.example.whole.seller.WholeSeller;

import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.WholeSeller.Adapter.WholeSaleSkuAdapter;

public class SkuActivity extends AppCompatActivity {
    private static final String TAG = "SkuActivity";


    private RecyclerView recyclerView;
    private Context mContext;
    private WholeSaleSkuAdapter adapter;
    private SkuViewModel viewModel;
    private String packId;
    private String brandId;
    private TextView summaryBtn;
    private ImageView back;
    private ImageView ivHome;
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sku2);
        initViews();
        initVariables();
        // This must run before populateRecyclerView, because the query filters on packId and
        // brandId. onCreate always finishes before the first onResume, so the ids are set in time.
        getIntentData();
        initListener();
    }


    private void getIntentData() {
        if(getIntent() != null) {
            packId = getIntent().getExtras().getString("pack_id");
            brandId = getIntent().getExtras().getString("brand_id");
            Log.e(TAG, "getIntentData: packId: " +packId + " brandId: " +brandId );
        }
    }

    private void initVariables() {
        mContext = getApplicationContext();
        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // is returned across configuration changes.
        viewModel = ViewModelProviders.of(this).get(SkuViewModel.class);
    }

    private void initViews() {
        summaryBtn = findViewById(R.id.btn_summary);
        recyclerView = findViewById(R.id.recylcerView);
        back = findViewById(R.id.backBtn);
        ivHome = findViewById(R.id.iv_home);
    }

    private void initListener() {

        summaryBtn.setOnClickListener(
                view -> startActivity(new Intent(this, WholeSaleSummary.class))
        );
        ivHome.setOnClickListener(
                view -> {
                    Intent intent = new Intent(this, WholeSellerActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if WholeSellerActivity is already in the back
                    // stack, the activities above it are closed and it comes to the front instead
                    // of a new copy being stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
        );

        back.setOnClickListener(
                view -> finish()
        );

    }


    private void populateRecyclerView() {
        // getSkuList queries synchronously on the calling thread and returns a fresh list, so each
        // resume builds a new adapter over current data rather than updating the old one.
        adapter = new WholeSaleSkuAdapter(mContext, viewModel.getSkuList(packId, brandId));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        populateRecyclerView();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // moveTaskToBack(false) sends the task to the background only when this activity is the
        // root of its task; otherwise it does nothing, so Back never finishes this screen.
        super.moveTaskToBack(false);
    }
}
