/*
 * Moves an image back and forth along one axis around a fixed centre point. The constructor
 * centres the image on the given point. Each Update steps the image's top-left corner by the speed
 * until the image's centre passes the interval on one side, then turns it around. Update replaces
 * the inherited one without calling it, and the class keeps its own paint and opacity, so
 * inherited motion, scaling, rotation and fading have no effect on it.
 */
package com.weltanor.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public class DrawBounceImage extends DrawElement
{
	enum BounceType {Vertical, Horizontal};
	
	/**
	 * Top-left corner where the image is drawn; _location holds the fixed centre that the bounce
	 * is measured from.
	 */
	PointF		_bounceLocation;
	BounceType	_bounceDir; 
	int			_bounceInterval;
	int			_bounceSpeed;
	Bitmap		_image;
	int			_opacity;

	boolean		_isBouncingPlus;
	/**
	 * Hides the inherited paint; drawing and opacity use this one.
	 */
	Paint		_paint;

	public DrawBounceImage(
			BounceType bt, 
			Bitmap img, 
			int x, 
			int y, 
			int opacity,
			int bounceInterval,
			int bounceSpeed
	) {
		_bounceDir = bt;
		_location = new PointF(x, y);
		_opacity = opacity;
		_bounceInterval = bounceInterval;
		_bounceSpeed = bounceSpeed;
		
		if (img != null) {
			_image = img;
			// Offset by half the image size so that the image's centre starts on the given point.
			_bounceLocation = new PointF(
					_location.x - (_image.getWidth() / 2), 
					_location.y - (_image.getHeight() / 2)
			);
		}
		else 
			_bounceLocation = new PointF(_location.x, _location.y);
		
		_isBouncingPlus = true;
		
		_paint = new Paint();
		_paint.setAlpha(_opacity);
	}
	
	@Override
	public void Update() {
		if (_image != null) {
			if (_bounceDir == BounceType.Horizontal) {
				if (_isBouncingPlus) { 
					// The limit check runs before the step, so the image's centre can pass the
					// interval by up to one speed step before turning.
					if (_bounceLocation.x + (_image.getWidth() / 2) > _location.x + _bounceInterval)
						_isBouncingPlus = false;
					else 
						_bounceLocation.x += _bounceSpeed;
				}
				else {
					if (_bounceLocation.x + (_image.getWidth() / 2) < _location.x - _bounceInterval)
						_isBouncingPlus = true;
					else 
						_bounceLocation.x -= _bounceSpeed;
				}
			}
			else if (_bounceDir == BounceType.Vertical) {
				if (_isBouncingPlus) {
					if (_bounceLocation.y + (_image.getHeight() / 2) > _location.y + _bounceInterval)
						_isBouncingPlus = false;
					else 
						_bounceLocation.y += _bounceSpeed;
				}
				else {
					if (_bounceLocation.y + (_image.getHeight() / 2) < _location.y - _bounceInterval)
						_isBouncingPlus = true;
					else 
						_bounceLocation.y -= _bounceSpeed;
				}
			}
		}
	}
	
	@Override
	public void Draw(Canvas c)
	{
		if (_visible 
		&& _image != null) {
			c.drawBitmap(
					_image, 
					_bounceLocation.x, 
					_bounceLocation.y, 
					_paint
			);
		}
	}
	
	@Override
	public void SetOpacity(int opacity)
	{
		// Clamps the value to 0..255 and applies it to the paint used by Draw.
		if (opacity < 0)
			_opacity = 0;
		else if (opacity > 0xFF)
			_opacity = 0xFF;
		else
			_opacity = opacity;
		_paint.setAlpha(_opacity);
	}

	@Override
	public int GetOpacity()
	{
		return _opacity;
	}
	
	/**
	 * The bounce position is not recomputed, so a new image of another size may first travel back into
	 * the interval around the centre point.
	 */
	public void SetImage(Bitmap bmp) {
		_image = bmp;
	}
}
