/*
 * Queries and updates the image capture table through a ContentResolver. getImages returns the
 * rows whose sync flag is '0', and updateSynced sets that flag to 1 by image name, which keeps the
 * image out of the next getImages result.
 */
package com.example.whole.seller.SyncDone.SyncAdapter.SyncModel;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.example.whole.seller.SyncDone.SyncAdapter.DataObject.ParserObject;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;

import java.util.HashMap;

// The photos of TBL_IMAGE_CAPTURE that have not gone up yet
public class ImageSyncModel {

    private final ContentResolver resolver;

    public ImageSyncModel(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public HashMap<String, ParserObject.ImageSync> getImages() {
        HashMap<String, ParserObject.ImageSync> images = new HashMap<>();
        Cursor cursor = resolver.query(DataContract.ImageCaptureEntry.CONTENT_URI,
                new String[]{DataContract.ImageCaptureEntry.IMAGE_NAME, DataContract.ImageCaptureEntry.IMAGE_PATH},
                DataContract.ImageCaptureEntry.IS_SYNCED + "='0'", null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Keyed by image name, so rows that share a name collapse to the last one read.
                images.put(cursor.getString(0), new ParserObject.ImageSync(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        return images;
    }

    public void updateSynced(String imageName) {
        ContentValues values = new ContentValues();
        values.put(DataContract.ImageCaptureEntry.IS_SYNCED, 1);
        // Every row with this name is flagged, not just one.
        resolver.update(DataContract.ImageCaptureEntry.CONTENT_URI, values,
                DataContract.ImageCaptureEntry.IMAGE_NAME + "=?", new String[]{imageName});
    }
}
