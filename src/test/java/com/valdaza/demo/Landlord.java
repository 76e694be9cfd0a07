package com.valdaza.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Calendar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app's own screens as the landlord does, to enter test data and read what they show. */
final class Landlord {
	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String alert() {
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	static String title() {
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	static void yes() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String today() {
		Calendar now = Calendar.getInstance();
		return now.get(Calendar.DAY_OF_MONTH) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR);
	}

	static Bitmap photo() {
		Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		photo.eraseColor(0xFF336699);
		return photo;
	}

	/** Hands the activity the photo, as the camera returns it for the intent the activity sent. */
	static void takePhoto(Activity screen, Bitmap photo) {
		Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
	}

	/** Fills the tenant form (deposit 5000) and presses Add. */
	static Person_infoActivity register(String name, String phone, Bitmap photo) {
		Person_infoActivity form = open(Person_infoActivity.class, null);
		String[] values = {name, "1 Main Road", "2 Hill Street", phone, "123412341234", "R1", "5000"};
		int[] ids = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5,
				R.id.editText6, R.id.editText7};
		for (int i = 0; i < ids.length; i++) {
			type(form, ids[i], values[i]);
		}
		if (photo != null) {
			form.findViewById(R.id.imageView1).performClick();
			takePhoto(form, photo);
		}
		form.findViewById(R.id.button1).performClick();
		return form;
	}

	/** Registers a tenant, then sets up the rent on the screen that the form opens: rent 3000,
	 *  last unpaid 200, rate 7.5, last reading 100. */
	static Home_detailsActivity addTenant(String name, String phone, Bitmap photo) {
		Home_detailsActivity rent = open(Home_detailsActivity.class,
				shadowOf(register(name, phone, photo)).getNextStartedActivity());
		fillRent(rent);
		rent.findViewById(R.id.button1).performClick();
		return rent;
	}

	static void fillRent(Home_detailsActivity rent) {
		type(rent, R.id.editText2, "3000");
		type(rent, R.id.editText4, "200");
		type(rent, R.id.editText5, "7.5");
		type(rent, R.id.editText6, "100");
	}

	/** Picks the tenant on the rent screen and enters the current reading. */
	static RentActivity bill(String name, String reading) {
		RentActivity rent = open(RentActivity.class, null);
		AutoCompleteTextView tenant = rent.findViewById(R.id.autoCompleteTextView1);
		tenant.setText(name);
		tenant.getOnItemClickListener().onItemClick(null, null, 0, 0);
		TextView current = rent.findViewById(R.id.EditText2);
		current.setText(reading);
		current.onEditorAction(EditorInfo.IME_ACTION_NEXT);
		return rent;
	}

	/** Collects a month's rent: reading 150 and paid 3000, then Send. */
	static RentActivity collect(String name, boolean share) {
		RentActivity rent = bill(name, "150");
		TextView paid = rent.findViewById(R.id.EditText7);
		paid.setText("3000");
		paid.onEditorAction(EditorInfo.IME_ACTION_DONE);
		((CheckBox) rent.findViewById(R.id.checkBox1)).setChecked(share);
		rent.findViewById(R.id.button2).performClick();
		return rent;
	}

	/** The rows that the query gives, columns joined by ',' and rows by ';'. */
	static String rows(String sql, String... args) {
		StringBuilder out = new StringBuilder();
		try (Cursor c = RuntimeEnvironment.getApplication().openOrCreateDatabase("homeBill", 0, null).rawQuery(sql, args)) {
			while (c.moveToNext()) {
				for (int i = 0; i < c.getColumnCount(); i++) {
					out.append(i == 0 ? (out.length() == 0 ? "" : ";") : ",").append(c.getString(i));
				}
			}
		}
		return out.toString();
	}
}
