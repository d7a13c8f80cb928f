/*
 * Records one promotion effect on a line: the parent id, the promotion id, the offer type, an
 * integer offer value and an optional factor.
 */
package com.example.whole.seller.Promotions;

public class Track {
    private int parentId, promoId, offerValue, factor;
    private String offerType;
    /**
     * Leaves factor at 0.
     */
    public Track(int parentId, int promoId, String offerType, int offerValue){
        this.parentId = parentId;
        this.promoId = promoId;
        this.offerType = offerType;
        this.offerValue = offerValue;
    }
    /**
     * The factor comes before offerValue here, so swapping the two int arguments compiles but
     * stores them the wrong way round.
     */
    public Track(int parentId, int promoId, String offerType, int factor, int offerValue){
        this.parentId = parentId;
        this.promoId = promoId;
        this.offerType = offerType;
        this.offerValue = offerValue;
        this.factor = factor;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getPromoId() {
        return promoId;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public int getOfferValue() {
        return offerValue;
    }

    public void setOfferValue(int offerValue) {
        this.offerValue = offerValue;
    }

    public int getFactor() {
        return factor;
    }

    public void setFactor(int factor) {
        this.factor = factor;
    }
}
