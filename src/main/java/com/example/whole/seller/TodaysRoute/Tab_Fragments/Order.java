/*
 * Shows the current order, held as dash-separated strings in shared preferences, in a list with
 * bill and discount totals, and turns matching bundle promotions into extra offer lines. Each time
 * the fragment resumes it reloads every stored line, binds them to the adapter and sums the
 * totals. When there are lines, it then walks the ordinary lines, collects the outlet's promotions
 * for their SKUs, and picks one of four calculators by promo type and by whether one or several
 * promotions apply. The calculators share counters and lists held in fields. They reach
 * setLineSummaryQtyVol directly or through offerLogicImplementation, which saves an offer line,
 * reloads the list, recomputes totals and resets that shared state. The floating button opens the
 * SKU category screen, and lines added there show up on the next onResume.
 */
package com.example.whole.seller.TodaysRoute.Tab_Fragments;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.whole.seller.Promotions.promotion_entities.PromotionDatabaseHandler;
import com.example.whole.seller.Promotions.promotion_entities.TbldPromotion;
import com.example.whole.seller.Promotions.promotion_entities.TbldPromotionDefinition;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPerf.PrefAdapter;
import com.example.whole.seller.SharedPerf.PrefData;
import com.example.whole.seller.SharedPerf.PrefUtil;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TodaysRoute.Order.SkuCategoryActivity;
import com.example.whole.seller.TodaysRoute.Order.SkuModelOrder;
import com.example.whole.seller.TodaysRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.example.whole.seller.TodaysRoute.SingleOutlet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class Order extends Fragment {
    FloatingActionButton sku;
    private PrefAdapter mPrefAdapter;
    private List<PrefData> mPrefDataList;
    RecyclerView recyclerViewPrefValues;
    TextView totalBill,totalDiscount;
    /**
     * Counters shared by the promotion calculators: conditionSize counts condition rules,
     * conditionEffective counts the matches found in the order, and totalQtyOrder pools qty or
     * value across matched lines. comboPromoCalculation zeroes them before a dispatch and
     * setLineSummaryQtyVol zeroes them after writing an offer. promoId holds the promo id of the
     * line being examined.
     */
    int totalQtyOrder=0,conditionSize=0,conditionEffective=0,totalQty=0,totalOrderAmount=0,pcsPerCase=0,promoId=0;
    EmployeeDetails ED;
    private PromotionDatabaseHandler promoDbHandler;
    /**
     * Promotions gathered from successive order lines; the list is cleared only when an offer line
     * is written, so later lines can add to the same list.
     */
    private ArrayList<TbldPromotion> promotions;
    private ArrayList<TbldPromotionDefinition> promotionDefinitions;
    private String[] prefDataArray;
    SkuModelOrder skuModel;
    SingleOutlet single;
    /**
     * Per-condition multipliers for the multiple_sku calculators, cleared before each such
     * dispatch.
     */
    List<Integer> multiplicationFactorList=new ArrayList<>();
    ArrayList<TbldPromotion> tempPromotion=new ArrayList<>();
    private PrefData pr;
    private Context mContext = getActivity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order, container, false);
        recyclerViewPrefValues = (RecyclerView) rootView.findViewById(R.id.recycler_view_pref_values);
        recyclerViewPrefValues.setLayoutManager(new LinearLayoutManager(getActivity()));
        totalBill=(TextView)rootView.findViewById(R.id.tvTotalBill);
        totalDiscount=(TextView)rootView.findViewById(R.id.tvTotalDiscount);
        // Supplies the outlet id used for every promotion lookup.
        ED = new EmployeeDetails(getActivity().getApplicationContext());
        skuModel=new SkuModelOrder();
        sku=(FloatingActionButton)rootView.findViewById(R.id.fab);

        sku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),SkuCategoryActivity.class);
                startActivity(intent);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Promotion state is rebuilt on every resume, so nothing from an earlier visit carries
        // over.
        pr = new PrefData();
        promoDbHandler = new PromotionDatabaseHandler(getActivity().getApplicationContext());
        promotions = new ArrayList<>();
        promotionDefinitions = new ArrayList<>();

        //Get Order SKU for calculation
        mPrefDataList = PrefUtil.getAllValues(getActivity());

        //Pass a order sku
        mPrefAdapter = new PrefAdapter(getActivity(), mPrefDataList);
        // The adapter gets the same list instance that setLineSummaryQtyVol later clears and
        // refills in place, so notifyDataSetChanged there is enough to refresh the view.
        recyclerViewPrefValues.setAdapter(mPrefAdapter);

        //For total values
        getvaluesOfPrice();

        //Promo calculation
       if(!mPrefDataList.isEmpty()) {
           // With no lines there is nothing to match, so promotion work is skipped.
           comboPromoCalculation();
       }

    }

    /////////////////////////////////////////////////////////////// SHOWING VALUES START ///////////////////////////////////////////////////////////////////////////
    public void getvaluesOfPrice(){
        // Sums field 3 of every line as the gross bill and field 8 as the discount, with thousands
        // commas removed before parsing. For example, lines of 1,200 and 300 with discounts 50 and
        // 0 show discount 50.0 and net 1450.0. Offer lines carry 0 in field 3, so they add only
        // their field 8 value to the discount. An empty list shows 0.0 for both.
        double bill=0,discount=0;
        for(int i=0;i<mPrefDataList.size();i++){
           PrefData data =mPrefDataList.get(i);
           // Fields by position: 1 is a count multiplied by case size, 2 and 4 are quantities
           // added together, 3 is the amount, 7 the SKU id, 8 the discount, 9 the offer quantity,
           // 10 the promo id, and 11 is Yes on offer lines written by setLineSummaryQtyVol.
           String []values=data.getValue().toString().split("-");
           String b=values[3].replace(",","");
           String d=values[8].replace(",","");
           bill=bill+Double.parseDouble(b);
           discount=discount+ Double.parseDouble(d);
            Log.e("prievalue","getvaluesOfPrice: "+b+"--"+data.key);

        }
        totalDiscount.setText(discount+""); 
        // Net bill is gross minus discount, shown with Java's default double formatting.
        totalBill.setText((bill-discount)+"");
    }

    /////////////////////////////////////////////////////////////// PROMOTION CALCULATION START ///////////////////////////////////////////////////////////////////////////

    private void comboPromoCalculation() {
        // The bound is re-read on each pass because setLineSummaryQtyVol refills the list during
        // this loop; newly saved offer lines are then seen but rejected by the No check.
        for (int i = 0; i < mPrefDataList.size(); i++) {
            String s = mPrefDataList.get(i).getValue();
            prefDataArray = s.split("-");
            promoId=Integer.parseInt(prefDataArray[10]);
            // Only ordinary lines tied to a promotion are processed; lines flagged Yes and lines
            // with promo id 0 are skipped.
            if (prefDataArray[11].equals("No") && promoId!=0) {
                int skuId = Integer.parseInt(prefDataArray[7]);

                //get promotions of this outlet for the sku
                if (promotions.size()>0){
                    boolean promoCollected=false;
                    for (int k=0;k<promotions.size();k++){
                        if(promoDbHandler.getPromotionForOutlet(Integer.parseInt(ED.getOUTLET_ID()), skuId).size()>0 && promotions.get(k).getPromoId()==promoDbHandler.getPromotionForOutlet(Integer.parseInt(ED.getOUTLET_ID()), skuId).get(0).getPromoId()){
                            promoCollected=true;
                        }
                    }
                    if (!promoCollected && promoDbHandler.getPromotionForOutlet(Integer.parseInt(ED.getOUTLET_ID()), skuId).size()>0){
                        promotions.addAll(promoDbHandler.getPromotionForOutlet(Integer.parseInt(ED.getOUTLET_ID()), skuId));
                    }
                }else if (promoDbHandler.getPromotionForOutlet(Integer.parseInt(ED.getOUTLET_ID()), skuId).size()>0){
                    promotions.addAll(promoDbHandler.getPromotionForOutlet(Integer.parseInt(ED.getOUTLET_ID()), skuId));
                }
                if (promotions.size() > 0) {
                    //get the offer type and the promo type (e.g. "multiple_sku_total") of the first promotion
                    String promoOfferType = promotions.get(0).getPromoOfferType();
                    // Only the first collected promotion decides the offer type and promo type,
                    // even when several are held.
                    String promoType = promotions.get(0).getPromoType();
                    //get case size
                    pcsPerCase = Integer.parseInt(skuModel.getCaseSize(getActivity().getApplicationContext(), String.valueOf(skuId))) * Integer.parseInt((prefDataArray[1].toString().isEmpty() ? "0" : prefDataArray[1].toString()));

                    // Definitions are rebuilt from all collected promotions, so the rules of
                    // several promotions, one set per slab, end up in a single list.
                    promotionDefinitions.clear();
                    for (int j = 0; j < promotions.size(); j++) {
                        promotionDefinitions.addAll(promoDbHandler.getPromotionDefinition(promotions.get(j)));
                    }

                    // A null offer type, or a promo type other than the two below, leads to no
                    // calculation.
                    if (promoOfferType != null) {
                        if (promoType.equals("multiple_sku_total") ){
                            conditionSize=0;
                            conditionEffective=0;
                            totalQtyOrder=0;
                            // More than one collected promotion is treated as a slab set, and a
                            // single promotion as a single slab.
                            if(promotions.size()>1){
                                calculateMultiQtyTotalSlab();
                            }else {
                                calculateMultiQtyTotalSingle();
                            }
                        } else if (promoType.equals("multiple_sku")){
                            conditionSize=0;
                            multiplicationFactorList.clear();
                            if(promotions.size()>1){
                                calculateMultiQtySkuSlab(promoId);
                            }else {
                                calculateMultiQtySkuSingle();
                            }
                        }
                    }
                }
            }
        }
    }
/////////////////////////////////////////////////////////////////////Bundle -> Multiple Quantity -> Total Quantity Mix-Match -> Single Slab start //////////////////////////////////////////////////////////////////////////////////
    public void calculateMultiQtyTotalSingle() {
        // conditionSize becomes the number of condition rules that the order must match.
        for (TbldPromotionDefinition promoDefinResult : promotionDefinitions) {
            if (promoDefinResult.getRuleType().equals("condition")) {
                conditionSize++;
            }
        }
        for (int j = 0; j < mPrefDataList.size(); j++) {
            String s = mPrefDataList.get(j).getValue();
            String[]prefDataArray = s.split("-");
            int skuId = Integer.parseInt(prefDataArray[7]);
            // Quantity is fields 2 and 4 added; amount is field 3 rounded to a whole number.
            totalQty = Integer.valueOf(prefDataArray[2]) + Integer.valueOf(prefDataArray[4]);
            totalOrderAmount = (int) Math.round(Double.valueOf(prefDataArray[3]));
            for (TbldPromotionDefinition promoDefinResult : promotionDefinitions) {
                // Only SKU conditions with a zero per-SKU amount feed the pooled bundle. Qty
                // conditions add the line's quantity, value conditions add its amount, and each
                // match raises conditionEffective.
                if (skuId == (promoDefinResult.getConditionSkuId()) && promoDefinResult.getConditionSkuAmount() == 0 && promoDefinResult.getRuleType().equals("condition") && promoDefinResult.getConditionUnitType().equals("qty")) {
                    totalQtyOrder = (totalQtyOrder + (totalQty));
                    conditionEffective++;
                } else if (skuId == (promoDefinResult.getConditionSkuId()) && promoDefinResult.getConditionSkuAmount() == 0 && promoDefinResult.getRuleType().equals("condition") && promoDefinResult.getConditionUnitType().equals("value")) {
                    totalQtyOrder = (totalQtyOrder + (totalOrderAmount));
                    conditionEffective++;
                }
            }
        }
        // The offer applies only when the pool reaches the first definition's bundle minimum and
        // the matches equal the condition rules. Example: minimum 10 and pooled 25 give 2 bundles;
        // as value, minimum 1000, amount 2500 and offer amount 50 give 2 × 50 = 100.
        if (totalQtyOrder >= promotionDefinitions.get(0).getConditionBundleMinAmount() && conditionEffective==conditionSize) {
            if (promotionDefinitions.get(0).getConditionUnitType().equals("value")){
                offerLogicImplementation((int)((Math.floor(totalQtyOrder / promotionDefinitions.get(0).getConditionBundleMinAmount()))*promotionDefinitions.get(0).getOfferSkuAmount()));
            } else
            offerLogicImplementation((int) (Math.floor(totalQtyOrder / promotionDefinitions.get(0).getConditionBundleMinAmount())));
        }
    }
/////////////////////////////////////////////////////////////////////Bundle -> Multiple Quantity -> Total Quantity Mix-Match -> Single Slab end //////////////////////////////////////////////////////////////////////////////////

/////////////////////////////////////////////////////////////////////Bundle -> Multiple Quantity -> Total Quantity Mix-Match -> Multiple Slab start //////////////////////////////////////////////////////////////////////////////////
    public void calculateMultiQtyTotalSlab(){
        ArrayList<Integer> minAmount=new ArrayList<>();
        ArrayList<Integer> offerSkuAmount=new ArrayList<>();
        // Each definition naming an offer SKU or an offer amount contributes one slab, made of its
        // bundle minimum and its offer amount.
        for (int i = 0; i < promotionDefinitions.size(); i++) {
            if (promotionDefinitions.get(i).getRuleType().equals("condition")) {
                conditionSize++;
            }
            if(promotionDefinitions.get(i).getOfferSkuId() != 0 ||promotionDefinitions.get(i).getOfferSkuAmount() != 0){
               offerSkuAmount.add(promotionDefinitions.get(i).getOfferSkuAmount());
               minAmount.add(promotionDefinitions.get(i).getConditionBundleMinAmount());
            }
        }
        for (int j = 0; j < mPrefDataList.size(); j++) {
            String[] prefDataArray = mPrefDataList.get(j).getValue().split("-");
            int volume = Integer.valueOf(prefDataArray[8]);
            // Lines with a non-zero field 8, a discount as carried by value offer lines, are left
            // out of the pool.
            if (volume == 0) {
                int currentSku = Integer.parseInt(prefDataArray[7]);
                totalQty = Integer.valueOf(prefDataArray[2]) + Integer.valueOf(prefDataArray[4]);
                totalOrderAmount = (int) Math.round(Double.valueOf(prefDataArray[3]));
                // last added qty and value of this line, so each is counted only once
                int currentQty=0,currentValue=0;
                // Several slab rules name the same SKU, so without the guards below one line would
                // be pooled once per slab; three slabs and 8 pieces would add 24 instead of 8.
                // conditionEffective still rises per rule, matching conditionSize, which is also
                // counted per rule.
                for (TbldPromotionDefinition promoDefinResult : promotionDefinitions) {
                    if (currentSku == (promoDefinResult.getConditionSkuId()) && promoDefinResult.getConditionSkuAmount() == 0 && promoDefinResult.getRuleType().equals("condition") && promoDefinResult.getConditionUnitType().equals("qty")) {
                        if (currentQty!=totalQty) {
                            totalQtyOrder = (totalQtyOrder + (totalQty));
                            currentQty=totalQty;
                        }
                        conditionEffective++;

                    } else if (currentSku == (promoDefinResult.getConditionSkuId()) && promoDefinResult.getConditionSkuAmount() == 0 && promoDefinResult.getRuleType().equals("condition") && promoDefinResult.getConditionUnitType().equals("value")) {
                        if (currentValue!=totalOrderAmount){
                            totalQtyOrder = (totalQtyOrder + (totalOrderAmount));
                            currentValue=totalOrderAmount;
                        }
                        conditionEffective++;
                    }
                }
            }
        }
        if (totalQtyOrder >= promotionDefinitions.get(0).getConditionBundleMinAmount() && conditionEffective==conditionSize) {
            // Minimums and offer amounts are sorted separately, both largest first, so the i-th
            // largest minimum is paired with the i-th largest offer amount.
            Collections.sort(minAmount,Collections.reverseOrder());
            Collections.sort(offerSkuAmount,Collections.reverseOrder());
            int remainedQtyOrder=totalQtyOrder;
            int tempMin=0;
            // Greedy split that takes as many of the largest slab as fit and carries the remainder
            // down. Example: minimums 20 and 10 with offers 3 and 1, pooled 45 → 2 × 3 = 6,
            // remainder 5, then 0 × 1, total 6.
            for (int i = 0; i<minAmount.size(); i++) {
                tempMin =tempMin+(int) Math.floor(remainedQtyOrder/minAmount.get(i))*offerSkuAmount.get(i);
                remainedQtyOrder=remainedQtyOrder%minAmount.get(i);
            }

            offerLogicImplementation((int)(Math.floor(tempMin)));
       }
    }

    /**
     * Turns a count into an offer line using the first definition's unit type. For qty, the first
     * offer rule with an offer SKU gets count × its offer amount as quantity (2 × 3 gives 6), with
     * promo id 0 so its own id is used. For value, the first condition rule gets the count as the
     * discount value. If no rule fits, nothing is written.
     */
    private void offerLogicImplementation(int offerBundleSize) {
        String conditionUnitType = promotionDefinitions.get(0).getConditionUnitType();
        for (TbldPromotionDefinition promoDefinResult : promotionDefinitions) {
            if (promoDefinResult.getRuleType().equals("offer") && promoDefinResult.getOfferSkuId() != 0 && conditionUnitType.equalsIgnoreCase("qty")) {
                setLineSummaryQtyVol(offerBundleSize * promoDefinResult.getOfferSkuAmount(), 0, promoDefinResult, 0);
                break;
            } else if (promoDefinResult.getRuleType().equals("condition") && conditionUnitType.equalsIgnoreCase("value")) {
                setLineSummaryQtyVol(0, offerBundleSize, promoDefinResult, promoDefinResult.getPromoId());
                break;
            }
        }
    }
/////////////////////////////////////////////////////////////////////Bundle -> Multiple Quantity -> Total Quantity Mix-Match -> Multiple Slab end //////////////////////////////////////////////////////////////////////////////////

/////////////////////////////////////////////////////////////////////Bundle -> Multiple Quantity -> SKU Mix-Match -> Single Slab start //////////////////////////////////////////////////////////////////////////////////
    public void calculateMultiQtySkuSingle() {
        // conditionSize again counts the condition rules, each of which needs its own qualifying
        // line.
        for (TbldPromotionDefinition promoDefinResult : promotionDefinitions) {
            if (promoDefinResult.getRuleType().equals("condition")) {
                conditionSize++;
            }
        }

        for (int j = 0; j < mPrefDataList.size(); j++) {
            String[] prefDataArray = mPrefDataList.get(j).getValue().split("-");
            int skuId = Integer.parseInt(prefDataArray[7]);
            int qtyWithCase = Integer.valueOf(prefDataArray[2]) + Integer.valueOf(prefDataArray[4]);
            totalOrderAmount = (int) Math.round(Double.valueOf(prefDataArray[3]));
            for (TbldPromotionDefinition promoDefinResult : promotionDefinitions) {
                // A line of the rule's SKU that reaches the per-SKU amount adds a multiplier:
                // quantity over the amount for qty, or amount over the threshold times the offer
                // amount for value.
                if (skuId == (promoDefinResult.getConditionSkuId()) && qtyWithCase >= promoDefinResult.getConditionSkuAmount() && promoDefinResult.getRuleType().equals("condition") && promoDefinResult.getConditionUnitType().equals("qty")) {
                    multiplicationFactorList.add((int) Math.floor(qtyWithCase / promoDefinResult.getConditionSkuAmount()));
                } else if (skuId == (promoDefinResult.getConditionSkuId()) && totalOrderAmount >= promoDefinResult.getConditionSkuAmount() && promoDefinResult.getRuleType().equals("condition") && promoDefinResult.getConditionUnitType().equals("value")){
                    multiplicationFactorList.add((int) Math.floor(totalOrderAmount / promoDefinResult.getConditionSkuAmount())* promoDefinResult.getOfferSkuAmount());
                }
            }
        }
        // The offer fires only when every condition produced a multiplier, and the smallest one
        // limits the bundles. Example: rules A ≥ 6 and B ≥ 4 with A 13 and B 9 give 2 and 2, so 2
        // bundles; with B at 3 only one multiplier exists and no offer is made.
        if (multiplicationFactorList.size() == conditionSize) {
            offerLogicImplementation(Collections.min(multiplicationFactorList));
        }
    }
/////////////////////////////////////////////////////////////////////Bundle -> Multiple Quantity -> SKU Mix-Match -> Single Slab end //////////////////////////////////////////////////////////////////////////////////

/////////////////////////////////////////////////////////////////////Bundle -> Multiple Quantity -> SKU Mix-Match -> Multiple Slab start //////////////////////////////////////////////////////////////////////////////////
    public void calculateMultiQtySkuSlab(int promo) {

        ArrayList<Integer> minAmount=new ArrayList<>();
        ArrayList<Integer> offerSkuAmount=new ArrayList<>();
        LinkedHashSet<Integer> distinctIds = new LinkedHashSet<>();
        Integer zero=0;
        for (int i = 0; i < promotionDefinitions.size(); i++) {

            if (promotionDefinitions.get(i).getRuleType().equals("condition")) {
                conditionSize++;
            }
            // Offer amounts come from definitions that name an offer SKU.
            if(promotionDefinitions.get(i).getOfferSkuId() != 0){
                offerSkuAmount.add(promotionDefinitions.get(i).getOfferSkuAmount());
            }
            if(promotionDefinitions.get(i).getConditionSkuAmount()!= 0){
                minAmount.add(promotionDefinitions.get(i).getConditionSkuAmount());
            }
        }
        // minAmount keeps each distinct per-SKU threshold once, in first-seen order, before being
        // sorted largest first.
        distinctIds.addAll(minAmount);
        minAmount.clear();
        minAmount.addAll(distinctIds);
        Collections.sort(minAmount,Collections.reverseOrder());
        // Offer amounts sorted largest first line up by index with the slab pairs in
        // getMinFromList.
        Collections.sort(offerSkuAmount,Collections.reverseOrder());
        for (int j = 0; j < mPrefDataList.size(); j++) {
            String[] prefDataArray = mPrefDataList.get(j).getValue().split("-");
            int skuId = Integer.parseInt(prefDataArray[7]);
            totalQty = Integer.valueOf(prefDataArray[2]) + Integer.valueOf(prefDataArray[4]);
            totalOrderAmount = (int) Math.round(Double.valueOf(prefDataArray[3]));
            // The remainders let each slab rule take only what earlier rules left, in stored
            // definition order. Example: 25 pieces with rules 10 then 5 give multipliers 2 and 1
            // and a remainder of 0.
            int remainedQty=totalQty,remainedValue=totalOrderAmount;
            // Ends as the last definition, across all rules, that names an offer SKU, or a newly
            // constructed one if none does.
            TbldPromotionDefinition lastOfferDefinition = new TbldPromotionDefinition();

            for (TbldPromotionDefinition promoDefinResult : promotionDefinitions) {
                if (skuId == (promoDefinResult.getConditionSkuId()) && promoDefinResult.getRuleType().equals("condition") && promoDefinResult.getConditionUnitType().equals("qty")) {
                    if (remainedQty<promoDefinResult.getConditionSkuAmount()){
                        // A line below a slab's threshold still adds a 0, so every condition rule
                        // of that SKU yields exactly one entry.
                        multiplicationFactorList.add(zero);
                    }else {
                        multiplicationFactorList.add((int) Math.floor(remainedQty / promoDefinResult.getConditionSkuAmount()));
                    }
                    remainedQty=remainedQty%promoDefinResult.getConditionSkuAmount();

                } else if (skuId == (promoDefinResult.getConditionSkuId())  && promoDefinResult.getRuleType().equals("condition") && promoDefinResult.getConditionUnitType().equals("value")){
                    if (remainedValue<promoDefinResult.getConditionSkuAmount()){
                        multiplicationFactorList.add(zero);
                    } else {
                        // Value multipliers are scaled by the rule's offer amount.
                        multiplicationFactorList.add((int) Math.floor(remainedValue / promoDefinResult.getConditionSkuAmount()) * promoDefinResult.getOfferSkuAmount());
                    }
                    remainedValue=remainedValue%promoDefinResult.getConditionSkuAmount();

                }
                if (promoDefinResult.getOfferSkuId() != 0) {
                    lastOfferDefinition = promoDefinResult;
                }
            }


        // Checked after each order line, inside the line loop. Once the multipliers number the
        // condition rules, the first half is paired index by index with the second half.
        if (multiplicationFactorList.size() == conditionSize) {
            int size=multiplicationFactorList.size();
                // Example: multipliers [2,1,3,0] split into [2,1] and [3,0], and with offers [5,2]
                // this gives 2×5 + 0×2 = 10 as the offer quantity, with no discount value.
                setLineSummaryQtyVol(
                        getMinFromList(multiplicationFactorList.subList(0,size/2),
                                multiplicationFactorList.subList(size/2,multiplicationFactorList.size()), offerSkuAmount), 0, lastOfferDefinition, promo);
        }
        }
    }

    /**
     * Sums, over each index i, the smaller of minAmount[i] and qtyAmount[i] times
     * offerSkuAmount[i]. Ties take the else branch with the same result. qtyAmount and
     * offerSkuAmount must be at least as long as minAmount.
     */
    private int getMinFromList(List<Integer> minAmount,List<Integer> qtyAmount, ArrayList<Integer> offerSkuAmount) {
        int temp=0;
        for (int i=0;i<minAmount.size();i++){
            if (minAmount.get(i)<qtyAmount.get(i)){
                temp=temp+(offerSkuAmount.get(i)*minAmount.get(i));
            } else {
                temp=temp+(offerSkuAmount.get(i)*qtyAmount.get(i));
            }
        }
        return temp;
    }


////////////////////////////// BINDING OFFER SKU START

    //Saves the offer sku line in preferences and refreshes the order list and totals
    private void setLineSummaryQtyVol(int offerQty,int value, TbldPromotionDefinition promoDefinResult,int promoID) {
        // The key is the offer SKU id plus "offer", so a later offer for the same SKU overwrites
        // the earlier one, and all offers without an offer SKU share one key.
        String offerHash="offer";
        String offerSkuId = String.valueOf(promoDefinResult.getOfferSkuId());
        offerHash = offerSkuId + offerHash;
        // Dashes in the name become spaces so split("-") keeps field positions; if no SKU row
        // matches, String.valueOf turns the null name into the text null.
        String offerSkuName = String.valueOf(getOfferSkuName(promoDefinResult.getOfferSkuId())).replace("-", " ");
        String keyValue="";
        // The layout mirrors an order line: zero quantities and amount, SKU id in 7, discount
        // value in 8, offer quantity in 9, promo id in 10 and Yes in 11. A non-zero promoID takes
        // precedence over the definition's own id.
        if (promoDefinResult.getOfferSkuId() != 0){
            if (promoID!=0){
                keyValue = offerSkuName + "-" + "0" + "-" + "0" + "-" + "0" + "-" + "0" + "-" + "0" + "-" + "0" + "-" + offerSkuId  + "-" +value + "-" +offerQty +"-"+promoID+ "-" + "Yes";
            }else
            keyValue = offerSkuName + "-" + "0" + "-" + "0" + "-" + "0" + "-" + "0" + "-" + "0" + "-" + "0" + "-" + offerSkuId  + "-" +value + "-" +offerQty + "-"+promoDefinResult.getPromoId()+ "-" + "Yes";
        } else if(promoDefinResult.getOfferSkuId() == 0){
            // Without an offer SKU the line is a pure discount with an empty name and promoID as
            // passed.
            keyValue = "" + "-" + "0" + "-" + "0" + "-" + "0" + "-" + "0" + "-" + "0" + "-" + "0" + "-" + "0"  + "-" +value + "-" +offerQty + "-"+promoID+ "-" + "Yes";
        }
        Log.e("skupopup", "saveValueInPref: " );
        pr.setValue(keyValue);
        PrefUtil.saveString(getActivity().getApplicationContext(), offerHash, keyValue);

        // The list is refilled in place so the adapter sharing it refreshes and the caller's loop
        // sees the saved line.
        mPrefDataList.clear();
        mPrefDataList.addAll(PrefUtil.getAllValues(getActivity().getApplicationContext()));
        mPrefAdapter.notifyDataSetChanged();
        getvaluesOfPrice();
        // Reset so the next order line in comboPromoCalculation starts collecting promotions and
        // counts from nothing.
        conditionSize=0;
        conditionEffective=0;
        totalQtyOrder=0;
        promotions.clear();
        promotionDefinitions.clear();
    }

    /**
     * Looks up sku_name for the id through the content provider. With several rows the last one
     * read is kept, and with none it returns null.
     */
    public String getOfferSkuName(int offerSkuId) {
        ContentResolver cr = getActivity().getApplicationContext().getContentResolver();
        String[] projection = new String[]{"sku_name"};
        String selection = "sku_id=" + offerSkuId;
        Cursor pCur = cr.query(DataContract.tbldskulist.CONTENT_URI, projection, selection, null, null);
        String skuName = null;
        if (pCur.moveToFirst()) {

            do {
                // get the field values from cursor
                skuName = pCur.getString(0);

            } while (pCur.moveToNext());
        }
        return skuName;
    }





    }
