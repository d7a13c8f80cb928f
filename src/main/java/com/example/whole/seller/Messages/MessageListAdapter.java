/*
 * Binds a list of Message objects to RecyclerView rows showing the sender, date, text and subject.
 * Tapping a row opens MessageDetails for that message. The list reference is stored as given. Rows
 * whose read status is 0 are highlighted green and all others are white. The message id travels as
 * a string extra under "messageId", the key MessageDetails reads.
 */
package com.example.whole.seller.Messages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.whole.seller.R;

import java.util.ArrayList;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageViewHolder>
{
    Context mContext;
    ArrayList<Message> messageList;
    private LayoutInflater mLayoutInflater;
    Message message;

    public MessageListAdapter( Context context, ArrayList<Message> mList )
    {
        mContext = context;
        messageList = mList;
        // The inflater is created once from the given context and reused for every row.
        mLayoutInflater = LayoutInflater.from( mContext );
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public MessageListAdapter.MessageViewHolder onCreateViewHolder( ViewGroup parent, int viewType )
    {
        // Inflate the layout
        View view = mLayoutInflater.inflate( R.layout.message_list_item_adapter, parent, false );

        //return the viewHolder
        return new MessageViewHolder( view );

    }

    // Populate dynamic data into the views
    @Override
    public void onBindViewHolder( final MessageViewHolder holder, int position )
    {
        if ( holder instanceof MessageViewHolder )
        {
            // Get the message at the given position
            final Message message = messageList.get( position );

            // Split the date time stamp to separate the date and time
            String[] dateTimeStamp = message.getDateTimeStamp().split(" ");

            // The read status is held as a string; a non-numeric value makes parseInt throw
            // NumberFormatException.
            int readStatus = Integer.parseInt(message.getReadStatus());



            // Binding the  data
            holder.sender.setText( String.valueOf( message.getSenderName() ) );
            holder.date.setText( dateTimeStamp[0] );
            holder.msgDetails.setText(message.getMessage( ) );
            holder.tvSubject.setText(message.getSubject());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,MessageDetails.class);
                    intent.putExtra("messageId",String.valueOf(message.getId()));
                    // NEW_TASK is required because mContext may be the application context, as
                    // MessageActivity passes, and starting an activity from a non-activity context
                    // needs this flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
            // Both branches set a color because recycled holders keep the previous row's
            // background.
            if  (readStatus == 0)
            {
                holder.llbg.setBackgroundColor(Color.parseColor("#7cfc00"));

            }
            else
            {
                holder.llbg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }




        }
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows.
        return messageList != null ? messageList.size() : 0;
    }

    /**
     * Caches the row's view lookups so binding does not search the view tree each time.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder
    {
        TextView sender, date, msgDetails,tvSubject;
        LinearLayout llbg;


        public MessageViewHolder(View itemView)
        {
            super( itemView );
            sender = (TextView) itemView.findViewById(R.id.tv_SenderName);
            date = (TextView) itemView.findViewById(R.id.tv_date);
            msgDetails = (TextView) itemView.findViewById(R.id.tv_msgDetails);
            tvSubject = (TextView) itemView.findViewById(R.id.sub);
            llbg = (LinearLayout) itemView.findViewById(R.id.msgLayout);




        }
    }
}
