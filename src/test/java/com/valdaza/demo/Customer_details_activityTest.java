/*
 * Enters one tenant and one collected month through Landlord, then builds the first row of the
 * payment list from its adapter and reads the row's three text fields.
 */
package com.valdaza.demo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Customer_details_activityTest {
	@Test
	public void listsEachPaymentUnderTheTenantsNameWithTheDeposit() {
		Landlord.addTenant("Asha", "9876543210", null);
		Landlord.collect("Asha", false);
		ListView list = Landlord.open(Customer_details_activity.class, null).findViewById(R.id.listView1);

		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Asha", ((TextView) row.findViewById(R.id.txt)).getText().toString());
		// 5000 is the deposit that Landlord.register types into the tenant form, not the 3000 paid
		// in collect.
		assertEquals("5000", ((TextView) row.findViewById(R.id.txt1)).getText().toString());
		// Landlord.today() gives day/month/year with an unpadded month counted from 1.
		assertEquals(Landlord.today(), ((TextView) row.findViewById(R.id.txt10)).getText().toString());
	}
}
