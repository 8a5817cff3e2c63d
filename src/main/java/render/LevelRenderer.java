package render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.level.orientation.Orientation;

/**
 * Draws the level on the surface through the handler's thread: lying flat, a bubble in a dial that
 * moves with pitch and roll; standing on an edge, a bubble in a vial that moves with the roll; and
 * the angles below.
 */
public class LevelRenderer {
    /** Tilt in degrees at which the bubble reaches the edge. */
    private static final float MAX_ANGLE = 10;

    private final SurfaceHolder holder;
    private final Handler handler;
    private final Runnable drawTask = this::draw;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int backgroundColor;
    private final String angleFormat;
    private final String holdText;

    private Orientation orientation = Orientation.LANDING;
    private float pitch;
    private float roll;
    private boolean paused;
    private boolean locked;
    private boolean drawPending;
    private int width;
    private int height;

    public LevelRenderer(SurfaceHolder holder, Context context, Handler handler) {
        this.holder = holder;
        this.handler = handler;
        backgroundColor = ContextCompat.getColor(context, R.color.level_background);
        framePaint.setColor(ContextCompat.getColor(context, R.color.level_frame));
        framePaint.setStyle(Paint.Style.STROKE);
        bubblePaint.setColor(ContextCompat.getColor(context, R.color.level_bubble));
        textPaint.setColor(ContextCompat.getColor(context, R.color.level_text));
        textPaint.setTextAlign(Paint.Align.CENTER);
        angleFormat = context.getString(R.string.level_angles);
        holdText = context.getString(R.string.level_hold);
    }

    public void onOrientationChanged(Orientation orientation, float pitch, float roll, float azimuth) {
        if (locked) {
            return;
        }
        this.orientation = orientation;
        this.pitch = pitch;
        this.roll = roll;
        requestDraw();
    }

    /** A tap holds the reading on the screen; the next one lets it follow the device again. */
    public void handleTouch(int x, int y) {
        locked = !locked;
        requestDraw();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        requestDraw();
    }

    public void setSurfaceSize(int width, int height) {
        this.width = width;
        this.height = height;
        float size = Math.min(width, height);
        framePaint.setStrokeWidth(size / 150);
        textPaint.setTextSize(size / 12);
        requestDraw();
    }

    public void release() {
        paused = true;
        drawPending = false;
        handler.removeCallbacks(drawTask);
    }

    private void requestDraw() {
        if (!paused && !drawPending && width > 0 && height > 0) {
            drawPending = true;
            handler.post(drawTask);
        }
    }

    private void draw() {
        drawPending = false;
        if (paused) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            draw(canvas);
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    private void draw(Canvas canvas) {
        float cx = width / 2f;
        float cy = height / 2f;
        float size = Math.min(width, height) * 0.4f;
        float bubble = size / 6;
        float travel = size - bubble;
        float textY;
        canvas.drawColor(backgroundColor);
        canvas.save();
        if (orientation == Orientation.LANDING) {
            canvas.drawCircle(cx, cy, size, framePaint);
            canvas.drawCircle(cx, cy, bubble * 1.5f, framePaint);
            canvas.drawLine(cx - size, cy, cx + size, cy, framePaint);
            canvas.drawLine(cx, cy - size, cx, cy + size, framePaint);
            // The bubble rises to the higher side: left when the right side is down, down the
            // screen when the top edge is down; it stays inside the dial.
            float dx = -roll / MAX_ANGLE * travel;
            float dy = pitch / MAX_ANGLE * travel;
            float distance = (float) Math.hypot(dx, dy);
            if (distance > travel) {
                dx *= travel / distance;
                dy *= travel / distance;
            }
            canvas.drawCircle(cx + dx, cy + dy, bubble, bubblePaint);
            textY = cy + size + textPaint.getTextSize() * 1.5f;
        } else {
            // Drawn the right way up for the edge the device stands on.
            canvas.rotate(orientation.getRotation(), cx, cy);
            float half = bubble * 1.5f;
            canvas.drawRoundRect(cx - size, cy - half, cx + size, cy + half, half, half, framePaint);
            canvas.drawLine(cx - half, cy - half, cx - half, cy + half, framePaint);
            canvas.drawLine(cx + half, cy - half, cx + half, cy + half, framePaint);
            float dx = Math.max(-travel, Math.min(travel, -roll / MAX_ANGLE * travel));
            canvas.drawCircle(cx + dx, cy, bubble, bubblePaint);
            textY = cy + half + textPaint.getTextSize() * 1.5f;
        }
        canvas.drawText(String.format(angleFormat, pitch, roll), cx, textY, textPaint);
        if (locked) {
            canvas.drawText(holdText, cx, textY + textPaint.getTextSize() * 1.5f, textPaint);
        }
        canvas.restore();
    }
}
