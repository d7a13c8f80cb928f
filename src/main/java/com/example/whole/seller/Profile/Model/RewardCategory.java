/*
 * A mutable id and name pair, filled through setters after the default constructor; both getters
 * return null until their setters have run.
 */
package com.example.whole.seller.Profile.Model;

// A reward category (reward_item of tbld_reward_list)
public class RewardCategory {

    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
