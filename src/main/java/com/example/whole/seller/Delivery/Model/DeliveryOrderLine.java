/*
 * Holds one delivery order as built by DeliveryModelsDB.getLists and shown by DeliveryAdapter,
 * with the query values as strings plus a selection flag that exists only in memory.
 */
package com.example.whole.seller.Delivery.Model;

public class DeliveryOrderLine {

    String id;
    String outletID;
    /**
     * Compared as a string by DeliveryAdapter against "2", "4" and "5"; getLists loads only orders
     * with status 2.
     */
    String so_status;

    String outletCode;
    String outletName;
    /**
     * Whole cartons and leftover pieces summed over the order's lines, as computed in the query.
     */
    String ctn;
    String piece;
    String amount;

    /**
     * Starts false; set by the row checkbox and by the adapter's select-all, and not written back
     * to the database.
     */
    private boolean isSelected;

    /**
     * Parameter order puts amount before so_status, ctn and piece, matching the getLists call.
     */
    public DeliveryOrderLine(String id, String outletID, String outletCode, String outletName, String amount, String so_status, String ctn, String piece) {
        this.id = id;
        this.outletID = outletID;
        this.outletCode = outletCode;
        this.outletName = outletName;
        this.amount = amount;
        this.so_status = so_status;
        this.ctn = ctn;
        this.piece = piece;
    }

    public String getOutletID() {
        return outletID;
    }

    public void setOutletID(String outletID) {
        this.outletID = outletID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOutletName() {
        return outletName;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public String getOutletCode() {
        return outletCode;
    }

    public void setOutletCode(String outletCode) {
        this.outletCode = outletCode;
    }

    public String getCtn() {
        return ctn;
    }

    public void setCtn(String ctn) {
        this.ctn = ctn;
    }

    public String getPiece() {
        return piece;
    }

    public void setPiece(String piece) {
        this.piece = piece;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSo_status() {
        return so_status;
    }

    public void setSo_status(String so_status) {
        this.so_status = so_status;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
