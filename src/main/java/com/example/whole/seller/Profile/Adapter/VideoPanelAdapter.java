/*
 * Shows one button per VideoList entry and, when it is tapped, tries to play that entry's link in
 * the YouTube app, falling back to a generic view intent on the raw link. The adapter keeps the
 * caller's context and list; onCreateViewHolder inflates the row, and onBindViewHolder attaches a
 * listener that reads the link only when the button is pressed. The id extraction handles both
 * watch-style and short-style links.
 */
package com.example.whole.seller.Profile.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.example.whole.seller.Profile.Model.VideoList;
import com.example.whole.seller.R;

import java.util.List;

public class VideoPanelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mCTx;
    private LayoutInflater mLayoutInflater;

    /**
     * Held by reference; null is reported as zero items.
     */
    private List<VideoList> mPrefDataList;

    public VideoPanelAdapter(Context ctx, List<VideoList> prefDataList) {
        mCTx = ctx;
        mLayoutInflater = LayoutInflater.from(ctx);
        this.mPrefDataList = prefDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mLayoutInflater.inflate(R.layout.list_item_videos, parent, false);
        return new VideoPanelAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoPanelAdapter.ViewHolder) {
            VideoPanelAdapter.ViewHolder myHolder = (VideoPanelAdapter.ViewHolder) holder;

            // final so the click listener below captures this row's entry, not whatever the
            // position later holds.
            final VideoList current = mPrefDataList.get(position);

            myHolder.btnViedo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String link = current.getVideoLink();

                    // open in the YouTube app, falling back to the browser
                    Uri uri = Uri.parse(link);
                    String videoId = uri.isHierarchical() ? uri.getQueryParameter("v") : null;
                    if (videoId == null) videoId = uri.getLastPathSegment();
                    Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // startActivity throws ActivityNotFoundException when nothing handles the
                    // vnd.youtube scheme, which is what switches to the web intent.
                    try {
                        mCTx.startActivity(appIntent);
                    } catch (ActivityNotFoundException ex) {
                        mCTx.startActivity(webIntent);
                    }

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        if (mPrefDataList != null) {
            return mPrefDataList.size();
        } else {
            return 0;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        Button btnViedo;

        public ViewHolder(View itemView) {
            super(itemView);

            btnViedo = (Button) itemView.findViewById(R.id.btn_video);
        }
    }
}
