/*
 * View drawing three bars whose heights follow a sine of the time since start(). While running,
 * each draw posts the next frame, so the animation keeps itself going until stop(). After stop()
 * every bar rests at a fifth of the height.
 */
package com.quadatro.uikit.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Three bars that rise and fall while playback runs ({@link #start()}) and rest low when stopped. */
public class EqualizerView extends View {

    private static final int BARS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private long startTime;

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1E5AA8);
    }

    public void start() {
        // A repeated start() keeps the first start time, so the animation does not jump.
        if (running) return;
        running = true;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bars and the gaps between them share five equal slots: a width of 100 gives 20-pixel
        // bars at x = 0, 40 and 80.
        float barWidth = getWidth() / (BARS * 2f - 1f);
        long elapsed = System.currentTimeMillis() - startTime;
        for (int i = 0; i < BARS; i++) {
            // The level runs from 0.2 to 1.0. Each bar's phase is shifted by 1.3 rad, and abs(sin)
            // repeats about every 565 ms (π·180).
            float level = running ? 0.2f + 0.8f * (float) Math.abs(Math.sin(elapsed / 180.0 + i * 1.3)) : 0.2f;
            float left = i * barWidth * 2f;
            canvas.drawRect(left, getHeight() * (1f - level), left + barWidth, getHeight(), paint);
        }
        if (running) postInvalidateOnAnimation();
    }
}
