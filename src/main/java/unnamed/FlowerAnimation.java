/*
 * A ValueAnimator that also draws: its constructor places four to six flower particles on a ring
 * of evenly spaced angles around the touch point, and the owning view calls draw each frame, which
 * reads the animated fraction and updates and paints each particle. Each flower is drawn as an
 * optional untinted glow behind a colour-tinted texture, both under the same rotation. Positions
 * depend only on progress and each particle's fixed start values, and draw returns false whenever
 * the animator is not running.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.Random;

/**
 * Runs from 0 to 1 over 5.5 s. Flowers, tinted by the effect colour, move outward from the touch
 * point at evenly spaced angles, spinning as they go, shrinking and fading.
 */
public class FlowerAnimation extends ValueAnimator {

    /**
     * Pixel values converted from dp once at class load; a speed is the distance covered over the
     * whole run, not per second.
     */
    public static final int MIN_SIZE = DensityUtil.dpToPx(12);
    public static final int MAX_SIZE = DensityUtil.dpToPx(24);
    public static final int JITTER = DensityUtil.dpToPx(4);
    public static final float MIN_SPEED = DensityUtil.dpToPx(40);
    public static final float MAX_SPEED = DensityUtil.dpToPx(120);

    public int color;
    public float centerX;
    public float centerY;
    public View view;
    public Bitmap texture;
    /**
     * Optional halo drawn behind each flower; null skips it.
     */
    public Bitmap glow;
    public Paint tintPaint;
    /**
     * Untinted paint, so the glow keeps its own colours.
     */
    public Paint glowPaint;
    public Particle[] particles;
    public RectF rect = new RectF();

    public FlowerAnimation(View view, float x, float y, int color, Bitmap texture, Bitmap glow) {
        this.color = color;
        this.texture = texture;
        this.glow = glow;
        tintPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Multiply tinting gives white texture pixels the effect colour and keeps darker ones
        // darker.
        tintPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.centerX = x;
        this.centerY = y;
        this.view = view;
        setStartDelay(1);
        setDuration(5500);
        setFloatValues(0f, 1f);
        setInterpolator(new DecelerateInterpolator());
        initParticles();
    }

    public final void initParticles() {
        // The seed is the current time in ms multiplied by both touch coordinates, cast to long.
        Random random = new Random((long) (System.currentTimeMillis() * centerX * centerY));
        // Four to six flowers, as nextInt(3) adds 0 to 2.
        particles = new Particle[4 + random.nextInt(3)];
        // A random offset rotates the whole ring; the flowers then sit 2π/n apart, e.g. 60 degrees
        // for six.
        float offset = (float) (random.nextFloat() * 2 * Math.PI);
        for (int i = 0; i < particles.length; i++) {
            float angle = offset + (float) (2 * Math.PI / particles.length * i);
            particles[i] = createParticle(random, angle);
        }
    }

    public final Particle createParticle(Random random, float angle) {
        Particle p = new Particle();
        // At density 2 this is 24 + 24 * r px, so r = 0.25 gives 30.
        p.baseSize = MIN_SIZE + (MAX_SIZE - MIN_SIZE) * random.nextFloat();
        p.startX = centerX + JITTER * 2 * random.nextFloat() - JITTER;
        p.startY = centerY + JITTER * 2 * random.nextFloat() - JITTER;
        p.angle = angle;
        p.speed = MIN_SPEED + (MAX_SPEED - MIN_SPEED) * random.nextFloat();
        // One to two full turns over the run, in a random direction.
        p.spin = (random.nextBoolean() ? 1 : -1) * (360f + 360f * random.nextFloat());
        // Starting opacity from 80% (204) to 100% (255).
        p.baseAlpha = (int) ((0.8f + 0.2f * random.nextFloat()) * 255);
        return p;
    }

    public boolean draw(Canvas canvas) {
        // isStarted is false before start() and after the animator ends, so a finished animation
        // draws nothing and reports false.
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
            // Every particle is updated first; faded ones and a missing texture are skipped.
            if (p.alpha <= 0 || texture == null) {
                continue;
            }
            float half = p.size / 2;
            canvas.save();
            // The glow and the flower are both drawn inside this one save and restore, so both
            // turn together about the particle's centre.
            canvas.rotate(p.rotation, p.x, p.y);
            if (glow != null) {
                // The glow gets a third of the flower's alpha and 1.2 times its size; e.g. alpha
                // 210 gives 70.
                glowPaint.setAlpha(p.alpha / 3);
                rect.set(p.x - half * 1.2f, p.y - half * 1.2f, p.x + half * 1.2f, p.y + half * 1.2f);
                canvas.drawBitmap(glow, null, rect, glowPaint);
            }
            tintPaint.setAlpha(p.alpha);
            rect.set(p.x - half, p.y - half, p.x + half, p.y + half);
            canvas.drawBitmap(texture, null, rect, tintPaint);
            canvas.restore();
        }
    }

    /**
     * Per-flower start values fixed at creation, plus position, size, rotation and alpha that
     * update recomputes each frame.
     */
    private class Particle {
        public float x;
        public float y;
        public float startX;
        public float startY;
        public float baseSize;
        public float size;
        public float angle;
        public float speed;
        public float spin;
        public float rotation;
        public int baseAlpha;
        public int alpha;

        // Moves outward along its angle, turning by spin degrees over the run, shrinking and fading.
        public void update(float progress) {
            x = startX + (float) (speed * Math.cos(angle)) * progress;
            // y is subtracted because screen y grows downward, so angles run counter-clockwise as
            // on a standard plot: angle π/2 moves straight up.
            y = startY - (float) (speed * Math.sin(angle)) * progress;
            rotation = spin * progress;
            // Shrinks linearly to half size; baseSize 40 at progress 1 gives 20.
            size = baseSize * (1 - 0.5f * progress);
            // Alpha falls linearly to 0 at the end; e.g. base 220 at progress 0.5 gives 110.
            alpha = (int) (baseAlpha * (1 - progress));
        }
    }
}
