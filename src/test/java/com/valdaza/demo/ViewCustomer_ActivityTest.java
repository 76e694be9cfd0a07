/*
 * Tests the tenant list screen. Each row shows the name, the phone and a picture, and a tap opens
 * the history screen. A long press, once confirmed, marks the tenant removed in all three tables
 * and deletes the photo file. Rows are rendered through the adapter, and the source of each
 * picture is read from its Robolectric bitmap shadow.
 */
package com.valdaza.demo;

import static com.valdaza.demo.Landlord.addTenant;
import static com.valdaza.demo.Landlord.alert;
import static com.valdaza.demo.Landlord.open;
import static com.valdaza.demo.Landlord.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class ViewCustomer_ActivityTest {
	/**
	 * Renders one row and reports its picture as "default" when it was decoded from the person
	 * drawable. Otherwise it reports the name of the file it came from, such as "Asha.jpg".
	 */
	static String row(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		Bitmap picture = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.img)).getDrawable()).getBitmap();
		String from = shadowOf(picture).getCreatedFromResId() == R.drawable.person ? "default"
				: new File(shadowOf(picture).getCreatedFromPath()).getName();
		return ((TextView) row.findViewById(R.id.txt)).getText() + " " + ((TextView) row.findViewById(R.id.txt1)).getText()
				+ " " + from;
	}

	@Test
	public void listsEachTenantWithOwnPictureAndTapOpensTheHistory() {
		// as on a device, a missing file decodes to no bitmap
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		// Ravi has no photo, so his rent_info file is missing, and the setting above makes it
		// decode to nothing, which brings up the default picture.
		addTenant("Ravi", "9123456780", null);
		addTenant("Asha", "9876543210", Landlord.photo());
		ViewCustomer_Activity tenants = open(ViewCustomer_Activity.class, null);
		ListView list = tenants.findViewById(R.id.listView1);

		// Rows follow the order in which tenants were added, so Ravi comes first.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Ravi 9123456780 default", row(list, 0));
		assertEquals("Asha 9876543210 Asha.jpg", row(list, 1));
		// Tapping position 1 passes Asha's name and phone under the keys that the history screen
		// reads.
		list.performItemClick(null, 1, 1);
		Intent history = shadowOf(tenants).getNextStartedActivity();
		assertEquals(SelectedCustomerAvtivity.class.getName(), history.getComponent().getClassName());
		assertEquals("Asha", history.getStringExtra("C_name"));
		assertEquals("9876543210", history.getStringExtra("phone_no"));
	}

	@Test
	public void openedFirstThenLongPressRemovesTheTenantEverywhere() {
		open(ViewCustomer_Activity.class, null);
		// With no tenants, opening the list shows the no-records alert.
		assertEquals("No records found", alert());
		addTenant("Ravi", "9123456780", Landlord.photo());
		addTenant("Asha", "9876543210", null);
		// Collecting for Ravi gives him a Customer_rent_info row, so his removal can be checked
		// there as well.
		Landlord.collect("Ravi", false);
		ViewCustomer_Activity tenants = open(ViewCustomer_Activity.class, null);
		ListView list = tenants.findViewById(R.id.listView1);

		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		assertEquals("Do you want to Remove Ravi?", alert());
		Landlord.yes();
		// Ravi's rows are kept with status 0 rather than deleted, and Asha's stay at 1.
		assertEquals("0;1", rows("SELECT status FROM person_detail"));
		assertEquals("0;1", rows("SELECT status FROM Customer_rent1"));
		assertEquals("0", rows("SELECT status FROM Customer_rent_info"));
		// Removal also deletes Ravi's photo from rent_info.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "rent_info/Ravi.jpg").exists());
		Intent again = shadowOf(tenants).getNextStartedActivity();
		// The screen restarts itself by starting a new intent and finishing.
		assertTrue(tenants.isFinishing());
		ListView shown = open(ViewCustomer_Activity.class, again).findViewById(R.id.listView1);
		// The reopened list shows only Asha, the tenant still at status 1.
		assertEquals(1, shown.getAdapter().getCount());
		assertEquals("Asha", shown.getAdapter().getItem(0));
	}
}
