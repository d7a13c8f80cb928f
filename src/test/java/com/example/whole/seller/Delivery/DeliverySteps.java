package com.example.whole.seller.Delivery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.accounts.GenericAccountService;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TestSupport;

import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

import stub.StubServer;

// What the delivery tests do as a user: pick today, see a row, tick it
public final class DeliverySteps {

    private DeliverySteps() {
    }

    // Opens the date picker and accepts the date it offers (today)
    public static void pickToday(AppCompatActivity activity) {
        activity.findViewById(R.id.txtCreditStartDate).performClick();
        // The latest dialog is the date picker opened by the click. The cast fails if any other
        // dialog opens in between.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(activity);
    }

    // Lets the screen lay itself out, as the display would (spinners pick their first item, lists bind rows)
    public static void settle(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Three passes, because an idle can post more work (spinner selections, adapter binds)
        // that only a further measure and layout pick up. The fixed 480x1600 size gives the
        // RecyclerView room to bind its first rows.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 1600);
        }
        // Runs what the last layout posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View row(Activity activity, int position) {
        settle(activity);
        RecyclerView list = activity.findViewById(R.id.recylcerView);
        // A row the layout has not bound (for example, beyond 1600 px) gives a null holder and a
        // NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recylcerView);
        // 0 before any adapter is set, as before Search.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    public static String text(View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    // Ticks the first row, then lets the list bind it again (as a scroll does)
    public static void tickFirstRow(Activity activity) {
        row(activity, 0).findViewById(R.id.rowCheckBox).performClick();
        ((RecyclerView) activity.findViewById(R.id.recylcerView)).getAdapter().notifyDataSetChanged();
        settle(activity);
    }

    public static void noNetwork() {
        // A null active network makes the app see no connection.
        shadowOf((android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    // Leaves 1 case and 5 pieces of Orange Burst 250ml (30 pieces are ordered), in the decimal form of the server
    public static void lowStock() {
        android.content.ContentValues low = new android.content.ContentValues();
        low.put("ctn", "1.0");
        low.put("pcs", "5.0");
        org.robolectric.RuntimeEnvironment.getApplication().getContentResolver()
                .update(com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract.TblCurrentStock.CONTENT_URI, low, "sku_id='304'", null);
    }

    // A second order of today on the same route, brought down from the server: 340 pieces of Orange Burst 250ml
    public static void secondOrder(StubServer server) {
        // Map.of takes at most 10 pairs. so_id 9003 below ties the line to this order, and today's
        // order_date puts it under pickToday's search.
        server.addRow("TBLT_DELIVERY_ORDER", Map.of("@emp_id", "101", "column_id", "3", "id", "9003", "market_id", "31",
                "order_date", LocalDate.now().toString(), "outlet_id", "7002", "outlet_code", "7002",
                "outlet_name", "Bismillah Traders", "so_status", "2"));
        server.addRow("TBLT_DELIVERY_ORDER_LINE", Map.of("@emp_id", "101", "column_id", "4", "id", "4", "so_id", "9003",
                "sku_id", "304", "quantity_ordered", "340", "unit_sale_price", "20", "sku_order_type_id", "1"));
        // The rows reach the local tables only with this down sync, so it runs before the screen
        // opens.
        TestSupport.sync("down");
    }

    // After order 9001 went out, the stock is lower by it: 2 cases of Fizz Cola 250ml, 1 case and 6 pieces of
    // Orange Burst 250ml, which had no loose pieces, so a case is broken; the second order's 340 pieces are more
    // than the 330 left, and it is refused
    public static void secondOrderIsAboveTheStockLeft(AppCompatActivity screen) {
        assertEquals("18", value(DataContract.TblCurrentStock.CONTENT_URI, "ctn", "sku_id='301'"));
        assertEquals("13", value(DataContract.TblCurrentStock.CONTENT_URI, "ctn", "sku_id='304'"));
        // With 24 pieces a case, 13 cases and 18 pieces are 13 x 24 + 18 = 330, below the 340
        // ordered.
        assertEquals("18", value(DataContract.TblCurrentStock.CONTENT_URI, "pcs", "sku_id='304'"));
        tickFirstRow(screen);
        TestSupport.click(screen, R.id.deliverID);
        assertEquals("Stock is not available for Bismillah Traders", ShadowToast.getTextOfLatestToast());
        // The refused order keeps its status.
        assertEquals("2", value(DataContract.tbldsalesdelivery.CONTENT_URI, "so_status", "id='9003'"));
    }

    // The first row's value of a column
    public static String value(android.net.Uri uri, String column, String selection, String... args) {
        try (android.database.Cursor cursor = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, new String[]{column}, selection, args, null)) {
            // null when no row matches. The cursor is closed on every path.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    // The service of the last sync the app asked for
    public static String requestedSync() {
        ShadowContentResolver.Status status = ShadowContentResolver.getStatus(GenericAccountService.GetAccount(),
                "com.example.whole.seller.SyncDone.SyncAdapter");
        // null when no sync was asked for or it carried no extras.
        return status == null || status.syncExtras == null ? null : status.syncExtras.getString("service");
    }
}
