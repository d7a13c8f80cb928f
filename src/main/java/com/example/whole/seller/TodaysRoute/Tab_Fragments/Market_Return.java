/*
 * Shows the entries saved by MarketMissingShared in a RecyclerView, and the floating button opens
 * MarketMIssing_Brands_Activity to add more. The list is read when the view is built and read
 * again with a new adapter on every onResume, so entries added in the brands screen appear on
 * return. While the view is being built, each entry is also logged by key and value.
 */
package com.example.whole.seller.TodaysRoute.Tab_Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.TodaysRoute.Market_missing.Adapter.MissingMarketRecyclerAdapter;
import com.example.whole.seller.TodaysRoute.Market_missing.MarketMIssing_Brands_Activity;
import com.example.whole.seller.TodaysRoute.Market_missing.MarketMissingShared;

import java.util.List;

public class Market_Return extends Fragment {
    MarketMissingShared MMS;
    List<PrefData> MissingList;
    RecyclerView recyclerViewPrefValues;
    private Context mContext;
    private MissingMarketRecyclerAdapter mPrefAdapter;
    private List<PrefData> mPrefDataList;

    {
        Context c = getActivity();
        mContext = c;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market__return, container, false);

        MMS = new MarketMissingShared(getActivity());
        MissingList = MMS.getAllValues(getActivity());

        // This loop only logs; it does not change the list.
        for (int i = 0; i < MissingList.size(); i++) {

            PrefData missingData = MissingList.get(i);

            Log.e("MISSSINGLIST", "onCreateView: " + missingData.key + "--" + missingData.value);
        }
        recyclerViewPrefValues = view.findViewById(R.id.recycler_view_pref_values);
        // The layout manager is set once here. onResume only swaps the adapter and relies on this
        // view already existing.
        recyclerViewPrefValues.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPrefAdapter = new MissingMarketRecyclerAdapter(getActivity(), MissingList);
        recyclerViewPrefValues.setAdapter(mPrefAdapter);

        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fab);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(getActivity(), MarketMIssing_Brands_Activity.class);
                startActivity(i);
            }
        });

        return view;
    }

    /**
     * Runs after onCreateView each time the fragment returns to the foreground. Building a new
     * adapter from a fresh read picks up entries saved by the brands screen, instead of updating
     * the old adapter in place.
     */
    public void onResume() {
        super.onResume();
        MMS = new MarketMissingShared(getActivity());
        MissingList = MMS.getAllValues(getActivity());
        mPrefAdapter = new MissingMarketRecyclerAdapter(getActivity(), MissingList);
        recyclerViewPrefValues.setAdapter(mPrefAdapter);

    }
}
