/*
 * Each touch starts two particles that move away from near the touch point along random headings
 * over 7 s, shrinking to nothing as they go. Each Particle builds its own rotated copies of the
 * texture and the glow once, in its constructor; frames then only move and scale them. The owning
 * view calls drawIfStarted on every frame. Position and size come from progress, but opacity drops
 * by a fixed step on each update, so the fade follows the number of frames drawn.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.Random;

public class ButterflyAnimation extends ValueAnimator {

    /**
     * Start size of 5 to 15 dp in pixels; the bitmaps are built at twice this, so it works as a
     * half-width.
     */
    public static final int MIN_SIZE_DP = DensityUtil.dpToPx(5);
    public static final int MAX_SIZE_DP = DensityUtil.dpToPx(15);

    /**
     * Each start point lies up to this far either side of the touch on each axis.
     */
    public static final int SPREAD_DP = DensityUtil.dpToPx(10);

    /**
     * These bound speed, the full distance a particle has travelled when progress reaches 1.
     */
    public static final float MIN_RADIUS_DP = DensityUtil.dpToPx(5);
    public static final float MAX_RADIUS_DP = DensityUtil.dpToPx(150);

    public int color;

    public Paint tintPaint;
    public Paint paint;
    public float centerX;
    public float centerY;

    public Particle[] particles;
    public Bitmap texture;
    public Bitmap glow;
    public View view;

    public ButterflyAnimation(View view, float centerX, float centerY, int color, Bitmap texture, Bitmap glow) {
        this.color = color;
        this.texture = texture;
        this.glow = glow;

        // The tint paint multiplies the texture by the colour; the plain paint draws the glow
        // untinted.
        tintPaint = new Paint();
        tintPaint.setAntiAlias(true);
        tintPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));

        paint = new Paint();
        paint.setAntiAlias(true);

        this.centerX = centerX;
        this.centerY = centerY;
        this.view = view;

        // A 1 ms delay and values from 0 to 1, slowing down over 7 s.
        setStartDelay(1);
        setDuration(7 * 1000);
        setFloatValues(0.0f, 1.0f);
        setInterpolator(new DecelerateInterpolator());

        initParticles();
    }

    public final void initParticles() {
        int particleCount = 2;
        particles = new Particle[particleCount];
        // Seeded from the time and the touch coordinates.
        Random r = new Random((long) (System.currentTimeMillis() * this.centerX * this.centerY));
        for (int i = 0; i < particleCount; i++) {
            particles[i] = createParticle(color, r);
        }
    }

    public final Particle createParticle(int color, Random random) {

        // A random heading of 0 to 2π radians; it sets both the direction of travel and the
        // rotation of the particle's bitmaps.
        float angle = (float) (random.nextFloat() * Math.PI * 2);
        Particle particle = new Particle(MIN_SIZE_DP + (MAX_SIZE_DP - MIN_SIZE_DP) * random.nextFloat(), texture, glow, angle);
        particle.color = color;

        // Start opacity is 20% to 100% of 255, that is 51 to 255.
        particle.alpha = (int) ((0.2f + 0.8f * random.nextFloat()) * 255);

        particle.startX = centerX + SPREAD_DP * 2 * random.nextFloat() - SPREAD_DP;
        particle.startY = centerY + SPREAD_DP * 2 * random.nextFloat() - SPREAD_DP;

        particle.speed = MIN_RADIUS_DP + (MAX_RADIUS_DP - MIN_RADIUS_DP) * random.nextFloat();

        return particle;
    }

    /**
     * False before start has been called and again after the animator ends.
     */
    public boolean drawIfStarted(Canvas canvas) {
        if (!isStarted()) {
            return false;
        }

        drawParticles(canvas);
        return true;
    }

    public final void drawParticles(Canvas canvas) {

        for (Particle p : particles) {
            // Every particle reads the same animated value. update also lowers alpha, so each call
            // here moves the fade on by one step.
            p.update((Float) getAnimatedValue());

            if (p.alpha > 0) {
                tintPaint.setAlpha(p.alpha);
                paint.setAlpha(p.alpha);

                // Drawn at the particle's shrinking size: the glow, then the tinted bitmap over it.
                canvas.save();
                // Scaling about the particle's centre by size/initialSize shrinks the bitmaps in
                // place; at progress 0.25 the scale is 0.75.
                canvas.scale(p.size / p.initialSize, p.size / p.initialSize, p.x, p.y);
                // Offsetting by half the width and height puts each bitmap's centre on the
                // particle. The halves come from the rotated bitmaps, which can be larger than the
                // square they were made from.
                canvas.drawBitmap(p.glowBitmap, p.x - p.glowBitmap.getWidth() / 2, p.y - p.glowBitmap.getHeight() / 2, paint);
                canvas.drawBitmap(p.bitmap, p.x - p.bitmap.getWidth() / 2, p.y - p.bitmap.getHeight() / 2, tintPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public void start() {
        super.start();
    }

    private class Particle {
        public float x;
        public float y;

        /**
         * initialSize is fixed at creation; size is worked out from it again on each frame.
         */
        public float initialSize;
        public float size;

        public int color;
        public int alpha;

        public float speed;
        public Bitmap bitmap;
        public Bitmap glowBitmap;
        public Canvas canvas;
        public float angle;
        public float startY;
        public float startX;

        public Particle(float particleInitialSize, Bitmap texture, Bitmap glow, float angle) {

            this.initialSize = particleInitialSize;
            // Both bitmaps are scaled to a square of twice the truncated start size, so 12.7 px
            // gives 24 x 24.
            bitmap = Bitmap.createScaledBitmap(texture, ((int) particleInitialSize) * 2, ((int) particleInitialSize) * 2, true);
            glowBitmap = Bitmap.createScaledBitmap(glow, ((int) particleInitialSize) * 2, ((int) particleInitialSize) * 2, true);
            this.angle = angle;
            Matrix mat = new Matrix();
            Log.e("Rotation", angle + " radian");
            // Both bitmaps are rotated by the heading once here, so no rotation is needed per
            // frame. An angle that isn't a multiple of 90 degrees makes the result larger to hold
            // the turned corners.
            mat.postRotate((float) Math.toDegrees(angle));
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    mat, true);
            glowBitmap = Bitmap.createBitmap(glowBitmap, 0, 0, glowBitmap.getWidth(), glowBitmap.getHeight(),
                    mat, true);
            canvas = new Canvas(bitmap);
        }

        public void update(float progression) {
            // Size falls in a straight line from initialSize to 0 at progress 1.
            this.size = initialSize * (1 - progression);
            // Alpha drops by 4 on every call, whatever the progress. A start of 255 reaches -1 on
            // the 64th call, and the particle is then skipped.
            this.alpha -= 4;
            // Moves along the heading: sin gives the x share and cos the y share, and y is
            // subtracted, so angle 0 goes straight up. With speed 100 px, angle π/2 and progress
            // 0.5, the particle is 50 px right of its start.
            float distanceX = (float) (this.speed * Math.sin(this.angle)) * progression;
            float distanceY = (float) (this.speed * Math.cos(this.angle)) * progression;
            this.x = startX + distanceX;
            this.y = startY - distanceY;

        }
    }

}
