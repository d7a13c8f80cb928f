/*
 * Shows one message whose id arrives as the "messageId" string extra. It reads the sender, type
 * and text straight from the local SQLite database through DBHandler. When the on-screen back
 * image is pressed, it marks the message read through the content provider. onCreate reads the id,
 * finds the text views and only then calls getMessage, which writes into those views.
 */
package com.example.whole.seller.Messages;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.whole.seller.R;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

public class MessageDetails extends AppCompatActivity {

    DBHandler mOpenHelper;
    TextView tvShowMage;
    String mesgId;
    TextView tvSenderName;
    TextView tvMessageType;
    ImageView ivBack;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
        initView();
        initListener();
        initFunctionality();

        getMessage(mesgId);
    }

    private void initVariable(){
        Bundle extras = getIntent().getExtras();
        // Expects the string extra that MessageListAdapter puts under the same key.
        mesgId = extras.getString("messageId");
    }
    private void initView(){

        setContentView(R.layout.activity_message_details);
        tvShowMage = (TextView) findViewById(R.id.tv_msgDetails);
        tvSenderName = (TextView) findViewById(R.id.tv_SenderName);
        tvMessageType = (TextView) findViewById(R.id.tv_message_type);
        ivBack = (ImageView) findViewById(R.id.imgBackId);

    }
    private void initListener(){


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update runs before finish, so the read flag is already stored when the
                // message list resumes and rebuilds its adapter.
                updateReadStatus(mesgId);
                finish();
            }
        });
    }

    private void initFunctionality(){


    }

    private void getMessage(String messageId){

        mOpenHelper = new DBHandler(getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // The id is bound as an argument. Columns are read by position 0 to 3 in the order
        // selected, so reordering the SELECT changes which text lands in which view.
        Cursor cursor = db.rawQuery(" SELECT time_stamp,msg_type_name,from_user,msg FROM tbld_msg"
                    + " WHERE column_id = ?"
            , new String[]{String.valueOf(messageId)});
        if(cursor.moveToFirst())
        {
            // If several rows share the id, each one overwrites the views and the last is shown.
            // With no match, the views keep their layout text.
            do{

                String dateTime = cursor.getString(0);
                String msgTypeName = cursor.getString(1);
                String fromUser = cursor.getString(2);
                String msg = cursor.getString(3);

                tvSenderName.setText(fromUser);
                tvMessageType.setText(msgTypeName);
                tvShowMage.setText(msg);


            } while (cursor.moveToNext());
        }

    }

    private void updateReadStatus(String messageId)
    {
        ContentResolver resolver = getContentResolver();
        ContentValues values = new ContentValues();
        // Sets read_flag to 1 on the row with the given column_id, writing through the provider
        // rather than the helper used for reading.
        values.put("read_flag",1);
        resolver.update(DataContract.tbldMessage.CONTENT_URI,values,"column_id = ?",new String[]{String.valueOf(messageId)});
    }

}
