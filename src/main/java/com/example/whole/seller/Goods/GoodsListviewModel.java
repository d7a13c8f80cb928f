/*
 * Holds one row for either of two lists. The five-argument constructor fills the line fields used
 * by the edit screen, and the six-argument one fills the order fields used by the order list.
 * Fields that belong to the other form stay null, and every value is kept as a string.
 */
package com.example.whole.seller.Goods;

public class GoodsListviewModel {
    String date;
    String chalanNo;
    String PO_id;
    String Qty;
    String Action;
    String sku;
    String qtyss;
    String id;
    String status;
    String qty_received;
    String comments;

    /**
     * Used for purchase order lines; qtyss holds the ordered quantity and qty_received the
     * quantity received.
     */
    public GoodsListviewModel(String sku,String qtyss,String status,String qty_received,String comments) {
        this.sku = sku;
        this.qtyss=qtyss;
        this.status=status;
        this.qty_received = qty_received;
        this.comments = comments;
    }


    /**
     * Used for purchase orders; Action "1" marks a new order in GoodsListViewAdapter.
     */
    public GoodsListviewModel(String date, String chalanNo, String PO_id, String Qty, String Action , String id) {
        this.date = date;
        this.chalanNo = chalanNo;
        this.PO_id = PO_id;
        this.Qty = Qty;
        this.Action = Action;
        this.id =id;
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
}
