/*
 * A finger-painting view that keeps three full-size bitmap layers (finished strokes, the stroke in
 * progress, and effect animations) and stacks them in that order in onDraw. onTouchEvent builds
 * one path per stroke with a fresh PenSettings, redraws it on the preview layer while the finger
 * moves, and commits it to the finished layer on release or cancel. Each touch position is also
 * posted to TouchHandler, which, while touching is set, records spaced-out points for texture
 * stamps and starts the current effect's animator through addEffectFor. RedrawTask repaints the
 * running animators of the current effect onto the animation layer and reposts itself with a 10 ms
 * delay. The setters reconfigure the shared paints, texture stamp and color filter, so they must
 * run after those objects exist, as the constructor does last.
 */
package quasavio.com.painter.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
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
import java.util.List;

import unnamed.AdConfig;
import unnamed.DensityUtil;
import unnamed.EffectType;
import unnamed.PenPreferences;
import unnamed.PenSettings;
import unnamed.PenStyle;
import unnamed.Vector2f;
import unnamed.BubbleAnimation;
import unnamed.ParticleBurstAnimator;
import unnamed.ParticleAnimator;
import unnamed.SparkleAnimator;

public class DrawingViewBackUp extends View {

    /**
     * Resolved as a field initializer, before the constructor body runs; onDraw paints it in the
     * top-left corner.
     */
    public String appName = getResources().getString(R.string.app_name);

    public Context context;
    /**
     * Source of the pen color, style, size, effect and background used at startup, and again for
     * every new stroke on ACTION_DOWN.
     */
    public PenPreferences settings;

    public int viewHeight = 0;
    public int viewWidth = 0;

    /**
     * touchEnabled gates all of onTouchEvent; touching is set on down and cleared on up or cancel,
     * and TouchHandler only samples points while it is true.
     */
    public boolean touchEnabled = true;
    public boolean touching = false;

    public Paint strokePaint;
    public Paint blurPaint;
    public Paint textPaint;

    /**
     * These canvases start without a bitmap; onSizeChanged binds each one to its layer, so they
     * only draw into the layers once the view has a size.
     */
    public Canvas drawCanvas = new Canvas();
    public Canvas tempCanvas = new Canvas();
    public Canvas animCanvas = new Canvas();

    /**
     * Finished strokes, the stroke in progress, and effect animation frames, in the order onDraw
     * stacks them.
     */
    public Bitmap drawLayer;
    public Bitmap tempLayer;
    public Bitmap animLayer;

    public float touchX;
    public float touchY;

    public Drawable brushDrawable;
    public Bitmap brushBitmap;
    /**
     * Pixel size of brushBitmap, read by drawBrushStroke to centre each stamp on its point.
     */
    public Vector2f brushSize;

    public Paint texturePaint;
    /**
     * Points where the texture brush is stamped; filled by TouchHandler and on ACTION_UP, and
     * cleared after a commit to drawCanvas and by every setter.
     */
    public List<Vector2f> texturePoints;

    /**
     * The stroke currently being drawn; replaced by a new PenSettings on each ACTION_DOWN, while
     * the setters edit it in place.
     */
    public PenSettings brush;
    /**
     * Holds the startup PenSettings plus one per ACTION_DOWN; entries are only ever added in this
     * class.
     */
    public ArrayList<PenSettings> paths = new ArrayList<>();

    public boolean animationsEnabled = true;
    /**
     * One list per effect kind; addEffectFor appends started animators and their end listeners
     * remove them, while RedrawTask draws only the list that matches the current effect.
     */
    public List<SparkleAnimator> pointAnimations;
    public List<ParticleBurstAnimator> dropAnimations;
    public List<BubbleAnimation> bubbleAnimations;
    public List<ParticleAnimator> sparkAnimations;
    public TouchHandler touchHandler;
    public List<Vector2f> samplePoints;

    public Bitmap bubbleBitmap;
    public Bitmap logoBitmap;

    /** Samples touch points for the texture brush and spawns the pen effect at them */
    static class TouchHandler extends Handler {
        /**
         * Held weakly, so messages still in the queue do not keep the view reachable.
         */
        public final WeakReference<DrawingViewBackUp> viewRef;

        public TouchHandler(DrawingViewBackUp view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * Each message carries a touch position in arg1/arg2 from onTouchEvent; sendMessage only
         * queues it, so it is handled after onTouchEvent has updated touching, which makes the
         * messages from ACTION_UP and ACTION_CANCEL fall through without effect.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final DrawingViewBackUp view = viewRef.get();
            final int x = msg.arg1;
            final int y = msg.arg2;
            if (view.touching) {
                // When the list is empty the point is taken without any distance check.
                if (view.texturePoints.size() == 0) {
                    view.texturePoints.add(new Vector2f(x, y));
                    if (view.animationsEnabled && view.brush != null) {
                        final EffectType eType = view.brush.getEffect();
                        // These are exactly the types addEffectFor handles; NO_EFFECT gets through
                        // here and is ignored there.
                        if (eType == EffectType.NO_EFFECT ||
                                eType == EffectType.POINT ||
                                eType == EffectType.BUBBLE ||
                                eType == EffectType.DROP ||
                                eType == EffectType.SPARK_COLOR) {
                            view.addEffectFor(eType, x, y);
                        }
                    }
                } else if (Math.abs(x - view.texturePoints
                        .get(view.texturePoints.size() - 1).offsetX) > DensityUtil
                        .toPx(10) ||
                        Math.abs(y - view.texturePoints
                                .get(view.texturePoints.size() - 1).offsetY) > DensityUtil
                                .toPx(10)) {
                    view.texturePoints.add(new Vector2f(x, y));
                    if (view.animationsEnabled && view.brush != null) {
                        final EffectType eType = view.brush.getEffect();
                        if (eType == EffectType.NO_EFFECT ||
                                eType == EffectType.POINT ||
                                eType == EffectType.BUBBLE ||
                                eType == EffectType.DROP ||
                                eType == EffectType.SPARK_COLOR) {
                            view.addEffectFor(eType, x, y);
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts an animator of the kind given by eType at (x, y) in the brush's current color and
     * tracks it in that kind's list; NO_EFFECT and any other type do nothing. Callers check that
     * brush is non-null first, since every branch reads its color.
     */
    public final void addEffectFor(EffectType eType, final float x, final float y) {
        if (eType != EffectType.NO_EFFECT) {
            final ValueAnimator animator;
            List animationsList;
            if (eType == EffectType.POINT) {
                animator = new SparkleAnimator(this, x, y, brush
                        .getColor()
                );
                // The listener is attached before start, so the entry is removed when the
                // animation ends and the list holds only running animators.
                animator.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationEnd(Animator anim) {
                        super.onAnimationEnd(anim);
                        pointAnimations.remove(anim);
                    }
                });
                animator.start();
                animationsList = pointAnimations;
            } else if (eType == EffectType.BUBBLE) {
                // bubbleBitmap, the mask scaled to toPx(20), is passed for both bitmap arguments.
                animator = new BubbleAnimation(this, x, y, brush
                        .getColor(), bubbleBitmap, bubbleBitmap);
                animator.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationEnd(Animator anim) {
                        super.onAnimationEnd(anim);
                        bubbleAnimations.remove(anim);
                    }
                });
                animator.start();
                animationsList = bubbleAnimations;
            } else if (eType == EffectType.DROP) {
                animator = new ParticleBurstAnimator(this, x, y, brush
                        .getColor()
                );
                animator.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationEnd(Animator anim) {
                        super.onAnimationEnd(anim);
                        dropAnimations.remove(anim);
                    }
                });
                animator.start();
                animationsList = dropAnimations;
            } else if (eType == EffectType.SPARK_COLOR) {
                animator = new ParticleAnimator(this, x, y, brush
                        .getColor()
                );
                animator.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationEnd(Animator anim) {
                        super.onAnimationEnd(anim);
                        sparkAnimations.remove(anim);
                    }
                });
                animator.start();
                animationsList = sparkAnimations;
            } else {
                return;
            }
            // The raw List lets one statement append to whichever typed list the branch selected.
            animationsList.add(animator);
        }
    }

    /**
     * Clears the animation layer and redraws only the animators of the brush's current effect.
     * Animators of other kinds stay in their lists until they end, but are not drawn while another
     * effect is selected.
     */
    private class RedrawTask implements Runnable {

        @Override
        public void run() {
            animCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (animationsEnabled && brush != null) {
                if (brush
                        .getEffect() == EffectType.POINT) {
                    for (int i = 0; i < pointAnimations.size(); i++) {
                        pointAnimations.get(i)
                                .draw(animCanvas);
                    }
                }
                if (brush
                        .getEffect() == EffectType.BUBBLE) {
                    for (int i = 0; i < bubbleAnimations.size(); i++) {
                        bubbleAnimations.get(i)
                                .draw(animCanvas);
                    }
                }
                if (brush
                        .getEffect() == EffectType.DROP) {
                    // Burst animators are drawn through drawFrame rather than draw.
                    for (int i = 0; i < dropAnimations.size(); i++) {
                        dropAnimations.get(i)
                                .drawFrame(animCanvas);
                    }
                }
                if (brush
                        .getEffect() == EffectType.SPARK_COLOR) {
                    for (int i = 0; i < sparkAnimations.size(); i++) {
                        sparkAnimations.get(i)
                                .draw(animCanvas);
                    }
                }
            }
            postDelayed(this, 10);
        }
    }

    public RedrawTask redrawTask;

    public DrawingViewBackUp(final Context context) {
        this(context, null);
    }

    public DrawingViewBackUp(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** Necessary constructors for the layout file to inflate properly */
    public DrawingViewBackUp(final Context context, AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Preferences are read here for the first brush, and again for each new stroke.
        settings = new PenPreferences(this.context);
        samplePoints = new ArrayList<>();
        pointAnimations = new ArrayList<>();
        dropAnimations = new ArrayList<>();
        bubbleAnimations = new ArrayList<>();
        sparkAnimations = new ArrayList<>();
            /** Setup the paint attributes */
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setDither(true);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setStrokeJoin(Paint.Join.ROUND);
        blurPaint.setStrokeCap(Paint.Cap.ROUND);
        blurPaint.setDither(true);
        texturePaint = new Paint();
        texturePoints = new ArrayList<>();
            /** Create brush and add brush to the path */
        brush = new PenSettings();
        brush.setColor(settings.getPenColor());
        brush.setStyle(PenStyle.fromValue(settings.getPenStyle()));
        brush.setSize(settings.getPenSize());
        brush.setEffect(EffectType.fromValue(settings.getPenEffect()));
        // The startup brush becomes the first entry of paths.
        paths.add(brush);
            /** Load the texture brush mask */
        brushDrawable = this.context.getDrawable(R.drawable.soap_bubble_circle_brush_mask);
            /** Scale it appropriately */
        brushBitmap = Bitmap.createScaledBitmap(((BitmapDrawable) brushDrawable).getBitmap(),
                DensityUtil.toPx(brush.getSize()),
                DensityUtil.toPx(brush.getSize()),
                false);
        // The stamp is square; for a pen size of 20, both components come out as toPx(20).
        brushSize = new Vector2f(brushBitmap.getWidth(), brushBitmap.getHeight());
            /** Apply the brush color as a color filter */
        texturePaint.setColorFilter(new PorterDuffColorFilter(settings.getPenColor(), PorterDuff.Mode.MULTIPLY));

        /** Start the animation redraw loop */
        redrawTask = new RedrawTask();
        // Calling run directly draws the first animation frame now and schedules the following
        // ones.
        redrawTask.run();
        touchHandler = new TouchHandler(this);

        // A fixed toPx(20) copy of the same mask, independent of pen size, used by bubble
        // animations.
        bubbleBitmap = Bitmap.createScaledBitmap(
            ((BitmapDrawable) brushDrawable).getBitmap(),
            DensityUtil.toPx(20),
            DensityUtil.toPx(20),
            false
        );

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(DensityUtil.toPx(12));
        textPaint.setAlpha(150);
        Typeface tf = Typeface.createFromAsset(this.context.getAssets(), "fonts/Quicksand-Bold.ttf");
        textPaint.setTypeface(tf);
        textPaint.setShadowLayer(5f, 0f, 0f, Color.BLACK);

        // Launcher icon scaled to toPx(50), which onDraw places at the right edge when
        // AdConfig.showAds is false.
        Drawable drawable = this.context.getDrawable(R.mipmap.ic_launcher);
        logoBitmap = Bitmap.createScaledBitmap(
            ((BitmapDrawable) drawable).getBitmap(),
            DensityUtil.toPx(50),
            DensityUtil.toPx(50),
            false
        );

        // These run last because they need brush, all three paints, texturePaint and
        // texturePoints; they push the preference values into the paints, and setPenStroke
        // rebuilds brushBitmap at the same size.
        setPenStyle(brush.getStyle());
        setPenColor(brush.getColor());
        setPenEffect(brush.getEffect());
        setPenStroke(brush.getSize());
        setUserBackground(settings.getBackgroundColor());
    }

    /**
     * Left empty because the view has no children to position.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    /**
     * Recreates the drawing, preview and animation layers at the new view size.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Each call allocates blank, transparent layers, so strokes already drawn are discarded on
        // a resize rather than copied; createBitmap rejects a zero width or height.
        drawLayer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        tempLayer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        animLayer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        drawCanvas.setBitmap(drawLayer);
        tempCanvas.setBitmap(tempLayer);
        animCanvas.setBitmap(animLayer);

        Log.e("onSizeChanged", "onSizeChanged");
    }

    /**
     * Draws the layers, the app name and, when ads are off, the launcher logo
     *
     * @param canvas the view's canvas that will be drawn
     */
    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // In the layout editor preview this returns before touching the layers.
        if (isInEditMode()) {
            return;
        }
        // The layers must already exist from onSizeChanged; finished strokes sit under the live
        // stroke, and animations go on top.
        canvas.drawBitmap(drawLayer, 0.0f, 0.0f, null);
        canvas.drawBitmap(tempLayer, 0.0f, 0.0f, null);
        canvas.drawBitmap(animLayer, 0.0f, 0.0f, null);
        canvas.drawText(appName, DensityUtil.toPx(5), DensityUtil.toPx(15), textPaint);
        if (!AdConfig.showAds) {
            // The logo is toPx(50) wide, so starting it at viewWidth - toPx(50) puts its right
            // side on the view's right edge; textPaint draws it at alpha 150.
            canvas.drawBitmap(logoBitmap, viewWidth - DensityUtil.toPx(50), DensityUtil.toPx(5), textPaint);
        }
    }

    /**
     * Draws the brush's path onto the given canvas in the look of its style, using the paints
     * passed in, whose colors and widths come from setPenStyle rather than from the brush. It is
     * called with tempCanvas for the live preview and with drawCanvas for commits, and it is
     * synchronized on the view.
     */
    public final synchronized void drawBrushStroke(Canvas canvas, PenSettings brush, Paint strokePaint,
                                              Paint blurPaint) {
        // An empty path has nothing to draw, and texture points are then left in place.
        if (brush.getPath().isEmpty()) {
            return;
        }
            /** No style */
        if (brush.getStyle() == PenStyle.NO_STYLE) {
            canvas.drawPath(brush.getPath(), strokePaint);
        }
        /** Blur style */
        else if (brush.getStyle() == PenStyle.BLUR) {
            // The halo is drawn first and the core on top; BLUR and NEON are drawn the same way
            // and differ only in how setPenStyle configured the two paints.
            canvas.drawPath(brush.getPath(), blurPaint);
            canvas.drawPath(brush.getPath(), strokePaint);
        }
        /** Neon style */
        else if (brush.getStyle() == PenStyle.NEON) {
            canvas.drawPath(brush.getPath(), blurPaint);
            canvas.drawPath(brush.getPath(), strokePaint);
        }
        /** Texture style */
        else if (brush.getStyle() == PenStyle.TEXTURE) {
            /** Draw the path approximated to the brush style */
            canvas.drawPath(brush.getPath(), blurPaint);
            /** Draw texture brush on all sampled points */
            for (Vector2f point : texturePoints) {
                // The stamp is square, so half its height centres it on both axes; the same points
                // are stamped again on every preview redraw until they are cleared.
                canvas.drawBitmap(brushBitmap,
                        point.offsetX - (brushSize.offsetY / 2),
                        point.offsetY - (brushSize.offsetY / 2),
                        texturePaint);
            }
            /** Once drawn onto the main layer, the sampled points are dropped */
            if (canvas == drawCanvas) {
                texturePoints.clear();
                invalidate();
            }
        }
    }

    /**
     * Handles touches on the DrawingViewBackUp view. This is where nearly all the user interaction occurs.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // When touch is disabled the event is still consumed, since the method returns true either
        // way.
        if (touchEnabled) {
            touchX = event.getX();
            touchY = event.getY();
            // Every action posts its position to TouchHandler, and the handler decides whether it
            // becomes a texture point.
            Message msg = new Message();
            msg.arg1 = (int) touchX;
            msg.arg2 = (int) touchY;
            touchHandler.sendMessage(msg);
            final float x = event.getX();
            final float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setTouch(true);
                    // Each stroke gets a new PenSettings rebuilt from preferences, so changes the
                    // setters made to the previous brush object do not carry over; the paints they
                    // configured, which do the drawing, do carry over.
                    brush = new PenSettings();
                    brush.setColor(settings.getPenColor());
                    brush.setStyle(PenStyle.fromValue(settings.getPenStyle()));
                    brush.setSize(settings.getPenSize());
                    brush.setEffect(EffectType.fromValue(settings.getPenEffect()));
                    paths.add(brush);
                    brush.getPath().moveTo(x, y);
                    drawBrushStroke(drawCanvas, brush, strokePaint, blurPaint);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Batched intermediate samples are added before the current position, so fast
                    // moves keep their shape between frames.
                    final int N = event.getHistorySize();
                    for (int i = 0; i < N; i++) {
                        final float historicalX = event.getHistoricalX(i);
                        final float historicalY = event.getHistoricalY(i);
                        brush.getPath().lineTo(historicalX, historicalY);
                    }
                    brush.getPath().lineTo(x, y);
                    // The preview layer is wiped and the whole path redrawn on each move, because
                    // the path holds every point of the stroke so far.
                    tempCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    drawBrushStroke(tempCanvas, brush, strokePaint, blurPaint);
                    break;
                case MotionEvent.ACTION_UP:
                    // The release point is always recorded for stamping and gets an effect,
                    // whatever its distance from the last sampled point.
                    texturePoints.add(new Vector2f(x, y));
                    if (animationsEnabled) {
                        final PenSettings brush = this.brush;
                        if (brush != null) {
                            final EffectType eType = brush.getEffect();
                            if (eType == EffectType.NO_EFFECT ||
                                    eType == EffectType.POINT ||
                                    eType == EffectType.BUBBLE ||
                                    eType == EffectType.DROP ||
                                    eType == EffectType.SPARK_COLOR) {
                                addEffectFor(eType, x, y);
                            }
                        }
                    }
                    invalidate();
                    // falls through to finish the stroke
                case MotionEvent.ACTION_CANCEL:
                    // Shared finish for release and cancel: it clears touching, then moves the
                    // stroke from the preview layer onto drawCanvas, which in texture style also
                    // empties texturePoints.
                    setTouch(false);
                    brush.getPath().lineTo(x, y);
                    tempCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    drawBrushStroke(drawCanvas, brush, strokePaint, blurPaint);
                    Log.e("myPaths", paths.size() + "");
                    break;
            }
            // Every action ends here, so ACTION_UP invalidates twice.
            invalidate();
        }
        return true;
    }

    /**
     * Set the canvas background
     *
     * @param color the new background color
     */
    public void setUserBackground(final int color) {
        // Only the view background changes; the stroke layers are drawn above it and keep their
        // contents.
        setBackgroundColor(color);
        brush.reset();
        texturePoints.clear();
        invalidate();
    }

    /**
     * Change the color of the pen. This also changes the colorfilter
     *
     * @param color the new pen color
     */
    public void setPenColor(final int color) {
        brush.setColor(color);
        brush.reset();
        // setPenStyle is rerun so the halo and core paints pick up the new color; for NO_STYLE it
        // sets strokePaint to this color.
        setPenStyle(brush.getStyle());
        // Applied for every style, so texture stamps are tinted by multiplying the mask by this
        // color.
        texturePaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        texturePoints.clear();
        invalidate();
    }

    /**
     * Set the particle effect that will be created behind the point
     */
    public void setPenEffect(EffectType eType) {
        // Animators already running for the previous effect continue until they end, but
        // RedrawTask stops drawing them.
        brush.setEffect(eType);
        brush.reset();
        texturePoints.clear();
        invalidate();
    }

    /**
     * Change the stroke width of the pen
     *
     * @param value The new stroke width
     */
    public void setPenStroke(final int value) {
        brush.setSize(value);
        // The stamp bitmap below is scaled with toPx(value), while strokePaint takes the value as
        // given.
        strokePaint.setStrokeWidth(value);
        brush.reset();
        texturePoints.clear();
        brushBitmap = Bitmap.createScaledBitmap(((BitmapDrawable) brushDrawable).getBitmap(),
                DensityUtil.toPx(value),
                DensityUtil.toPx(value),
                false);
        brushSize = new Vector2f(brushBitmap.getWidth(), brushBitmap.getHeight());
        // setPenStyle follows because the halo widths and blur radii derive from the size; for
        // example, size 10 in BLUR gives blurPaint a width of 10 + toPx(40).
        setPenStyle(brush.getStyle());
        invalidate();
    }

    /**
     * Set the style of the pen
     *
     * @param style Instance of the enum class PenStyle
     */
    public void setPenStyle(final PenStyle style) {
        brush.setStyle(style);
        brush.reset();
        // Both filters are cleared first, so a previous style's blur cannot stay on either paint.
        strokePaint.setMaskFilter(null);
        blurPaint.setMaskFilter(null);
        /** No style */
        if (style == PenStyle.NO_STYLE) {
            strokePaint.setColor(brush.getColor());
        }
        /** Blur style */
        else if (style == PenStyle.BLUR) {
            // BLUR uses a white core over a wide, faint halo in the pen color, toPx(40) wider than
            // the pen, at alpha 80.
            strokePaint.setColor(Color.WHITE);
            blurPaint.setColor(brush.getColor());
            blurPaint.setStrokeWidth(brush.getSize() + DensityUtil.toPx(40));
            BlurMaskFilter blurMaskFilter = new BlurMaskFilter(
                    brush.getSize() + DensityUtil.toPx(40),
                    BlurMaskFilter.Blur.NORMAL);
            blurPaint.setMaskFilter(blurMaskFilter);
            blurPaint.setAlpha(80);
        }
        /** Neon style */
        else if (style == PenStyle.NEON) {
            // NEON keeps the white core but uses a narrower, denser halo, toPx(8) wider, at alpha
            // 200.
            strokePaint.setColor(Color.WHITE);
            blurPaint.setColor(brush.getColor());
            blurPaint.setStrokeWidth(brush.getSize() + DensityUtil.toPx(8));
            blurPaint.setMaskFilter(new BlurMaskFilter(DensityUtil.toPx(8), BlurMaskFilter.Blur.NORMAL));
            blurPaint.setAlpha(200);
        }
        /** Texture style */
        else if (style == PenStyle.TEXTURE) {
            // TEXTURE leaves strokePaint unchanged because drawBrushStroke draws only blurPaint
            // and the stamps in this style; its underlay is the faintest, at alpha 50.
            blurPaint.setColor(brush.getColor());
            blurPaint.setStrokeWidth(brush.getSize() + DensityUtil.toPx(40));
            blurPaint.setMaskFilter(
                    new BlurMaskFilter(
                            brush.getSize() + DensityUtil.toPx(40),
                            BlurMaskFilter.Blur.NORMAL
                    )
            );
            blurPaint.setAlpha(50);
            texturePaint.setColorFilter(
                    new PorterDuffColorFilter(
                            brush.getColor(),
                            PorterDuff.Mode.MULTIPLY
                    )
            );
        } else if (style == PenStyle.NULL) {

        }
        // Every style ends by dropping the sampled stamp points.
        texturePoints.clear();
        invalidate();
    }

    /**
     * Set the current image as the canvas background
     *
     * @param image the new background drawable
     */
    public void setCanvasPicture(final Drawable image) {
        brush.reset();
        texturePoints.clear();
        // Replaces any background color set by setUserBackground; the stroke layers are still
        // drawn above it.
        setBackground(image);
        invalidate();
    }

    public void setTouch(boolean touching) {
        // TouchHandler reads this flag when it processes each queued position.
        this.touching = touching;
    }
}
