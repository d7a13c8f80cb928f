// Stand-in for Google Play services (not on this host), compiled into the test classpath only, ahead of
// the library: GoogleApiClient connects at once and the fused location is the platform LocationManager's,
// which a Robolectric test sets. Only the members the app calls.
package com.google.android.gms.common.api;

public class PendingResult {
}
