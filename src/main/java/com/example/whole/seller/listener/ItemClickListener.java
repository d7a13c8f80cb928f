/*
 * Callback reporting a clicked view together with its list position.
 */
package com.example.whole.seller.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClickListener(View view, int position);
}
