package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.sensor.view;

/** Redraws a CompassView2 with its sensor's latest values until the view stops it. */
class CompassRedrawTask implements Runnable {
    private static final long INTERVAL_MILLIS = 50;
    private final CompassView2 view;

    CompassRedrawTask(CompassView2 view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.invalidate();
        view.handler.postDelayed(this, INTERVAL_MILLIS);
    }
}
