/*
 * Tests the per-tenant payment history screen, which is opened with the "C_name" and "phone_no"
 * extras. Two tenants each get one collection, so the filtering by phone and each removal can be
 * checked separately for each tenant.
 */
package com.valdaza.demo;

import static com.valdaza.demo.Landlord.addTenant;
import static com.valdaza.demo.Landlord.alert;
import static com.valdaza.demo.Landlord.collect;
import static com.valdaza.demo.Landlord.open;
import static com.valdaza.demo.Landlord.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectedCustomerAvtivityTest {
	/**
	 * These keys differ from the "name"/"phone" pair that rent setup reads.
	 */
	static Intent history(String name, String phone) {
		return new Intent().putExtra("C_name", name).putExtra("phone_no", phone);
	}

	@Test
	public void showsThatPhonesPaymentsAndRemovesOneByTapOrLongPress() {
		addTenant("Asha", "9876543210", null);
		addTenant("Ravi", "9123456780", null);
		collect("Asha", false);
		collect("Ravi", false);
		SelectedCustomerAvtivity asha = open(SelectedCustomerAvtivity.class, history("Asha", "9876543210"));
		ListView list = asha.findViewById(R.id.listView1);
		// Only the row for Asha's phone is listed, although Customer_rent_info holds two rows.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Asha", list.getAdapter().getItem(0));

		list.performItemClick(null, 0, 0);
		assertEquals("Do you want to Remove Asha?", alert());
		// Confirming sets the status of Asha's history row to 0, leaves Ravi's at 1 and restarts
		// the screen with the same phone.
		Landlord.yes();
		assertEquals("Asha,0;Ravi,1", rows("SELECT c_name,status FROM Customer_rent_info"));
		Intent again = shadowOf(asha).getNextStartedActivity();
		assertEquals("9876543210", again.getStringExtra("phone_no"));
		// Once the tenant has no status-1 rows, the reopened list has no adapter at all rather
		// than an empty one.
		assertNull(((ListView) open(SelectedCustomerAvtivity.class, again).findViewById(R.id.listView1)).getAdapter());

		ListView ravi = open(SelectedCustomerAvtivity.class, history("Ravi", "9123456780")).findViewById(R.id.listView1);
		// A long press removes without a confirmation dialog: the toast appears and the status is
		// already 0.
		ravi.getOnItemLongClickListener().onItemLongClick(ravi, null, 0, 0);
		assertEquals("Deleted  Ravi", ShadowToast.getTextOfLatestToast());
		assertEquals("Asha,0;Ravi,0", rows("SELECT c_name,status FROM Customer_rent_info"));
	}
}
