/*
 * A ValueAnimator that runs from 0 to 1 over 4000 ms with deceleration and draws a particle burst
 * around a center point. The caller starts it and then calls drawFrame with a canvas on each
 * frame. Each drawn frame feeds the animated value to every particle: its radius grows, its alpha
 * falls by 3, and its position moves along its angle by distance times progress. The particles are
 * created once in the constructor from a Random seeded with the time and the center.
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
 * 自定义动画制作类
 */
public class RippleAnimator extends ValueAnimator {

    /**
     * SMALL_RADIUS and MEDIUM_RADIUS bound each particle's base radius. LARGE_RADIUS bounds how
     * far its origin is jittered from the center.
     */
    public static final int SMALL_RADIUS = DensityUtil.dpToPx(5);
    public static final int MEDIUM_RADIUS = DensityUtil.dpToPx(8);
    /**
     * 爆破点
     */
    public float centerX;
    public float centerY;
    public static final int LARGE_RADIUS = DensityUtil.dpToPx(10);
    /**
     * The minimum and maximum travel distance along a particle's angle, not its drawn size.
     */
    public static final float MIN_PARTICLE_SIZE = DensityUtil.dpToPx(5);
    public static final float MAX_PARTICLE_SIZE = DensityUtil.dpToPx(60);
    public Particle[] particles;

    public Paint strokePaint;
    public Paint fillPaint;
    public View view;
    public int color;


    public RippleAnimator(View view, float centerX, float centerY, int color) {

        this.color = color;

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.WHITE);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(color);

        // The outer blur draws a 3 dp glow outside each filled circle.
        BlurMaskFilter maskFilter = new BlurMaskFilter(DensityUtil.dpToPx(3), BlurMaskFilter.Blur.OUTER);
        fillPaint.setMaskFilter(maskFilter);

        this.centerX = centerX;
        this.centerY = centerY;
        this.view = view;

        setStartDelay(1);
        setDuration(4000);
        setFloatValues(0, 1.0f);
        setInterpolator(new DecelerateInterpolator());

        initParticles();


    }


    /**
     * 创建粒子
     *
     * @param clickColor 点击颜色
     */
    public final Particle createParticle(int clickColor, Random rand) {
        // The base radius is uniform in [5 dp, 8 dp). The alpha is (0.5 + r * 0.5) * 255
        // truncated, which is 127 for r = 0 and at most 254.
        Particle p = new Particle(SMALL_RADIUS + (MEDIUM_RADIUS - SMALL_RADIUS) * rand.nextFloat());
        p.color = clickColor;
        p.alpha = (int) ((0.5f + rand.nextFloat() * 0.5f) * 255);
        // Each origin coordinate is offset by a value uniform in [-LARGE_RADIUS, LARGE_RADIUS).
        p.originX = centerX + LARGE_RADIUS * 2 * rand.nextFloat() - LARGE_RADIUS;
        p.originY = centerY + LARGE_RADIUS * 2 * rand.nextFloat() - LARGE_RADIUS;
        // The angle is in radians, uniform in [0, 2π).
        p.angle = (float) (rand.nextFloat() * 2 * Math.PI);
        p.distance = MIN_PARTICLE_SIZE + (MAX_PARTICLE_SIZE - MIN_PARTICLE_SIZE) * rand.nextFloat();
        return p;
    }

    /**
     * 初始化粒子
     */
    public final void initParticles() {
        // The array holds a single particle, so the loop below runs once.
        this.particles = new Particle[1];
        // The seed is time multiplied by centerX and centerY in floating point, then truncated to
        // long.
        Random rand = new Random((long) (System.currentTimeMillis() * centerX * centerY));
        for (int i = 0; i < particles.length; i++) {
            particles[i] = createParticle(color, rand);
        }
    }


    /**
     * Returns false without drawing until start has been called.
     */
    public boolean drawFrame(Canvas canvas) {
        if (!isStarted()) {
            return false;
        }
        drawParticles(canvas);
        return true;
    }

    public final void drawParticles(Canvas c) {

        for (Particle particle : particles) {

            // Alpha drops by 3 on each draw, not over time. A particle starting at 127 stops being
            // drawn after 43 draws, whatever the frame rate.
            particle.update((float) getAnimatedValue());

            if (particle.alpha > 0f) {
                fillPaint.setAlpha(particle.alpha);
                c.drawCircle(particle.currentX, particle.currentY, particle.radius, fillPaint);

                // The stroke paint is set up again for every particle it draws.
                strokePaint.setStyle(Paint.Style.STROKE);

                int strokeWidth = DensityUtil.dpToPx(1);

                strokePaint.setStrokeWidth(strokeWidth);

                strokePaint.setAlpha(particle.alpha);
                c.drawCircle(particle.currentX, particle.currentY, particle.radius, strokePaint);
            }

        }

    }


    @Override
    public void start() {
        super.start();
    }

    private class Particle {

        public float baseSize;
        public float originX;
        public float originY;
        public float currentX;
        public float currentY;
        public float angle; // 弧度
        public float distance;
        public int color;
        public float radius;
        public int alpha;

        public Particle(float baseSize) {
            this.baseSize = baseSize;
        }

        public void update(float progress) {

            // At progress 1 the radius reaches 1.5 times the base size.
            this.radius = baseSize * (1f + progress * 0.5f);
            this.alpha -= 3;

            float distanceX = (float) (this.distance * Math.cos(this.angle)) * progress;
            float distanceY = (float) (this.distance * Math.sin(this.angle)) * progress;


            this.currentX = originX + distanceX;
            // Y is subtracted because canvas y grows downward, so a positive sine moves the
            // particle up the screen.
            this.currentY = originY - distanceY;
        }


    }


}
