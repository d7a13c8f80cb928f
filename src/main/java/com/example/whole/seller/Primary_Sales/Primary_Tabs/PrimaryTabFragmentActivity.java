/*
 * Hosts the primary-sales order screen as two swipeable tabs: the order list (OrderMenuActivity)
 * and payment details (DepositDetailsFragment). onCreate sets the layout and pager, then wires the
 * back image, which clears the draft order state shared with the order tab and finishes. The
 * system back key never finishes this activity, so the draft is kept.
 */
package com.example.whole.seller.Primary_Sales.Primary_Tabs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.example.whole.seller.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.example.whole.seller.Primary_Sales.Sharedpref.SingleShared;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.LpscPreference;
import com.example.whole.seller.TodaysRoute.RouteAdapter.ViewPagerAdapter;

public class PrimaryTabFragmentActivity extends AppCompatActivity {


    private TabLayout tabLayout;
    private ViewPager viewPager;
    PrimarySalesShared prShared;
    ImageView backBtn;
    Activity mActivity;
    Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
        // initView must run before initListener, because backBtn is looked up there.
        initView();
        initListener();
        initFunctionality();


    }

    private void initFunctionality() {

    }

    private void initVariable() {

        mActivity=this;
        // Preferences are opened with the application context rather than the activity.
        mContext=getApplicationContext();

        prShared=new PrimarySalesShared(mContext);

    }

    private void initView() {
        setContentView(R.layout.activity_primary_tab_fragment);
        tabLayout = (TabLayout) findViewById(R.id.tl_primary);
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabLayout.setupWithViewPager(viewPager);
        setupViewPager(viewPager);
        backBtn=(ImageView)findViewById(R.id.backBtn) ;
    }

    private void initListener() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops the draft's depot id, every PrimarySalesShared entry and the "GOD" key,
                // the same keys OrderMenuActivity clears after a submit.
                LpscPreference.removeString(mContext, "dpoId");
                prShared.removeAllPreference();
                SingleShared.removeString(mContext, "GOD");
                finish();
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tabs appear in addFragment order, so Order comes first and Payment Details second.
        adapter.addFragment(new OrderMenuActivity(), "Order");
        adapter.addFragment(new DepositDetailsFragment(), "Payment Details");
        viewPager.setAdapter(adapter);


    }

    @Override
    public void onBackPressed() {
        // With false, the task is moved to the background only when this activity is the task
        // root. Either way it is not finished, so the draft in preferences remains.
        super.moveTaskToBack(false);
    }
}
