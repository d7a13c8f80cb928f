/*
 * Groups small value holders; ImageSync pairs an image's name with its file path, both fixed at
 * construction, and ImageSyncModel builds them from unsynced rows.
 */
package com.example.whole.seller.SyncDone.SyncAdapter.DataObject;

public class ParserObject {

    // An image waiting for its upload
    public static class ImageSync {

        private final String imageName;
        private final String imagePath;

        public ImageSync(String imageName, String imagePath) {
            this.imageName = imageName;
            this.imagePath = imagePath;
        }

        public String getImageName() {
            return imageName;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
