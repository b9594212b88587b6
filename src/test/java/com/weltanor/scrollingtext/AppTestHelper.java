package com.weltanor.scrollingtext;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Button;

import com.weltanor.common.dialogs.ColorPickerDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared steps of the app's tests: saving texts, launching activities as the app starts them, and
 * answering dialogs.
 */
class AppTestHelper {

	/** Saves the texts through DataHelper, then launches MainActivity as the launcher does. */
	static MainActivity Launch(String... texts) {
		for (String text : texts)
			new DataHelper(RuntimeEnvironment.getApplication()).insertEntry(text);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Builds the next activity of this type that the given one started, with the intent it was started with. */
	static <T extends Activity> T Started(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		while (!intent.getComponent().getClassName().equals(type.getName()))
			intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The last shown dialog with this title, or null. */
	static AlertDialog Dialog(String title) {
		AlertDialog found = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog && title.equals(shadowOf((AlertDialog)d).getTitle().toString()))
				found = (AlertDialog)d;
		return found;
	}

	static void Click(AlertDialog dialog, int button) {
		Button b = dialog.getButton(button);
		b.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Touches the open colour picker at (x, y) and returns the colour that its new panel shows. */
	static int TouchPicker(float x, float y) {
		shadowOf(Looper.getMainLooper()).idle();
		ColorPickerDialog picker = (ColorPickerDialog)ShadowDialog.getLatestDialog();
		picker.findViewById(R.id.color_picker_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		return ((ColorDrawable)picker.findViewById(R.id.new_color_panel).getBackground()).getColor();
	}
}
