/*
 * Holds one row of the promotion table as PromotionDatabaseHandler.getPromotionForOutlet reads it:
 * id, promo id, name, code, text, type, offer type and main id. It also carries rule and offer
 * fields like a definition, but that query does not fill them, so they keep their defaults of ""
 * and 0.
 */
package com.example.whole.seller.Promotions.promotion_entities;

public class TbldPromotion {
    /**
     * Holds the table's column_id and is reached only through getId and setId.
     */
    private int coulmn_id;
    private String promoName = "";
    private String promoCode = "";
    private String promoText = "";
    /**
     * Unlike name, code and text, which start as "", promoType and promoOfferType stay null until
     * they are set.
     */
    private String promoType;
    private String promoOfferType;
    private int promoMainId = 0;
    private int promoId  = 0;
    /**
     * getPromotionForOutlet never sets ruleType or conditionUnitType, so on objects loaded there
     * they stay "".
     */
    private String ruleType = "";
    private String conditionUnitType = "";

    /**
     * These three amounts and ids stay 0 on objects from getPromotionForOutlet. The matching
     * values live on TbldPromotionDefinition.
     */
    private int conditionSkuAmount = 0;
    private int offerSkuId = 0;
    private int offerSkuAmount = 0 ;

    public int getId() {
        return coulmn_id;
    }

    public void setId(int coulmn_id) {
        this.coulmn_id = coulmn_id;
    }

    public int getPromoId() {
        return promoId;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }

    public String getPromoName() {
        return promoName;
    }

    public void setPromoName(String promoName) {
        this.promoName = promoName;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getPromoText() {
        return promoText;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

    public String getPromoType() {
        return promoType;
    }

    public void setPromoType(String promoType) {
        this.promoType = promoType;
    }

    public String getPromoOfferType() {
        return promoOfferType;
    }

    public void setPromoOfferType(String promoOfferType) {
        this.promoOfferType = promoOfferType;
    }

    public int getPromoMainId() {
        return promoMainId;
    }

    public void setPromoMainId(int promoMainId) {
        this.promoMainId = promoMainId;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getConditionUnitType() {
        return conditionUnitType;
    }

    public void setConditionUnitType(String conditionUnitType) {
        this.conditionUnitType = conditionUnitType;
    }

    public int getConditionSkuAmount() {
        return conditionSkuAmount;
    }

    public void setConditionSkuAmount(int conditionSkuAmount) {
        this.conditionSkuAmount = conditionSkuAmount;
    }

    public int getOfferSkuId() {
        return offerSkuId;
    }

    public void setOfferSkuId(int offerSkuId) {
        this.offerSkuId = offerSkuId;
    }

    public int getOfferSkuAmount() {
        return offerSkuAmount;
    }

    public void setOfferSkuAmount(int offerSkuAmount) {
        this.offerSkuAmount = offerSkuAmount;
    }
}
