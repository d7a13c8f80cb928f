/*
 * Wraps one video link string, set in the constructor and read back through getVideoLink.
 */
package com.example.whole.seller.Profile.Model;

// A program-panel video (tbld_program_panel_video)
public class VideoList {

    private String videoLink;

    public VideoList(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getVideoLink() {
        return videoLink;
    }
}
