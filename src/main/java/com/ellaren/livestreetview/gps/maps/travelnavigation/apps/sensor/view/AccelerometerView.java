package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.sensor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import live.streetview.gps.maps.travel.navigation.apps.sensor.drawing.AccelerometerSensor;
import live.streetview.gps.maps.travel.navigation.apps.sensor.model.SensorValues;

/**
 * Hosts an AccelerometerSensor that does the drawing; this view only sizes itself, forwards size
 * changes and schedules redraws while attached.
 */
public class AccelerometerView extends View {
    private AccelerometerSensor accelerometerSensor;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the view must be built
     * on a thread that has one.
     */
    final Handler handler = new Handler();
    private final Runnable redrawTask;
    private boolean tallScreen;

    public AccelerometerView(Context context) {
        super(context);
        this.redrawTask = new AccelerometerRedrawTask(this);
        setupSensor(context);
    }

    public AccelerometerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.redrawTask = new AccelerometerRedrawTask(this);
        setupSensor(context);
    }

    public AccelerometerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.redrawTask = new AccelerometerRedrawTask(this);
        setupSensor(context);
    }

    private void setupSensor(Context context) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // A screen counts as tall when height exceeds 1.4 times width, e.g. 1920/1080 ≈ 1.78. This
        // is checked once, at construction.
        if (((float) displayMetrics.heightPixels) / ((float) displayMetrics.widthPixels) > 1.4f) {
            this.tallScreen = true;
        }
        this.accelerometerSensor = new AccelerometerSensor(context);
    }

    public SensorValues getSensorValue() {
        return this.accelerometerSensor.getSensorValues();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.handler.post(this.redrawTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Remove any pending post first so the redraw task does not run for a detached view.
        this.handler.removeCallbacks(this.redrawTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.accelerometerSensor.draw(canvas);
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
        // Example: width 1000 on a non-tall screen prefers 800 wide by 860 high.
        int i4 = (int) (((float) size) * 0.86f);
        // 1073741824 is MeasureSpec.EXACTLY, which keeps the parent's size. Integer.MIN_VALUE is
        // AT_MOST, which caps the preference. UNSPECIFIED takes the preference as is.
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
        this.accelerometerSensor.onSizeChanged(i, i2, i3, i4);
    }
}
