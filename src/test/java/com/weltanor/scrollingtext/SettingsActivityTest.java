/*
 * Drives the settings screen's background-colour picker under Robolectric: it opens settings from
 * the main activity, touches the picker, confirms, and expects the colour in Data, in the
 * "bgColor" preference and in the sample text. It then picks again and cancels, expecting both
 * stored values unchanged.
 */
package com.weltanor.scrollingtext;

import static com.weltanor.scrollingtext.AppTestHelper.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	@Test
	public void pickedColorBecomesBackground() {
		MainActivity main = Launch();
		main.findViewById(R.id.btSettings).performClick();
		SettingsActivity settings = Started(main, SettingsActivity.class);

		settings.findViewById(R.id.btBgColor).performClick();
		int color = TouchPicker(40, 120);
		// The two touch points must give different colours, or the cancel check could not tell a
		// discarded pick from a kept one.
		assertNotEquals(color, TouchPicker(200, 20));
		color = TouchPicker(40, 120);
		Click(Dialog("Input"), DialogInterface.BUTTON_POSITIVE);

		assertEquals(color, Data.BackgroundColor);
		assertEquals(color, PreferenceManager.getDefaultSharedPreferences(main).getInt("bgColor", 0));
		assertEquals(color, ((TextView)settings.findViewById(R.id.tvBgColorSample)).getCurrentTextColor());

		settings.findViewById(R.id.btBgColor).performClick();
		TouchPicker(200, 20);
		// Cancelling after the (200, 20) touch must leave the confirmed colour in place.
		Click(Dialog("Input"), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(color, Data.BackgroundColor);
		assertEquals(color, PreferenceManager.getDefaultSharedPreferences(main).getInt("bgColor", 0));
	}
}
