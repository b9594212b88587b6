/*
 * Process-wide sound player built on a SoundPool of at most four streams, holding its state in
 * static fields. getInstance must run first, since the constructor fills the fields that addSound,
 * playSound and stopSound read; sounds are registered by name and played at the current music
 * volume.
 */
package com.weltanor.games;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundEngine {
	private static SoundEngine _instance;
	private static Context _context;
	private static AudioManager _audioManager;
	private static HashMap<String, Integer> _soundList;
	// stream ids returned by the last play of each sound, needed by stop()
	private static HashMap<String, Integer> _streamList;
	private static SoundPool _soundPool;
	
	private SoundEngine(Context ct) {
		_context = ct;
		_soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		_soundList = new HashMap<String, Integer>();
		_streamList = new HashMap<String, Integer>();
		_audioManager = (AudioManager) _context.getSystemService(Context.AUDIO_SERVICE);
	}
	
    public static synchronized SoundEngine getInstance(Context ct) {
        if (_instance == null) {
        	// Only the first context passed in is kept; later calls return the same instance until
        	// cleanup resets it.
        	_instance = new SoundEngine(ct);
        }
        return _instance;
    }
	
	public static void addSound(String name, int SoundID) {
		// load returns a pool sound ID at once while decoding goes on in the background, so a
		// sound played straight after adding may not be ready.
		_soundList.put(name,_soundPool.load(_context, SoundID, 1));
	}
	
	public static void playSound(String sound, float speed) {
		float streamVolume = _audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Scales the current music volume to 0–1, such as 7 of a maximum 15 giving about 0.47 for
		// both channels.
		streamVolume = streamVolume / _audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int streamId = _soundPool.play(_soundList.get(sound), streamVolume, streamVolume, 1, 0, speed);
		// Only the latest stream ID per name is kept, so after two plays of a sound stopSound
		// stops just the second.
		_streamList.put(sound, streamId);
	}
	
	/**
	 * Stops the last playback of the given sound started with playSound.
	 */
	public static void stopSound(String sound) {
		// The name must have been registered with addSound, since an unknown name has no entry to
		// unbox.
		_soundList.get(sound).intValue();
		Integer streamId = _streamList.get(sound);
		if (streamId != null) {
			_soundPool.stop(streamId);
		}
	}
	
	public static void cleanup() {
		if (_soundPool != null) {
			_soundPool.release();
		}
		_soundPool = null;
		if (_soundList != null) {
			_soundList.clear();
		}
		if (_streamList != null) {
			_streamList.clear();
		}
		_audioManager.unloadSoundEffects();
		// With _instance cleared, the next getInstance builds a new pool; until then the static
		// methods have no pool to use.
		_instance = null;
	}
	
}
