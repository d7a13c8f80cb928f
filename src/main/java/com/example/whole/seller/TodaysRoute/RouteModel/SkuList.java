/*
 * Stores one SKU line as strings (name, price, two ids, unit and checkSkuOrPalate), with a getter
 * for each and setters for most. Price is kept as text, so any sum over it needs parsing first.
 */
package com.example.whole.seller.TodaysRoute.RouteModel;

public class SkuList {

    String SkuName;
    String price;
    String id;
    String sku_id;
    String unit;
    String checkSkuOrPalate;
    String promotionId;
    String promotionName;

    public SkuList(String skuName, String price, String id, String sku_id, String unit, String checkSkuOrPalate) {
        SkuName = skuName;
        this.price = price;
        this.id = id;
        this.sku_id = sku_id;
        this.unit = unit;
        this.checkSkuOrPalate = checkSkuOrPalate;
    }

    /**
     * Leaves checkSkuOrPalate null, so callers of getCheckSkuOrPalate must handle null.
     */
    public SkuList(String skuName, String price, String id, String sku_id, String unit) {
        SkuName = skuName;
        this.price = price;
        this.id = id;
        this.sku_id = sku_id;
        this.unit = unit;
    }

    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String skuName) {
        SkuName = skuName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * sku_id and unit have no setters. After construction they change only through direct field
     * access from inside this package.
     */
    public String getSku_id() {
        return sku_id;
    }

    public String getUnit() {
        return unit;
    }

    public String getCheckSkuOrPalate() {
        return checkSkuOrPalate;
    }

    public void setCheckSkuOrPalate(String checkSkuOrPalate) {
        this.checkSkuOrPalate = checkSkuOrPalate;
    }
}
