/*
 * Shows the values PrefUtil reads from stored preferences in a vertical list, and its floating
 * button opens StockPOP. The view, list and layout manager are built once in onCreateView, while
 * the adapter is rebuilt on every resume.
 */
package com.example.whole.seller.MarketInsight.Fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefAdapters;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

// The stock collected at the outlet: the entries StockPOP saves, each with its edit icon
public class StockCollection extends Fragment {

    private RecyclerView mRecyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_collection, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view_pref_values);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        FloatingActionButton fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), StockPOP.class));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume, so an entry saved in StockPOP appears as soon as the user comes
        // back to this fragment, with no explicit refresh call.
        mRecyclerView.setAdapter(new PrefAdapters(getActivity(), PrefUtil.getAllValues(getActivity())));
    }
}
