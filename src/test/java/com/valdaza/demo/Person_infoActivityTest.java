/*
 * Tests the tenant form through Landlord.register. It reads back the person_detail table, the
 * photo file on external storage and the intent the form starts next.
 */
package com.valdaza.demo;

import static com.valdaza.demo.Landlord.alert;
import static com.valdaza.demo.Landlord.register;
import static com.valdaza.demo.Landlord.rows;
import static com.valdaza.demo.Landlord.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Person_infoActivityTest {
	@Test
	public void storesTenantAndPhotoThenOpensRentSetup() {
		Person_infoActivity form = register("Asha", "9876543210", Landlord.photo());

		// These are the seven typed values in form order, followed by the status '1' that the
		// INSERT itself supplies.
		assertEquals("Asha,1 Main Road,2 Hill Street,9876543210,123412341234,R1,5000,1",
				rows("SELECT * FROM person_detail"));
		// A length above zero shows that the JPEG was written, not only that the file was created.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "rent_info/Asha.jpg").length() > 0);
		Intent next = shadowOf(form).getNextStartedActivity();
		assertEquals(Home_detailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Asha", next.getStringExtra("name"));
		assertEquals("9876543210", next.getStringExtra("phone"));
		// The form finishes after starting rent setup, so Back from rent setup does not return to
		// it.
		assertTrue(form.isFinishing());
	}

	@Test
	public void refusesBlankFieldShortPhoneAndRepeatedName() {
		// A name of one space trims to empty and fails the all-fields check.
		register(" ", "9876543210", null);
		assertEquals("Error", title());
		// 98765 has five digits, and the phone must be exactly ten characters after trimming.
		register("Asha", "98765", null);
		assertEquals("Please enter all fields Correctly", alert());
		assertEquals("", rows("SELECT * FROM person_detail"));

		register("Asha", "9876543210", null);
		// The same name with another phone counts as a repeat, because only the name is looked up,
		// so the first phone stays.
		register("Asha", "9123456780", null);
		assertEquals("Warning", title());
		assertEquals("Record Already Exists", alert());
		assertEquals("9876543210", rows("SELECT ph_no FROM person_detail"));
	}
}
