/*
 * Plain data holder pairing a SKU category id with its display name; the constructor sets both
 * strings and the getters and setters read or replace them without any checks.
 */
package com.example.whole.seller.TodaysRoute.Order.model;

public class SkuCategory {

    private String skuCategoryId;
    private String categoryName;

    public SkuCategory(String skuCategoryId, String categoryName) {
        this.skuCategoryId = skuCategoryId;
        this.categoryName = categoryName;
    }

    public String getSkuCategoryId() {
        return skuCategoryId;
    }

    public void setSkuCategoryId(String skuCategoryId) {
        this.skuCategoryId = skuCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
