/*
 * Declares three Retrofit POST calls whose relative paths and form keys come from HttpParams: a
 * multipart profile-picture upload, a form-encoded image lookup by employee id, and a form-encoded
 * logout record.
 */
package com.example.whole.seller.network;

import com.example.whole.seller.Models.ResponseImage;
import com.example.whole.seller.Models.UploadResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ApiInterface {

    /**
     * Each map entry becomes a named text part sent alongside the single file part.
     */
    @Multipart
    @POST(HttpParams.PROFILE_IMAGE)
    Call<UploadResponse> uploadFile(@PartMap() Map<String, RequestBody> partMap, @Part MultipartBody.Part file);


    @FormUrlEncoded
    @POST(HttpParams.PROFILE_IMAGE_LOAD)
    Call<ResponseImage> loadImage(@Field(HttpParams.EMP_ID) String emp_id);

    /**
     * The response body is read as a plain String rather than a model object.
     */
    @FormUrlEncoded
    @POST(HttpParams.LOGOUT_ENDPOINT)
    Call<String> postLogoutTime(
            @Field(HttpParams.EMP_ID) String employeeId,
            @Field(HttpParams.LOGOUT_TIME)String logoutTime,
            @Field(HttpParams.LOGOUT_DATE) String date);
}
