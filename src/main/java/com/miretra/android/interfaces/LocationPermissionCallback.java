/*
 * Two callbacks: one receives a Location, the other takes no arguments.
 */
package com.miretra.android.interfaces;

import android.location.Location;

public interface LocationPermissionCallback {
    void onLocationPermissionBottomSheetDismiss(Location location);

    void onLocationPermissionDenied();
}
