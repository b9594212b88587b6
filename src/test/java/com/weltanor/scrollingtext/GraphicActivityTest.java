/*
 * Starts GraphicActivity from the main screen with two saved texts and a blue background
 * preference, then steps the engine by hand. It checks where ScroolScreen places each text and
 * that the frame shows the background and text pixels. It also checks how each text wraps at the
 * edge it is moving toward, and what a touch changes.
 */
package com.weltanor.scrollingtext;

import static com.weltanor.scrollingtext.AppTestHelper.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.weltanor.games.GameEngine;
import com.weltanor.graphics.DrawText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphicActivityTest {

	@Test
	public void textsScrollOverBackground() {
		// isInstalled skips the first-start dialog; bgColor sets the blue background that the
		// screen and frame must show.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("isInstalled", true).putInt("bgColor", Color.BLUE).commit();
		MainActivity main = Launch("Forward;Sans;" + Color.WHITE + ";50;20;5", "Back;Serif;" + Color.YELLOW + ";10;10;-3");
		main.findViewById(R.id.btStart).performClick();
		GraphicActivity graphic = Started(main, GraphicActivity.class);
		GameEngine engine = graphic.MainGameEngine;
		engine.UpdateGame();

		ScroolScreen screen = (ScroolScreen)engine.GetScreen();
		assertEquals(Color.BLUE, screen._backgroundColor.GetColor());
		assertEquals(2, screen.listDrawTexts.size());
		DrawText forward = screen.listDrawTexts.get(0), back = screen.listDrawTexts.get(1);
		int w = Data.ScreenWidth, h = Data.ScreenHeight;
		// y is the text's position percent of screen height: 50% and 10%. After one update, x
		// equals the speed, so each text starts at 0 and moves by its speed per frame.
		assertEquals(h * 0.5f, forward.GetLocation().y, 0.01);
		assertEquals(h * 0.1f, back.GetLocation().y, 0.01);
		assertEquals(5, forward.GetLocation().x, 0.01);
		assertEquals(-3, back.GetLocation().x, 0.01);

		Bitmap frame = engine.GameBitmap;
		assertEquals(Color.BLUE, frame.getPixel(w - 1, h - 1));
		// Counts non-background pixels in the band from 50% to 60% of the height, right of where
		// the first text starts; more than 50 means it was drawn.
		int textPixels = 0;
		for (int x = 5; x < w; x++)
			for (int y = (int)(h * 0.5f); y < h * 0.6f; y++)
				if (frame.getPixel(x, y) != Color.BLUE)
					textPixels++;
		assertTrue(textPixels > 50);

		// A text past the right edge wraps to minus its own width, then moves +5. A text left of
		// minus its width wraps to the screen width, then moves −3.
		forward.SetLocation(new PointF(w + 1, forward.GetLocation().y));
		back.SetLocation(new PointF(-back.GetWidthPx() - 1, back.GetLocation().y));
		engine.UpdateGame();
		assertEquals(-forward.GetWidthPx() + 5, forward.GetLocation().x, 0.01);
		assertEquals(w - 3, back.GetLocation().x, 0.01);

		// After one touch, a text past the right edge goes on to w + 1 + 5 without wrapping. After
		// a second touch it wraps again.
		graphic.MainDrawArea.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		forward.SetLocation(new PointF(w + 1, forward.GetLocation().y));
		engine.UpdateGame();
		assertEquals(w + 6, forward.GetLocation().x, 0.01);
		graphic.MainDrawArea.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		engine.UpdateGame();
		assertEquals(-forward.GetWidthPx() + 5, forward.GetLocation().x, 0.01);
	}
}
