package com.weltanor.games;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

public class GameEngine {
	private int FPS;

	public Bitmap GameBitmap;
	private Screen _currentScreen;
	private int _screenWidth, _screenHeight, _graphicWidth, _graphicHeight;
	private Screen _targetScreen;
	private boolean _screenChanged;

	public int GetFPS() {
		return FPS;
	}

	/**
	 * Screen changes are applied here at the start of a frame, not in SetScreen, so the old screen
	 * is never closed while it is still updating or drawing.
	 */
	public void UpdateGame() {
		// check for a change in screens if we need to change that is all we do
		if (_screenChanged) {
			if (_currentScreen != null) {
				_currentScreen.OnClose();// close the current screen which will
											// nullify the rest
			}
			try {
				_currentScreen = _targetScreen;
			} catch (Exception e) {

			}
			_screenChanged = false;
		}

		if (_currentScreen != null) {
			_currentScreen.UpdateScreen();
			_currentScreen.UpdateElements();
			// Everything is drawn into the fixed-size GameBitmap, which the caller scales to the
			// display.
			Canvas gameCanvas = new Canvas(GameBitmap);
			gameCanvas.setDensity(0); // Don't scale our Bitmap to match the
										// current device
			gameCanvas.drawColor(Color.BLACK);
			_currentScreen.Draw(gameCanvas);
		}
	}

	public Screen GetScreen() {
		return _currentScreen;
	}

	public void SetScreen(Screen s) {
		// set the target screen and allow update to transition later after
		// drawing
		_targetScreen = s;
		_targetScreen.Game = this; // we do this here add the reference into the
									// screen
		_screenChanged = true;
	}

	public GameEngine(int fps, int screenWidth, int screenHeight,
			int gWidth, int gHeight, Screen screen) {
		_screenWidth = screenWidth;
		_screenHeight = screenHeight;
		_graphicWidth = gWidth;
		_graphicHeight = gHeight;
		FPS = fps;
		// Retries until createBitmap returns a bitmap. A zero or negative size makes createBitmap
		// throw, so this does not loop forever on bad sizes.
		while (GameBitmap == null || GameBitmap.getWidth() < 0
				|| GameBitmap.getHeight() < 0) {
			GameBitmap = Bitmap.createBitmap(_graphicWidth, _graphicHeight,
					Bitmap.Config.ARGB_8888);
		}
		SetScreen(screen);
	}
	
    public void OnTouch(MotionEvent event) {
    	// map screen coordinates to game bitmap coordinates
    	float x = event.getX() * _graphicWidth / _screenWidth;
		float y = event.getY() * _graphicHeight / _screenHeight;
    	event.setLocation(x, y);
    	// A touch before the first UpdateGame is dropped, since the first screen is only current
    	// after that.
    	if (_currentScreen != null)
    		_currentScreen.OnTouch(event);
    }
}
