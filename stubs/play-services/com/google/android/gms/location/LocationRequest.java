// Stand-in for Google Play services (not on this host), compiled into the test classpath only, ahead of
// the library: GoogleApiClient connects at once and the fused location is the platform LocationManager's,
// which a Robolectric test sets. Only the members the app calls.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
