/*
 * Tests the monthly collection screen: picking a tenant, entering the reading and the amount paid,
 * saving with Send, sharing the bill and the details button. Each test starts from
 * Landlord.addTenant, so the stored values are rent 3000, previous unpaid 200, rate 7.5 and last
 * reading 100.
 */
package com.valdaza.demo;

import static com.valdaza.demo.Landlord.addTenant;
import static com.valdaza.demo.Landlord.alert;
import static com.valdaza.demo.Landlord.bill;
import static com.valdaza.demo.Landlord.collect;
import static com.valdaza.demo.Landlord.rows;
import static com.valdaza.demo.Landlord.text;
import static com.valdaza.demo.Landlord.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RentActivityTest {
	@Test
	public void collectsTheMonthsRentAndSharesTheBill() {
		addTenant("Asha", "9876543210", null);
		RentActivity rent = collect("Asha", true);

		// Reading 150 minus 100 is 50 units, and 50 × 7.5 is a 375 light bill. 3000 + 375 + 200
		// makes 3575, and paying 3000 leaves 575. The leading space is part of the text shown.
		assertEquals(" 3575", text(rent, R.id.EditText5));
		assertEquals("575", text(rent, R.id.total_amount_unpaid));
		// Customer_rent1 now holds unpaid 575 and reading 150, the starting point for the next
		// bill.
		assertEquals("Asha,3000,575,150,7.5," + today() + ",9876543210, 3575,3000,1",
				rows("SELECT * FROM Customer_rent1"));
		// Customer_rent_info keeps this month's record: previous reading 100, current reading 150,
		// earlier unpaid 200, then the total, the amount paid, the new unpaid and the date.
		assertEquals("Asha,3000,100,150,7.5,200, 3575,3000,575," + today() + ",9876543210,1",
				rows("SELECT * FROM Customer_rent_info"));
		assertEquals("Asha Paid Room Rent Rs :3000?", alert());
		// Only because share was true does the screen start an ACTION_SEND intent carrying the
		// bill text.
		Intent shared = shadowOf(rent).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, shared.getAction());
		String bill = shared.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(bill, bill.contains("MR. Asha") && bill.contains("Light Bill : 375.0") && bill.endsWith("Total :  3575"));
	}

	@Test
	public void pickingATenantFillsTheFormAndALowerReadingIsRefused() {
		addTenant("Asha", "9876543210", null);
		// 90 is below the stored last reading of 100.
		RentActivity rent = bill("Asha", "90");

		assertEquals("3000,100,7.5,200", text(rent, R.id.EditText1) + "," + text(rent, R.id.editText6) + ","
				+ text(rent, R.id.EditText3) + "," + text(rent, R.id.EditText4));
		assertEquals("Worng Meter Reading", ((EditText) rent.findViewById(R.id.EditText2)).getError().toString());
		// The refused reading leaves the total blank.
		assertEquals("", text(rent, R.id.EditText5));
	}

	@Test
	public void readingsAndPaymentsWithoutAPickedTenantAreNotWorkedOut() {
		addTenant("Asha", "9876543210", null);
		// bill types a name that has no record before firing the pick. The test expects neither
		// the total nor the unpaid field to be worked out, whichever editor action follows.
		RentActivity rent = bill("Nobody", "150");
		TextView current = rent.findViewById(R.id.EditText2);
		current.onEditorAction(EditorInfo.IME_ACTION_DONE);
		TextView paid = rent.findViewById(R.id.EditText7);
		paid.setText("3000");
		paid.onEditorAction(EditorInfo.IME_ACTION_DONE);
		paid.onEditorAction(EditorInfo.IME_ACTION_NEXT);
		assertEquals("No records found", alert());
		assertEquals("", text(rent, R.id.EditText5) + text(rent, R.id.total_amount_unpaid));
	}

	@Test
	public void detailsShowTheSummaryThenTheHistory() {
		RentActivity empty = Landlord.open(RentActivity.class, null);
		// With an empty database, the details button shows the no-records alert.
		empty.findViewById(R.id.button3).performClick();
		assertEquals("No records found", alert());

		addTenant("Asha", "9876543210", null);
		collect("Asha", false);
		RentActivity rent = Landlord.open(RentActivity.class, null);
		rent.findViewById(R.id.button3).performClick();
		// The first press shows the tenant summary with unpaid 575. The second press below shows
		// the payment history with today's date and the amount paid.
		assertTrue(alert(), alert().contains("Unpaid                :575\n"));
		rent.findViewById(R.id.button3).performClick();
		assertTrue(alert(), alert().contains("Date: " + today()) && alert().contains("Paid amt      :    3000"));
	}
}
