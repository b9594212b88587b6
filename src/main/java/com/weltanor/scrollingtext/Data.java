/*
 * Process-wide static state: the current activity, the loaded texts, the fonts, the screen size
 * and the background settings. InitializeApp must run first, because every preference method reads
 * AppContext. LoadPreferences treats a missing "isInstalled" flag as a first start: it shows an
 * info dialog and writes defaults through CreatePreferences, then reads the background settings.
 * Fonts are keyed by the names in the font_list array, each loaded from the asset named after it
 * plus ".ttf".
 */
package com.weltanor.scrollingtext;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;

import com.weltanor.common.Tools;

import java.util.Hashtable;
import java.util.List;

/**
 * <u>Main data</u>
 * <P>
 * Class that provides info about database and other global variables
 * </P>
 */
public class Data {

	/**
	 * Set by InitializeApp and used as the context for preferences, assets, resources and
	 * DataHelper.
	 */
	public static Activity AppContext;
	public static List<ScroolText> ListTexts;

	public static Typeface ApplicationFont;
	public static Hashtable<String, Typeface> DictionaryFonts;

	//	Technical:
	public static int ScreenWidth = 0;
	public static int ScreenHeight = 0;
	public static boolean OutOfMemory = false;	// Caught OutOfMemory exception
	public static boolean enableBgImage = false;
	public static String bgImage;
	public static int BackgroundColor = Color.BLACK;
	
	/**
	 * Application initializer.
	 * @param Parent Application context
	 */
	public static void InitializeApp(Activity Parent)
	{
		// Must be assigned before LoadPreferences, which opens the preferences through it.
		AppContext = Parent;
		
		Data.LoadPreferences();
		
		//	Getting device parameters:
		Display display = AppContext.getWindowManager().getDefaultDisplay(); 
		ScreenWidth = display.getWidth();
		ScreenHeight = display.getHeight();
		
		//	Getting font:
		ApplicationFont = Typeface.createFromAsset(AppContext.getAssets(), "f1.ttf");
		
		//	Populating fonts in dictionary:
		String[] Fonts = AppContext.getResources().getStringArray(R.array.font_list);
		DictionaryFonts = new Hashtable<String, Typeface>();
		for (String dFont : Fonts)
		{
			// Keys are the exact font_list strings, so lookups with the spinner's item text find
			// them.
			DictionaryFonts.put(dFont, Typeface.createFromAsset(AppContext.getAssets(), dFont + ".ttf"));
		}
	}
	
	public static void LoadPreferences()
	{
		Log.d("data", "load preferences");
		
		SharedPreferences AppPref;
		AppPref = PreferenceManager.getDefaultSharedPreferences(AppContext);
		// A missing flag reads as false, which marks the first start.
		Boolean bIsDataCreated = AppPref.getBoolean("isInstalled", false);
		if (!bIsDataCreated)
		{
			//	Show message, create data, etc.:
			Tools.DisplayInfoDialog(AppContext, R.drawable.st_48, "First start Info", 
					AppContext.getString(R.string.text_first_start), true, "Close");
			CreatePreferences();
		}
		
		//	Read parameters:
		try {
			enableBgImage = AppPref.getBoolean("enableBgImage", false);
			bgImage = AppPref.getString("bgImage", "");
			BackgroundColor = AppPref.getInt("bgColor", Color.BLACK);
		}
		catch (Exception ex)
		{
			//	Stored values could not be read: recreate defaults and read again
			CreatePreferences();
			// CreatePreferences rewrites every key with a value of the expected type, so the retry
			// reads the defaults.
			LoadPreferences();
		}
	}
	
	public static void CreatePreferences()
	{
		SharedPreferences AppPref;
		AppPref = PreferenceManager.getDefaultSharedPreferences(AppContext);
		SharedPreferences.Editor PrefEditor = AppPref.edit();
		// Clearing first drops any other keys, so only these four values remain.
		PrefEditor.clear();	
		PrefEditor.putBoolean("isInstalled", true);
		PrefEditor.putBoolean("enableBgImage", false);
		PrefEditor.putString("bgImage", "");
		PrefEditor.putInt("bgColor", Color.BLACK);
		PrefEditor.commit();
	}
	
	public static void SavePreferences()
	{
		SharedPreferences AppPref;
		AppPref = PreferenceManager.getDefaultSharedPreferences(AppContext);
		SharedPreferences.Editor PrefEditor = AppPref.edit();
		// Only the background color is written here; the other keys keep their stored values.
		PrefEditor.putInt("bgColor", BackgroundColor);
		PrefEditor.commit();
		
	}

}
