/*
 * Shows a progress bar as a bitmap that is rebuilt whenever the progress changes and is drawn by
 * the inherited DrawElement.Draw. The image has three layers: a stroked border, an inner
 * background, and a fill whose width is the inner width times the progress.
 */
package com.weltanor.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

public class DrawBar extends DrawElement
{
	int		_fillColor;
	int		_borderColor;
	int 	_innerColor;
	float 	_width;
	float 	_height;
	float 	_progress;
	float 	_borderWidth;
	
	public DrawBar(PointF location, float width, float height, float border) {
		_borderWidth = 1;
		
		_location = location;
		_width = width;
		_height = height;
		_borderWidth = border;
		_state = States.normal;
		_borderColor = Color.rgb(200, 200, 200);
		_innerColor = Color.rgb(150, 150, 150);
		_fillColor = Color.rgb(100, 200, 100);
		_progress = 0;
		
		BuildImage();
	}
	
	public void SetProgress(float value) {
		// Progress is clamped to 0..1 before the image is rebuilt, so 1.5 becomes 1 and -0.2
		// becomes 0.
		if (value > 1)
			value = 1;
		else if (value < 0)
			value = 0;
			
		_progress = value;
		
		BuildImage();
	}
	
	public float GetProgress() {
		return _progress;	
	}
	
	private void BuildImage() {
		_bitmap = Bitmap.createBitmap((int)_width, (int)_height, Bitmap.Config.ARGB_4444);
		Canvas c = new Canvas(_bitmap);
		
		Paint p = new Paint();
		
		// create border
		p.setColor(_borderColor);
		p.setStrokeWidth(_borderWidth);
		p.setStyle(Paint.Style.STROKE);
		
		// A stroke is centred on its path, so the rectangle is inset by half the border width to
		// keep the whole border inside the bitmap.
		c.drawRect(
			_borderWidth / 2, 
			_borderWidth / 2, 
			_width - _borderWidth / 2, 
			_height - _borderWidth / 2, 
			p
		);
		
		// fill background of bar
		p.setColor(_innerColor);
		p.setStyle(Paint.Style.FILL);
		p.setStrokeWidth(0);
		c.drawRect(
			_borderWidth, 
			_borderWidth, 
			_width - _borderWidth, 
			_height - _borderWidth, 
			p
		);
		
		// Example: width 100, border 2 and progress 0.5 give (100 - 4) * 0.5 = 48, so the fill
		// spans x 2 to 50.
		float pxProgress = (_width - _borderWidth * 2) * _progress;
		p.setColor(_fillColor);
		c.drawRect(
			_borderWidth, 
			_borderWidth, 
			_borderWidth  + pxProgress, 
			_height - _borderWidth, 
			p
		);
	}
}
