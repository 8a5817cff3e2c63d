package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.level.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.level.orientation.Orientation;

import render.LevelRenderer;

/**
 * The renderer exists only between surfaceCreated and surfaceDestroyed, so every call into it is
 * null-guarded.
 */
public class LevelView extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener {
    private LevelRenderer levelRenderer;

    /**
     * Initializes new level view
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    @SuppressWarnings("unused") // Called from the XML layout file
    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        setFocusable(true);

        this.setOnTouchListener(this);
    }

    /**
     * Update orientation of the view.
     *
     * @param orientation Current orientation
     * @param pitch X angle of the phone
     * @param roll Y angle of the phone
     * @param azimuth Z angle of the phone
     */
    public void updateOrientation(Orientation orientation, float pitch, float roll, float azimuth) {
        // Readings that arrive while no surface exists are dropped.
        if (this.levelRenderer != null) {
            this.levelRenderer.onOrientationChanged(orientation, pitch, roll, azimuth);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the initial press is forwarded; returning true consumes the gesture so its later
        // events keep arriving here.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.levelRenderer != null) {
                this.levelRenderer.handleTouch((int) event.getX(), (int) event.getY());
            }
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (this.levelRenderer != null) {
            // Rendering pauses while the window lacks focus, for example behind the reset dialog.
            this.levelRenderer.setPaused(!hasWindowFocus);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (this.levelRenderer != null) {
            this.levelRenderer.setSurfaceSize(width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (levelRenderer == null) {
            // The handler is bound to the main looper, so anything posted through it runs on the
            // UI thread.
            this.levelRenderer = new LevelRenderer(holder, getContext(), new Handler(Looper.getMainLooper()));
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (this.levelRenderer != null) {
            // Paused before release; clearing the field lets the next surfaceCreated build a fresh
            // renderer.
            this.levelRenderer.setPaused(true);
            this.levelRenderer.release();
            this.levelRenderer = null;
        }

        System.gc();
    }
}
