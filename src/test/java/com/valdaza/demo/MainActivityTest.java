/*
 * Checks navigation from the home screen and the behaviour shared by every screen. Each screen
 * inflates a menu containing Settings. Each screen other than MainActivity answers Back by
 * starting MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishing itself.
 */
package com.valdaza.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void launcherOpensEachScreenFromItsButton() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// The home screen is whatever the manifest declares as the launcher, not MainActivity
		// named directly.
		Intent launch = pm.getLaunchIntentForPackage("com.valdaza.demo");
		Activity home = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
		Class<?>[] screens = {Person_infoActivity.class, RentActivity.class, ViewCustomer_Activity.class,
				Customer_details_activity.class};
		// Buttons and screens are matched by index. button4 opens Customer_details_activity, which
		// MainActivity also uses as the target for any view that is not one of the first three
		// buttons.
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			Intent opened = shadowOf(home).getNextStartedActivity();
			assertEquals(screens[i].getName(), opened.getComponent().getClassName());
			// resolveActivity returns null for an activity missing from the manifest, so this
			// catches a button that starts a screen that could not launch.
			assertNotNull(pm.resolveActivity(opened, 0));
		}
	}

	@Test
	public void everyScreenShowsSettingsAndGoesBackHome() {
		// One intent carries both extra pairs: "name"/"phone" for rent setup and
		// "C_name"/"phone_no" for the history screen. This lets the same intent open every screen
		// in the list.
		Intent tenant = new Intent().putExtra("name", "Asha").putExtra("phone", "9876543210")
				.putExtra("C_name", "Asha").putExtra("phone_no", "9876543210");
		Class<?>[] screens = {Person_infoActivity.class, Home_detailsActivity.class, RentActivity.class,
				ViewCustomer_Activity.class, SelectedCustomerAvtivity.class, Customer_details_activity.class,
				MainActivity.class};
		for (Class<?> screen : screens) {
			Activity shown = Landlord.open(screen.asSubclass(Activity.class), tenant);
			RoboMenu menu = new RoboMenu(shown);
			// With the options panel feature, onCreatePanelMenu calls onCreateOptionsMenu, so this
			// checks the menu that each screen inflates.
			shown.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
			assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
			if (screen == MainActivity.class) {
				continue;
			}
			shown.onBackPressed();
			Intent back = shadowOf(shown).getNextStartedActivity(); // the last one started
			assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
			// The screen's name is the failure message, so a failure shows which screen left out
			// the flag.
			assertTrue(screen.getName(), (back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
			assertTrue(shown.isFinishing());
		}
	}
}
