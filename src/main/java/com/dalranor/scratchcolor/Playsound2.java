package com.dalranor.scratchcolor;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;

public class Playsound2 {

	static private HashSet<MediaPlayer> mpSet = new HashSet<MediaPlayer>();  // store our sounds that are playing

	
	static
	void play(Context context, int soundId){
			try {
				
				// Stopping first keeps at most one player in mpSet.
				stop(); // stop any sounds that may/may not be playing

			   MediaPlayer mp = new MediaPlayer(); // Create a new one for each sound

				if(soundId == 5) {
					mp.setDataSource(context, Uri.parse("android.resource://com.dalranor.scratchcolor/raw/intronew"));
					}
				if(soundId == 10) {
					mp.setDataSource(context, Uri.parse("android.resource://com.dalranor.scratchcolor/raw/dalranor"));
					}
				if (soundId == 998) {
					mp.setDataSource(context, Uri.parse("android.resource://com.dalranor.scratchcolor/raw/menu1"));
				}
			    mp.setAudioStreamType(AudioManager.STREAM_RING);
			    
			    
			    // set a listener that stops/cleansup when finished playing; the intro sound loops
			    mp.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Removed before release so a later stop() does not stop or release this
					// player again.
					mpSet.remove(mp);
					mp.stop();
					mp.release();
					// Replaying sound 5 from here makes the intro loop, and play() first stops
					// and clears every tracked player.
					if (soundId == 5) {
						play(context, 5);	
					}
				}
			});
			    

			
			    
			    mp.prepare();
			    // Tracked only after prepare succeeds, so an IOException leaves this player out of
			    // mpSet.
			    mpSet.add(mp);   // keep track of any sounds that are playing in case need to stop asap
			    mp.start();

			} catch(IOException ioe) {

			}
	}
	
	static void stop() {

		if(mpSet!=null) {
			Iterator<MediaPlayer> itr = mpSet.iterator();
			MediaPlayer mp;
			while(itr.hasNext()) {
				mp = itr.next();
				if(mp!=null) {
					mp.stop();
					mp.release();
				}
			}
		}
		mpSet.clear();

	}
}
