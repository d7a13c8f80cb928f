package com.example.whole.seller.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.whole.seller.Messages.Message;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DBHandler;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Reads messages from tbld_msg and reports the ones with read_flag 1 back through the provider.
 */
public class MessageModel {
    ContentResolver contentResolver;
    DBHandler mOpenHelper;
    Context mContext;

    public MessageModel(ContentResolver contentResolver, Context mContext) {
        this.contentResolver = contentResolver;
        this.mContext = mContext;
    }
    /**
     * Returns all messages ordered by read_flag ascending; among equal flags the order is whatever
     * SQLite returns. A new DBHandler is created on every call.
     */
    public ArrayList<Message> getMessages() {
        mOpenHelper = new DBHandler(mContext);
        SQLiteDatabase mDatabase = mOpenHelper.getWritableDatabase();
        ArrayList<Message> message = new ArrayList<>();
        String selectquery = "SELECT column_id,time_stamp,msg_type_name,from_user,msg,subject,read_flag FROM tbld_msg WHERE 1 ORDER BY read_flag ASC";
        Cursor cursor = mDatabase.rawQuery(selectquery, null);
        if (cursor.moveToFirst()) {
            do {
             String columnId=cursor.getString(0);
             String timeStamp=cursor.getString(1);
             String messageType=cursor.getString(2);
             String fromUser=cursor.getString(3);
             String messageData=cursor.getString(4);
             String messageSubject=cursor.getString(5);
             String readFlag=cursor.getString(6);
                message.add(new Message(columnId,timeStamp,messageType,fromUser,messageData,messageSubject,readFlag));

            } while (cursor.moveToNext());
        }

        return message;
    }
    /**
     * Collects messages whose read_flag is '1' as column_id/read_flag pairs. Once updateMessageSts
     * sets a flag to 2, that message is no longer returned here.
     */
    public ArrayList<ArrayList<NameValuePair>> getMessage() {
        ArrayList<ArrayList<NameValuePair>> messageList = new ArrayList<>();
        String[] projection = new String[]{
                "column_id",
                "read_flag",

        };
        String selection = "read_flag='1'";
        Cursor cursor = contentResolver.query(DataContract.tbldMessage.CONTENT_URI, projection, selection, null, null);

        if (cursor.moveToFirst()) {
            do {
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("column_id", cursor.getString(0)));
                nameValuePairs.add(new BasicNameValuePair("read_flag", cursor.getString(1)));
                messageList.add(nameValuePairs);
            } while (cursor.moveToNext());
        }
        return messageList;
    }

    public void updateMessageSts(String server_columnId) {
        // A reply of "fail" leaves the flag at 1, so the message is picked up again by the next
        // getMessage call. A null argument throws here.
        if(!server_columnId.equals("fail")){
        Log.e("server_columnId",server_columnId);
        ContentValues values = new ContentValues();
        values.put("read_flag", 2);
        contentResolver.update(DataContract.tbldMessage.CONTENT_URI, values, "column_id=?", new String[]{server_columnId});
        }

    }

}
