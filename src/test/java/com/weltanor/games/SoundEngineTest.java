/*
 * Checks that getInstance returns the same SoundEngine until cleanup and a new one afterwards. It
 * also checks that a registered sound plays on both channels at the music stream volume divided by
 * its maximum, and at the requested rate.
 */
package com.weltanor.games;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SoundEngineTest {

	static final int SOUND = com.weltanor.R.drawable.tri_logo;

	@Test
	public void playsAtStreamVolume() {
		Context ct = RuntimeEnvironment.getApplication();
		AudioManager audio = (AudioManager)ct.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		SoundEngine engine = SoundEngine.getInstance(ct);
		assertSame(engine, SoundEngine.getInstance(ct));

		SoundEngine.addSound("beep", SOUND);
		SoundEngine.playSound("beep", 1.5f);
		// The pool sits in a private static field, so it is read by reflection in order to inspect
		// the recorded playbacks.
		SoundPool pool = ReflectionHelpers.getStaticField(SoundEngine.class, "_soundPool");
		ShadowSoundPool.Playback played = shadowOf(pool).getResourcePlaybacks(SOUND).get(0);
		// The expected volume is worked out the same way the engine should do it: the stream
		// volume of 5 divided by the stream's maximum.
		float volume = 5f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		assertEquals(volume, played.leftVolume, 0.0001);
		assertEquals(volume, played.rightVolume, 0.0001);
		assertEquals(1.5f, played.rate, 0.0001);
		SoundEngine.stopSound("beep");

		SoundEngine.cleanup();
		assertNotSame(engine, SoundEngine.getInstance(ct));
		// A second cleanup drops the instance created by the previous line, so no engine carries
		// over into later tests.
		SoundEngine.cleanup();
	}
}
