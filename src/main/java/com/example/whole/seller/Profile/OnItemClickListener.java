/*
 * Callback for taps in reward lists, overloaded for one item or a whole category.
 */
package com.example.whole.seller.Profile;

import com.example.whole.seller.Profile.Model.RewardCategory;
import com.example.whole.seller.Profile.Model.RewardItem;

public interface OnItemClickListener {
    public void onItemClick(RewardItem item);

    public void onItemClick(RewardCategory category);
}
