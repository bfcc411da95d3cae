/*
 * Starts the splash activity through the app's launcher intent and steps the main looper to exact
 * times after start. The tests check when the jingle plays, when the menu opens and when the
 * splash closes. They also check that the straighttogame extra skips both delays and the sound.
 */
package com.dalranor.scratchcolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

/** The app started as its launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Before
	public void setUp() {
		// Records players so the dalranor jingle can be counted.
		Sounds.record();
		// Frames no longer move the clock on their own, so the splash's delays run at their times.
		ShadowChoreographer.setPaused(true);
	}

	private static Intent launcher() {
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dalranor.scratchcolor");
	}

	/** Runs the main looper until the given time after start. */
	private static void at(long start, int millis) {
		// Idles only the time still left until start + millis, so successive calls land on
		// absolute times counted from the same start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + millis - SystemClock.uptimeMillis()));
	}

	@Test
	public void splashPlaysJingleThenOpensMenuAndCloses() {
		assertEquals(openapp.class.getName(), launcher().getComponent().getClassName());
		// Taken before setup so every delay counts from the moment the activity is built.
		long start = SystemClock.uptimeMillis();
		openapp splash = Robolectric.buildActivity(openapp.class, launcher()).setup().get();
		ShadowActivity shadow = shadowOf(splash);
		ImageView image = splash.findViewById(R.id.imageView1);
		assertNotNull(image.getDrawable());
		assertNotNull(image.getAnimation());

		// Each pair checks one millisecond before and at a delay: jingle at 430 ms, menu at 980
		// ms, finish at 1480 ms.
		at(start, 429);
		assertEquals(0, Sounds.started("dalranor").size());
		at(start, 430);
		assertEquals(1, Sounds.started("dalranor").size());
		at(start, 979);
		// getNextStartedActivity consumes what it returns, so null here means nothing has started
		// yet.
		assertNull(shadow.getNextStartedActivity());
		at(start, 980);
		assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		at(start, 1479);
		assertFalse(splash.isFinishing());
		at(start, 1480);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void straightToGameOpensMenuAtOnceWithoutJingle() {
		Intent intent = launcher().putExtra("straighttogame", "yes");
		openapp splash = Robolectric.buildActivity(openapp.class, intent).setup().get();
		ShadowActivity shadow = shadowOf(splash);

		// With the extra, the menu starts during setup itself, before any idling.
		assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		// After 1500 ms of idling no second start is queued, since the earlier call already
		// consumed the first.
		assertNull(shadow.getNextStartedActivity());
		assertEquals(0, Sounds.started("dalranor").size());
	}
}
