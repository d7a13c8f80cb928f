/*
 * Exposes the app's local SQLite tables to other components as a ContentProvider, with one URI
 * path per table under a single authority. A static UriMatcher turns each incoming path into an
 * integer code. Query, insert, update and delete each switch on that code to pick a literal table
 * name, then pass the caller's selection, arguments, values and sort order straight to
 * SQLiteDatabase or SQLiteQueryBuilder. The only shared state is the DBHandler created in
 * onCreate, from which every call takes a readable or writable database. The three writing methods
 * call notifyChange on the request URI after their switch. Any path that has no case in a given
 * method ends in IllegalArgumentException.
 */
package com.example.whole.seller.SyncDone.SyncAdapter.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

/**
 * Each operation is a flat switch with no per-row URIs, no joins and no column checks. The table
 * is chosen only from the matched code, and whatever selection or ContentValues the caller
 * supplies reaches SQLite unchanged. Adding a table therefore takes a new code constant, an addURI
 * line, and a case in each method meant to support it. A method that lacks the case rejects that
 * path with an exception.
 */
public class DataProvider extends ContentProvider {

    /**
     * Assigned only in onCreate and read by every CRUD method. The ContentProvider contract runs
     * onCreate before query, insert, update or delete, so those methods use it without a null
     * check. It is neither private nor final, so other code in this package can reach or replace
     * it.
     */
    DBHandler db;

    /**
     * Match codes returned by sURIMatcher and used as switch labels. Their values mean nothing
     * beyond being distinct from each other and from UriMatcher.NO_MATCH (-1). Two equal values
     * would be a duplicate case label, and any method switching on both would not compile.
     */
    static final int SKU = 102;
    static final int SKU_MOU = 103;
    static final int BRAND = 104;
    static final int DAMAGE = 105;
    static final int SALESLINE = 106;
    static final int DELIVERY = 107;
    static final int DELIVERY_SALES = 108;
    static final int DELIVERY_SALES_LINE = 109;
    static final int HISTORY = 111;
    static final int DELIVERY_EXCEPTION = 110;
    static final int SALES_ORDER = 112;
    /**
     * Registered under the path TBL_TODAYS_ROUTES. Query, insert and update handle it, but delete
     * has no case for it, so a delete on this path throws.
     */
    static final int TODAYS_ROUTE=126;
    static final int SALES_ORDER_DELIVERED=161;
    /**
     * Registered with the path TBL_IMAGE_CAPTURE, yet every method that handles this code works on
     * the table TBLT_IMAGE_CAPTURE. Renaming either the path or the table therefore does not
     * rename the other. Delete has no case for this code.
     */
    static final int IMAGE_CAPTURE=131;
    /**
     * Maps the route_outlet path to the table of the same name. Like TODAYS_ROUTE and
     * IMAGE_CAPTURE, it can be read, inserted and updated but not deleted through this provider.
     */
    static final int ROUET_LIST = 132;
    static final int LOGIN_INFO=133;
    static final int TBL_CURRENT_STOCK=134;
    static final int TBL_CHANNEL=135;
    static final int TBL_GET_MESSAGE = 146;
    static final int TBL_MIN_MAX_ORDER = 150;
    static final int TBL_BRAND_DETAIL = 151;
    static final int TBL_WHOLESALE_ORDER_REPORT = 168;

    /**
     * The 5xx codes form a second numbering block beside the 1xx block. Matching compares only
     * exact values, so the split has no effect on behaviour, and new codes may go in either block
     * as long as they stay unique.
     */
    static final int DEL_COMPLETE = 501;
    static final int PROFILE = 502;
    static final int FOCUS=503;
    static final int PROMOTIONS_DETAILS = 504;
    /**
     * The four promotion codes match upper-case TBLD_N_PROMOTION paths, but the switches use
     * lower-case table literals. Three of those literals start with tbl_ rather than the tbld_ of
     * their paths, so SQLite sees the literal in each case, not the path.
     */
    static final int N_PROMOTIONS = 540;
    static final int N_PROMOTIONS_DEFINITION = 541;
    static final int N_PROMOTIONS_OUTLET_MAPPING = 542;
    /**
     * Query, insert and delete handle this code. Update has no case for it, so updating the sales
     * definition path throws.
     */
    static final int N_PROMOTIONS_SALES_DEFINITION = 543;

    static final int TBL_CATEGORY=136;
    static final int TBL_GRADE=137;
    static final int TBL_PURCHASE_ORDER=138;
    static final int TBL_PURCHASE_ORDER_LINE=139;
    static final int KPI = 505;

    /**
     * Bank rows can be read, inserted and deleted through the tbld_bank path. Update has no case
     * for this code and throws.
     */
    static final int TBL_BANK_ID=140;
    static final int TBL_DEPOSIT_DETAILS=141;
    static final int TBL_DEPO_NAME_AMNT=142;
    static final int TBL_GOD_DETAIL=143;
    static final int TBL_GOD_DETAIL_LINE=144;
    /**
     * Path and table tbld_god_balance. Like TBL_BANK_ID, this code is absent from update, so only
     * query, insert and delete accept it.
     */
    static final int TBL_GOD_REPORT=145;
    static final int TBL_SKU_MAPPING=149;
    static final int DAMAGE_ORDER=506;
    static final int DAMAGE_ORDER_LINE=507;
    static final int VISI=508;
    static final int NEW_OUTLET=509;
    static final int EXCEPTION_ID=510;
    static final int VERIFICATION=511;
    static final int PRIMARY=512;
    static final int P_SALES_ORDER =513;
    static final int P_SALES_ORDER_LINE =514;
    /**
     * Both the path and the table are spelled tbld_whole_sale_orlder, and the line table adds
     * _line to the same spelling. Callers must use that exact string, and changing it in only the
     * matcher or only a switch would leave the path and the table out of step.
     */
    static final int TBL_WHOLE_SALE_ORDER=152;
    static final int TBL_WHOLE_SALE_ORDER_LINE=153;
     /**
      * Maps TBLT_WHOLESALE_DELIVERY_ORDER, while the line code below maps
      * TBLT_WHOLSALE_DELIVERY_ORDER_LINE, whose prefix is spelled differently. Both strings are
      * used identically in every switch and must be kept exactly as written.
      */
     static final int TBL_WHOLE_SALE_ORDER_NOTIFY=154;
     static final int TBL_WHOLE_SALE_ORDER_NOTIFY_LINE=155;
     static final int TBL_MDO_WHOLESALE_LIST=156;
     /**
      * Path and table TBLT_WHOLESALE_DELIVERY_DATA. Its line code uses the prefix TBLT_WHOLSALE,
      * matching the split spelling of the delivery order pair above.
      */
     static final int TBL_MDO_WHPOLESALE_DELIVER=157;
     static final int TBL_MDO_WHPOLESALE_DELIVER_LINE=158;
    static final int TBL_WHOLE_SALE_TARGET=159;

    static final int TBL_WHOLE_REWARD_LIST=160;
    static final int TBL_WHOLE_DELIVER=162;
    static final int TBL_WHOLE_DELIVER_LINE=163;
    static final int TBL_WHOLE_SLAP_DATA=164;
    static final int TBL_WHOLESALE_CONTACT=165;
    static final int TBL_WHOLESALE_VIDEO_PANEL=166;

    /**
     * The user data and three report codes (167 to 170) are handled by all four operations.
     */
    static final int TBL_WHOLESALE_USER_DATA=167;

    static final int TBL_WHOLESALE_DELIVER_REPORT=169;

    static final int TBL_MDO_DELIVER_REPORT=170;

    static final int TBL_ROUTE_DETAILS=147;
    /**
     * Built once when the class loads and shared by every provider instance and thread. Nothing
     * calls addURI after buildUriMatcher returns, so match is only ever read here.
     */
    private static final UriMatcher sURIMatcher = buildUriMatcher();

    static  UriMatcher buildUriMatcher() {

        // NO_MATCH is also the code assigned to the bare authority URI with no path, so that URI
        // reaches the default branch like any unregistered path.
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Every addURI call below uses this string, so a URI built with any other authority never
        // matches.
        final String authority = "com.example.whole.seller.SyncDone.SyncAdapter";
        matcher.addURI(authority, "tbl_sku", SKU);
        matcher.addURI(authority, "tbl_sku_mou", SKU_MOU);
        // Upper-case paths such as this one are matched exactly as written. The table literals in
        // the switches are separate strings, and SQLite resolves table names without regard to
        // case.
        matcher.addURI(authority, "TBL_TODAYS_ROUTES", TODAYS_ROUTE);
        matcher.addURI(authority, "TBLD_SALES_ORDER_DELIVERED", SALES_ORDER_DELIVERED);
        // This path is not the table name used by the switches, which all read and write
        // TBLT_IMAGE_CAPTURE for this code.
        matcher.addURI(authority, "TBL_IMAGE_CAPTURE", IMAGE_CAPTURE);
        matcher.addURI(authority, "route_outlet", ROUET_LIST);
        matcher.addURI(authority, "tbld_Brand", BRAND);
        matcher.addURI(authority, "TBLD_DAMAGE", DAMAGE);
        matcher.addURI(authority, "TBLT_SALES_ORDER_LINE", SALESLINE);
        matcher.addURI(authority, "TBLD_DELIVERY_MODULE_NEW", DELIVERY);
        matcher.addURI(authority, "TBLT_DELIVERY_ORDER", DELIVERY_SALES);
        matcher.addURI(authority, "TBLT_DELIVERY_ORDER_LINE", DELIVERY_SALES_LINE);
        matcher.addURI(authority, "route_exception", DELIVERY_EXCEPTION);
        matcher.addURI(authority, "TBLD_SALES_HISTORY", HISTORY);
        matcher.addURI(authority, "TBLT_SALES_ORDER", SALES_ORDER);

        matcher.addURI(authority, "TBLD_N_PROMOTION", N_PROMOTIONS);
        // Path prefix TBLD_ here, table prefix tbl_ in every switch for this code. The same holds
        // for the outlet mapping and sales definition paths below.
        matcher.addURI(authority, "TBLD_N_PROMOTION_DEFINITION", N_PROMOTIONS_DEFINITION);
        matcher.addURI(authority, "TBLD_N_PROMOTION_OUTLET_MAPPING", N_PROMOTIONS_OUTLET_MAPPING);
        matcher.addURI(authority, "TBLD_N_PROMOTION_SALES_DEFINITION", N_PROMOTIONS_SALES_DEFINITION);

        matcher.addURI(authority, "TBLD_LOGIN_INFO", LOGIN_INFO);

        matcher.addURI(authority, "TBL_CURRENT_STOCK", TBL_CURRENT_STOCK);
        matcher.addURI(authority, "TBLD_CHANNEL", TBL_CHANNEL);
        matcher.addURI(authority, "TBLD_OUTLET_CATEGORY", TBL_CATEGORY);
        matcher.addURI(authority, "TBLD_OUTLET_GRADE", TBL_GRADE);
        matcher.addURI(authority, "TBLD_PURCHASE_ORDER", TBL_PURCHASE_ORDER);
        matcher.addURI(authority, "TBLD_PURCHASE_ORDER_LINE", TBL_PURCHASE_ORDER_LINE);

        matcher.addURI(authority, "TBLD_DELIVERY_ORDER_COMPLETE", DEL_COMPLETE);
        matcher.addURI(authority, "TBLD_PROFILE", PROFILE);
        // FOUCUS_SKU is used as both the path and the table name, so the spelling has to be kept
        // identical in the matcher and in all four switches.
        matcher.addURI(authority, "FOUCUS_SKU", FOCUS);
        matcher.addURI(authority, "PROMOTIONS_DETAILS", PROMOTIONS_DETAILS);

        matcher.addURI(authority, "TBLD_KPI_REPORT", KPI);
        matcher.addURI(authority, "TBLT_DAMAGE_ORDER", DAMAGE_ORDER);
        matcher.addURI(authority, "TBLT_DAMAGE_ORDER_LINE", DAMAGE_ORDER_LINE);
        matcher.addURI(authority, "TBLT_VISICULAR_IMAGE", VISI);
        matcher.addURI(authority, "TBLT_NEW_OUTLET", NEW_OUTLET);

        matcher.addURI(authority, "TBLD_EXCEPTION", EXCEPTION_ID);
        matcher.addURI(authority, "TBLT_VERIFY_OUTLET", VERIFICATION);
        matcher.addURI(authority, "TBLT_PRIMARY_SKU", PRIMARY);
        matcher.addURI(authority, "TBLT_SALES_ORDER_PRIMARY", P_SALES_ORDER);
        matcher.addURI(authority, "TBLT_SALES_ORDER_LINE_PRIMARY", P_SALES_ORDER_LINE );

        matcher.addURI(authority, "tbld_bank", TBL_BANK_ID);
        matcher.addURI(authority, "tbld_cash_deposit", TBL_DEPOSIT_DETAILS);
        matcher.addURI(authority, "tbld_dpo_deposit", TBL_DEPO_NAME_AMNT);
        matcher.addURI(authority, "tbld_grb_order", TBL_GOD_DETAIL);
        matcher.addURI(authority, "tbld_grb_order_line", TBL_GOD_DETAIL_LINE);
        matcher.addURI(authority, "tbld_god_balance", TBL_GOD_REPORT);
        matcher.addURI(authority, "tbld_msg", TBL_GET_MESSAGE);
        matcher.addURI(authority, "tbld_sku_mapping_data", TBL_SKU_MAPPING);

        matcher.addURI(authority, "tbld_DB_minimum_order", TBL_MIN_MAX_ORDER);
        matcher.addURI(authority, "tbld_Brand_detail", TBL_BRAND_DETAIL);
        // The path and its line counterpart repeat the table spelling tbld_whole_sale_orlder
        // exactly. A caller building the URI has to use that spelling.
        matcher.addURI(authority, "tbld_whole_sale_orlder", TBL_WHOLE_SALE_ORDER);
        matcher.addURI(authority, "tbld_whole_sale_orlder_line", TBL_WHOLE_SALE_ORDER_LINE);
        matcher.addURI(authority, "TBLT_WHOLESALE_DELIVERY_ORDER", TBL_WHOLE_SALE_ORDER_NOTIFY);
        matcher.addURI(authority, "TBLT_WHOLSALE_DELIVERY_ORDER_LINE", TBL_WHOLE_SALE_ORDER_NOTIFY_LINE);
        matcher.addURI(authority, "tbld_mdo_wholsale_list", TBL_MDO_WHOLESALE_LIST);
        matcher.addURI(authority, "TBLT_WHOLESALE_DELIVERY_DATA", TBL_MDO_WHPOLESALE_DELIVER);
        matcher.addURI(authority, "TBLT_WHOLSALE_DELIVERY_DATA_LINE", TBL_MDO_WHPOLESALE_DELIVER_LINE);
        matcher.addURI(authority, "tbld_wholsale_target_list", TBL_WHOLE_SALE_TARGET);
        matcher.addURI(authority, "tbld_reward_list", TBL_WHOLE_REWARD_LIST);
        matcher.addURI(authority, "tbld_whole_sale_delivery", TBL_WHOLE_DELIVER);
        matcher.addURI(authority, "tbld_whole_sale_delivery_line", TBL_WHOLE_DELIVER_LINE);
        matcher.addURI(authority, "tbld_slap_data", TBL_WHOLE_SLAP_DATA);
        matcher.addURI(authority, "tbld_contact_address", TBL_WHOLESALE_CONTACT);
        matcher.addURI(authority, "tbld_program_panel_video", TBL_WHOLESALE_VIDEO_PANEL);
        matcher.addURI(authority, "tbld_user_data", TBL_WHOLESALE_USER_DATA);
        matcher.addURI(authority, "tbld_wholsale_order_report", TBL_WHOLESALE_ORDER_REPORT);
        matcher.addURI(authority, "tbld_wholsale_deliver_report", TBL_WHOLESALE_DELIVER_REPORT);
        // This is the last of the 68 registrations. A new path added after this line still needs
        // its own case in each method, or that method throws for it.
        matcher.addURI(authority, "tbld_wholsale_mdo_deliver_report", TBL_MDO_DELIVER_REPORT);

        return matcher;

    }

    /**
     * Deletes rows from the single table chosen by the matched code, using the caller's where
     * clause and arguments, and returns the count SQLiteDatabase.delete reports. A null selection
     * removes every row of that table. Only one table is touched, so deleting an order header
     * leaves its lines in place, and callers must issue a second delete on the matching line path.
     * The TBL_TODAYS_ROUTES, TBL_IMAGE_CAPTURE and route_outlet paths have no case here and throw.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        int returnCount = 0;
        // Opened before the URI is matched, so even an unknown URI opens the writable database
        // before the exception is thrown.
        SQLiteDatabase database = db.getWritableDatabase();
        // Yields one of the constants above, or -1 for any path not registered in buildUriMatcher.
        int match = sURIMatcher.match(uri);

        switch (match) {
            // Every case differs only in its table literal, and the selection is not inspected. A
            // caller passing a null selection here clears all stored deposit rows.
            case TBL_DEPOSIT_DETAILS: {
                returnCount = database.delete("tbld_cash_deposit", selection, selectionArgs);

                break;
            }

            // The route_exception path and table share one literal. This table can be deleted
            // from, unlike route_outlet, which has no delete case.
            case DELIVERY_EXCEPTION: {
                returnCount = database.delete("route_exception", selection, selectionArgs);

                break;
            }

            case TBL_BANK_ID: {
                returnCount = database.delete("tbld_bank", selection, selectionArgs);

                break;
            }


            case SKU_MOU: {
                returnCount = database.delete("tbl_sku_mou", selection, selectionArgs);
                break;
            }

            case SKU: {
                returnCount = database.delete("tbl_sku", selection, selectionArgs);
                break;
            }

            case BRAND: {
                returnCount = database.delete("tbld_Brand", selection, selectionArgs);

                break;
            }
            // The wholesale delivery order header and its line table are deleted independently,
            // each through its own path. Removing rows from one never removes rows from the other.
            case TBL_WHOLE_SALE_ORDER_NOTIFY: {
                returnCount = database.delete("TBLT_WHOLESALE_DELIVERY_ORDER", selection, selectionArgs);

                break;
            }
            case TBL_WHOLE_SALE_ORDER_NOTIFY_LINE: {
                returnCount = database.delete("TBLT_WHOLSALE_DELIVERY_ORDER_LINE", selection, selectionArgs);

                break;
            }
            // The MDO list, delivery data and delivery data line paths are three separate tables,
            // and each delete affects only the table named in its case.
            case TBL_MDO_WHOLESALE_LIST: {
                returnCount = database.delete("tbld_mdo_wholsale_list", selection, selectionArgs);

                break;
            }
            case TBL_MDO_WHPOLESALE_DELIVER: {
                returnCount = database.delete("TBLT_WHOLESALE_DELIVERY_DATA", selection, selectionArgs);

                break;
            }
            case TBL_MDO_WHPOLESALE_DELIVER_LINE: {
                returnCount = database.delete("TBLT_WHOLSALE_DELIVERY_DATA_LINE", selection, selectionArgs);

                break;
            }
            case TBL_WHOLE_SALE_TARGET: {
                returnCount = database.delete("tbld_wholsale_target_list", selection, selectionArgs);

                break;
            }
            case TBL_WHOLE_REWARD_LIST: {
                returnCount = database.delete("tbld_reward_list", selection, selectionArgs);

                break;
            }

            // Delivery header and line tables again need two calls to remove an order together
            // with its lines.
            case TBL_WHOLE_DELIVER: {
                returnCount = database.delete("tbld_whole_sale_delivery", selection, selectionArgs);

                break;
            }

            case TBL_WHOLE_DELIVER_LINE: {
                returnCount = database.delete("tbld_whole_sale_delivery_line", selection, selectionArgs);

                break;
            }

 // The user data and report tables are cleared the same way as the others. With a null selection,
 // every stored row goes.
 case TBL_WHOLESALE_USER_DATA: {
                returnCount = database.delete("tbld_user_data", selection, selectionArgs);

                break;
            }

  case TBL_WHOLESALE_ORDER_REPORT: {
                returnCount = database.delete("tbld_wholsale_order_report", selection, selectionArgs);

                break;
            }


 case TBL_WHOLESALE_DELIVER_REPORT: {
                returnCount = database.delete("tbld_wholsale_deliver_report", selection, selectionArgs);

                break;
            }

            case TBL_MDO_DELIVER_REPORT: {
                returnCount = database.delete("tbld_wholsale_mdo_deliver_report", selection, selectionArgs);

                break;
            }


            case TBL_WHOLE_SLAP_DATA: {
                returnCount = database.delete("tbld_slap_data", selection, selectionArgs);

                break;
            }

            case TBL_WHOLESALE_CONTACT: {
                returnCount = database.delete("tbld_contact_address", selection, selectionArgs);

                break;
            }

            case TBL_WHOLESALE_VIDEO_PANEL: {
                returnCount = database.delete("tbld_program_panel_video", selection, selectionArgs);

                break;
            }

            // The header and line tables spelled orlder are deleted separately. Removing a header
            // does not cascade to tbld_whole_sale_orlder_line here.
            case TBL_WHOLE_SALE_ORDER: {
                returnCount = database.delete("tbld_whole_sale_orlder", selection, selectionArgs);

                break;
            }

            case TBL_WHOLE_SALE_ORDER_LINE: {
                returnCount = database.delete("tbld_whole_sale_orlder_line", selection, selectionArgs);

                break;
            }

            case TBL_SKU_MAPPING: {
                returnCount = database.delete("tbld_sku_mapping_data", selection, selectionArgs);

                break;
            }

            case TBL_BRAND_DETAIL: {
                returnCount = database.delete("tbld_Brand_detail", selection, selectionArgs);

                break;
            }

            case TBL_MIN_MAX_ORDER: {
                returnCount = database.delete("tbld_DB_minimum_order", selection, selectionArgs);

                break;
            }

            // The table literal is FOUCUS_SKU, the same string the matcher uses for the path.
            case FOCUS: {
                returnCount = database.delete("FOUCUS_SKU", selection, selectionArgs);

                break;
            }

            case TBL_GET_MESSAGE: {
                returnCount = database.delete("tbld_msg", selection, selectionArgs);

                break;
            }

            // tbld_god_balance can be deleted here, although update has no case for this code.
            case TBL_GOD_REPORT:
            {
                returnCount = database.delete("tbld_god_balance", selection, selectionArgs);

                break;
            }

            // The grb order line and header are separate cases, so a caller clearing an order must
            // delete both.
            case TBL_GOD_DETAIL_LINE: {
                returnCount = database.delete("tbld_grb_order_line", selection, selectionArgs);

                break;
            }

            case TBL_GOD_DETAIL: {
                returnCount = database.delete("tbld_grb_order", selection, selectionArgs);

                break;
            }

            case TBL_DEPO_NAME_AMNT: {
                returnCount = database.delete("tbld_dpo_deposit", selection, selectionArgs);

                break;
            }

            // The outlet category, channel, login and grade tables follow the same single-table
            // rule. Nothing else is touched, and no row is checked before removal.
            case TBL_CATEGORY: {
                returnCount = database.delete("TBLD_OUTLET_CATEGORY", selection, selectionArgs);

                break;
            }
            case TBL_CHANNEL: {
                returnCount = database.delete("TBLD_CHANNEL", selection, selectionArgs);

                break;
            }
            case LOGIN_INFO: {
                returnCount = database.delete("TBLD_LOGIN_INFO", selection, selectionArgs);

                break;
            }

            case TBL_GRADE: {
                returnCount = database.delete("TBLD_OUTLET_GRADE", selection, selectionArgs);

                break;
            }

            // Purchase order header and line are deleted by separate calls. Neither case removes
            // rows from the other table.
            case TBL_PURCHASE_ORDER: {
                returnCount = database.delete("TBLD_PURCHASE_ORDER", selection, selectionArgs);

                break;
            }

            case TBL_PURCHASE_ORDER_LINE: {
                returnCount = database.delete("TBLD_PURCHASE_ORDER_LINE", selection, selectionArgs);

                break;
            }

            case TBL_CURRENT_STOCK: {
                returnCount = database.delete("TBL_CURRENT_STOCK", selection, selectionArgs);

                break;
            }

            case DAMAGE: {
                returnCount = database.delete("TBLD_DAMAGE", selection, selectionArgs);

                break;
            }

            // SALESLINE and SALES_ORDER point at the line and header tables of sales orders. Each
            // delete affects only its own table.
            case SALESLINE: {
                returnCount = database.delete("TBLT_SALES_ORDER_LINE", selection, selectionArgs);

                break;
            }

            case HISTORY: {
                returnCount = database.delete("TBLD_SALES_HISTORY", selection, selectionArgs);

                break;
            }

            case SALES_ORDER: {
                returnCount = database.delete("TBLT_SALES_ORDER", selection, selectionArgs);

                break;
            }

            // The path and table share the literal TBLD_SALES_ORDER_DELIVERED.
            case SALES_ORDER_DELIVERED: {
                returnCount = database.delete("TBLD_SALES_ORDER_DELIVERED", selection, selectionArgs);
                break;
            }


            case DELIVERY: {
                returnCount = database.delete("TBLD_DELIVERY_MODULE_NEW", selection, selectionArgs);
                break;
            }

            case DELIVERY_SALES: {
                returnCount = database.delete("TBLT_DELIVERY_ORDER", selection, selectionArgs);
                break;
            }

            case DELIVERY_SALES_LINE: {
                returnCount = database.delete("TBLT_DELIVERY_ORDER_LINE", selection, selectionArgs);
                break;
            }


            case PROFILE: {
                returnCount = database.delete("TBLD_PROFILE", selection, selectionArgs);
                break;
            }

            case DEL_COMPLETE: {
                returnCount = database.delete("TBLD_DELIVERY_ORDER_COMPLETE", selection, selectionArgs);
                break;
            }
            case PROMOTIONS_DETAILS: {
                returnCount = database.delete("PROMOTIONS_DETAILS", selection, selectionArgs);
                break;
            }

            // The header promotion table keeps the tbld_ prefix of its path. SQLite matches
            // tbld_n_promotion against the table regardless of the case the path uses.
            case N_PROMOTIONS: {
                returnCount = database.delete("tbld_n_promotion", selection, selectionArgs);
                break;
            }
            case N_PROMOTIONS_DEFINITION: {
                // Unlike its path, this table literal starts with tbl_, as do the outlet mapping
                // and sales definition tables below.
                returnCount = database.delete("tbl_n_promotion_definition", selection, selectionArgs);
                break;
            }
            case N_PROMOTIONS_OUTLET_MAPPING: {
                returnCount = database.delete("tbl_n_promotion_outlet_mapping", selection, selectionArgs);
                break;
            }
            case N_PROMOTIONS_SALES_DEFINITION: {
                returnCount = database.delete("tbl_n_promotion_sales_definition", selection, selectionArgs);
                break;
            }


            case KPI: {
                returnCount = database.delete("TBLD_KPI_REPORT", selection, selectionArgs);
                break;
            }

            // Damage order header and line, and below them the primary sales order pair, are each
            // deleted one table at a time.
            case DAMAGE_ORDER: {
                returnCount = database.delete("TBLT_DAMAGE_ORDER", selection, selectionArgs);
                break;
            }
            case DAMAGE_ORDER_LINE: {
                returnCount = database.delete("TBLT_DAMAGE_ORDER_LINE", selection, selectionArgs);
                break;
            }
            case VISI: {
                returnCount = database.delete("TBLT_VISICULAR_IMAGE", selection, selectionArgs);
                break;
            }
            case NEW_OUTLET: {
                returnCount = database.delete("TBLT_NEW_OUTLET", selection, selectionArgs);
                break;
            }
            case  EXCEPTION_ID: {
                returnCount = database.delete("TBLD_EXCEPTION", selection, selectionArgs);
                break;
            }
            case VERIFICATION: {
                returnCount = database.delete("TBLT_VERIFY_OUTLET", selection, selectionArgs);
                break;
            }
            // TBLT_PRIMARY_SKU is a separate table from the primary sales order pair that follows,
            // and deleting from it has no effect on those tables.
            case PRIMARY: {
                returnCount = database.delete("TBLT_PRIMARY_SKU", selection, selectionArgs);
                break;
            }
            case P_SALES_ORDER: {
                returnCount = database.delete("TBLT_SALES_ORDER_PRIMARY", selection, selectionArgs);
                break;
            }
            case P_SALES_ORDER_LINE: {
                returnCount = database.delete("TBLT_SALES_ORDER_LINE_PRIMARY", selection, selectionArgs);
                break;
            }




            // Reached for -1 and for the three registered codes this method has no case for. The
            // throw skips notifyChange, so observers hear only about deletes that actually ran.
            default: {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }
        // Notifying the changes, if there are any.
        getContext().getContentResolver().notifyChange(uri, null);
        // The returned value is whatever SQLite reported. notifyChange has already run even when
        // the count is 0, so observers of the URI can be woken by a delete that removed nothing.
        return returnCount;
    }

    /**
     * Returns null for every URI, known or not, so ContentResolver.getType never reports a MIME
     * type for any table of this provider.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }


    /**
     * Only constructs the DBHandler and returns true to tell the framework the provider loaded.
     * Each CRUD method then obtains a database from it on every call through getReadableDatabase
     * or getWritableDatabase.
     */
    @Override
    public boolean onCreate() {
        db = new DBHandler(getContext());
        return true;
    }


    /**
     * Unlike the other three methods, query has a case for every path registered in
     * buildUriMatcher. It sets the table on a fresh SQLiteQueryBuilder, then runs one SELECT with
     * the caller's projection, selection, arguments and sort order, and no grouping, having clause
     * or limit. A null projection returns all columns. The returned Cursor belongs to the caller,
     * who must close it.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // A new builder is made per call, so concurrent queries never share table settings.
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // An unregistered path gives -1, which no case handles, so it reaches the default branch
        // and no database is opened.
        int match = sURIMatcher.match(uri);
        switch (match) {


            case SKU: {
                queryBuilder.setTables("tbl_sku");
                break;
            }
            case SKU_MOU: {
                queryBuilder.setTables("tbl_sku_mou");
                break;
            }
            case BRAND: {
                queryBuilder.setTables("tbld_Brand");
                break;
            }
            case DAMAGE: {
                queryBuilder.setTables("TBLD_DAMAGE");
                break;
            }
            case TBL_GRADE: {
                queryBuilder.setTables("TBLD_OUTLET_GRADE");
                break;
            }
            case TBL_CATEGORY: {
                queryBuilder.setTables("TBLD_OUTLET_CATEGORY");
                break;
            }
            case TBL_CHANNEL: {
                queryBuilder.setTables("TBLD_CHANNEL");
                break;
            }
            case SALESLINE: {
                queryBuilder.setTables("TBLT_SALES_ORDER_LINE");
                break;
            }
            case HISTORY: {
                queryBuilder.setTables("TBLD_SALES_HISTORY");
                break;
            }
            case SALES_ORDER: {
                queryBuilder.setTables("TBLT_SALES_ORDER");
                break;
            }

            case TODAYS_ROUTE: {
                queryBuilder.setTables("TBL_TODAYS_ROUTES");
                break;
            }

            case SALES_ORDER_DELIVERED: {
                queryBuilder.setTables("TBLD_SALES_ORDER_DELIVERED");
                break;
            }

            // Reads TBLT_IMAGE_CAPTURE although the matched path was TBL_IMAGE_CAPTURE.
            case IMAGE_CAPTURE: {
                queryBuilder.setTables("TBLT_IMAGE_CAPTURE");
                break;
            }

            // route_outlet can be read here, although delete offers no case for it.
            case ROUET_LIST: {
                queryBuilder.setTables("route_outlet");
                break;
            }

            case LOGIN_INFO: {
                queryBuilder.setTables("TBLD_LOGIN_INFO");
                break;
            }

            case TBL_CURRENT_STOCK: {
                queryBuilder.setTables("TBL_CURRENT_STOCK");
                break;
            }

            case DELIVERY: {
                queryBuilder.setTables("TBLD_DELIVERY_MODULE_NEW");
                break;
            }

            case DELIVERY_SALES: {
                queryBuilder.setTables("TBLT_DELIVERY_ORDER");
                break;
            }

            case DELIVERY_SALES_LINE: {
                queryBuilder.setTables("TBLT_DELIVERY_ORDER_LINE");
                break;
            }

            case DELIVERY_EXCEPTION: {
                queryBuilder.setTables("route_exception");
                break;
            }

            case DEL_COMPLETE: {
                queryBuilder.setTables("TBLD_DELIVERY_ORDER_COMPLETE");
                break;
            }

            case PROFILE: {
                queryBuilder.setTables("TBLD_PROFILE");
                break;
            }

            case FOCUS: {
                queryBuilder.setTables("FOUCUS_SKU");
                break;
            }

            case PROMOTIONS_DETAILS: {
                queryBuilder.setTables("PROMOTIONS_DETAILS");
                break;
            }

            // The promotion reads use the lower-case table literals. Three of the four differ from
            // their paths in prefix as well as case.
            case N_PROMOTIONS: {
                queryBuilder.setTables("tbld_n_promotion");
                break;
            }
            case N_PROMOTIONS_DEFINITION: {
                queryBuilder.setTables("tbl_n_promotion_definition");
                break;
            }
            case N_PROMOTIONS_OUTLET_MAPPING: {
                queryBuilder.setTables("tbl_n_promotion_outlet_mapping");
                break;
            }
            case N_PROMOTIONS_SALES_DEFINITION: {
                queryBuilder.setTables("tbl_n_promotion_sales_definition");
                break;
            }


            case KPI: {
                queryBuilder.setTables("TBLD_KPI_REPORT");
                break;
            }

            case TBL_PURCHASE_ORDER: {
                queryBuilder.setTables("TBLD_PURCHASE_ORDER");
                break;
            }
            case TBL_PURCHASE_ORDER_LINE: {
                queryBuilder.setTables("TBLD_PURCHASE_ORDER_LINE");
                break;
            }

            case TBL_DEPOSIT_DETAILS: {
                queryBuilder.setTables("tbld_cash_deposit");
                break;
            }

            case TBL_BANK_ID: {
                queryBuilder.setTables("tbld_bank");
                break;
            }

            case TBL_DEPO_NAME_AMNT: {
                queryBuilder.setTables("tbld_dpo_deposit");
                break;
            }
            case TBL_GOD_DETAIL: {
                queryBuilder.setTables("tbld_grb_order");
                break;
            }
            case TBL_GOD_DETAIL_LINE: {
                queryBuilder.setTables("tbld_grb_order_line");
                break;
            }
            // tbld_god_balance is readable here, while update rejects this path.
            case TBL_GOD_REPORT:
            {
                queryBuilder.setTables("tbld_god_balance");
                break;
            }


            case TBL_GET_MESSAGE: {
                queryBuilder.setTables("tbld_msg");
                break;
            }

            case TBL_SKU_MAPPING: {
                queryBuilder.setTables("tbld_sku_mapping_data");
                break;
            }

            case DAMAGE_ORDER: {
                queryBuilder.setTables("TBLT_DAMAGE_ORDER");
                break;
            }
            case DAMAGE_ORDER_LINE : {
                queryBuilder.setTables("TBLT_DAMAGE_ORDER_LINE");
                break;
            }
            case VISI: {
                queryBuilder.setTables("TBLT_VISICULAR_IMAGE");
                break;
            }
            case NEW_OUTLET: {
                queryBuilder.setTables("TBLT_NEW_OUTLET");
                break; 
            }
            case  EXCEPTION_ID: {
                queryBuilder.setTables("TBLD_EXCEPTION");
                break;
            }
            case VERIFICATION: {
                queryBuilder.setTables("TBLT_VERIFY_OUTLET");
                break; 
            }
            case PRIMARY: {
                queryBuilder.setTables("TBLT_PRIMARY_SKU");
                break; 
            }

            case P_SALES_ORDER: {
                queryBuilder.setTables("TBLT_SALES_ORDER_PRIMARY");
                break; 
            }

            case P_SALES_ORDER_LINE: {
                queryBuilder.setTables("TBLT_SALES_ORDER_LINE_PRIMARY");
                break;
            }

            case TBL_MIN_MAX_ORDER: {
                queryBuilder.setTables("tbld_DB_minimum_order");
                break; }

            case TBL_BRAND_DETAIL : {
                queryBuilder.setTables("tbld_Brand_detail");
                break; }

                // Reads tbld_whole_sale_orlder, spelled exactly as the path. The line table
                // follows with the same spelling plus _line.
                case TBL_WHOLE_SALE_ORDER : {
                queryBuilder.setTables("tbld_whole_sale_orlder");
                break; }

            case TBL_WHOLE_SALE_ORDER_LINE : {
                queryBuilder.setTables("tbld_whole_sale_orlder_line");
                break; }
            // The delivery order header and line tables use the prefixes TBLT_WHOLESALE and
            // TBLT_WHOLSALE respectively, matching their paths.
            case TBL_WHOLE_SALE_ORDER_NOTIFY : {
                queryBuilder.setTables("TBLT_WHOLESALE_DELIVERY_ORDER");
                break; }
            case TBL_WHOLE_SALE_ORDER_NOTIFY_LINE : {
                queryBuilder.setTables("TBLT_WHOLSALE_DELIVERY_ORDER_LINE");
                break; }
                case TBL_MDO_WHOLESALE_LIST : {
                queryBuilder.setTables("tbld_mdo_wholsale_list");
                break; }
            case TBL_MDO_WHPOLESALE_DELIVER : {
                queryBuilder.setTables("TBLT_WHOLESALE_DELIVERY_DATA");
                break; }

            case TBL_MDO_WHPOLESALE_DELIVER_LINE : {
                queryBuilder.setTables("TBLT_WHOLSALE_DELIVERY_DATA_LINE");
                break; }
            case TBL_WHOLE_SALE_TARGET : {
                queryBuilder.setTables("tbld_wholsale_target_list");
                break; }
            case TBL_WHOLE_REWARD_LIST : {
                queryBuilder.setTables("tbld_reward_list");
                break; }
            case TBL_WHOLE_DELIVER : {
                queryBuilder.setTables("tbld_whole_sale_delivery");
                break; }
            case TBL_WHOLE_DELIVER_LINE : {
                queryBuilder.setTables("tbld_whole_sale_delivery_line");
                break; }

            case TBL_WHOLE_SLAP_DATA : {
                queryBuilder.setTables("tbld_slap_data");
                break; }

            case TBL_WHOLESALE_CONTACT : {
                queryBuilder.setTables("tbld_contact_address");
                break; }

            case TBL_WHOLESALE_VIDEO_PANEL : {
                queryBuilder.setTables("tbld_program_panel_video");
                break; }


 // The user data and report reads, like every other case, only name the table. Filtering and
 // ordering come entirely from the caller's arguments.
 case TBL_WHOLESALE_USER_DATA : {
                queryBuilder.setTables("tbld_user_data");
                break; }
  case TBL_WHOLESALE_ORDER_REPORT : {
                queryBuilder.setTables("tbld_wholsale_order_report");
                break; }



case TBL_WHOLESALE_DELIVER_REPORT : {
                queryBuilder.setTables("tbld_wholsale_deliver_report");
                break; }

        case TBL_MDO_DELIVER_REPORT : {
                queryBuilder.setTables("tbld_wholsale_mdo_deliver_report");
                break; }


            // Unlike the defaults in the other three methods, this message omits the URI, so the
            // exception text does not show which path failed.
            default:
                throw new IllegalArgumentException("Unknown URI");
        }


        // groupBy, having and limit are passed as null, so the caller can narrow rows only through
        // selection. A null sortOrder leaves the row order to SQLite.
        Cursor cursor = queryBuilder.query(db.getReadableDatabase(),
                projection, selection, selectionArgs, null, null, sortOrder, null);

        return cursor;
    }

    /**
     * Inserts one row of values into the table chosen by the matched code. It returns a Uri built
     * from the request path plus the new row id. Every registered path has a case here. Per
     * SQLiteDatabase.insert, if values has no entries and nullColumnHack is null, as it is here,
     * the insert fails and reports id -1 rather than throwing.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {

        // Holds the new rowid after a case runs, or -1 when SQLite could not insert the row.
        long id = 0;
        // Opened before matching, as in delete, so an unknown URI still opens the writable
        // database.
        SQLiteDatabase database = db.getWritableDatabase();
        int match = sURIMatcher.match(uri);

        switch (match) {

            // Each case passes null as nullColumnHack, so an empty ContentValues never yields a
            // row.
            case TBL_WHOLE_REWARD_LIST: {
                id = database.insert("tbld_reward_list", null, values);
                break;
            }

            case TBL_MDO_WHOLESALE_LIST : {
                id = database.insert("tbld_mdo_wholsale_list", null, values);
                break;
            }
            case TBL_MDO_WHPOLESALE_DELIVER: {
                id = database.insert("TBLT_WHOLESALE_DELIVERY_DATA", null, values);
                break;
            }
            case TBL_MDO_WHPOLESALE_DELIVER_LINE: {
                id = database.insert("TBLT_WHOLSALE_DELIVERY_DATA_LINE", null, values);
                break;
            }
            case TBL_WHOLE_SALE_TARGET: {
                id = database.insert("tbld_wholsale_target_list", null, values);
                break;
            }
            // SKU and SKU_MOU rows can be inserted and deleted here, but update has no case for
            // either path.
            case SKU_MOU: {
                id = database.insert("tbl_sku_mou", null, values);
                break;
            }

            case SKU: {
                id = database.insert("tbl_sku", null, values);
                break;
            }

            case BRAND: {
                id = database.insert("tbld_Brand", null, values);
                break;
            }
            case DAMAGE: {
                id = database.insert("TBLD_DAMAGE", null, values);
                break;
            }
            case TBL_GRADE: {
                id = database.insert("TBLD_OUTLET_GRADE", null, values);
                break;
            }
            case TBL_CATEGORY: {
                id = database.insert("TBLD_OUTLET_CATEGORY", null, values);
                break;
            }
            case TBL_CHANNEL: {
                id = database.insert("TBLD_CHANNEL", null, values);
                break;
            }

            case SALESLINE: {
                id = database.insert("TBLT_SALES_ORDER_LINE", null, values);
                break;
            }
            case HISTORY: {
                id = database.insert("TBLD_SALES_HISTORY", null, values);
                break;
            }
            case SALES_ORDER: {
                id = database.insert("TBLT_SALES_ORDER", null, values);
                break;
            }

            // TBL_TODAYS_ROUTES accepts inserts here, although delete has no case for it.
            case TODAYS_ROUTE: {
                id = database.insert("TBL_TODAYS_ROUTES", null, values);
                break;
            }

            case SALES_ORDER_DELIVERED: {
                id = database.insert("TBLD_SALES_ORDER_DELIVERED", null, values);
                break;
            }

            // Writes into TBLT_IMAGE_CAPTURE for the TBL_IMAGE_CAPTURE path, as query and update
            // do.
            case IMAGE_CAPTURE: {
                id = database.insert("TBLT_IMAGE_CAPTURE", null, values);
                break;
            }


            case ROUET_LIST: {
                id = database.insert("route_outlet", null, values);
                break;
            }

            case LOGIN_INFO: {
                id = database.insert("TBLD_LOGIN_INFO", null, values);
                break;
            }

            case TBL_CURRENT_STOCK: {
                id = database.insert("TBL_CURRENT_STOCK", null, values);
                break;
            }

            case DELIVERY: {
                id = database.insert("TBLD_DELIVERY_MODULE_NEW", null, values);
                break;
            }

            case DELIVERY_SALES: {
                id = database.insert("TBLT_DELIVERY_ORDER", null, values);
                break;
            }

            case DELIVERY_SALES_LINE: {
                id = database.insert("TBLT_DELIVERY_ORDER_LINE", null, values);
                break;
            }

            case DELIVERY_EXCEPTION: {
                id = database.insert("route_exception", null, values);
                break;
            }

            // The four promotion tables are all insertable, including the sales definition table
            // that update rejects.
            case N_PROMOTIONS: {
                id = database.insert("tbld_n_promotion", null, values);
                break;
            }
            case N_PROMOTIONS_DEFINITION: {
                id = database.insert("tbl_n_promotion_definition", null, values);
                break;
            }
            case N_PROMOTIONS_OUTLET_MAPPING: {
                id = database.insert("tbl_n_promotion_outlet_mapping", null, values);
                break;
            }
            case N_PROMOTIONS_SALES_DEFINITION: {
                id = database.insert("tbl_n_promotion_sales_definition", null, values);
                break;
            }


            case DEL_COMPLETE: {
                id = database.insert("TBLD_DELIVERY_ORDER_COMPLETE", null, values);
                break;
            }

            case PROFILE: {
                id = database.insert("TBLD_PROFILE", null, values);
                break;
            }

            case FOCUS: {
                id = database.insert("FOUCUS_SKU", null, values);
                break;
            }



            case PROMOTIONS_DETAILS: {
                id = database.insert("PROMOTIONS_DETAILS", null, values);
                break;
            }

            case KPI: {
                id = database.insert("TBLD_KPI_REPORT", null, values);
                break;
            }
            case TBL_PURCHASE_ORDER: {
                id = database.insert("TBLD_PURCHASE_ORDER", null, values);
                break;
            }
            case TBL_PURCHASE_ORDER_LINE: {
                id = database.insert("TBLD_PURCHASE_ORDER_LINE", null, values);
                break;
            }

            // tbld_bank and tbld_god_balance accept inserts here, while update has no case for
            // either.
            case TBL_BANK_ID: {
                id = database.insert("tbld_bank", null, values);
                break;
            }

            case TBL_DEPOSIT_DETAILS: {
                id = database.insert("tbld_cash_deposit", null, values);
                break;
            }

            case TBL_DEPO_NAME_AMNT: {
                id = database.insert("tbld_dpo_deposit", null, values);
                break;
            }

            case TBL_GOD_DETAIL: {
                id = database.insert("tbld_grb_order", null, values);
                break;
            }

            case TBL_GOD_DETAIL_LINE: {
                id = database.insert("tbld_grb_order_line", null, values);
                break;
            }

            case TBL_GOD_REPORT:
            {
                id = database.insert("tbld_god_balance", null, values);
                break;
            }

            case TBL_GET_MESSAGE: {
                id = database.insert("tbld_msg", null, values);
                break;
            }

            case TBL_SKU_MAPPING: {
                id = database.insert("tbld_sku_mapping_data", null, values);
                break;
            }

            case TBL_MIN_MAX_ORDER: {
                id = database.insert("tbld_DB_minimum_order", null, values);
                break;
            }

            case TBL_BRAND_DETAIL: {
                id = database.insert("tbld_Brand_detail", null, values);
                break;
            }

                // The header and line tables spelled orlder take separate inserts, so a caller
                // writing an order with lines makes one call per row on the matching path.
                case TBL_WHOLE_SALE_ORDER:{
                id = database.insert("tbld_whole_sale_orlder", null, values);
                break;
            }

            case TBL_WHOLE_SALE_ORDER_LINE: {
                id = database.insert("tbld_whole_sale_orlder_line", null, values);
                break;
            }
            // Header rows go to TBLT_WHOLESALE_DELIVERY_ORDER and line rows to
            // TBLT_WHOLSALE_DELIVERY_ORDER_LINE, through their own paths.
            case TBL_WHOLE_SALE_ORDER_NOTIFY:{
                id = database.insert("TBLT_WHOLESALE_DELIVERY_ORDER", null, values);
                break;
            }

            case TBL_WHOLE_SALE_ORDER_NOTIFY_LINE: {
                id = database.insert("TBLT_WHOLSALE_DELIVERY_ORDER_LINE", null, values);
                break;
            }
            case TBL_WHOLE_DELIVER: {
                id = database.insert("tbld_whole_sale_delivery", null, values);
                break;
            }

            case TBL_WHOLE_DELIVER_LINE: {
                id = database.insert("tbld_whole_sale_delivery_line", null, values);
                break;
            }
            case TBL_WHOLE_SLAP_DATA: {
                id = database.insert("tbld_slap_data", null, values);
                break;
            }

            case TBL_WHOLESALE_CONTACT: {
                id = database.insert("tbld_contact_address", null, values);
                break;
            }

            case TBL_WHOLESALE_VIDEO_PANEL: {
                id = database.insert("tbld_program_panel_video", null, values);
                break;
            }
            case TBL_WHOLESALE_USER_DATA: {
                id = database.insert("tbld_user_data", null, values);
                break;
            }


case TBL_WHOLESALE_ORDER_REPORT: {
                id = database.insert("tbld_wholsale_order_report", null, values);
                break;
            }



            
            case TBL_WHOLESALE_DELIVER_REPORT: {
                id = database.insert("tbld_wholsale_deliver_report", null, values);
                break;
            }

        case TBL_MDO_DELIVER_REPORT: {
                id = database.insert("tbld_wholsale_mdo_deliver_report", null, values);
                break;
            }



            // The damage order header and line tables, like every other pair, are written one row
            // per call. Nothing here links a line to its header.
            case DAMAGE_ORDER :
            {
                   id= database.insert("TBLT_DAMAGE_ORDER", null, values);
                   break;
            }
            case DAMAGE_ORDER_LINE :
            {
                id= database.insert("TBLT_DAMAGE_ORDER_LINE", null, values);
                break;
            }
            case VISI:
                {
                    id = database.insert("TBLT_VISICULAR_IMAGE", null, values);
                    break;
                }

                case NEW_OUTLET:
                {
                    id = database.insert("TBLT_NEW_OUTLET", null, values);
                    break;
                }

            case EXCEPTION_ID:
            {
                id = database.insert("TBLD_EXCEPTION", null, values);
                break;
            }
            case VERIFICATION:
            {
                id = database.insert("TBLT_VERIFY_OUTLET", null, values);
                break;
            }
            case PRIMARY:
            {
                id = database.insert("TBLT_PRIMARY_SKU", null, values);
                break;
            }

            case P_SALES_ORDER: {
                id = database.insert("TBLT_SALES_ORDER_PRIMARY", null, values);
                break;
            }

            case P_SALES_ORDER_LINE: {
                id = database.insert("TBLT_SALES_ORDER_LINE_PRIMARY", null, values);
                break;
            }


            // Only -1 reaches this branch, because every registered code has an insert case. The
            // exception skips notifyChange and the Uri construction below.
            default: {
                throw new IllegalArgumentException("Unknown uri: " + uri);
            }
        }

        // Runs even when id is -1, so observers are notified after a failed insert as well.
        getContext().getContentResolver().notifyChange(uri, null);
        Uri returnUri = Uri.parse(uri.getPath() + "/" + id);
        return returnUri;
    }

    /**
     * Applies values to the rows of one table that match selection and returns the number of rows
     * SQLite changed. With a null selection, every row in the table is updated. tbl_sku,
     * tbl_sku_mou, tbld_bank, tbld_god_balance and TBLD_N_PROMOTION_SALES_DEFINITION have no case
     * here, so updating them throws, although query, insert and delete accept them.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        // Returned as 0 when the selection matched no rows. Any path without a case throws before
        // this value is used.
        int updatedRowCount = 0;

        // Opened before matching, so an unknown URI still opens the writable database before the
        // exception is thrown.
        SQLiteDatabase database = db.getWritableDatabase();
        int match = sURIMatcher.match(uri);

        switch (match) {

            // Each case passes values unchanged. SQLiteDatabase.update throws
            // IllegalArgumentException when values is null or empty, so a caller must supply at
            // least one column.
            case DAMAGE: {
                updatedRowCount = database.update("TBLD_DAMAGE", values, selection, selectionArgs);
                break;
            }

            case BRAND: {
                updatedRowCount = database.update("tbld_Brand", values, selection, selectionArgs);
                break;
            }

            case SALESLINE: {
                updatedRowCount = database.update("TBLT_SALES_ORDER_LINE", values, selection, selectionArgs);
                break;
            }

            case HISTORY: {
                updatedRowCount = database.update("TBLD_SALES_HISTORY", values, selection, selectionArgs);
                break;
            }

            case SALES_ORDER: {
                updatedRowCount = database.update("TBLT_SALES_ORDER", values, selection, selectionArgs);
                break;
            }

            // TBL_TODAYS_ROUTES, TBLT_IMAGE_CAPTURE and route_outlet are updatable here even
            // though delete rejects their paths.
            case TODAYS_ROUTE: {
                updatedRowCount = database.update("TBL_TODAYS_ROUTES", values, selection, selectionArgs);
                break;
            }

            case SALES_ORDER_DELIVERED: {
                updatedRowCount = database.update("TBLD_SALES_ORDER_DELIVERED", values, selection, selectionArgs);
                break;
            }

            // Updates TBLT_IMAGE_CAPTURE, the same table query and insert use for the
            // TBL_IMAGE_CAPTURE path.
            case IMAGE_CAPTURE: {
                updatedRowCount = database.update("TBLT_IMAGE_CAPTURE", values, selection, selectionArgs);
                break;
            }

            case ROUET_LIST: {
                updatedRowCount = database.update("route_outlet", values, selection, selectionArgs);
                break;
            }
            case TBL_GRADE: {
                updatedRowCount = database.update("TBLD_OUTLET_GRADE", values, selection, selectionArgs);
                break;
            }
            case TBL_CATEGORY: {
                updatedRowCount = database.update("TBLD_OUTLET_CATEGORY", values, selection, selectionArgs);
                break;
            }
            case TBL_CHANNEL: {
                updatedRowCount = database.update("TBLD_CHANNEL", values, selection, selectionArgs);
                break;
            }


            case LOGIN_INFO: {
                updatedRowCount = database.update("TBLD_LOGIN_INFO", values, selection, selectionArgs);
                break;
            }

            case DELIVERY: {
                updatedRowCount = database.update("TBLD_DELIVERY_MODULE_NEW", values, selection, selectionArgs);
                break;
            }

            case DELIVERY_SALES: {
                updatedRowCount = database.update("TBLT_DELIVERY_ORDER", values, selection, selectionArgs);
                break;
            }

            case DELIVERY_SALES_LINE: {
                updatedRowCount = database.update("TBLT_DELIVERY_ORDER_LINE", values, selection, selectionArgs);
                break;
            }

            case TBL_CURRENT_STOCK: {
                updatedRowCount = database.update("TBL_CURRENT_STOCK", values, selection, selectionArgs);
                break;
            }

            case DELIVERY_EXCEPTION: {
                updatedRowCount = database.update("route_exception", values, selection, selectionArgs);
                break;
            }

            case DEL_COMPLETE: {
                updatedRowCount = database.update("TBLD_DELIVERY_ORDER_COMPLETE", values, selection, selectionArgs);
                break;
            }

            case PROFILE: {
                updatedRowCount = database.update("TBLD_PROFILE", values, selection, selectionArgs);
                break;
            }

            case FOCUS: {
                updatedRowCount = database.update("FOUCUS_SKU", values, selection, selectionArgs);
                break;
            }

            case PROMOTIONS_DETAILS: {
                updatedRowCount = database.update("PROMOTIONS_DETAILS", values, selection, selectionArgs);
                break;
            }

            // The promotion block covers the header, definition and outlet mapping tables only.
            // The sales definition path falls to the default branch and throws.
            case N_PROMOTIONS: {
                updatedRowCount = database.update("tbld_n_promotion", values, selection, selectionArgs);
                break;
            }
            case N_PROMOTIONS_DEFINITION: {
                updatedRowCount = database.update("tbl_n_promotion_definition", values, selection, selectionArgs);
                break;
            }
            case N_PROMOTIONS_OUTLET_MAPPING: {
                updatedRowCount = database.update("tbl_n_promotion_outlet_mapping", values, selection, selectionArgs);
                break;
            }


            case KPI: {
                updatedRowCount = database.update("TBLD_KPI_REPORT", values, selection, selectionArgs);
                break;
            }

            case TBL_PURCHASE_ORDER: {
                updatedRowCount = database.update("TBLD_PURCHASE_ORDER", values, selection, selectionArgs);
                break;
            }
            case TBL_PURCHASE_ORDER_LINE: {
                updatedRowCount = database.update("TBLD_PURCHASE_ORDER_LINE", values, selection, selectionArgs);
                break;
            }

            // tbld_cash_deposit and tbld_dpo_deposit can be updated, while tbld_bank, registered
            // next to them, has no update case.
            case TBL_DEPOSIT_DETAILS: {
                updatedRowCount = database.update("tbld_cash_deposit", values, selection, selectionArgs);
                break;
            }

            case TBL_DEPO_NAME_AMNT: {
                updatedRowCount = database.update("tbld_dpo_deposit", values, selection, selectionArgs);
                break;
            }

            // The grb order header and line are updatable, but tbld_god_balance, registered with
            // them, is not.
            case TBL_GOD_DETAIL: {
                updatedRowCount = database.update("tbld_grb_order", values, selection, selectionArgs);
                break;
            }

            case TBL_GOD_DETAIL_LINE: {
                updatedRowCount = database.update("tbld_grb_order_line", values, selection, selectionArgs);
                break;
            }

            case TBL_GET_MESSAGE: {
                updatedRowCount = database.update("tbld_msg", values, selection, selectionArgs);
                break;
            }

            case TBL_SKU_MAPPING: {
                updatedRowCount = database.update("tbld_sku_mapping_data", values, selection, selectionArgs);
                break;
            }

            // Header and line updates are independent. Changing a damage order header does not
            // touch its line rows, and the same holds for the primary sales order pair below.
            case DAMAGE_ORDER : {
                updatedRowCount = database.update("TBLT_DAMAGE_ORDER", values, selection, selectionArgs);
                break;
            }
            case DAMAGE_ORDER_LINE: {
                updatedRowCount = database.update("TBLT_DAMAGE_ORDER_LINE", values, selection, selectionArgs);
                break;
            }
            case VISI: {
                updatedRowCount = database.update("TBLT_VISICULAR_IMAGE", values, selection, selectionArgs);
                break;
            }
            case NEW_OUTLET: {
                updatedRowCount = database.update("TBLT_NEW_OUTLET", values, selection, selectionArgs);
                break;
            }
            case EXCEPTION_ID: {
                updatedRowCount = database.update("TBLD_EXCEPTION", values, selection, selectionArgs);
                break;
            }
            case PRIMARY: {
                updatedRowCount = database.update("TBLT_PRIMARY_SKU", values, selection, selectionArgs);
                break;
            }
            case P_SALES_ORDER: {
                updatedRowCount = database.update("TBLT_SALES_ORDER_PRIMARY", values, selection, selectionArgs);
                break;
            }
            case P_SALES_ORDER_LINE: {
                updatedRowCount = database.update("TBLT_SALES_ORDER_LINE_PRIMARY", values, selection, selectionArgs);
                break;
            }

            case VERIFICATION: {
                updatedRowCount = database.update("TBLT_VERIFY_OUTLET", values, selection, selectionArgs);
                break;
            }

            case TBL_MIN_MAX_ORDER: {
                updatedRowCount = database.update("tbld_DB_minimum_order", values, selection, selectionArgs);
                break;
            }
            case TBL_BRAND_DETAIL: {
                updatedRowCount = database.update("tbld_Brand_detail", values, selection, selectionArgs);
                break;
            }

            // Updates tbld_whole_sale_orlder with the exact spelling used by its path. The line
            // table follows on the next case.
            case TBL_WHOLE_SALE_ORDER : {
                updatedRowCount = database.update("tbld_whole_sale_orlder", values, selection, selectionArgs);
                break; }
                case TBL_WHOLE_SALE_ORDER_LINE: {
                updatedRowCount = database.update("tbld_whole_sale_orlder_line", values, selection, selectionArgs);
                break;
            }
            // The delivery order header and line tables are updated through separate paths whose
            // prefixes are spelled TBLT_WHOLESALE and TBLT_WHOLSALE.
            case TBL_WHOLE_SALE_ORDER_NOTIFY: {
                updatedRowCount = database.update("TBLT_WHOLESALE_DELIVERY_ORDER", values, selection, selectionArgs);
                break;
            }
            case TBL_WHOLE_SALE_ORDER_NOTIFY_LINE: {
                updatedRowCount = database.update("TBLT_WHOLSALE_DELIVERY_ORDER_LINE", values, selection, selectionArgs);
                break;
            }
            case TBL_MDO_WHOLESALE_LIST: {
                updatedRowCount = database.update("tbld_mdo_wholsale_list", values, selection, selectionArgs);
                break;
            }
            case TBL_MDO_WHPOLESALE_DELIVER: {
                updatedRowCount = database.update("TBLT_WHOLESALE_DELIVERY_DATA", values, selection, selectionArgs);
                break;
            }
            case TBL_MDO_WHPOLESALE_DELIVER_LINE: {
                updatedRowCount = database.update("TBLT_WHOLSALE_DELIVERY_DATA_LINE", values, selection, selectionArgs);
                break;
            }
            case TBL_WHOLE_SALE_TARGET: {
                updatedRowCount = database.update("tbld_wholsale_target_list", values, selection, selectionArgs);
                break;
            }
            case TBL_WHOLE_DELIVER: {
                updatedRowCount = database.update("tbld_whole_sale_delivery", values, selection, selectionArgs);
                break;
            }
            case TBL_WHOLE_DELIVER_LINE: {
                updatedRowCount = database.update("tbld_whole_sale_delivery_line", values, selection, selectionArgs);
                break;
            }

            // tbld_reward_list is placed after the delivery pair here. The order of cases in a
            // switch has no effect on which one runs.
            case  TBL_WHOLE_REWARD_LIST: {
                updatedRowCount = database.update("tbld_reward_list", values, selection, selectionArgs);
                break;
            }

            case TBL_WHOLE_SLAP_DATA: {
                updatedRowCount = database.update("tbld_slap_data", values, selection, selectionArgs);
                break;
            }

            case TBL_WHOLESALE_CONTACT: {
                updatedRowCount = database.update("tbld_contact_address", values, selection, selectionArgs);
                break;
            }

            case TBL_WHOLESALE_VIDEO_PANEL: {
                updatedRowCount = database.update("tbld_program_panel_video", values, selection, selectionArgs);
                break;
            }


            case TBL_WHOLESALE_USER_DATA: {
                updatedRowCount = database.update("tbld_user_data", values, selection, selectionArgs);
                break;
            }

            

           // The three report tables are updatable like the others, so rows written through insert
           // can later be changed by selection.
           case TBL_WHOLESALE_ORDER_REPORT: {
                updatedRowCount = database.update("tbld_wholsale_order_report", values, selection, selectionArgs);
                break;
            }


case TBL_WHOLESALE_DELIVER_REPORT: {
                updatedRowCount = database.update("tbld_wholsale_deliver_report", values, selection, selectionArgs);
                break;
            }

case TBL_MDO_DELIVER_REPORT: {
                updatedRowCount = database.update("tbld_wholsale_mdo_deliver_report", values, selection, selectionArgs);
                break;
            }


            // Reached for -1 and for the five registered codes missing above. The throw skips
            // notifyChange.
            default: {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }

        // Notifying the changes, if there are any.
        getContext().getContentResolver().notifyChange(uri, null);
        // The count may be 0 when no row matched. The notifyChange above has fired anyway, so
        // observers may requery after an update that changed nothing.
        return updatedRowCount;
    }
}
