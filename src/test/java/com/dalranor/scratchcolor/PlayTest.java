/*
 * Exercises Play_Activity on a landscape 470x320 screen with native graphics, so the overlay's
 * pixels can be read back after real drawing. Each test opens the screen with the option extra the
 * menu sends. The tests cover where the button bar, picture and overlay go for each option, and
 * how a drag clears the overlay and paces its letter sounds. They also cover how arrows and
 * refresh step through each image set and count presses toward the interstitial, and whether
 * option and image survive recreation.
 */
package com.dalranor.scratchcolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The play screen on a 470x320 landscape screen, drawn for real. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

	@Before
	public void setUp() {
		// Records players and gives each raw sound 500 ms, so the letter sounds started by touches
		// can be counted.
		Sounds.record();
	}

	/** The play screen as the menu starts it. */
	private static ActivityController<Play_Activity> open(int option) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Play_Activity.class).putExtra("option", option);
		// setup() takes the activity through create, start and resume before the tests read its
		// layout.
		return Robolectric.buildActivity(Play_Activity.class, intent).setup();
	}

	private static RelativeLayout.LayoutParams params(View view) {
		return (RelativeLayout.LayoutParams) view.getLayoutParams();
	}

	/** The picture and the overlay share one size and place, beside the buttons by the given rule. */
	private static void assertPictureUnderOverlay(Play_Activity play, int width, int height, int rule) {
		assertEquals(width, play.sView.gameWidth);
		assertEquals(height, play.sView.gameHeight);
		// assertSame, not equals: picture and overlay hold one LayoutParams object, so moving one
		// moves the other.
		assertSame(params(play.IV_color), params(play.container));
		assertEquals(width, params(play.IV_color).width);
		assertEquals(height, params(play.IV_color).height);
		// The rule's anchor is the button bar's id, so the picture sits LEFT_OF or BELOW the bar.
		assertEquals(R.id.rl_button, params(play.IV_color).getRules()[rule]);
	}

	@Test
	public void wideScreenPutsButtonsRightAndTurnsThePicture() {
		Play_Activity play = open(Constants.OPTION_HOR).get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, play.getRequestedOrientation());
		// 47 is a tenth of 470, leaving the picture 470 − 47 = 423 px across and the full 320
		// down.
		assertEquals(47, params(play.RL_Buttons).width);
		assertEquals(RelativeLayout.TRUE, params(play.RL_Buttons).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertPictureUnderOverlay(play, 423, 320, RelativeLayout.LEFT_OF);
		assertSame(play.BMP_Color, ((BitmapDrawable) play.IV_color.getDrawable()).getBitmap());
	}

	@Test
	public void tallScreenTurnsPortraitWithButtonsOnTop() {
		Play_Activity play = open(Constants.OPTION_VER).get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
		// Sizes follow the portrait it requests, not the landscape qualifier: 320 wide and 470 −
		// 47 = 423 high under a 47-high bar.
		assertEquals(47, params(play.RL_Buttons).height);
		assertPictureUnderOverlay(play, 320, 423, RelativeLayout.BELOW);
	}

	private static void touch(ScratchView view, int action, long time, float x, float y) {
		// Every event has down time 0 and the given event time; the tests step that time to check
		// when a new letter sound starts.
		view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
	}

	@Test
	public void dragErasesTheOverlayAlongItsPathWithALetterSound() {
		Play_Activity play = open(Constants.OPTION_HOR).get();
		ScratchView view = (ScratchView) play.container.getChildAt(0);
		// 320 / 19 truncates to 16 px.
		assertEquals(320 / 19, view.strokeWidth);
		// Before any touch the overlay is opaque at a point the coming stroke will cross.
		assertEquals(0xFF, Color.alpha(view.overlay.getPixel(60, 100)));

		touch(view, MotionEvent.ACTION_DOWN, 0, 20, 100);
		assertEquals(1, Sounds.started(Constants.Scratch_Sounds).size());
		touch(view, MotionEvent.ACTION_MOVE, 100, 120, 100);
		touch(view, MotionEvent.ACTION_MOVE, 1500, 220, 100);
		// Moves at 100 ms and 1500 ms start no second sound after the one from the down at 0 ms.
		assertEquals(1, Sounds.started(Constants.Scratch_Sounds).size());
		// The stroke is 16 px wide: cleared 6 px from its line, untouched 10 px off and far away.
		assertEquals(0, Color.alpha(view.overlay.getPixel(60, 100)));
		// (150, 106) lies 6 px from the line at y = 100, inside the 8 px half-width; (150, 110)
		// lies 10 px off, outside it.
		assertEquals(0, Color.alpha(view.overlay.getPixel(150, 106)));
		assertEquals(0xFF, Color.alpha(view.overlay.getPixel(150, 110)));
		assertEquals(0xFF, Color.alpha(view.overlay.getPixel(300, 250)));

		touch(view, MotionEvent.ACTION_MOVE, 1501, 300, 100);
		// At 1501 ms a second letter sound starts.
		assertEquals(2, Sounds.started(Constants.Scratch_Sounds).size());
	}

	@Test
	public void arrowsWrapAroundEachSetAndRefreshLaysAFreshOverlay() {
		Play_Activity play = open(Constants.OPTION_HOR).get();
		// Forces index 0 so the left arrow must wrap to the last index of Image_Hors.
		play.currentImage = 0;
		play.IV_left.performClick();
		assertEquals(Constants.Image_Hors.length - 1, play.currentImage);
		play.IV_right.performClick();
		assertEquals(0, play.currentImage);

		Bitmap overlay = play.sView.overlay;
		Bitmap picture = play.BMP_Color;
		play.IV_refresh.performClick();
		// Refresh keeps the index but builds a new overlay and a new picture bitmap, compared by
		// identity.
		assertEquals(0, play.currentImage);
		assertNotSame(overlay, play.sView.overlay);
		assertNotSame(picture, play.BMP_Color);

		Play_Activity tall = open(Constants.OPTION_VER).get();
		tall.currentImage = 0;
		tall.IV_left.performClick();
		// The tall option wraps within its own set, Image_Vers.
		assertEquals(Constants.Image_Vers.length - 1, tall.currentImage);
	}

	@Test
	public void pressesPastThreeShowTheInterstitialOrLoadItAgain() {
		Play_Activity play = open(Constants.OPTION_HOR).get();
		for (int press = 1; press <= 3; press++) {
			play.IV_refresh.performClick();
		}
		// After three presses the interstitial is loaded but not yet shown.
		assertTrue(play.mInterstitial.isLoaded());
		play.IV_right.performClick();
		assertEquals(0, play.adcount);
		// The fourth press shows it: adcount resets and isLoaded turns false until the next load.
		assertFalse(play.mInterstitial.isLoaded());

		for (int press = 5; press <= 8; press++) {
			play.IV_left.performClick();
		}
		// Four more presses leave adcount at 1000 with the ad loaded again; the next refresh then
		// shows it and resets the count.
		assertEquals(1000, play.adcount);
		assertTrue(play.mInterstitial.isLoaded());
		play.IV_refresh.performClick();
		assertEquals(0, play.adcount);

		play.onBackPressed();
		play.onBackPressed();
		// Leaving by double back also sets adcount to 1000.
		assertEquals(1000, play.adcount);
	}

	@Test
	public void backTwiceReturnsToTheMenu() {
		Play_Activity play = open(Constants.OPTION_VER).get();
		play.onBackPressed();
		assertEquals(play.getString(R.string.close), ShadowToast.getTextOfLatestToast());
		assertFalse(play.isFinishing());
		play.onBackPressed();
		assertTrue(play.isFinishing());
	}

	@Test
	public void recreatedScreenShowsTheSameSetAndPicture() {
		ActivityController<Play_Activity> controller = open(Constants.OPTION_VER);
		controller.get().currentImage = 5;
		// Moves the tall set from image 5 to 6 before the screen is rebuilt.
		controller.get().IV_right.performClick();
		// By now the lock has turned the screen.
		RuntimeEnvironment.setQualifiers("port");
		// recreate() saves and restores instance state, so option and index must come back through
		// the bundle.
		Play_Activity again = controller.recreate().get();
		assertEquals(Constants.OPTION_VER, again.currentOption);
		assertEquals(6, again.currentImage);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, again.getRequestedOrientation());
		assertPictureUnderOverlay(again, 320, 423, RelativeLayout.BELOW);
	}

	@Test
	public void restoredIndexPastTheSetFallsBackToZero() {
		Bundle saved = new Bundle();
		saved.putInt(Constants.BUNDLE_OPTION, Constants.OPTION_VER);
		// An index one past the end of Image_Vers.
		saved.putInt(Constants.BUNDLE_IMAGE, Constants.Image_Vers.length);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Play_Activity.class).putExtra("option", 0);
		// setup(saved) hands the bundle to creation; its option wins over the intent's option 0.
		Play_Activity play = Robolectric.buildActivity(Play_Activity.class, intent).setup(saved).get();
		assertEquals(Constants.OPTION_VER, play.currentOption);
		assertEquals(0, play.currentImage);
	}

	@Test
	public void sampleSizeIsTheLargestPowerOfTwoKeepingBothSidesAboveTheRequest() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = 2000;
		options.outHeight = 1000;
		// Sample 2 gives 1000x500, still at least 400x300; 4 would give 500x250, below 300 high.
		assertEquals(2, Play_Activity.calculateInSampleSize(options, 400, 300));
		// A request equal to the full size allows no shrinking.
		assertEquals(1, Play_Activity.calculateInSampleSize(options, 2000, 1000));
	}
}
