/*
 * Runs the game's render loop on its own thread and forwards touch input to the GameEngine. Resume
 * starts a new thread that repeatedly updates the engine, copies its GameBitmap onto the surface
 * and sleeps out the rest of the frame. Pause clears the volatile _running flag and waits for that
 * thread to end.
 */
package com.weltanor.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.weltanor.games.GameEngine;

public class GraphicsSurface extends SurfaceView implements View.OnTouchListener, Runnable
{
	Thread            _drawThread = null;
	SurfaceHolder     _holder;
	volatile boolean  _running;
	long              _lastFrameStart;
	long              _lastFrameEnd;
	GameEngine        _gameEngine;
	
	public GraphicsSurface(Context context, GameEngine ge) { this(context, null, ge); }
	
	public GraphicsSurface(Context context, AttributeSet attr, GameEngine ge) {
		super(context, attr);
		setOnTouchListener(this);
		_holder     = getHolder();
		_gameEngine = ge;
	}
	
	public void run() {
		Rect   dstRect;
		Canvas canvas;
		
		dstRect = new Rect();
		
		while(_running) {
			_lastFrameStart = System.currentTimeMillis();
			
			// only render if screen ready
			if (_holder.getSurface().isValid()) {
				// render game
				_gameEngine.UpdateGame();
				
				// display game
				canvas = _holder.lockCanvas();
				canvas.getClipBounds(dstRect);
				// A null source rectangle uses the whole bitmap, scaled to fill the canvas clip
				// bounds.
				canvas.drawBitmap(_gameEngine.GameBitmap, null, dstRect, null);
				_holder.unlockCanvasAndPost(canvas);
				
				_lastFrameEnd = System.currentTimeMillis();
				
				// limit frame rate to the engine's FPS
				long frameDuration = (1000  / _gameEngine.GetFPS());
				try {
					// At 30 FPS the budget is 1000 / 30 = 33 ms, so a frame that took 10 ms sleeps
					// for 23 ms. An FPS of 0 throws ArithmeticException.
					if (frameDuration + _lastFrameStart - _lastFrameEnd > 0) 
						Thread.sleep(frameDuration + _lastFrameStart - _lastFrameEnd);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		_gameEngine.OnTouch(event);
		return true;
	}
	
	public void Resume() {
		_running = true;
		_drawThread = new Thread(this);
		_drawThread.setName("Graphics Thread");
		_drawThread.start();
	}
	
	public void Pause(){
		_running = false;
		
		// Retries the join after an interrupt, so the method returns only once the thread has
		// ended, or at once if no thread was started.
		while (true) {
			try {
				if (_drawThread != null)
					_drawThread.join();
				break;
			} catch (InterruptedException e) {}
		}
	}
}
