/*
 * Value animator that runs from 0 to 1 over 4.5 seconds with deceleration and drives a burst of 15
 * particles around a center point. The constructor sets up the paints and timing, then seeds the
 * particles. Each draw while the animation is started moves every particle to the current animated
 * value and paints a blurred colored ring with a white core. draw returns false when not started,
 * so the caller can tell whether anything was painted.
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

public class SparkleAnimator extends ValueAnimator {

    /**
     * Per-particle state: origin, angle, distance and baseRadius are fixed at creation, while x,
     * y, radius and alpha are rewritten on every update.
     */
    private class Particle {
        public float x;
        public float y;
        public float baseRadius;
        public float radius;
        public float angle;
        public float distance;
        public float originX;
        public float originY;
        public int color;
        public int alpha;

        public Particle(float radius) {
            this.baseRadius = radius;
        }

        // Shrinks the particle and moves it outward from its origin along its angle.
        public void update(float progress) {
            radius = baseRadius * (1.0f - progress);
            // Alpha falls by 3 on every update call whatever the progress, so from 252 it reaches
            // 0 after 84 calls, and drawParticles then skips the particle.
            alpha -= 3;

            // Travel grows linearly with progress, and only two thirds of the distance is reached:
            // distance 90 at progress 0.5 gives 30 along the angle.
            float distanceX = (float) (this.distance * Math.cos(this.angle)) * progress;
            float distanceY = (float) (this.distance * Math.sin(this.angle)) * progress;
            x = this.originX + distanceX / 3 * 2;
            // Y is subtracted because screen y grows downward, so a positive sine moves the
            // particle up.
            y = this.originY - distanceY / 3 * 2;
        }
    }

    public final Particle createParticle(int color, Random random) {
        Particle particle = new Particle(
                STROKE_SPREAD_MIN + (STROKE_SPREAD_MAX - STROKE_SPREAD_MIN) * random.nextFloat());
        particle.color = color;
        // The fraction lies in [0.99, 1.0), so the starting alpha is 252 to 254.
        float alphaPct = 0.99f + 0.00999999f * random.nextFloat();
        particle.alpha = (int) (255 * alphaPct);
        // Origins are shifted by up to 1 dp either side of the center on each axis.
        particle.originX = centerX + JITTER * 2 * random.nextFloat() - JITTER;
        particle.originY = centerY + JITTER * 2 * random.nextFloat() - JITTER;
        particle.angle = (float) (random.nextFloat() * 2 * Math.PI);
        // The travel distance is uniform between 5 dp and 150 dp.
        particle.distance = MIN_RADIUS + (MAX_RADIUS - MIN_RADIUS) * random.nextFloat();
        return particle;
    }

    public Particle[] particles;
    public int color;
    public View view;
    public Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint fillPaint;
    public float centerX;
    public float centerY;


    public static final int STROKE_SPREAD_MIN = DensityUtil.dpToPx(1);
    public static final int STROKE_SPREAD_MAX = DensityUtil.dpToPx(2);
    public static final int JITTER = DensityUtil.dpToPx(1);

    public static final float MIN_RADIUS = DensityUtil.dpToPx(5);
    public static final float MAX_RADIUS = DensityUtil.dpToPx(150);

    private static final int PARTICLE_COUNT = 15;

    public final void initParticles() {
        particles = new Particle[PARTICLE_COUNT];
        Random random = new Random((long) (System.currentTimeMillis() * centerX * centerY));
        for (int i = 0; i < particles.length; i++) {
            particles[i] = createParticle(color, random);
        }
    }

    public SparkleAnimator(View view, float x, float y, int color) {
        this.color = color;
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeJoin(Paint.Join.ROUND);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setDither(true);
        ringPaint.setColor(color);
        // A blur radius of 2 softens the edge of each ring.
        ringPaint.setMaskFilter(new BlurMaskFilter(2, BlurMaskFilter.Blur.NORMAL));
        this.centerX = x;
        this.centerY = y;
        this.view = view;
        setStartDelay(1);
        setDuration(4500);
        setFloatValues(0f, 1f);
        // With the decelerating curve, most of the travel happens early in the 4.5 seconds.
        setInterpolator(new DecelerateInterpolator());
        initParticles();
    }

    public boolean draw(Canvas canvas) {
        // Nothing is drawn before start or after the animation has ended.
        if (!isStarted()) {
            return false;
        }
        drawParticles(canvas);
        return true;
    }

    public final void drawParticles(Canvas canvas) {
        for (Particle particle : particles) {
            // Every particle is advanced on each draw, including faded ones, so their alpha keeps
            // falling below zero.
            particle.update((Float)getAnimatedValue());

            if (particle.alpha > 0f) {
                ringPaint.setAlpha(particle.alpha);
                // The stroke width equals the current radius, so the ring thins as the particle
                // shrinks.
                ringPaint.setStrokeWidth(particle.radius);
                canvas.drawCircle(particle.x, particle.y, particle.radius, ringPaint);
                fillPaint.setAlpha(255);
                // The white core is two thirds of the ring radius and stays fully opaque even as
                // the ring fades.
                canvas.drawCircle(particle.x, particle.y, particle.radius / 3.0f * 2.0f, fillPaint);
            }
        }
    }

    @Override
    public void start() {
        super.start();
    }

}
