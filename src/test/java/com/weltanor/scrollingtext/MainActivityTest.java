/*
 * Checks MainActivity from launch onward. It covers the logo screen starting first, the list of
 * saved texts with long text shortened, the ad view, and the first-start info shown only once. It
 * also covers the logo's timed finish, deleting through the Select dialog, the about toast, the
 * exit confirmation on Back, and the rating prompt across launches. Each Launch in a test counts
 * as a new app start, while stored data and preferences carry over within that test.
 */
package com.weltanor.scrollingtext;

import static com.weltanor.scrollingtext.AppTestHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdView;
import com.weltanor.common.LogoTRI;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * ApplicationRater titles its dialog "Rate " followed by the application title.
	 */
	static final String RATE_TITLE = "Rate Scroll Text Pro";

	static String RowText(MainActivity main, int row, int id) {
		ListView lv = (ListView)main.findViewById(R.id.lvTexts);
		return ((TextView)lv.getAdapter().getView(row, null, lv).findViewById(id)).getText().toString();
	}

	@Test
	public void launchShowsSavedTexts() {
		MainActivity main = Launch("Hello world;Sans;-65536;20;30;5", "A text that is longer than thirty chars;Mono;-16711936;50;10;-3");

		assertEquals(LogoTRI.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Runs pending main-thread work so the list has laid out its rows before they are counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ((ListView)main.findViewById(R.id.lvTexts)).getChildCount());
		assertEquals("Hello world", RowText(main, 0, R.id.tvText));
		assertEquals("Position: 20% ; Height: 30% ; Speed: 5", RowText(main, 0, R.id.tvInfo));
		// Longer text keeps its first 29 characters and gets " ..." appended.
		assertEquals("A text that is longer than th ...", RowText(main, 1, R.id.tvText));
		assertTrue(((LinearLayout)main.findViewById(R.id.adsLayout)).getChildAt(0) instanceof AdView);

		assertNotNull(Dialog("First start Info"));
		// The first launch records isInstalled, so after the dialog record is reset the next
		// launch shows no info dialog.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("isInstalled", false));
		ShadowDialog.reset();
		Launch();
		assertNull(Dialog("First start Info"));
	}

	@Test
	public void logoFinishesAfterItsDelay() {
		LogoTRI logo = Robolectric.buildActivity(LogoTRI.class).setup().get();
		assertFalse(logo.isFinishing());
		// Advancing the main looper by exactly LOGO_DELAY runs the delayed finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LogoTRI.LOGO_DELAY));
		assertTrue(logo.isFinishing());
	}

	@Test
	public void deleteRemovesRow() {
		MainActivity main = Launch("First;Sans;-1;10;20;3", "Second;Serif;-1;10;20;3");
		ListView lv = (ListView)main.findViewById(R.id.lvTexts);
		lv.performItemClick(null, 0, 0);
		// The neutral button deletes the chosen row from both the database and the list, leaving
		// "Second" in first place.
		Click(Dialog("Select"), DialogInterface.BUTTON_NEUTRAL);

		assertEquals(1, new DataHelper(main).getAllEntryes().size());
		assertEquals("Second", new DataHelper(main).getAllEntryes().get(0)._text);
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("Second", RowText(main, 0, R.id.tvText));
	}

	@Test
	public void aboutShowsNameAndVersion() {
		MainActivity main = Launch();
		shadowOf(main).clickMenuItem(R.id.menu_about);
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		LinearLayout toast = (LinearLayout)ShadowToast.getLatestToast().getView();
		// The toast's custom layout holds the name and version in its second child.
		assertEquals("Scrolling Text v1.0", ((TextView)toast.getChildAt(1)).getText().toString());
	}

	@Test
	public void backAsksBeforeExit() {
		MainActivity main = Launch();
		// Back is consumed and asks for confirmation. The negative button keeps the screen open;
		// the positive button finishes it.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		Click(Dialog("Confirmation"), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Click(Dialog("Confirmation"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void raterAsksFromThirdLaunchUntilRated() {
		Launch();
		Launch();
		assertNull(Dialog(RATE_TITLE));
		// The launch count reaches 3 on this launch, so the prompt appears. Rate stores the
		// don't-ask flag and opens the store page.
		MainActivity third = Launch();
		Click(Dialog(RATE_TITLE), DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(third).getNextStartedActivity();
		// Skips other started intents, such as the logo screen, until it reaches the store view.
		while (!Intent.ACTION_VIEW.equals(store.getAction()))
			store = shadowOf(third).getNextStartedActivity();
		assertEquals(Uri.parse("market://details?id=com.weltanor.scrollingtext"), store.getData());

		ShadowDialog.reset();
		Launch();
		assertNull(Dialog(RATE_TITLE));
	}

	@Test
	public void raterLaterStartsOverAndNoThanksEndsIt() {
		Launch();
		Launch();
		Launch();
		// Later sets the count back to 0, so the next two launches count 1 and 2 and show nothing,
		// and the third shows the prompt again. No thanks stores the don't-ask flag, which ends
		// the prompts.
		Click(Dialog(RATE_TITLE), DialogInterface.BUTTON_NEUTRAL);
		ShadowDialog.reset();
		Launch();
		Launch();
		assertNull(Dialog(RATE_TITLE));
		Launch();
		Click(Dialog(RATE_TITLE), DialogInterface.BUTTON_NEGATIVE);
		ShadowDialog.reset();
		Launch();
		assertNull(Dialog(RATE_TITLE));
	}
}
