/*
 * A ValueAnimator that also draws: its constructor seeds a small set of snowflake particles around
 * the touch point, and the owning view calls draw on each frame, which reads the animated fraction
 * and updates and paints every particle. Particles keep their own start values, so each frame's
 * position depends on progress alone and nothing carries between frames. draw returns false when
 * the animator is not running, letting the caller tell whether anything was painted.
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
 * Runs from 0 to 1 over 6 s. Snowflakes, tinted by the effect colour, fall from the touch point,
 * drifting from side to side and turning slowly as they fade.
 */
public class DropSnowAnimation extends ValueAnimator {

    /** Number of DropSnowAnimation instances created. */
    public static int count;

    /**
     * Sizes and distances are in pixels, converted once from dp when the class loads.
     */
    public static final int MIN_SIZE = DensityUtil.dpToPx(6);
    public static final int MAX_SIZE = DensityUtil.dpToPx(14);
    public static final int JITTER = DensityUtil.dpToPx(20);
    public static final float MIN_FALL = DensityUtil.dpToPx(80);
    public static final float MAX_FALL = DensityUtil.dpToPx(200);
    public static final float MAX_DRIFT = DensityUtil.dpToPx(20);

    public int color;
    public float centerX;
    public float centerY;
    public View view;
    public Bitmap snow;
    public Paint paint;
    public Particle[] particles;
    /**
     * Reused for every particle on every frame, so drawing allocates no rectangles.
     */
    public RectF rect = new RectF();

    public DropSnowAnimation(View view, float x, float y, int color, Bitmap snow) {
        count++;
        this.color = color;
        this.snow = snow;
        // The multiply filter tints the snowflake bitmap: white pixels take the effect colour,
        // darker pixels stay darker.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        this.centerX = x;
        this.centerY = y;
        this.view = view;
        setStartDelay(1);
        setDuration(6000);
        setFloatValues(0f, 1f);
        // Decelerate easing makes flakes fall fastest at first and slow toward the end; fading
        // follows the same eased progress.
        setInterpolator(new DecelerateInterpolator());
        initParticles();
    }

    public final void initParticles() {
        // The seed is the current time in ms multiplied by both touch coordinates, cast to long.
        Random random = new Random((long) (System.currentTimeMillis() * centerX * centerY));
        // Six to nine particles, as nextInt(4) adds 0 to 3.
        particles = new Particle[6 + random.nextInt(4)];
        for (int i = 0; i < particles.length; i++) {
            particles[i] = createParticle(random);
        }
    }

    public final Particle createParticle(Random random) {
        Particle p = new Particle();
        // Each range uses min + (max - min) * r with r in [0, 1); e.g. r = 0.5 at density 2 gives
        // 12 + 16 * 0.5 = 20 px.
        p.size = MIN_SIZE + (MAX_SIZE - MIN_SIZE) * random.nextFloat();
        // Start points scatter up to JITTER on each side of the touch, since 2 * JITTER * r -
        // JITTER lies in [-JITTER, JITTER).
        p.startX = centerX + JITTER * 2 * random.nextFloat() - JITTER;
        p.startY = centerY + JITTER * 2 * random.nextFloat() - JITTER;
        p.fall = MIN_FALL + (MAX_FALL - MIN_FALL) * random.nextFloat();
        // Sway amplitude is half to all of MAX_DRIFT.
        p.drift = MAX_DRIFT * (0.5f + 0.5f * random.nextFloat());
        // A random phase staggers the flakes so they do not sway in step.
        p.phase = (float) (random.nextFloat() * 2 * Math.PI);
        // Total turn over the run, between -180 and 180 degrees.
        p.spin = 180f * (2 * random.nextFloat() - 1);
        // Starting opacity between 70% and 100%; the low end is 0.7 * 255 = 178 after truncation.
        p.baseAlpha = (int) ((0.7f + 0.3f * random.nextFloat()) * 255);
        return p;
    }

    public boolean draw(Canvas canvas) {
        // isStarted is false before start() and after the animator ends, so a finished animation
        // stops drawing and reports false.
        if (!isStarted()) {
            return false;
        }
        drawParticles(canvas);
        return true;
    }

    public final void drawParticles(Canvas canvas) {
        // The interpolated fraction from 0 to 1 set by setFloatValues.
        float progress = (Float) getAnimatedValue();
        for (Particle p : particles) {
            p.update(progress);
            // Faded particles and a missing bitmap are skipped, but every particle is still
            // updated first.
            if (p.alpha <= 0 || snow == null) {
                continue;
            }
            float half = p.size / 2;
            // One Paint is shared by all particles, so its alpha is set anew for each.
            paint.setAlpha(p.alpha);
            rect.set(p.x - half, p.y - half, p.x + half, p.y + half);
            // save and restore keep each particle's rotation from affecting the next particle or
            // the rest of the canvas.
            canvas.save();
            canvas.rotate(p.rotation, p.x, p.y);
            // A null source rectangle draws the whole bitmap scaled into rect.
            canvas.drawBitmap(snow, null, rect, paint);
            canvas.restore();
        }
    }

    /**
     * Per-flake start values fixed at creation, plus x, y, rotation and alpha that update
     * recomputes each frame.
     */
    private class Particle {
        public float x;
        public float y;
        public float startX;
        public float startY;
        public float size;
        public float fall;
        public float drift;
        public float phase;
        public float spin;
        public float rotation;
        public int baseAlpha;
        public int alpha;

        // Falls down the screen, swaying sideways on a sine wave, turning and fading.
        public void update(float progress) {
            // Progress 0 to 1 adds 0 to 3π to the phase, so a flake sways through one and a half
            // sine cycles over the run.
            x = startX + drift * (float) Math.sin(phase + progress * 3 * Math.PI);
            y = startY + fall * progress;
            rotation = spin * progress;
            // Alpha falls linearly to 0 at the end; e.g. base 200 at progress 0.75 gives 50.
            alpha = (int) (baseAlpha * (1 - progress));
        }
    }
}
