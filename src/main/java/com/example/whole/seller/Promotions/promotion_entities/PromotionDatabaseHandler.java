/*
 * Loads promotion data from the local SQLite database that DBHandler provides, and turns each row
 * into a TbldPromotion or TbldPromotionDefinition object. getPromotionForOutlet finds the
 * promotions mapped to an outlet that have a rule on a given condition SKU. Those results can be
 * passed to getPromotionDefinition or getMultiPromotionDefinition to load their rule rows.
 * getSingleSkuMatchedDiscountTKPromotionDefinition picks one rule by nearest condition SKU id.
 * Every method builds its SQL by joining integer arguments into the text and reads columns by
 * name, and the class keeps no state of its own beyond the inherited database helper.
 */
package com.example.whole.seller.Promotions.promotion_entities;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The queries below use the database that DBHandler, built from the given Context, opens, so the
 * tables must exist there before any method is called.
 */
public class PromotionDatabaseHandler extends DBHandler {
    public PromotionDatabaseHandler(Context context) {
        super(context);
    }
    /**
     * Joins promotions to the outlet mapping and to the rule table, and returns an empty list, not
     * null, when nothing matches. The join yields one row per matching rule. A promotion with two
     * rules on the same condition SKU therefore appears twice.
     */
    public List<TbldPromotion> getPromotionForOutlet(int outletId,int conditionSkuId){
        // Rows come back with the largest condition_sku_amount first, so callers that walk the
        // list meet the promotion needing the biggest quantity before smaller ones.
        String selectQuery = "Select t1.* from tbld_n_promotion t1 inner join tbl_n_promotion_outlet_mapping t2 on t1.promo_id = t2.promo_id inner join tbl_n_promotion_definition t3 on t2.promo_id = t3.promo_id where t2.outlet_id = "+outletId+" and t3.condition_sku_id = "+conditionSkuId+" order by condition_sku_amount desc";
        Log.e("Promotion query",selectQuery);
        Cursor cursor  = getWritableDatabase().rawQuery(selectQuery,null);
        // This moveToFirst is only for the log output. The check below calls moveToFirst again and
        // rewinds the cursor, so the first row is still read by the loop.
        Log.d("CURSOR_LOG",""+cursor.moveToFirst());
        List<TbldPromotion> tbldPromotionList = new ArrayList<>();
        if (cursor!=null && cursor.moveToFirst()){
            do {
                TbldPromotion tbldPromotion = new TbldPromotion();
                // The table's column_id is stored through setId and read back through getId.
                tbldPromotion.setId(cursor.getInt(cursor.getColumnIndex("column_id")));
                tbldPromotion.setPromoId(cursor.getInt(cursor.getColumnIndex("promo_id")));
                tbldPromotion.setPromoName(cursor.getString(cursor.getColumnIndex("promo_name")));
                tbldPromotion.setPromoCode(cursor.getString(cursor.getColumnIndex("promo_code")));
                tbldPromotion.setPromoText(cursor.getString(cursor.getColumnIndex("promo_text")));
                tbldPromotion.setPromoType(cursor.getString(cursor.getColumnIndex("promo_type")));
                tbldPromotion.setPromoOfferType(cursor.getString(cursor.getColumnIndex("promo_offer_type")));
                tbldPromotion.setPromoMainId(cursor.getInt(cursor.getColumnIndex("promo_main_id")));
                tbldPromotionList.add(tbldPromotion);
            }while (cursor.moveToNext());
        }
        return tbldPromotionList;
    }

    /**
     * Returns every rule row of one promotion, in the order SQLite hands them back, or an empty
     * list when the promotion has none.
     */
    public List<TbldPromotionDefinition> getPromotionDefinition(TbldPromotion tbldPromotion){
        String selectQuery = "Select * from tbl_n_promotion_definition where promo_id = "+tbldPromotion.getPromoId();
        Cursor cursor = getWritableDatabase().rawQuery(selectQuery,null);
        List<TbldPromotionDefinition> promotionDefinitions = new ArrayList<>();
        if (cursor.moveToFirst()){
            do {
                TbldPromotionDefinition tbldPromotionDefinition = new TbldPromotionDefinition();
                tbldPromotionDefinition.setId(cursor.getInt(cursor.getColumnIndex("column_id")));
                // The promo id is taken from the argument instead of the cursor. The WHERE clause
                // makes both the same.
                tbldPromotionDefinition.setPromoId(tbldPromotion.getPromoId());
                tbldPromotionDefinition.setRuleType(cursor.getString(cursor.getColumnIndex("rule_entry_type")));
                tbldPromotionDefinition.setConditionSkuId(cursor.getInt(cursor.getColumnIndex("condition_sku_id")));
                tbldPromotionDefinition.setConditionBundleMinAmount(cursor.getInt(cursor.getColumnIndex("condition_bundle_min_amount")));
                tbldPromotionDefinition.setConditionSkuAmount(cursor.getInt(cursor.getColumnIndex("condition_sku_amount")));
                tbldPromotionDefinition.setOfferSkuId(cursor.getInt(cursor.getColumnIndex("offer_sku_id")));
                tbldPromotionDefinition.setOfferSkuAmount(cursor.getInt(cursor.getColumnIndex("offer_sku_amount")));
                tbldPromotionDefinition.setConditionUnitType(cursor.getString(cursor.getColumnIndex("condition_unit_type")));
                promotionDefinitions.add(tbldPromotionDefinition);
            }while (cursor.moveToNext());
        }
        return promotionDefinitions;
    }
    /**
     * Returns the rule whose condition_sku_id is numerically closest to skuId, not only an exact
     * match. For example, with rule SKUs 10, 14 and 20 and skuId 13, the distances are 3, 1 and 7,
     * so the rule for 14 is chosen. The query does not decide which of two equally distant rows
     * comes first. On an empty table the method returns the fresh object with its default zeros
     * and nulls, never null.
     */
    public TbldPromotionDefinition getSingleSkuMatchedDiscountTKPromotionDefinition(int skuId){
        TbldPromotionDefinition tbldPromotionDefinition = new TbldPromotionDefinition();
        String query = "SELECT * FROM tbl_n_promotion_definition ORDER BY ABS(condition_sku_id - " + skuId + ") LIMIT 1";
                Cursor cursor = getWritableDatabase().rawQuery(query,null);
                if (cursor.moveToFirst()){
                    // LIMIT 1 means this loop runs at most once and only fills the one object
                    // created above.
                    do {
                        tbldPromotionDefinition.setId(cursor.getInt(cursor.getColumnIndex("column_id")));
                        tbldPromotionDefinition.setPromoId(cursor.getInt(cursor.getColumnIndex("promo_id")));
                        tbldPromotionDefinition.setRuleType(cursor.getString(cursor.getColumnIndex("rule_entry_type")));
                        tbldPromotionDefinition.setConditionSkuId(cursor.getInt(cursor.getColumnIndex("condition_sku_id")));
                        tbldPromotionDefinition.setConditionBundleMinAmount(cursor.getInt(cursor.getColumnIndex("condition_bundle_min_amount")));
                        tbldPromotionDefinition.setConditionSkuAmount(cursor.getInt(cursor.getColumnIndex("condition_sku_amount")));
                        tbldPromotionDefinition.setOfferSkuId(cursor.getInt(cursor.getColumnIndex("offer_sku_id")));
                        tbldPromotionDefinition.setOfferSkuAmount(cursor.getInt(cursor.getColumnIndex("offer_sku_amount")));
                        tbldPromotionDefinition.setConditionUnitType(cursor.getString(cursor.getColumnIndex("condition_unit_type")));

                    }while (cursor.moveToNext());
                }

        return tbldPromotionDefinition;
    }

    /**
     * Runs one query per promotion and appends its rules in the order of the input list. An empty
     * list gives an empty result. A promotion listed twice has its rules added twice.
     */
    public List<TbldPromotionDefinition> getMultiPromotionDefinition(List<TbldPromotion> tbldPromotions){
        List<TbldPromotionDefinition> promotionDefinitions = new ArrayList<>();
        for (int i = 0; i< tbldPromotions.size(); i++) {
            String selectQuery = "Select * from tbl_n_promotion_definition where promo_id = "+tbldPromotions.get(i).getPromoId();
            Cursor cursor = getWritableDatabase().rawQuery(selectQuery,null);
            if (cursor.moveToFirst()){
                do {
                    TbldPromotionDefinition tbldPromotionDefinition = new TbldPromotionDefinition();
                    tbldPromotionDefinition.setId(cursor.getInt(cursor.getColumnIndex("column_id")));
                    // Each rule is tagged with the promo id of the list element being queried,
                    // which equals its own promo_id because of the WHERE clause.
                    tbldPromotionDefinition.setPromoId(tbldPromotions.get(i).getPromoId());
                    tbldPromotionDefinition.setRuleType(cursor.getString(cursor.getColumnIndex("rule_entry_type")));
                    tbldPromotionDefinition.setConditionSkuId(cursor.getInt(cursor.getColumnIndex("condition_sku_id")));
                    tbldPromotionDefinition.setConditionBundleMinAmount(cursor.getInt(cursor.getColumnIndex("condition_bundle_min_amount")));
                    tbldPromotionDefinition.setConditionSkuAmount(cursor.getInt(cursor.getColumnIndex("condition_sku_amount")));
                    tbldPromotionDefinition.setOfferSkuId(cursor.getInt(cursor.getColumnIndex("offer_sku_id")));
                    tbldPromotionDefinition.setOfferSkuAmount(cursor.getInt(cursor.getColumnIndex("offer_sku_amount")));
                    tbldPromotionDefinition.setConditionUnitType(cursor.getString(cursor.getColumnIndex("condition_unit_type")));
                    promotionDefinitions.add(tbldPromotionDefinition);
                }while (cursor.moveToNext());
            }

        }

        return promotionDefinitions;
    }

}
