/*
 * Full-screen activity that keeps the display on and hosts a GraphicsSurface driven by a
 * GameEngine, which draws a ScroolScreen built from Data.ListTexts. The screen size is refreshed
 * into Data before the engine is built, so the engine and any later readers get the current
 * dimensions. Data.OutOfMemory is reset before construction and checked after it, so a failure
 * recorded while building the engine or surface produces an error dialog that closes the activity.
 * The lifecycle callbacks pause the surface on pause, stop and destroy, and resume it on resume.
 */
package com.weltanor.scrollingtext;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.weltanor.games.GameEngine;
import com.weltanor.graphics.GraphicsSurface;

/**
 * <u>Android Activity class</u>
 * <P>
 * Class that implements Activity controls for GraphicSurface
 * </P>
 */
public class GraphicActivity extends Activity {
	
	GraphicsSurface MainDrawArea;
	GameEngine MainGameEngine;
	Bitmap GameBitmap;
	
	/**
	 * Android Activity method override
	 * @param savedInstanceState
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//	No title:
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window flags and the no-title request are applied before setContentView, which the
		// platform requires for the title feature.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
							 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		//	Keep screen on:
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
							 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		Display display = getWindowManager().getDefaultDisplay(); 
		Data.ScreenWidth = display.getWidth();
		Data.ScreenHeight = display.getHeight();
		
		Data.OutOfMemory = false;		
		
		// The screen size is passed for both pairs of size arguments.
		MainGameEngine = new GameEngine(30, Data.ScreenWidth, Data.ScreenHeight, Data.ScreenWidth, Data.ScreenHeight,
						new ScroolScreen(Data.ListTexts));
		MainDrawArea = new GraphicsSurface(this, MainGameEngine);
		setContentView(MainDrawArea);
		super.onCreate(savedInstanceState);
		
		// Only a flag set during the construction above reaches this check.
		if (Data.OutOfMemory)
		{
			// Show error dialog
			AlertDialog.Builder customAD = new AlertDialog.Builder(this);
			customAD.setTitle("Error");		
			customAD.setIcon(R.drawable.st_48);
			customAD.setMessage(Data.AppContext.getString(R.string.error_memory));
			customAD.setNeutralButton("OK",	new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) 
									{
										// Dismissing the error ends the activity, since nothing
										// can be drawn.
										finish();
									}
								});
			customAD.show();
		}
	}

	/**
	 * Android Activity method override
	 */
	@Override
	protected void onDestroy() {
		// The null check covers callbacks that arrive when the surface was never created.
		if(MainDrawArea != null)
			MainDrawArea.Pause();
		super.onDestroy();
	}

	/**
	 * Android Activity method override
	 */
	@Override
	protected void onPause() {
		if(MainDrawArea != null)
			MainDrawArea.Pause();
		super.onPause();
	}

	/**
	 * Android Activity method override
	 */
	@Override
	protected void onResume() {
		
		if(MainDrawArea != null)
			MainDrawArea.Resume();
		super.onResume();
		
	}

	/**
	 * Android Activity method override
	 */
	@Override
	protected void onStop() {
		if(MainDrawArea != null)
			MainDrawArea.Pause();
		super.onStop();
	}
}
