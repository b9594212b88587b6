/*
 * Renders a single line of text into a bitmap of the given size, which the inherited Draw then
 * places at the location. The bitmap is rebuilt whenever the text, colour or opacity changes,
 * because the paint's state is baked into it.
 */
package com.weltanor.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

public class DrawText extends DrawElement
{
	String	_text;
	int 	_width		= 0;
	int 	_height		= 0;
	
	public DrawText(
		PointF loc, 
		String text, 
		Typeface font, 
		float size,
		int opacity,
		int color, 
		Paint.Align align, 
		int width, 
		int height, 
		boolean visible
	) {
		_paint.setAntiAlias(true);
		_paint.setDither(true);
		
		_visible = visible;
		_location = loc;
		_text = text;
		_paint.setColor(color);
		_paint.setAlpha(opacity);
		_paint.setTypeface(font);
		_paint.setTextSize(size);
		_paint.setTextAlign(align);
		_width = width;
		_height = height;
		
		BuildTextImage();
	}
	
	private void BuildTextImage() {
		// Bitmap.createBitmap throws IllegalArgumentException if the width or height is not
		// positive.
		_bitmap = Bitmap.createBitmap(_width, _height, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(_bitmap);
		
		// Paint aligns text relative to the x coordinate, so x is 0, the middle or the right edge
		// to match the alignment; the baseline sits at half the height.
		if (_paint.getTextAlign() == Paint.Align.LEFT) {
			c.drawText(_text, 0, _height / 2, _paint);
		}
		else if (_paint.getTextAlign() == Paint.Align.CENTER)
			c.drawText(_text, _width / 2, _height / 2, _paint);
		else if (_paint.getTextAlign() == Paint.Align.RIGHT)
			c.drawText(_text, _width, _height / 2, _paint);
	}
	
	public void SetText(String s) {
		_text = s;
		BuildTextImage();
	}
	
	public String GetText() {
		return _text;
	}
	
	@Override
	public void SetColor(int color) {
		super.SetColor(color);
		BuildTextImage();
	}
	
	@Override
	public void SetOpacity(int opacity) {
		super.SetOpacity(opacity);
		BuildTextImage();
	}
	
	public float GetWidthPx() {
		return _paint.measureText(_text);
	}
}
