/*
 * Base for a game screen driven by GameEngine, which sets Game in SetScreen and then, on each
 * UpdateGame, calls UpdateScreen, UpdateElements and Draw in that order. Subclasses fill
 * _screenElements.
 */
package com.weltanor.games;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.weltanor.graphics.DrawElement;

import java.util.ArrayList;
import java.util.List;

public abstract class Screen {
	public boolean _touchEnabled = true;
	public boolean _justEntered = true;
	protected List<DrawElement> _screenElements = new ArrayList<DrawElement>();
	public GameEngine Game;

	public Screen() {
		_touchEnabled = true;
		_justEntered = true;
	}

	public void OnClose() {
		// clear all the elements and drawing objects
		for (DrawElement de : _screenElements) {
		}
		// After this the list is null, so a closed screen must not be updated or drawn again.
		_screenElements = null;
	}
	
	public void UpdateElements() {
		for (DrawElement de : _screenElements) {
			de.Update();
		}
	}
	
	public boolean OnKeyDown(int keyCode, KeyEvent event) {
		return true;
	}

	public abstract void UpdateScreen();
	public abstract void OnTouch(MotionEvent event);

	public void Draw(Canvas c) {
		for (DrawElement de : _screenElements) {
			if (de != null) {
				de.Draw(c);
			}
		}
	}
}
