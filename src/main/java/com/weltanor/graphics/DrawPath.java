/*
 * Draws a polyline through its points in insertion order with the element's paint, scaled and
 * rotated around points relative to the location.
 */
package com.weltanor.graphics;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class DrawPath extends DrawElement
{
	List<PointF> _points;
	
	public DrawPath() {
		_points = new ArrayList<PointF>();
	}
	
	public void AddPoint(PointF p) {
		_points.add(p);
	}
	
	public void AddPoint(PointF p, int loc) {
		// Inserts at the index and shifts later points along; ArrayList throws
		// IndexOutOfBoundsException unless 0 <= loc <= size.
		_points.add(loc, p);
	}

	@Override
	public void Draw(Canvas c) {
		if (_visible
			&& _paint != null
			&& _location != null
		) {
			c.save();
			// Points are used as canvas coordinates; the location only places the pivots.
			c.scale(_scaleX , _scaleY, _location.x + _scalePoint.x, _location.y + _scalePoint.y);
			c.rotate(_rotation, _location.x + _rotationPoint.x, _location.y + _rotationPoint.y);

			if (_points.size() > 1) {
				for (int i = 0; i < _points.size() - 1; i++)
					c.drawLine(
						_points.get(i).x, 
						_points.get(i).y, 
						_points.get(i + 1).x,
						_points.get(i + 1).y, 
						_paint
					);
			}
			
			c.restore();
		}
	}
}
