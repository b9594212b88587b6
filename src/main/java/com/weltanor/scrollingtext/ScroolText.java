/*
 * Holds one text's display settings, parsed from a semicolon-separated string of seven fields:
 * database id, text, font, color, position, height and speed.
 */
package com.weltanor.scrollingtext;

import android.util.Log;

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
		
		// Any other field count, such as a text containing ';', leaves every field at its default
		// and only logs; non-numeric fields throw NumberFormatException.
		if( pieces.length == 7 ){
			_dbId = Integer.parseInt(pieces[0]);
			_text = pieces[1];
			_font = pieces[2];
			_color = Integer.parseInt(pieces[3]);
			_position = Integer.parseInt(pieces[4]);
			_height = Integer.parseInt(pieces[5]);
			_speed = Integer.parseInt(pieces[6]);
		}
		else
			Log.d("TRI", "\u00cbrror creating scrool text in constructor !!");

	}
	
	public String SerialiseString(){
		
		return _text + ";" + _font + ";" + _color + ";" + _position + ";" + _height + ";" + _speed;

	}

}
