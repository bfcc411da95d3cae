/*
 * Drives the launcher menu on a 470x320 landscape screen, building MainActivity afresh for each
 * test. The tests check the image sizes against each bitmap's aspect ratio, and that either option
 * starts Play_Activity with its option extra and stops the menu music. They also check the
 * double-back rule for closing. Sounds records each player the activity makes, so the music's
 * state can be read after every step.
 */
package com.dalranor.scratchcolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The menu on a 470x320 landscape screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MenuTest {
	MainActivity menu;

	@Before
	public void setUp() {
		// Must run before the activity is built, or the menu music created during setup would not
		// be recorded.
		Sounds.record();
		menu = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static ShadowMediaPlayer.State music() {
		// The first player started for menu1; get(0) throws if the menu never started its music.
		return shadowOf(Sounds.started("menu1").get(0)).getState();
	}

	@Test
	public void menuSizesItsImagesAndOpensThePlayScreen() {
		assertEquals(ShadowMediaPlayer.State.STARTED, music());
		// pickalayout is 240x60: at 25 % of 320 it is 80 high and 320 wide, centred, 5 % down.
		RelativeLayout.LayoutParams title = (RelativeLayout.LayoutParams) menu.IV_Title.getLayoutParams();
		assertEquals(320, title.width);
		assertEquals(80, title.height);
		// (470 − 320) / 2 = 75 centres the title across the width.
		assertEquals(75, title.leftMargin);
		assertEquals(16, title.topMargin);
		// verselect is 80x120 (176 high, 117 wide), horselect 120x80 (144 high, 216 wide), 5 % of 470 apart.
		RelativeLayout.LayoutParams ver = (RelativeLayout.LayoutParams) menu.IV_OptionVer.getLayoutParams();
		RelativeLayout.LayoutParams hor = (RelativeLayout.LayoutParams) menu.IV_OptionHor.getLayoutParams();
		assertEquals(117, ver.width);
		assertEquals(176, ver.height);
		assertEquals(56, ver.leftMargin);
		assertEquals(216, hor.width);
		assertEquals(144, hor.height);
		// 197 − 56 − 117 leaves 24 px between the two options.
		assertEquals(197, hor.leftMargin);

		menu.IV_OptionVer.performClick();
		Intent tall = shadowOf(menu).getNextStartedActivity();
		assertEquals(Play_Activity.class.getName(), tall.getComponent().getClassName());
		assertEquals(Constants.OPTION_VER, tall.getIntExtra("option", -1));
		// END means the menu music was released once the play screen was opened.
		assertEquals(ShadowMediaPlayer.State.END, music());

		menu.IV_OptionHor.performClick();
		// getNextStartedActivity consumes each intent it returns, so this one is the second
		// click's.
		assertEquals(Constants.OPTION_HOR, shadowOf(menu).getNextStartedActivity().getIntExtra("option", -1));
	}

	@Test
	public void backTwiceWithinThreeSecondsClosesTheMenu() {
		menu.onBackPressed();
		assertEquals(menu.getString(R.string.close), ShadowToast.getTextOfLatestToast());
		assertFalse(menu.isFinishing());

		menu.onBackPressed();
		assertTrue(menu.isFinishing());
		assertEquals(ShadowMediaPlayer.State.END, music());
	}

	@Test
	public void firstBackIsForgottenAfterThreeSeconds() {
		menu.onBackPressed();
		// Idling exactly 3000 ms is already enough for the first press to lapse.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		menu.onBackPressed();
		assertFalse(menu.isFinishing());
	}

	@Test
	public void widthFollowsTheImageAspectRatio() {
		// horselect is 120x80 and pickalayout 240x60.
		assertEquals(60, menu.decodeImageWidthFixHeight(menu.getResources(), R.drawable.horselect, 40));
		// Width is the fixed height times the bitmap's width over its height: 40 × 120 / 80 = 60
		// and 100 × 240 / 60 = 400.
		assertEquals(400, menu.decodeImageWidthFixHeight(menu.getResources(), R.drawable.pickalayout, 100));
	}
}
