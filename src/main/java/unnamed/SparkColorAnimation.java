/*
 * Combines a ValueAnimator with the particles it drives: the constructor fixes the timing and
 * builds 20 to 25 particles once, and the owning view calls draw on each frame while the animator
 * runs. Every particle recomputes its head, tail, width and alpha from the current fraction alone,
 * so a frame can be redrawn any number of times without drift.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.Random;

/**
 * Runs from 0 to 1 over 4.5 s. Sparks fly outward from the center at random angles, each in a hue
 * near the effect colour, drawn as short glowing streaks that thin and fade.
 */
public class SparkColorAnimation extends ValueAnimator {

    public static final int MIN_WIDTH = DensityUtil.dpToPx(1);
    public static final int MAX_WIDTH = DensityUtil.dpToPx(3);
    /**
     * Start points are offset by up to this many pixels either way from the center on each axis.
     */
    public static final int JITTER = DensityUtil.dpToPx(2);
    /**
     * Speeds are the total distance in pixels covered by the end, because update multiplies them
     * by a fraction from 0 to 1.
     */
    public static final float MIN_SPEED = DensityUtil.dpToPx(40);
    public static final float MAX_SPEED = DensityUtil.dpToPx(110);
    public static final float HUE_SPREAD = 40f;

    public int color;
    public float centerX;
    public float centerY;
    public View view;
    public Paint glowPaint;
    public Paint corePaint;
    public Particle[] particles;

    public SparkColorAnimation(View view, float x, float y, int color) {
        this.color = color;
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setMaskFilter(new BlurMaskFilter(DensityUtil.dpToPx(2), BlurMaskFilter.Blur.NORMAL));
        corePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        corePaint.setStrokeCap(Paint.Cap.ROUND);
        this.centerX = x;
        this.centerY = y;
        this.view = view;
        setStartDelay(1);
        setDuration(4500);
        setFloatValues(0f, 1f);
        setInterpolator(new DecelerateInterpolator());
        initParticles();
    }

    public final void initParticles() {
        Random random = new Random((long) (System.currentTimeMillis() * centerX * centerY));
        // nextInt(6) gives 0 to 5, so a burst has 20 to 25 particles.
        particles = new Particle[20 + random.nextInt(6)];
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        for (int i = 0; i < particles.length; i++) {
            particles[i] = createParticle(hsv, random);
        }
    }

    public final Particle createParticle(float[] hsv, Random random) {
        Particle p = new Particle();
        // Adding 360 before the modulo keeps the hue non-negative: for a base hue of 10 and a draw
        // of 0, 10 - 40 + 360 = 330.
        float hue = (hsv[0] + HUE_SPREAD * (2 * random.nextFloat() - 1) + 360f) % 360f;
        // Brightness is raised to at least 0.6 and saturation is kept, so dark effect colours
        // still give visible sparks.
        p.color = Color.HSVToColor(new float[]{hue, hsv[1], Math.max(hsv[2], 0.6f)});
        p.width = MIN_WIDTH + (MAX_WIDTH - MIN_WIDTH) * random.nextFloat();
        p.startX = centerX + JITTER * 2 * random.nextFloat() - JITTER;
        p.startY = centerY + JITTER * 2 * random.nextFloat() - JITTER;
        p.angle = (float) (random.nextFloat() * 2 * Math.PI);
        p.speed = MIN_SPEED + (MAX_SPEED - MIN_SPEED) * random.nextFloat();
        p.baseAlpha = (int) ((0.8f + 0.2f * random.nextFloat()) * 255);
        return p;
    }

    public boolean draw(Canvas canvas) {
        // isStarted is false before start() and again after the animation ends, so nothing is
        // drawn and false is returned.
        if (!isStarted()) {
            return false;
        }
        drawParticles(canvas);
        return true;
    }

    public final void drawParticles(Canvas canvas) {
        // The fraction is already eased by the decelerate interpolator, so sparks slow as they
        // fly; the cast relies on setFloatValues.
        float progress = (Float) getAnimatedValue();
        for (Particle p : particles) {
            p.update(progress);
            if (p.alpha <= 0) {
                continue;
            }
            glowPaint.setColor(p.color);
            glowPaint.setAlpha(p.alpha);
            // The glow is twice the core's width and is drawn first, so the core sits on top of
            // its halo.
            glowPaint.setStrokeWidth(p.strokeWidth * 2);
            canvas.drawLine(p.tailX, p.tailY, p.x, p.y, glowPaint);
            corePaint.setColor(p.color);
            corePaint.setAlpha(p.alpha);
            corePaint.setStrokeWidth(p.strokeWidth);
            canvas.drawLine(p.tailX, p.tailY, p.x, p.y, corePaint);
        }
    }

    private class Particle {
        public float x;
        public float y;
        public float tailX;
        public float tailY;
        public float startX;
        public float startY;
        public float angle;
        public float speed;
        public float width;
        public float strokeWidth;
        public int color;
        public int baseAlpha;
        public int alpha;

        // The head moves outward along the angle; the tail trails at 80% of the head's distance.
        public void update(float progress) {
            // y is subtracted because screen y grows downward, so an angle of PI/2 moves the spark
            // up; the streak between tail and head is 0.2 of the distance covered, for example 20
            // px at the end for a speed of 100.
            float dx = (float) (speed * Math.cos(angle));
            float dy = (float) (speed * Math.sin(angle));
            x = startX + dx * progress;
            y = startY - dy * progress;
            tailX = startX + dx * progress * 0.8f;
            tailY = startY - dy * progress * 0.8f;
            strokeWidth = width * (1 - progress);
            alpha = (int) (baseAlpha * (1 - progress));
        }
    }
}
