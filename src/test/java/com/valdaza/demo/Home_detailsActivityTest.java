/*
 * Tests the rent setup screen, which is opened with the "name" and "phone" extras that the tenant
 * form passes on. Tenants are entered through the Landlord helpers, so each test drives the same
 * screens a user would. Results are read back from the homeBill database, from the latest alert
 * dialog or from the form's own views.
 */
package com.valdaza.demo;

import static com.valdaza.demo.Landlord.addTenant;
import static com.valdaza.demo.Landlord.alert;
import static com.valdaza.demo.Landlord.open;
import static com.valdaza.demo.Landlord.register;
import static com.valdaza.demo.Landlord.rows;
import static com.valdaza.demo.Landlord.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Home_detailsActivityTest {
	/**
	 * Builds the same two extras that Person_infoActivity puts on the intent it starts.
	 */
	static Intent tenant(String name, String phone) {
		return new Intent().putExtra("name", name).putExtra("phone", phone);
	}

	@Test
	public void addStoresTheRentOfTheTenantFromTheForm() {
		addTenant("Asha", "9876543210", null);

		// The row holds fillRent's values (rent 3000, unpaid 200, reading 100, rate 7.5), then
		// today's date and the phone. The two 0 columns are the ones RentActivityTest later sees
		// filled with the total and the amount paid, followed by status 1. Reordering the columns
		// of Customer_rent1 breaks this string.
		assertEquals("Asha,3000,200,100,7.5," + Landlord.today() + ",9876543210,0,0,1",
				rows("SELECT * FROM Customer_rent1"));
		assertEquals("Thank You Asha?", alert());
	}

	@Test
	public void suggestsRegisteredNamesAndFillsThePickedOnesPhone() {
		register("Asha", "9876543210", null);
		register("Ravi", "9123456780", null);
		Home_detailsActivity form = open(Home_detailsActivity.class, tenant("", ""));
		AutoCompleteTextView name = form.findViewById(R.id.editText1);

		// The test expects names in the order they were registered, so Ravi, registered second, is
		// at position 1.
		assertEquals("Ravi", name.getAdapter().getItem(1));
		name.setText("Ravi");
		// The listener is called directly at position 1 after the text is set, the way a pick from
		// the dropdown arrives. The phone it fills belongs to the picked tenant.
		name.getOnItemClickListener().onItemClick(null, null, 1, 1);
		assertEquals("9123456780", text(form, R.id.editText7));
	}

	@Test
	public void showsThePickedDateAndTheCamerasPhoto() {
		Home_detailsActivity form = open(Home_detailsActivity.class, tenant("Asha", "9876543210"));
		form.findViewById(R.id.editText8).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from zero, so month 2 is March and the field reads 5/3/2026 as
		// day/month/year.
		picker.updateDate(2026, 2, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work posted by the button click before the field is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("5/3/2026", text(form, R.id.editText8));

		form.findViewById(R.id.textV1).performClick();
		// peek leaves the camera request queued so that takePhoto can consume it below.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE,
				shadowOf(form).peekNextStartedActivityForResult().intent.getAction());
		Bitmap photo = Landlord.photo();
		Landlord.takePhoto(form, photo);
		ImageView shown = form.findViewById(R.id.imageVi);
		// assertSame checks that the very bitmap from the "data" extra is shown, not a copy.
		assertSame(photo, ((BitmapDrawable) shown.getDrawable()).getBitmap());
	}

	@Test
	public void refusesBlankFieldsAndARepeatedName() {
		Home_detailsActivity form = open(Home_detailsActivity.class, tenant("Asha", "9876543210"));
		// Only the extras are filled, so the blank rent fields bring up the error alert.
		form.findViewById(R.id.button1).performClick();
		assertEquals("Please enter all fields Correctly", alert());

		addTenant("Asha", "9876543210", null);
		form = open(Home_detailsActivity.class, tenant("Asha", "9876543210"));
		// This is a second rent setup for a name that already has a Customer_rent1 row. The final
		// query shows that exactly one row remains.
		Landlord.fillRent(form);
		form.findViewById(R.id.button1).performClick();
		assertEquals("Record Already Exists", alert());
		assertEquals("Asha", rows("SELECT c_name FROM Customer_rent1"));
	}
}
