/*
 * Holds one order-summary row for the delivery lists, keeping every quantity and amount as the
 * string read from the cursor, plus a selection flag. getLists fills the outlet id and code and
 * passes "0" for ttlOrderedQty. getMdoDeliveryList passes "0" for the outlet id and code and fills
 * ttlOrderedQty with the summed ordered quantity.
 */
package com.example.whole.seller.MdoDelivery.Model;

public class MdoDeliveryOrderLine {
    String id;
    String outletID;
    String outletCode;
    String outletName;
    String amount;
    /**
     * Holds whichever status column the query returned, so_status or status, as text.
     */
    String so_status;
    String ctn;
    String piece;
    String ttlOrderedQty;
    /**
     * Not set by the constructor, so every row starts unselected.
     */
    private boolean isSelected;

    /**
     * Arguments are positional strings, with cartons (ctn) before pieces.
     */
    public MdoDeliveryOrderLine(String id, String outletID, String outletCode, String outletName, String amount, String so_status, String ctn, String piece, String ttlOrderedQty) {
        this.id = id;
        this.outletID = outletID;
        this.outletCode = outletCode;
        this.outletName = outletName;
        this.amount = amount;
        this.so_status = so_status;
        this.ctn = ctn;
        this.piece = piece;
        this.ttlOrderedQty = ttlOrderedQty;
    }

    public String getTtlOrderedQty() {
        return ttlOrderedQty;
    }

    public void setTtlOrderedQty(String ttlOrderedQty) {
        this.ttlOrderedQty = ttlOrderedQty;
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

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
