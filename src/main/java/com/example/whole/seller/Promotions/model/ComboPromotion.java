/*
 * Plain value holder for one combo promotion rule. It carries a condition SKU with its amount and
 * unit type, an offer SKU with its amount, a rule type and a minimum total amount.
 * PromotionOrderLineModel reads it through the getters to fill one content provider row, and every
 * setter overwrites its field without checks.
 */
package com.example.whole.seller.Promotions.model;

public class ComboPromotion {
    private  int promoId;
    private int conditionSkuId;
    private int conditionSkuAmount;
    /**
     * Free text, stored as given; PromotionOrderLineModel writes it to the condition_unit_type
     * column.
     */
    private String conditionSkuUnitType;
    private int offerSkuID;
    private int offerSkuAmount;
    /**
     * Written to the rule_entry_type column by PromotionOrderLineModel.
     */
    private String ruleType;
    /**
     * Filled from the constructor's last parameter, amount, and written to
     * condition_bundle_min_amount.
     */
    private int totalMinAmount;


    /**
     * Arguments are stored in the order given, with no checks, so either string may be null. The
     * final amount becomes totalMinAmount.
     */
    public ComboPromotion(int promoId, int conditionSkuId, int conditionSkuAmount, String conditionSkuUnitType, int offerSkuID, int offerSkuAmount, String ruleType, int amount) {
        this.promoId = promoId;
        this.conditionSkuId = conditionSkuId;
        this.conditionSkuAmount = conditionSkuAmount;
        this.conditionSkuUnitType = conditionSkuUnitType;
        this.offerSkuID = offerSkuID;
        this.offerSkuAmount = offerSkuAmount;
        this.ruleType = ruleType;
        this.totalMinAmount= amount;
    }


    public int getPromoId() {
        return promoId;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }

    public int getConditionSkuId() {
        return conditionSkuId;
    }

    public void setConditionSkuId(int conditionSkuId) {
        this.conditionSkuId = conditionSkuId;
    }

    public int getConditionSkuAmount() {
        return conditionSkuAmount;
    }

    public void setConditionSkuAmount(int conditionSkuAmount) {
        this.conditionSkuAmount = conditionSkuAmount;
    }

    public String getConditionSkuUnitType() {
        return conditionSkuUnitType;
    }

    public void setConditionSkuUnitType(String conditionSkuUnitType) {
        this.conditionSkuUnitType = conditionSkuUnitType;
    }

    public int getOfferSkuID() {
        return offerSkuID;
    }

    public void setOfferSkuID(int offerSkuID) {
        this.offerSkuID = offerSkuID;
    }

    public int getOfferSkuAmount() {
        return offerSkuAmount;
    }

    public void setOfferSkuAmount(int offerSkuAmount) {
        this.offerSkuAmount = offerSkuAmount;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public int getTotalMinAmount() {
        return totalMinAmount;
    }

    public void setTotalMinAmount(int totalMinAmount) {
        this.totalMinAmount = totalMinAmount;
    }
}
