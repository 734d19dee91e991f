/*
 * Animates a burst of twelve particles around a centre point. The animator runs from 0 to 1 over
 * 6000 ms with deceleration, and each particle's position and radius follow that value. The
 * particles are created once, in the constructor. While the animator is started, each drawFrame
 * call updates every particle and paints it as a blurred circle in the given colour with a white
 * core of half the radius.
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

public class ParticleBurstAnimator extends ValueAnimator {
   public static final int JITTER;
   public static final int MAX_RADIUS;
   public static final float MAX_SPEED;
   public static final int MIN_RADIUS;
   public static final float MIN_SPEED;
   public int color;
   public float centerX;
   public float centerY;
   public Paint fillPaint;
   public Paint blurPaint;
   public Particle[] particles;
   public View view;

   static {
      // All sizes and speeds are converted from dp to pixels once, when the class loads.
      MIN_RADIUS = DensityUtil.dpToPx(2);
      MAX_RADIUS = DensityUtil.dpToPx(4);
      JITTER = DensityUtil.dpToPx(1);
      MIN_SPEED = (float)DensityUtil.dpToPx(0);
      MAX_SPEED = (float)DensityUtil.dpToPx(200);
   }

   public ParticleBurstAnimator(View view, float centerX, float centerY, int color) {
      this.color = color;
      this.fillPaint = new Paint();
      this.fillPaint.setAntiAlias(true);
      this.fillPaint.setColor(Color.parseColor("#ffffff"));
      this.blurPaint = new Paint();
      this.blurPaint.setAntiAlias(true);
      this.blurPaint.setColor(color);
      BlurMaskFilter blur = new BlurMaskFilter((float)DensityUtil.dpToPx(2), BlurMaskFilter.Blur.NORMAL);
      this.blurPaint.setMaskFilter(blur);
      this.centerX = centerX;
      this.centerY = centerY;
      this.view = view;
      this.setStartDelay(1L);
      this.setDuration(6000L);
      this.setFloatValues(new float[]{0.0F, 1.0F});
      this.setInterpolator(new DecelerateInterpolator());
      this.initParticles();
   }

   public final ParticleBurstAnimator.Particle createParticle(int color, Random random) {
      int minRadius = MIN_RADIUS;
      // Radius lies between MIN_RADIUS and MAX_RADIUS; e.g. with 2 px and 4 px and a random value
      // of 0.5 it is 3 px.
      ParticleBurstAnimator.Particle particle = new ParticleBurstAnimator.Particle((float)minRadius + (float)(MAX_RADIUS - minRadius) * random.nextFloat());
      particle.color = color;
      // Start alpha lies between 204 and about 254; a random value of 0.5 gives (0.8 + 0.1) * 255
      // = 229.
      particle.alpha = (int)((0.8F + random.nextFloat() * 0.19999999F) * 255.0F);
      // Origin is offset from the centre by up to JITTER in either direction on each axis.
      particle.originX = this.centerX + (float)(JITTER * 2) * random.nextFloat() - (float)JITTER;
      particle.originY = this.centerY + (float)(JITTER * 2) * random.nextFloat() - (float)JITTER;
      particle.angle = (float)(random.nextFloat() * Math.PI * 2.0D);
      float minSpeed = MIN_SPEED;
      particle.speed = minSpeed + (MAX_SPEED - minSpeed) * random.nextFloat();
      return particle;
   }

   public final void drawParticles(Canvas canvas) {
      ParticleBurstAnimator.Particle[] all = this.particles;
      int count = all.length;

      for(int index = 0; index < count; ++index) {
         ParticleBurstAnimator.Particle particle = all[index];
         // Updating before the alpha check means every draw call advances the particle; once its
         // alpha has fallen to 0 or below, it is skipped.
         particle.update((Float)this.getAnimatedValue());
         if (particle.alpha > 0.0F) {
            this.blurPaint.setAlpha(particle.alpha);
            canvas.drawCircle(particle.x, particle.y, particle.radius, this.blurPaint);
            // The white core is always fully opaque; only the blurred halo takes the particle's
            // alpha.
            this.fillPaint.setAlpha(255);
            canvas.drawCircle(particle.x, particle.y, particle.radius / 2.0F, this.fillPaint);
         }
      }

   }

   public final void initParticles() {
      this.particles = new ParticleBurstAnimator.Particle[12];
      // The seed mixes the current time with both centre coordinates, so bursts at different
      // points or times get different layouts.
      Random random = new Random((long)(System.currentTimeMillis() * this.centerX * this.centerY));

      for(int index = 0; index < 12; ++index) {
         this.particles[index] = this.createParticle(this.color, random);
      }

   }

   public boolean drawFrame(Canvas canvas) {
      // Returns false when the animator is not started, telling the caller that no frame was
      // drawn.
      if (!this.isStarted()) {
         return false;
      } else {
         this.drawParticles(canvas);
         return true;
      }
   }

   @Override
   public void start() {
      super.start();
   }

   private class Particle {
      public int alpha;
      public int color;
      public float originX;
      public float originY;
      public float x;
      public float y;
      public float radius;
      public float angle;
      public float speed;
      public float baseRadius;

      public Particle(float baseRadius) {
         this.baseRadius = baseRadius;
      }

      // Shrinks and fades the particle, moves it sideways and by half of its vertical travel
      public void update(float progress) {
         this.radius = this.baseRadius * (1.0F - progress);
         // Alpha falls with each call, not with progress: starting at 229, the particle is drawn
         // on its first 57 updates and skipped from then on.
         this.alpha -= 4;
         float offsetX = (float)(this.speed * Math.cos(this.angle)) * progress;
         float offset = (float)(this.speed * Math.sin(this.angle)) * progress;
         this.x = this.originX + offsetX;
         // Both branches add half of the absolute vertical offset, so the particle only moves
         // toward larger y on the canvas.
         if (offset > 0.0F) {
            this.y = this.originY + offset / 2.0F;
         } else {
            this.y = this.originY - offset / 2.0F;
         }

      }
   }
}
