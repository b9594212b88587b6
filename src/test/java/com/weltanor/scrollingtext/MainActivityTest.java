package com.weltanor.scrollingtext;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;
import com.weltanor.common.LogoTRI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launchShowsSavedTexts() {
		DataHelper dh = new DataHelper(org.robolectric.RuntimeEnvironment.getApplication());
		dh.insertEntry("Hello world;Sans;-65536;20;30;5");
		dh.insertEntry("Second;Mono;-16711936;50;10;-3");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent logo = shadowOf(main).getNextStartedActivity();
		assertEquals(LogoTRI.class.getName(), logo.getComponent().getClassName());
		ListView lv = main.findViewById(R.id.lvTexts);
		assertEquals(2, lv.getAdapter().getCount());
		android.view.View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("Hello world", ((TextView)row.findViewById(R.id.tvText)).getText().toString());
		assertEquals("Position: 20% ; Height: 30% ; Speed: 5", ((TextView)row.findViewById(R.id.tvInfo)).getText().toString());
		assertTrue(((LinearLayout)main.findViewById(R.id.adsLayout)).getChildAt(0) instanceof AdView);
		System.out.println("DIALOG " + ShadowDialog.getLatestDialog());
	}
}
