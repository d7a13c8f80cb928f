/*
 * Gson model mapping the "tbld_wholsale_images" JSON field to a single string; @Expose includes it
 * when Gson is set to handle exposed fields only.
 */
package com.example.whole.seller.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseImage {

    @SerializedName("tbld_wholsale_images")
    @Expose
    private String tbldWholsaleImages;

    public String getTbldWholsaleImages() {
        return tbldWholsaleImages;
    }

    public void setTbldWholsaleImages(String tbldWholsaleImages) {
        this.tbldWholsaleImages = tbldWholsaleImages;
    }

}
