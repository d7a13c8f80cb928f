/*
 * Shows a list of Contact records in a RecyclerView, one row per contact with its number and
 * email, and opens the phone dialer when a row's call icon is tapped. The constructor keeps the
 * caller's context and list. onCreateViewHolder inflates a row and caches its views in ViewHolder,
 * and onBindViewHolder fills them and attaches the click listener for that row. The context that
 * builds the inflater is also the one that starts the dialer.
 */
package com.example.whole.seller.Profile.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.whole.seller.Profile.Model.Contact;
import com.example.whole.seller.R;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mCTx;
    private LayoutInflater mLayoutInflater;

    /**
     * Kept by reference, not copied, so later changes to the caller's list show up after a notify
     * call; a null list is treated as empty by getItemCount.
     */
    private List<Contact> mPrefDataList;

    public ContactAdapter(Context ctx, List<Contact> prefDataList) {
        mCTx = ctx;
        mLayoutInflater = LayoutInflater.from(ctx);
        this.mPrefDataList = prefDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mLayoutInflater.inflate(R.layout.list_item_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder myHolder = (ViewHolder) holder;

            final Contact current = mPrefDataList.get(position);

            // The stored number is shown with a "0" in front, and the dial intent below adds the
            // same prefix. For example, getContactNo "1712345678" displays and dials
            // "01712345678".
            myHolder.tvContactNo.setText("0" + current.getContactNo());
            myHolder.tvEmail.setText(current.getEmail());
            myHolder.ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String number = current.getContactNo();
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to press call, so no call permission is involved.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "0" + number, null));
                    // Required when mCTx is not an Activity, because starting an activity from a
                    // non-Activity context without this flag throws.
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mCTx.startActivity(callIntent);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of a NullPointerException.
        if (mPrefDataList != null) {
            return mPrefDataList.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds the row's views, looked up once per inflated row, so binding does not repeat
     * findViewById as rows are recycled.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContactNo;
        ImageView ivCall;
        TextView tvEmail;
        ImageView ivEmail;

        public ViewHolder(View itemView) {
            super(itemView);

            tvContactNo = (TextView) itemView.findViewById(R.id.tv_contact_no);
            ivCall = (ImageView) itemView.findViewById(R.id.iv_call);
            tvEmail = (TextView) itemView.findViewById(R.id.tv_email);
            ivEmail = (ImageView) itemView.findViewById(R.id.iv_email);
        }
    }
}
