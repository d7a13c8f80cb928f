/*
 * Writes a ComboPromotion into the promotion sales definition table through the app's content
 * provider, mapping each getter to a column name.
 */
package com.example.whole.seller.Promotions.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

public class PromotionOrderLineModel {

    ContentResolver contentResolver;

    Context mContext;

    public PromotionOrderLineModel(Context context, ContentResolver contentResolver) {
        this.mContext = context;
        this.contentResolver = contentResolver;
    }


    /**
     * Builds one ContentValues row from the promotion's getters and inserts it at the table's
     * content URI.
     */
    public void insertForCalculatePromotion(ComboPromotion comboPromotion) {
        ContentValues cv = new ContentValues();
        int id = comboPromotion.getPromoId();
        cv.put("promo_id", id);

        cv.put("condition_sku_id", comboPromotion.getConditionSkuId());

        cv.put("condition_sku_amount", comboPromotion.getConditionSkuAmount());

        cv.put("condition_unit_type", comboPromotion.getConditionSkuUnitType());
        // rule_entry_type
        cv.put("rule_entry_type", comboPromotion.getRuleType());

        cv.put("offer_sku_id", comboPromotion.getOfferSkuID());

        cv.put("offer_sku_amount", comboPromotion.getOfferSkuAmount());

        // The key names must match the provider table's columns; this one receives the minimum
        // total amount.
        cv.put("condition_bundle_min_amount", comboPromotion.getTotalMinAmount());
        contentResolver.insert(DataContract.tbld_n_promotions_sales_definition.CONTENT_URI, cv);

    }


}
