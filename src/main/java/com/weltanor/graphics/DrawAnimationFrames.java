/*
 * Plays a list of bitmaps as a frame animation on top of the movement, scaling, rotation and
 * fading inherited from DrawElement. Frames are added with AddFrame, and StartAnimation picks the
 * playback mode and the starting frame. Each Update first runs the inherited motion and then moves
 * the active frame index. Draw renders only that frame with the same transform as the base class.
 * The playback state is a separate field from the inherited fade state, so fading and frame
 * stepping run independently.
 */
package com.weltanor.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class DrawAnimationFrames extends DrawElement
{
	public static enum DrawAnimationStates {stopped, increasing, decreasing};
	
	public static enum AnimationTypes {
		Forward, 
		ForwardRepeat, 
		Reverse, 
		ReverseRepeat, 
		ForwardReverse,
		ForwardReverseRepeat};
	
	private List<Bitmap>			_bitmapFrames;
	private int						_activeFrame;
	/**
	 * Hides the inherited _state field and stays null until StartAnimation, so Update steps no
	 * frames before that call.
	 */
	private DrawAnimationStates		_state;
	private AnimationTypes			_animationType;
	
	public DrawAnimationFrames() {
		this(new PointF(0, 0), false);
	}
	
	public DrawAnimationFrames(PointF location, boolean visible) {
		_activeFrame = 0;
		_bitmapFrames = new ArrayList<Bitmap>();
		SetLocation(location);
		_visible = visible;
	}
	
	public DrawAnimationStates GetState() { 
		return _state; 
	}
	
	/**
	 * Null bitmaps are skipped, so every stored frame is non-null.
	 */
	public void AddFrame(Bitmap b) {
		if (b != null)
			_bitmapFrames.add(b);
	}
	
	public void ClearFrames() {
		_bitmapFrames.clear();
	}
	
	public void StartAnimation(AnimationTypes type) {
		_animationType = type;
		
		switch (type) {
			case Forward:
			case ForwardRepeat:
			case ForwardReverse:
			case ForwardReverseRepeat:
				_state = DrawAnimationStates.increasing;
				_activeFrame = 0;
				break;
			case Reverse:
			case ReverseRepeat:
				_state = DrawAnimationStates.decreasing;
				// Reverse modes begin on the last frame and count down to 0.
				_activeFrame = _bitmapFrames.size() - 1;
				break;
		}
	}

	@Override
	public void Update()
	{
		super.Update();
		
		if (_state == DrawAnimationStates.increasing ||
			_state == DrawAnimationStates.decreasing) {
			// With zero or one frame the index never moves, so the animation keeps its state
			// without stopping.
			if (_bitmapFrames.size() > 1) {
				if (_animationType == AnimationTypes.Forward) {
					if (_activeFrame < _bitmapFrames.size() - 1)
						_activeFrame++;
					else
						_state = DrawAnimationStates.stopped;
				}
				else if (_animationType == AnimationTypes.ForwardRepeat) {
					if (_activeFrame < _bitmapFrames.size() - 1)
						_activeFrame++;
					else
						_activeFrame = 0;
				}
				else if (_animationType == AnimationTypes.Reverse) {
					if (_activeFrame > 0)
						_activeFrame--;
					else
						_state=DrawAnimationStates.stopped;
				}
				else if (_animationType == AnimationTypes.ReverseRepeat) {
					if (_activeFrame > 0)
						_activeFrame--;
					else
						_activeFrame = _bitmapFrames.size() - 1;
				}
				else if (_animationType == AnimationTypes.ForwardReverse) {
					// The update that reaches an end only flips the direction. With 3 frames the
					// indices run 0,1,2,2,1,0 before the animation stops.
					if (_state == DrawAnimationStates.increasing) {
						if (_activeFrame < _bitmapFrames.size()-1)
							_activeFrame++;
						else
							_state=DrawAnimationStates.decreasing;
					}
					else {
						if (_activeFrame > 0)
							_activeFrame--;
						else
							_state=DrawAnimationStates.stopped;
					}
				}
				else if (_animationType == AnimationTypes.ForwardReverseRepeat) {
					if (_state == DrawAnimationStates.increasing) {
						if (_activeFrame < _bitmapFrames.size()-1)
							_activeFrame++;
						else
							_state=DrawAnimationStates.decreasing;
					}
					else {
						// Unlike ForwardReverse, reaching frame 0 turns back to increasing, so the
						// cycle repeats until StartAnimation is called again.
						if (_activeFrame > 0)
							_activeFrame--;
						else
							_state=DrawAnimationStates.increasing;
					}
				}
			}
		}
	}
	
	@Override
	public void Draw(Canvas c) {
		if (_visible
			&& _bitmapFrames != null
			&& _paint != null
			&& _location != null
		) {
			c.save();
			c.scale(
				_scaleX , _scaleY, 
				_location.x + _scalePoint.x + _drawOffset.x, 
				_location.y + _scalePoint.y + _drawOffset.y
			);
			c.rotate(_rotation, _location.x + _rotationPoint.x, _location.y + _rotationPoint.y);
			// Draws only the active frame, at the location plus the draw offset, inside the saved
			// and restored transform.
			c.drawBitmap(
				_bitmapFrames.get(_activeFrame),
				_location.x + _drawOffset.x, 
				_location.y + _drawOffset.y, 
				_paint
			);
			c.restore();
		}
	}
}
