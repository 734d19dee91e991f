/*
 * Stand-in for the QuadFlask colour picker view (com.flask.colorpicker), which no reachable registry serves.
 * A small working replacement: a colour wheel (hue by angle, saturation by distance from the centre) that the
 * app's colour dialogs show; touching it selects a colour. Only what the app calls is here.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
	/**
	 * Declared but never read here, whereas the library draws FLOWER and CIRCLE wheels
	 * differently.
	 */
	public enum WHEEL_TYPE { FLOWER, CIRCLE }

	private static final int STEPS = 24;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int selectedColor = Color.WHITE;

	public ColorPickerView(Context context) {
		super(context);
		setMinimumHeight((int) (240 * getResources().getDisplayMetrics().density));
	}

	public void setInitialColor(int color) {
		selectedColor = color;
		invalidate();
	}

	public int getSelectedColor() {
		return selectedColor;
	}

	/** The colour at (x, y): hue from the angle around the centre, saturation from the distance. */
	public int colorAt(float x, float y) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		float radius = Math.max(1f, Math.min(cx, cy));
		float hue = (float) ((Math.toDegrees(Math.atan2(y - cy, x - cx)) + 360) % 360);
		// Brightness stays fixed at 1, so no dark colour can be picked; the library pairs its
		// wheel with a separate lightness slider.
		float saturation = Math.min(1f, (float) Math.hypot(x - cx, y - cy) / radius);
		return Color.HSVToColor(new float[]{hue, saturation, 1f});
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		float radius = Math.min(cx, cy);
		for (int ring = STEPS; ring > 0; ring--) {
			for (int i = 0; i < STEPS; i++) {
				double angle = Math.toRadians(i * 360.0 / STEPS);
				float r = radius * ring / STEPS;
				float x = cx + (float) Math.cos(angle) * r * 0.8f, y = cy + (float) Math.sin(angle) * r * 0.8f;
				paint.setColor(colorAt(x, y));
				canvas.drawCircle(x, y, radius / STEPS * 2, paint);
			}
		}
		paint.setColor(selectedColor);
		canvas.drawCircle(cx, cy, radius / 6, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		selectedColor = colorAt(event.getX(), event.getY());
		invalidate();
		return true;
	}
}
