package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.sensor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import live.streetview.gps.maps.travel.navigation.apps.sensor.drawing.CompassSensor;
import live.streetview.gps.maps.travel.navigation.apps.sensor.model.SensorValues;

/**
 * Hosts a CompassSensor that does the drawing; this view only sizes itself, forwards size changes
 * and schedules redraws while attached.
 */
public class CompassView2 extends View {
    private CompassSensor compassSensor;
    /**
     * Built with the constructing thread's Looper, so construction must happen on a Looper thread
     * such as the UI thread.
     */
    final Handler handler = new Handler();
    private final Runnable redrawTask;
    private boolean tallScreen;

    public CompassView2(Context context) {
        super(context);
        this.redrawTask = new CompassRedrawTask(this);
        setupSensor(context);
    }

    public CompassView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.redrawTask = new CompassRedrawTask(this);
        setupSensor(context);
    }

    public CompassView2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.redrawTask = new CompassRedrawTask(this);
        setupSensor(context);
    }

    private void setupSensor(Context context) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Height over 1.4 times width marks a tall screen; decided once per instance.
        if (((float) displayMetrics.heightPixels) / ((float) displayMetrics.widthPixels) > 1.4f) {
            this.tallScreen = true;
        }
        this.compassSensor = new CompassSensor(context);
    }

    public SensorValues getSensorValue() {
        return this.compassSensor.getSensorValues();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.handler.post(this.redrawTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancel queued redraws before detaching so none run afterwards.
        this.handler.removeCallbacks(this.redrawTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.compassSensor.draw(canvas);
    }

    @Override
    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int mode = MeasureSpec.getMode(i);
        int mode2 = MeasureSpec.getMode(i2);
        int size = MeasureSpec.getSize(i);
        int size2 = MeasureSpec.getSize(i2);
        float f = 1.0f;
        if (!this.tallScreen) {
            f = 0.8f;
        }
        // Both the preferred width and height derive from the available width.
        int i3 = (int) (((float) size) * f);
        // Height also derives from width: a 1000-pixel tall screen prefers 1000 by 860.
        int i4 = (int) (((float) size) * 0.86f);
        // EXACTLY (1073741824) keeps the given size, AT_MOST (Integer.MIN_VALUE) caps the
        // preferred size, UNSPECIFIED uses it directly.
        if (mode != 1073741824) {
            size = mode == Integer.MIN_VALUE ? Math.min(i3, size) : i3;
        }
        if (mode2 != 1073741824) {
            size2 = mode2 == Integer.MIN_VALUE ? Math.min(i4, size2) : i4;
        }
        setMeasuredDimension(size, size2);
    }

    @Override
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        this.compassSensor.onSizeChanged(i, i2, i3, i4);
    }
}
