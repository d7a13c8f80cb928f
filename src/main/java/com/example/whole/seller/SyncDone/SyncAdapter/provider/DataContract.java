package com.example.whole.seller.SyncDone.SyncAdapter.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Serves only as a namespace. Every String constant here is a compile-time constant, so its value
 * is copied into each class that reads it; after changing a value, recompile every class that
 * reads it, or those classes keep the old string.
 */
public class DataContract {
    /**
     * ContentResolver sends a request to the provider registered under the URI's authority. If
     * this value is changed, every place that declares the provider's authority must change to
     * match, or no provider will resolve.
     */
    public static final String CONTENT_AUTHORITY = "com.example.whole.seller.SyncDone.SyncAdapter";
    /**
     * Parsed once. Android Uri objects are immutable, and buildUpon returns a separate builder, so
     * the many appendPath calls below never alter this base value.
     */
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * The path constants are single URI segments appended after the authority. Most repeat their
     * table's name letter for letter. URI path matching is case-sensitive, so "TBLD_SKU" and
     * "tbld_sku" would be different segments even where SQLite would treat them as the same table.
     */
    public static final String PATH_SKU = "TBLD_SKU";
    public static final String PATH_IMAGE_CAPTURE = "TBL_IMAGE_CAPTURE";
    public static final String PATH_PRIMARY_SKU = "TBLT_PRIMARY_SKU";
    public static final String PATH_LOGIN_INFO = "TBLD_LOGIN_INFO";
    public static final String PATH_SALES_DEL_COMPLETE = "TBLD_DELIVERY_ORDER_COMPLETE";
    public static final String PATH_SALES_HISTORY = "TBLD_SALES_HISTORY";
    public static final String PATH_SALES_ROUTE_EXCEPTION = "route_exception";
    public static final String PATH_PROFILE_INFO = "TBLD_PROFILE";
    public static final String PATH_TBLD_KPI_REPORT = "TBLD_KPI_REPORT";
    public static final String PATH_PRIMARY_SALES_ORDER = "TBLT_SALES_ORDER_PRIMARY";
    public static final String PATH_EXCEPTION = "TBLD_EXCEPTION";
    public static final String PATH_DELIVERY_MODULE = "TBLD_DELIVERY_MODULE_NEW";
    public static final String PATH_ROUTE_DETAILS = "route_outlet_details";
    public static final String PATH_ROUTE_LIST = "route_outlet";
    public static final String PATH_NEW_OUTLET = "TBLT_NEW_OUTLET";
    public static final String PATH_VISICULAR_IMAGE = "TBLT_VISICULAR_IMAGE";
    public static final String PATH_DAMAGE_ORDER = "TBLT_DAMAGE_ORDER";
    public static final String PATH_DAMAGE_ORDER_LINE = "TBLT_DAMAGE_ORDER_LINE";
    public static final String PATH_TBLD_DAMAGE = "TBLD_DAMAGE";
    public static final String PATH_SALES_ORDER = "TBLT_SALES_ORDER";
    public static final String PATH_TODAYS_ROUTES = "TBL_TODAYS_ROUTES";
    public static final String PATH_SALES_DELIVERY = "TBLT_DELIVERY_ORDER";
    public static final String PATH_SALES_DELIVERY_LINE = "TBLT_DELIVERY_ORDER_LINE";
    public static final String PATH_PRIMARY_SALES_ORDER_LINE = "TBLT_SALES_ORDER_LINE_PRIMARY";
    public static final String PATH_VERIFICATION = "TBLT_VERIFY_OUTLET";
    public static final String PATH_TBL_GRADE = "TBLD_OUTLET_GRADE";
    public static final String PATH_TBL_CHANNEL = "TBLD_CHANNEL";
    public static final String PATH_TBL_CATEGORY = "TBLD_OUTLET_CATEGORY";
    public static final String PATH_SALES_ORDER_LINE = "TBLT_SALES_ORDER_LINE";
    public static final String PATH_TBLD_BRAND = "tbld_Brand";
    public static final String PATH_TBLD_SKU_LIST = "tbl_sku";
    public static final String PATH_TBLD_SKU_MOU_LIST = "tbl_sku_mou";
    public static final String PATH_TBLD_SKU_MAPPING = "tbld_sku_mapping_data";
    public static final String PATH_TBLD_MIN_MAX_ORDER = "tbld_DB_minimum_order";
    public static final String PATH_MESSAGE_DATA = "tbld_msg";
    public static final String PATH_GRP_ORDER = "tbld_grb_order";
    public static final String PATH_GRP_ORDER_LINE = "tbld_grb_order_line";
    public static final String PATH_GRP_REPORT_DATA = "tbld_god_balance";
    public static final String PATH_PRIMARY_DEPO_NAME = "tbld_dpo_deposit";
    public static final String PATH_PRIMARY_DEPOSIT_DETAIL = "tbld_cash_deposit";
    public static final String PATH_PRIMARY_BANK_DETAIL = "tbld_bank";
    public static final String PATH_N_ROMOTIONS = "TBLD_N_PROMOTION";
    public static final String PATH_N_ROMOTIONS_DEFINITION = "TBLD_N_PROMOTION_DEFINITION";
    public static final String PATH_N_ROMOTIONS_OUTLET_MAPPING = "TBLD_N_PROMOTION_OUTLET_MAPPING";
    public static final String PATH_N_ROMOTIONS_SALES_DEFINITION = "TBLD_N_PROMOTION_SALES_DEFINITION";
    public static final String PATH_TODAYS_ROUTES_ID = "TBL_TODAYS_ROUTES_ID";
    public static final String PATH_ROMOTIONS_DETAILS = "PROMOTIONS_DETAILS";
    public static final String PATH_TBL_PURCHASE_ORDER = "TBLD_PURCHASE_ORDER";
    public static final String PATH_TBL_PURCHASE_ORDER_LINE = "TBLD_PURCHASE_ORDER_LINE";
    public static final String PATH_TBL_FOCUS_SKU = "FOUCUS_SKU";
    public static final String PATH_TBL_CURRENT_STOCK = "TBL_CURRENT_STOCK";
    public static final String PATH_WHOLE_SLAP_DATA = "tbld_slap_data";
    public static final String PATH_WHOLE_SALE_CONTACT = "tbld_contact_address";
    public static final String PATH_WHOLE_SALE_PROHRAM_PANEL = "tbld_program_panel_video";
    public static final String PATH_WHOLE_USER_DATA = "tbld_user_data";
    public static final String PATH_WHOLE_SALE_ORDER = "tbld_whole_sale_orlder";
    public static final String PATH_WHOLE_SALE_ORDER_LINE = "tbld_whole_sale_orlder_line";
    public static final String PATH_WHOLE_DELIVER = "tbld_whole_sale_delivery";
    public static final String PATH_WHOLE_DELIVER_LINE = "tbld_whole_sale_delivery_line";
    public static final String PATH_WHOLE_REWARD_LIST = "tbld_reward_list";
    public static final String PATH_WHOLESALE_TARGET_LIST = "tbld_wholsale_target_list";
    public static final String PATH_WHOLE_SALE_ORDER_REPORT = "tbld_wholsale_order_report";
    public static final String PATH_WHOLE_SALE_DELIVER_REPORT = "tbld_wholsale_deliver_report";
    public static final String PATH_MDO_WHOLE_LIST = "tbld_mdo_wholsale_list";
    public static final String PATH_WHOLE_SALE_NOTIFY = "TBLT_WHOLESALE_DELIVERY_ORDER";
    public static final String PATH_MDO_DELIVER = "TBLT_WHOLESALE_DELIVERY_DATA";
    public static final String PATH_GOD_LIIMIT = "tbld_god_limit";
    public static final String PATH_WHOLE_SALE_NOTIFY_LINE = "TBLT_WHOLSALE_DELIVERY_ORDER_LINE";
    public static final String PATH_MDO_DELIVER_LINE = "TBLT_WHOLSALE_DELIVERY_DATA_LINE";
    public static final String PATH_MDO_DELIVER_REPORT = "tbld_wholsale_mdo_deliver_report";
    public static final String PATH_BRAND_DETAIL = "tbld_Brand_detail";
    public static final String PATH_SALES_ORDER_DELIVERED = "TBLD_SALES_ORDER_DELIVERED";

    public static Uri getURI(String i) {
        return BASE_CONTENT_URI.buildUpon().appendPath(i).build();
    }

    /**
     * Reward list table. Its table name and path segment are the same string. The inherited
     * BaseColumns._ID is "_id", a different column from COLUMN_ID ("column_id"). Android cursor
     * adapters look up "_id", so a projection for them needs that column or an alias to it.
     */
    public static class tbldRrewardList implements BaseColumns {
        public static final String TABLE_NAME = "tbld_reward_list";
        public static final String COLUMN_ID = "column_id";
        public static final String ITEM_NAME = "item_name";
        public static final String PRICE = "price";
        public static final String REWARD_IMAGE = "reward_image";
        public static final String ITEM_ID = "item_id";
        /**
         * The Java name is spelled RWARD_ITEM, but the column it resolves to is "reward_item".
         */
        public static final String RWARD_ITEM = "reward_item";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_WHOLE_REWARD_LIST).build();
    }

    /**
     * Delivery order header keyed by SO_ID ("so_id"). The delivery line table uses the same column
     * name, so lines are selected by this value. ID, IDS, SO_ID and LOCAL_SO_ID are four separate
     * columns, so pick the one the query needs.
     */
    public static class tbldsalesdelivery implements BaseColumns {
        public static final String TABLE_NAME = "TBLT_DELIVERY_ORDER";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String MARKET_ID = "market_id";
        public static final String SR_ID = "sr_id";
        /**
         * The constant is spelled RIOUTE_ID; the column is "route_id".
         */
        public static final String RIOUTE_ID = "route_id";
        public static final String ORDER_DATE = "order_date";
        public static final String OUTLET_ID = "outlet_id";
        public static final String TOTAL_ORDER = "total_order";
        public static final String TOTAL_DUE = "total_due";
        public static final String TOTAL_DELIVERED = "total_delivered";
        public static final String DELIVERY_DATE = "delivery_date";
        public static final String SO_STATUS = "so_status";
        public static final String OWNER_NAME = "outlet_owner_name";
        public static final String DB_ID = "db_id";
        /**
         * Anything that reads or writes IS_SYNCED on this table touches column "mobile1". Most
         * other tables here use "is_synced" under this name, so write the constant, not a literal.
         */
        public static final String IS_SYNCED = "mobile1";
        /**
         * Same column name as tbld_sales_order.SALES_MANUAL_DISCOUNT, so values can be copied
         * between the two tables under one key.
         */
        public static final String MANNUAL_DISCOUNT = "manual_discount";
        public static final String CASH_RECEIVED = "cash_received";
        public static final String ORDER_DATE_TIME = "order_date_time";
        public static final String GRB_RECEIVED = "grb_received";
        public static final String IDS = "ids";
        public static final String SHIPPING_DATE = "shipping_date";
        public static final String SALES_O_ID = "sales_order_type_id";
        public static final String PLANNED_ORDER_DATE = "planned_order_date";
        public static final String OUTLET_NAME = "outlet_name";
        public static final String SO_ID = "so_id";
        public static final String OUTLET_CODE = "outlet_code";
        public static final String IS_SPOKE = "is_spoke";
        public static final String LOCAL_SO_ID = "local_so_id";
        public static final String CRATE_RECEIVED = "crate_received";
        /**
         * The constant is spelled TOTAL_CONIRMED; the column is "total_confirmed".
         */
        public static final String TOTAL_CONIRMED = "total_confirmed";
        /**
         * The crate and GRB totals and dues here sum the same things as the per-line ordered,
         * delivered and confirmed crate and GRB quantities in tbldsalesdeliveryLine.
         */
        public static final String TOTAL_CRATE = "total_crate";
        public static final String TOTAL_CRATE_DUE = "total_crate_due";
        public static final String TOTAL_GRB = "total_grb";
        public static final String TOTAL_GRB_DUE = "total_grb_due";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SALES_DELIVERY).build();
    }

    /**
     * Lines of a delivery order, linked to the header through SO_ID ("so_id"). For each of three
     * quantity kinds (units, crates, GRB) there is an ordered, a delivered and a confirmed column.
     */
    public static class tbldsalesdeliveryLine implements BaseColumns {
        public static final String TABLE_NAME = "TBLT_DELIVERY_ORDER_LINE";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String SO_ID = "so_id";
        public static final String SKU_ID = "sku_id";
        public static final String QTY_ORDERED = "quantity_ordered";
        public static final String QTY_DELIVERED = "quantity_delivered";
        public static final String QTY_CONFIRMED = "quantity_confirmed";
        public static final String UNIT_SALE_PRICE = "unit_sale_price";
        /**
         * Column "total_sale_price". The sales order line table stores the same Java name under
         * "total_sell", so a copy between the two tables must map these keys.
         */
        public static final String TOTAL_SALE_PRICE = "total_sale_price";
        public static final String TOTAL_DISCOUNT_AMOUNT = "total_discount_amount";
        public static final String TOTAL_BILLED_AMOUNT = "total_billed_amount";
        public static final String IDS = "ids";
        public static final String SKU_ORDER_ID = "sku_order_type_id";
        public static final String QTY_CRATE_ORDERED = "quantity_crate_ordered";
        public static final String QTY_CRATE_DELIVERED = "quantity_crate_delivered";
        public static final String QTY_CRATE_CONFIRMED = "quantity_crate_confirmed";
        public static final String QTY_GRB_ORDERED = "quantity_grb_ordered";
        public static final String QTY_GRB_DELIVERED = "quantity_grb_delivered";
        public static final String QTY_GRB_CONFIRMED = "quantity_grb_confirmed";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SALES_DELIVERY_LINE).build();
    }

    /**
     * Primary sales order header. PO_ID ("po_id") is also the key column of
     * SalesOrderLineEntryPrimary, so line rows are found by this value.
     */
    public static class tbld_sales_order_primary implements BaseColumns {
        public static final String TABLE_NAME = "TBLT_SALES_ORDER_PRIMARY";
        public static final String COLUMN_ID = "column_id";
        public static final String PO_ID = "po_id";
        public static final String DB_ID = "db_id";
        public static final String DEPOT_ID = "depot_id";
        public static final String DIST_EMP_ID = "dist_emp_id";
        public static final String PO_SQ = "po_sequence";
        public static final String ORDER_DATE = "order_date";
        public static final String IMAGE = "image";
        public static final String DD_NO = "dd_no";
        public static final String CHALLAN_NO = "challan_no";
        /**
         * The Java name DB_AMOUNT resolves to column "dd_amount", and CONF_DB_AMOUNT below
         * resolves to "conf_dd_amount".
         */
        public static final String DB_AMOUNT = "dd_amount";
        public static final String PO_STATUS = "po_status";
        public static final String TOTAL_QUANTITY = "total_quantity";
        public static final String TOTAL_ORDER = "total_order";
        public static final String TOTAL_DELIVERED = "total_delivered";
        public static final String TOTAL_CONFIRMED = "total_confirmed";
        public static final String CONF_DB_AMOUNT = "conf_dd_amount";
        public static final String BUTTON_STATUS = "button_status";
        public static final String IS_SYNCED = "is_synced";
        /**
         * EMP_ID and DIST_EMP_ID hold the same string, "dist_emp_id", so both name one column. A
         * projection that lists both returns that column twice.
         */
        public static final String EMP_ID = "dist_emp_id";
        public static final String PRODUCT_LINE_ID = "product_line_id";
        /**
         * The column name is spelled "purchase_indent_hiearchy"; code must use this exact
         * spelling.
         */
        public static final String PRUCHASE_INDENT = "purchase_indent_hiearchy";
        public static final String DELIVERY_DATE = "delivery_date";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_PRIMARY_SALES_ORDER).build();
    }

    /**
     * SKU price lookup with one row of sku_id, sku_code and unit_price per entry. Its table name
     * and path segment are the same string.
     */
    public static class tbl_primary_sku implements BaseColumns {

        public static final String TABLE_NAME = "TBLT_PRIMARY_SKU";
        public static final String COLUMN_ID = "column_id";
        public static final String SKU_ID = "sku_id";
        public static final String SKU_CODE = "sku_code";
        public static final String UNIT_PRICE = "unit_price";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_PRIMARY_SKU).build();

    }

    /**
     * Delivery report rows for each SKU and wholesale outlet.
     */
    public static class tbldMdoDeliverReport implements BaseColumns {
        public static final String TABLE_NAME = "tbld_wholsale_mdo_deliver_report";
        public static final String COLUMN_ID = "column_id";
        public static final String SKU_NAME = "sku_name";
        public static final String SKU_DELIVER_AMNT = "sku_deliver_amount";
        /**
         * The Java name is OUTLET_ID, but the column is "wholsale_id"; selections by outlet filter
         * on that column.
         */
        public static final String OUTLET_ID = "wholsale_id";
        public static final String SKU_CODE = "sku_code";
        public static final String OUTLET_NAME = "outlet_name";
        public static final String DELIVER_CTN = "deliver_ctn";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_MDO_DELIVER_REPORT).build();

    }

    /**
     * Wholesale delivery lines. SO_ID ("sales_order_id") matches tbldWholesaleDelivery.SO_ID and
     * tbldWholesaleOrderLine.SO_ID, which ties lines to a header. ORDER_ID and LINE_ID are
     * separate columns from SO_ID.
     */
    public static class tbldWholesaleDeliveryLine implements BaseColumns {
        public static final String TABLE_NAME = "TBLT_WHOLSALE_DELIVERY_DATA_LINE";
        public static final String COLUMN_ID = "column_id";
        public static final String ORDER_ID = "order_id";
        public static final String SO_ID = "sales_order_id";
        public static final String LINE_ID = "line_id";
        public static final String SKU_ID = "sku_id";
        public static final String SKU_NAME = "sku_name";
        public static final String ORDER_QTY = "order_qty";
        public static final String DELIVERED_QTY = "delivered_qty";
        public static final String ORDER_AMOUNT = "order_amount";
        public static final String DELIVERED_AMOUNT = "delivered_amount";
        public static final String FREE_QTY = "free_qty";
        /**
         * Carton size and unit price sit on each line, so a line can be priced without reading the
         * SKU tables.
         */
        public static final String SKU_CTN_SIZE = "sku_ctn_size";
        public static final String SKU_PRICE = "sku_price";


        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_MDO_DELIVER_LINE).build();

    }

    /**
     * Wholesale delivery header keyed by SO_ID ("sales_order_id"). It repeats outlet and
     * distributor-house names, so the rows can be shown without a join.
     */
    public static class tbldWholesaleDelivery implements BaseColumns {
        public static final String TABLE_NAME = "TBLT_WHOLESALE_DELIVERY_DATA";
        public static final String COLUMN_ID = "column_id";
        public static final String SO_ID = "sales_order_id";
        public static final String OUTLET_NAME = "outlet_name";
        public static final String OUTLET_ID = "outlet_id";
        public static final String DB_HOUSE_NAME = "dbhouse_name";
        public static final String ORDER_CTN = "order_ctn";
        public static final String ORDER_DATE = "order_date";
        public static final String ORDER_QTY = "order_qty";
        public static final String ORDER_AMOUNT = "order_amount";
        public static final String MOBILE_NO = "mobile";
        public static final String STATUS_ID = "status_id";
        public static final String STATUS = "status";
        public static final String ORDER_PCS = "order_pcs";
        /**
         * Both columns end in "_id", and the same names appear in tbldWholesaleOrder under
         * OUTLET_ADDRESS and OWNER_NAME, so rows can be copied between the two tables key for key.
         */
        public static final String OUTLET_ADD_ID = "outlet_address_id";
        public static final String OUTLET_OWNER_ID = "outlet_owner_id";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_MDO_DELIVER).build();

    }

    /**
     * Links an mdo_id to the outlets and distributor house listed with it, one outlet per row.
     */
    public static class tbldMdoWholeList implements BaseColumns {
        public static final String TABLE_NAME = "tbld_mdo_wholsale_list";
        public static final String COLUMN_ID = "column_id";
        public static final String MDO_NAME = "mdo_name";
        public static final String MDO_ID = "mdo_id";
        public static final String DB_ID = "db_id";
        public static final String DB_HOUSE_NAME = "dbhouse_name";
        public static final String OUTLET_ID = "outlet_id";
        public static final String OUTLET_NAME = "outlet_name";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_MDO_WHOLE_LIST).build();

    }

    /**
     * Per-SKU delivery report. Its fields have the same Java names as tbldWholesaleOrderReport but
     * point to other columns.
     */
    public static class tbldWholesaleDeliverReport implements BaseColumns {
        public static final String TABLE_NAME = "tbld_wholsale_deliver_report";
        public static final String COLUMN_ID = "column_id";
        public static final String SKU_NAME = "sku_name";
        /**
         * ORDER_CTN here resolves to "deliver_ctn", and SKU_ORDER_AMOUNT on the next line resolves
         * to "sku_deliver_amount", not the order columns the names suggest.
         */
        public static final String ORDER_CTN = "deliver_ctn";
        public static final String SKU_ORDER_AMOUNT = "sku_deliver_amount";
        public static final String SKU_CODE = "sku_code";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_WHOLE_SALE_DELIVER_REPORT).build();

    }

    /**
     * Per-SKU order report. Its fields have the same Java names as the delivery report, mapped to
     * "order_ctn" and "sku_order_amount".
     */
    public static class tbldWholesaleOrderReport implements BaseColumns {
        public static final String TABLE_NAME = "tbld_wholsale_order_report";
        public static final String COLUMN_ID = "column_id";
        public static final String SKU_NAME = "sku_name";
        public static final String ORDER_CTN = "order_ctn";
        public static final String SKU_ORDER_AMOUNT = "sku_order_amount";
        public static final String SKU_CODE = "sku_code";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_WHOLE_SALE_ORDER_REPORT).build();

    }


    /**
     * Target bands. Each row carries a min_amount and max_amount range together with a discount
     * and monthly_reward for that band.
     */
    public static class tbldWholsaleTargetList implements BaseColumns {
        public static final String TABLE_NAME = "tbld_wholsale_target_list";
        public static final String COLUMN_ID = "column_id";
        public static final String TARGET_ID = "target_id";
        public static final String MIN_AMOUNT = "min_amount";
        public static final String MAX_AMOUNT = "max_amount";
        /**
         * The Java name ORDER_QTY resolves to column "hp_incentive".
         */
        public static final String ORDER_QTY = "hp_incentive";
        public static final String NAME = "name";
        public static final String DISCOUNT = "discount";
        public static final String MONTHLY_REWARD = "monthly_reward";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_WHOLESALE_TARGET_LIST).build();

    }


    /**
     * Wholesale order lines, reached through the PATH_WHOLE_SALE_NOTIFY_LINE segment. They link to
     * tbldWholesaleOrder through SO_ID ("sales_order_id").
     */
    public static class tbldWholesaleOrderLine implements BaseColumns {
        public static final String TABLE_NAME = "TBLT_WHOLSALE_DELIVERY_ORDER_LINE";
        public static final String COLUMN_ID = "column_id";
        /**
         * ID resolves to "line_id", not the "id" that other tables use under this name.
         */
        public static final String ID = "line_id";
        public static final String SO_ID = "sales_order_id";
        public static final String ORDER_ID = "order_id";
        public static final String SKU_ID = "sku_id";
        public static final String SKU_NAME = "sku_name";
        public static final String DELIVERED_AMOUNT = "delivered_amount";
        public static final String SKU_CTN_SIZE = "sku_ctn_size";
        public static final String QTY_ORDERED = "order_qty";
        public static final String QTY_DELIVERED = "delivered_qty";
        public static final String ORDER_AMOUNT = "order_amount";
        public static final String SKU_FREE_QTY = "free_qty";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_WHOLE_SALE_NOTIFY_LINE).build();

    }

    /**
     * Wholesale order header, reached through the PATH_WHOLE_SALE_NOTIFY segment. It carries both
     * a numeric STATUS_ID and a STATUS column.
     */
    public static class tbldWholesaleOrder implements BaseColumns {
        public static final String TABLE_NAME = "TBLT_WHOLESALE_DELIVERY_ORDER";
        public static final String COLUMN_ID = "column_id";
        public static final String SO_ID = "sales_order_id";
        public static final String OUTLET_NAME = "outlet_name";
        public static final String DB_NAME = "dbhouse_name";
        public static final String ORDER_QTY = "order_qty";
        public static final String ORDER_AMOUNT = "order_amount";
        public static final String STATUS_ID = "status_id";
        public static final String STATUS = "status";
        public static final String ORDER_DATE = "order_date";
        /**
         * OUTLET_ADDRESS and OWNER_NAME store "outlet_address_id" and "outlet_owner_id"; they name
         * id-suffixed columns, not text fields.
         */
        public static final String OUTLET_ADDRESS = "outlet_address_id";
        public static final String OWNER_NAME = "outlet_owner_id";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_WHOLE_SALE_NOTIFY).build();

    }


    /**
     * Locally created wholesale order lines. There is no COLUMN_ID here, and rows join to
     * tbldWholeSale through ORDER_ID.
     */
    public static class tbldWholeSaleLine implements BaseColumns {
        public static final String TABLE_NAME = "tbld_whole_sale_orlder_line";
        public static final String ORDER_ID = "order_id";
        public static final String QUANTITY_ORDER = "order_qty";
        public static final String CTN_SIZE = "ctn_size";
        public static final String ORDER_AMOUNT = "order_amount";
        /**
         * The constant is spelled IS_SCYNED; the column is "is_synced".
         */
        public static final String IS_SCYNED = "is_synced";
        public static final String SKU_ID = "sku_id";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_WHOLE_SALE_ORDER_LINE).build();

    }

    /**
     * Locally created wholesale order header. TOTAL_QUANTITY and TOTAL_ORDER use the same column
     * names, "order_qty" and "order_amount", as the line table's QUANTITY_ORDER and ORDER_AMOUNT.
     * A SQL join of the two tables must qualify those names with the table, or they are ambiguous.
     */
    public static class tbldWholeSale implements BaseColumns {
        public static final String TABLE_NAME = "tbld_whole_sale_orlder";
        public static final String ORDER_ID = "order_id";
        public static final String TOTAL_QUANTITY = "order_qty";
        public static final String TOTAL_ORDER = "order_amount";
        public static final String IS_SYNCED = "is_synced";
        /**
         * WHOLE_SALE_ID resolves to column "emp_id".
         */
        public static final String WHOLE_SALE_ID = "emp_id";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_WHOLE_SALE_ORDER).build();

    }

    /**
     * Delivery totals with a sync flag. There is no order or line key column in this table.
     */
    public static class tbldWholeDelivery implements BaseColumns {
        public static final String TABLE_NAME = "tbld_whole_sale_delivery";
        public static final String COLUMN_ID = "column_id";
        public static final String DELIVERED_QTY = "total_deliver_qty";
        public static final String DELIVERED_AMOUNT = "total_deliver_amount";
        public static final String IS_SYNCED = "is_synced";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_WHOLE_DELIVER).build();

    }

    /**
     * Delivered quantity and amount per SKU, grouped by ORDER_ID. There is no COLUMN_ID, only the
     * inherited _ID name.
     */
    public static class tbldWholeDeliveryLine implements BaseColumns {
        public static final String TABLE_NAME = "tbld_whole_sale_delivery_line";
        public static final String ORDER_ID = "order_id";
        public static final String DELIVERED_QTY = "delivered_qty";
        public static final String DELIVERED_AMOUNT = "delivered_amount";
        public static final String IS_SYNCED = "is_synced";
        public static final String SKU_ID = "sku_id";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_WHOLE_DELIVER_LINE).build();

    }

    /**
     * Slab records by employee and date. SLAB_ID is the same column name used in tbldUserData.
     */
    public static class tbldSlabData implements BaseColumns {

        public static final String TABLE_NAME = "tbld_slap_data";
        public static final String COLUMN_ID = "column_id";
        public static final String DATE = "date";
        public static final String EMP_ID = "emp_id";
        public static final String IS_SYNCED = "is_synced";
        public static final String SLAB_ID = "slab_id";


        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_WHOLE_SLAP_DATA).build();

    }

    /**
     * User and outlet summary. Many of its column names are camelCase, for example "outletName"
     * and "asOfDate", unlike the snake_case used elsewhere, so literal column strings must match
     * case and spelling.
     */
    public static class tbldUserData implements BaseColumns {

        public static final String TABLE_NAME = "tbld_user_data";
        public static final String COLUMN_ID = "column_id";
        public static final String OUTLET_NAME = "outletName";
        public static final String OUTLET_MOBILE = "outletMobile";
        public static final String TARGET_ACHIV = "targetAchiv";
        public static final String RAFFLE_INCENTIVE = "raffle_incentive";
        public static final String USER_TYPE = "userType";
        public static final String OUTLET_ID = "outlet_id";
        public static final String OUTLET_OWNER = "outletOwner";
        public static final String USER_NAME = "user_name";
        public static final String OUTLET_ADRESS = "outletAddress";
        public static final String SLAB_NAME = "slab_name";
        public static final String AS_OF_DATE = "asOfDate";
        /**
         * The column names are spelled "totalRedmabalePoint" and, below, "delivered_ammount"; use
         * the constants, not retyped strings.
         */
        public static final String TOTAL_RED_POINT = "totalRedmabalePoint";
        public static final String DB_CODE = "db_code";
        public static final String SLAB_ID = "slab_id";
        public static final String USER_TYPE_ID = "userType_id";
        public static final String DIST_EMP_ID = "dist_emp_id";
        public static final String DELIVERED_AMOUNT = "delivered_ammount";
        public static final String IS_RURAL = "is_rural";


        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_WHOLE_USER_DATA).build();

    }

    /**
     * Holds video_link values only, besides the row keys.
     */
    public static class tbldProgramPanel implements BaseColumns {

        public static final String TABLE_NAME = "tbld_program_panel_video";
        public static final String COLUMN_ID = "column_id";
        public static final String VIDEO_LINK = "video_link";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_WHOLE_SALE_PROHRAM_PANEL).build();

    }

    /**
     * Contact details, one mobile number and email per row.
     */
    public static class tbldContactAddress implements BaseColumns {

        public static final String TABLE_NAME = "tbld_contact_address";
        public static final String COLUMN_ID = "column_id";
        public static final String MOBILE_NO = "mobile";
        public static final String EMAIL = "email";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_WHOLE_SALE_CONTACT).build();

    }

    /**
     * Purchase order header keyed by PO_ID ("po_id"). It holds both ID and PO_ID columns, and the
     * line table links through PO_ID.
     */
    public static class TblPurchaseOrder implements BaseColumns {

        public static final String TABLE_NAME = "TBLD_PURCHASE_ORDER";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String PO_ID = "po_id";
        public static final String DB_ID = "db_id";
        public static final String ORDER_DATE = "order_date";
        public static final String CHALLAN_NO = "challan_no";
        public static final String TOTAL_DELIVERED = "total_delivered";
        public static final String TOTAL_QUANTITY = "total_quantity";
        public static final String STATUS = "status";
        /**
         * IS_SCYNED resolves to "is_synced", the same flag column the line table uses.
         */
        public static final String IS_SCYNED = "is_synced";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBL_PURCHASE_ORDER).build();

    }

    /**
     * Purchase order lines carrying ordered and received quantities together with a status and
     * free-text comments.
     */
    public static class TblPurchaseOrderLine implements BaseColumns {

        public static final String TABLE_NAME = "TBLD_PURCHASE_ORDER_LINE";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String PO_ID = "po_id";
        public static final String DB_ID = "db_id";
        public static final String SKU_ID = "sku_id";
        public static final String QUANTITY_ORDER = "quantity_order";
        public static final String QUANTITY_RECEIVED = "quantity_received";
        public static final String COMMENTS = "comments";
        public static final String STATUS = "status";
        public static final String IS_SCYNED = "is_synced";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBL_PURCHASE_ORDER_LINE).build();

    }

    /**
     * Outlet category lookup: one name, id and code per category. Its table name and path segment
     * are the same string.
     */
    public static class TblOutletCategory implements BaseColumns {
        public static final String TABLE_NAME = "TBLD_OUTLET_CATEGORY";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String CATEGORY_NAME = "outlet_category_name";
        public static final String CATEGORY_ID = "outlet_category_id";
        public static final String CODE = "outlet_category_code";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBL_CATEGORY).build();

    }


    /**
     * Outlet grade lookup. GRADE_NAME is stored in a plain "name" column and CODE in "code".
     */
    public static class TblOutletGrade implements BaseColumns {
        public static final String TABLE_NAME = "TBLD_OUTLET_GRADE";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String GRADE_NAME = "name";
        public static final String GRADE_ID = "outlet_grade_id";
        public static final String CODE = "code";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBL_GRADE).build();

    }

    /**
     * Channel lookup. CHANNEL_ID shares the column name "channel_id" with
     * tbldTodaysRoute.CHANNEL_ID.
     */
    public static class TblOutletChannel implements BaseColumns {
        public static final String TABLE_NAME = "TBLD_CHANNEL";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String CHANNEL_NAME = "name";
        public static final String CHANNEL_ID = "channel_id";
        public static final String CODE = "code";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBL_CHANNEL).build();

    }

    /**
     * Stored in table "route_outlet" and reached through PATH_ROUTE_LIST. Several columns, such as
     * number_of_ordered, amount_ctn, amount_pcs, todaysDate and is_location_verified, have the
     * same names as RouteEntry columns.
     */
    public static class tbldTodaysRoute implements BaseColumns {

        public static final String TABLE_NAME = "route_outlet";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String ROUTE = "route";
        public static final String OUTLET_NAME = "outlet_name";
        public static final String OUTLET_CODE = "outlet_code";
        public static final String MARKET_CODE = "market_code";
        public static final String NUM_OR = "number_of_ordered"; /*Number of outlet Order */
        public static final String AMO_CTN = "amount_ctn";
        public static final String AMO_PCS = "amount_pcs";
        public static final String DATE = "todaysDate";
        public static final String SEQUENCE_NO = "sequence_no";
        public static final String VESICULAR = "vesicular";
        /**
         * The field is named Reasons, in mixed case, and its column is "NumberOfReasons".
         */
        public static final String Reasons = "NumberOfReasons";
        public static final String GRADE = "grade_id";
        public static final String CHANNEL_ID = "channel_id";
        public static final String IS_LOC_VERIFIED = "is_location_verified";
        public static final String LOC_VERIFIED_DATE = "loc_verified_date";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_ROUTE_LIST).build();

    }

    /**
     * One row per outlet within a route and sub-route, with the route's activity date.
     */
    public static class tblddeliveryModule implements BaseColumns {
        public static final String TABLE_NAME = "TBLD_DELIVERY_MODULE_NEW";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String ROUTE_ID = "route_id";
        public static final String ROUTE_DATE = "route_activity_date";
        public static final String ROUTE_NAME = "route_name";
        public static final String OUTLET_ID = "outlet_id";
        public static final String OUTLET_NAME = "outlet_name";
        public static final String OUTLET_CODE = "outlet_code";
        public static final String SUB_ROUTE_ID = "sub_route_id";
        public static final String SUB_ROUTE_NAME = "sub_route_name";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_DELIVERY_MODULE).build();
    }

    /**
     * Today's route outlets with dues, owner contact and coordinates. Channel, category and grade
     * are stored as names here, not as the ids used in tbldTodaysRoute.
     */
    public static class RouteEntry implements BaseColumns {
        public static final String TABLE_NAME = "TBL_TODAYS_ROUTES";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String ROUTE_ID = "route_id";
        public static final String OUTLET_ID = "outlet_id";
        public static final String OUTLET_NAME = "outlet_name";
        public static final String OUTLET_CODE = "outlet_code";
        public static final String OUTLET_DUE = "outlet_due";
        public static final String OUTLET_CRATE = "outlet_crate";
        public static final String OUTLET_GRB = "outlet_grb";
        public static final String ADDRESS = "address";
        public static final String OUTLET_VESICULAR = "outlet_vesicular";
        public static final String OWNER_NAME = "owner_name";
        public static final String OWNER_PHONE_NO = "owner_phone_no";
        public static final String NUM_OR = "number_of_ordered"; /*Number of outlet Order */
        public static final String AMO_CTN = "amount_ctn";
        public static final String AMO_PCS = "amount_pcs";
        public static final String DATE = "todaysDate";
        public static final String MKT_ID = "mkt_id";
        public static final String LAT = "lat";
        public static final String LON = "lon";
        public static final String CHANNEL_NAME = "outlet_channel_name";
        public static final String CATEGORY_NAME = "outlet_category_name";
        public static final String GRADE_NAME = "outlet_grade_name";
        /**
         * Same verified-flag column as tbldTodaysRoute, but the date column is
         * "location_verified_date", where that table has "loc_verified_date".
         */
        public static final String IS_VERIFIED = "is_location_verified";
        public static final String LOCATION_VERIFIED_DATE = "location_verified_date";


        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TODAYS_ROUTES).build();

    }

    /**
     * SKU list stored in "tbl_sku". PARENT_ID lets one SKU row point to another.
     */
    public static class tbldskulist implements BaseColumns {

        public static final String TABLE_NAME = "tbl_sku";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String SKU_ID = "sku_id";
        public static final String SKU_CODE = "sku_code";
        public static final String SKU_NAME = "sku_name";
        public static final String SKU_CONTAINER = "sku_container_type_code";
        public static final String PARENT_ID = "parent_id";
        public static final String DEFAULT_QUANTITY = "default_qty";
        public static final String SKU_DEFAULT_PRICE = "sku_default_price";
        public static final String SKU_VOLUME = "sku_volume";
        public static final String SKU_DEFAULT_MOU = "sku_default_mou";
        /**
         * SKU_LSPC resolves to "sku_lpc".
         */
        public static final String SKU_LSPC = "sku_lpc";
        public static final String TOKEN = "token";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBLD_SKU_LIST).build();
    }

    /**
     * Units of measure offered for each SKU, with a price, quantity and serial number for each
     * unit.
     */
    public static class tbldskuMoulist implements BaseColumns {

        public static final String TABLE_NAME = "tbl_sku_mou";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String SKU_ID = "sku_id";
        public static final String SKU_CODE = "sku_code";
        public static final String SKU_NAME = "sku_name";
        public static final String SKU_MOU_ID = "mou_id";
        public static final String SKU_MOU_NAME = "mou_name";
        /**
         * SKU_PALLET resolves to "sku_palate", the same column name tbldUserWiseDepo uses under
         * SKU_PALATE.
         */
        public static final String SKU_PALLET = "sku_palate";
        public static final String SKU_PRICE = "price";
        public static final String SKU_QTY = "qty";
        public static final String SKU_SL_NO = "sl_no";
        public static final String TOKEN = "token";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBLD_SKU_MOU_LIST).build();
    }

    /**
     * Despite the table name "TBLD_SKU", its columns are market, outlet, route and sequence
     * fields, with the same names as the matching tbldTodaysRoute columns.
     */
    public static class SKUEntry implements BaseColumns {

        public static final String TABLE_NAME = "TBLD_SKU";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String MARKET_CODE = "market_code";
        public static final String OUTLET_CODE = "outlet_code";
        public static final String OUTLET_NAME = "outlet_name";
        public static final String ROUTE = "route";
        public static final String SEQUENCE_NO = "sequence_no";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SKU).build();
    }

    /**
     * Sales order header keyed by SO_ID ("so_id"). The distance, distance_flag, start_time and
     * end_time columns have the same names as those in tbld_exception.
     */
    public static class tbld_sales_order implements BaseColumns {

        public static final String TABLE_NAME = "TBLT_SALES_ORDER";
        public static final String COLUMN_ID = "column_id";
        public static final String SO_ID = "so_id";
        public static final String ORDER_DATE_TIME = "order_date_time";
        public static final String OUTLET_ID = "outlet_id";
        public static final String ROUTE_ID = "route_id";
        public static final String MARKET_ID = "market_id";
        public static final String DB_ID = "db_id";
        public static final String TOTAL_ORDER = "total_order";
        public static final String TOTAL_DUE = "total_due";
        public static final String TOTAL_DLIVERED = "total_delivered";
        public static final String TOTAL_CONFIRMED = "total_confirmed";
        public static final String SO_STATUS = "so_status";
        /**
         * EXECPTION_ID is column "exception_id", the same name as tblddexecption.E_ID, so an
         * exception row can be looked up by this value.
         */
        public static final String EXECPTION_ID = "exception_id";
        public static final String IMAGE = "image";
        public static final String DELIVERY_DATE = "delivery_date";
        public static final String SHIPPING_DATE = "shipping_date";
        /**
         * The constant is spelled PLANNED_ORDER_DAE; the column is "planned_order_date".
         */
        public static final String PLANNED_ORDER_DAE = "planned_order_date";
        public static final String ID = "id";
        public static final String SALES_DISTANCE = "distance";
        public static final String SALES_DISTANCE_FLAG = "distance_flag";
        public static final String SALES_START_TIME = "start_time";
        public static final String SALES_END_TIME = "end_time";
        public static final String SALES_ORDER_TYPE_ID = "sales_order_type_id";
        public static final String SALES_MANUAL_DISCOUNT = "manual_discount";
        public static final String CASH_REVEIVED = "cash_received";
        public static final String IS_SYNCED = "is_synced";
        public static final String COMMENTS = "comments";
        public static final String SR_ID = "sr_id";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SALES_ORDER).build();

    }

    /**
     * Sales order lines linked to tbld_sales_order by SO_ID. Each line may carry a PROMOTION_ID
     * and a VALID_LINE_ITEM marker.
     */
    public static class SalesOrderLineEntry implements BaseColumns {

        public static final String TABLE_NAME = "TBLT_SALES_ORDER_LINE";
        public static final String COLUMN_ID = "column_id";
        public static final String SO_LINE_ID = "so_line_id";
        public static final String SO_ID = "so_id";
        public static final String PROMOTION_ID = "promotion_id";
        public static final String SKU_ID = "sku_id";
        public static final String QUANTITY_ORDERED = "quantity_ordered";
        public static final String QUANTITY_DELIVERED = "quantity_delivered";
        public static final String QUANTITY_CONFIRMED = "quantity_confirmed";
        public static final String UNIT_SELL_PRICE = "unit_sale_price";
        /**
         * TOTAL_SALE_PRICE resolves to "total_sell" in this table.
         */
        public static final String TOTAL_SALE_PRICE = "total_sell";
        public static final String SKU_ORDER_TYPE = "sku_order_type_id";
        public static final String TOTAL_DISCOUNT_AMOUNT = "total_discount_amount";
        public static final String TOTAL_BILL_AMMOUNT = "total_billed_amount";
        public static final String VALID_LINE_ITEM = "valid_line_item";
        public static final String IS_SYNCED = "is_synced";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SALES_ORDER_LINE).build();

    }

    /**
     * Captured images, each with a name, file path and sync flag.
     */
    public static class ImageCaptureEntry implements BaseColumns {

        public static final String TABLE_NAME = "TBLT_IMAGE_CAPTURE";
        /**
         * Unlike most tables here, COLUMN_ID resolves to "id", not "column_id".
         */
        public static final String COLUMN_ID = "id";
        public static final String IMAGE_NAME = "image_name";
        public static final String IMAGE_PATH = "image_path";
        public static final String IS_SYNCED = "is_synced";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_IMAGE_CAPTURE).build();

    }

    /**
     * Delivery confirmations for sales orders. There is no COLUMN_ID. Both SO_ID and LOCAL_SO_ID
     * are stored.
     */
    public static class SalesOrderDeliveredEntry implements BaseColumns {

        public static final String TABLE_NAME = "TBLD_SALES_ORDER_DELIVERED";
        public static final String SO_ID = "so_id";
        public static final String RETAILER_ID = "retailer_id";
        public static final String PIN_NUMBER = "pin_number";
        public static final String MOBILE = "mobile";
        public static final String CH_NO = "ch_id";
        public static final String ROLE_ID = "role_id";
        public static final String EMP_ID = "emp_id";
        public static final String DELIVERY_TIMESTAMP = "delivery_timestamp";
        public static final String IS_SYNCED = "is_synced";
        public static final String PROGRAM_ID = "program_id";
        /**
         * Column "Local_so_id" starts with a capital letter. SQLite matches column identifiers
         * without regard to ASCII case, but Java string keys compare exactly, so use the constant.
         */
        public static final String LOCAL_SO_ID = "Local_so_id";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SALES_ORDER_DELIVERED).build();

    }

    /**
     * Login records holding an employee id, role, two time columns and coordinates, plus a sync
     * flag.
     */
    public static class LoginInfoEntry implements BaseColumns {

        public static final String TABLE_NAME = "TBLD_LOGIN_INFO";
        public static final String COLUMN_ID = "column_id";
        public static final String EMP_ID = "emp_id";
        public static final String EMP_ROLE = "emp_role";
        public static final String DATE_TIME = "date_time";
        public static final String CURR_TIME = "curr_time";
        public static final String LAT = "lat";
        public static final String LON = "lon";
        public static final String IS_SYNCED = "is_synced";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_LOGIN_INFO).build();

    }

    /**
     * Per-SKU delivery completion rows with carton, piece and price values for an order and
     * outlet.
     */
    public static class tbld_delivery_order_complete implements BaseColumns {

        public static final String TABLE_NAME = "TBLD_DELIVERY_ORDER_COMPLETE";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String ORDER_ID = "order_id";
        public static final String OUTLET_CODE = "outlet_code";
        public static final String SKU_ID = "sku_id";
        public static final String CTN = "ctn";
        public static final String PCS = "pcs";
        public static final String PRICE = "price";
        public static final String IS_SYNCED = "is_synced";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SALES_DEL_COMPLETE).build();

    }

    /**
     * Sales history per outlet. OUTLET_SO_ID resolves to plain "so_id".
     */
    public static class tbldSalesHistory implements BaseColumns {

        public static final String TABLE_NAME = "TBLD_SALES_HISTORY";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String OUTLET_ID = "outlet_id";
        public static final String OUTLET_SO_ID = "so_id";
        public static final String TOTAL_DEL_SKU = "total_deliver_sku";
        public static final String TOTAL_ORDER = "total_ordered";
        public static final String ORDER_DATE = "order_date";
        public static final String TOTAL_ORDER_SKU = "total_order_sku";
        public static final String TOTAL_PCS = "total_pcs";
        public static final String TOTAL_CASE = "total_case";
        public static final String TOTAL_BOUGHT = "total_bought";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SALES_HISTORY).build();

    }

    /**
     * Exception reason lookup stored in "route_exception", each reason with a name, code and id.
     */
    public static class tblddexecption implements BaseColumns {

        public static final String TABLE_NAME = "route_exception";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String E_NAME = "exception_name";
        public static final String E_CODE = "exception_code";
        public static final String E_ID = "exception_id";


        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SALES_ROUTE_EXCEPTION).build();

    }

    /**
     * Employee profile. DB_HOUSE resolves to "dbhouse_name", the same column name the wholesale
     * tables use, and ADDRESS resolves to "address_name".
     */
    public static class ProfileEntry implements BaseColumns {

        public static final String TABLE_NAME = "TBLD_PROFILE";
        public static final String COLUMN_ID = "column_id";
        public static final String EMP_ID = "emp_id";
        public static final String NAME = "name";
        public static final String IMAGE = "image";
        public static final String DB_HOUSE = "dbhouse_name";
        public static final String USER_ID = "user_id";
        public static final String DESIGNATION = "designation";
        public static final String CONTACT_NO = "contact_no";
        public static final String ADDRESS = "address_name";
        public static final String EMAIL = "email";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_PROFILE_INFO).build();

    }

    /**
     * Primary order lines linked to tbld_sales_order_primary by PO_ID. QUANTITY_ORDER resolves to
     * "order_qty", while the delivered and confirmed columns use the quantity_ prefix.
     */
    public static class SalesOrderLineEntryPrimary implements BaseColumns {

        public static final String TABLE_NAME = "TBLT_SALES_ORDER_LINE_PRIMARY";
        public static final String COLUMN_ID = "column_id";
        public static final String PO_ID = "po_id";
        public static final String SKU_ID = "sku_id";
        public static final String QUANTITY_ORDER = "order_qty";
        public static final String QUANTITY_DELIVERED = "quantity_delivered";
        public static final String QUANTITY_CONFIRMED = "quantity_confirmed";
        public static final String PRUCHASE_PRICE = "purchase_price";
        public static final String SUB_TOTAL = "subtotal";
        /**
         * CLP_RP resolves to "clp_rp_id".
         */
        public static final String CLP_RP = "clp_rp_id";
        public static final String DISCOUNT_ID = "discount_id";
        public static final String IS_SYNCED = "is_synced";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_PRIMARY_SALES_ORDER_LINE).build();

    }

    /**
     * Damage criteria lookup, each criterion with a code, id and name.
     */
    public static class tblddamage implements BaseColumns {

        public static final String TABLE_NAME = "TBLD_DAMAGE";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String D_CODE = "damage_criteria_code";
        public static final String D_ID = "damage_criteria_id";
        public static final String D_NAME = "damage_criteria_name";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBLD_DAMAGE).build();

    }

    /**
     * Outlet visit records. ROUTE_P_ID is "route_plan_instance_id" and VIST_EXCEPTION_ID is
     * "visit_exception_reason_id".
     */
    public static class tbld_exception implements BaseColumns {

        public static final String TABLE_NAME = "TBLD_EXCEPTION";
        public static final String COLUMN_ID = "column_id";
        public static final String PLANNED_VISIT_DATE = "planned_visit_date";
        public static final String ACTUAL_VISIT_DATE = "actual_visit_date";
        public static final String ROUTE_ID = "route_id";
        public static final String OUTLET_ID = "outlet_id";
        public static final String DIST_EMP_ID = "dist_emp_id";
        public static final String ROUTE_CLASS_ID = "route_class_id";
        public static final String ROUTE_P_ID = "route_plan_instance_id";
        public static final String VISIT_STATUS_ID = "visit_status_id";
        public static final String VIST_EXCEPTION_ID = "visit_exception_reason_id";
        public static final String DISTANCE = "distance";
        public static final String DISTANCE_FLAG = "distance_flag";
        public static final String START_TIME = "start_time";
        public static final String END_TIME = "end_time";
        public static final String IS_SYNC = "is_synced";
        public static final String REMARK = "remarks";


        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_EXCEPTION).build();

    }

    /**
     * Outlet verification submissions. The column set is nearly the same as tbld_new_outlet, so
     * rows can move between the two with the same keys, except for the fields noted there.
     */
    public static class tbld_verify_outlet implements BaseColumns {

        public static final String TABLE_NAME = "TBLT_VERIFY_OUTLET";
        public static final String COLUMN_ID = "column_id";
        public static final String OUTLET_CODE = "outlet_code";
        public static final String OUTLET_NAME = "outlet_name";
        public static final String OUTLET_OWNER = "outlet_owner";
        public static final String OWNER_CONTACT = "owner_contact";
        public static final String OUTLET_ADDRESS = "outlet_address";
        public static final String OUTLET_TYPE = "outlet_type";
        public static final String OUTLET_CHANNEL = "outlet_channel";
        public static final String OUTLET_CATEGORY = "outlet_category";
        public static final String OUTLET_GRADE = "outlet_grade";
        public static final String OUTLET_IMAGE = "outlet_image";
        /**
         * VISICULAR resolves to "outlet_visi_cooler", and VISICULAR_IMAGE below resolves to
         * "visicooler_image".
         */
        public static final String VISICULAR = "outlet_visi_cooler";
        public static final String VISICULAR_IMAGE = "visicooler_image";
        public static final String ROUTE_ID = "route_id";
        public static final String MKT_ID = "mkt_id";
        public static final String DB_ID = "dbhouse_id";
        public static final String EMP_ID = "emp_id";
        public static final String LAT = "lat";
        public static final String LON = "lon";
        public static final String VERIFY_STATUS = "verify_status";
        public static final String IS_SYNC = "is_synced";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_VERIFICATION).build();

    }

    /**
     * New outlet submissions. Unlike the verification table, this one adds OUTLET_ADDRESS_HOME,
     * and its VISICULAR_IMAGE column is "visicular_image".
     */
    public static class tbld_new_outlet implements BaseColumns {

        public static final String TABLE_NAME = "TBLT_NEW_OUTLET";
        public static final String COLUMN_ID = "column_id";
        public static final String OUTLET_CODE = "outlet_code";
        public static final String OUTLET_NAME = "outlet_name";
        public static final String OUTLET_OWNER = "outlet_owner";
        public static final String OWNER_CONTACT = "owner_contact";
        public static final String OUTLET_ADDRESS = "outlet_address";
        public static final String OUTLET_ADDRESS_HOME = "outlet_address_home";
        public static final String OUTLET_TYPE = "outlet_type";
        public static final String OUTLET_CHANNEL = "outlet_channel";
        public static final String OUTLET_CATEGORY = "outlet_category";
        public static final String OUTLET_GRADE = "outlet_grade";
        public static final String OUTLET_IMAGE = "outlet_image";
        public static final String VISICULAR = "outlet_visi_cooler";
        public static final String VISICULAR_IMAGE = "visicular_image";
        public static final String ROUTE_ID = "route_id";
        public static final String MKT_ID = "mkt_id";
        /**
         * DB_ID resolves to "dbhouse_id" in both outlet tables, while most other tables store
         * "db_id".
         */
        public static final String DB_ID = "dbhouse_id";
        public static final String EMP_ID = "emp_id";
        public static final String LAT = "lat";
        public static final String LON = "lon";
        public static final String VERIFY_STATUS = "verify_status";
        public static final String IS_SYNC = "is_synced";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_NEW_OUTLET).build();

    }

    /**
     * Cooler image records for an order and outlet, with purity, charging and cooler values.
     */
    public static class tbld_visicular_image implements BaseColumns {

        public static final String TABLE_NAME = "TBLT_VISICULAR_IMAGE";
        public static final String COLUMN_ID = "column_id";
        public static final String SO_ID = "so_id";
        public static final String OUTLET_ID = "outlet_id";
        public static final String SR_ID = "sr_id";
        public static final String DB_ID = "db_id";
        public static final String ROUTE_ID = "route_id";
        public static final String MARKET_ID = "market_id";
        public static final String IMAGE = "image";
        public static final String PURITY = "purity";
        public static final String CHARGING = "charging";
        /**
         * The column is "Cooler" with a capital C.
         */
        public static final String COOLER = "Cooler";
        public static final String DATE = "date";
        public static final String IS_SYNC = "is_synced";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_VISICULAR_IMAGE).build();

    }

    /**
     * Damage order lines linked to tbld_damage_order through DO_ID, with ordered, confirmed and
     * delivered quantities.
     */
    public static class tbld_damage_order_line implements BaseColumns {

        public static final String TABLE_NAME = "TBLT_DAMAGE_ORDER_LINE";
        public static final String COLUMN_ID = "column_id";
        public static final String DO_ID = "do_id";
        public static final String SKU_ID = "sku_id";
        public static final String DAMAGE_ORDER_TYPE_ID = "damage_order_type_id";
        public static final String QUANTITY_ORDER = "quantity_order";
        public static final String QUANTITY_CONFIRM = "quantity_confirm";
        public static final String QUANTITY_DELIVER = "quantity_delivered";
        public static final String DO_STATUS = "do_status";
        public static final String IMAGE = "image";
        public static final String IS_SYNC = "is_synced";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_DAMAGE_ORDER_LINE).build();

    }

    /**
     * Damage order header with workflow fields. FLOW_ID resolves to "flow_id_fk", and START_DATE
     * and END_DATE resolve to the flow dates.
     */
    public static class tbld_damage_order implements BaseColumns {

        public static final String TABLE_NAME = "TBLT_DAMAGE_ORDER";
        public static final String COLUMN_ID = "column_id";
        public static final String DO_ID = "do_id";
        public static final String OUTLET_ID = "outlet_id";
        public static final String DB_ID = "db_id";
        public static final String SR_ID = "sr_id";
        public static final String USER_ROLE = "user_role_code";
        public static final String FLOW_ID = "flow_id_fk";
        public static final String STAGE = "stage";
        public static final String USER_ID = "user_id";
        public static final String LAST_ACTION = "last_action_by";
        public static final String START_DATE = "flow_start_date";
        public static final String END_DATE = "flow_end_date";
        public static final String IS_SYNC = "is_synced";
        public static final String ORDER_DATE = "order_date";
        public static final String DELIVERY_DATE = "delivery_date";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_DAMAGE_ORDER).build();

    }

    /**
     * Promotion master rows. PROMO_ID is the key that the definition, outlet-mapping and
     * sales-definition tables also carry. PROMO_MAIN_ID is a separate column.
     */
    public static class tbld_n_promotions implements BaseColumns {

        public static final String TABLE_NAME = "tbld_n_promotion";
        public static final String COLUMN_ID = "column_id";
        public static final String PROMO_ID = "promo_id";
        public static final String PROMO_MAIN_ID = "promo_main_id";
        public static final String PROMO_NAME = "promo_name";
        public static final String PROMO_TYPE = "promo_type";
        public static final String PROMO_OFFER_TYPE = "promo_offer_type";
        public static final String PROMO_TEXT = "promo_text";
        public static final String PROMO_CODE = "promo_code";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_N_ROMOTIONS).build();

    }

    /**
     * Promotion rule rows for a PROMO_ID, each pairing a condition (unit type, bundle minimum, SKU
     * and amount) with an offered SKU and amount.
     */
    public static class tbld_n_promotions_definition implements BaseColumns {

        public static final String TABLE_NAME = "tbl_n_promotion_definition";
        public static final String COLUMN_ID = "column_id";
        public static final String PROMO_ID = "promo_id";
        public static final String RULE_ENTRY_TYPE = "rule_entry_type";
        public static final String CONDITION_UNIT_TYPE = "condition_unit_type";
        public static final String CONDITION_BUNDLE_MIN_AMOUNT = "condition_bundle_min_amount";
        public static final String CONDITION_SKU_ID = "condition_sku_id";
        public static final String CONDITION_SKU_AMOUNT = "condition_sku_amount";
        public static final String OFFER_SKU_ID = "offer_sku_id";
        public static final String OFFER_SKU_AMOUNT = "offer_sku_amount";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_N_ROMOTIONS_DEFINITION).build();

    }

    /**
     * Links promotions to outlets, one promo_id and outlet_id pair per row.
     */
    public static class tbld_n_promotion_outlet_mapping implements BaseColumns {

        public static final String TABLE_NAME = "tbl_n_promotion_outlet_mapping";
        public static final String COLUMN_ID = "column_id";
        public static final String PROMO_ID = "promo_id";
        public static final String OUTLET_ID = "outlet_id";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_N_ROMOTIONS_OUTLET_MAPPING).build();

    }

    /**
     * Uses exactly the same column names as tbld_n_promotions_definition, so one ContentValues
     * layout fits both tables.
     */
    public static class tbld_n_promotions_sales_definition implements BaseColumns {

        public static final String TABLE_NAME = "tbl_n_promotion_sales_definition";
        public static final String COLUMN_ID = "column_id";
        public static final String PROMO_ID = "promo_id";
        public static final String RULE_ENTRY_TYPE = "rule_entry_type";
        public static final String CONDITION_UNIT_TYPE = "condition_unit_type";
        public static final String CONDITION_BUNDLE_MIN_AMOUNT = "condition_bundle_min_amount";
        public static final String CONDITION_SKU_ID = "condition_sku_id";
        public static final String CONDITION_SKU_AMOUNT = "condition_sku_amount";
        public static final String OFFER_SKU_ID = "offer_sku_id";
        public static final String OFFER_SKU_AMOUNT = "offer_sku_amount";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_N_ROMOTIONS_SALES_DEFINITION).build();

    }

    /**
     * Slab promotion details with start, end and expiry dates and an is_active column.
     */
    public static class tbld_promotions_Details implements BaseColumns {

        public static final String TABLE_NAME = "PROMOTIONS_DETAILS";
        public static final String COLUMN_ID = "column_id";
        public static final String SLAB_PRO_CODE = "slab_pro_code";
        public static final String SLAB_PRO_NAME = "slab_pro_name";
        public static final String SLAB_PRO_DESCRIPTION = "slab_pro_description";
        public static final String SLAB_PRO_TYPE = "slab_pro_type";
        public static final String SLAB_PRO_EXPIRE_DATE = "slab_pro_expiry_date";
        public static final String SLAB_PRO_UNIT = "slab_pro_unit_id";
        public static final String SLAB_PRO_SUB_UNIT = "slab_pro_sub_unit_id";
        public static final String SLAB_PRO_START_DATE = "slab_pro_start_date";
        public static final String SLAB_PRO_END_DATE = "slab_pro_end_date";
        public static final String IS_ACTIVE = "is_active";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_ROMOTIONS_DETAILS).build();

    }

    /**
     * KPI report rows for each SR, date, route and sub-route.
     */
    public static class TbldKpiReport implements BaseColumns {

        public static final String TABLE_NAME = "TBLD_KPI_REPORT";
        public static final String COLUMN_ID = "column_id";
        public static final String SR_ID = "sr_id";
        public static final String KPI_ID = "kpi_id";
        public static final String DATE = "date";
        public static final String ROUTE_ID = "route_id";
        public static final String SUB_ROUTE_ID = "sub_route_id";
        public static final String TLSD = "tlsd";
        /**
         * SR resolves to "strick_rate", not an SR id; the id is SR_ID.
         */
        public static final String SR = "strick_rate";
        public static final String DROP_SIZE = "drop_size";
        public static final String LPSC = "lpsc";
        public static final String SALES_CS = "sales_cs";
        public static final String TARGET_CS = "target_cs";
        public static final String SCHEDULE_CALL = "schedule_call";
        public static final String ACH = "achievement";
        public static final String DB_ID = "db_id";
        /**
         * MEMO resolves to "no_of_memo".
         */
        public static final String MEMO = "no_of_memo";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBLD_KPI_REPORT).build();

    }

    /**
     * Brand element rows stored in "tbld_Brand". ELE_PAR_ELE_ID ("parent_element_id") lets one
     * element point to another.
     */
    public static class tbld_brand implements BaseColumns {

        public static final String TABLE_NAME = "tbld_Brand";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String IDS = "ids";
        public static final String ELE_CODE = "element_code";
        public static final String ELE_CAT = "element_category_id";
        public static final String ELE_PAR_ELE_ID = "parent_element_id";
        public static final String ELE_DES = "element_description";
        public static final String IMG = "image";
        public static final String BRAND_CATEGORY = "brand_category";
        public static final String ELE_NAME = "element_name";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBLD_BRAND).build();

    }

    /**
     * Brand detail stored in "tbld_Brand_detail": pack size, SKU and price columns keyed by
     * BRAND_ID.
     */
    public static class tblBrand implements BaseColumns {

        public static final String TABLE_NAME = "tbld_Brand_detail";
        public static final String COLUMN_ID = "column_id";
        public static final String BRAND_ID = "brand_id";
        public static final String PACK_SIZE = "pack_size_id";
        public static final String PACK_SIZE_NAME = "pack_size_name";
        /**
         * IMAGE_NAME resolves to "brand_images".
         */
        public static final String IMAGE_NAME = "brand_images";
        public static final String BRAND_NAME = "brand_name";
        public static final String STATUS = "status";
        public static final String SKU_CODE = "sku_code";
        public static final String SKU_NAME = "sku_name";
        public static final String SKU_ID = "sku_id";
        public static final String SKU_CTN_SIZE = "sku_ctn_size";
        public static final String SKU_PRICE = "sku_price";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_BRAND_DETAIL).build();

    }

    /**
     * Stored in "tbld_sku_mapping_data". It maps SKUs to a distributor and depot, with a
     * sku_palate value for each mapping.
     */
    public static class tbldUserWiseDepo implements BaseColumns {

        public static final String TABLE_NAME = "tbld_sku_mapping_data";
        public static final String COLUMN_ID = "column_id";
        public static final String DB_ID = "db_id";
        public static final String DEPOT_ID = "depot_id";
        public static final String SKU_PALATE = "sku_palate";
        public static final String SKU_ID = "sku_id";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBLD_SKU_MAPPING).build();

    }

    /**
     * Minimum and maximum order values per distributor and depot, set apart by a type column.
     */
    public static class tbldMaxMinOrder implements BaseColumns {

        public static final String TABLE_NAME = "tbld_DB_minimum_order";
        public static final String COLUMN_ID = "column_id";
        public static final String DB_ID = "db_id";
        public static final String DEPOT_ID = "depot_id";
        public static final String MAX_ORDER = "max_order";
        public static final String MIN_ORDER = "min_order";
        public static final String TYPE = "type";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBLD_MIN_MAX_ORDER).build();

    }

    /**
     * Message inbox. SENDER_NAME resolves to "msg_type_name", USER resolves to "from_user", and
     * READ_STS resolves to "read_flag".
     */
    public static class tbldMessage implements BaseColumns {

        public static final String TABLE_NAME = "tbld_msg";
        public static final String COLUMN_ID = "column_id";
        public static final String SENDER_NAME = "msg_type_name";
        public static final String SUBJECT = "subject";
        public static final String MESSAGE = "msg";
        public static final String READ_STS = "read_flag";
        public static final String USER = "from_user";
        public static final String DATE_TIME_STAMP = "time_stamp";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_MESSAGE_DATA).build();

    }

    /**
     * GRB order header keyed by GO_ID, with a total quantity and sync flag.
     */
    public static class tbldGrbOrder implements BaseColumns {

        public static final String TABLE_NAME = "tbld_grb_order";
        public static final String COLUMN_ID = "column_id";
        public static final String GO_ID = "go_id";
        public static final String DB_ID = "db_id";
        public static final String EMP_ID = "emp_id";
        public static final String IS_SYNCED = "is_synced";
        public static final String TOTAL_QTY = "total_qty";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_GRP_ORDER).build();

    }

    /**
     * GRB order lines linked to tbldGrbOrder through GO_ID.
     */
    public static class tbldGrbLineOrder implements BaseColumns {

        public static final String TABLE_NAME = "tbld_grb_order_line";
        public static final String COLUMN_ID = "column_id";
        public static final String GO_ID = "go_id";
        public static final String SKU_ID = "sku_id";
        public static final String ORDER_QTY = "order_qty";
        public static final String IS_SYNCED = "is_synced";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_GRP_ORDER_LINE).build();

    }

    /**
     * Balance rows stored in "tbld_god_balance", giving units_available per SKU.
     */
    public static class tbldGrdReport implements BaseColumns {

        public static final String TABLE_NAME = "tbld_god_balance";
        public static final String COLUMN_ID = "column_id";
        public static final String SKU_NAME = "sku_name";
        public static final String SKU_ID = "sku_id";
        public static final String UNITS_AVAILABLE = "units_available";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_GRP_REPORT_DATA).build();

    }

    /**
     * Cash deposit records. There is no COLUMN_ID. BANK_ID ("bank_id") refers to a row of
     * tbldDepositDetails, whose key column is "id".
     */
    public static class tbldDepositDetail implements BaseColumns {

        public static final String TABLE_NAME = "tbld_cash_deposit";
        public static final String DEPO_ID = "depo_id";
        public static final String PAYMENT_AMOUNT = "payment_amount";
        public static final String PAYMENT_DATE = "payment_date";
        public static final String IS_SYNCED = "is_synced";
        public static final String PAYMENT_TYPE_ID = "payment_type_id";
        public static final String BANK_ID = "bank_id";
        public static final String CHECK_NO = "check_no";
        public static final String CHECK_IMAGE = "check_image";
        public static final String BRANCH_NAME = "branch_name";
        public static final String DB_ID = "db_id";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_PRIMARY_DEPOSIT_DETAIL).build();

    }

    /**
     * Bank lookup in "tbld_bank". BANK_ID resolves to plain "id".
     */
    public static class tbldDepositDetails implements BaseColumns {

        public static final String TABLE_NAME = "tbld_bank";
        public static final String COLUMN_ID = "column_id";
        public static final String BANK_NAME = "bank_name";
        public static final String BANK_ID = "id";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_PRIMARY_BANK_DETAIL).build();

    }

    /**
     * Depot stock rows. DEPO_ID resolves to "id", and UNIT_AVAILABLE resolves to
     * "units_avaliable", spelled differently from TblCurrentStock's "units_available".
     */
    public static class tbldDpoNameQty implements BaseColumns {

        public static final String TABLE_NAME = "tbld_dpo_deposit";
        public static final String COLUMN_ID = "column_id";
        public static final String DEPO_ID = "id";
        public static final String DPO_NAME = "dpo_name";
        public static final String SKU_ID = "sku_id";
        public static final String UNIT_AVAILABLE = "units_avaliable";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_PRIMARY_DEPO_NAME).build();

    }

    /**
     * Focus SKU list stored in "FOUCUS_SKU", holding only an id and sku_id per row.
     */
    public static class tbld_focus_sku implements BaseColumns {

        public static final String TABLE_NAME = "FOUCUS_SKU";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String SKU_ID = "sku_id";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBL_FOCUS_SKU).build();

    }

    /**
     * Current stock per SKU, recorded as cartons, pieces and total units available, with the SKU
     * name.
     */
    public static class TblCurrentStock implements BaseColumns {

        public static final String TABLE_NAME = "TBL_CURRENT_STOCK";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String SKU_ID = "sku_id";
        public static final String CTN = "ctn";
        public static final String PCS = "pcs";
        public static final String UNIT_AVAILABLE = "units_available";
        public static final String SKU_NAME = "sku_name";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBL_CURRENT_STOCK).build();

    }

}
