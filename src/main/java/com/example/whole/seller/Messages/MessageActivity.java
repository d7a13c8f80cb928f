/*
 * Shows the seller's messages in a vertical list built from a MessageModel that reads through the
 * app's content resolver. onCreate runs setup in a fixed order: initVariable creates the context
 * and model, initView uses that context for the layout manager, and initListener needs the back
 * image that initView found. The adapter is built in onResume, so the list is refilled from the
 * model's getMessages every time the screen returns to the foreground, for example after
 * MessageDetails has marked a message read.
 */
package com.example.whole.seller.Messages;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.example.whole.seller.DB_Models.MessageModel;
import com.example.whole.seller.R;

import java.util.ArrayList;

public class MessageActivity extends AppCompatActivity
{
    // widgets
    ImageView ivBackButton;
    RecyclerView rvMessageList;
    MessageListAdapter msAdapter;

    ArrayList<Message> messageList;

    // variables
    MessageModel mModel;

    // system object
    ContentResolver mResolver;
    Context mContext;

    int emplyeeId;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        initVariable();
        initView();
        initListener();
        initFunctionality();


    }

    @Override
    public void onResume()
    {
        super.onResume();

        // setup message list view and adapter
        MessageListAdapter adapter = new MessageListAdapter( mContext, mModel.getMessages() );
        rvMessageList.setAdapter( adapter );

    }

    private void initView()
    {
        // Inflate layout for this activity
        setContentView( R.layout.activity_message );

        // initialize widgets
        ivBackButton = findViewById( R.id.imgBackId );

        // recycler view
        rvMessageList = findViewById( R.id.rv_message_list );
        rvMessageList.setLayoutManager( new LinearLayoutManager( mContext ) );


    }


    private void initVariable()
    {
        // The application context is handed to the model and adapter, so neither holds a reference
        // to this activity.
        mContext = getApplicationContext();
        mResolver = getContentResolver();

        messageList = new ArrayList<>();

        // init a message model
        mModel = new MessageModel( mResolver, mContext );


    }


    private void initListener()
    {
        ivBackButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                finish();
            }
        } );
    }

    @Override
    public void onBackPressed()
    {
        // System Back sends the whole task to the background and keeps this activity alive, while
        // the back image finishes it.
        moveTaskToBack( false );
    }


    private void initFunctionality()
    {




    }


}
