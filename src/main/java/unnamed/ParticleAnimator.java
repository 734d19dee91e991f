/*
 * Draws a burst of particles that fly out from a centre point. The animator runs a fraction from 0
 * to 1 over 6.5 seconds with deceleration; each draw call moves every particle along its own angle
 * by that fraction, shrinks it and lowers its alpha. The constructor sets the paints and timing
 * and then builds 30 to 34 particles. The owning view must call draw from its own drawing pass,
 * and draw does nothing before start.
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

public class ParticleAnimator extends ValueAnimator {
    public final static int MIN_RADIUS = DensityUtil.dpToPx(1);
    public final static int MAX_RADIUS = DensityUtil.dpToPx(2);
    /**
     * Half-width of the random jitter applied to each particle's start point around the centre.
     */
    public final static int ZERO_DP = DensityUtil.dpToPx(0);
    public final static float MIN_SPREAD = DensityUtil.dpToPx(30);
    public final static float MAX_SPREAD = DensityUtil.dpToPx(60);

    //Used to draw a filled version of the particle
    public Paint fillPaint = new Paint();

    //Used to draw a glow version of the particle
    public Paint blurPaint;

    /**
     * Core colour for every particle; the constructor sets it to white.
     */
    public int color;
    public Particle[] particles;

    public View view;
    public float centerX;
    public float centerY;

    /**
     * Initialize the explosion
     *
     * @param view           view the animation belongs to
     * @param customCenterX  x of explosion center
     * @param customCenterY  y of explosion center
     * @param overlappingColor color of the particle glow
     */
    public ParticleAnimator(final View view, final float customCenterX, final float customCenterY,
                            final int overlappingColor) {
        this.fillPaint.setAntiAlias(true);
        this.blurPaint = new Paint();
        this.blurPaint.setAntiAlias(true);
        final BlurMaskFilter blurMaskFilter = new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.NORMAL);
        this.blurPaint.setMaskFilter(blurMaskFilter);
        this.blurPaint.setColor(overlappingColor);
        this.color = Color.parseColor("#ffffff");

        this.centerX = customCenterX;
        this.centerY = customCenterY;
        this.view = view;
        this.setStartDelay(1);
        this.setDuration(6500);
        // These values make getAnimatedValue a Float fraction, which drawParticles casts and
        // passes to each particle as its progress.
        this.setFloatValues(0f, 1f);
        this.setInterpolator(new DecelerateInterpolator());
        // Must follow the centre assignments, because both the random seed and the start points
        // read them.
        initParticles();
    }

    public final void initParticles() {
        final Random random = new Random((long) (System.currentTimeMillis() * centerX * centerY));
        // nextFloat is below 1, so this adds 0 to 4.
        final int numberOfParticles = 30 + (int) (random.nextFloat() * 5);

        particles = new Particle[numberOfParticles];
        // minSpeed lies in [MIN_SPREAD, 2 * MIN_SPREAD) and maxSpeed in [MAX_SPREAD, MAX_SPREAD +
        // MIN_SPREAD), and both are shared by the whole burst; each is really a travel distance in
        // pixels, since update multiplies it by the 0-to-1 fraction.
        final float minSpeed = MIN_SPREAD + random.nextFloat() * MIN_SPREAD;
        final float maxSpeed = MAX_SPREAD + random.nextFloat() * MIN_SPREAD;

        for (int i = 0; i < numberOfParticles; i++) {
            particles[i] = createParticle(color, random, i, minSpeed, maxSpeed, 255,
                    numberOfParticles);
        }
    }

    public final Particle createParticle(int color, Random random, int index, float minSpeed,
                                    float maxSpeed, int alpha, int numberOfParticles) {
        final Particle particle = new Particle(MIN_RADIUS + MAX_RADIUS);
        particle.particleColor = color;
        float opacityVariance = 0.1f;
        // Start alpha lies between 229 and 255; a draw of 0.5 gives 255 * 0.95 = 242.25, truncated
        // to 242.
        particle.alpha = (int) (alpha * (1 - random.nextFloat() * opacityVariance));
        final float xAmount = (ZERO_DP * 2) * random.nextFloat();
        particle.startX = centerX + xAmount - ZERO_DP;
        final float yAmount = (ZERO_DP * 2) * random.nextFloat();
        particle.startY = centerY + yAmount - ZERO_DP;
        // The angles are evenly spaced: with 30 particles, each one is 12 degrees from the next.
        particle.angle = (float) ((Math.PI * 2 / numberOfParticles) * index);
        if (index % 2 == 0) {
            particle.speed = maxSpeed;
        } else {
            particle.speed = minSpeed;
        }
        return particle;
    }

    /**
     * Draw the particles onto the passed in canvas instance
     *
     * @param canvas instance to draw particles onto
     * @return true if animation is started, false otherwise (particles were not
     * drawn)
     */
    public boolean draw(Canvas canvas) {
        if (!isStarted()) {
            return false;
        }
        drawParticles(canvas);
        return true;
    }

    public final void drawParticles(Canvas canvas) {
        for (int i = 0; i < particles.length; i++) {
            // Alpha drops on every call rather than with elapsed time, so the fade follows the
            // frame rate: an even particle that starts at 242 loses 8 per call and is hidden for
            // good after 30 calls, however long those calls take.
            particles[i].update((Float) getAnimatedValue(), i);

            // setColor also replaces the paint's alpha, so both alpha calls must come after it.
            fillPaint.setColor(particles[i].particleColor);
            blurPaint.setAlpha(particles[i].alpha);
            fillPaint.setAlpha(255);
            // Hiding both paints inside these alpha bands makes particles blink as they fade;
            // below 10, down to a spent negative alpha, they stay hidden.
            if (particles[i].alpha > 80 && particles[i].alpha < 100) {
                fillPaint.setAlpha(0);
                blurPaint.setAlpha(0);
            }

            if (particles[i].alpha > 40 && particles[i].alpha < 60) {
                fillPaint.setAlpha(0);
                blurPaint.setAlpha(0);
            }

            if (particles[i].alpha > 20 && particles[i].alpha < 30) {
                fillPaint.setAlpha(0);
                blurPaint.setAlpha(0);
            }

            if (particles[i].alpha < 10) {
                fillPaint.setAlpha(0);
                blurPaint.setAlpha(0);
            }

            // The glow goes down first at full radius, so the half-radius core is drawn over it.
            canvas.drawCircle(particles[i].x, particles[i].y, particles[i].radius, blurPaint);
            canvas.drawCircle(particles[i].x, particles[i].y, particles[i].radius / 2,
                    fillPaint);
        }
    }

    @Override
    public void start() {
        super.start();
    }

    private class Particle {
        public float x;
        public float y;
        public float startX;
        public float startY;
        public float speed;
        public float radius;
        public int particleColor;
        public int alpha;
        public float angle;
        public float initialRadius;

        public Particle(float radius) {
            this.initialRadius = radius;
        }

        /**
         * index must be the particle's own array index, because its parity picks the same fast or
         * slow group that createParticle used.
         */
        public void update(float factor, int index) {
            // y is subtracted below because canvas y grows downward, so angles up to pi move
            // upward. With speed 90, angle 0 and factor 0.5, an even particle sits 45 px right of
            // its start, while an odd one at that speed would sit 22.5 px right.
            final float normalizedX = (float) (speed * Math.cos(angle));
            final float normalizedY = (float) (speed * Math.sin(angle));
            if (index % 2 == 0) {
                // The radius shrinks linearly and reaches 0 at factor 1.
                radius = initialRadius * (1 - factor);
                alpha -= 8;
                x = startX + normalizedX * factor;
                y = startY - normalizedY * factor;
            } else {
                radius = initialRadius * (1 - factor);
                alpha -= 6;
                x = startX + normalizedX * factor / 2;
                y = startY - normalizedY * factor / 2;
            }
        }
    }
}
