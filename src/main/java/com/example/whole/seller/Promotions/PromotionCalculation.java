/*
 * Works out how much a single-SKU promotion yields for an order line and records any free-goods
 * offer in shared preferences. The caller supplies the order total, piece count and promotion
 * rows; getSingleSkuOfferCalculation picks a path from the first promotion and first definition,
 * then delegates to slabCalculation, which looks names up through getOfferSkuName. slabCalculation
 * sets promoId, offerSkuId, skuName and isPromoApplied as side effects, so getPromotionId and
 * isPromoApplied report meaningful values only after a calculation has run.
 */
package com.example.whole.seller.Promotions;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.example.whole.seller.Promotions.promotion_entities.TbldPromotion;
import com.example.whole.seller.Promotions.promotion_entities.TbldPromotionDefinition;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;

import java.util.ArrayList;
import java.util.List;

public class PromotionCalculation {

    private Context mContext;
    ArrayList<TbldPromotion> tbldPromotions;
    ArrayList<TbldPromotionDefinition> promoDefinitions;
    private int totalAmount;
    private int qtyPcs;
    /**
     * Set by slabCalculation from the last slab processed; when no condition slab exists it keeps
     * its previous value, initially 0.
     */
    private int offerSkuId = 0;
    private int promoId = 0;
    private String conditionSkuId;
    private String[] prefDataArray;
    /**
     * isPromoApplied becomes "Yes" once slabCalculation sees a matching condition row and "No"
     * when the rule check fails; it is null before either happens.
     */
    private String skuName, isPromoApplied;
    SkuModelOrder skuModel;
    private PrefData pr;
    private List<PrefData> mPrefDataList;

    public PromotionCalculation(PrefData prefData, Context mContext, int total, int qty,
                                      ArrayList<TbldPromotion> tblPromo, ArrayList<TbldPromotionDefinition> promoDef) {
        this.pr = prefData;
        this.mContext = mContext;
        this.totalAmount = total;
        this.qtyPcs = qty;
        tbldPromotions = tblPromo;
        promoDefinitions = promoDef;
        mPrefDataList = PrefUtil.getAllValues(mContext);
        skuModel = new SkuModelOrder();
    }

    public int getPromotionId() {
        return promoId;
    }

    public String isPromoApplied() {
        return isPromoApplied;
    }

    /**
     * Returns the slab result only for TOTAL_VALUE_TK offers; for SINGLE_QTY the quantity is
     * written to preferences instead, and every path that reaches the end returns 0.
     */
    public int getSingleSkuOfferCalculation() {
        TbldPromotion tblPromo = tbldPromotions.get(0);
        TbldPromotionDefinition promotionDefinition = promoDefinitions.get(0);
        String rule_type = promotionDefinition.getRuleType();
        String condition_type = promotionDefinition.getConditionUnitType();
        String promo_type = tblPromo.getPromoOfferType();
        String promo_type1 = tblPromo.getPromoType();
        // Both lists must be non-empty, because only index 0 of each decides the path.
        if (rule_type.equals(PromotionStringConstraints.PromotionRuleEntryTypeStrings.BOTH) || (
                rule_type.equals(PromotionStringConstraints.PromotionRuleEntryTypeStrings.CONDITION)
                        && promo_type1.equals("single_sku_or"))) {
            if (condition_type.equals(PromotionStringConstraints.CONDITION_UNIT_TYPE.QTY)){
                if (promo_type.equals(PromotionStringConstraints.OfferTypeStrings.SINGLE_QTY)) {
                    int offerQty = slabCalculation();
                    if (offerQty != 0) {
                        String productId = String.valueOf(offerSkuId + "offer");
                        // Dash-separated record: name, six zeros, offer SKU id, zero, offer
                        // quantity, promo id, applied flag; dashes in the name become spaces so
                        // the name stays a single field.
                        String offerDetails = skuName.toString().replace("-", " ") + "-" + 0 + "-" + 0 + "-" + 0 + "-" + 0 + "-" + 0 + "-" +
                                0 + "-" + offerSkuId + "-" + 0 + "-" + offerQty + "-" + promoId + "-" + isPromoApplied;
                        Log.e("skupopup", "saveValueInPref: ");
                        pr.setValue(offerDetails);
                        PrefUtil.saveString(mContext, productId, offerDetails);
                    } else {
                        // A zero result deletes any earlier entry under the same key, so a line
                        // that falls below the threshold loses its stale free goods.
                        PrefUtil.removeString(mContext, offerSkuId + "offer");
                    }
                }
                else if (promo_type.equals(PromotionStringConstraints.OfferTypeStrings.TOTAL_VALUE_TK)){

                        return slabCalculation();

                }
            }else if (condition_type.equals(PromotionStringConstraints.CONDITION_UNIT_TYPE.VALUE)){
                if (promo_type.equals(PromotionStringConstraints.OfferTypeStrings.SINGLE_QTY)){
                    int offerQty = slabCalculation();
                    if (offerQty != 0) {
                        String productId = String.valueOf(offerSkuId + "offer");
                        String offerDetails = skuName.toString().replace("-", " ") + "-" + 0 + "-" + 0 + "-" + 0 + "-" + 0 + "-" + 0 + "-" +
                                0 + "-" + offerSkuId + "-" + 0 + "-" + offerQty + "-" + promoId + "-" + isPromoApplied;
                        Log.e("skupopup", "saveValueInPref: ");
                        pr.setValue(offerDetails);
                        PrefUtil.saveString(mContext, productId, offerDetails);
                    } else {
                        PrefUtil.removeString(mContext, offerSkuId + "offer");
                    }
                }
                else if (promo_type.equals(PromotionStringConstraints.OfferTypeStrings.TOTAL_VALUE_TK)){
                    return slabCalculation();
                }
            }
        }
        else {

            // When the rule does not match, the promotion is marked not applied, but its id is
            // still reported.
            isPromoApplied = "No";
            promoId = tblPromo.getPromoId();
        }
        return 0;
    }

    public int slabCalculation() {
        // Value-based conditions are measured against the order total, quantity-based ones against
        // the piece count.
        int qty = promoDefinitions.get(0).getConditionUnitType().equals(PromotionStringConstraints.CONDITION_UNIT_TYPE.VALUE) ? totalAmount : qtyPcs;
        int offerValue = 0;
        ArrayList<Integer> slabConQty = new ArrayList<>();
        ArrayList<Integer> slabOffQty = new ArrayList<>();
        ArrayList<Integer> slabOffId = new ArrayList<>();
        for (int i = 0; i < promoDefinitions.size(); i++) {
            // Only rows that belong to the first definition's promotion form slabs.
            if (promoDefinitions.get(i).getPromoId() != promoDefinitions.get(0).getPromoId()) continue;
            // The first row's rule type governs every row. With "both", each row supplies a
            // condition and its offer. Otherwise condition rows and "offer" rows fill separate
            // lists that are paired by index, so each condition slab needs an offer row at the
            // same position.
            if (promoDefinitions.get(0).getRuleType().equals("both")) {
                //set condition qty
                slabConQty.add(promoDefinitions.get(i).getConditionSkuAmount());
                //get offer qty
                slabOffQty.add(promoDefinitions.get(i).getOfferSkuAmount());
                //get offer sku
                slabOffId.add(promoDefinitions.get(i).getOfferSkuId());
                promoId = promoDefinitions.get(i).getPromoId();
                isPromoApplied = "Yes";
            } else if (!promoDefinitions.get(i).getRuleType().equals("offer")) {
                //set condition qty
                slabConQty.add(promoDefinitions.get(i).getConditionSkuAmount());
                promoId = promoDefinitions.get(i).getPromoId();
                isPromoApplied = "Yes";
            } else {
                slabOffQty.add(promoDefinitions.get(i).getOfferSkuAmount());
                slabOffId.add(promoDefinitions.get(i).getOfferSkuId());
            }
        }
        // Slabs are consumed greedily in list order, each taking whole multiples of what earlier
        // slabs left. Example: qty 25 with slabs 10→2 then 5→1: 25/10 = 2 gives 4, remainder 5;
        // 5/5 = 1 adds 1; result 5.
        for (int j = 0; j < slabConQty.size(); j++) {
            if (promoDefinitions.get(0).getRuleType().equals("both")) {
                // The integer division has already truncated, so for non-negative amounts this is
                // the number of whole slabs reached.
                int qtyDiv = (int) Math.floor(qty / slabConQty.get(j));
                offerValue += qtyDiv * slabOffQty.get(j);
                qty = qty % slabConQty.get(j);
                // offerSkuId and skuName end up taken from the last slab, even if that slab
                // contributed nothing.
                offerSkuId = slabOffId.get(j);
                skuName = getOfferSkuName(offerSkuId);
            }else{
                int qtyDiv = (int) Math.floor(qty / slabConQty.get(j));
                offerValue += qtyDiv * slabOffQty.get(j);
                qty = qty % slabConQty.get(j);
                offerSkuId = slabOffId.get(j);
                skuName = getOfferSkuName(offerSkuId);
            }
        }
        return offerValue;
    }


    public String getOfferSkuName(int offerSkuId) {

        ContentResolver mResolver = mContext.getContentResolver();

        String sku_name = null;
        String[] projection = new String[]{
                              "sku_name"

        };
        // The id is placed straight into the selection text, and no selection arguments are
        // passed.
        String where =  "sku_id" + "=" + offerSkuId;
        String[] selectionArgs = null;
        String sortOrder = null;
        Cursor cursor = mResolver.query(DataContract.tbldskulist.CONTENT_URI, projection, where, selectionArgs, sortOrder);
        // If several rows match, the last name read wins; with no match, null is returned.
        if (cursor.moveToFirst()) {
            do {
                sku_name = cursor.getString(0);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return sku_name;
    }
}
