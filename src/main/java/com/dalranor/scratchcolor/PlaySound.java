package com.dalranor.scratchcolor;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;
import java.util.HashSet;

public class PlaySound {

	static private HashSet<MediaPlayer> mpSet = new HashSet<MediaPlayer>();  // store our sounds that are playing

	/**
	 * Plays the raw sound of that name; several may play at once, each released when it ends.
	 */
	static void play(Context context, String name, boolean loop) {
		try {
			MediaPlayer mp = new MediaPlayer(); // Create a new one for each sound
			mp.setDataSource(context, Uri.parse("android.resource://com.dalranor.scratchcolor/raw/" + name));
			mp.setAudioStreamType(AudioManager.STREAM_RING);
			mp.setLooping(loop);

			// set a listener that stops/cleansup when finished playing
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mpSet.remove(mp);
					mp.stop();
					mp.release();
				}
			});

			mp.prepare();
			mpSet.add(mp);   // keep track of any sounds that are playing
			mp.start();

		} catch (IOException ioe) {

		}
	}
}
