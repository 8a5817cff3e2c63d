/*
 * Gets one location fix for a caller. It listens on the GPS and network providers at the same
 * time, and the first fix from either one is delivered. That fix cancels both listeners and the
 * pending 20-second timeout. If no fix arrives in time, the timeout falls back to the newer of the
 * two last known locations, or null. The callback, the manager and the two enabled flags are set
 * in requestLocation and later read by the listeners and by GetLastLocationTask, so one instance
 * serves one request at a time.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class LocationHelper {

    /**
     * Main-looper handler used for the timeout and for the immediate fallback posts.
     * removeCallbacksAndMessages(null) on it cancels every pending task.
     */
    private final Handler timeoutTimer = new Handler(Looper.getMainLooper());
    private LocationCallback callback;
    private LocationManager locationManager;
    private boolean gpsEnabled = false;
    private boolean networkEnabled = false;

    private final LocationListener networkListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // The timeout is cancelled first so the callback is not called a second time by the
            // fallback task.
            timeoutTimer.removeCallbacksAndMessages(null);
            callback.onLocation(location);
            // Both listeners are removed, so only this first fix reaches the caller.
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(gpsListener);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Same rule as the network listener: cancel the timeout, deliver the fix, then stop
            // both providers.
            timeoutTimer.removeCallbacksAndMessages(null);
            callback.onLocation(location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(networkListener);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * Returns false only when neither provider is enabled; in that case no listener is set up and
     * the callback gets null right after this returns, so callers' waiting dialogs end. An
     * exception while requesting updates, such as a SecurityException, is printed, the callback
     * gets null the same way, and true is still returned.
     */
    public boolean requestLocation(Context context, LocationCallback callback) {
        try {
            this.callback = callback;
            if (locationManager == null) {
                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            }

            try {
                // If this check throws, the flag keeps its earlier value, which is false on a new
                // instance.
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
            }

            try {
                networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
            }

            if (!gpsEnabled && !networkEnabled) {
                timeoutTimer.post(new GetLastLocationTask());
                return false;
            }

            if (gpsEnabled) {
                // A minimum time of 0 and a minimum distance of 0 request updates as often as the
                // provider produces them.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
            }

            if (networkEnabled) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
            }

            // After 20000 ms without a fix, the fallback task stops both listeners and uses the
            // last known locations.
            timeoutTimer.postDelayed(new GetLastLocationTask(), 20000);
        } catch (Exception e) {
            e.printStackTrace();
            timeoutTimer.removeCallbacksAndMessages(null);
            timeoutTimer.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        locationManager.removeUpdates(gpsListener);
                        locationManager.removeUpdates(networkListener);
                        callback.onLocation(null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
        return true;
    }

    /**
     * Runs on the main thread, like the listeners, so callbacks may touch views and dialogs.
     */
    public class GetLastLocationTask implements Runnable {
        @Override
        public void run() {
            try {
                locationManager.removeUpdates(gpsListener);
                locationManager.removeUpdates(networkListener);

                Location netLoc = null, gpsLoc = null;
                if (gpsEnabled) {
                    gpsLoc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
                if (networkEnabled) {
                    netLoc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }

                if (gpsLoc != null && netLoc != null) {
                    // The newer fix wins by its getTime timestamp: a GPS time of 5000 against a
                    // network time of 8000 delivers the network fix.
                    if (gpsLoc.getTime() > netLoc.getTime()) {
                        callback.onLocation(gpsLoc);
                    } else {
                        callback.onLocation(netLoc);
                    }
                    return;
                }

                if (gpsLoc != null) {
                    callback.onLocation(gpsLoc);
                    return;
                }

                if (netLoc != null) {
                    callback.onLocation(netLoc);
                    return;
                }

                // Reached when no provider is enabled or neither has a last known location.
                callback.onLocation(null);
            } catch (Exception e) {
                // An exception here is printed, and the callback is not called.
                e.printStackTrace();
            }
        }
    }

    /**
     * The caller receives a Location, or null when no fix or last known location was available.
     */
    public static abstract class LocationCallback {
        public abstract void onLocation(Location location);
    }
}
