/*
 * Collects Track entries for one line and totals their offer values.
 */
package com.example.whole.seller.Promotions;

import java.util.ArrayList;

public class TrackList {
    ArrayList<Track> trackArray;
    public TrackList(){
        trackArray = new ArrayList<>();
    }
    public ArrayList<Track> getTrackArray() {
        return trackArray;
    }
    public void add(Track track){
        trackArray.add(track);
    }
    /**
     * Adds the int offer values into a double. For example, tracks of 5 and 3 give 8.0, and an
     * empty list gives 0.0.
     */
    public double getTotalDiscount(){
        double totalDiscount = 0.0;
        for(Track track : trackArray){
            totalDiscount += track.getOfferValue();
        }
        return totalDiscount;
    }
}
