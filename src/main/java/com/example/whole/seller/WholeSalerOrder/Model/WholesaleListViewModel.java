package com.example.whole.seller.WholeSalerOrder.Model;

/**
 * One class holds two kinds of row: an order header (date, db name, wholesaler, quantity, PO id,
 * status) and an order line (sku, cases, pcs, amount, free). Each constructor fills only its own
 * group and leaves the other group null.
 */
public class WholesaleListViewModel {

    /**
     * All values are Strings, and nothing here parses or checks them. Callers must convert them
     * where numbers are needed.
     */
    String id,status,qty_received,comments,Qty,sku,qtyss,ownerId,colId,orderId;

    String cases,pcs,free,amount;
    String chalanNo,PO_id,date,dbName,wholesaleName,quantity,status_id;
    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getColId() {
        return colId;
    }

    public void setColId(String colId) {
        this.colId = colId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCases() {
        return cases;
    }

    public void setCases(String cases) {
        this.cases = cases;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }


    public String getDate() {
        return date;
    }



    public String getChalanNo() {
        return chalanNo;
    }

    public String getPO_id() {
        return PO_id;
    }

    public String getQty() {
        return Qty;
    }


    public String getAction() {
        return Action;
    }

    String Action;


    public String getSku() {
        return sku;
    }

    public String getQtyss() {
        return qtyss;
    }



    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getQty_received() {
        return qty_received;
    }

    public String getComments() {
        return comments;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getWholesaleName() {
        return wholesaleName;
    }

    public void setWholesaleName(String wholesaleName) {
        this.wholesaleName = wholesaleName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Header constructor. The PO argument is stored as PO_id and read back through getPO_id.
     */
    public WholesaleListViewModel(String date, String dbName, String wholesaleName, String quantity,String PO,String colId,String ownerId,String status,String status_id) {
        this.date = date;
        this.dbName = dbName;
        this.wholesaleName = wholesaleName;
        this.quantity = quantity;
        this.PO_id = PO;
        this.colId = colId;
        this.ownerId = ownerId;
        this.status = status;
        this.status_id = status_id;
    }

    /**
     * Line constructor. Callers must pass amount fourth and free fifth, in that order.
     */
    public WholesaleListViewModel(String sku, String cases, String pcs, String amount, String free,String orderId) {

        this.sku = sku;
        this.cases = cases;
        this.pcs = pcs;
        this.free = free;
        this.amount = amount;
        this.orderId = orderId;
    }

    public String getStatus_id() {
        return status_id;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }
}
