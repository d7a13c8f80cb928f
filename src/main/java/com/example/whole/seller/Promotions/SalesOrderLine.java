/*
 * One SKU order line with a piece quantity and an optional amount; the two-argument constructor
 * leaves the amount at 0.0.
 */
package com.example.whole.seller.Promotions;

public class SalesOrderLine {

    int skuId, qty;
    double orderAmount;

    public SalesOrderLine(int skuId, int qty){
        this.skuId = skuId;
        this.qty = qty;
    }
    public SalesOrderLine(int skuId, int qty, double orderAmount){
        this.skuId = skuId;
        this.qty = qty;
        this.orderAmount = orderAmount;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
    /**
     * Decrements with no lower bound. For example, qty 10 after subQty(3) becomes 7, and
     * subQty(12) would make it -2.
     */
    public void subQty(int qty){
        this.qty -= qty;
    }
}
