/*
 * Holds one outlet-to-promotion link with an active flag. PromotionDatabaseHandler does not use it
 * and joins the mapping table directly in SQL instead.
 */
package com.example.whole.seller.Promotions.promotion_entities;

public class TbltPromotionOutletMapping {
    private int coulmn_id;
    private int promotionId;
    private int outletId;
    /**
     * Defaults to false until setPromotionActive is called.
     */
    private boolean promotionActive;

    public int getId() {
        return coulmn_id;
    }

    public void setId(int coulmn_id) {
        this.coulmn_id = coulmn_id;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public int getOutletId() {
        return outletId;
    }

    public void setOutletId(int outletId) {
        this.outletId = outletId;
    }

    public boolean isPromotionActive() {
        return promotionActive;
    }

    public void setPromotionActive(boolean promotionActive) {
        this.promotionActive = promotionActive;
    }
}
