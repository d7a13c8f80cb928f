/*
 * Holds one SKU line of a delivery order, filled by DeliveryModelsDB.getDeliveryDetailss and shown
 * and passed on by DeliveryDetailsAdapter. Every value is kept as the string read from the cursor,
 * so cartons, pieces and totals must be parsed before any arithmetic.
 */
package com.example.whole.seller.Delivery.Model;

public class DeliveryDetails {

    String skuName;
    String pcs;
    String ctn;
    String skuID;
    String totalvalue;




    /**
     * Unit price of the SKU, taken from its default price in the query.
     */
    String unitperValue;

    /**
     * Units per carton, the qty used to split the ordered quantity into cartons and pieces.
     */
    String ctnsize;

    String so_id;
    /**
     * Filled from the column_id of the matching unit-of-measure row, not from the order line.
     */
    String id;

    /**
     * Parameter order differs from field order: skuID comes after unitperValue, and callers pass
     * values positionally in this order.
     */
    public DeliveryDetails(String skuName, String pcs, String ctn, String totalvalue, String unitperValue,String skuID,String ctnsize,String so_id ,String id ) {
        this.skuName = skuName;
        this.pcs = pcs;
        this.ctn = ctn;
        this.totalvalue = totalvalue;
        this.unitperValue = unitperValue;
        this.skuID = skuID;
        this.ctnsize = ctnsize;
        this.so_id = so_id;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSo_id() {
        return so_id;
    }

    public void setSo_id(String so_id) {
        this.so_id = so_id;
    }

    public String getCtnsize() {
        return ctnsize;
    }

    public void setCtnsize(String ctnsize) {
        this.ctnsize = ctnsize;
    }

    public String getSkuID() {
        return skuID;
    }

    public void setSkuID(String skuID) {
        this.skuID = skuID;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    public String getCtn() {
        return ctn;
    }

    public void setCtn(String ctn) {
        this.ctn = ctn;
    }

    public String getTotalvalue() {
        return totalvalue;
    }

    public void setTotalvalue(String totalvalue) {
        this.totalvalue = totalvalue;
    }

    public String getUnitperValue() {
        return unitperValue;
    }

    public void setUnitperValue(String unitperValue) {
        this.unitperValue = unitperValue;
    }
}
