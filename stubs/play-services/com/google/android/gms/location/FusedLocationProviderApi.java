// Stand-in for Google Play services (not on this host), compiled into the test classpath only, ahead of
// the library: GoogleApiClient connects at once and the fused location is the platform LocationManager's,
// which a Robolectric test sets. Only the members the app calls.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

/**
 * Play services also declares removeLocationUpdates, which is absent here.
 */
public interface FusedLocationProviderApi {

    Location getLastLocation(GoogleApiClient client);

    PendingResult requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);
}
