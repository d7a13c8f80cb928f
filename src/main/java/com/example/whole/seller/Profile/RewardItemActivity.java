/*
 * Lists the reward items of one category in a two-column grid and asks the user to confirm a
 * chosen item against the session's redeemable point total. The category value comes in the
 * "columid" intent extra, read in initVariables, and is the filter for a content-provider query on
 * every onResume; each row becomes a RewardItem handed to MoviesAdapter. Tapping an item reuses
 * one AlertDialog.Builder to show its price and the user's points. Confirming either closes this
 * screen and opens ProfileActivity, or shows a not-enough-points toast.
 */
package com.example.whole.seller.Profile;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.example.whole.seller.Profile.Model.RewardCategory;
import com.example.whole.seller.Profile.Model.RewardItem;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;

import java.util.ArrayList;

public class RewardItemActivity extends AppCompatActivity {

    private RecyclerView rewarimagelist;
    /**
     * The reward_item value sent by RewardsActivity; onCreate sets it before the first onResume
     * runs the query that uses it.
     */
    private String colid;
    /**
     * One builder is shared by every tap; each tap resets its message and both buttons before
     * create(), so no earlier item's settings remain.
     */
    private AlertDialog.Builder builder;
    private UserSessionManager session;
    private ArrayList<RewardItem> rewardItemArrayList;
    /**
     * Written on each tap and read later by the Yes handler, so the comparison uses the price of
     * the item whose dialog is open.
     */
    private String rewardPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewart_item);

        initViews();
        initVariables();

    }

    private void initVariables() {
        rewardItemArrayList = new ArrayList<>();
        builder = new AlertDialog.Builder(this);
        colid = getIntent().getStringExtra("columid");
        session = new UserSessionManager(getApplicationContext());
    }

    private void initViews() {
        rewarimagelist = findViewById(R.id.rewardimagelist);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying in onResume rather than onCreate reloads the grid after returning from another
        // screen.
        getCategoryList();
    }

    private void getCategoryList() {
        Uri uri = DataContract.tbldRrewardList.CONTENT_URI;
        ContentResolver resolver = getContentResolver();

        String[] projection = {"column_id", "item_id", "item_name",
                "price", "reward_image"};

        // Only rows whose reward_item equals colid are returned; the projection order fixes the
        // column indexes 0 to 4 read below.
        Cursor cursor = resolver.query(uri, projection, "reward_item = ?", new String[]{colid}, null);

        // the list is rebuilt on every resume
        rewardItemArrayList.clear();

        // An empty result skips the loop, leaving an empty list and an empty grid.
        if (cursor.moveToFirst()) {
            do {
                String columnId = cursor.getString(0);
                String id = cursor.getString(1);
                String categoryName = cursor.getString(2);
                String itemPoint = cursor.getString(3);
                String itemImage = cursor.getString(4);
                RewardItem rewardCategory = new RewardItem();
                // Only the display name is rewritten, for example "Tea & Snacks" becomes "Tea And
                // Snacks"; the log line shows the raw name.
                String updatedString = categoryName.replace("&", "And");
                Log.d("categoryM", categoryName);
                rewardCategory.setColumnId(columnId);
                rewardCategory.setItemId(id);
                rewardCategory.setItemName(updatedString);
                rewardCategory.setPrice(itemPoint);
                rewardCategory.setRewardImage(itemImage);
                rewardItemArrayList.add(rewardCategory);
            } while (cursor.moveToNext());
        }

        // The layout manager and a new adapter are installed on each resume, so the grid always
        // binds to the freshly rebuilt list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        rewarimagelist.setLayoutManager(mLayoutManager);
        rewarimagelist.setItemAnimator(new DefaultItemAnimator());

        MoviesAdapter adapterAdapter = new MoviesAdapter(this, rewardItemArrayList, new OnItemClickListener() {
            @Override
            public void onItemClick(RewardItem item) {


                builder.setMessage("werty")
                        .setTitle("qwertyuiop");
                rewardPoint = item.getPrice();

                //Setting message manually and performing action on button click
                builder.setMessage("আপনি কি এই পুরস্কারটি নিতে ইচ্ছুক?" +
                        "\nপুরস্কারের পয়েন্ট মূল্য:" + item.getPrice() + "" +
                        "\nআপনার অর্জিত পয়েন্ট:" + session.getTotalRedmabalePoint())
                        .setCancelable(false)
                        .setPositiveButton("হ্যাঁ", (dialog, id) -> {
                            //  Action for 'YES' Button
                            String total = session.getTotalRedmabalePoint();
                            // Commas are stripped before parsing, so a total of "1,250" becomes
                            // 1250.0 and beats a price of "1000". The test is strictly greater, so
                            // equal points (1000 against "1000") take the not-enough branch. The
                            // price must parse as an integer.
                            if (Double.parseDouble(total.replaceAll(",", "")) > Integer.parseInt(rewardPoint)) {
                                // finish() comes first so this screen is removed from the back
                                // stack before ProfileActivity opens.
                                finish();
                                Intent intent = new Intent(RewardItemActivity.this, ProfileActivity.class);
                                startActivity(intent);
                                Toast.makeText(getApplicationContext(), "Successfully Submitted!", Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(RewardItemActivity.this, "দুঃখিত!! \n " +
                                        "আপনার কাছে পর্যাপ্ত পরিমাণ পয়েন্ট নেই। ", Toast.LENGTH_SHORT).show();

                            }
                        })

                        .setNegativeButton("না", (dialog, id) -> {
                            //  Action for 'NO' Button
                            dialog.cancel();
                            Toast.makeText(getApplicationContext(), "you choose no action for confirmation",
                                    Toast.LENGTH_SHORT).show();
                        });
                //Creating dialog box
                AlertDialog alert = builder.create();
                //Setting the title manually
                alert.setTitle("Confirmation");
                alert.show();
            }

            // Left empty, since this screen only acts on RewardItem clicks.
            @Override
            public void onItemClick(RewardCategory category) {

            }

        });
        rewarimagelist.setAdapter(adapterAdapter);


    }
}
