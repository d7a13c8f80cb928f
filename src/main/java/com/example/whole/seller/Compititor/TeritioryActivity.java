/*
 * Shows the activity_teritiory layout and binds only its back image. A tap on that image calls
 * onBackPressed, so it behaves exactly like the system back button and normally closes this
 * screen.
 */
package com.example.whole.seller.Compititor;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.example.whole.seller.R;

// The territory screen of the competitor prices: a header with its back button
public class TeritioryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teritiory);

        ImageView ImageBack = (ImageView) findViewById(R.id.backBtn);
        ImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
