/*
 * Robolectric tests start the launcher activity from the same intent a home screen would use. They
 * check its title text and font, the button image and the banner. A click on the button must
 * record the layout's size in static fields and start MyBeer, and back must open an exit dialog
 * whose negative button leaves the activity running.
 */
package com.ixterel.idrinksoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity launch() {
		// The lookup returns null when the package declares no launcher activity, so the assertion
		// below fails early instead of the build failing later.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ixterel.idrinksoda");
		assertNotNull(intent);
		// setup() takes the activity through create, start, resume and visible, so its views are
		// laid out before any test reads their sizes.
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	@Test
	public void startsFromLauncherWithTitleButtonAndBanner() {
		MainActivity activity = launch();
		assertEquals("Soda Glass", activity.app_name.getText().toString());
		// assertSame ties the title to the activity's own typeface field, and the next line rules
		// out the platform default.
		assertSame(activity.typeface, activity.app_name.getTypeface());
		assertNotSame(Typeface.DEFAULT, activity.app_name.getTypeface());
		assertEquals(R.drawable.magicbutton, shadowOf(activity.button.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, activity.banner.getVisibility());
	}

	@Test
	public void magicButtonStoresLayoutSizeAndStartsBeer() {
		MainActivity activity = launch();
		activity.button.performClick();
		// A positive height shows the layout was really measured. The fields are static and
		// outlive the activity, which is why MyBeerTest sets height itself.
		assertTrue(MainActivity.height > 0);
		assertEquals(activity.layout.getHeight(), MainActivity.height);
		assertEquals(activity.layout.getWidth(), MainActivity.width);
		// The shadow records the started intent instead of launching MyBeer, so only its target
		// class is compared.
		assertEquals(MyBeer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backAsksToExitAndNoKeepsTheScreen() {
		MainActivity activity = launch();
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to exit?", shadowOf(dialog).getTitle().toString());
		assertEquals("YES", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The click's dismissal is handled on the main looper, so the looper is idled before
		// isShowing is read.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}
}
