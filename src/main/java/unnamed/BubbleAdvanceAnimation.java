/*
 * Each instance is a ValueAnimator whose value drives a small set of particles. The constructor
 * sets up the paints, the timing and a random set of particles around the touch point. The owning
 * view calls draw on every frame, and each particle's position, size and opacity are worked out
 * again from the current progress. Nothing carries over from frame to frame, so a skipped frame
 * changes nothing later.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.Random;

/**
 * Runs from 0 to 1 over 5 s. Drawn rings in the effect colour rise from the touch point, swaying a
 * little, growing slightly and fading.
 */
public class BubbleAdvanceAnimation extends ValueAnimator {

    /**
     * Converted to pixels once, when the class loads, so the sizes follow the screen density.
     */
    public static final int MIN_RADIUS = DensityUtil.dpToPx(4);
    public static final int MAX_RADIUS = DensityUtil.dpToPx(12);
    public static final int JITTER = DensityUtil.dpToPx(10);
    public static final float MIN_RISE = DensityUtil.dpToPx(80);
    public static final float MAX_RISE = DensityUtil.dpToPx(180);
    public static final float WOBBLE = DensityUtil.dpToPx(6);

    public int color;
    public float centerX;
    public float centerY;
    public View view;
    public Paint ringPaint;
    public Paint fillPaint;
    public Particle[] particles;

    public BubbleAdvanceAnimation(View view, float x, float y, int color) {
        this.color = color;
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(DensityUtil.dpToPx(1));
        ringPaint.setColor(color);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(color);
        this.centerX = x;
        this.centerY = y;
        this.view = view;
        // A 1 ms start delay and values from 0 to 1; DecelerateInterpolator makes the motion fast
        // at first and slow near the end.
        setStartDelay(1);
        setDuration(5000);
        setFloatValues(0f, 1f);
        setInterpolator(new DecelerateInterpolator());
        initParticles();
    }

    public final void initParticles() {
        // Seeded from the time and the touch coordinates.
        Random random = new Random((long) (System.currentTimeMillis() * centerX * centerY));
        // 5 to 8 particles, since nextInt(4) gives 0 to 3.
        particles = new Particle[5 + random.nextInt(4)];
        for (int i = 0; i < particles.length; i++) {
            particles[i] = createParticle(random);
        }
    }

    public final Particle createParticle(Random random) {
        Particle p = new Particle();
        p.baseRadius = MIN_RADIUS + (MAX_RADIUS - MIN_RADIUS) * random.nextFloat();
        // Each start point lies up to JITTER either side of the touch on each axis; a nextFloat of
        // 0.25 gives an offset of -JITTER/2.
        p.startX = centerX + JITTER * 2 * random.nextFloat() - JITTER;
        p.startY = centerY + JITTER * 2 * random.nextFloat() - JITTER;
        p.rise = MIN_RISE + (MAX_RISE - MIN_RISE) * random.nextFloat();
        p.phase = (float) (random.nextFloat() * 2 * Math.PI);
        // Base opacity is 60% to 100% of 255, that is 153 to 255.
        p.baseAlpha = (int) ((0.6f + 0.4f * random.nextFloat()) * 255);
        return p;
    }

    public boolean draw(Canvas canvas) {
        // False before start has been called and again after the animator ends, so the caller
        // knows whether anything was drawn.
        if (!isStarted()) {
            return false;
        }
        drawParticles(canvas);
        return true;
    }

    public final void drawParticles(Canvas canvas) {
        float progress = (Float) getAnimatedValue();
        for (Particle p : particles) {
            p.update(progress);
            if (p.alpha <= 0) {
                continue;
            }
            // The fill uses a fifth of the ring's alpha, so each bubble shows a strong outline
            // with a faint inside.
            fillPaint.setAlpha(p.alpha / 5);
            canvas.drawCircle(p.x, p.y, p.radius, fillPaint);
            ringPaint.setAlpha(p.alpha);
            canvas.drawCircle(p.x, p.y, p.radius, ringPaint);
        }
    }

    private class Particle {
        public float x;
        public float y;
        public float startX;
        public float startY;
        public float baseRadius;
        public float radius;
        public float rise;
        public float phase;
        public int baseAlpha;
        public int alpha;

        // Rises, sways on a sine wave, grows by up to half its size and fades.
        public void update(float progress) {
            // progress*4π spans two full sine cycles over the run. At progress 0.5 a particle has
            // risen half its distance, is 1.5 times its base radius and has half its base opacity.
            x = startX + WOBBLE * (float) Math.sin(phase + progress * 4 * Math.PI);
            y = startY - rise * progress;
            radius = baseRadius * (1 + 0.5f * progress);
            alpha = (int) (baseAlpha * (1 - progress));
        }
    }
}
