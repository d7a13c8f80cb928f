/*
 * Applies one promotion to an order and returns the resulting line summaries. The incoming ordered
 * line stays at index 0. Free-goods offers are appended after it, and value discounts rewrite that
 * first line and reduce the order total. getPromotionResolvedData is the entry point: it picks a
 * calculation from the promotion type and, for the individual-SKU type, from casePromo and the
 * first condition definition. Every calculation shares promoDefinitions, lineSummaryList and a
 * TrackList of per-promotion factors. That state builds up on the instance, so each call adds to
 * the same list and track list.
 */
package com.example.whole.seller.Promotions;

import android.util.Log;

import com.example.whole.seller.Promotions.promotion_entities.TbldPromotion;
import com.example.whole.seller.Promotions.promotion_entities.TbldPromotionDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One instance resolves one incoming line against one main promotion. Offer lines it creates carry
 * SKU order type 2 and a zero subtotal, while lines read from the order with type 1 count as
 * ordered goods.
 */
public class PromotionResolver {

    /**
     * Its order lines are scanned for condition SKUs, and its total value is reduced whenever a
     * value discount is written to the first line.
     */
    private OutletOrderSummary orderSummary;
    /**
     * Its promo type selects the calculation and its offer type selects how results are written.
     * Its main id and offer type are also copied into some tracks.
     */
    private TbldPromotion applicablePromotion;
    /**
     * Holds definitions of possibly several promotions. They are filtered by promo id and by rule
     * type "condition", "offer" or "both"; index 0 is read as the defining condition in many
     * paths.
     */
    private List<TbldPromotionDefinition> promoDefinitions;
    /**
     * Starts empty and each constructor adds the incoming line, so index 0 is always that line and
     * later entries are generated offers.
     */
    private List<PromotionUtils.LineOrderSummary> lineSummaryList = new ArrayList<>();
    /**
     * Read only for "multiple_sku_individual", where "single_promo" or "multi_promo" (compared
     * ignoring case) picks the branch. Any other value leaves the list unchanged.
     */
    private String casePromo;
    /**
     * Collects one Track per applied promotion slab: main id, promo id, offer type, factor and
     * offer value. Value offers subtract getTotalDiscount from the first line.
     */
    TrackList trackList = new TrackList();
    /**
     * Only the six-argument constructor sets this. The multi_promo slab paths read it, and element
     * 0 supplies the condition SKUs used to gather order quantities, so it must be non-empty
     * there.
     */
    List<TbldPromotion> promotionOfSkuInOutletList;

    /**
     * Leaves promotionOfSkuInOutletList null, so this form suits every path except the
     * "multi_promo" branch.
     */
    public PromotionResolver(OutletOrderSummary orderSummary, TbldPromotion applicablePromotion, List<TbldPromotionDefinition> promoDefinitions, PromotionUtils.LineOrderSummary lineOrderSummary, String casePromo2){
        this.orderSummary = orderSummary;
        this.applicablePromotion = applicablePromotion;
        this.promoDefinitions = promoDefinitions;
        Log.e("lineSummaryList size",lineSummaryList.size()+"");
        // Adding here makes the caller's line index 0, which setLineSummaryValue and the value
        // branches overwrite in place.
        this.lineSummaryList.add(lineOrderSummary);
        Log.e("lineSummaryList size 2",lineSummaryList.size()+"");
        this.casePromo = casePromo2;
    }
    /**
     * Same setup as the five-argument constructor, plus the outlet promotion list the multi_promo
     * slab calculations walk in order.
     */
    public PromotionResolver(OutletOrderSummary orderSummary, TbldPromotion applicablePromotion, List<TbldPromotionDefinition> promoDefinitions, PromotionUtils.LineOrderSummary lineOrderSummary, String casePromo2, List<TbldPromotion> promotionOfSkuInOutletList){
        this.orderSummary = orderSummary;
        this.applicablePromotion = applicablePromotion;
        this.promoDefinitions = promoDefinitions;
        Log.e("lineSummaryList size",lineSummaryList.size()+"");
        this.lineSummaryList.add(lineOrderSummary);
        Log.e("lineSummaryList size 2",lineSummaryList.size()+"");
        this.casePromo = casePromo2;
        this.promotionOfSkuInOutletList = promotionOfSkuInOutletList;
    }


    /**
     * Dispatches on the promo type string; an unmatched type returns the list holding only the
     * incoming line. For example, "multiple_sku_individual" with casePromo "multi_promo" and a
     * first condition of unit "value" with SKU amount 0 takes the value-slab path.
     */
    public List<PromotionUtils.LineOrderSummary> getPromotionResolvedData(){
        switch (applicablePromotion.getPromoType()){
            case "single_sku":
                Log.e("lineSummaryList size4",lineSummaryList.size()+"");
                getSingleSkuOfferType_multiPromo();
                break;
            case "multiple_sku":
                getMultipleSkuOfferType();
                System.out.println("MULTIPLE_SKU CASE  : ");
                break;
            case "multiple_sku_individual":
                if(casePromo.equalsIgnoreCase("single_promo")){
                    getMultipleSkuIndividualOfferType();
                    System.out.println("MULTIPLE_SKU_INDIVIDUAL CASE  : ");
                }else if(casePromo.equalsIgnoreCase("multi_promo")){
                    Log.e("multi_promo","multi_promo");
                    // Only the first outlet promotion's first condition definition decides the
                    // slab variant, so that promotion needs at least one condition definition.
                    List<TbldPromotionDefinition> promoDef = filterTbldPromotionDefinitionByPromotion(promotionOfSkuInOutletList.get(0));
                    // Value unit with zero per-SKU amount means a pooled value threshold. Qty unit
                    // with a nonzero per-SKU amount means per-SKU minimums. Anything else falls to
                    // the pooled quantity slab.
                    if(promoDef.get(0).getConditionUnitType().equalsIgnoreCase("value")
                            && promoDef.get(0).getConditionSkuAmount() == 0){
                        Log.e("promot 8 20,21,22","value and not condition=value");
                        Log.e("Promo 9 23,24,25 ","value and condition= qty");
                        getMultipleSkuIndividualSlabValueOfferType();
                    }else if(promoDef.get(0).getConditionUnitType().equalsIgnoreCase("qty")
                            && promoDef.get(0).getConditionSkuAmount() != 0){
                        calculateOfferForMultipleSKUIndividualSlabQtyConditonPromo();
                        Log.e("promo 7 31,32,33","qty and condition= value");
                    }else{
                        calculateOfferForMultipleSKUIndividualSlabPromo();
                    }
                }
                break;
            case "multiple_sku_total":
                getMultipleSkuTotalOfferType();
                System.out.println("MULTIPLE_SKU_TOTAL CASE  : ");
                break;
        }
        Log.e("lineSummaryList size3",lineSummaryList.size()+"");
        return lineSummaryList;
    }


    /**
     * Pools the order value of the first outlet promotion's value-condition SKUs, then lets each
     * promotion in list order take whole bundles from the remaining pool. For example, a pool of
     * 2500 against bundle minimums 1000 then 500 gives factor 2 (remainder 500), then factor 1
     * (remainder 0).
     */
    private void getMultipleSkuIndividualSlabValueOfferType(){
        int conditionValue = 0;
        for(PromotionUtils.LineOrderSummary sku_id: orderSummary.getOrderLines()){ //order record
            // Each matching condition definition adds the line again, so a SKU listed in two value
            // conditions counts twice in the pool.
            for(TbldPromotionDefinition promoCond: filterTbldPromotionDefinitionByPromotion(promotionOfSkuInOutletList.get(0))){ //promoDefiniton per Promotion
                if((sku_id.getSkuId() == promoCond.getConditionSkuId())
                        && (promoCond.getRuleType().equals("condition"))
                        && (promoCond.getConditionUnitType().equals("value"))){
                    // Adding the discount back measures the line at its value before any discount
                    // recorded on it.
                    conditionValue += (sku_id.getSubtotal() + sku_id.getDiscountValue());
                }
            }
        }

        for(TbldPromotion applicablePromo: promotionOfSkuInOutletList) {
            // This local list shadows the field and holds only this promotion's condition
            // definitions. Its first entry supplies both the bundle minimum and the offer amount.
            List<TbldPromotionDefinition> promoDefinitions = filterTbldPromotionDefinitionByPromotion(applicablePromo);
            List<Integer> calculatedFactors = new ArrayList<>();
            if(calculatedFactors.size() == 0) {
                if(conditionValue >= promoDefinitions.get(0).getConditionBundleMinAmount()) {
                    int bundleFactor = (int) Math.floor(conditionValue / promoDefinitions.get(0).getConditionBundleMinAmount());
                    calculatedFactors.add(bundleFactor);
                    // The track mixes ids: main id and offer type come from the main promotion,
                    // but promo id comes from the slab. Offer value is factor times the first
                    // condition's offer SKU amount.
                    trackList.add(new Track(applicablePromotion.getPromoMainId(),applicablePromo.getPromoId(), applicablePromotion.getPromoOfferType(), bundleFactor, (bundleFactor * promoDefinitions.get(0).getOfferSkuAmount())));
                    // Reducing the pool by the consumed bundles means later promotions in the list
                    // only see the leftover value.
                    conditionValue = conditionValue -(bundleFactor*promoDefinitions.get(0).getConditionBundleMinAmount());
                }
            }
        }

        // The main promotion's offer type decides the output for every slab. "volume_kg" and
        // unlisted types add nothing.
        switch (applicablePromotion.getPromoOfferType()){
            case "multi_qty":
                if(trackList.getTrackArray().size() > 0){
                    for(Track track : trackList.getTrackArray()){
                        // Offer definitions are looked up by each track's promo id, so a slab with
                        // no "offer" rows produces no free line.
                        for (TbldPromotionDefinition pd : filterTbldPromotionOfferDefinitionByPromotion(track.getPromoId())){
                            PromotionUtils.LineOrderSummary offerOrderSummary = new PromotionUtils().getLineOrderSummary();
                            offerOrderSummary.setSkuId(pd.getOfferSkuId());
                            offerOrderSummary.setQtyPcs(pd.getOfferSkuAmount()* track.getFactor());
                            offerOrderSummary.setSubtotal(0);
                            offerOrderSummary.setSkuOrderType(2);
                            offerOrderSummary.setDiscountValue(0);
                            offerOrderSummary.setFactor(track.getFactor());
                            offerOrderSummary.setPromoId(track.getPromoId());
                            lineSummaryList.add(offerOrderSummary);
                        }
                    }
                }
                Log.e("lineSummaryList size9",lineSummaryList.size()+"");
                break;

            case "total_value_tk":
                // Applies the summed discount of all tracks to the first line's current subtotal
                // and to the order total.
                setLineSummaryValue(lineSummaryList.get(0).getSubtotal(), trackList.getTotalDiscount());
                break;
            case "volume_kg":
                Log.e("lineSummaryList size9",lineSummaryList.size()+"");
                break;
        }
    }



    /**
     * Per-SKU quantity slabs. Ordered lines (type 1) whose SKUs appear in the first outlet
     * promotion's conditions are copied into a local list. Each promotion in turn needs every
     * nonzero-amount condition met, plus its bundle minimum. When satisfied, it takes the smallest
     * factor, passes the consumed quantities to subtrackSKU on that shared list so later
     * promotions read what remains, and records a track.
     */
    private void calculateOfferForMultipleSKUIndividualSlabQtyConditonPromo(){
        SalesOrderLineList orderLineList = new SalesOrderLineList();
        for(PromotionUtils.LineOrderSummary sku_id: orderSummary.getOrderLines()){ //order record
            for(TbldPromotionDefinition promoCond: filterTbldPromotionDefinitionByPromotion(promotionOfSkuInOutletList.get(0))){ //promoDefiniton per Promotion
                // The type 1 check keeps generated offer lines (type 2) out of the condition
                // quantities.
                if((sku_id.getSkuId() == promoCond.getConditionSkuId()) && (sku_id.getSkuOrderType() == 1)){
                    orderLineList.add(new SalesOrderLine(sku_id.getSkuId(), sku_id.getQtyPcs(),(sku_id.getSubtotal()+ sku_id.getDiscountValue())));
                }
            }
        }

        for(TbldPromotion applicablePromo: promotionOfSkuInOutletList) {
            List<Integer> calculatedFactors = new ArrayList<>();
            List<TbldPromotionDefinition> promoDefinitions = filterTbldPromotionDefinitionByPromotion(applicablePromo);
            int count_qty = 0;
            int condition_qty = 0;

            for (TbldPromotionDefinition ppd : promoDefinitions) {
                // Only conditions with a nonzero per-SKU amount are counted. These are exactly the
                // ones that add a factor below, so the equality check at the end means every such
                // condition was met.
                if (ppd.getRuleType().equals("condition") && ppd.getConditionSkuAmount() != 0) {
                    count_qty++;
                }
            }

            for (SalesOrderLine slo : orderLineList.getSalesOrderLineArray() ) {
                for (TbldPromotionDefinition promoCond : promoDefinitions) {
                    if (slo.getSkuId() == promoCond.getConditionSkuId()
                            && (slo.getQty() >= promoCond.getConditionSkuAmount())
                            && (promoCond.getRuleType().equals("condition"))
                            && (promoCond.getConditionUnitType().equals("qty"))) {
                        // condition_qty sums quantities of all qualifying lines for the
                        // bundle-minimum test. For example, A with 25 against amount 10 and B with
                        // 12 against amount 5 give factors 2 and 2 and a total of 37.
                        condition_qty = condition_qty + slo.getQty();
                        if(promoCond.getConditionSkuAmount() != 0) {
                            Integer factorCal = (int) Math.floor(slo.getQty() / promoCond.getConditionSkuAmount());
                            calculatedFactors.add(factorCal);
                        }
                    }
                }
            }

            if(count_qty == calculatedFactors.size() ){
                if(condition_qty >= promoDefinitions.get(0).getConditionBundleMinAmount()) {
                    // A zero bundle minimum adds no factor, leaving only the per-SKU factors. With
                    // minimum 20 and total 37, a bundle factor of 1 is added, so the minimum
                    // factor becomes 1.
                    if(promoDefinitions.get(0).getConditionBundleMinAmount() != 0) {
                        calculatedFactors.add((int) Math.floor(condition_qty / promoDefinitions.get(0).getConditionBundleMinAmount()));
                    }
                    for (TbldPromotionDefinition ppd : promoDefinitions) {
                        // Each condition SKU gives up min factor times its own amount; with factor
                        // 1 above, 10 of A and 5 of B are passed to subtrackSKU.
                        orderLineList.subtrackSKU(ppd.getConditionSkuId(), ((Collections.min(calculatedFactors)) * ppd.getConditionSkuAmount()));
                    }
                    trackList.add(new Track(applicablePromo.getPromoMainId(),applicablePromo.getPromoId(), applicablePromo.getPromoOfferType(), Collections.min(calculatedFactors), ((Collections.min(calculatedFactors)) * promoDefinitions.get(0).getOfferSkuAmount())));
                }
            }
        }
        // Unlike the other slab paths, any offer type besides the two quantity types is written as
        // a value discount.
        switch (applicablePromotion.getPromoOfferType()){
            case "single_qty":
            case "multi_qty":
                for(Track track : trackList.getTrackArray()){
                    for (TbldPromotionDefinition pd : filterTbldPromotionOfferDefinitionByPromotion(track.getPromoId())){
                        PromotionUtils.LineOrderSummary offerOrderSummary = new PromotionUtils().getLineOrderSummary();
                        offerOrderSummary.setSkuId(pd.getOfferSkuId());
                        offerOrderSummary.setQtyPcs(pd.getOfferSkuAmount()* track.getFactor());
                        offerOrderSummary.setSubtotal(0);
                        offerOrderSummary.setSkuOrderType(2);
                        offerOrderSummary.setDiscountValue(0);
                        offerOrderSummary.setFactor(track.getFactor());
                        offerOrderSummary.setPromoId(track.getPromoId());
                        lineSummaryList.add(offerOrderSummary);
                    }
                }
                break;
            default:
                setLineSummaryValue(lineSummaryList.get(0).getSubtotal(), trackList.getTotalDiscount());
                break;
        }

    }


    /**
     * Pooled quantity slabs. Quantities of order lines that meet their own per-SKU minimum in the
     * first outlet promotion's qty conditions are summed. Promotions then take whole bundles in
     * list order, for example a pool of 35 against minimums 20 then 10 gives factor 1 (remainder
     * 15), then factor 1 (remainder 5).
     */
    private void calculateOfferForMultipleSKUIndividualSlabPromo(){
        int conditionQty = 0;

        for(PromotionUtils.LineOrderSummary sku_id: orderSummary.getOrderLines()){ //order record
            for(TbldPromotionDefinition promoCond: filterTbldPromotionDefinitionByPromotion(promotionOfSkuInOutletList.get(0))){ //promoDefiniton per Promotion
                // A line below its SKU's minimum adds nothing at all to the pool, rather than its
                // partial quantity.
                if((sku_id.getSkuId() == promoCond.getConditionSkuId())
                        && (sku_id.getQtyPcs() >= promoCond.getConditionSkuAmount())
                        && (promoCond.getRuleType().equals("condition"))
                        && (promoCond.getConditionUnitType().equals("qty"))){
                    conditionQty = conditionQty + sku_id.getQtyPcs();
                    Log.e("lineSummary.getQtyPcs()",""+sku_id.getQtyPcs());
                    Log.e("sku_id.getSkuId()",""+sku_id.getSkuId());
                }
            }
        }

        for(TbldPromotion applicablePromo: promotionOfSkuInOutletList) {
            List<TbldPromotionDefinition> promoDefinitions = filterTbldPromotionDefinitionByPromotion(applicablePromo);
            List<Integer> calculatedFactors = new ArrayList<>();
            if(calculatedFactors.size() == 0) {
                if(conditionQty >= promoDefinitions.get(0).getConditionBundleMinAmount()) {
                    int bundleFactor = (int) Math.floor(conditionQty / promoDefinitions.get(0).getConditionBundleMinAmount());
                    calculatedFactors.add(bundleFactor);
                    trackList.add(new Track(applicablePromotion.getPromoMainId(),applicablePromo.getPromoId(), applicablePromotion.getPromoOfferType(), bundleFactor, (bundleFactor * promoDefinitions.get(0).getOfferSkuAmount())));
                    conditionQty = conditionQty -(bundleFactor*promoDefinitions.get(0).getConditionBundleMinAmount());
                }
            }
        }

        // Same output rules as the value-slab path, except that "single_qty" also produces free
        // lines here.
        switch (applicablePromotion.getPromoOfferType()){
            case "single_qty":
            case "multi_qty":
                if(trackList.getTrackArray().size() > 0){
                    for(Track track : trackList.getTrackArray()){
                        for (TbldPromotionDefinition pd : filterTbldPromotionOfferDefinitionByPromotion(track.getPromoId())){
                            PromotionUtils.LineOrderSummary offerOrderSummary = new PromotionUtils().getLineOrderSummary();
                            offerOrderSummary.setSkuId(pd.getOfferSkuId());
                            offerOrderSummary.setQtyPcs(pd.getOfferSkuAmount()* track.getFactor());
                            offerOrderSummary.setSubtotal(0);
                            offerOrderSummary.setSkuOrderType(2);
                            offerOrderSummary.setDiscountValue(0);
                            offerOrderSummary.setFactor(track.getFactor());
                            offerOrderSummary.setPromoId(track.getPromoId());
                            lineSummaryList.add(offerOrderSummary);
                        }
                    }
                }
                Log.e("lineSummaryList size9",lineSummaryList.size()+"");
                break;

            case "total_value_tk":
                setLineSummaryValue(lineSummaryList.get(0).getSubtotal(), trackList.getTotalDiscount());
                break;
            case "volume_kg":
                Log.e("lineSummaryList size9",lineSummaryList.size()+"");
                break;
        }
    }




    /**
     * Single definition form: only definition 0 is used, and the same condition SKU amount serves
     * as both the quantity and the value threshold. For qty units both operands are int, so 25
     * pieces against 10 gives factor 2. For value units the subtotal is a double before flooring.
     */
    private void getSingleSkuOfferType(){

        int lineOrderQty = lineSummaryList.get(0).getQtyPcs();
        int promoQty = promoDefinitions.get(0).getConditionSkuAmount();
        double lineOrderValue = lineSummaryList.get(0).getSubtotal();
        int promoValue = promoDefinitions.get(0).getConditionSkuAmount();
        if(promoDefinitions.get(0).getConditionUnitType().equals("qty")){
            if( lineOrderQty >= promoQty){
                offerLogicImplementation((int)Math.floor((lineOrderQty / promoQty)));
            }
        }else if(promoDefinitions.get(0).getConditionUnitType().equals("value")){
            if( lineOrderValue >= promoValue){
                offerLogicImplementation((int)Math.floor((lineOrderValue / promoValue)));
            }
        }
        Log.e("lineSummaryList size5",lineSummaryList.size()+"");
    }


    /**
     * Walks every definition in list order against one line. Each qty slab consumes whole
     * multiples and passes the remainder on. For example, 27 pieces against 10 (offer 2) then 5
     * (offer 1) gives 2 bundles, offer 4, remainder 7, then 1 bundle, offer 1, remainder 2: two
     * tracks and a total of 5. The list order therefore decides which slab is served first.
     */
    private void getSingleSkuOfferType_multiPromo(){

        int qtyFromLineOrder = lineSummaryList.get(0).getQtyPcs();
        // The subtotal is truncated to whole units before the value comparisons.
        int valueFromLineOrder = (int) lineSummaryList.get(0).getSubtotal();
        int totalOfferQty = 0;
        for (int i=0; i < promoDefinitions.size(); i++) {
            int promoQty = promoDefinitions.get(i).getConditionSkuAmount();
            int promoValue = promoDefinitions.get(i).getConditionSkuAmount();
            if(promoDefinitions.get(i).getConditionUnitType().equals("qty")){
                if( qtyFromLineOrder >= promoQty){
                    // Both operands are int, so this already holds the whole number of bundles,
                    // not a remaining quantity.
                    double qtyRemaining=qtyFromLineOrder /promoQty;
                    totalOfferQty = totalOfferQty + ((int)Math.floor(qtyRemaining) * promoDefinitions.get(i).getOfferSkuAmount());
                    int factorTemp = (int)Math.floor(qtyRemaining) * promoDefinitions.get(i).getOfferSkuAmount();
                    int offerFactor = (int)Math.floor(qtyRemaining);
                    qtyFromLineOrder = (int) Math.floor(qtyFromLineOrder % promoQty);
                    trackList.add(new Track(applicablePromotion.getPromoMainId(),promoDefinitions.get(i).getPromoId(), applicablePromotion.getPromoOfferType(), offerFactor, factorTemp));
                }
            }else if(promoDefinitions.get(i).getConditionUnitType().equals("value")){
                // Value slabs add to totalOfferQty and consume value but record no track, so their
                // effect only appears through the no-track branch or the total_value_tk discount.
                if( valueFromLineOrder >= promoValue){
                    totalOfferQty = totalOfferQty + ((int)Math.floor((valueFromLineOrder / promoValue)) * promoDefinitions.get(i).getOfferSkuAmount());
                    valueFromLineOrder = (int) Math.floor(valueFromLineOrder % promoValue);
                }
            }
        }
        Log.e("lineSummaryList size7",lineSummaryList.size()+"");

        // "single_qty" has no break and runs the "volume_kg" branch too.
        switch (applicablePromotion.getPromoOfferType()){
            // offer qty
            case "single_qty":
                Log.e("lineSummaryList size8",lineSummaryList.size()+"");

            case "volume_kg":
                // Only definition 0's rule type gates offer creation, whichever definitions
                // produced the tracks.
                if((promoDefinitions.get(0).getRuleType().equals("offer"))
                        || (promoDefinitions.get(0).getRuleType().equals("both"))){
                    if(trackList.getTrackArray().size() > 0 ){
                        for(Track track : trackList.getTrackArray()){
                            PromotionUtils.LineOrderSummary offerOrderSummary = new PromotionUtils().getLineOrderSummary();
                            // Every track's line uses definition 0's offer SKU with the track's
                            // own quantity.
                            offerOrderSummary.setSkuId(promoDefinitions.get(0).getOfferSkuId());
                            offerOrderSummary.setQtyPcs(track.getOfferValue());
                            offerOrderSummary.setSubtotal(0);
                            offerOrderSummary.setSkuOrderType(2);
                            offerOrderSummary.setDiscountValue(0);
                            offerOrderSummary.setFactor(track.getFactor());
                            offerOrderSummary.setPromoId(track.getPromoId());
                            lineSummaryList.add(offerOrderSummary);
                        }
                    }else{
                        // Reached when no qty slab matched. It writes one line with the summed
                        // value-slab offers, which has quantity 0 if nothing matched.
                        PromotionUtils.LineOrderSummary offerOrderSummary = new PromotionUtils().getLineOrderSummary();
                        offerOrderSummary.setSkuId(promoDefinitions.get(0).getOfferSkuId());
                        offerOrderSummary.setQtyPcs(totalOfferQty);
                        offerOrderSummary.setSubtotal(0);
                        offerOrderSummary.setSkuOrderType(2);
                        offerOrderSummary.setDiscountValue(0);
                        lineSummaryList.add(offerOrderSummary);
                    }
                }

                Log.e("lineSummaryList size9",lineSummaryList.size()+"");
                break;

            // Here totalOfferQty is taken as a money amount: the first line's subtotal and the
            // order total both drop by it, and the tracks are attached to that line.
            case "total_value_tk":
                PromotionUtils.LineOrderSummary tempData =  lineSummaryList.get(0);
                tempData.setTrackList(trackList);
                tempData.setSubtotal(tempData.getSubtotal() - totalOfferQty);
                tempData.setDiscountValue(totalOfferQty);
                lineSummaryList.set(0, tempData);
                orderSummary.subtractTotalValue(totalOfferQty);
                Log.e("lineSummaryList size10",lineSummaryList.size()+"");

                break;
        }
        Log.e("lineSummaryList size6",lineSummaryList.size()+"");
    }


    /**
     * Per-SKU thresholds mixing quantity and value conditions. Each nonzero-amount condition met
     * on an order line contributes floor(amount ordered / condition amount). The offer factor is
     * the smallest of these, and is applied only if every counted condition contributed and the
     * combined total reaches the bundle minimum. For example, A 12 pieces against 5 and B value
     * 300 against 100 give factors 2 and 3, so factor 2.
     */
    private void getMultipleSkuIndividualOfferType() {

        List<Integer> calculatedFactors = new ArrayList<>();
        int count_qty = 0;
        int condition_qty = 0;

        for (TbldPromotionDefinition ppd : promoDefinitions) {
            if (ppd.getRuleType().equals("condition")) {
                if(ppd.getConditionSkuAmount() != 0) {
                    count_qty++;
                }
            }
        }

        for (PromotionUtils.LineOrderSummary slo : orderSummary.getOrderLines() ) {
            for (TbldPromotionDefinition promoCond : promoDefinitions) {
                if (slo.getSkuId() == promoCond.getConditionSkuId()
                        && (slo.getQtyPcs() >= promoCond.getConditionSkuAmount())
                        && (promoCond.getRuleType().equals("condition"))
                        && (promoCond.getConditionUnitType().equals("qty"))) {
                    // condition_qty adds pieces and truncated money together, so the bundle
                    // minimum compares against this mixed sum.
                    condition_qty = condition_qty + slo.getQtyPcs();
                    if(promoCond.getConditionSkuAmount() != 0) {
                        Integer factorCal = (int) Math.floor(slo.getQtyPcs() / promoCond.getConditionSkuAmount());
                        calculatedFactors.add(factorCal);
                    }
                }
            }
        }

        for (PromotionUtils.LineOrderSummary slo : orderSummary.getOrderLines() ) {
            for (TbldPromotionDefinition promoCond : promoDefinitions) {
                if (slo.getSkuId() == promoCond.getConditionSkuId()
                        && (slo.getSubtotal() >= promoCond.getConditionSkuAmount())
                        && (promoCond.getRuleType().equals("condition"))
                        && (promoCond.getConditionUnitType().equals("value"))) {
                    condition_qty = (int) (condition_qty + slo.getSubtotal());
                    if(promoCond.getConditionSkuAmount() != 0) {
                        Integer factorCal = (int) Math.floor(slo.getSubtotal() / promoCond.getConditionSkuAmount());
                        calculatedFactors.add(factorCal);
                    }
                }
            }
        }

        if(count_qty == calculatedFactors.size() ){
            if(condition_qty >= promoDefinitions.get(0).getConditionBundleMinAmount()) {
                // With no per-SKU amounts, the only factor is the pooled total divided by the
                // bundle minimum, e.g. 40 against 15 gives 2.
                if(count_qty == 0) {
                    calculatedFactors.add((int) Math.floor(condition_qty / promoDefinitions.get(0).getConditionBundleMinAmount()));
                }
                offerLogicImplementation(Collections.min(calculatedFactors));
            }
        }
    }


    /**
     * Every condition definition must be met by an order line at or above its amount, with no
     * pooled bundle test. The factor is the smallest ratio: for example, A 30 pieces against 10
     * and B 8 against 4 give 3 and 2, so factor 2.
     */
    private void getMultipleSkuOfferType(){

        List<Integer> calculateFactor = new ArrayList<>();
        int count_qty = 0;
        for (TbldPromotionDefinition ppd : promoDefinitions) {
            // Unlike the individual type, conditions are counted whatever their SKU amount.
            if (ppd.getRuleType().equals("condition")) {
                count_qty++;
            }
        }

        for (PromotionUtils.LineOrderSummary slo : orderSummary.getOrderLines()) {
            for (TbldPromotionDefinition promoCond : promoDefinitions) {
                if (slo.getSkuId() == promoCond.getConditionSkuId()
                        && (slo.getQtyPcs() >= promoCond.getConditionSkuAmount())
                        && (promoCond.getRuleType().equals("condition"))
                        && (promoCond.getConditionUnitType().equals("qty"))) {
                    Integer factorCond = (int) Math.floor(slo.getQtyPcs() / promoCond.getConditionSkuAmount());
                    calculateFactor.add(factorCond);
                }
            }
            for (TbldPromotionDefinition promoCond : promoDefinitions) {
                if (slo.getSkuId() == promoCond.getConditionSkuId()
                        && (slo.getSubtotal() >= promoCond.getConditionSkuAmount())
                        && (promoCond.getRuleType().equals("condition"))
                        && (promoCond.getConditionUnitType().equals("value"))) {
                    Integer factorCond = (int) Math.floor(slo.getSubtotal() / promoCond.getConditionSkuAmount());
                    calculateFactor.add(factorCond);
                }
            }
        }
        // A SKU on two order lines can add two factors and make the counts differ, in which case
        // no offer is applied.
        if(calculateFactor.size() == count_qty ) {
            offerLogicImplementation(Collections.min(calculateFactor));
        }
    }




    /**
     * Pools quantities and truncated values of every line matching a condition SKU, with no
     * per-SKU minimum. It requires the number of matches to equal the number of condition
     * definitions. For example, A 7 and B 8 pieces against a bundle minimum of 5 give 15 and
     * factor 3. A SKU ordered on two lines raises the match count above count_qty and blocks the
     * offer.
     */
    private void getMultipleSkuTotalOfferType() {
        int count_qty = 0;
        for (TbldPromotionDefinition ppd : promoDefinitions) {
            if (ppd.getRuleType().equals("condition")) {
                count_qty++;
            }
        }
        int condition_qty = 0;
        int factorCond = 0;
        for (PromotionUtils.LineOrderSummary slo : orderSummary.getOrderLines()) {
            for (TbldPromotionDefinition promoCond : promoDefinitions) {
                if (slo.getSkuId() == promoCond.getConditionSkuId()
                        && (promoCond.getRuleType().equals("condition"))
                        && (promoCond.getConditionUnitType().equals("qty"))) {
                    condition_qty = condition_qty + slo.getQtyPcs();
                    factorCond++;
                }
            }
        }
        for (PromotionUtils.LineOrderSummary slo : orderSummary.getOrderLines()) {
            for (TbldPromotionDefinition promoCond : promoDefinitions) {
                if (slo.getSkuId() == promoCond.getConditionSkuId()
                        && (promoCond.getRuleType().equals("condition"))
                        && (promoCond.getConditionUnitType().equals("value"))) {
                    condition_qty = (int) (condition_qty + slo.getSubtotal());
                    factorCond++;
                }
            }
        }
        if(condition_qty >= promoDefinitions.get(0).getConditionBundleMinAmount()){
            if(factorCond == count_qty ){
                offerLogicImplementation((int)Math.floor(condition_qty / promoDefinitions.get(0).getConditionBundleMinAmount()));
            }
        }

    }

    /**
     * Index-based form of the quantity branch: adds one offer line for definition i when its rule
     * type is "offer" or "both". Other offer types add nothing.
     */
    private void offerLogicImplementation_multiPromo(int i, int multipleFactor){
        switch (applicablePromotion.getPromoOfferType()){
            case "single_qty":
            case "volume_kg":
                if ((promoDefinitions.get(i).getRuleType().equals("offer"))
                        || (promoDefinitions.get(i).getRuleType().equals("both"))) {
                    setLineSummaryQtyVol(multipleFactor * promoDefinitions.get(i).getOfferSkuAmount(), 0, promoDefinitions.get(i));
                }
        }
    }

    /**
     * Writes the result of one factor according to the main promotion's offer type. Quantity types
     * append free lines; value and percentage types rewrite the first line through
     * setLineSummaryValue. Unlisted offer types leave everything unchanged.
     */
    private void offerLogicImplementation(int multipleFactor){
        double percentage;
        Double offerValue;
        switch (applicablePromotion.getPromoOfferType()){
            case "single_qty":
            case "volume_kg":
                // Each "offer" or "both" definition gives factor times its offer amount; factor 2
                // with offer amount 3 gives 6 pieces.
                for (TbldPromotionDefinition defination: promoDefinitions) {
                    if ((defination.getRuleType().equals("offer")) || (defination.getRuleType().equals("both"))) {
                        setLineSummaryQtyVol(multipleFactor * defination.getOfferSkuAmount(), 0, defination);
                    }
                }
                break;

            case "multi_qty":
                // The unit comes from definition 0 only. The two tests below differ only in unit,
                // so each offer definition with a nonzero offer SKU yields at most one line, and
                // only when that unit is "qty" or "value".
                String getConditionUnitType = promoDefinitions.get(0).getConditionUnitType();
                for (TbldPromotionDefinition defination: promoDefinitions) {
                    if ((defination.getRuleType().equals("offer")) && (defination.getOfferSkuId() != 0 && getConditionUnitType.equalsIgnoreCase("qty"))) {
                        setLineSummaryQtyVol(multipleFactor * defination.getOfferSkuAmount(), 0, defination);
                    }
                    if ((defination.getRuleType().equals("offer")) && (defination.getOfferSkuId() != 0 && getConditionUnitType.equalsIgnoreCase("value"))) {
                        setLineSummaryQtyVol(multipleFactor * defination.getOfferSkuAmount(), 0, defination);
                    }
                }
                break;

            case "total_value_tk":
                TbldPromotionDefinition promotionDefination = promoDefinitions.get(0);
                PromotionUtils.LineOrderSummary lineRecord =  lineSummaryList.get(0); //Line summary list

                String conditionUnitType = promoDefinitions.get(0).getConditionUnitType();
                int conditionValue = (int) lineSummaryList.get(0).getSubtotal();
                int valueType = promoDefinitions.get(0).getConditionSkuAmount();

                // In this branch the discount ignores multipleFactor and records no track. It uses
                // floor(line subtotal / definition 0's condition amount) times its offer amount,
                // e.g. 1000 / 300 = 3, times 50 gives 150.
                if(conditionUnitType.equalsIgnoreCase("value") && !promotionDefination.getRuleType().equalsIgnoreCase("condition")){
                    setLineSummaryValue(lineRecord.getSubtotal(),((int)Math.floor((conditionValue / valueType)) * promotionDefination.getOfferSkuAmount()));
                }else{
                    // Otherwise the discount is factor times offer amount, e.g. 3 times 50 gives
                    // 150, and it is also recorded as a track.
                    trackList.add(new Track(applicablePromotion.getPromoMainId(),promotionDefination.getPromoId(), applicablePromotion.getPromoOfferType(), multipleFactor, (multipleFactor *promotionDefination.getOfferSkuAmount())));
                    setLineSummaryValue(lineRecord.getSubtotal(), multipleFactor *promotionDefination.getOfferSkuAmount());
                }

                break;

            case "volume_percentage":

                // Integer arithmetic truncates: factor 3 with amount 40 gives 120 / 100 = 1 piece.
                setLineSummaryQtyVol(multipleFactor * promoDefinitions.get(0).getOfferSkuAmount() / 100 , 0, promoDefinitions.get(0));
                break;
            case "total_value_percentage":
                TbldPromotionDefinition defination = promoDefinitions.get(0);
                PromotionUtils.LineOrderSummary lineOrderSummary =  lineSummaryList.get(0); //Line summary list
                // The offer SKU amount is read as a percent of the first line's subtotal: 2000 at
                // 5 gives 100.
                percentage = defination.getOfferSkuAmount();// percentage
                offerValue = (lineOrderSummary.getSubtotal() * percentage) / 100;
                setLineSummaryValue(lineOrderSummary.getSubtotal(),offerValue);
                break;
        }
    }


    /**
     * Appends a free line for the definition's offer SKU with type 2 and zero subtotal. Every
     * caller in this class passes 0 as the discount value.
     */
    private void setLineSummaryQtyVol(int qty, int offerValue, TbldPromotionDefinition defination){
        PromotionUtils.LineOrderSummary offerOrderSummary = new PromotionUtils().getLineOrderSummary();
        offerOrderSummary.setSkuId(defination.getOfferSkuId());
        offerOrderSummary.setQtyPcs(qty);
        offerOrderSummary.setSubtotal(0);
        offerOrderSummary.setSkuOrderType(2);
        offerOrderSummary.setDiscountValue(offerValue);
        lineSummaryList.add(offerOrderSummary);
    }

    private void setLineSummaryValue(double lineValue, double offerValue){
        PromotionUtils.LineOrderSummary lineOrderSummary = lineSummaryList.get(0);
        lineOrderSummary.setTrackList(trackList);
        lineOrderSummary.setSubtotal(lineValue - offerValue);
        lineOrderSummary.setDiscountValue(offerValue);
        lineSummaryList.set(0, lineOrderSummary);
        orderSummary.subtractTotalValue(offerValue);
    }



    /**
     * Returns a new list of the given promotion's "condition" definitions, matched by promo id and
     * rule type ignoring case. The parameter shadows the field of the same name, and the list is
     * empty when nothing matches.
     */
    private List<TbldPromotionDefinition> filterTbldPromotionDefinitionByPromotion(TbldPromotion applicablePromotion) {
        List<TbldPromotionDefinition> definationArray = new ArrayList<>();
        for (TbldPromotionDefinition defination: promoDefinitions) {
            if(applicablePromotion.getPromoId()== defination.getPromoId() && defination.getRuleType().equalsIgnoreCase("condition")) {
                definationArray.add(defination);
            }
        }
        return definationArray;
    }

    /**
     * Only rule type "offer" is returned, so definitions marked "both" never yield free lines in
     * the track-based paths.
     */
    private List<TbldPromotionDefinition> filterTbldPromotionOfferDefinitionByPromotion(int promoId) {
        List<TbldPromotionDefinition> definationArray = new ArrayList<>();
        for (TbldPromotionDefinition defination: promoDefinitions) {
            if(promoId== defination.getPromoId() && defination.getRuleType().equalsIgnoreCase("offer")) {
                definationArray.add(defination);
            }
        }
        return definationArray;
    }


}
