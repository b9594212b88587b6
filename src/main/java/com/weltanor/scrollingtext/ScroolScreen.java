/*
 * Scrolling display screen: the constructor turns each ScroolText into a DrawText placed and sized
 * as percentages of the screen height, and registers a background fill and the texts in
 * _screenElements. UpdateScreen wraps any text that has left the screen to the opposite edge, and
 * a touch toggles _pauseScrool, which skips that wrap check.
 */
package com.weltanor.scrollingtext;

import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.weltanor.games.Screen;
import com.weltanor.graphics.DrawColor;
import com.weltanor.graphics.DrawText;

import java.util.ArrayList;
import java.util.List;

public class ScroolScreen extends Screen {
	
	DrawColor _backgroundColor;
	List<DrawText> listDrawTexts;
	
	boolean _pauseScrool;
	
	/**
	 * Builds the drawable texts for the given list of scrolling texts
	 */
	public ScroolScreen(List<ScroolText> lt){
		
		// Create background
		_backgroundColor = new DrawColor(Data.BackgroundColor, 255);
		
		listDrawTexts = new ArrayList<DrawText>();
		
		for(ScroolText st : lt){
			
			try{
				
				// Position and height are percentages of the screen height: with ScreenHeight 800,
				// _position 25 gives y 200 and _height 10 gives 80 px.
				float locationY = (st._position / 100f) * Data.ScreenHeight;
				float height = (st._height / 100f) * Data.ScreenHeight;
				// This first object uses a fixed 1000 px width only so its text width can be
				// measured.
				DrawText dt = new DrawText(new PointF(0, locationY), st._text, Data.DictionaryFonts.get(st._font), height, 255, st._color, Paint.Align.LEFT, 1000, (int)height, true);
				
				// Recreate the object with a width fitted to the measured text plus a safe distance
				float width = dt.GetWidthPx();
				// Rebuilt with the measured width plus 50 px and 1.5 times the height; a measured
				// 420 px text at 80 px becomes 470 by 120.
				DrawText dt2 = new DrawText(new PointF(0, locationY), st._text, Data.DictionaryFonts.get(st._font), height, 255, st._color, Paint.Align.LEFT, (int)width + 50, (int)(height * 1.5), true);
				
				dt2.SetSpeed( st._speed );
				listDrawTexts.add(dt2);
				
			}
			catch(Error er){
				// A text that fails to build with an Error is left out and the flag is set; the
				// remaining texts are still tried.
				Data.OutOfMemory = true;
			}
			
		}
		
		_screenElements.add(_backgroundColor);
		_screenElements.addAll( listDrawTexts );
		
	}
	
	
	/**
	 * Empty Constructor
	 */
	public ScroolScreen(){
		
	}

	@Override
	public void UpdateScreen() {
		
		// Wrap texts around once they leave the screen
		if(!_pauseScrool)
		for(DrawText dt : listDrawTexts){
			// A positive speed wraps right to left: with ScreenWidth 480 and width 470, x 481 is
			// moved to -470, just off the left edge. Speed 0 is never wrapped.
			if( dt.GetSpeed() > 0 ){
				if( dt.GetLocation().x > Data.ScreenWidth ){
					dt.SetLocation( new PointF( -dt.GetWidthPx(), dt.GetLocation().y ) );
				}
			}
			else if( dt.GetSpeed() < 0 ){
				// A negative speed waits until the whole text is past the left edge before
				// restarting at the right edge.
				if( dt.GetLocation().x < -dt.GetWidthPx() ){
					dt.SetLocation( new PointF( Data.ScreenWidth, dt.GetLocation().y ) );
				}
			}
		}
		
	}

	@Override
	public void OnTouch(MotionEvent event) {
		
		_pauseScrool = !_pauseScrool;
		
	}

}
