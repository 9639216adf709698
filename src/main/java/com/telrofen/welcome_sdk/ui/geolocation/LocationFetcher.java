package com.telrofen.welcome_sdk.ui.geolocation;

import android.location.Location;
import android.os.Looper;

import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback;
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task;

/**
 * Finds the device's location through one location service (Google's or Huawei's).
 */
public interface LocationFetcher {

    /**
     * The last known location; the task's result is null when the device knows none yet.
     */
    Task<Location> getLastLocation();

    /**
     * Reports location updates to the callback on the looper until they are removed.
     */
    void requestLocationUpdates(LocationCallback locationCallback, Looper looper);

    /**
     * Stops the updates reported to the callback.
     */
    void removeLocationUpdates(LocationCallback locationCallback);

    /**
     * Stops every update requested through this fetcher.
     */
    void stopAllLocationUpdates();
}
