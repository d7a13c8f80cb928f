/*
 * Lists outlets in a simple ListView and opens the verification tabs screen (FragmentActivity)
 * when any outlet is tapped. The outlet rows are a fixed in-memory array, with no data source
 * behind them.
 */
package com.example.whole.seller.MarketInsight;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.whole.seller.R;

import java.util.ArrayList;
import java.util.Arrays;

public class MarketInsightActivity extends AppCompatActivity {
    ListView outlet;
    /**
     * Each entry is one row, with the outlet name on the first line and the area text after the
     * newline.
     */
    String ListElements[] = new String[] {
            "Sample Outlet A\nSample Area 0100000000" ,
            "Sample Outlet B\nSample Area 0100000000" ,
            "Sample Outlet C\nSample Area 0100000000" ,
            "Sample Outlet D\nSample Area 0100000000" ,
            "Sample Outlet E\nSample Area 0100000000" ,
            "Sample Outlet F\nSample Area 0100000000" ,
            "Sample Outlet G\nSample Area 0100000000" ,
            "Sample Outlet H\nSample Area 0100000000"

    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_insight);

        //navigation btn(back)
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        outlet = (ListView) findViewById(R.id.listview);
        // The array is copied into an ArrayList so the ArrayAdapter gets a resizable list of its
        // own.
        ArrayList<String> ListElementsArrayList = new ArrayList<String> (Arrays.asList(ListElements));

        //create adapter
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1,ListElementsArrayList);

        //set adapter to list
        outlet.setAdapter(adapter);
        // Every row opens the same screen; neither the tapped position nor the outlet text goes
        // into the intent.
        outlet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent = new Intent(getApplicationContext(), FragmentActivity.class);
                startActivity(intent);
            }
        });
    }
}
