/*
 * Works like BubbleAdvanceAnimation but paints bitmaps. On each frame the texture, tinted by
 * multiplying it with the colour, is drawn into a square around each particle. An untinted glow
 * bitmap at 1.2 times the size goes behind it. A null texture makes the frame draw nothing, while
 * a null glow only drops the halo.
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
 * Runs from 0 to 1 over 5 s. A few soap bubbles, tinted by the effect colour, rise from the
 * touch point with a slight sideways wobble and fade out.
 */
public class BubbleAnimation extends ValueAnimator {

    public static final int MIN_SIZE = DensityUtil.dpToPx(8);
    public static final int MAX_SIZE = DensityUtil.dpToPx(20);
    public static final int JITTER = DensityUtil.dpToPx(10);
    public static final float MIN_RISE = DensityUtil.dpToPx(60);
    public static final float MAX_RISE = DensityUtil.dpToPx(150);
    public static final float WOBBLE = DensityUtil.dpToPx(8);

    public int color;
    public float centerX;
    public float centerY;
    public View view;
    public Bitmap texture;
    public Bitmap glow;
    public Paint tintPaint;
    public Paint glowPaint;
    public Particle[] particles;
    /**
     * One rect is reused for every bitmap draw and rewritten before each use, so drawing a frame
     * allocates no rects.
     */
    public RectF rect = new RectF();

    public BubbleAnimation(View view, float x, float y, int color, Bitmap texture, Bitmap glow) {
        this.color = color;
        this.texture = texture;
        this.glow = glow;
        tintPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // MULTIPLY keeps the texture's shading while taking on the colour; white parts of the
        // texture come out in the colour itself.
        tintPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.centerX = x;
        this.centerY = y;
        this.view = view;
        // A 1 ms delay and values from 0 to 1, slowing down over 5 s.
        setStartDelay(1);
        setDuration(5000);
        setFloatValues(0f, 1f);
        setInterpolator(new DecelerateInterpolator());
        initParticles();
    }

    public final void initParticles() {
        // Seeded from the time and the touch coordinates.
        Random random = new Random((long) (System.currentTimeMillis() * centerX * centerY));
        // 3 to 5 bubbles, since nextInt(3) gives 0 to 2.
        particles = new Particle[3 + random.nextInt(3)];
        for (int i = 0; i < particles.length; i++) {
            particles[i] = createParticle(random);
        }
    }

    public final Particle createParticle(Random random) {
        Particle p = new Particle();
        // Size runs from MIN_SIZE to MAX_SIZE; a nextFloat of 0.5 gives the middle, 14 dp in
        // pixels.
        p.size = MIN_SIZE + (MAX_SIZE - MIN_SIZE) * random.nextFloat();
        p.startX = centerX + JITTER * 2 * random.nextFloat() - JITTER;
        p.startY = centerY + JITTER * 2 * random.nextFloat() - JITTER;
        p.rise = MIN_RISE + (MAX_RISE - MIN_RISE) * random.nextFloat();
        p.phase = (float) (random.nextFloat() * 2 * Math.PI);
        // Base opacity is 70% to 100% of 255, that is 178 to 255.
        p.baseAlpha = (int) ((0.7f + 0.3f * random.nextFloat()) * 255);
        return p;
    }

    public boolean draw(Canvas canvas) {
        // False before start has been called and again after the animator ends.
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
            // A particle that has faded out, or a missing texture, skips both draws for that
            // particle.
            if (p.alpha <= 0 || texture == null) {
                continue;
            }
            float half = p.drawSize / 2;
            if (glow != null) {
                glowPaint.setAlpha(p.alpha / 3);
                // The glow square is 1.2 times the bubble's side, centred on the same point and
                // drawn at a third of its alpha, so it shows as a thin halo round the edge.
                rect.set(p.x - half * 1.2f, p.y - half * 1.2f, p.x + half * 1.2f, p.y + half * 1.2f);
                canvas.drawBitmap(glow, null, rect, glowPaint);
            }
            tintPaint.setAlpha(p.alpha);
            // The whole texture is scaled into a drawSize square centred on the particle.
            rect.set(p.x - half, p.y - half, p.x + half, p.y + half);
            canvas.drawBitmap(texture, null, rect, tintPaint);
        }
    }

    private class Particle {
        public float x;
        public float y;
        public float startX;
        public float startY;
        public float size;
        public float drawSize;
        public float rise;
        public float phase;
        public int baseAlpha;
        public int alpha;

        // Rises, sways sideways, swells a little and fades as progress goes to 1.
        public void update(float progress) {
            // Two sway cycles over the run. At progress 0.5 a bubble has risen half its distance,
            // is 1.15 times its size and has half its base opacity.
            x = startX + WOBBLE * (float) Math.sin(phase + progress * 4 * Math.PI);
            y = startY - rise * progress;
            drawSize = size * (1 + 0.3f * progress);
            alpha = (int) (baseAlpha * (1 - progress));
        }
    }
}
