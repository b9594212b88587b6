/*
 * Holds one text's display settings, parsed from a semicolon-separated string of seven fields:
 * database id, text, font, color, position, height and speed. The text may itself hold ';'.
 */
package com.weltanor.scrollingtext;

import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

public class ScroolText {
	
	int _dbId;
	String _text;
	String _font;
	int _color;
	int _position;
	int _height;
	int _speed;
	
	// These variables are currently not USED !!!!
	int _shadowColor;
	int _shadowSize;
	int _shadowOffsetX;
	int _shadowOffsetY;
	boolean _haveShadow;
	
	public ScroolText(String parametersString){
		
		String pieces[] = parametersString.split(";");
		// A text containing ';' spans the pieces between the id and the last five fields.
		int last = pieces.length - 5;
		
		// Fewer than seven fields leave every field at its default and only log; non-numeric
		// fields throw NumberFormatException.
		if( pieces.length >= 7 ){
			_dbId = Integer.parseInt(pieces[0]);
			_text = TextUtils.join(";", Arrays.copyOfRange(pieces, 1, last));
			_font = pieces[last];
			_color = Integer.parseInt(pieces[last+1]);
			_position = Integer.parseInt(pieces[last+2]);
			_height = Integer.parseInt(pieces[last+3]);
			_speed = Integer.parseInt(pieces[last+4]);
		}
		else
			Log.d("TRI", "\u00cbrror creating scrool text in constructor !!");

	}
	
	public String SerialiseString(){
		
		return _text + ";" + _font + ";" + _color + ";" + _position + ";" + _height + ";" + _speed;

	}

}
