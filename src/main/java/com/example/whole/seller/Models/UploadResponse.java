/*
 * Gson model holding the string value of the "tbld_wholsale_insert_images" field; @Expose keeps it
 * when the Gson builder excludes fields without that annotation.
 */
package com.example.whole.seller.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadResponse {

    @SerializedName("tbld_wholsale_insert_images")
    @Expose
    private String tbldWholsaleInsertImages;

    public String getTbldWholsaleInsertImages() {
        return tbldWholsaleInsertImages;
    }

    public void setTbldWholsaleInsertImages(String tbldWholsaleInsertImages) {
        this.tbldWholsaleInsertImages = tbldWholsaleInsertImages;
    }

}
