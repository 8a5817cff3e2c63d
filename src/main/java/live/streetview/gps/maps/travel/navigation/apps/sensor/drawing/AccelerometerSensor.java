/*
 * Draws the accelerometer's latest reading as three horizontal bars. Sensor events write x, y and
 * z into a SensorValues, which getSensorValues also hands out. draw reads those values at whatever
 * moment the hosting view redraws. start registers for events only when the device has an
 * accelerometer; otherwise every bar stays at zero. onSizeChanged must run before draw, because
 * the bar layout, stroke width and text size all come from the width and height stored there.
 */
package live.streetview.gps.maps.travel.navigation.apps.sensor.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.core.content.ContextCompat;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

import live.streetview.gps.maps.travel.navigation.apps.sensor.model.SensorValues;

/**
 * Listens to the accelerometer and draws its x, y and z as bars from a zero line, each with its
 * value; a bar reaches the edge at twice the earth's gravity.
 */
public class AccelerometerSensor implements SensorEventListener {
    private static final String[] AXES = {"X", "Y", "Z"};
    /**
     * Full bar length is reached at about 19.6 m/s², so a device lying flat shows z at half
     * length.
     */
    private static final float RANGE = SensorManager.GRAVITY_EARTH * 2;

    private final SensorValues sensorValues = new SensorValues();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int backgroundColor;
    private final String valueFormat;
    private final SensorManager sensorManager;
    private int width;
    private int height;

    public AccelerometerSensor(Context context) {
        backgroundColor = ContextCompat.getColor(context, R.color.sensor_background);
        framePaint.setColor(ContextCompat.getColor(context, R.color.sensor_frame));
        barPaint.setColor(ContextCompat.getColor(context, R.color.sensor_bar));
        textPaint.setColor(ContextCompat.getColor(context, R.color.sensor_text));
        textPaint.setTextAlign(Paint.Align.CENTER);
        valueFormat = context.getString(R.string.sensor_axis_value);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /** Listens from here until stop; the hosting view calls these as it is attached and detached. */
    public void start() {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    public SensorValues getSensorValues() {
        return sensorValues;
    }

    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        this.width = width;
        this.height = height;
        // Keeps the zero mark at least one pixel wide on narrow views.
        framePaint.setStrokeWidth(Math.max(1, width / 200f));
        textPaint.setTextSize(height / 16f);
    }

    public void draw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        float cx = width / 2f;
        float row = height / 3f;
        float half = width * 0.45f;
        float[] values = {sensorValues.getX(), sensorValues.getY(), sensorValues.getZ()};
        for (int i = 0; i < AXES.length; i++) {
            // Splits the height into three rows and centres each bar 60% of the way down its row,
            // leaving room for the text above it.
            float barY = row * i + row * 0.6f;
            // The value is scaled to ±1 and clamped, then multiplied by 45% of the width. For
            // example, with width 1000 and z = 9.81, half is 450 and length is about 225 to the
            // right. A reading past ±RANGE stops at the edge.
            float length = Math.max(-1, Math.min(1, values[i] / RANGE)) * half;
            // min and max keep left below right, so a negative reading draws its bar leftward from
            // the centre.
            canvas.drawRect(Math.min(cx, cx + length), barY - row / 8, Math.max(cx, cx + length), barY + row / 8, barPaint);
            canvas.drawLine(cx, barY - row / 5, cx, barY + row / 5, framePaint);
            // The format resource receives the axis letter and the unclamped value, so the text
            // can exceed what the bar shows.
            canvas.drawText(String.format(valueFormat, AXES[i], values[i]), cx, barY - row / 4, textPaint);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the first three values are kept; they overwrite the shared SensorValues in place.
        sensorValues.set(event.values[0], event.values[1], event.values[2]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
