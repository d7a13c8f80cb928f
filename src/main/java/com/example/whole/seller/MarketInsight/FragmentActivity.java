/*
 * Hosts the market-insight verification screens as swipeable tabs. A ViewPager is fed a shared
 * ViewPagerAdapter holding five fragments, and the TabLayout is linked to the pager so each
 * fragment's title appears as a tab. A back button simply returns to the previous screen.
 */
package com.example.whole.seller.MarketInsight;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.example.whole.seller.MarketInsight.Fragments.AdjustmentFragment;
import com.example.whole.seller.MarketInsight.Fragments.CreditVerificationFragment;
import com.example.whole.seller.MarketInsight.Fragments.OtherVErificationFragment;
import com.example.whole.seller.MarketInsight.Fragments.SalesVerificationFragment;
import com.example.whole.seller.MarketInsight.Fragments.StockCollection;
import com.example.whole.seller.R;
import com.example.whole.seller.TodaysRoute.RouteAdapter.ViewPagerAdapter;

public class FragmentActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        viewPager =  findViewById(R.id.pager);

        tabLayout =  findViewById(R.id.tablayout);

        // The tab layout is linked before the adapter exists. When the adapter is set later in
        // setupViewPager, TabLayout picks it up and builds the tabs from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
        setupViewPager(viewPager);

        //navigation btn(back)
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    /**
     * Fragments are added in tab order, so position 0 is Stock Collection and position 4 is Other
     * Verification. Each title string is the text on its tab.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new StockCollection(), "Stock Collection");
        adapter.addFragment(new CreditVerificationFragment(), "Credit Verification");
        adapter.addFragment(new AdjustmentFragment(), "Adjustment Checking");
        adapter.addFragment(new SalesVerificationFragment(), "Sales Verification");
        adapter.addFragment(new OtherVErificationFragment(), "Other Verification");
        viewPager.setAdapter(adapter);

    }
}
