/*
 * Robolectric tests feed a fake accelerometer tilts, shakes and a flat reading, then check how
 * MyBeer's glass, foam, sounds and animations respond and when it finishes. setUp builds the
 * activity without creating it, so each test drives the lifecycle itself. read() hands one reading
 * to every listener on the manager, and idle() moves the main looper's clock so delayed steps run.
 */
package com.ixterel.idrinksoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class MyBeerTest {
	private SensorManager sensors;
	private Sensor accelerometer;
	private ActivityController<MyBeer> controller;
	private MyBeer beer;

	@Before
	public void setUp() {
		// The host's parts: a sound decoder that knows every data source, and an accelerometer.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// Registering the sensor gives the manager an accelerometer, so the listener receives the
		// test events.
		shadowOf(sensors).addSensor(accelerometer);
		// MyBeer's expected positions follow from this value: the translations of 800 checked
		// below equal this height.
		MainActivity.height = 800;
		controller = Robolectric.buildActivity(MyBeer.class);
		// get() before create() returns the instance the controller will drive, so its fields stay
		// readable throughout.
		beer = controller.get();
	}

	private void read(float x, float y, float z) {
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] {x, y, z}).setTimestamp(1).build());
	}

	private void idle(long ms) {
		ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(ms));
	}

	/** The matrix that the animation gives ms after its start. */
	private static float[] matrixAt(Animation animation, long ms) {
		Transformation transformation = new Transformation();
		// Fixed sizes give relative pivots a base, and a start time of 0 makes ms an offset from
		// the animation's start.
		animation.initialize(100, 100, 100, 100);
		animation.setStartTime(0);
		animation.getTransformation(ms, transformation);
		float[] values = new float[9];
		transformation.getMatrix().getValues(values);
		return values;
	}

	private static int topMargin(View view) {
		// The cast assumes the view's parent is a RelativeLayout.
		return ((RelativeLayout.LayoutParams) view.getLayoutParams()).topMargin;
	}

	@Test
	public void fillsWithSoundFoamAndSlideThenShowsBubbles() {
		// Up to visible(), a left tilt only leaves the fill sound PREPARED. After visible() and
		// idling, the background turns to bubbles, the delayed pour starts and mAnimation begins
		// at a Y translation of 800.
		controller.create().start().resume();
		assertEquals(State.STARTED, shadowOf(beer.pourSound).getState());
		assertTrue(beer.myAnimationDrawable.isRunning());
		read(-9.8f, 0, 0);
		assertEquals(State.PREPARED, shadowOf(beer.fillSound).getState());
		controller.visible();
		ShadowLooper.idleMainLooper();
		assertEquals(R.drawable.bubbles, shadowOf(beer.rout.getBackground()).getCreatedFromResId());
		assertEquals(State.STARTED, shadowOf(beer.delayedPourSound).getState());
		assertEquals(800f, matrixAt(beer.mAnimation, 0)[Matrix.MTRANS_Y], 0.1f);
	}

	@Test
	public void tiltLeftOrRightPoursThenBurpsAndFinishes() {
		// Each direction gets a fresh activity because the first pour finishes the activity.
		for (float x : new float[] {-9.8f, 9.8f}) {
			controller = Robolectric.buildActivity(MyBeer.class);
			beer = controller.setup().get();
			// The player is kept in a local because its field can be nulled on release, as the
			// back test shows.
			MediaPlayer fill = beer.fillSound;
			read(x, 0, 0);
			assertEquals(State.STARTED, shadowOf(fill).getState());
			// MSKEW_Y of a rotation matrix holds the sine of its angle, for example sin(-70°) ≈
			// -0.94 when x = -9.8.
			float sin = (float) Math.sin(Math.toRadians(Math.signum(x) * 70));
			assertTrue(beer.imageView.getAnimation() instanceof RotateAnimation);
			assertEquals(sin, matrixAt(beer.imageView.getAnimation(), 4000)[Matrix.MSKEW_Y], 0.01f);
			assertEquals(View.INVISIBLE, beer.crackView.getVisibility());
			// Within 3500 ms the pour ends: the fill player is released, the burp starts and the
			// activity finishes.
			idle(3500);
			assertEquals(State.END, shadowOf(fill).getState());
			assertEquals(State.STARTED, shadowOf(beer.burpSound).getState());
			assertTrue(beer.isFinishing());
		}
	}

	@Test
	public void uprightCancelsPourAndLowersTwoLevelsOnly() {
		controller.setup();
		// Each row holds the image and foam margins after a pour and an upright reading. Each
		// level lowers both margins by 200 (600→800, 350→550), and the third row repeats the
		// second.
		int[][] margins = {{600, 350}, {800, 550}, {800, 550}};
		for (int level = 0; level < 3; level++) {
			// Level 1 tilts right and the others tilt left, so both directions count toward a
			// level.
			read(level == 1 ? 9.8f : -9.8f, 0, 0);
			read(0, 9.8f, 0);
			assertEquals(margins[level][0], topMargin(beer.imageView));
			assertEquals(margins[level][1], topMargin(beer.foamView));
			// Upright pauses the fill sound on the first two levels only. On the third it keeps
			// playing, and the pour finishes after the idle.
			assertEquals(level < 2 ? State.PAUSED : State.STARTED, shadowOf(beer.fillSound).getState());
			idle(3500);
			assertEquals(level == 2, beer.isFinishing());
		}
	}

	@Test
	public void hardShakeBreaksGlassAndFinishes() {
		controller.setup();
		// A y reading of -25, well past gravity's 9.8, counts as a hard shake.
		read(0, -25f, 0);
		assertEquals(View.VISIBLE, beer.crackView.getVisibility());
		assertEquals(State.STARTED, shadowOf(beer.blastSound).getState());
		// By 5000 ms the glass has been moved down by 800, the stored height.
		assertEquals(800f, matrixAt(beer.imageView.getAnimation(), 5000)[Matrix.MTRANS_Y], 0.1f);
		MediaPlayer power = beer.powerSound;
		// After 500 ms the power sound plays while the activity is still open. The activity
		// finishes only once that sound is released.
		idle(500);
		assertEquals(State.STARTED, shadowOf(power).getState());
		assertFalse(beer.isFinishing());
		idle(4000);
		assertEquals(State.END, shadowOf(power).getState());
		assertTrue(beer.isFinishing());
	}

	@Test
	public void layingFlatShowsFullGlass() {
		controller.setup();
		// With z near gravity and x and y small, the reading counts as lying flat.
		read(0.5f, 0.5f, 9.8f);
		assertEquals(R.drawable.big_img, shadowOf(beer.imageView.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void backReleasesEverySoundAndFinishes() {
		controller.setup();
		// The players are gathered before back because back nulls at least the fillSound field.
		MediaPlayer[] players = {beer.delayedPourSound, beer.pourSound, beer.blastSound,
				beer.powerSound, beer.fillSound, beer.burpSound};
		beer.onBackPressed();
		for (MediaPlayer player : players) {
			assertEquals(State.END, shadowOf(player).getState());
		}
		assertNull(beer.fillSound);
		assertTrue(beer.isFinishing());
	}

	@Test
	public void pauseStopsListeningAndResumeListensAgain() {
		controller.setup();
		controller.pause();
		// The activity is itself the sensor listener, so pause must unregister it and resume must
		// register it again.
		assertFalse(shadowOf(sensors).hasListener(beer));
		controller.resume();
		assertTrue(shadowOf(sensors).hasListener(beer));
	}
}
