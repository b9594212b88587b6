/*
 * Draws a fixed set of randomly placed points whose colours are picked again on every Draw,
 * ignoring location, scale and rotation.
 */
package com.weltanor.graphics;

import android.graphics.Canvas;
import android.graphics.Color;

import java.util.Random;

public class DrawSky extends DrawElement
{
	Random _r = new Random();
	int _number;
	int[][] _starPositions;
	
	public DrawSky(int nr) {
		super();
		_number = nr;
		_starPositions = new int[_number][2];
		
		for (int i = 0; i < _starPositions.length; i++) {
			// Positions stay within x 0..799 and y 0..479.
			_starPositions[i][0] = _r.nextInt(800);
			_starPositions[i][1] = _r.nextInt(480);
		}
	}
	
	@Override
	public void Draw(Canvas c)
	{
		if (_visible) {
			for (int i = 0; i < _starPositions.length; i++) {
				// Each colour channel falls in 50..249.
				_paint.setColor(Color.rgb(_r.nextInt(200) + 50, _r.nextInt(200) + 50, _r.nextInt(200) + 50));
				c.drawPoint(_starPositions[i][0], _starPositions[i][1], _paint);
			}
		}
	}
}
