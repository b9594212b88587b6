/*
 * Fills the whole canvas with one colour, whose alpha comes from the given opacity.
 */
package com.weltanor.graphics;

import android.graphics.Canvas;

public class DrawColor extends DrawElement
{
	public DrawColor(int color, int opacity) {
		_paint.setColor(color);
		_paint.setAlpha(opacity);
	}
	
	@Override
	public void Draw(Canvas c)
	{
		c.drawColor(_paint.getColor());
	}
}
