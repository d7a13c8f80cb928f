/*
 * Holds one product entry in one of two shapes. The three-argument constructor sets only the name,
 * pack id and quantity, leaving id, price and carton size null; the six-argument one sets those
 * but leaves the quantity at 0. With no setters, the fields keep their constructor values.
 */
package com.example.whole.seller.WholeSeller.Model;

// A pack-size tile (name, pack id, cases in the cart) or an SKU row of a pack
public class Sku {

    private String skuName;
    private String id;
    private String price;
    private String packId;
    private String ctnSize;
    private int skuQty;

    public Sku(String skuName, String packId, int skuQty) {
        this.skuName = skuName;
        this.packId = packId;
        this.skuQty = skuQty;
    }

    public Sku(String skuName, String id, String price, String brandId, String packId, String ctnSize) {
        this.skuName = skuName;
        this.id = id;
        this.price = price;
        this.packId = packId;
        this.ctnSize = ctnSize;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getPackId() {
        return packId;
    }

    public String getCtnSize() {
        return ctnSize;
    }

    public int getSkuQty() {
        return skuQty;
    }
}
