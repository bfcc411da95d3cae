package com.dalranor.scratchcolor;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/** The host's media: gives every raw sound a length and records each player the app makes. */
final class Sounds {
	static final List<MediaPlayer> players = new ArrayList<>();
	private static final EnumSet<State> NOT_STARTED = EnumSet.of(State.IDLE, State.INITIALIZED, State.PREPARED, State.ERROR);

	static void record() {
		players.clear();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	/** The players started for any of these raw sounds (playing or done since), in order. */
	static List<MediaPlayer> started(String... names) {
		List<DataSource> sources = new ArrayList<>();
		for (String name : names) {
			sources.add(DataSource.toDataSource("android.resource://com.dalranor.scratchcolor/raw/" + name));
		}
		List<MediaPlayer> found = new ArrayList<>();
		for (MediaPlayer player : players) {
			ShadowMediaPlayer shadow = shadowOf(player);
			if (!NOT_STARTED.contains(shadow.getState()) && sources.contains(shadow.getDataSource())) {
				found.add(player);
			}
		}
		return found;
	}
}
