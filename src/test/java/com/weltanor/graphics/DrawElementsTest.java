/*
 * Checks the drawing elements by their state after Update and by the pixels they draw into small
 * ARGB bitmaps. The helpers build solid bitmaps, draw an element onto a fresh canvas, and count
 * non-transparent pixels. Tests cover movement, acceleration, fades, progress-bar clamping and
 * fill, the frame order of each animation type, the bouncing image's turning points, and where
 * each element draws.
 */
package com.weltanor.graphics;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.weltanor.graphics.DrawAnimationFrames.AnimationTypes;
import com.weltanor.graphics.DrawAnimationFrames.DrawAnimationStates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawElementsTest {

	static final int[] FRAME_COLORS = { Color.RED, Color.GREEN, Color.BLUE };

	static Bitmap Solid(int w, int h, int color) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}

	/**
	 * A new ARGB bitmap starts fully transparent, so any pixel that reads 0 was left untouched by
	 * the element.
	 */
	static Bitmap Drawn(DrawElement e, int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		e.Draw(new Canvas(b));
		return b;
	}

	/**
	 * Counts every pixel with any alpha, whatever its colour, as drawn by the element.
	 */
	static int Painted(Bitmap b) {
		int n = 0;
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++)
				if (Color.alpha(b.getPixel(x, y)) > 0)
					n++;
		return n;
	}

	@Test
	public void elementMovesAndFades() {
		DrawElement e = new DrawElement();
		e.SetSpeed(10);
		e.Update();
		assertEquals(10, e.GetLocation().x, 1e-4);
		assertEquals(0, e.GetLocation().y, 1e-4);
		// Passing true for the second argument also sets the rotation to the direction. From then
		// on movement goes along +y: x stays 10 and y goes from 0 to 10.
		e.SetMoveDirection(90, true);
		assertEquals(90, e.GetRotation(), 1e-4);
		e.Update();
		assertEquals(10, e.GetLocation().x, 1e-4);
		assertEquals(10, e.GetLocation().y, 1e-4);
		// Acceleration is added before the move: speed goes from 10 to 12, then y goes from 10 to
		// 22.
		e.SetAcceleration(2);
		e.Update();
		assertEquals(12, e.GetSpeed(), 1e-4);
		assertEquals(22, e.GetLocation().y, 1e-4);

		// A step of 40 takes opacity from 200 to 240, then clamps it at 255 and returns the state
		// to normal. Fading out from 60 goes to 20, then clamps at 0.
		e.FadeIn(200, 40);
		e.Update();
		assertEquals(240, e.GetOpacity());
		e.Update();
		assertEquals(255, e.GetOpacity());
		assertEquals(DrawElement.States.normal, e._state);
		e.FadeOut(60, 40);
		e.Update();
		e.Update();
		assertEquals(0, e.GetOpacity());
		assertEquals(DrawElement.States.normal, e._state);
	}

	@Test
	public void barFillsItsInnerWidth() {
		DrawBar bar = new DrawBar(new PointF(0, 0), 100, 10, 2);
		// Progress is clamped to 0..1 at both ends.
		bar.SetProgress(1.5f);
		assertEquals(1, bar.GetProgress(), 0);
		bar.SetProgress(-1);
		assertEquals(0, bar.GetProgress(), 0);
		bar.SetProgress(0.5f);
		// At half progress the fill colour shows at x = 45 and the inner colour at x = 55, so the
		// fill ends between them.
		assertEquals(bar._fillColor, bar._bitmap.getPixel(45, 5));
		assertEquals(bar._innerColor, bar._bitmap.getPixel(55, 5));
	}

	/**
	 * Builds a 1x1 animation of red, green and blue frames and starts it. At each step it calls
	 * Update (skipped on the first step), then checks the drawn colour against FRAME_COLORS at the
	 * listed index. Finally it checks the end state.
	 */
	static void AssertFrames(AnimationTypes type, int[] frames, DrawAnimationStates end) {
		DrawAnimationFrames animation = new DrawAnimationFrames(new PointF(0, 0), true);
		for (int color : FRAME_COLORS)
			animation.AddFrame(Solid(1, 1, color));
		animation.StartAnimation(type);
		for (int i = 0; i < frames.length; i++) {
			if (i > 0)
				animation.Update();
			assertEquals(type + " step " + i, FRAME_COLORS[frames[i]], Drawn(animation, 1, 1).getPixel(0, 0));
		}
		assertEquals(end, animation.GetState());
	}

	@Test
	public void animationFrameOrders() {
		// Forward holds its last frame and stops. ForwardRepeat wraps back to frame 0 and stays
		// increasing. Reverse runs 2, 1, 0. ForwardReverse goes up and back down, holding each end
		// for one extra step.
		AssertFrames(AnimationTypes.Forward, new int[] { 0, 1, 2, 2 }, DrawAnimationStates.stopped);
		AssertFrames(AnimationTypes.ForwardRepeat, new int[] { 0, 1, 2, 0 }, DrawAnimationStates.increasing);
		AssertFrames(AnimationTypes.Reverse, new int[] { 2, 1, 0, 0 }, DrawAnimationStates.stopped);
		AssertFrames(AnimationTypes.ForwardReverse, new int[] { 0, 1, 2, 2, 1, 0, 0 }, DrawAnimationStates.stopped);
	}

	@Test
	public void bounceTurnsAtItsInterval() {
		DrawBounceImage bounce = new DrawBounceImage(DrawBounceImage.BounceType.Horizontal, Solid(10, 10, Color.RED), 50, 50, 255, 6, 4);
		// The image's centre turns once it is past 50 +- 6.
		float[] xs = { 49, 53, 53, 49, 45, 41, 37, 37, 41, 45 };
		// The location is the top-left corner, 5 less than the 10-pixel image's centre, and it
		// moves 4 per update. At 53 the centre is at 58, past 56, so it holds one step and turns.
		// At 37 the centre is at 42, below 44, and it turns back.
		for (float x : xs) {
			bounce.Update();
			assertEquals(x, bounce._bounceLocation.x, 1e-4);
		}
		// The vertical position stays at 50 − 5, since a horizontal bounce never moves it.
		assertEquals(45, bounce._bounceLocation.y, 1e-4);
		Bitmap drawn = Drawn(bounce, 100, 100);
		assertEquals(Color.RED, drawn.getPixel(46, 46));
		// After the last update the image covers 45..54, so pixel 46 is red and pixel 44 is
		// transparent.
		assertEquals(0, drawn.getPixel(44, 46));
	}

	@Test
	public void elementsDrawOntoCanvas() {
		DrawImage image = new DrawImage(new PointF(10, 10), 255, Solid(4, 2, Color.RED), true);
		assertEquals(Color.RED, Drawn(image, 20, 20).getPixel(13, 11));
		// The 4x2 block is expected to turn about its location point (10, 10). It then covers x
		// 8..10 and y 10..14, so (9, 13) is red and its unrotated spot (13, 11) is empty.
		image.SetRotation(90);
		Bitmap rotated = Drawn(image, 20, 20);
		assertEquals(Color.RED, rotated.getPixel(9, 13));
		assertEquals(0, rotated.getPixel(13, 11));

		DrawPath path = new DrawPath();
		path.AddPoint(new PointF(0, 5));
		path.AddPoint(new PointF(19, 5));
		// A two-point path along row 5 must paint near that row and leave row 15 untouched.
		Bitmap line = Drawn(path, 20, 20);
		assertTrue(Color.alpha(line.getPixel(10, 5)) > 0);
		assertEquals(0, line.getPixel(10, 15));

		assertEquals(Color.GREEN, Drawn(new DrawColor(Color.GREEN, 255), 5, 5).getPixel(2, 2));
		assertTrue(Painted(Drawn(new DrawSky(50), 800, 480)) > 0);

		// "Hello" at size 20 must measure and paint more than 20 pixels, which shows the text was
		// actually rendered.
		DrawText text = new DrawText(new PointF(0, 0), "Hello", Typeface.DEFAULT, 20, 255, Color.WHITE, Paint.Align.LEFT, 100, 30, true);
		assertTrue(text.GetWidthPx() > 20);
		assertTrue(Painted(Drawn(text, 100, 30)) > 20);
	}
}
