/*
 * Settings screen for the scroll background color. The color picker reports back through this
 * activity's DialogInterface listener, which stores the choice in Data, persists it at once and
 * recolors the sample text, so the save button only has to close the screen.
 */
package com.weltanor.scrollingtext;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weltanor.common.dialogs.ColorPickerDialog;
import com.weltanor.common.dialogs.ICustomInputDialog;

public class SettingsActivity extends Activity implements View.OnClickListener, DialogInterface.OnClickListener {
	
	Button btBgColor, btSaveSettings;
	TextView tvSettingsTitle, tvBgSampleColor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Prepare graphics
		setContentView( R.layout.settings);
		
		// Initialize controls
		tvSettingsTitle = (TextView)findViewById(R.id.tvSettingsTitle);
		tvSettingsTitle.setTypeface(Data.ApplicationFont);
		
		tvBgSampleColor = (TextView)findViewById(R.id.tvBgColorSample);
		tvBgSampleColor.setTextColor(Data.BackgroundColor);
		tvBgSampleColor.setShadowLayer(3, 0, 0, Color.WHITE);
		
		btBgColor = (Button)findViewById(R.id.btBgColor);
		btSaveSettings = (Button)findViewById(R.id.btSaveSettings);
		
		btBgColor.setOnClickListener(this);
		btSaveSettings.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View view) {

		if( view == btBgColor ){
			
			// The picker starts from red whatever the current background is, and this activity is
			// passed as its listener so the chosen color arrives in onClick(DialogInterface, int).
			ColorPickerDialog pickColorDialog = new ColorPickerDialog(this, R.drawable.st_48, "Input", "Select text color", this, btBgColor, Color.RED);
			pickColorDialog.show();   
			
		}
		else if( view == btSaveSettings){
			finish();
		}
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// The cast assumes the dialog reporting here is the color picker, whose response is
		// unboxed to an int color.
		ICustomInputDialog senderDialog = (ICustomInputDialog)dialog;
		
		Data.BackgroundColor = (Integer) senderDialog.getResponse();
		// Saved immediately, so the choice persists even if the screen is left with Back instead
		// of the save button.
		Data.SavePreferences();
		
		tvBgSampleColor.setTextColor(Data.BackgroundColor);
		
	}
	
}
