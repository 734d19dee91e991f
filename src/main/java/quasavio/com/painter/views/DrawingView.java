package quasavio.com.painter.views;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.luongvu.livemessage.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BubbleAdvanceAnimation;
import unnamed.BubbleAdvanceAnimationListener;
import unnamed.BubbleAnimation;
import unnamed.BubbleAnimationListener;
import unnamed.BubbleRingAnimationListener;
import unnamed.ButterflyAnimationListener;
import unnamed.DensityUtil;
import unnamed.AdConfig;
import unnamed.DrawingAnimatorListener;
import unnamed.DropAnimationListener;
import unnamed.DropSnowAnimation;
import unnamed.EffectType;
import unnamed.FlowerAnimation;
import unnamed.FlowerAnimationListener;
import unnamed.Logger;
import unnamed.ParticleAnimator;
import unnamed.ParticleBurstAnimator;
import unnamed.ButterflyAnimation;
import unnamed.PenPreferences;
import unnamed.PenSettings;
import unnamed.PenStyle;
import unnamed.PointAnimationListener;
import unnamed.RippleAnimator;
import unnamed.SparkAdvanceAnimationListener;
import unnamed.SparkColorAnimation;
import unnamed.SparkColorAnimationListener;
import unnamed.SparkleAnimator;
import unnamed.Vector2f;

public class DrawingView extends View {

    /**
     * Three touch positions of one stroke segment: start, control point (mid) and end. They are
     * handed to MessageHandler to place animations along the curve.
     */
    class StrokePoints {
        public float midX;
        public float midY;
        public float startX;
        public float startY;
        public float endX;
        public float endY;

        public StrokePoints(float startPX, float startPY, float newMidPX, float newMidPY, float endPX, float endPY) {
            this.startX = startPX;
            this.startY = startPY;
            this.midX = newMidPX;
            this.midY = newMidPY;
            this.endX = endPX;
            this.endY = endPY;
        }
    }

    public PointF oldestPoint;
    public PointF previousPoint;
    public PointF lastPoint;
    public PointF oldestEvent;
    public PointF previousEvent;
    public PointF lastEvent;
    public Context context;
    public Canvas strokeCanvas = new Canvas();
    public Bitmap strokeBitmap;
    /**
     * The {@link Canvas} of the upper layer, which also holds the watermark text
     */
    public Canvas textCanvas = new Canvas();
    /**
     * The {@link Bitmap} of the upper layer
     */
    public Bitmap textBitmap;
    public Canvas backgroundCanvas = new Canvas();
    /**
     * The bitmap holding the background color or picture.
     */
    public Bitmap backgroundBitmap;
    /**
     * The bitmap the animations are drawn into.
     */
    public Bitmap animBitmap;
    /**
     * The {@link Canvas} to draw the animations bitmap
     */
    public Canvas animCanvas = new Canvas();
    /**
     * When enabling the watermark a identification string is added through this variable.
     */
    public String watermarkText = getResources().getString(R.string.water_mark);
    /**
     * After receiving the size of the view we save it through this field. The field serves as storage for the use in the process.
     */
    public int height = 0;
    /**
     * After receiving the size of the view we save it through this field. The field serves as storage for the use in the process.
     */
    public int width = 0;
    /**
     * The {@link PenSettings} object that holds the state for the current pen.
     */
    public PenSettings penSettings;
    /**
     * This indicates, whether drawing is allowed.
     */
    public boolean drawingEnabled = true;
    /**
     * The {@link Paint} with what we make our stroke.
     */
    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The {@link Paint} of the blur glow around the stroke when blurring is enabled.
     */
    public Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The application settings object.
     */
    public PenPreferences appSettings;
    /**
     * The {@link Paint} object to color the text with
     */
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The effect color that should be used in the next used animation
     */
    public int effectColor;

    public DrawingView(Context context) {
        super(context);
    }

    /**
     * Constructor of the class. Here we initialize everything.
     *
     * @param context The {@link Context} from which this object is created.
     * @param attrs   The attributes that are given throught the XML view generation.
     */
    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this call a View subclass may skip onDraw.
        setWillNotDraw(false);
        this.context = context;

        appSettings = new PenPreferences(context);

        //Initialize the Paints for the strokes
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        blurPaint.setAntiAlias(true);
        blurPaint.setDither(true);
        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setStrokeJoin(Paint.Join.MITER);
        blurPaint.setStrokeCap(Paint.Cap.BUTT);

        // The paint for the text bitmap
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(DensityUtil.dpToPx(15));
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/lato_regular.ttf"));
        textPaint.setShadowLayer(5, 0, 0, Color.BLACK);

        penSettings = new PenSettings();
        penSettings.setColor(appSettings.getPenColor());
        penSettings.setStyle(PenStyle.fromValue(appSettings.getPenStyle()));
        penSettings.setStrokeWidth(appSettings.getPenSize());
        penSettings.setEffect(EffectType.fromValue(appSettings.getPenEffect()));
        effectColor = appSettings.getEffectColor();

        // Load the brush masks and textures
        BitmapFactory.Options opts = new BitmapFactory.Options();
        brushDrawable = context.getDrawable(R.drawable.soap_bubble_circle_brush_mask);
        glowDrawable = context.getDrawable(R.drawable.soap_bubble_circle_glow_mask);

        // The brush and glow masks are scaled to the pen width converted from dp to pixels.
        brushBitmap = Bitmap.createScaledBitmap(((BitmapDrawable)brushDrawable).getBitmap(), DensityUtil.dpToPx(penSettings.getStrokeWidth()), DensityUtil.dpToPx(penSettings.getStrokeWidth()), true);
        glowBitmap =  Bitmap.createScaledBitmap(((BitmapDrawable)glowDrawable).getBitmap(), DensityUtil.dpToPx(penSettings.getStrokeWidth()), DensityUtil.dpToPx(penSettings.getStrokeWidth()), true);
        brushSize = new Vector2f(brushBitmap.getWidth(), brushBitmap.getHeight());

        tintPaint.setColorFilter(new PorterDuffColorFilter(appSettings.getPenColor(), PorterDuff.Mode.MULTIPLY));
        //initialize bitmap
        bubbleTexture = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.soap_bubble_circle_brush_mask, opts);

        bubbleGlowTexture = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.soap_bubble_circle_glow_mask, opts);

        snowTexture = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.snow, opts);

        fireworkTexture = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.firework_7, opts);

        fireworkGlowTexture = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.firework_7,opts);

        butterflyTexture = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.butterfly, opts);
        butterflyGlowTexture = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.butterfly, opts);

        flowerTexture = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.flower_rotation, opts);
        flowerGlowTexture = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.flower_rotation,opts);

        starTexture = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.star_1_brush_mask, opts);

        starGlowTexture = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.star_1_glow_mask, opts);

        heartTexture = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.flying_heart, opts);

        // Start the animation loop
        drawRunnable = new DrawAnimationRunnable();
        handler = new Handler();
        // The first direct call starts the self-reposting frame loop.
        drawRunnable.run();

        // Initialize the Handler that handles the line-drawing animations
        touchHandler = new MessageHandler(DrawingView.this);

        //First initialization, before the layout of the dimensions are calculated
        setPenStyle(penSettings.getStyle());
        setPenColor(penSettings.getColor());
        setPenEffect(penSettings.getEffect());
        setPenStroke(penSettings.getStrokeWidth());

        setUserBackground(appSettings.getBackgroundColor());

        String size = appSettings.getResolution();
        // The resolution preference selects a square export size of 400, 500 or 700 pixels; any
        // other value gives 700.
        if (size.equals("400 pixel"))
            canvasSize = 400;
        else if (size.equals("500 pixel")) {
            canvasSize = 500;
        } else
            canvasSize = 700;

        // Creation and initilization of the full sized bitmap
        fullBitmap = Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.ARGB_8888);
        fullCanvas = new Canvas(fullBitmap);
    }

    public Paint tintPaint = new Paint();

    /**
     * Returns a new bitmap with the background layer stretched to width by height; the view's own
     * layer is left unchanged.
     */
    public Bitmap createBackgroundCopy(int width, int height) {
        // Create empty bitmap.
        Bitmap bmpBackground = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Calculate scaling for both sides.
        float sx = (float) width / backgroundBitmap.getWidth();
        float sy = (float) height / backgroundBitmap.getHeight();
        float centerX = width / 2f;
        float centerY = height / 2f;
        // Calculate and set the scaling matrix.
        Matrix scalingMatrix = new Matrix();
        // Scaling about the center while drawing the source centered on that same center stretches
        // it to fill the target exactly. For example, a 1080-wide source into 500 gives sx ≈
        // 0.463, is drawn at x = 250 - 540 = -290, and maps to 250 + (-290 - 250) × 0.463 ≈ 0.
        scalingMatrix.setScale(sx, sy, centerX, centerY);

        //Create a new Canvas from the scaled bitmap and set the matrix.
        Canvas copyCanvas = new Canvas(bmpBackground);
        copyCanvas.setMatrix(scalingMatrix);
        copyCanvas.drawBitmap(backgroundBitmap, centerX - backgroundBitmap.getWidth() / 2, centerY - backgroundBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        return bmpBackground;
    }

    // Handler and Runnable for running the animations

    public DrawAnimationRunnable drawRunnable;
    public Handler handler;

    /**
     * Spawns the animation of the given effect type at the given position and tracks it in the matching list.
     *
     * @param type The effect type of the animation
     * @param x    The center x-position of the animation
     * @param y    The center y-position of the animation
     */
    public final void spawnAnimation(EffectType type, float x, float y) {
        // Spawns an animation of some sort
        ValueAnimator animator = null;
        List animations = null;


        if (type == EffectType.POINT) {
            // effectColor is read at spawn time, so changing it affects only animations created
            // afterwards.
            animator = new SparkleAnimator(DrawingView.this, x, y, effectColor);
            animator.addListener(new PointAnimationListener(DrawingView.this));
            animator.start();
            animations = pointAnimations;
        } else if (type == EffectType.BUBBLE) {
            animator = new BubbleAnimation(DrawingView.this, x, y, effectColor, bubbleTexture, bubbleGlowTexture);
            animator.addListener(new BubbleAnimationListener(DrawingView.this));
            animator.start();
            animations = bubbleAnimations;
        } else if (type == EffectType.DROP) {
            animator = new ParticleBurstAnimator(DrawingView.this, x, y, effectColor);
            animator.addListener(new DropAnimationListener(DrawingView.this));
            animator.start();
            animations = dropAnimations;
        } else if (type == EffectType.SPARK_COLOR) {
            animator = new SparkColorAnimation(DrawingView.this, x, y, effectColor);
            animator.addListener(new SparkColorAnimationListener(DrawingView.this));
            animator.start();
            animations = sparkColorAnimations;
        } else if (type == EffectType.SPARK_ADVANCE) {
            animator = new ParticleAnimator(DrawingView.this, x, y, effectColor);
            animator.addListener(new SparkAdvanceAnimationListener(DrawingView.this));
            animator.start();
            animations = sparkAdvanceAnimations;
        } else if (type == EffectType.DROP_SNOW) {
            animator = new DropSnowAnimation(DrawingView.this, x, y, effectColor, snowTexture);
            animator.addListener(new DrawingAnimatorListener(DrawingView.this));
            animator.start();
            animations = dropSnowAnimations;
        } else if (type == EffectType.BUBBLE_RING) {
            animator = new RippleAnimator(DrawingView.this, x, y, effectColor);
            animator.addListener(new BubbleRingAnimationListener(DrawingView.this));
            animator.start();
            animations = bubbleRingAnimations;
        } else if (type == EffectType.BUBBLE_ADVANCE) {
            animator = new BubbleAdvanceAnimation(DrawingView.this, x, y, effectColor);
            animator.addListener(new BubbleAdvanceAnimationListener(DrawingView.this));
            animator.start();
            animations = bubbleAdvanceAnimations;
        } else if (type == EffectType.BUTTERFLY) {
            animator = new ButterflyAnimation(DrawingView.this, x, y, effectColor, butterflyTexture, butterflyGlowTexture);
            animator.addListener(new ButterflyAnimationListener(DrawingView.this));
            animator.start();
            animations = butterflyAnimations;
        } else if (type == EffectType.FLOWER) {
            animator = new FlowerAnimation(DrawingView.this, x, y, effectColor, flowerTexture, flowerTexture);
            animator.addListener(new FlowerAnimationListener(DrawingView.this));
            animator.start();
            animations = flowerAnimations;

        }
        if (animator != null) animations.add(animator);
    }

    public List<SparkleAnimator> pointAnimations = new ArrayList<>();
    public List<BubbleAnimation> bubbleAnimations = new ArrayList<>();
    public List<ParticleBurstAnimator> dropAnimations = new ArrayList<>();
    public List<SparkColorAnimation> sparkColorAnimations = new ArrayList<>();
    public List<ParticleAnimator> sparkAdvanceAnimations = new ArrayList<>();
    public List<DropSnowAnimation> dropSnowAnimations = new ArrayList<>();
    public List<RippleAnimator> bubbleRingAnimations = new ArrayList<>();
    public List<BubbleAdvanceAnimation> bubbleAdvanceAnimations = new ArrayList<>();
    public List<ButterflyAnimation> butterflyAnimations = new ArrayList<>();
    public List<FlowerAnimation> flowerAnimations = new ArrayList<>();
    public boolean animationsEnabled = true;
    public Vector2f brushSize;
    public Bitmap brushBitmap, glowBitmap, snapshotBitmap, backupBitmap, bubbleTexture, bubbleGlowTexture,
            fireworkTexture, fireworkGlowTexture, snowTexture, butterflyTexture, butterflyGlowTexture,
            flowerTexture, flowerGlowTexture, starTexture, starGlowTexture, heartTexture;
    public Drawable brushDrawable, glowDrawable;
    public Canvas fullCanvas;
    public Bitmap fullBitmap;
    public int canvasSize = 500;

    /**
     * The view is held through a WeakReference so that queued stroke messages do not keep it
     * alive. Handler() binds to the Looper of the thread that creates it, and handleMessage runs
     * on that thread.
     */
    static class MessageHandler extends Handler {
        public final WeakReference<DrawingView> drawingViewWeakReference;

        public MessageHandler(DrawingView drawingView) {
            drawingViewWeakReference = new WeakReference<>(drawingView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DrawingView view = drawingViewWeakReference.get();

            Logger.debug("Receiverd Message", "");
            // Every message is expected to carry a StrokePoints object built by sendStrokeMessage;
            // the what field is not read.
            StrokePoints strokePoints = (StrokePoints) msg.obj;
            // A stroke counts as short when the start and end differ by at most 20dp on both
            // axes. For example, at 1 px per dp, start (0,0) and end (10,10) is short, while
            // (0,0) and (100,10) is not.
            if (Math.abs(strokePoints.startX - strokePoints.endX) <= DensityUtil.dpToPx(20) & Math.abs(strokePoints.startY - strokePoints.endY) <= DensityUtil.dpToPx(20)) {
                // A very short stroke only spawns a single animation at its end.
                if (!(isAnimationsEnabled(view)) || getPenSettings(view) == null) return;
                // Only the listed effects go on to spawn. NO_EFFECT also passes, but
                // spawnAnimation has no branch for it, so nothing is created or tracked.
                if (getPenSettings(view).getEffect() != EffectType.NO_EFFECT
                        && getPenSettings(view).getEffect() != EffectType.POINT
                        && getPenSettings(view).getEffect() != EffectType.BUBBLE
                        && getPenSettings(view).getEffect() != EffectType.DROP
                        && getPenSettings(view).getEffect() != EffectType.SPARK_COLOR
                        && getPenSettings(view).getEffect() != EffectType.SPARK_ADVANCE
                        && getPenSettings(view).getEffect() != EffectType.DROP_SNOW
                        && getPenSettings(view).getEffect() != EffectType.BUBBLE_RING
                        && getPenSettings(view).getEffect() != EffectType.BUBBLE_ADVANCE
                        && getPenSettings(view).getEffect() != EffectType.BUTTERFLY
                        && getPenSettings(view).getEffect() != EffectType.FLOWER) {
                    return;
                }

                DrawingView.spawnAnimationFor(view, getPenSettings(view).getEffect(), strokePoints.endX, strokePoints.endY);
            } else {
                // With an amount of 0, lerp returns its start value exactly. These three steps
                // therefore leave the last spawn position at (startX, startY), the first point of
                // the curve.
                float animationSpawnX = DrawingView.lerpOf(view, strokePoints.startX, strokePoints.midX, 0f);
                float animationSpawnY = DrawingView.lerpOf(view, strokePoints.startY, strokePoints.midY, 0f);

                float initialMidX = DrawingView.lerpOf(view, strokePoints.midX, strokePoints.endX, 0f);
                float initialMidY = DrawingView.lerpOf(view, strokePoints.midY, strokePoints.endY, 0f);

                // The position of the last spawned animation on the curve
                float lastSpawnX = DrawingView.lerpOf(view, animationSpawnX, initialMidX, 0f);
                float lastSpawnY = DrawingView.lerpOf(view, animationSpawnY, initialMidY, 0f);
                int distanceBetweenAnimations = DensityUtil.dpToPx(20);
                float lerp = 0.2f;
                // The curve is sampled at t = 0.2, 0.4, 0.6 and 0.8. The fourth addition of 0.2f
                // rounds to exactly 1.0f, which ends the loop, so the end point itself is never
                // sampled here.
                while (lerp < 1f) {
                    // Point on the quadratic curve at the current step
                    float newFirstPX = DrawingView.lerpOf(view, strokePoints.startX, strokePoints.midX, lerp);
                    float newFirstPY = DrawingView.lerpOf(view, strokePoints.startY, strokePoints.midY, lerp);

                    float newMidX = DrawingView.lerpOf(view, strokePoints.midX, strokePoints.endX, lerp);
                    float newMidY = DrawingView.lerpOf(view, strokePoints.midY, strokePoints.endY, lerp);

                    // This second level of interpolation gives the point on the quadratic curve
                    // with start, midX/midY as control, and end. For example, with (0,0), (100,0)
                    // and (100,100) at t = 0.5, the two first-level points are (50,0) and
                    // (100,50), and the curve point is (75,25).
                    float newMidPX = DrawingView.lerpOf(view, newFirstPX, newMidX, lerp);
                    float newMidPY = DrawingView.lerpOf(view, newFirstPY, newMidY, lerp);

                    // A new animation is placed only once the curve point is at least 20dp from
                    // the last spawn position on either axis. The position advances even when
                    // spawning is skipped because animations are off or no pen is set.
                    if (Math.abs(lastSpawnX - newMidPX) >= distanceBetweenAnimations
                            | Math.abs(lastSpawnY - newMidPY) >= distanceBetweenAnimations) {
                        if (isAnimationsEnabled(view) && getPenSettings(view) != null
                                && (getPenSettings(view).getEffect() == EffectType.NO_EFFECT
                                || getPenSettings(view).getEffect() == EffectType.POINT
                                || getPenSettings(view).getEffect() == EffectType.BUBBLE
                                || getPenSettings(view).getEffect() == EffectType.DROP
                                || getPenSettings(view).getEffect() == EffectType.SPARK_COLOR
                                || getPenSettings(view).getEffect() == EffectType.SPARK_ADVANCE
                                || getPenSettings(view).getEffect() == EffectType.DROP_SNOW
                                || getPenSettings(view).getEffect() == EffectType.BUBBLE_RING
                                || getPenSettings(view).getEffect() == EffectType.BUBBLE_ADVANCE
                                || getPenSettings(view).getEffect() == EffectType.BUTTERFLY
                                || getPenSettings(view).getEffect() == EffectType.FLOWER)) {
                            DrawingView.spawnAnimationFor(view, getPenSettings(view).getEffect(), newMidPX, newMidPY);
                        }
                        lastSpawnX = newMidPX;
                        lastSpawnY = newMidPY;
                    }
                    lerp += 0.2f;
                }
            }
        }
    }

    class DrawAnimationRunnable implements Runnable {
        public DrawAnimationRunnable() {}

        @Override
        public void run() {
            // Removing any queued copy first means a direct call, such as the one in the
            // constructor, never leaves two loops posted.
            handler.removeCallbacks(drawRunnable);
            if (isAnimationsEnabled(DrawingView.this) && getPenSettings(DrawingView.this) != null) {
                // The layer is cleared every frame. Only the list for the current pen effect is
                // then drawn; animations tracked for other effects stay in their lists but are not
                // shown.
                animCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                if (getPenSettings(DrawingView.this).getEffect() == EffectType.POINT) {
                    Iterator it = getPointAnimations(DrawingView.this).iterator();
                    while (it.hasNext()) {
                        ((SparkleAnimator) it.next()).draw(getAnimCanvas(DrawingView.this));
                    }
                }

                if (getPenSettings(DrawingView.this).getEffect() == EffectType.BUBBLE) {
                    for (BubbleAnimation bubble: (List<BubbleAnimation>) getBubbleAnimations(DrawingView.this)) {
                        bubble.draw(getAnimCanvas(DrawingView.this));
                    }
                }

                if (getPenSettings(DrawingView.this).getEffect() == EffectType.DROP) {
                    for (ParticleBurstAnimator particle: (List<ParticleBurstAnimator>) getDropAnimations(DrawingView.this)){
                        particle.drawFrame(getAnimCanvas(DrawingView.this));
                    }
                }

                if (getPenSettings(DrawingView.this).getEffect() == EffectType.SPARK_COLOR) {
                    Iterator it = getSparkColorAnimations(DrawingView.this).iterator();
                    while (it.hasNext()) {
                        ((SparkColorAnimation) it.next()).draw(getAnimCanvas(DrawingView.this));
                    }
                }
                if (getPenSettings(DrawingView.this).getEffect() == EffectType.SPARK_ADVANCE) {
                    Iterator it = getSparkAdvanceAnimations(DrawingView.this).iterator();
                    while (it.hasNext()) {
                        ((ParticleAnimator) it.next()).draw(getAnimCanvas(DrawingView.this));

                    }
                }

                if (getPenSettings(DrawingView.this).getEffect() == EffectType.DROP_SNOW) {
                    Iterator it = getDropSnowAnimations(DrawingView.this).iterator();
                    while (it.hasNext()) {
                        ((DropSnowAnimation) it.next()).draw(getAnimCanvas(DrawingView.this));

                    }
                }

                if (getPenSettings(DrawingView.this).getEffect() == EffectType.BUBBLE_RING) {
                    Iterator it = getBubbleRingAnimations(DrawingView.this).iterator();
                    while (it.hasNext()) {
                        ((RippleAnimator) it.next()).drawFrame(getAnimCanvas(DrawingView.this));

                    }
                }

                if (getPenSettings(DrawingView.this).getEffect() == EffectType.BUBBLE_ADVANCE) {
                    Iterator it = getBubbleAdvanceAnimations(DrawingView.this).iterator();
                    while (it.hasNext()) {
                        ((BubbleAdvanceAnimation) it.next()).draw(getAnimCanvas(DrawingView.this));

                    }
                }

                if (getPenSettings(DrawingView.this).getEffect() == EffectType.BUTTERFLY) {
                    Iterator it = getButterflyAnimations(DrawingView.this).iterator();
                    while (it.hasNext()) {
                        ((ButterflyAnimation) it.next()).drawIfStarted(getAnimCanvas(DrawingView.this));

                    }
                }

                if (getPenSettings(DrawingView.this).getEffect() == EffectType.FLOWER) {
                    Iterator it = getFlowerAnimations(DrawingView.this).iterator();
                    while (it.hasNext()) {
                        ((FlowerAnimation) it.next()).draw(getAnimCanvas(DrawingView.this));

                    }
                }
                // The animation layer is copied only when it differs from the blank bitmap created
                // in onSizeChanged. When the layer is blank, the blank backup becomes the snapshot.
                // sameAs also compares config and size, so both bitmaps must share both.
                if (getAnimBitmap(DrawingView.this) != null && !getAnimBitmap(DrawingView.this).sameAs(getBackupBitmap(DrawingView.this))) {
                    try {
                        snapshotBitmap = Bitmap.createBitmap(getAnimBitmap(DrawingView.this));
                    } catch (OutOfMemoryError e) {
                        Logger.debug("DrawAnimationRunnable", "OutOfMemoryError");
                    }
                } else {
                    snapshotBitmap = getBackupBitmap(DrawingView.this);
                }
                DrawingView.this.invalidate();
            }
            // The loop reposts itself every 33 ms, about 30 frames per second. It does so even
            // when animations are disabled, so re-enabling them needs no restart.
            handler.postDelayed(drawRunnable, 33);
        }
    }

    public static float lerpOf(DrawingView view, float start, float end, float amount) {
        return view.lerp(start, end, amount);
    }

    public static void spawnAnimationFor(DrawingView view, EffectType type, float x, float y) {
        view.spawnAnimation(type, x, y);
    }

    public static boolean isAnimationsEnabled(DrawingView view) {
        return view.animationsEnabled;
    }

    public static Canvas getAnimCanvas(DrawingView view) {
        return view.animCanvas;
    }

    public static Bitmap getAnimBitmap(DrawingView view) {
        return view.animBitmap;
    }

    public static List getPointAnimations(DrawingView view) {
        return view.pointAnimations;
    }

    public static List getBubbleAnimations(DrawingView view) {
        return view.bubbleAnimations;
    }

    public static List getDropAnimations(DrawingView view) {
        return view.dropAnimations;
    }

    public static List getSparkColorAnimations(DrawingView view) {
        return view.sparkColorAnimations;
    }

    public static List getSparkAdvanceAnimations(DrawingView view) {
        return view.sparkAdvanceAnimations;
    }

    public static List getDropSnowAnimations(DrawingView view) {
        return view.dropSnowAnimations;
    }

    public static List getBubbleRingAnimations(DrawingView view) {
        return view.bubbleRingAnimations;
    }

    public static List getBubbleAdvanceAnimations(DrawingView view) {
        return view.bubbleAdvanceAnimations;
    }

    public static List getButterflyAnimations(DrawingView view) {
        return view.butterflyAnimations;
    }

    public static List getFlowerAnimations(DrawingView view) {
        return view.flowerAnimations;
    }
    public static Bitmap getBackupBitmap(DrawingView view) {
        return view.backupBitmap;
    }
    public static Bitmap setSnapshotBitmap(DrawingView view, Bitmap snapshotBitmap) {
        view.snapshotBitmap = snapshotBitmap;
        return snapshotBitmap;
    }

    public final float lerp(float a, float b, float f) {
        // The result is a at f = 0 and b at f = 1. For example, lerp(10, 30, 0.25) is 15.
        return ((b - a) * f) + a;
    }

    public static Handler getHandler(DrawingView view) {
        return view.handler;
    }

    public static DrawAnimationRunnable getDrawRunnable(DrawingView view) {
        return view.drawRunnable;
    }

    public static PenSettings getPenSettings(DrawingView view) {
        return view.penSettings;
    }

    /**
     * Calculates the midpoint between the two given points
     *
     * @param p1 The first point to take into the calculation
     * @param p2 The second point to take into the calculation
     * @return The midpoint between the two points
     */
    public final PointF midpoint(PointF p1, PointF p2) {
        float x = (p1.x + p2.x) / 2.0f;
        float y = (p1.y + p2.y) * 0.5f;
        return new PointF(x, y);
    }

    /**
     * Empties the stroke, text and animation layers.
     */
    public void clearCanvas() {
        // The snapshot is reset from the blank backup so that the last animation frame disappears
        // at once. The background layer is kept.
        snapshotBitmap = Bitmap.createBitmap(backupBitmap);

        // Then clear the stroke
        strokeCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        textCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        animCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        if (!AdConfig.adsRemoved && appSettings.getBoolean("ads")) {
            textCanvas.drawText(watermarkText, 25, 85, textPaint);
        }

        // Forget all tracked animations
        pointAnimations.clear();
        bubbleAnimations.clear();
        dropAnimations.clear();
        sparkColorAnimations.clear();
        sparkAdvanceAnimations.clear();
        dropSnowAnimations.clear();
        bubbleAdvanceAnimations.clear();
        bubbleRingAnimations.clear();
        butterflyAnimations.clear();
        flowerAnimations.clear();

        invalidate();
    }

    /**
     * The segment runs from the midpoint of p1 and p2 to the midpoint of p2 and p3, with
     * p2 as the control point. Consecutive segments therefore share end points and join smoothly.
     * For example, p1 (0,0), p2 (10,0) and p3 (10,10) give a curve from (5,0) through (10,0) to
     * (10,5).
     */
    public final void drawStroke(Canvas canvas, Canvas textCanvas, Path drawPath, Paint currentBlurPaint, Paint currentPaint, PointF p1, PointF p2, PointF p3) {
        PointF firstPoint = midpoint(p2, p1);
        PointF lastPoint = midpoint(p3, p2);

        // Create the path with the current segment
        drawPath.reset();
        drawPath.moveTo(firstPoint.x, firstPoint.y);
        drawPath.quadTo(p2.x, p2.y, lastPoint.x, lastPoint.y);

        // The glow goes to the first canvas and the core line to the second. onDraw paints the
        // stroke layer below the text layer, so the glow sits under the line. NO_STYLE draws only
        // the core, BLUR and NEON draw both, TEXTURE draws only the glow, and any other style
        // draws nothing.
        if (penSettings.getStyle() != PenStyle.NO_STYLE) {
            // If the mode is glow and neon then draw the glow
            if (penSettings.getStyle() == PenStyle.BLUR
                    || penSettings.getStyle() == PenStyle.NEON) {
                canvas.drawPath(drawPath, currentBlurPaint);
            } else {
                // Texture only draws the glow layer, other styles draw nothing
                if (penSettings.getStyle() == PenStyle.TEXTURE) {
                    canvas.drawPath(drawPath, currentBlurPaint);
                }
                return;
            }
        }
        textCanvas.drawPath(drawPath, currentPaint);
    }

    public final void sendStrokeMessage(PointF oldP, PointF prevP, PointF lastP) {
        StrokePoints strokePoints = new StrokePoints(oldP.x, oldP.y, prevP.x, prevP.y, lastP.x, lastP.y);

        Message drawMessage = touchHandler.obtainMessage();
        drawMessage.obj = strokePoints;
        drawMessage.what = 0;
        touchHandler.sendMessage(drawMessage);
    }

    /**
     * Pauses the drawing
     */
    public void pauseDrawing() {
        drawingEnabled = false;
    }

    /**
     * Continues the drawing
     */
    public void resumeDrawing() {
        drawingEnabled = true;
    }

    /**
     * Stops all animation callbacks and pending stroke messages
     */
    public void stopDrawing() {
        // The frame loop and all pending stroke messages are dropped; the loop resumes only when
        // drawRunnable runs again.
        handler.removeCallbacks(drawRunnable);
        touchHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Method to draw the bitmap on the canvas of the current activity
     *
     * @param canvas The {@link Canvas} to draw the bitmap to.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) return;

        // Layers are painted bottom to top: background, stroke glow, text layer with core lines
        // and watermark, then the animation snapshot. All four bitmaps exist only after
        // onSizeChanged has run.
        canvas.drawBitmap(backgroundBitmap, 0, 0, null);
        canvas.drawBitmap(strokeBitmap, 0, 0, null);
        canvas.drawBitmap(textBitmap, 0, 0, null);
        // This draws the copy taken by the frame loop, not animBitmap itself.
        if (animationsEnabled) canvas.drawBitmap(snapshotBitmap, 0, 0, null);
    }

    /**
     * Reapplies the pen settings and the background, and draws the watermark when ads are shown.
     *
     * @param changed Flag, whether this view changed or not.
     * @param left Left edge of the view
     * @param top Top edge of the view
     * @param right Right edge of the view
     * @param bottom Bottom edge of the view
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // This runs on every layout pass and reapplies all pen settings. Only when the view's
        // bounds changed, and its layers are new, is the background layer filled with the saved
        // color and the watermark drawn at pixel position (25, 85); otherwise a picture set by
        // setCanvasPicture stays.
        setPenStyle(penSettings.getStyle());
        setPenColor(penSettings.getColor());
        setPenEffect(penSettings.getEffect());
        setPenStroke(penSettings.getStrokeWidth());
        if (!changed) return;
        setUserBackground(appSettings.getBackgroundColor());

        if (!AdConfig.adsRemoved && appSettings.getBoolean("ads")) {
            textCanvas.drawText(watermarkText, 25, 85, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only square, please!
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The view is always square, sized to the smaller of the offered width and height
        // regardless of the spec mode. For example, 1080 by 1500 becomes 1080 by 1080.
        if (width > height) width = height;
        setMeasuredDimension(width, width);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Update bitmap sizes and canvas
        strokeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        textBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        animBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        backgroundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        // After creating a new bitmap with the new size, apply it to a new canvas
        strokeCanvas.setBitmap(strokeBitmap);
        textCanvas.setBitmap(textBitmap);
        animCanvas.setBitmap(animBitmap);
        // The snapshot and the blank backup use animBitmap's config so that sameAs in the frame
        // loop can report them equal.
        snapshotBitmap = Bitmap.createBitmap(w, h, animBitmap.getConfig());

        backgroundCanvas.setBitmap(backgroundBitmap);

        backupBitmap = Bitmap.createBitmap(w,h,animBitmap.getConfig());
    }

    public MessageHandler touchHandler;
    public Paint plainPaint = new Paint();

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent e) {
        if (drawingEnabled) {
            int action = e.getAction();
            boolean hasMoved;
            // getAction() is compared unmasked. Pointer down and up actions for extra fingers, and
            // ACTION_CANCEL, therefore match no case and are ignored.
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Save the point we just touched at
                    lastPoint = new PointF(e.getX(), e.getY());

                    previousPoint = lastPoint;
                    oldestPoint = previousPoint;

                    lastEvent = new PointF(e.getX(), e.getY());
                    previousEvent = lastEvent;
                    oldestEvent = previousEvent;

                    penSettings.getPath().reset();

                    break;
                case MotionEvent.ACTION_MOVE:
                    int historySize = e.getHistorySize();

                    // Recycle through historical points (more than one)
                    for (int i = 0; i < historySize; i++) {
                        // If we previously touched here (or near) then don't draw here.
                        hasMoved = Math.abs(lastPoint.x - e.getHistoricalX(i)) > penSettings.getStrokeWidth();
                        hasMoved |= Math.abs(lastPoint.y - e.getHistoricalY(i)) > penSettings.getStrokeWidth();
                        if (hasMoved) {
                            // Update the oldest (1st), previous (2nd), current (3rd) point
                            oldestPoint = previousPoint;
                            previousPoint = lastPoint;
                            lastPoint = new PointF(e.getHistoricalX(i), e.getHistoricalY(i));

                            drawStroke(strokeCanvas, textCanvas, penSettings.getPath(), blurPaint, strokePaint, oldestPoint, previousPoint, lastPoint);
                        }
                    }

                    hasMoved = Math.abs(lastPoint.x - e.getX()) > penSettings.getStrokeWidth();
                    hasMoved |= Math.abs(lastPoint.y - e.getY()) > penSettings.getStrokeWidth();
                    if (hasMoved) {
                        // Update the oldest (1st), previous (2nd), current (3rd) point
                        oldestPoint = previousPoint;
                        previousPoint = lastPoint;
                        lastPoint = new PointF(e.getX(), e.getY());

                        drawStroke(strokeCanvas, textCanvas, penSettings.getPath(), blurPaint, strokePaint, oldestPoint, previousPoint, lastPoint);
                    }
                    // Event points shift on every move regardless of the threshold, so animations
                    // follow the raw finger path rather than the drawn points.
                    oldestEvent = previousEvent;
                    previousEvent = lastEvent;
                    lastEvent = new PointF(e.getX(), e.getY());

                    // Invoke the points to spawn animations along the path
                    if (!animationsEnabled) return true;
                    sendStrokeMessage(oldestEvent, previousEvent, lastEvent);
                    break;

                case MotionEvent.ACTION_UP:
                    // Draw the last segment of the stroke
                    oldestPoint = previousPoint;
                    previousPoint = lastPoint;
                    lastPoint = new PointF(e.getX(), e.getY());

                    drawStroke(strokeCanvas, textCanvas, penSettings.getPath(), blurPaint, strokePaint, oldestPoint, previousPoint, lastPoint);

                    // Update the oldest (1st), previous (2nd), current (3rd) point
                    oldestEvent = previousEvent;
                    previousEvent = lastEvent;
                    lastEvent = new PointF(e.getX(), e.getY());
                    if (!animationsEnabled) return true;
                    sendStrokeMessage(oldestEvent, previousEvent, lastEvent);
                    break;
            }
            return true;
        }
        // Touches are consumed even while drawing is paused, so they never reach views below.
        return true;
    }


    public void setCanvasPicture(Drawable drawable) {
        penSettings.update();
        float scaleWidth = fitWidthScale(drawable);
        float scaleHeight = fitHeightScale(drawable);
        // Fit to whichever one is smaller
        if (scaleWidth > scaleHeight) {
            scaleWidth = scaleHeight;
        }

        // Calculate the most centered position for the canvas to be
        int x = (getMeasuredWidth() - (int)(drawable.getIntrinsicWidth() * scaleWidth)) / 2;
        int y = (getMeasuredHeight() - (int)(drawable.getIntrinsicHeight() * scaleWidth)) / 2;

        // Update bounds of the drawable and draw it
        drawable.setBounds(x, y, backgroundCanvas.getWidth() - x, backgroundCanvas.getHeight() - y);
        drawable.draw(backgroundCanvas);
        invalidate();
    }

    public final float fitWidthScale(Drawable drawable) {
        // Returns the scale of current width / drawable width
        float width = getMeasuredWidth();
        // This is float division, so an intrinsic width of 0 yields Infinity rather than an
        // exception.
        return width / drawable.getIntrinsicWidth();
    }

    public final float fitHeightScale(Drawable drawable) {
        // Returns the scale of current height / drawable height
        float height = getMeasuredHeight();
        return height / drawable.getIntrinsicHeight();
    }

    /**
     * Replaces fullBitmap and fullCanvas with a w by h image of the stroke, text and animation
     * snapshot layers, each stretched the same way as in createBackgroundCopy. The background
     * layer is not included.
     */
    public Bitmap createFullBitmap(int w, int h) {
        fullBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        // Calculate scaling for both sides.
        float sx = (float) w / strokeBitmap.getWidth();
        float sy = (float) h / strokeBitmap.getHeight();
        float centerX = w / 2f;
        float centerY = h / 2f;
        // Calculate and set the scaling matrix.
        Matrix scalingMatrix = new Matrix();
        scalingMatrix.setScale(sx, sy, centerX, centerY);

        //Create a new Canvas from the scaled bitmap and set the matrix.
        fullCanvas = new Canvas(fullBitmap);
        fullCanvas.setMatrix(scalingMatrix);
        fullCanvas.drawBitmap(strokeBitmap, centerX - strokeBitmap.getWidth() / 2, centerY - strokeBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        fullCanvas.drawBitmap(textBitmap, centerX - textBitmap.getWidth() / 2, centerY - textBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        fullCanvas.drawBitmap(snapshotBitmap, centerX - snapshotBitmap.getWidth() / 2, centerY - snapshotBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        return fullBitmap;
    }

    /**
     * Sets the color used by the animations spawned next.
     *
     * @param effectColor The color of the next animations.
     */
    public void setEffectColor(int effectColor) {
        this.effectColor = effectColor;
    }


    public void setPenColor(int newPenColor) {
        penSettings.setColor(newPenColor);
        strokePaint.setColor(newPenColor);

        penSettings.update();
        // setPenStyle is reapplied because it overwrites the stroke paint color with white for the
        // glow styles.
        setPenStyle(penSettings.getStyle());

        tintPaint.setColorFilter(new PorterDuffColorFilter(newPenColor, PorterDuff.Mode.MULTIPLY));

        invalidate();
    }

    public void setPenEffect(EffectType penEffect) {
        penSettings.setEffect(penEffect);
        penSettings.update();
        invalidate();
    }

    public void setPenStroke(int penSize) {
        penSettings.setStrokeWidth(penSize);
        strokePaint.setStrokeWidth(penSize);

        penSettings.update();

        // The brush masks are rescaled to the new width converted from dp to pixels.
        brushBitmap = Bitmap.createScaledBitmap(((BitmapDrawable)brushDrawable).getBitmap(), DensityUtil.dpToPx(penSize), DensityUtil.dpToPx(penSize), false);
        glowBitmap = Bitmap.createScaledBitmap(((BitmapDrawable)glowDrawable).getBitmap(), DensityUtil.dpToPx(penSize), DensityUtil.dpToPx(penSize), false);
        brushSize = new Vector2f(brushBitmap.getWidth(), brushBitmap.getHeight());

        // setPenStyle below sets the stroke paint width again from the saved pen size preference,
        // so that value, not penSize, is what strokePaint keeps.
        setPenStyle(penSettings.getStyle());
        invalidate();
    }

    public void setPenStyle(PenStyle penStyle) {
        penSettings.setStyle(penStyle);
        penSettings.update();
        // Mask filters are reset first so that switching away from a glow style does not keep the
        // old blur.
        strokePaint.setMaskFilter(null);
        // The stroke paint width is taken from the saved pen size preference, not from
        // penSettings.
        strokePaint.setStrokeWidth(appSettings.getPenSize());

        blurPaint.setMaskFilter(null);

        if (penStyle == PenStyle.NO_STYLE) {
            strokePaint.setColor(penSettings.getColor());
        } else if (penStyle == PenStyle.BLUR) {
            // Glow styles draw a white core with the pen color used only for the glow.
            strokePaint.setColor(Color.WHITE);
            blurPaint.setColor(penSettings.getColor());

            // Widths use the raw stroke width plus a padding converted from dp, and the blur
            // radius is half of each part with integer division. For example, with a width of 10
            // at 2 px per dp, BLUR gives a glow width of 110 and a radius of 55, while NEON gives
            // 26 and 15.
            blurPaint.setStrokeWidth(penSettings.getStrokeWidth() + DensityUtil.dpToPx(50));
            blurPaint.setMaskFilter(new BlurMaskFilter(penSettings.getStrokeWidth() / 2 + DensityUtil.dpToPx(50) / 2, BlurMaskFilter.Blur.NORMAL));
            // setColor also replaces the alpha, so the alpha must be set after it.
            blurPaint.setAlpha(80);
        } else if (penStyle == PenStyle.NEON) {
            strokePaint.setColor(Color.WHITE);
            blurPaint.setColor(penSettings.getColor());

            blurPaint.setStrokeWidth(penSettings.getStrokeWidth() + DensityUtil.dpToPx(8));
            blurPaint.setMaskFilter(new BlurMaskFilter(penSettings.getStrokeWidth() / 2 + DensityUtil.dpToPx(10) / 2, BlurMaskFilter.Blur.NORMAL));
            blurPaint.setAlpha(200);
        } else if (penStyle == PenStyle.TEXTURE) {
            strokePaint.setColor(Color.WHITE);
            blurPaint.setColor(penSettings.getColor());

            blurPaint.setStrokeWidth(penSettings.getStrokeWidth() + DensityUtil.dpToPx(50));
            blurPaint.setMaskFilter(new BlurMaskFilter(penSettings.getStrokeWidth() / 2 + DensityUtil.dpToPx(50) / 2, BlurMaskFilter.Blur.NORMAL));
            blurPaint.setAlpha(80);

            tintPaint.setColorFilter(new PorterDuffColorFilter(penSettings.getColor(), PorterDuff.Mode.MULTIPLY));
        }

        invalidate();
    }

    public void setUserBackground(int backgroundColor) {
        // drawColor blends over the existing layer content, so a translucent color leaves the
        // previous background partly visible.
        backgroundCanvas.drawColor(backgroundColor);
        penSettings.update();
        invalidate();
    }
}
