/*
 * Lists the distinct reward categories found in the reward table, one row each, and opens
 * RewardItemActivity for the tapped category. Each onResume, getCategoryList queries the provider,
 * rebuilds the categories list, and installs a fresh RewardAdapter. Its click callback sends the
 * category's id as the "columid" extra, which RewardItemActivity uses as its reward_item filter.
 */
package com.example.whole.seller.Profile;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.example.whole.seller.Profile.Model.RewardCategory;
import com.example.whole.seller.Profile.Model.RewardItem;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

import java.util.ArrayList;

public class RewardsActivity extends AppCompatActivity {

    private RecyclerView lvRewardList;
    private ArrayList<RewardCategory> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards);

        initViews();
        initVariable();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen, so categories added to the table since the last
        // visit appear.
        getCategoryList();
    }

    private void initVariable() {
        categories = new ArrayList<>();
    }

    private void initViews() {
        lvRewardList = findViewById(R.id.lv_reward_list);
    }

    private void initListeners() {
    }

    private void getCategoryList() {
        Uri uri = DataContract.tbldRrewardList.CONTENT_URI;
        ContentResolver resolver = getContentResolver();

        // Putting DISTINCT in front of the first projection entry asks for one row per distinct
        // reward_item value; both columns then hold that same value, so id and name come from one
        // column.
        String[] projection = {"DISTINCT reward_item"
                , "reward_item"};

        Cursor cursor = resolver.query(uri, projection, null, null, null);

        // the list is rebuilt on every resume
        categories.clear();

        // With no rows, the loop is skipped and an empty list is shown.
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(0);
                String categoryName = cursor.getString(1);
                RewardCategory rewardCategory = new RewardCategory();
                // "&" becomes "And" only in the displayed name, for example "Food & Drink" shows
                // as "Food And Drink".
                String updatedString = categoryName.replace("&", "And");
                Log.d("category",updatedString);
                // The id keeps the raw value, so the "columid" extra still matches reward_item
                // exactly in RewardItemActivity's query even when the displayed name was
                // rewritten.
                rewardCategory.setId(id);
                rewardCategory.setCategoryName(updatedString);
                categories.add(rewardCategory);
            } while (cursor.moveToNext());
        }
        cursor.close();

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        lvRewardList.setLayoutManager(mLayoutManager);
        lvRewardList.setItemAnimator(new DefaultItemAnimator());

        // A new adapter is built on each resume, bound to the list just rebuilt.
        RewardAdapter adapterAdapter = new RewardAdapter(this, categories, new OnItemClickListener() {
            @Override
            public void onItemClick(RewardCategory category) {
                Toast.makeText(getApplicationContext(), category.getCategoryName()+"clicked"
                        , Toast.LENGTH_SHORT).show();

                Intent it=new Intent(getApplicationContext(),RewardItemActivity.class);
                // The key "columid" must match the one RewardItemActivity reads in initVariables.
                it.putExtra("columid",category.getId());
                startActivity(it);
            }

            // Left empty, since this list holds only categories.
            @Override
            public void onItemClick(RewardItem item) {

            }
        });

        lvRewardList.setAdapter(adapterAdapter);
    }
}
