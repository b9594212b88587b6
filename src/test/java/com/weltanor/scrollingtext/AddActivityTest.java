/*
 * Drives AddActivity from MainActivity the way a user would: pressing Add, filling the form,
 * picking a colour in the picker dialog, and saving. It then checks what DataHelper stored and
 * what the main list shows once the result comes back. Other tests cover text containing
 * semicolons, whitespace-only text being refused, editing an entry through the Select dialog, and
 * opening the editor with an id that has no entry.
 */
package com.weltanor.scrollingtext;

import static com.weltanor.scrollingtext.AppTestHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

	static void Progress(Activity add, int seekBar, int progress) {
		((SeekBar)add.findViewById(seekBar)).setProgress(progress);
	}

	static String Text(Activity add, int id) {
		return ((TextView)add.findViewById(id)).getText().toString();
	}

	/** Presses Add on the main screen and builds the AddActivity that it starts. */
	static AddActivity OpenAdd(MainActivity main) {
		main.findViewById(R.id.btAddText).performClick();
		// Started skips the other intents the main screen started, such as the logo screen, until
		// it reaches the AddActivity intent.
		return Started(main, AddActivity.class);
	}

	/** Hands the started activity's OK result back to the main screen, which reloads its list. */
	static void Returned(MainActivity main) {
		// Hands back the intent the main screen started for a result, so its result handling runs
		// for that request and reloads the list.
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
	}

	@Test
	public void saveStoresNewText() {
		MainActivity main = Launch();
		AddActivity add = OpenAdd(main);

		((EditText)add.findViewById(R.id.etText)).setText("Scrolling hello");
		((Spinner)add.findViewById(R.id.spFonts)).setSelection(1);
		add.findViewById(R.id.btSelectColor).performClick();
		// The colour read back from the picker's new-colour panel is the one OK should pass to
		// AddActivity's colour sample.
		int color = TouchPicker(100, 50);
		Click(Dialog("Input"), DialogInterface.BUTTON_POSITIVE);
		assertEquals(color, ((TextView)add.findViewById(R.id.tvTextColorSample)).getCurrentTextColor());
		// The stored values derive from these progresses: position 40 stays 40, height 20 becomes
		// 30 (progress + 10), and speed 3 becomes −7 (progress − 10).
		Progress(add, R.id.sbTextPosition, 40);
		Progress(add, R.id.sbTextHeight, 20);
		Progress(add, R.id.sbTextSpeed, 3);
		add.findViewById(R.id.btSave).performClick();

		assertTrue(add.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		List<ScroolText> texts = new DataHelper(main).getAllEntryes();
		assertEquals(1, texts.size());
		ScroolText st = texts.get(0);
		assertEquals("Scrolling hello", st._text);
		// Spinner index 1 is expected to store the font name "Serif".
		assertEquals("Serif", st._font);
		assertEquals(color, st._color);
		assertEquals(40, st._position);
		assertEquals(30, st._height);
		assertEquals(-7, st._speed);

		Returned(main);
		ListView lv = (ListView)main.findViewById(R.id.lvTexts);
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("Scrolling hello", MainActivityTest.RowText(main, 0, R.id.tvText));
	}

	@Test
	public void textWithSemicolonIsListed() {
		MainActivity main = Launch();
		AddActivity add = OpenAdd(main);
		((EditText)add.findViewById(R.id.etText)).setText("Hi; there;");
		add.findViewById(R.id.btSave).performClick();

		Returned(main);
		assertEquals("Hi; there;", MainActivityTest.RowText(main, 0, R.id.tvText));
		// With no seek bar moved, the row shows position 0%, height 10% and speed 5.
		assertEquals("Position: 0% ; Height: 10% ; Speed: 5", MainActivityTest.RowText(main, 0, R.id.tvInfo));
	}

	@Test
	public void blankTextIsRefused() {
		MainActivity main = Launch();
		AddActivity add = OpenAdd(main);
		((EditText)add.findViewById(R.id.etText)).setText("   ");
		add.findViewById(R.id.btSave).performClick();

		assertEquals("Text cannot be empty!", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		assertTrue(new DataHelper(main).getAllEntryes().isEmpty());
	}

	@Test
	public void editUpdatesStoredText() {
		// Fields in order are text, font, colour, position, height and speed, as the asserted
		// values 25, 35 and 4 below show.
		MainActivity main = Launch("Old text;Mono;" + Color.BLUE + ";25;35;4");
		int id = new DataHelper(main).getAllEntryes().get(0)._dbId;
		((ListView)main.findViewById(R.id.lvTexts)).performItemClick(null, 0, 0);
		// The positive button of the Select dialog opens the chosen entry in AddActivity for
		// editing.
		Click(Dialog("Select"), DialogInterface.BUTTON_POSITIVE);
		AddActivity edit = Started(main, AddActivity.class);

		assertEquals("Old text", Text(edit, R.id.etText));
		assertEquals("Mono", ((Spinner)edit.findViewById(R.id.spFonts)).getSelectedItem().toString());
		assertEquals(Color.BLUE, ((TextView)edit.findViewById(R.id.tvTextColorSample)).getCurrentTextColor());
		assertEquals(25, ((SeekBar)edit.findViewById(R.id.sbTextPosition)).getProgress());
		assertEquals("Text position ( 25% )", Text(edit, R.id.tvTextPosition));
		assertEquals("Text height ( 35% )", Text(edit, R.id.tvTextHeight));
		assertEquals("Text speed ( 4 pixels/second )", Text(edit, R.id.tvTextSpeed));
		assertEquals("Update", Text(edit, R.id.btSave));

		((EditText)edit.findViewById(R.id.etText)).setText("New text");
		// Progress 18 gives speed 8 (18 − 10). Height keeps 35 and the count stays at one, so
		// saving updates the entry by id instead of adding a new one.
		Progress(edit, R.id.sbTextSpeed, 18);
		edit.findViewById(R.id.btSave).performClick();

		ScroolText st = new DataHelper(main).getEntry(id);
		assertEquals("New text", st._text);
		assertEquals(8, st._speed);
		assertEquals(35, st._height);
		assertEquals(1, new DataHelper(main).getAllEntryes().size());
		Returned(main);
		assertEquals("Position: 25% ; Height: 35% ; Speed: 8", MainActivityTest.RowText(main, 0, R.id.tvInfo));
	}

	@Test
	public void editOfMissingTextOpensAdd() {
		MainActivity main = Launch();
		// Id 99 has no stored entry, so an Error dialog appears and the screen falls back to its
		// "Add text" title.
		AddActivity edit = Robolectric.buildActivity(AddActivity.class, new Intent(main, AddActivity.class).putExtra("textId", 99)).setup().get();

		assertNotNull(Dialog("Error"));
		assertEquals("Add text", Text(edit, R.id.tvAddTitle));
	}
}
