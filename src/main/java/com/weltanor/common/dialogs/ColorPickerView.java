/*
 * Draws a colour field with hue running across and brightness running down, and reports the colour
 * under each touch to one registered listener. onDraw paints a horizontal gradient through HUES,
 * then lays a transparent-to-black vertical gradient over it. GetColorAt does not read pixels
 * back; it works the colour out from the touch point using the same layout. onTouchEvent passes
 * that colour to the listener.
 */
package com.weltanor.common.dialogs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Field of colours, hue across and brightness down; a touch picks the colour under it.
 */
public class ColorPickerView extends View {

	public interface OnColorChangedListener {
		public void onColorChanged(int color);
	}

	/**
	 * Red sits at both ends so the gradient wraps round to hue 360, which GetColorAt folds back to
	 * 0 with hue % 360.
	 */
	static final int[] HUES = { Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED };

	OnColorChangedListener listener;
	Paint paint = new Paint();

	public ColorPickerView(Context ct, AttributeSet attrs) {
		super(ct, attrs);
	}

	public void setOnColorChangedListener(OnColorChangedListener l) {
		listener = l;
	}

	/**
	 * Full saturation; hue runs 0..360 from left to right, brightness 1..0 from top to bottom.
	 */
	public int GetColorAt(float x, float y) {
		// Dividing by at least 1 avoids a division by zero before layout. Clamping to 0..1 makes a
		// touch outside the view give the edge hue. Example: x = 50 on a view 200 wide gives hue
		// 90.
		float hue = 360f * Math.min(Math.max(x / Math.max(getWidth(), 1), 0), 1);
		float value = 1 - Math.min(Math.max(y / Math.max(getHeight(), 1), 0), 1);
		return Color.HSVToColor(new float[] { hue % 360, 1, value });
	}

	@Override
	protected void onDraw(Canvas c) {
		paint.setShader(new LinearGradient(0, 0, getWidth(), 0, HUES, null, Shader.TileMode.CLAMP));
		c.drawRect(0, 0, getWidth(), getHeight(), paint);
		paint.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
		c.drawRect(0, 0, getWidth(), getHeight(), paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns true even with no listener, so the view keeps the rest of the gesture after the
		// first touch.
		if (listener != null)
			listener.onColorChanged(GetColorAt(event.getX(), event.getY()));
		return true;
	}
}
