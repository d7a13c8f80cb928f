/*
 * Inflates the shared market-insight tab layout without attaching it itself (attachToRoot false),
 * so the fragment manager places it in the container.
 */
package com.example.whole.seller.MarketInsight.Fragments;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.whole.seller.R;

// A tab of the market insight with nothing in it yet
public class CreditVerificationFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_market_insight_tab, container, false);
    }
}
