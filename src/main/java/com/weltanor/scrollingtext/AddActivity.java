/*
 * Screen for adding a new scrolling text or editing a stored one. onCreate reads the "textId"
 * extra: a positive id loads that entry through DataHelper and switches to edit mode, and
 * otherwise a fresh ScroolText is built from the controls' starting values. After that, the seek
 * bars, the color dialog callback and the font spinner write their values straight into
 * CurrentText as the user changes them. Save copies the typed text and chosen font into
 * CurrentText, then updates or inserts its serialized form, and closes with RESULT_OK only when
 * the database call reports success.
 */
package com.weltanor.scrollingtext;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.weltanor.common.Tools;
import com.weltanor.common.dialogs.ColorPickerDialog;
import com.weltanor.common.dialogs.ICustomInputDialog;

/**
 * <u>Activity that implements add functionality</u>
 * <P>
 * Class that is responsible for creating  all controls and events
 * for 'Add new' and 'Edit' menu items
 * </P>
 */
public class AddActivity extends Activity implements View.OnClickListener, DialogInterface.OnClickListener,
															SeekBar.OnSeekBarChangeListener, AdapterView.OnItemSelectedListener {

	TextView tvAddTitle;
	EditText etText;
	Spinner spFonts;
	Button btTextColor, btSave;
	TextView tvTextColorSample, tvFontSample;
	SeekBar sbTextPosition, sbTextHeight, sbTextSpeed;
	TextView tvTextPosition, tvTextHeight, tvTextSpeed;
	
	/**
	 * True only when an existing entry was loaded; SaveToDb uses it to pick update or insert.
	 */
	boolean EditMode = false;
	/**
	 * Working copy that every listener writes into; it is the object serialized on save.
	 */
	ScroolText CurrentText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.addtextlayout);
		
		Integer paramID = getIntent().getIntExtra("textId", -1);
		
		// The default of -1 and an id of 0 both lead to add mode.
		if (paramID > 0)
		{
			EditMode = true;
			
			DataHelper dh = new DataHelper(getApplicationContext());
			CurrentText = dh.getEntry(paramID);
			
			// If the entry is missing, a dialog says so and the screen adds a new text instead.
			if (CurrentText == null) {
				Tools.DisplayInfoDialog(this, R.drawable.st_48, "Error", "Cannot edit text!", true, "Ok");
				EditMode = false;
			}
		}
		
		// Keeps the soft keyboard hidden when the screen opens
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		tvAddTitle = (TextView)this.findViewById(R.id.tvAddTitle);
		tvAddTitle.setTypeface(Data.ApplicationFont);
		etText = (EditText)this.findViewById(R.id.etText);
		spFonts = (Spinner)this.findViewById(R.id.spFonts);
		btTextColor = (Button)this.findViewById(R.id.btSelectColor);
		tvTextColorSample = (TextView)this.findViewById(R.id.tvTextColorSample);
		tvFontSample = (TextView)this.findViewById(R.id.tvFontSample);
		sbTextPosition = (SeekBar)this.findViewById(R.id.sbTextPosition);
		sbTextHeight = (SeekBar)this.findViewById(R.id.sbTextHeight);
		sbTextSpeed = (SeekBar)this.findViewById(R.id.sbTextSpeed);
		tvTextPosition = (TextView)this.findViewById(R.id.tvTextPosition);
		tvTextHeight = (TextView)this.findViewById(R.id.tvTextHeight);
		tvTextSpeed = (TextView)this.findViewById(R.id.tvTextSpeed);
		btSave = (Button)this.findViewById(R.id.btSave);
		
		etText.setHint("Your text here");
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.font_list, android.R.layout.simple_spinner_item);
	    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    // Apply the adapter to the spinner
	    spFonts.setAdapter(adapter);
	    spFonts.setSelection(0);
	    spFonts.setOnItemSelectedListener(this);
		
		// Adding listeners to components:
		btTextColor.setOnClickListener(this);
		// Position runs 0 to 100 and is stored unchanged.
		sbTextPosition.setMax(100);
		sbTextPosition.setOnSeekBarChangeListener(this);
		// Stored height is progress + 10, so this slider covers 10 to 100 percent.
		sbTextHeight.setMax(90);
		sbTextHeight.setOnSeekBarChangeListener(this);
		// Stored speed is progress - 10, so the range is -10 to 10; the default progress of 15
		// gives a speed of 5.
		sbTextSpeed.setMax(20);
		sbTextSpeed.setProgress(15);
		sbTextSpeed.setOnSeekBarChangeListener(this);
		btSave.setOnClickListener(this);
		
		if (EditMode)
		{
			tvAddTitle.setText("Edit text");
			
			etText.setText(CurrentText._text);
			
			// The sample font is looked up by the stored font name in the table Data fills from
			// the same font_list array.
			tvFontSample.setTypeface(Data.DictionaryFonts.get(CurrentText._font));
			
			String[] Fonts = Data.AppContext.getResources().getStringArray(R.array.font_list);
			Integer fontIndex = 0;
			// Case-insensitive match; the last matching index wins, and index 0 stays selected
			// when nothing matches.
			for (int i=0; i < Fonts.length; i++)
			{
				if (CurrentText._font.equalsIgnoreCase(Fonts[i]))
					fontIndex = i;
			}
			spFonts.setSelection(fontIndex);
			
			tvTextColorSample.setTextColor(CurrentText._color);
			
			sbTextPosition.setProgress(CurrentText._position);
			// Reverses the +10 offset: a stored height of 50 puts the slider at 40.
			sbTextHeight.setProgress(CurrentText._height-10);
			// Reverses the -10 offset: a stored speed of 5 puts the slider at 15.
			sbTextSpeed.setProgress(CurrentText._speed+10);
			btSave.setText("Update");
		}
		else
		{
			tvAddTitle.setText("Add text");
			
			// Creating new text:
			CurrentText = new ScroolText("empty");
			// The spinner was set to index 0 above, so a new text starts with the first listed
			// font.
			CurrentText._font = spFonts.getSelectedItem().toString();
			CurrentText._color = Color.WHITE;
			// These defaults copy the sliders' start values with the same offsets
			// onProgressChanged applies.
			CurrentText._position = sbTextPosition.getProgress();
			CurrentText._height = sbTextHeight.getProgress()+10;
			CurrentText._speed = sbTextSpeed.getProgress()-10;
		}
	}

	public void onClick(View v) {
		if (v == btTextColor)
		{
			ColorPickerDialog pickColorDialog = 
					new ColorPickerDialog(this, R.drawable.st_48, "Input", "Select text color", this, btTextColor, Color.RED);
			pickColorDialog.show();			
		}
		else if (v == btSave)
		{
			// Whitespace-only text is rejected, but the trim is only for this check; the saved
			// text keeps its spaces.
			if (etText.getText().toString().trim().length() > 0)
			{
				boolean done = SaveToDb();
				if (done)
				{
					setResult(Activity.RESULT_OK);
					finish();
				}
				else
					Toast.makeText(this, "Error while saving!", Toast.LENGTH_LONG).show();
			}
			else
				Toast.makeText(this, "Text cannot be empty!", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Text and font are not tracked by listeners, so both branches copy them here before
	 * serializing. An update counts as saved only when at least one row changed; DataHelper
	 * returns -1 for a failed update, which this check also rejects. An insert fails only on -1.
	 */
	private boolean SaveToDb ()
	{
		if (EditMode)
		{
			CurrentText._text = etText.getText().toString();
			CurrentText._font = spFonts.getSelectedItem().toString();
			DataHelper dh = new DataHelper(Data.AppContext);
			return dh.updateEntry(CurrentText.SerialiseString(), CurrentText._dbId) > 0;
		}
		else
		{
			CurrentText._text = etText.getText().toString();
			CurrentText._font = spFonts.getSelectedItem().toString();
			DataHelper dh = new DataHelper(Data.AppContext);
			return dh.insertEntry(CurrentText.SerialiseString()) != -1;
		}
	}
	
	public void onClick(DialogInterface dialog, int which) {
		// Only the color picker registers this listener, so its response is read as an Integer
		// color.
		ICustomInputDialog senderDialog = (ICustomInputDialog)dialog;

		CurrentText._color = (Integer)senderDialog.getResponse();
		
		tvTextColorSample.setTextColor(CurrentText._color);
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (seekBar == sbTextPosition)
		{
			// Example: progress 40 on the height bar shows and stores 50; progress 3 on the speed
			// bar stores -7.
			tvTextPosition.setText("Text position ( " + progress + "% )");
			CurrentText._position = progress;
		}
		else if (seekBar == sbTextHeight)
		{
			tvTextHeight.setText("Text height ( " + (progress+10) + "% )");
			CurrentText._height = progress + 10;
		}
		else if (seekBar == sbTextSpeed)
		{
			tvTextSpeed.setText("Text speed ( " + (progress-10) + " pixels/second )");
			CurrentText._speed = progress - 10;
		}	
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
		return;		
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		return;		
	}

	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// Fires on user picks and on the programmatic selections in onCreate, keeping the sample
		// in step with the spinner.
		String FontName = parent.getSelectedItem().toString();
		tvFontSample.setTypeface(Data.DictionaryFonts.get(FontName));
	}

	public void onNothingSelected(AdapterView<?> parent) {
		return;		
	}
	
}
