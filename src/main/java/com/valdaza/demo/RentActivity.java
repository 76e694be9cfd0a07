/*
 * Records a tenant's monthly rent and electricity bill in a private SQLite database and lets the
 * user share a summary. On creation it makes sure two tables exist and fills the name field's
 * suggestions from active rows of Customer_rent1. Picking a name loads that customer's rent, last
 * meter reading, unit rate and carried-over unpaid amount into the form. Entering the current
 * reading runs calculate, which fills the total, and entering the paid amount derives the unpaid
 * balance. The send button updates the customer's row, appends a history row and can share a text
 * summary, while the other button alternates between current figures and history.
 */
package com.valdaza.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class RentActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Opened once in onCreate and then used by the listeners, calculate and onClick.
	 */
	SQLiteDatabase db;
	TextView dateView;
	Button btn_b3,btn_send;
	String[] name = { "Ravi","Tara","Kiran","Meena","Arjun" ,"Leela" };
	EditText txt_rent,txt_current_mtr,txt_mtr_unit,txt_reaming_amt,txt_total,txt_mtr_read,txt_paid;
	EditText lbl_unpaid;
	/**
	 * Set to 1 when the next press of btn_b3 should list Customer_rent1 and to 0 when it should
	 * list Customer_rent_info; it starts at 1.
	 */
	int f=1;
	private int year;
	private int month;
	private int day;
	private Calendar calendar;
	CheckBox chk_whats_up;
	
	AutoCompleteTextView aut_name;
	
	/**
	 * ph_no is set only when a name is picked from the suggestions; the other strings are refilled
	 * from the form on every calculate.
	 */
	String rent,mtr,unit,rem,tot,tot_amt,tot_mtr,paid,unpaid,lst_mtr,ph_no,date,room_rent,mtr_reading,date_;
	/**
	 * Metered part of the bill from the latest successful calculate; the shared summary reads it.
	 */
	Float light_bill;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rent_details);
		txt_rent=(EditText)findViewById(R.id.EditText1);
		txt_current_mtr=(EditText)findViewById(R.id.EditText2);
		txt_mtr_unit=(EditText)findViewById(R.id.EditText3);
		txt_reaming_amt=(EditText)findViewById(R.id.EditText4);
		txt_total=(EditText)findViewById(R.id.EditText5);
		txt_mtr_read=(EditText)findViewById(R.id.editText6);
		aut_name=(AutoCompleteTextView)findViewById(R.id.autoCompleteTextView1);
		txt_paid=(EditText)findViewById(R.id.EditText7);
		btn_send=(Button)findViewById(R.id.button2);
		btn_b3=(Button)findViewById(R.id.button3);
		lbl_unpaid=(EditText)findViewById(R.id.total_amount_unpaid);
		dateView=(TextView)findViewById(R.id.textView10);
		chk_whats_up=(CheckBox)findViewById(R.id.checkBox1);
		btn_send.setOnClickListener(this);
		btn_b3.setOnClickListener(this);
		
		
		// With CREATE TABLE IF NOT EXISTS, a first run starts with empty tables and later runs
		// keep their rows.
		db=openOrCreateDatabase("homeBill", MODE_PRIVATE, null);
		// Cursors read this table by column position: 0 name, 1 rent, 2 unpaid, 3 last reading, 4
		// unit rate, 6 phone, 7 total, 8 paid, so the column order must not change.
		db.execSQL("CREATE TABLE IF NOT EXISTS Customer_rent1(c_name VARCHAR,room_rent VARCHAR,unpaid VARCHAR,mtr_reading VARCHAR,mtr_unit VARCHAR,date VARCHAR,ph_no VARCHAR,tot_amt VARCHAR,paid VARCHAR,status VARCHAR);");
		// Works as a history log; each save inserts one row with eleven bound values plus status
		// '1'.
		db.execSQL("CREATE TABLE IF NOT EXISTS Customer_rent_info(c_name VARCHAR,room_rent VARCHAR,mtr_last_read VARCHAR,mtr_reading VARCHAR,mtr_unit VARCHAR,reaming_amt VARCHAR,cal_total VARCHAR,paid VARCHAR,unpaid VARCHAR,date VARCHAR,ph_no VARCHAR,status VARCHAR);");
		
		Cursor c1=db.rawQuery("SELECT c_name FROM Customer_rent1 where status='1'",null);
		int count2=0;
		int cont= c1.getCount();
		// The array is sized from getCount, so the loop fills exactly cont entries; with no active
		// rows the adapter is empty and no suggestions appear.
		String NAME[] =  new String[cont];
		while(c1.moveToNext())
		{
			NAME[count2]=c1.getString(0);
			count2++;
			Log.e("Bus_stop"+count2, c1.getString(0));
		}
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(RentActivity.this,android.R.layout.simple_spinner_item,NAME);
		
		
		// Suggestions appear after the first typed character.
		aut_name.setThreshold(1);
		aut_name.setAdapter(adapter);
		aut_name.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{ 
		   public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
		   {
			   InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			   mgr.hideSoftInputFromWindow(aut_name.getWindowToken(), 0);
			   // Matches the exact text of the field. If several active rows share the name, the
			   // loop leaves the last row's values in the form.
			   Cursor c=db.rawQuery("SELECT * FROM Customer_rent1 where c_name=? and status='1'", new String[]{aut_name.getText().toString()});
				if(c.getCount()==0)
				{
					alert("Error", "No records found");
				}
				else
				{
					   int count=0;
					   while(c.moveToNext())
					   {
						
						// The stored reading becomes this month's last reading, and the stored
						// unpaid amount becomes the remaining amount carried into the total.
						txt_rent.setText(c.getString(1));
						txt_mtr_read.setText(c.getString(3));
						txt_mtr_unit.setText(c.getString(4));
						txt_reaming_amt.setText(c.getString(2));
				   		   ph_no=c.getString(6);
						
						count++;
						Log.e("Bus_stop"+count, c.getString(1));
					   }
					
				}
			   
		   }
		});
				
		txt_current_mtr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				
				public boolean onEditorAction(TextView arg0, int actionId, KeyEvent event) {
					// Masking with IME_MASK_ACTION drops the IME option flag bits, leaving only the action
					// code.
					switch(actionId & EditorInfo.IME_MASK_ACTION){
					// DONE goes straight to calculate, which does its own checks on the readings.
					case EditorInfo.IME_ACTION_DONE:
						Log.e("okk", "done");
						InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
						mgr.hideSoftInputFromWindow(aut_name.getWindowToken(), 0);
						calculate();
						break;
						
					case EditorInfo.IME_ACTION_NEXT:
						// NEXT compares the readings first. For example, last 1200 and current
						// 1150 gives an error and keeps focus on the field.
						if(txt_current_mtr.getText().toString().length()>0 && txt_mtr_read.length()>0)
						{
							InputMethodManager mgr1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							mgr1.hideSoftInputFromWindow(aut_name.getWindowToken(), 0);
							int l=Integer.parseInt(txt_current_mtr.getText().toString());
							int m=Integer.parseInt(txt_mtr_read.getText().toString());
							if(l<m)
							{
								txt_current_mtr.setError("Worng Meter Reading");
								Toast.makeText(getApplicationContext(), "Current Reading is always Grater then Last Reading", Toast.LENGTH_LONG).show();
								txt_current_mtr.requestFocus();
							}
							else
							{
								calculate();
							}
							
						}
						
						break;
							
					}
					// Returning false lets the keyboard's default action, such as moving focus,
					// still happen.
					return false;
				}
			});		
		
		
		txt_paid.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			public boolean onEditorAction(TextView arg0, int actionId, KeyEvent event) {
				switch(actionId & EditorInfo.IME_MASK_ACTION){
				case EditorInfo.IME_ACTION_DONE:
					// Unpaid is total minus paid. For example, total 4675 and paid 4500 gives 175.
					// The name and the current reading must each be longer than two characters.
					if(aut_name.length()>2 && txt_current_mtr.length()>2 && txt_total.length()>0 && txt_paid.length()>0)
					{
						// trim is needed because calculate writes the total with a leading space.
						int a=Integer.parseInt(txt_total.getText().toString().trim());
						int b=Integer.parseInt(txt_paid.getText().toString().trim());
						a=a-b;
						lbl_unpaid.setText(""+a);
						Log.e("unpaid", a+"");
					}
					break;
				case EditorInfo.IME_ACTION_NEXT:
					if(aut_name.length()>2 && txt_current_mtr.length()>2 && txt_total.length()>0 && txt_paid.length()>0)
					{
						int a=Integer.parseInt(txt_total.getText().toString().trim());
						int b=Integer.parseInt(txt_paid.getText().toString().trim());
						a=a-b;
						lbl_unpaid.setText(""+a);
						Log.e("unpaid", a+"");
					}
						break;
						
				}
				return false;
			}
		});
		
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so March arrives as 2 and is shown as 3 after the +1.
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		showDate(year, month+1, day);
		Log.e("date",dateView.getText().toString());
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/**
	 * Works out the total as (current − last) × unit rate + remaining + rent. For example, last
	 * 1200, current 1250, rate 7.5, rent 4000 and remaining 300 give 50 × 7.5 = 375 and a total of
	 * 4675. Rent and remaining must hold whole numbers and the rate any number, or parsing throws.
	 */
	public void calculate()
	{
		rent=txt_rent.getText().toString();
		mtr=txt_mtr_read.getText().toString();
		unit=txt_mtr_unit.getText().toString();
		rem=txt_reaming_amt.getText().toString();
		tot=txt_total.getText().toString();
		// All of these fields must hold numbers, so a customer must be picked and a current
		// reading entered first; until then nothing is worked out.
		if(mtr.length()==0 || txt_current_mtr.length()==0)
			return;
		int a=Integer.parseInt(mtr);
		int b=Integer.parseInt(txt_current_mtr.getText().toString());
		if(b<a)
		{
			txt_current_mtr.setError("Worng Meter Reading");
			return;
		}
		// Float.valueOf accepts a decimal rate, while the readings, rent and remaining go through
		// Integer.parseInt.
		Float un=Float.valueOf(unit);
		Log.e("a-b;", a+"  "+b+"   "+(a-b));
		// This is current minus last reading, which is refused above when it would go negative.
		un=(b-a)*un;
		Log.e(" Bil;", " "+un);
		light_bill=un;
	
		int room_rent=Integer.parseInt(rent);
		int reaming=Integer.parseInt(rem);
		// The cast drops any fraction, so 4675.5 becomes 4675.
		int total=(int) (reaming+room_rent+un);
		Log.e("total", " "+total);
		
		// The leading space is why readers of this field trim before parsing.
		txt_total.setText(" "+total);
		
	}

	@Override
	public void onClick(View v) {
		if(v==btn_send)
		{
			
				// Saves only when the trimmed paid text has at least three characters, such as
				// "500".
				if(txt_paid.getText().toString().trim().length()>2)
				{
					
					// Matches every Customer_rent1 row with this name whatever its status. Storing
					// the current reading as mtr_reading makes it the last reading the next time
					// this name is picked.
					db.execSQL("UPDATE Customer_rent1 SET tot_amt=?,mtr_reading=?,paid=?,unpaid=? WHERE c_name=?",
							new Object[]{txt_total.getText().toString(),
							txt_current_mtr.getText().toString(),
							txt_paid.getText().toString().trim(),
							lbl_unpaid.getText().toString().trim(),
							aut_name.getText().toString()});
					// Values follow the Customer_rent_info column order, with the form's last
					// reading and current reading in adjacent columns.
					db.execSQL("INSERT INTO Customer_rent_info VALUES(?,?,?,?,?,?,?,?,?,?,?,'1');",
							new Object[]{aut_name.getText().toString()
							,txt_rent.getText().toString()
							,txt_mtr_read.getText().toString().trim()
							,txt_current_mtr.getText().toString().trim()
							,txt_mtr_unit.getText().toString().trim()
							,txt_reaming_amt.getText().toString()
							,txt_total.getText().toString()
							,txt_paid.getText().toString()
							,lbl_unpaid.getText().toString()
							,dateView.getText().toString()
							,String.valueOf(ph_no)});
				
				// The dialog cannot be dismissed by tapping outside it, and Yes leaves through
				// onBackPressed back to MainActivity.
				AlertDialog.Builder builder = new AlertDialog.Builder(RentActivity.this);
				builder.setCancelable(false);
				builder.setMessage(aut_name.getText().toString()+" Paid Room Rent Rs :"+txt_paid.getText().toString()+"?");
				builder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog,
							int which) {

						onBackPressed();

					}
				});


				AlertDialog alert = builder.create();

				alert.show();

				}
				// Sharing does not depend on the save above. The toast in the else branch shows
				// only when sharing was asked for or nothing was saved.
				if(aut_name.length()>2 && txt_current_mtr.length()>2 && chk_whats_up.isChecked())
				
				{
					// No target package is set, so the system picks or asks for the receiving app.
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					String sAux = "\nROOM RENT DETAILS\n";
					sAux = sAux + "Name  : "+"MR. " + aut_name.getText().toString();
					sAux = sAux + "\nLight Bill : "+light_bill+"\n";
					sAux = sAux + "Room Fares : " + txt_rent.getText().toString();
					sAux = sAux + "Total : " + txt_total.getText().toString();

					intent.putExtra(Intent.EXTRA_TEXT, sAux);
					startActivity(intent);

				}
				else if(chk_whats_up.isChecked() || txt_paid.getText().toString().trim().length()<=2)
				{
					
					Toast.makeText(getApplicationContext(), "Please Fill informatiom", Toast.LENGTH_LONG).show();
				}
			
		}
		
		if(v==btn_b3)
		{
			// Alternates between the current summary and the payment history
			if(f==1)
			{
				Cursor c=db.rawQuery("SELECT * FROM Customer_rent1 where status='1'", null);
				if(c.getCount()==0)
				{
					// f also flips when there are no rows, so the next press still moves on to the
					// history.
					f=0;
					alert("Sorry", "No records found");
					
				}
				else
				{
					StringBuffer buffer=new StringBuffer();
					while(c.moveToNext())
					{
						// Index 3 is skipped here, so the stored reading is not listed; the
						// indexes follow the Customer_rent1 layout.
						buffer.append("\n\nName                 :" + c.getString(0)+"\n");
						buffer.append("Rent                    :" + c.getString(1)+"\n");
						buffer.append("Unpaid                :" + c.getString(2)+"\n");
						buffer.append("METER_unit       :" + c.getString(4)+"\n");
						buffer.append("TOTAL Amount  :" + c.getString(7)+"\n");
						buffer.append("Paid:                    : " + c.getString(8)+"\n");
						buffer.append("***************************\n");
					}
					alert("RENT DETAILS", buffer.toString());
					f=0;
				}
			}
			else
			{
				// f is reset before querying, so presses keep alternating even when history is
				// empty.
				f=1;
				Cursor c=db.rawQuery("SELECT * FROM Customer_rent_info where status='1'", null);
				if(c.getCount()==0)
				{
					alert("Sorry", "No records found");
				}
				else
				{
					StringBuffer buffer=new StringBuffer();
					while(c.moveToNext())
					{
						// Index 9 is the date string saved from dateView at the time of the save.
						buffer.append("\n\n         Date: " + c.getString(9)+"\n");
						buffer.append("\nName           :    " + c.getString(0)+"\n");
						buffer.append("Rent              :    " + c.getString(1)+"\n");
						buffer.append("Last reading:    " + c.getString(2)+"\n");
						buffer.append("Reading        :    " + c.getString(3)+"\n");
						buffer.append("Meter unit    :    " + c.getString(4)+"\n");
						buffer.append("Last unpaid :    " + c.getString(5)+"\n");
						buffer.append("Cal amt        :    " + c.getString(6)+"\n");
						buffer.append("Paid amt      :    " + c.getString(7)+"\n");
						buffer.append("Unpaid          :    " + c.getString(8)+"\n");
						buffer.append("********************************\n");
					}
						alert("RENT DETAILS", buffer.toString());
				}
			}
			
		}
		
	}
	
	/**
	 * Expects a month counted from 1 and writes day/month/year with no padding.
	 */
	private void showDate(int year, int month, int day) {
		dateView.setText(new StringBuilder().append(day).append("/")
				.append(month).append("/").append(year));
		
	}
	/**
	 * The dialog can be dismissed with back or by tapping outside it, and has no buttons.
	 */
	public void alert(String title,String message)
	{
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.show();
	}
	
	@Override
	public void onBackPressed() {
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and clears activities
		// above it, and finish then ends this screen.
		super.onBackPressed();
		Intent myIntent = new Intent(this, MainActivity.class);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(myIntent);
		finish();
	}

}
