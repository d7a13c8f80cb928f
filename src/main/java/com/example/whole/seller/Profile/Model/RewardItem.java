/*
 * Built empty and filled field by field through setters. Only the item name and price can be read
 * back here; the column id, item id and image have setters only. Any field that is not set stays
 * null.
 */
package com.example.whole.seller.Profile.Model;

// A reward item of tbld_reward_list
public class RewardItem {

    private String columnId;
    private String itemId;
    private String itemName;
    private String price;
    private String rewardImage;

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRewardImage(String rewardImage) {
        this.rewardImage = rewardImage;
    }
}
