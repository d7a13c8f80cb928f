/*
 * Holds one promotion order line as stored by Room. Each line records the promotion it belongs to,
 * a rule entry type, a condition SKU with its unit type and amount, an offered SKU with its
 * amount, and a total amount. The constructor takes every column except the id. The id stays 0
 * until an insert assigns it or a DAO read sets it from the stored row.
 */
package com.example.whole.seller.Promotions.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class PromotionOrderLineDbModel {

    /**
     * An id of 0 marks a line not yet saved. Insert turns it into NULL so SQLite generates the
     * key, and delete and update find their row by this value.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private int promo_id;
    private String rule_entry_type;
    private int condition_sku_id;
    private String condition_unit_type;
    private int condition_sku_amount;
    private int offer_sku_id;
    private int offer_sku_amount;
    /**
     * The column name has a double underscore, so queries and cursor reads must use total__amount
     * rather than the field name.
     */
    @ColumnInfo(name = "total__amount")
    private int total_amount;

    /**
     * The two string fields may be null and are then stored as NULL, while the int fields always
     * hold a number.
     */
    public PromotionOrderLineDbModel(int promo_id, String rule_entry_type, int condition_sku_id, String condition_unit_type, int condition_sku_amount, int offer_sku_id, int offer_sku_amount, int total_amount) {
        this.promo_id = promo_id;
        this.rule_entry_type = rule_entry_type;
        this.condition_sku_id = condition_sku_id;
        this.condition_unit_type = condition_unit_type;
        this.condition_sku_amount = condition_sku_amount;
        this.offer_sku_id = offer_sku_id;
        this.offer_sku_amount = offer_sku_amount;
        this.total_amount = total_amount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPromo_id() {
        return promo_id;
    }

    public void setPromo_id(int promo_id) {
        this.promo_id = promo_id;
    }

    public String getRule_entry_type() {
        return rule_entry_type;
    }

    public void setRule_entry_type(String rule_entry_type) {
        this.rule_entry_type = rule_entry_type;
    }

    public int getCondition_sku_id() {
        return condition_sku_id;
    }

    public void setCondition_sku_id(int condition_sku_id) {
        this.condition_sku_id = condition_sku_id;
    }

    public String getCondition_unit_type() {
        return condition_unit_type;
    }

    public void setCondition_unit_type(String condition_unit_type) {
        this.condition_unit_type = condition_unit_type;
    }

    public int getCondition_sku_amount() {
        return condition_sku_amount;
    }

    public void setCondition_sku_amount(int condition_sku_amount) {
        this.condition_sku_amount = condition_sku_amount;
    }

    public int getOffer_sku_id() {
        return offer_sku_id;
    }

    public void setOffer_sku_id(int offer_sku_id) {
        this.offer_sku_id = offer_sku_id;
    }

    public int getOffer_sku_amount() {
        return offer_sku_amount;
    }

    public void setOffer_sku_amount(int offer_sku_amount) {
        this.offer_sku_amount = offer_sku_amount;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }
}
