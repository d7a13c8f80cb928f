/*
 * Shared string constants for the promotion feature. Table and column names cover the promotion,
 * outlet mapping and definition tables. The value sets are the ones stored in the type columns,
 * and PromotionCalculation compares the rule, unit and offer type values against them. A
 * process-wide static list of combo promotions is held here as well.
 */
package com.example.whole.seller.Promotions;

import com.example.whole.seller.Promotions.model.ComboPromotion;

import java.util.ArrayList;

public final class PromotionStringConstraints {

    //Related to TableName and Table Columns
    public static class Promotion {
        public static final String TABLE_NAME = "tbld_n_promotion";

        public static final String COLUMN_ID = "column_id";
        public static final String PROMO_ID = "promo_id";
        public static final String PROMO_CODE = "promo_code";
        public static final String PROMO_MAIN_ID = "promo_main_id";
        public static final String PROMO_NAME = "promo_name";
        /**
         * PromotionCalculation also tests the promo type against the literal "single_sku_or",
         * which has no constant in PromotionTypeStrings.
         */
        public static final String PROMO_TYPE = "promo_type";
        public static final String PROMO_TEXT = "promo_text";
        /**
         * Holds one of the OfferTypeStrings values.
         */
        public static final String PROMO_OFFER_TYPE = "promo_offer_type";
    }

    //Related to TableName and Table Columns
    public static class PromotionOutletMapping {
        public static final String TABLE_NAME = "tbl_n_promotion_outlet_mapping";

        public static final String COLUMN_ID = "column_id";
        /**
         * The mapping table links promotions to outlets and is keyed by promotion id plus outlet
         * id.
         */
        public static final String COLUMN_PROMOTION_ID = "promo_id";
        public static final String COLUMN_OUTLET_ID = "outlet_id";
    }

    //Related to TableName and Table Columns
    public static class PromotionDefinition {
        public static final String TABLE_NAME = "tbl_n_promotion_definition";

        public static final String COLUMN_ID = "column_id";
        public static final String COLUMN_PROMOTION_ID = "promo_id";
        /**
         * The constant name and the column name differ, and the column holds
         * PromotionRuleEntryTypeStrings values.
         */
        public static final String COLUMN_RULE_TYPE = "rule_entry_type";
        public static final String COLUMN_CONDITION_SKU_ID = "condition_sku_id";
        public static final String COLUMN_CONDITION_SKU_AMOUNT = "condition_sku_amount";
        public static final String COLUMN_CONDITION_BUNDLE_MIN_AMOUNT = "condition_bundle_min_amount";
        /**
         * Holds a CONDITION_UNIT_TYPE value, which decides whether slabs measure pieces or order
         * value.
         */
        public static final String COLUMN_CONDITION_UNIT_TYPE = "condition_unit_type";
        public static final String COLUMN_OFFER_SKU_ID = "offer_sku_id";
        public static final String COLUMN_OFFER_SKU_AMOUNT = "offer_sku_amount";
    }

    public static class PromotionTypeStrings {
        public static final String SINGLE_SKU = "single_sku";
        public static final String MULTIPLE_SKU = "multiple_sku";
        public static final String MULTIPLE_SKU_INDIVIDUAL = "multiple_sku_individual";
        public static final String MULTIPLE_SKU_TOTAL = "multiple_sku_total";

    }

    /**
     * In slab rows, "condition" rows carry a threshold, "offer" rows carry an offer amount and
     * SKU, and "both" rows carry all three.
     */
    public static class PromotionRuleEntryTypeStrings {
        public static final String CONDITION = "condition";
        public static final String OFFER = "offer";
        public static final String BOTH = "both";
    }

    /**
     * PromotionCalculation only branches on QTY and VALUE, so a WEIGHT condition yields no offer
     * there.
     */
    public static class CONDITION_UNIT_TYPE {
        public static final String QTY = "qty";
        public static final String WEIGHT = "weight";
        public static final String VALUE = "value";
    }

    public static class OfferTypeStrings {
        public static final String MULTIPLE_QTY = "multi_qty";
        public static final String SINGLE_QTY = "single_qty";
        /**
         * Only SINGLE_QTY and TOTAL_VALUE_TK are handled by PromotionCalculation.
         */
        public static final String VALUE_PERCENTAGE = "total_value_percentage";
        public static final String VOLUME_PERCENTAGE = "volume_percentage";
        public static final String VOLUME_KG = "volume_kg";
        public static final String TOTAL_VALUE_TK = "total_value_tk";
    }


    /**
     * A single mutable list for the whole process, with no reset here, so contents added anywhere
     * are seen by every reader.
     */
    public static ArrayList<ComboPromotion> dataList = new ArrayList<>();
}
