/*
 * Base drawable that keeps a position, a movement vector, a scale, a rotation and a fade state,
 * and draws a bitmap with them. Each Update applies acceleration to speed and speed to location,
 * advances scale and rotation, then steps any fade. Draw transforms the canvas around points
 * relative to the location and restores it afterwards. Subclasses can supply _bitmap or override
 * Draw. SetSpeed and SetMoveDirection keep the x and y speed components in line with the stored
 * direction.
 */
package com.weltanor.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

public class DrawElement
{
	public static enum States {normal, fadeIn, fadeOut};
	
	protected Bitmap		_bitmap;
	protected Paint			_paint;
	protected boolean		_visible;
	protected RectF			_drawRect;
	protected PointF		_location;			// upper left corner of drawn location
	protected PointF		_drawOffset;		// allow offset from origin for drawing
	protected States		_state;
	
	// movement vars
	float	_moveDirection	= 0;
	float 	_moveAcceleration = 0;
	float 	_moveSpeed;
	float	_moveSpeedX; 		
	float	_moveSpeedY;
	
	// scaling vars
	float	_scaleX			= 1;
	float	_scaleY			= 1;
	float	_scaleSpeedX	= 0;
	float	_scaleSpeedY	= 0;
	float	_scaleAccelX	= 0;
	float	_scaleAccelY	= 0;
	/**
	 * Pivot for scaling, relative to the location plus the draw offset.
	 */
	PointF	_scalePoint;
	
	// rotation vars
	float	_rotation		= 0;
	float	_rotationSpeed	= 0;
	float	_rotationAcceleration = 0;
	/**
	 * Pivot for rotation, relative to the location only.
	 */
	PointF	_rotationPoint;
	
	// fading vars
	int		_fadeOpacityDelta;	
	
	public DrawElement() {
		_paint = new Paint();
		_paint.setAntiAlias(true);
		_paint.setFilterBitmap(true);
		_visible = true;
		_state = States.normal;
		_moveSpeedX = 0;
		_moveSpeedY = 0;
		
		_location = new PointF(0, 0);
		_drawOffset = new PointF(0, 0);
		_rotationPoint = new PointF(0, 0);
		_scalePoint = new PointF(0, 0);
	}
	
	public void Update() {
		// Only a positive acceleration is applied; zero or a negative value leaves the speed as it
		// is.
		if (_moveAcceleration > 0)
			SetSpeed(GetSpeed() + _moveAcceleration);
		_location.x += _moveSpeedX;
		_location.y += _moveSpeedY;
		
		_scaleSpeedX += _scaleAccelX;
		_scaleSpeedY += _scaleAccelY;
		_scaleX += _scaleSpeedX;
		_scaleY += _scaleSpeedY;
		
		_rotationSpeed += _rotationAcceleration;
		_rotation += _rotationSpeed;
		
		if (_state == States.fadeIn) {
			SetOpacity(GetOpacity() + _fadeOpacityDelta);
			// SetOpacity clamps to 0..255, so a fade ends exactly at 255 or 0. For example, from
			// 240 with step 20 the value clamps to 255 and the state returns to normal.
			if (GetOpacity() == 0xFF) 
				_state = States.normal;
		}
		
		if (_state == States.fadeOut) {
			SetOpacity(GetOpacity() - _fadeOpacityDelta);
			if (GetOpacity() == 0)
				_state = States.normal;
		}
	}
	
	public void Draw(Canvas c) {
		if (_visible 
			&& _bitmap != null 
			&& _paint != null 
			&& _location != null) {
			// Saving and restoring keeps this element's scale and rotation from leaking into
			// elements drawn after it on the same canvas.
			c.save();
			c.scale(
				_scaleX , 
				_scaleY, 
				_location.x + _scalePoint.x + _drawOffset.x, 
				_location.y + _scalePoint.y + _drawOffset.y
			);
			c.rotate(_rotation, _location.x + _rotationPoint.x, _location.y + _rotationPoint.y);
			c.drawBitmap(_bitmap, _location.x + _drawOffset.x, _location.y + _drawOffset.y, _paint);
			c.restore();
		}
	}
	
	public void SetDrawOffset(PointF p) {
		_drawOffset = p;
	}
	
	public void SetLocation(PointF location) {
		_location = location;
	}
	
	public PointF GetLocation() {
		return _location;
	}
	
	/// Set the speed based on vector info.
	public void SetSpeed(float speed) {
		// Splits the speed along the stored direction. For example, direction 90 and speed 5 give
		// x near 0 and y 5, which moves the element down the screen.
		_moveSpeed = speed;

		// calculate horz/vert components of vector
		_moveSpeedX = (
				(float)Math.cos(GraphicsTools.DegToRads(_moveDirection)) 
				* speed);
		_moveSpeedY = ((float)Math.sin(GraphicsTools.DegToRads(_moveDirection)) 
				* speed);
	}
	
	public float GetSpeed() {
		return _moveSpeed;
	}
	
	/// Set direction in degrees.
	/// 0 is right, 90 is down in screen coordinates
	/// @param andRotation Set the rotation to match the direction
	public void SetMoveDirection(float direction, boolean andRotation) {
		while (direction < 0) direction += 360;
		while (direction > 360) direction -=360;
		// The loops bring the value into 0..360, so -90 becomes 270, while 360 itself is kept.
		_moveDirection = direction;
		
		if (andRotation)
			SetRotation(direction);
		
		// Recomputes the speed components so the current speed follows the new direction.
		SetSpeed(_moveSpeed);
	}
	
	public float GetDirection() {
		return _moveDirection;
	}
	
	/// 0 is no accleration
	public void SetAcceleration(float acceleration) {
		_moveAcceleration = acceleration;
	}
	
	public float GetAcceleration() {
		return _moveAcceleration;
	}
	
	public void SetScalePoint(PointF point) {
		if (point != null)
			_scalePoint = point;
	}
	
	public PointF GetScalePoint() {
		return _scalePoint;
	}
	
	public void SetScale(float scale) {
		_scaleY = scale;
		_scaleX = scale;
	}
	
	public float GetScale() {
		return _scaleX;
	}
	
	public void SetScaleSpeed(float scaleSpeed) {
		_scaleSpeedY = scaleSpeed;
		_scaleSpeedX = scaleSpeed;
	}
	
	public float GetScaleSpeed() {
		return _scaleSpeedX;
	}
	
	public void SetScaleAcceleration(float scaleAccel) {
		_scaleAccelY = scaleAccel;
		_scaleAccelX = scaleAccel;
	}
	
	public float GetScaleAcceleration() {
		return _scaleAccelX;
	}
	
	/// defaults to 0, 0
	public void SetRotationCenter(PointF point) {
		if (point != null)
			_rotationPoint = point;
	}
	
	public PointF GetRotationCenter() {
		return _rotationPoint;
	}
	
	public void SetRotation(float rotation) {
		// Java's remainder keeps the sign, so -30 stays -30 and 400 becomes 40.
		_rotation = rotation % 360;
	}
	
	public float GetRotation() {
		return _rotation;
	}
	
	public void SetRotationSpeed(float rotationSpeed) {
		_rotationSpeed = rotationSpeed;
	}
	
	public float GetRotationSpeed() {
		return _rotationSpeed;
	}
	
	public void SetRotationAcceleration(float rotationAcceleration) {
		_rotationAcceleration = rotationAcceleration;
	}
	
	public float GetRotationAcceleration() {
		return _rotationAcceleration;
	}
	
	public void SetColor(int color) {
		// setColor also overwrites alpha, so the current opacity is saved and put back.
		int opacity = _paint.getAlpha();
		_paint.setColor(color);
		_paint.setAlpha(opacity);
	}
	
	public int GetColor() {
		return _paint.getColor();
	}
	
	public void SetOpacity(int opacity) {
		if (opacity > 0xFF)
			opacity = 0xFF;
		else if (opacity < 0)
			opacity = 0;
		_paint.setAlpha(opacity);
	}
	
	public int GetOpacity() {
		return _paint.getAlpha();
	}
	
	public void FadeIn(int startOpacity, int step) {
		_fadeOpacityDelta = step;
		// Makes the element visible and sets the starting opacity; the next Update begins stepping
		// it.
		SetOpacity(startOpacity);
		_visible = true;
		_state = States.fadeIn;
	}
	
	public void FadeOut(int startOpacity, int step) {
		_fadeOpacityDelta = step;
		SetOpacity(startOpacity);
		_visible = true;
		_state = States.fadeOut;
	}
}
