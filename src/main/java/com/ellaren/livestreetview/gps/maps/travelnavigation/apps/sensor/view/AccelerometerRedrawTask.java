package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.sensor.view;

/** Redraws an AccelerometerView with its sensor's latest values until the view stops it. */
class AccelerometerRedrawTask implements Runnable {
    private static final long INTERVAL_MILLIS = 50;
    private final AccelerometerView view;

    AccelerometerRedrawTask(AccelerometerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.invalidate();
        view.handler.postDelayed(this, INTERVAL_MILLIS);
    }
}
