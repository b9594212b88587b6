package com.weltanor.graphics;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;

public class DrawImage extends DrawElement
{
	/// Draw an image element.
	/// NOTE: Bitmap can be NULL; nothing is drawn then
	public DrawImage(PointF loc, int opacity, Bitmap bmp, boolean visible) {
		_paint = new Paint();
		_paint.setAntiAlias(true);
		_paint.setDither(true);
		
		_location = loc;
		_visible = visible;
		// Called after the new paint exists so the alpha lands on the paint in use.
		SetOpacity(opacity);
		
		_bitmap= bmp;
	}
}
