/*
 * Shows a fixed two-item grid of SKU categories: CSD with id "1" and Water with id "2". onCreate
 * runs four steps in order. It creates the context and the empty list, then inflates the layout
 * and binds the adapter to that list. Next it attaches the back-arrow listener, and last it fills
 * the list and notifies the adapter. The order matters because the adapter needs the list object
 * and the listener needs the inflated back view.
 */
package com.example.whole.seller.TodaysRoute.Order;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.example.whole.seller.R;
import com.example.whole.seller.TodaysRoute.Order.adapter.SkuCategoryAdapter;
import com.example.whole.seller.TodaysRoute.Order.model.SkuCategory;
import com.example.whole.seller.utils.GridSpacingItemDecoration;

import java.util.ArrayList;

public class SkuCategoryActivity extends AppCompatActivity {
    private Context                 mContext;
    private ImageView               ivBack;

    private ArrayList<SkuCategory>  dataList;
    private RecyclerView            rvSkuCategory;
    private SkuCategoryAdapter      mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
        initView();
        initListener();
        initFunctionality();
    }

    private void initVariable() {
        // The application context is used for the linear layout manager and the adapter; the grid
        // manager below takes the activity itself.
        mContext = getApplicationContext();
        dataList = new ArrayList<>();
    }

    private void initView() {
        setContentView(R.layout.activity_water_and_csd);
        ivBack = (ImageView) findViewById(R.id.backImgBtn);

        rvSkuCategory = (RecyclerView) findViewById(R.id.rv_sku_category);


        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvSkuCategory.setLayoutManager(llm);

        mAdapter = new SkuCategoryAdapter(mContext, dataList);
        rvSkuCategory.setAdapter(mAdapter);


        // This two-column grid replaces the linear manager set above and is the layout the list is
        // actually shown with.
        GridLayoutManager grid = new GridLayoutManager(this, 2);
        rvSkuCategory.setLayoutManager(grid);
        // The decoration gets the same column count as the grid, and 10 dp converted to pixels,
        // which is 20 px on a screen of density 2.0.
        rvSkuCategory.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
        rvSkuCategory.setItemAnimator(new DefaultItemAnimator());
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initFunctionality() {
        populateCategoryData();
    }


    private void populateCategoryData() {
        SkuCategory category;
        category = new SkuCategory("1", "CSD");
        dataList.add(category);

        category = new SkuCategory("2", "Water");
        dataList.add(category);


        // The adapter was built over the still-empty list, so it must be told that the two rows
        // were added.
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        // applyDimension multiplies dp by the display density, and Math.round gives the nearest
        // whole pixel; for example, 10 dp at density 1.5 gives 15.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, r.getDisplayMetrics()));
    }


    @Override
    public void onBackPressed() {
        // back press is ignored on this screen
    }

}
