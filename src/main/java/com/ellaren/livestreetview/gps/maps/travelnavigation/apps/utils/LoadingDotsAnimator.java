package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils;

import android.widget.TextView;

/**
 * Adds one to three dots after a TextView's text in turn, every half second. Posts go through the
 * view, so the loop ends once the view leaves its window.
 */
public class LoadingDotsAnimator {

    private static final long STEP_MS = 500L;

    private final TextView textView;
    private String baseText;
    private int dots;

    public LoadingDotsAnimator(TextView textView) {
        this.textView = textView;
    }

    public void start() {
        baseText = textView.getText().toString().replaceAll("\\.+$", "");
        textView.post(step);
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            dots = dots % 3 + 1;
            StringBuilder text = new StringBuilder(baseText);
            for (int i = 0; i < dots; i++) {
                text.append('.');
            }
            textView.setText(text);
            textView.postDelayed(this, STEP_MS);
        }
    };
}
