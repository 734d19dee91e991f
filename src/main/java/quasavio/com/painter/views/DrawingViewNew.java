/*
 * Runs a finger-painting view that keeps three full-size bitmap layers and composites them with a
 * watermark in onDraw: finished strokes, a glow overlay for the stroke in progress, and animated
 * touch effects. Touch events extend the current PenSettings path and draw speed-dependent
 * quadratic curves, dot by dot, onto the stroke layer. Each event is also posted to TouchHandler,
 * which starts an effect animator once the finger has moved far enough. RefreshTask redraws the
 * effect layer every 10 ms from the animator list that matches the current effect and keeps a copy
 * for onDraw. The bitmaps that onDraw draws exist only after onSizeChanged has run.
 */
package quasavio.com.painter.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.luongvu.livemessage.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AnimatorCleanupListener;
import unnamed.BubbleAnimation;
import unnamed.DensityUtil;
import unnamed.DropAnimListener;
import unnamed.EffectType;
import unnamed.ParticleAnimator;
import unnamed.ParticleBurstAnimator;
import unnamed.PenPreferences;
import unnamed.PenSettings;
import unnamed.PenStyle;
import unnamed.PointAnimListener;
import unnamed.SparkAnimListener;
import unnamed.SparkleAnimator;
import unnamed.TimedPoint;
import unnamed.Vector2f;

public class DrawingViewNew extends View {
    /**
     * Last raw touch position, truncated to int when it is sent to TouchHandler.
     */
    public float touchX;
    public float touchY;
    public Bitmap strokeBitmap;
    public Bitmap overlayBitmap;
    public Bitmap effectBitmap;
    public Bitmap effectSnapshot;
    public Bitmap emptyBitmap;
    /**
     * The three most recent stroke samples. Each move shifts them along, and drawCurve bends a
     * curve around controlPoint.
     */
    public TimedPoint controlPoint;
    public TimedPoint startPoint;
    public TimedPoint endPoint;
    /**
     * Smoothed velocity and width from the previous move. They are not reset at touch-down, so a
     * new stroke's first curve starts at the width the last move ended with.
     */
    public float lastVelocity;
    public float lastWidth;
    public String appName = getResources().getString(R.string.app_name);
    public int viewHeight = 0;
    public int viewWidth = 0;
    public boolean touchEnabled = true;
    public boolean touching = false;
    public Paint strokePaint = new Paint(1);
    public Paint glowPaint = new Paint(1);
    public Canvas strokeCanvas = new Canvas();
    public Canvas overlayCanvas = new Canvas();
    public Canvas effectCanvas = new Canvas();
    /**
     * Gets every PenSettings built by the constructor or by a touch-down; this class only ever
     * adds to it.
     */
    public ArrayList<PenSettings> myPaths = new ArrayList<>();
    /**
     * Share of the newest velocity in the smoothed value; 0.2 keeps 80% of the previous one.
     */
    public float velocityFilterWeight = 0.2F;
    /**
     * Touch positions used to space out effects. Only the last entry is compared with a new touch,
     * and an empty list lets the next touch start an effect without the spacing test.
     */
    public List<Vector2f> touchPoints = new ArrayList<>();
    public Paint texturePaint = new Paint();
    public boolean effectsEnabled = true;
    public List<Vector2f> extraPoints = new ArrayList<>();
    /**
     * One list of running animators per effect kind. startEffect appends to them, and drawEffects
     * draws only the list that matches the current effect.
     */
    public List<SparkleAnimator> pointAnimators = new ArrayList<>();
    public List<ParticleBurstAnimator> dropAnimators = new ArrayList<>();
    public List<BubbleAnimation> bubbleAnimators = new ArrayList<>();
    public List<ParticleAnimator> sparkAnimators = new ArrayList<>();
    public Paint watermarkPaint = new Paint(1);
    public Context context;
    public PenPreferences preferences;
    public PenSettings currentPath;
    /**
     * Bitmap resource scaled to the stroke size in dp; brushSize holds the scaled pixel size.
     */
    public Drawable brushMask;
    public Bitmap brushBitmap;
    public Vector2f brushSize;
    public RefreshTask refreshTask;
    public TouchHandler touchHandler;
    /**
     * The same brush mask at a fixed 20dp, passed to each bubble animation.
     */
    public Bitmap bubbleBitmap;
    public Bitmap logoBitmap;

    /**
     * Gets each touch position from onTouchEvent in arg1/arg2. Starts an effect while the finger
     * is down, if the point is the first in touchPoints or more than 10dp from the last one on
     * either axis. Holds the view only through a WeakReference, so queued messages do not keep it
     * reachable.
     */
    static class TouchHandler extends Handler {
        public final WeakReference<DrawingViewNew> viewReference;

        public TouchHandler(DrawingViewNew view) {
            this.viewReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DrawingViewNew drawingViewNew = this.viewReference.get();
            int x = msg.arg1;
            int y = msg.arg2;
            // When this handler runs on the thread that calls onTouchEvent, an up or cancel has
            // already set touching to false, so that event's message is ignored here.
            if (DrawingViewNew.isTouching(drawingViewNew)) {
                EffectType effect;
                if (DrawingViewNew.getTouchPoints(drawingViewNew).size() == 0) {
                    DrawingViewNew.getTouchPoints(drawingViewNew).add(new Vector2f(x, y));
                    if (DrawingViewNew.isEffectsEnabled(drawingViewNew) && DrawingViewNew.getCurrentPath(drawingViewNew) != null) {
                        effect = DrawingViewNew.getCurrentPath(drawingViewNew).getEffect();
                        // Only these five effects go on to triggerEffect; NO_EFFECT gets there
                        // too, but startEffect creates nothing for it.
                        if (effect != EffectType.NO_EFFECT && effect != EffectType.POINT && effect != EffectType.BUBBLE && effect != EffectType.DROP && effect != EffectType.SPARK_COLOR) {
                            return;
                        }
                    } else {
                        return;
                    }
                } else if (Math.abs(x - ((Vector2f) DrawingViewNew.getTouchPoints(drawingViewNew).get(DrawingViewNew.getTouchPoints(drawingViewNew).size() - 1)).offsetX) > DensityUtil.dpToPx(10) | Math.abs(y - ((Vector2f) DrawingViewNew.getTouchPoints(drawingViewNew).get(DrawingViewNew.getTouchPoints(drawingViewNew).size() - 1)).offsetY) > DensityUtil.dpToPx(10)) {
                    // Only points at least 10dp away from the previous one spawn an effect
                    DrawingViewNew.getTouchPoints(drawingViewNew).add(new Vector2f(x, y));
                    // If dpToPx(10) is 30 and the last point is (100, 200), a touch at (125, 220)
                    // is dropped, while one at (131, 200) is stored and may start an effect.
                    if (DrawingViewNew.isEffectsEnabled(drawingViewNew) && DrawingViewNew.getCurrentPath(drawingViewNew) != null) {
                        effect = DrawingViewNew.getCurrentPath(drawingViewNew).getEffect();
                        if (effect != EffectType.NO_EFFECT && effect != EffectType.POINT && effect != EffectType.BUBBLE && effect != EffectType.DROP && effect != EffectType.SPARK_COLOR) {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                // Reached only after the new point was stored and the effect is one of the five
                // listed above.
                DrawingViewNew.triggerEffect(drawingViewNew, effect, x, y);
            }
        }
    }

    /** Redraws the effect layer and reschedules itself every 10 ms. */
    private class RefreshTask implements Runnable {
        public RefreshTask() {
        }

        @Override
        public void run() {
            // Draws first and then queues itself again, so the loop keeps going as long as
            // postDelayed accepts the callback.
            DrawingViewNew.refreshEffects(DrawingViewNew.this);
            DrawingViewNew.this.postDelayed(this, 10L);
        }
    }

    /**
     * Static bridges that RefreshTask and TouchHandler use to reach this view's members.
     */
    public static void refreshEffects(DrawingViewNew view) {
        view.drawEffects();
    }

    public static void triggerEffect(DrawingViewNew view, EffectType effectType, float x, float y) {
        view.startEffect(effectType, x, y);
    }

    public static List getBubbleAnimators(DrawingViewNew view) {
        return view.bubbleAnimators;
    }

    public static List getDropAnimators(DrawingViewNew view) {
        return view.dropAnimators;
    }

    public static List getSparkAnimators(DrawingViewNew view) {
        return view.sparkAnimators;
    }

    public static boolean isTouching(DrawingViewNew view) {
        return view.touching;
    }

    public static List getTouchPoints(DrawingViewNew view) {
        return view.touchPoints;
    }

    public static boolean isEffectsEnabled(DrawingViewNew view) {
        return view.effectsEnabled;
    }

    public static PenSettings getCurrentPath(DrawingViewNew view) {
        return view.currentPath;
    }

    public static List getPointAnimators(DrawingViewNew view) {
        return view.pointAnimators;
    }

    public DrawingViewNew(Context context) {
        // Chains to the three-argument constructor, which already sets both flags below.
        this(context, null, 0);
        setWillNotDraw(false);
        setDrawingCacheEnabled(true);
    }

    public DrawingViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setWillNotDraw(false);
        setDrawingCacheEnabled(true);
    }

    /**
     * Builds the first PenSettings from stored preferences and sizes the brush and bubble bitmaps.
     * Prepares the watermark paint, then applies the stored style, colour, effect, stroke and
     * background through the setters. Both drawables must be bitmap resources, since they are cast
     * to BitmapDrawable.
     */
    public DrawingViewNew(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        this.context = context;
        this.preferences = new PenPreferences(context);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setDither(true);
        this.glowPaint.setStyle(Paint.Style.STROKE);
        this.glowPaint.setStrokeJoin(Paint.Join.ROUND);
        this.glowPaint.setStrokeCap(Paint.Cap.ROUND);
        this.glowPaint.setDither(true);
        this.currentPath = new PenSettings();
        this.currentPath.setColor(this.preferences.getPenColor());
        this.currentPath.setStyle(PenStyle.fromValue(this.preferences.getPenStyle()));
        this.currentPath.setStroke(this.preferences.getPenSize());
        this.currentPath.setEffect(EffectType.fromValue(this.preferences.getPenEffect()));
        this.myPaths.add(this.currentPath);
        this.brushMask = context.getDrawable(R.drawable.soap_bubble_circle_brush_mask);
        // createScaledBitmap throws if the scaled size is 0 or less, so the stored pen size must
        // convert to at least one pixel.
        this.brushBitmap = Bitmap.createScaledBitmap(((BitmapDrawable) this.brushMask).getBitmap(), DensityUtil.dpToPx(this.currentPath.getStroke()), DensityUtil.dpToPx(this.currentPath.getStroke()), false);
        this.brushSize = new Vector2f(this.brushBitmap.getWidth(), this.brushBitmap.getHeight());
        this.texturePaint.setColorFilter(new PorterDuffColorFilter(this.preferences.getPenColor(), PorterDuff.Mode.MULTIPLY));
        this.refreshTask = new RefreshTask();
        // The first refresh runs at once, before any bitmap exists; effectBitmap is still null, so
        // the snapshot is set to emptyBitmap. Later refreshes come from postDelayed inside run.
        this.refreshTask.run();
        this.touchHandler = new TouchHandler(this);
        this.bubbleBitmap = Bitmap.createScaledBitmap(((BitmapDrawable) this.brushMask).getBitmap(), DensityUtil.dpToPx(20), DensityUtil.dpToPx(20), false);
        this.watermarkPaint.setColor(Color.WHITE);
        this.watermarkPaint.setStyle(Paint.Style.FILL);
        this.watermarkPaint.setTextSize((float) DensityUtil.dpToPx(12));
        this.watermarkPaint.setAlpha(150);
        this.watermarkPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Quicksand-Bold.ttf"));
        this.watermarkPaint.setShadowLayer(5.0f, 0.0f, 0.0f, Color.BLACK);
        this.logoBitmap = Bitmap.createScaledBitmap(((BitmapDrawable) context.getDrawable(R.mipmap.ic_launcher)).getBitmap(), DensityUtil.dpToPx(50), DensityUtil.dpToPx(50), false);
        // setPenStroke runs last and calls setPenStyle again, so the glow width and blur radius
        // match the stored stroke.
        setPenStyle(this.currentPath.getStyle());
        setPenColor(this.currentPath.getColor());
        setPenEffect(this.currentPath.getEffect());
        setPenStroke(this.currentPath.getStroke());
        setUserBackground(this.preferences.getBackgroundColor());
        setWillNotDraw(false);
        setDrawingCacheEnabled(true);
    }

    /**
     * Clears the effect layer, then draws only the animators in the list matching the current
     * path's effect. Animators of other kinds stay in their lists but are not drawn. Synchronized,
     * so two calls on the same view cannot interleave on the shared canvas.
     */
    public final synchronized void drawEffects() {
        this.effectCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (this.effectsEnabled && this.currentPath != null) {
            Iterator it;
            if (this.currentPath.getEffect() == EffectType.POINT) {
                it = this.pointAnimators.iterator();
                while (it.hasNext()) {
                    ((SparkleAnimator) it.next()).draw(this.effectCanvas);
                }
            }
            if (this.currentPath.getEffect() == EffectType.BUBBLE) {
                it = this.bubbleAnimators.iterator();
                while (it.hasNext()) {
                    ((BubbleAnimation) it.next()).draw(this.effectCanvas);
                }
            }
            if (this.currentPath.getEffect() == EffectType.DROP) {
                it = this.dropAnimators.iterator();
                while (it.hasNext()) {
                    ((ParticleBurstAnimator) it.next()).drawFrame(this.effectCanvas);
                }
            }
            if (this.currentPath.getEffect() == EffectType.SPARK_COLOR) {
                it = this.sparkAnimators.iterator();
                while (it.hasNext()) {
                    ((ParticleAnimator) it.next()).draw(this.effectCanvas);
                }
            }
        }
        // Copies the effect layer only when it has pixels. When every animation has ended, the
        // blank emptyBitmap becomes the snapshot. emptyBitmap must match effectBitmap in size and
        // config, or sameAs never reports equality.
        if (this.effectBitmap != null && !this.effectBitmap.sameAs(this.emptyBitmap)) {
            this.effectSnapshot = Bitmap.createBitmap(this.effectBitmap);
        } else {
            this.effectSnapshot = this.emptyBitmap;
        }
    }

    public final float widthForVelocity(float velocity) {
        // Faster movement gives a thinner line. With stroke 10 and velocity 3 the width is 7.
        // A velocity above the stroke gives 0, a hairline, never a negative width.
        return Math.max(0.0f, ((float) this.currentPath.getStroke()) - velocity);
    }

    /**
     * Linear interpolation: lerp(2, 10, 0.25) = 2 + 8 × 0.25 = 4.
     */
    public final float lerp(float start, float end, float fraction) {
        return start + ((end - start) * fraction);
    }

    /**
     * Averages coordinates and timestamps; the long division drops any half millisecond.
     */
    public final TimedPoint midPoint(TimedPoint first, TimedPoint second) {
        return new TimedPoint((first.x + second.x) / 2.0f, (first.y + second.y) / 2.0f, (first.timestamp + second.timestamp) / 2L);
    }

    /**
     * Curves from the midpoint of startPoint and controlPoint to the midpoint of controlPoint and
     * endPoint. Consecutive curves share an end midpoint and a tangent there, so the stroke shows
     * no corners.
     */
    public final void drawCurve(Canvas canvas, Paint paint, float startWidth, float endWidth) {
        TimedPoint start = midPoint(this.controlPoint, this.startPoint);
        TimedPoint end = midPoint(this.endPoint, this.controlPoint);
        drawQuadCurve(canvas, start, this.controlPoint, end, paint, startWidth, endWidth);
    }

    /** Draws a quadratic curve as points, interpolating the stroke width along the way. */
    public final void drawQuadCurve(Canvas canvas, TimedPoint start, TimedPoint control, TimedPoint end, Paint paint, float startWidth, float endWidth) {
        // Steps progress by 0.01 from 0, drawing about a hundred round-capped dots. The step is
        // added in double and narrowed back to float each time.
        float widthDelta = endWidth - startWidth;
        float progress = 0.0f;
        for (float nextProgress = (float) (((double) 0.0f) + 0.01d); progress < 1.0f; nextProgress = (float) (((double) nextProgress) + 0.01d)) {
            float startX = start.x;
            float startY = start.y;
            float controlX = control.x;
            float controlY = control.y;
            float controlX2 = control.x;
            float controlY2 = control.y;
            float endX = end.x;
            float endY = end.y;
            // A lerp of two lerps gives a point on a quadratic Bézier curve. With start (0,0),
            // control (10,0), end (10,10) and progress 0.5, the inner points are (5,0) and (10,5),
            // and the result is (7.5,2.5).
            float pointX = lerp(lerp(startX, controlX, progress), lerp(controlX2, endX, progress), progress);
            float pointY = lerp(lerp(startY, controlY, progress), lerp(controlY2, endY, progress), progress);
            // Width changes linearly along the curve: from 4 to 8, the dot at progress 0.5 is 6
            // wide.
            paint.setStrokeWidth((widthDelta * progress) + startWidth);
            canvas.drawPoint(pointX, pointY, paint);
            progress = nextProgress;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isInEditMode()) {
            canvas.drawBitmap(this.strokeBitmap, 0.0f, 0.0f, null);
            canvas.drawBitmap(this.overlayBitmap, 0.0f, 0.0f, null);
            canvas.drawBitmap(this.effectSnapshot, 0.0f, 0.0f, null);
            if (AdConfig.isPremium) {
                canvas.drawText(this.appName, (float) DensityUtil.dpToPx(5), (float) DensityUtil.dpToPx(15), this.watermarkPaint);
            } else {
                canvas.drawText(this.appName, (float) DensityUtil.dpToPx(5), (float) DensityUtil.dpToPx(15), this.watermarkPaint);
                canvas.drawBitmap(this.logoBitmap, (float) (this.viewWidth - DensityUtil.dpToPx(50)), (float) DensityUtil.dpToPx(5), this.watermarkPaint);
            }
        }
    }

    /**
     * Empty override: this view positions no children.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        this.strokeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        this.overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        this.effectBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        this.strokeCanvas.setBitmap(this.strokeBitmap);
        this.overlayCanvas.setBitmap(this.overlayBitmap);
        this.effectCanvas.setBitmap(this.effectBitmap);
        this.effectCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        this.effectSnapshot = Bitmap.createBitmap(w, h, this.effectBitmap.getConfig());
        this.emptyBitmap = Bitmap.createBitmap(w, h, this.effectBitmap.getConfig());
        Log.e("onSizeChanged", "onSizeChanged");
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent e) {
        if (this.touchEnabled) {
            this.touchX = e.getX();
            this.touchY = e.getY();
            Message message = new Message();
            message.arg1 = (int) this.touchX;
            message.arg2 = (int) this.touchY;
            this.touchHandler.sendMessage(message);
            float x = e.getX();
            float y = e.getY();
            switch (e.getAction()) {
                // Action 0 is ACTION_DOWN. Starts a fresh PenSettings from current preferences and
                // puts all three curve points on the touch, so the first move's curve begins at
                // the touch point.
                case 0:
                    setTouch(true);
                    this.currentPath = new PenSettings();
                    this.currentPath.setColor(this.preferences.getPenColor());
                    this.currentPath.setStyle(PenStyle.fromValue(this.preferences.getPenStyle()));
                    this.currentPath.setStroke(this.preferences.getPenSize());
                    this.currentPath.setEffect(EffectType.fromValue(this.preferences.getPenEffect()));
                    this.myPaths.add(this.currentPath);
                    this.currentPath.getPath().moveTo(x, y);
                    this.endPoint = new TimedPoint(e.getX(), e.getY(), System.currentTimeMillis());
                    this.controlPoint = this.endPoint;
                    this.startPoint = this.controlPoint;
                    break;
                // Action 1 is ACTION_UP. Stores the point and starts the effect at once, without
                // the 10dp spacing test. There is no break, so the cancel steps below run as well.
                case 1:
                    this.touchPoints.add(new Vector2f(x, y));
                    if (this.effectsEnabled && this.currentPath != null) {
                        EffectType effect = this.currentPath.getEffect();
                        if (effect == EffectType.NO_EFFECT || effect == EffectType.POINT || effect == EffectType.BUBBLE
                                || effect == EffectType.DROP || effect == EffectType.SPARK_COLOR) {
                            startEffect(effect, x, y);
                        }
                    }
                    invalidate();
                // Action 3 is ACTION_CANCEL, also reached at the end of ACTION_UP. Clears the
                // overlay, draws the whole path's glow onto the stroke layer, and ends with a
                // curve tapering from lastWidth to 0.
                case 3:
                    setTouch(false);
                    this.currentPath.getPath().lineTo(x, y);
                    this.overlayCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    // The finished stroke's glow is kept on the stroke layer.
                    if (this.currentPath.getStyle() != PenStyle.NO_STYLE) this.strokeCanvas.drawPath(this.currentPath.getPath(), this.glowPaint);
                    Log.e("myPaths", this.myPaths.size() + "");
                    this.startPoint = this.controlPoint;
                    this.controlPoint = this.endPoint;
                    this.endPoint = new TimedPoint(e.getX(), e.getY(), System.currentTimeMillis());
                    drawCurve(this.strokeCanvas, this.strokePaint, this.lastWidth, 0.0f);
                    break;
                // Action 2 is ACTION_MOVE. Batched historical samples extend the Path, but only
                // the latest sample feeds the curve and the velocity.
                case 2:
                    for (int i = 0; i < e.getHistorySize(); i++) {
                        float historicalX = e.getHistoricalX(i);
                        float historicalY = e.getHistoricalY(i);
                        this.currentPath.getPath().lineTo(historicalX, historicalY);
                    }
                    this.currentPath.getPath().lineTo(x, y);
                    this.overlayCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    // The glow of the path so far is drawn in the pen colour on the overlay.
                    if (this.currentPath.getStyle() != PenStyle.NO_STYLE) this.overlayCanvas.drawPath(this.currentPath.getPath(), this.glowPaint);
                    this.startPoint = this.controlPoint;
                    this.controlPoint = this.endPoint;
                    this.endPoint = new TimedPoint(e.getX(), e.getY(), System.currentTimeMillis());
                    float velocity = this.endPoint.velocityFrom(this.controlPoint);
                    // Smooth the velocity so the stroke width changes gradually
                    float weight = this.velocityFilterWeight;
                    // With weight 0.2, a new velocity of 10 and a previous one of 5, the filtered
                    // value is 2 + 4 = 6; at stroke 10, widthForVelocity then gives 4.
                    float filteredVelocity = velocity * weight + (1.0f - weight) * this.lastVelocity;
                    float width = widthForVelocity(filteredVelocity);
                    drawCurve(this.strokeCanvas, this.strokePaint, this.lastWidth, width);
                    // Stored after drawing, so the next curve starts at the width this one ended
                    // with and the joins stay even.
                    this.lastVelocity = filteredVelocity;
                    this.lastWidth = width;
                    break;
            }
            // Runs for every action, including ones that match no case, such as a second finger
            // going down.
            invalidate();
        }
        return true;
    }

    /**
     * Creates and starts one animator of the matching kind at (x, y) in the pen colour, gives it a
     * listener built with this view, and stores it for drawEffects. NO_EFFECT and any other value
     * create nothing.
     */
    public final void startEffect(EffectType effectType, float x, float y) {
        if (effectType != EffectType.NO_EFFECT) {
            if (effectType == EffectType.POINT) {
                SparkleAnimator sparkleAnimator = new SparkleAnimator(this, x, y, this.currentPath.getColor());
                sparkleAnimator.addListener(new PointAnimListener(this));
                sparkleAnimator.start();
                this.pointAnimators.add(sparkleAnimator);
            } else if (effectType == EffectType.BUBBLE) {
                BubbleAnimation bubbleAnimation = new BubbleAnimation(this, x, y, this.currentPath.getColor(), this.bubbleBitmap, this.bubbleBitmap);
                bubbleAnimation.addListener(new AnimatorCleanupListener(this));
                bubbleAnimation.start();
                this.bubbleAnimators.add(bubbleAnimation);
            } else if (effectType == EffectType.DROP) {
                ParticleBurstAnimator particleBurstAnimator = new ParticleBurstAnimator(this, x, y, this.currentPath.getColor());
                particleBurstAnimator.addListener(new DropAnimListener(this));
                particleBurstAnimator.start();
                this.dropAnimators.add(particleBurstAnimator);
            } else if (effectType == EffectType.SPARK_COLOR) {
                ParticleAnimator particleAnimator = new ParticleAnimator(this, x, y, this.currentPath.getColor());
                particleAnimator.addListener(new SparkAnimListener(this));
                particleAnimator.start();
                this.sparkAnimators.add(particleAnimator);
            }
        }
    }

    public void setTouch(boolean newTouch) {
        this.touching = newTouch;
    }

    /**
     * The background colour is drawn beneath all three layers. Clearing touchPoints lets the next
     * touch start an effect without the spacing test.
     */
    public void setUserBackground(int backgroundColor) {
        setBackgroundColor(backgroundColor);
        this.currentPath.reset();
        this.touchPoints.clear();
        invalidate();
    }

    /**
     * Uses the drawable as the background beneath the layers; like the other setters, it also
     * empties touchPoints.
     */
    public void setCanvasPicture(Drawable drawable) {
        this.currentPath.reset();
        this.touchPoints.clear();
        setBackground(drawable);
        invalidate();
    }

    /**
     * Re-runs setPenStyle because the glow width and blur radius include the stroke size.
     */
    public void setPenStroke(int strokeSize) {
        this.currentPath.setStroke(strokeSize);
        this.strokePaint.setStrokeWidth((float) strokeSize);
        this.currentPath.reset();
        this.touchPoints.clear();
        this.brushBitmap = Bitmap.createScaledBitmap(((BitmapDrawable) this.brushMask).getBitmap(), DensityUtil.dpToPx(strokeSize), DensityUtil.dpToPx(strokeSize), false);
        this.brushSize = new Vector2f(this.brushBitmap.getWidth(), this.brushBitmap.getHeight());
        setPenStyle(this.currentPath.getStyle());
        invalidate();
    }

    public void setPenEffect(EffectType effectType) {
        this.currentPath.setEffect(effectType);
        this.currentPath.reset();
        this.touchPoints.clear();
        invalidate();
    }

    /**
     * Re-runs setPenStyle so the stroke and glow paints take the new colour, and refreshes the
     * multiply filter on texturePaint.
     */
    public void setPenColor(int colorCode) {
        this.currentPath.setColor(colorCode);
        this.currentPath.reset();
        setPenStyle(this.currentPath.getStyle());
        this.texturePaint.setColorFilter(new PorterDuffColorFilter(colorCode, PorterDuff.Mode.MULTIPLY));
        this.touchPoints.clear();
        invalidate();
    }

    /**
     * Removes both mask filters first, so a previous style's blur is not kept. BLUR and NEON draw
     * a white core inside a coloured blurred glow, and TEXTURE sets only the glow and texture
     * filter. NO_STYLE colours the core, and onTouchEvent never draws its glow.
     */
    public void setPenStyle(PenStyle penStyle) {
        this.currentPath.setStyle(penStyle);
        this.currentPath.reset();
        this.strokePaint.setMaskFilter(null);
        this.glowPaint.setMaskFilter(null);
        if (penStyle == PenStyle.NO_STYLE) {
            this.strokePaint.setColor(this.currentPath.getColor());
        } else if (penStyle == PenStyle.BLUR) {
            this.strokePaint.setColor(Color.WHITE);
            this.glowPaint.setColor(this.currentPath.getColor());
            // On a screen where 40dp is 120px, stroke 10 gives a glow 130 wide, blurred with a
            // radius of 130.
            this.glowPaint.setStrokeWidth(((float) this.currentPath.getStroke()) + ((float) DensityUtil.dpToPx(40)));
            this.glowPaint.setMaskFilter(new BlurMaskFilter(((float) this.currentPath.getStroke()) + ((float) DensityUtil.dpToPx(40)), BlurMaskFilter.Blur.NORMAL));
            // setAlpha follows setColor because setColor also replaces the alpha.
            this.glowPaint.setAlpha(80);
        } else if (penStyle == PenStyle.NEON) {
            this.strokePaint.setColor(Color.WHITE);
            this.glowPaint.setColor(this.currentPath.getColor());
            this.glowPaint.setStrokeWidth(((float) this.currentPath.getStroke()) + ((float) DensityUtil.dpToPx(8)));
            // NEON's blur is a fixed 8dp whatever the stroke, giving a tighter and stronger glow
            // than BLUR.
            this.glowPaint.setMaskFilter(new BlurMaskFilter((float) DensityUtil.dpToPx(8), BlurMaskFilter.Blur.NORMAL));
            this.glowPaint.setAlpha(200);
        } else if (penStyle == PenStyle.TEXTURE) {
            this.glowPaint.setColor(this.currentPath.getColor());
            this.glowPaint.setStrokeWidth(((float) this.currentPath.getStroke()) + ((float) DensityUtil.dpToPx(40)));
            this.glowPaint.setMaskFilter(new BlurMaskFilter(((float) this.currentPath.getStroke()) + ((float) DensityUtil.dpToPx(40)), BlurMaskFilter.Blur.NORMAL));
            this.glowPaint.setAlpha(50);
            this.texturePaint.setColorFilter(new PorterDuffColorFilter(this.currentPath.getColor(), PorterDuff.Mode.MULTIPLY));
        }
        this.touchPoints.clear();
        invalidate();
    }
}
