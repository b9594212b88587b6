/*
 * Checks GameEngine's frame cycle and how it connects to GraphicsSurface. TestScreen counts
 * updates and closes and records the last touch point. One test steps frames by hand to show that
 * a screen change takes effect only at the next UpdateGame. The other lets GraphicsSurface run
 * frames on a surface-backed holder, then checks that pausing stops them and that touch
 * coordinates reach the screen scaled.
 */
package com.weltanor.games;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.weltanor.graphics.DrawColor;
import com.weltanor.graphics.DrawElement;
import com.weltanor.graphics.GraphicsSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameEngineTest {

	/**
	 * Fills the frame with one colour and moves an element at speed 2 per update, so both the
	 * drawn pixel and the location show that a frame ran.
	 */
	static class TestScreen extends Screen {
		/**
		 * volatile because the surface test polls these counts while the frame loop keeps raising
		 * them during its sleeps.
		 */
		volatile int updates, closes;
		float touchX, touchY;
		DrawElement mover = new DrawElement();

		TestScreen(int color) {
			_screenElements.add(new DrawColor(color, 255));
			_screenElements.add(mover);
			mover.SetSpeed(2);
		}

		public void UpdateScreen() { updates++; }

		public void OnTouch(MotionEvent event) { touchX = event.getX(); touchY = event.getY(); }

		@Override
		public void OnClose() { closes++; super.OnClose(); }
	}

	/** A holder with a surface (valid in legacy graphics mode), so that the frame loop runs as on a device. */
	static class SurfaceFrames extends ShadowSurfaceView.FakeSurfaceHolder {
		Surface surface = new Surface(new SurfaceTexture(0));
		public Surface getSurface() { return surface; }
		public Canvas lockCanvas() { return surface.lockCanvas(null); }
		public void unlockCanvasAndPost(Canvas c) { surface.unlockCanvasAndPost(c); }
	}

	@Test
	public void screenSwitchesAtNextFrame() {
		TestScreen first = new TestScreen(Color.RED), second = new TestScreen(Color.GREEN);
		GameEngine engine = new GameEngine(30, 100, 100, 50, 50, first);
		engine.UpdateGame();
		assertSame(first, engine.GetScreen());
		assertEquals(1, first.updates);
		assertEquals(2, first.mover.GetLocation().x, 0.001);
		assertEquals(Color.RED, engine.GameBitmap.getPixel(25, 25));

		// SetScreen only queues the change: GetScreen still returns the first screen, and OnClose
		// has not run yet.
		engine.SetScreen(second);
		assertSame(first, engine.GetScreen());
		assertEquals(0, first.closes);
		// The switching frame closes the first screen without updating it again, and the frame
		// bitmap then shows the second screen's green.
		engine.UpdateGame();
		assertEquals(1, first.closes);
		assertSame(second, engine.GetScreen());
		assertEquals(1, first.updates);
		assertEquals(Color.GREEN, engine.GameBitmap.getPixel(25, 25));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.LEGACY)
	public void surfaceRunsFramesAndMapsTouches() throws Exception {
		TestScreen screen = new TestScreen(Color.BLUE);
		GameEngine engine = new GameEngine(100, 100, 100, 50, 50, screen);
		final SurfaceFrames holder = new SurfaceFrames();
		GraphicsSurface surface = new GraphicsSurface(RuntimeEnvironment.getApplication(), engine) {
			public SurfaceHolder getHolder() { return holder; }
		};
		surface.Resume();
		// Polls up to 200 times at 10 ms intervals until three frames have run, instead of
		// sleeping a fixed time.
		for (int i = 0; i < 200 && screen.updates < 3; i++)
			Thread.sleep(10);
		surface.Pause();
		int frames = screen.updates;
		assertTrue(frames >= 3);
		// The count stays the same over 50 ms after Pause, which shows the frame loop has stopped.
		Thread.sleep(50);
		assertEquals(frames, screen.updates);

		// Under this engine's settings a touch at (80, 30) on the surface reaches the screen as
		// (40, 15), half of each coordinate.
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 80, 30, 0));
		assertEquals(40, screen.touchX, 0.001);
		assertEquals(15, screen.touchY, 0.001);
	}
}
