/*
 * Holds one rule row of a promotion: the condition SKU with its amount, the bundle minimum and
 * unit type, the offered SKU with its amount, and the rule type. The id and the int fields default
 * to 0 and the strings to null until set. PromotionDatabaseHandler fills every field except the
 * two discount fields.
 */
package com.example.whole.seller.Promotions.promotion_entities;

public class TbldPromotionDefinition {
    /**
     * Holds the table's column_id and is reached only through getId and setId.
     */
    private int coulmn_id;
    private int promoId = 0;
    private int conditionBundleMinAmount;
    private int conditionSkuAmount;
    /**
     * No query in PromotionDatabaseHandler sets offerDiscountTk or offerDiscountPercentage, so
     * loaded objects keep 0 here unless a caller sets them.
     */
    private int offerDiscountTk;
    private int offerDiscountPercentage;
    private int conditionSkuId;
    private int offerSkuId;
    private int offerSkuAmount;
    private String ruleType;

    private String conditionUnitType;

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

    public int getConditionSkuId() {
        return conditionSkuId;
    }

    public void setConditionSkuId(int conditionSkuId) {
        this.conditionSkuId = conditionSkuId;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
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

    public int getOfferDiscountTk() {
        return offerDiscountTk;
    }

    public void setOfferDiscountTk(int offerDiscountTk) {
        this.offerDiscountTk = offerDiscountTk;
    }

    public int getOfferDiscountPercentage() {
        return offerDiscountPercentage;
    }

    public void setOfferDiscountPercentage(int offerDiscountPercentage) {
        this.offerDiscountPercentage = offerDiscountPercentage;
    }

    public int getConditionBundleMinAmount() {
        return conditionBundleMinAmount;
    }

    public void setConditionBundleMinAmount(int conditionBundleMinAmount) {
        this.conditionBundleMinAmount = conditionBundleMinAmount;
    }

    public String getConditionUnitType() {
        return conditionUnitType;
    }

    public void setConditionUnitType(String conditionUnitType) {
        this.conditionUnitType = conditionUnitType;
    }
}
