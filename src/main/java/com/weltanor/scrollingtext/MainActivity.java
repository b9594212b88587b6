/*
 * Main screen that lists the saved scrolling texts and launches adding, editing, settings and the
 * scrolling display. On a fresh launch it first starts the logo activity and may show a rating
 * prompt, then binds the buttons, initialises Data and backs the ListView with listTexts through
 * the adaptor. GetTexts reloads listTexts from DataHelper and runs again whenever any started
 * activity returns, so additions, edits and deletions appear in the list. Start hands the same
 * list instance to GraphicActivity through the static Data.ListTexts.
 */
package com.weltanor.scrollingtext;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.weltanor.common.ApplicationRater;
import com.weltanor.common.LogoTRI;
import com.weltanor.common.Tools;
import com.weltanor.games.GameEngine;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	GameEngine MainGameEngine;
	
	TextView tvMainTitle;
	Button btAddText, btStart, btSettings;
	ListView lvTexts;
	
	TextsListAdaptor adaptorTexts;
	
	List<ScroolText> listTexts;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// savedInstanceState is null only on a fresh start, not when the activity is recreated
		// after a configuration change, so the logo and rating prompt appear once per launch.
		if(savedInstanceState == null){
			// Create LOGO screen on first start
			Intent myIntent = new Intent(this,LogoTRI.class);
			// The logo's return also reaches onActivityResult, which reloads the list.
			startActivityForResult(myIntent, 0);
			
			// Check if Internet is available and Display AppRaterTRI if necessary
			if( Tools.CheckInternetAvailable(this) ){
				ApplicationRater myRater = new ApplicationRater(this, "Scroll Text Pro", "com.weltanor.scrollingtext",3);
				myRater.CheckAndDisplay();
			}
			
		}
		
		// Change base graphics
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainlayout);
		
		// Initialise graphics objects
		tvMainTitle = (TextView)findViewById(R.id.tvMainTitle);
		lvTexts = (ListView)findViewById(R.id.lvTexts);
		btAddText = (Button)findViewById(R.id.btAddText);
		btStart = (Button)findViewById(R.id.btStart);
		btSettings = (Button)findViewById(R.id.btSettings);
		
		btAddText.setOnClickListener(this);
		btStart.setOnClickListener(this);
		btSettings.setOnClickListener(this);
		
		// Global initialise
		Data.InitializeApp(this);
		
		// Change specific graphics
		tvMainTitle.setTypeface(Data.ApplicationFont);
		
		// The adaptor keeps this list instance, so GetTexts refills it in place; assigning a new
		// list here later would leave the adaptor showing the old contents.
		listTexts = new ArrayList<ScroolText>();
		adaptorTexts = new TextsListAdaptor(this, listTexts);
		lvTexts.setAdapter(adaptorTexts);
		lvTexts.setOnItemClickListener(this);
		
		GetTexts();
		
		// Add banner advertisement
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		LinearLayout layout = (LinearLayout)findViewById(R.id.adsLayout);
		layout.addView(adView);
		adView.loadAd(new AdRequest());
		
	}
	
	/**
	 * Extract all texts from database and display them in the list
	 */
	private void GetTexts(){
		
		DataHelper dh = new DataHelper(this);
		// Clearing first keeps reloads from duplicating rows, and notifyDataSetChanged makes the
		// ListView redraw from the refilled list.
		listTexts.clear();
		listTexts.addAll(dh.getAllEntryes());
		adaptorTexts.notifyDataSetChanged();
		
	}
	
	/**
	 * Every returning activity triggers a reload, whatever the request or result code, including
	 * cancelled adds.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		GetTexts();
	}
	
	AdView adView;

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back is consumed by returning true, so the activity closes only when the user picks Yes;
		// No just dismisses the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {			
			new AlertDialog.Builder(this).setIcon(R.drawable.st_48)
			.setTitle("Confirmation")
			.setMessage(R.string.confirm_exit)
			.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
				   @Override
				   public void onClick(DialogInterface dialog, int id) {
					      finish();
				   }}).setNegativeButton("No",null).show();
						
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
		case R.id.menu_about:
			try {
				PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(),0);
				// The toast text is the app name, a space, "v" and the installed versionName read
				// from the package manager.
				Tools.DisplayAboutCustomToast(R.drawable.tri_logo_v2, this, getString(R.string.app_name) + " v" + pinfo.versionName, Toast.LENGTH_LONG);
			} catch (PackageManager.NameNotFoundException e) {e.printStackTrace();}
			break;
		case R.id.menu_settings:
			Intent settingsIntent = new Intent(this, SettingsActivity.class);
            startActivityForResult(settingsIntent, 0);
			break;
		}
		
		// Returns true even for ids not handled above.
		return true;
	}

	@Override
	public void onClick(View sender) {
		
		if( sender == btAddText ){
			Intent i = new Intent(this, AddActivity.class);
		    startActivityForResult(i, 101);
		}
		else if( sender == btStart ){
			// GraphicActivity receives the list through a static field rather than the intent, so
			// it sees this same list object.
			Data.ListTexts = listTexts;
			Intent i = new Intent(this, GraphicActivity.class);
		    startActivity(i);
		}
		else if( sender == btSettings ){
			Intent settingsIntent = new Intent(this, SettingsActivity.class);
            startActivityForResult(settingsIntent, 0);
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// The row position is captured for the dialog callbacks and indexes listTexts, which
		// matches the rows as long as the list is not reloaded before a button is pressed.
		final int listItemId = position;
		
		AlertDialog.Builder customAD = new AlertDialog.Builder(this);
		
		customAD.setTitle("Select");
		customAD.setIcon(R.drawable.st_48);
		customAD.setMessage("Choose action:");
		// Add the buttons
		customAD.setNeutralButton("Delete", new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int id) {
				   DataHelper dh = new DataHelper(getApplicationContext());
				   // Deletion uses the stored database id, not the list position, and the list is
				   // then reloaded from the database.
				   dh.deleteEntry( listTexts.get(listItemId)._dbId );
				   GetTexts();
			   }
			});
		customAD.setPositiveButton("Edit", new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int id) {
				   Intent EditTextIntent = new Intent(getApplicationContext(), AddActivity.class);
				   EditTextIntent.putExtra("textId", listTexts.get(listItemId)._dbId);
				   // startActivityForResult returns immediately; the reload that shows the edited
				   // text comes from onActivityResult once AddActivity finishes.
				   startActivityForResult(EditTextIntent, 0);
				   GetTexts();
			   }
		}).setNegativeButton("Cancel", null).show();
		
	}

}
