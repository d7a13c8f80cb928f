/*
 * Sets up in a fixed order: preferences, session and lists, then views, listeners and data. Slab
 * and points come from the user-data table for the session's employee id, and all video links come
 * from the program-panel table, both through the content resolver. The picture shows the cached
 * path at once, then loadImage fetches the current one and caches it. Change photo starts
 * CameraActivity; the file path it returns is uploaded as a multipart request, and the answered
 * path replaces both stored picture keys.
 */
package com.example.whole.seller.Profile;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.whole.seller.CaptureImage.CameraActivity;
import com.example.whole.seller.Models.ResponseImage;
import com.example.whole.seller.Models.UploadResponse;
import com.example.whole.seller.Profile.Adapter.VideoPanelAdapter;
import com.example.whole.seller.Profile.Model.VideoList;
import com.example.whole.seller.R;
import com.example.whole.seller.SharedPreference.AppPreference;
import com.example.whole.seller.SharedPreference.PrefKey;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.SyncDone.Utility.UserSessionManager;
import com.example.whole.seller.network.ApiClient;
import com.example.whole.seller.network.HttpParams;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// The wholesaler's profile: name, picture, points and slab, program-panel videos
public class ProfileActivity extends AppCompatActivity {

    /**
     * Request code for the camera screen; onActivityResult acts only on this code.
     */
    private static final int TAKE_PHOTO = 1;

    ImageView ivBack, ivProfile;
    TextView tvUserName, tvSlab, tvPoints;
    Button btnChangePhoto;
    RecyclerView rvVideos;

    List<VideoList> videoList;
    AppPreference appPreference;
    UserSessionManager session;
    ContentResolver mResolver;
    Picasso picasso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initVariable();
        initView();
        initListener();
        initFunctionality();
    }

    private void initVariable() {
        appPreference = AppPreference.getInstance(getApplicationContext());
        session = new UserSessionManager(getApplicationContext());
        mResolver = getContentResolver();
        videoList = new ArrayList<>();
        // One Picasso instance built for this screen and reused by every showPicture call.
        picasso = new Picasso.Builder(getApplicationContext()).build();
    }

    private void initView() {
        setContentView(R.layout.activity_profile);
        ivBack = findViewById(R.id.backBtn);
        ivProfile = findViewById(R.id.iv_profile);
        tvUserName = findViewById(R.id.tv_user_name);
        tvSlab = findViewById(R.id.tv_slab);
        tvPoints = findViewById(R.id.tv_points);
        btnChangePhoto = findViewById(R.id.btn_change_photo);
        rvVideos = findViewById(R.id.rv_videos);
        rvVideos.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnChangePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getApplicationContext(), CameraActivity.class), TAKE_PHOTO);
            }
        });
    }

    private void initFunctionality() {
        // The name LoginActivity cached at login.
        tvUserName.setText(appPreference.getString(PrefKey.USER_NAME));
        getUserData();
        // Fills videoList synchronously from the cursor before the adapter is created on the next
        // line, so the list is complete when the adapter first reads it.
        getVideoList();
        rvVideos.setAdapter(new VideoPanelAdapter(this, videoList));
        // The cached path is shown at once; loadImage may replace it when the server answers.
        showPicture(appPreference.getString(PrefKey.USER_PROFILE_URL));
        loadImage();
    }

    private void getUserData() {
        String[] projection = {"slab_name", "totalRedmabalePoint"};
        // The employee id is matched against the outlet_id column, and only the first matching row
        // is used. With no row, both texts keep their layout values.
        Cursor cursor = mResolver.query(DataContract.tbldUserData.CONTENT_URI, projection,
                "outlet_id = ?", new String[]{session.getEmpId()}, null);
        if (cursor.moveToFirst()) {
            tvSlab.setText(cursor.getString(0));
            tvPoints.setText(cursor.getString(1));
        }
        cursor.close();
    }

    private void getVideoList() {
        Cursor cursor = mResolver.query(DataContract.tbldProgramPanel.CONTENT_URI, new String[]{"video_link"},
                null, null, null);
        // moveToFirst is false on an empty table, which leaves the list empty. The do-while reads
        // the current row before advancing, so the first row is not skipped.
        if (cursor.moveToFirst()) {
            do {
                videoList.add(new VideoList(cursor.getString(0)));
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    private void loadImage() {
        ApiClient.getApiInterface().loadImage(session.getEmpId()).enqueue(new Callback<ResponseImage>() {
            @Override
            public void onResponse(Call<ResponseImage> call, Response<ResponseImage> response) {
                // A missing body leaves the cached picture in place, and so does onFailure, which
                // does nothing.
                if (response.body() != null) {
                    String image = response.body().getTbldWholsaleImages();
                    // Cached so that the next opening of this screen shows the picture before any
                    // network answer.
                    appPreference.setString(PrefKey.USER_PROFILE_URL, image);
                    showPicture(image);
                }
            }

            @Override
            public void onFailure(Call<ResponseImage> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera screen or another request code leaves the picture unchanged.
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            uploadFile(data.getStringExtra("imageName"));
        }
    }

    private void uploadFile(String path) {
        File file = new File(path);
        Map<String, RequestBody> partMap = new HashMap<>();
        // The employee id travels as a text/plain part under the HttpParams.EMP_ID key, beside the
        // file part.
        partMap.put(HttpParams.EMP_ID, RequestBody.create(MediaType.parse("text/plain"), session.getEmpId()));
        // The file goes in the "image" form field under its own file name, sent as image/jpeg.
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        ApiClient.getApiInterface().uploadFile(partMap, image).enqueue(new Callback<UploadResponse>() {
            @Override
            public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                if (response.body() != null) {
                    String image = response.body().getTbldWholsaleInsertImages();
                    // Both keys get the returned path; USER_PROFILE_URL is the one
                    // initFunctionality shows at the next opening.
                    appPreference.setString(PrefKey.ADD_USER_PROFILE_URL, image);
                    appPreference.setString(PrefKey.USER_PROFILE_URL, image);
                    showPicture(image);
                    showToast(R.string.picture_changed);
                } else {
                    showToast(R.string.picture_not_changed);
                }
            }

            @Override
            public void onFailure(Call<UploadResponse> call, Throwable t) {
                showToast(R.string.picture_not_changed);
            }
        });
    }

    // Retrofit may answer on its own thread: the views are changed on the main one
    private void showPicture(final String image) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty path skips loading and keeps whatever the view shows. Otherwise the URL
                // is the application URL string, a slash and the path; for example, base "host"
                // and path "pic.jpg" give "host/pic.jpg".
                if (!image.isEmpty()) {
                    picasso.load(getString(R.string.TBLD_APPLICATION_URL) + "/" + image)
                            .placeholder(R.drawable.placeholder).into(ivProfile);
                }
            }
        });
    }

    /**
     * Toasts are also posted to the main thread, since the upload callbacks call this method.
     */
    private void showToast(final int message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
