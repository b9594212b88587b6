/*
 * Renders each ScroolText as a list row showing the text in its own font and color plus a
 * position, height and speed summary.
 */
package com.weltanor.scrollingtext;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class TextsListAdaptor extends ArrayAdapter<ScroolText>{

	private Activity context;
	private List<ScroolText> listTexts;
	
	public TextsListAdaptor(Activity context, List<ScroolText> listTexts){
		
		super(context, R.layout.list_row_text, listTexts);
		
		this.context = context;
		this.listTexts = listTexts;
		
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		
		// A new row is inflated on every call; convertView is not reused.
		View rowView = context.getLayoutInflater().inflate(R.layout.list_row_text, null, true);
		
		ScroolText st = listTexts.get(position);
		
		TextView tvText = (TextView)rowView.findViewById(R.id.tvText);
		TextView tvInfo = (TextView)rowView.findViewById(R.id.tvInfo);
		
		// Texts over 30 characters are cut to their first 29 plus " ...", so a 40-character text
		// shows 29 characters and the ellipsis.
		if(st._text.length() > 30)
			tvText.setText( st._text.substring(0, 29) + " ..." );
		else
			tvText.setText( st._text );
		
		tvText.setTypeface(Data.DictionaryFonts.get(st._font));
		tvText.setTextColor(st._color);
		tvInfo.setText( "Position: " + st._position + "% ; Height: " +  st._height + "% ; Speed: " + st._speed );
		
		return rowView;
		
	}
	
}
