package com.weltanor.scrollingtext;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * <u>Database helper</u>
 * <P>
 * Class that provides all functions for CRUD database operations
 * </P>
 */
public class DataHelper {

	private static final String DB_NAME = "TextsDatabase";
	private static final int DB_VER		= 1;
	private static final String TBL_NAME = "texts";
	
	private static final String C_ID = "_id";
	private static final String C_DATA = "data";
	
	private Context context;
	/**
	 * Reassigned on every call. Each method opens its own helper and closes it before returning.
	 */
	private SQLiteDatabase db;
	
	public DataHelper(Context ct) {
		context = ct;
	}	

	private class OpenHelper extends SQLiteOpenHelper {

		OpenHelper(Context ct) {
			// Raising DB_VER triggers onUpgrade, which drops the table and loses every stored
			// text.
			super(ct, DB_NAME, null, DB_VER);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Creating tables:
			db.execSQL("CREATE TABLE " + TBL_NAME + " (" + C_ID + " integer primary key autoincrement, " +
					   C_DATA + " text not null);");
		}//onCreate

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
			//	Just drop the table and create it again:
			db.execSQL("DROP TABLE IF EXISTS " + TBL_NAME);
			onCreate(db);
		}//onUpgrade

	}//class

	/**
	 * Insert data
	 * @param data Data to be inserted
	 * @return The serial number of inserted data
	 */
	public long insertEntry(String data)
	{
		OpenHelper oh;
		oh = new OpenHelper(context);
		db = oh.getWritableDatabase();
		ContentValues newEntry = new ContentValues();
		newEntry.put(C_DATA, data);
		Log.d("TRI", "insert: " + newEntry.toString());
		long result = 0;
		try
		{
			result = db.insert(TBL_NAME, null, newEntry);
		}
		catch (Exception ex)
		{
			// -1 matches the failure value that SQLiteDatabase.insert returns.
			result = -1; //	Error inserting
		}
		finally
		{
			oh.close();
		}
		
		return result;
	}
	
	/**
	 * Updates the data serial number encoded in database row
	 * @param data Data to be updated
	 * @param serial The serial number of data
	 * @return The number of updated rows
	 */
	public int updateEntry(String data, int serial)
	{
		OpenHelper oh;
		oh = new OpenHelper(context);
		db = oh.getWritableDatabase();
		
		int result = 0;
		// The id is an int, so it goes straight into the where clause as a number.
		String where = C_ID + "=" + serial;
		ContentValues newData = new ContentValues();
		newData.put(C_DATA, data);
		try
		{
			result = db.update(TBL_NAME, newData, where, null);
		}
		catch (Exception ex)
		{
			result = -1; //	Error updating
		}
		finally
		{
			oh.close();
		}
		
		return result;
	}
	
	/**
	 * Get all data from database
	 * @return List of ScroolText class containing all data
	 */
	public List<ScroolText> getAllEntryes()
	{
		String[] cols = new String[] { C_ID, C_DATA };
		
		OpenHelper oh;
		oh = new OpenHelper(context);
		db = oh.getWritableDatabase();
		
		// With an empty orderBy, no row order is requested.
		Cursor res = db.query(TBL_NAME, cols, null, null, null, null, "");
		
		List<ScroolText> dbTexts = new ArrayList<ScroolText>();
		
		if (res.moveToFirst())
		{
			do 
			{
				Log.d("TRI", res.getString(0) + ";" + res.getString(1));
				// ScroolText is built from "id;data", so the row id is put in front of the stored
				// string.
				dbTexts.add(new ScroolText(res.getString(0) + ";" + res.getString(1)));
			} while (res.moveToNext());
		}
		
		res.close();
		oh.close();
		
		return dbTexts;
	}
	
	/**
	 * Get a row that contains text according to selected ID
	 * @param id Data serial number in database
	 * @return The desired text or null if not found
	 */
	public ScroolText getEntry (int id)
	{
		String[] cols = new String[] { C_ID, C_DATA };
		
		ScroolText entryResult = null;
		
		OpenHelper oh;
		oh = new OpenHelper(context);
		db = oh.getWritableDatabase();
		
		String where = C_ID + "=" + id;
		Cursor res = db.query(TBL_NAME, cols, where, null, null, null, null);
		
		if (res.moveToFirst())
		{
			String strTemp = "";
			strTemp += res.getString(0) + ";";
			strTemp += res.getString(1);
			// The cursor and helper are closed once the values are copied out, before the object
			// is built.
			res.close();
			oh.close();
			Log.d("TRI", "Get Rule: " + strTemp);
			entryResult = new ScroolText(strTemp);
		}
		else
		{
			res.close();
			oh.close();
		}
		
		return entryResult;
	}
	
	/**
	 * Deletes the data serial number encoded in database row
	 * @param id The serial number to delete
	 * @return True if row deleted false otherwise
	 */
	public boolean deleteEntry (int id)
	{
		OpenHelper oh;
		oh = new OpenHelper(context);
		db = oh.getWritableDatabase();
		
		String where = C_ID + "=" + String.valueOf(id);
		int res = 0;
		try
		{
			res = db.delete(TBL_NAME, where, null);
		}
		catch(Exception ex)
		{
			return false;
		}
		finally
		{
			oh.close();
		}
		
		// Returns false both when no row matched and when the delete threw.
		if (res > 0)
			return true;
		else
			return false;
	}
}
