/*
 * Shows the stored user name and a grid of module cells. Each cell opens the activity kept at the
 * same index of a parallel list, and the Day End button opens DayEnd. Logout disables its button
 * and posts the employee id with the current time and date. It then ends the session whether or
 * not the server answers: the session is cleared, the OPENED flag is emptied and the task restarts
 * at the login form.
 */
package com.example.whole.seller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.whole.seller.Compititor.COM_outletListActivity;
import com.example.whole.seller.Delivery.DeliveryActivity;
import com.example.whole.seller.FocusSku.FocusSkuActivity;
import com.example.whole.seller.Goods.GoodsActivity;
import com.example.whole.seller.MarketInsight.MarketInsightActivity;
import com.example.whole.seller.MdoDelivery.MdoDeliveryActivity;
import com.example.whole.seller.Messages.MessageActivity;
import com.example.whole.seller.Models.Module;
import com.example.whole.seller.Models.ModuleAdapter;
import com.example.whole.seller.Outlet.OutletActivity;
import com.example.whole.seller.Primary_Sales.DepotStockActivity;
import com.example.whole.seller.Primary_Sales.God_Activity.GodMainMenuActivity;
import com.example.whole.seller.Products.ProductsActivity;
import com.example.whole.seller.Profile.ContactActivity;
import com.example.whole.seller.Profile.ProfileActivity;
import com.example.whole.seller.Profile.RewardsActivity;
import com.example.whole.seller.Promotions.PromotionsActivity;
import com.example.whole.seller.Report.ReportActivity;
import com.example.whole.seller.SharedPreference.AppPreference;
import com.example.whole.seller.SharedPreference.PrefKey;
import com.example.whole.seller.SyncDone.Utility.SSCalendar;
import com.example.whole.seller.Stock.StockActivityForMenu;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.RetailerDelivery.RetailerDeliveryActivity;
import com.example.whole.seller.SpotSales.SpotSalesActivity;
import com.example.whole.seller.TodaysRoute.TodaysRoute;
import com.example.whole.seller.WholeSaleDelivery.WholesaleDeliveryActivity;
import com.example.whole.seller.WholeSalerOrder.WholesaleActivity;
import com.example.whole.seller.WholeSeller.WholeSellerActivity;
import com.example.whole.seller.WholeSlapSelection.SlabSelectionActivity;
import com.example.whole.seller.network.ApiClient;
import com.example.whole.seller.outletVerify.outletListActivity;
import com.example.whole.seller.utils.DayEnd;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainMenuActivity extends AppCompatActivity {

    private GridView gridView;
    private TextView tvUserName;
    private Button btnDayEnd, btnLogout;
    private AppPreference appPreference;
    private UserSessionManager session;
    /**
     * Parallel lists: the cell at index i shows modules[i] and opens screens[i]. addModule is the
     * one place that adds to them, so they keep the same length and order.
     */
    private final ArrayList<Module> modules = new ArrayList<>();
    private final ArrayList<Class<?>> screens = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initVariable();
        initView();
        initListener();
        initFunctionality();
    }

    private void initVariable() {
        appPreference = AppPreference.getInstance(getApplicationContext());
        session = new UserSessionManager(getApplicationContext());
    }

    private void initView() {
        setContentView(R.layout.activity_main_menu);
        gridView = findViewById(R.id.gridView);
        tvUserName = findViewById(R.id.tv_user_name);
        btnDayEnd = findViewById(R.id.btn_day_end);
        btnLogout = findViewById(R.id.btn_logout);
    }

    private void initListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes screens directly; for example, position 0 opens
                // WholesaleActivity and position 24 opens TodaysRoute.
                startActivity(new Intent(MainMenuActivity.this, screens.get(position)));
            }
        });
        btnDayEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainMenuActivity.this, DayEnd.class));
            }
        });
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logout();
            }
        });
    }

    private void initFunctionality() {
        // The name LoginActivity stored at login; nothing here refreshes it from the server.
        tvUserName.setText(appPreference.getString(PrefKey.USER_NAME));

        // one item for each screen that nothing else starts
        addModule("Incoming Orders", WholesaleActivity.class);
        addModule("Promotions", PromotionsActivity.class);
        addModule("Messages", MessageActivity.class);
        addModule("Contacts", ContactActivity.class);
        addModule("Rewards", RewardsActivity.class);
        addModule("Profile", ProfileActivity.class);
        addModule("Reports", ReportActivity.class);
        addModule("Primary Order", DepotStockActivity.class);
        addModule("GOD Order", GodMainMenuActivity.class);
        addModule("Goods Receipt", GoodsActivity.class);
        addModule("Place Order", WholeSellerActivity.class);
        addModule("Target Slab", SlabSelectionActivity.class);
        addModule("Spot Sales", SpotSalesActivity.class);
        addModule("Outlets", OutletActivity.class);
        addModule("Outlet Verification", outletListActivity.class);
        addModule("Competitor", COM_outletListActivity.class);
        addModule("Focus SKUs", FocusSkuActivity.class);
        addModule("Products", ProductsActivity.class);
        addModule("Stock", StockActivityForMenu.class);
        addModule("Market Insight", MarketInsightActivity.class);
        addModule("Retail Delivery", DeliveryActivity.class);
        addModule("MDO Delivery", MdoDeliveryActivity.class);
        addModule("Wholesaler Goods Receipt", RetailerDeliveryActivity.class);
        addModule("Wholesale Delivery", WholesaleDeliveryActivity.class);
        addModule("Today's Route", TodaysRoute.class);

        // The adapter gets the modules list, whose order matches screens, which the click listener
        // relies on.
        gridView.setAdapter(new ModuleAdapter(this, R.layout.grid_view_items, modules));
    }

    private void addModule(String name, Class<?> screen) {
        // Every cell gets the same placeholder drawable; only the label differs.
        modules.add(new Module(name, R.drawable.placeholder));
        screens.add(screen);
    }

    private void logout() {
        // Disabled so the logout call goes out once. It is never enabled again because both
        // callbacks finish this screen.
        btnLogout.setEnabled(false);
        // The employee id is read here, before endSession clears the session, so the server
        // receives the id of the user who is leaving.
        ApiClient.getApiInterface().postLogoutTime(session.getEmpId(), SSCalendar.getCurrentTimeStamp(),
                SSCalendar.getCurrentDate()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                endSession();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failed call logs out just like an answered one, so logout also works without a
                // network connection.
                endSession();
            }
        });
    }

    private void endSession() {
        session.logoutUser();
        // Emptying the flag makes LoginActivity's check fail on its next start, so the form is
        // shown instead of this menu.
        appPreference.setString(PrefKey.OPENED, "");
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops every screen of the task, so back from the login form
        // cannot reach a logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
