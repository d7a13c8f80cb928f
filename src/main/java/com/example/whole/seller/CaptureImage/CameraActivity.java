/*
 * Starts the camera app to write a JPEG into an "images" folder under the app's private files,
 * then records that file in the image capture table and returns its absolute path under
 * "imageName". The file is chosen in onCreate, kept across recreation by onSaveInstanceState, and
 * read back in onActivityResult. Any other outcome answers RESULT_CANCELED, and the activity
 * finishes either way.
 */
package com.example.whole.seller.CaptureImage;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.Maths;
import com.example.whole.seller.utils.MAGFileProvider;

import java.io.File;

// Takes a photo with the device's camera app, keeps it for the image upload,
// and answers RESULT_OK with the extra "imageName" = the photo's path
public class CameraActivity extends AppCompatActivity {

    public static final String AUTHORITY = "com.example.whole.seller.fileprovider";
    private static final int TAKE_PHOTO = 1;

    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved path is restored and the method returns, so a second camera
        // capture is not started over the one already running.
        if (savedInstanceState != null && savedInstanceState.getString("photo") != null) {
            photo = new File(savedInstanceState.getString("photo"));
            return;
        }

        File folder = new File(getFilesDir(), "images");
        folder.mkdirs();
        // The name takes a number from Maths.getUniqueNumber so each capture gets its own file in
        // the folder.
        photo = new File(folder, "IMG_" + Maths.getUniqueNumber() + ".jpg");
        // The camera app is given a content URI instead of a file path, and the write grant lets
        // it write into this app-private file.
        Uri uri = MAGFileProvider.getUriForFile(this, AUTHORITY, photo);
        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePicture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        takePicture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(takePicture, TAKE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The path is the only state that has to survive; onCreate and onActivityResult both
        // depend on it.
        if (photo != null) {
            outState.putString("photo", photo.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing or empty file has length 0, so an OK result with no image behind it counts as
        // a cancel and no row is inserted.
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK && photo.length() > 0) {
            ContentValues values = new ContentValues();
            values.put(DataContract.ImageCaptureEntry.IMAGE_NAME, photo.getName());
            values.put(DataContract.ImageCaptureEntry.IMAGE_PATH, photo.getAbsolutePath());
            // IS_SYNCED 0 is the same not-yet-synced flag other rows carry before an up sync.
            values.put(DataContract.ImageCaptureEntry.IS_SYNCED, 0);
            getContentResolver().insert(DataContract.ImageCaptureEntry.CONTENT_URI, values);
            setResult(RESULT_OK, new Intent().putExtra("imageName", photo.getAbsolutePath()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
