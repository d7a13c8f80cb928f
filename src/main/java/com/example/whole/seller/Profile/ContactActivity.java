/*
 * Lists contact records in a RecyclerView. onCreate sets up the context and an empty list,
 * inflates the layout, and attaches a ContactAdapter over that list along with the back handler.
 * It then queries the tbldContactAddress provider and appends each row as a Contact. The init
 * calls must run in this order, because initListener needs the list from initVariable and the
 * RecyclerView from initView.
 */
package com.example.whole.seller.Profile;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.example.whole.seller.Profile.Adapter.ContactAdapter;
import com.example.whole.seller.Profile.Model.Contact;
import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

import java.util.ArrayList;
import java.util.List;

public class ContactActivity extends AppCompatActivity {
    Context mContext;
    ImageView back;
    RecyclerView rvContactList;
    List<Contact> contactList;
    ContactAdapter DDA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initVariable();
        initView();
        initListener();
        initFunctionality();

        // Runs after the adapter is attached, so rows go into the same list object the adapter was
        // built with.
        getContactList();
    }

    private void initVariable() {
        mContext = getApplicationContext();
        contactList = new ArrayList<>();
    }

    private void initView() {
        setContentView(R.layout.activity_contact);
        back = (ImageView) findViewById(R.id.backBtn);
        rvContactList = (RecyclerView) findViewById(R.id.rvContactList);
        rvContactList.setHasFixedSize(true);
        rvContactList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

    }

    private void initFunctionality() {
    }

    private void initListener() {
        DDA = new ContactAdapter(mContext, contactList);
        rvContactList.setAdapter(DDA);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon just finishes this screen.
                finish();
            }
        });
    }

    private void getContactList() {
        ContentResolver contentResolver = mContext.getContentResolver();
        String[] projection = new String[]{
                "column_id",
                "mobile",
                "email"
        };
        // Null selection and sort arguments ask the provider for all rows in its default order,
        // limited to the three projected columns.
        Cursor cursor = contentResolver.query(DataContract.tbldContactAddress.CONTENT_URI, projection, null, null, null);
        // An empty result skips the loop and leaves contactList empty.
        if (cursor.moveToFirst()) {
            do {
                String column_id = cursor.getString(0);
                String mobile = cursor.getString(1);
                String email = cursor.getString(2);
                // Column indexes follow the projection order: 0 is column_id, 1 is mobile and 2 is
                // email.
                contactList.add(new Contact(column_id, mobile, email));
                Log.e("contact", "onCreate: " + column_id + "-" + mobile);
            } while (cursor.moveToNext());
        }
    }

}
