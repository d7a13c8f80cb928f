/*
 * Wraps PromotionDatabaseHandler so that callers can find the promotions that apply to a SKU at an
 * outlet and then load their definition rows. The usual sequence is a promotion lookup followed by
 * getPromotionDefinition or getMultiPromotionDefinition on the result. It also defines
 * LineOrderSummary, the per-line record used in order summaries, which carries its own TrackList
 * of applied promotion effects. The database-backed methods need the Context constructor, because
 * the no-argument one leaves the handler null.
 */
package com.example.whole.seller.Promotions;

import android.content.Context;

import com.example.whole.seller.Promotions.promotion_entities.PromotionDatabaseHandler;
import com.example.whole.seller.Promotions.promotion_entities.TbldPromotion;
import com.example.whole.seller.Promotions.promotion_entities.TbldPromotionDefinition;

import java.util.List;

public class PromotionUtils {

    private PromotionDatabaseHandler promoDbHandler;
    private Context context;

    /**
     * Leaves promoDbHandler null, so only getLineOrderSummary can be used on an instance built
     * this way.
     */
    public PromotionUtils(){
    }
    public PromotionUtils(Context context){
        this.context = context;
        promoDbHandler = new PromotionDatabaseHandler(this.context);
    }

    /**
     * LineOrderSummary is a non-static inner class, so it needs an enclosing PromotionUtils
     * instance, and this factory supplies one.
     */
    public LineOrderSummary getLineOrderSummary() {
        return new LineOrderSummary();
    }

    /**
     * Returns the number of promotions found, or 0 when the list is empty.
     */
    public int getPromotionCount(int skuId, int outletId) {
        List<TbldPromotion> promotionList = promoDbHandler.getPromotionForOutlet(outletId, skuId);
        int promoCount = 0;
        if (promotionList.size() > 0) {
            promoCount = promotionList.size();
        }
        return promoCount;
    }

    public TbldPromotion getPromotionOfSkuInOutlet(int skuId, int outletId) {
        // The handler takes the outlet id first and the SKU id second, the reverse of this
        // method's parameters.
        List<TbldPromotion> promotionList = promoDbHandler.getPromotionForOutlet(outletId, skuId);
        // A blank TbldPromotion is returned when nothing matches, so the result is never null and
        // callers must check its fields to detect "no promotion".
        TbldPromotion tblPromo = new TbldPromotion();
        if (promotionList.size() > 0) {
            tblPromo = promotionList.get(0);
        }
        return tblPromo;
    }

    public List<TbldPromotion> getPromotionOfSkuInOutletList(int skuId, int outletId){
        List<TbldPromotion> promotionList = promoDbHandler.getPromotionForOutlet(outletId, skuId);
        return promotionList;
    }

    public List<TbldPromotionDefinition> getPromotionDefinition(TbldPromotion tblPromo){
        List<TbldPromotionDefinition> promoDefList = promoDbHandler.getPromotionDefinition(tblPromo);
        return promoDefList;
    }

    /**
     * Loads definitions for several promotions in one call, and can feed the multi-row definition
     * list that PromotionCalculation scans.
     */
    public List<TbldPromotionDefinition> getMultiPromotionDefinition(List<TbldPromotion> tblPromo){
        List<TbldPromotionDefinition> promoDefList = promoDbHandler.getMultiPromotionDefinition(tblPromo);
        return promoDefList;
    }

    /**
     * Describes one order line: SKU, pieces, subtotal, promotion link and discount. The
     * constructor attaches a new empty TrackList.
     */
    public class LineOrderSummary{
        private int skuId;
        private int qtyPcs;
        private double subtotal;
        /**
         * 0 until a promotion is assigned.
         */
        private int promoId = 0;
        /**
         * Defaults to 1.
         */
        private int skuOrderType = 1;
        private double discountValue = 0;
        /**
         * Defaults to -1 until set.
         */
        private int is_sales_row = -1;
        private int promo_tag_sku_id = 0;
        private int factor = 0;

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public int getQtyPcs() {
            return qtyPcs;
        }

        public void setQtyPcs(int qtyPcs) {
            this.qtyPcs = qtyPcs;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(double subtotal) {
            this.subtotal = subtotal;
        }

        public int getSkuOrderType() {
            return skuOrderType;
        }

        public void setSkuOrderType(int skuOrderType) {
            this.skuOrderType = skuOrderType;
        }

        public double getDiscountValue() {
            return discountValue;
        }

        public void setDiscountValue(double discountValue) {
            this.discountValue = discountValue;
        }

        public int getIsSalesRow() {
            return is_sales_row;
        }

        public void setIsSalesRow(int is_sales_row) {
            this.is_sales_row = is_sales_row;
        }

        public int getPromoTagSkuId() {
            return promo_tag_sku_id;
        }

        public void setPromoTagSkuId(int promo_tag_sku_id) {
            this.promo_tag_sku_id = promo_tag_sku_id;
        }

        /**
         * Created in the constructor, so getTrackList is non-null unless setTrackList is given
         * null.
         */
        private TrackList trackList;
        public LineOrderSummary(){

            trackList = new TrackList();
        }

        public TrackList getTrackList() {
            return trackList;
        }

        public void setTrackList(TrackList trackList) {
            this.trackList = trackList;
        }

        public int getPromoId() {
            return promoId;
        }

        public void setPromoId(int promoId) {
            this.promoId = promoId;
        }

        public int getFactor() {
            return factor;
        }

        public void setFactor(int factor) {
            this.factor = factor;
        }
    }
}
