/*
 * Shows the payment history of one customer, picked by the phone number passed in the launching
 * intent, and lets the user hide single entries. onCreate reads the C_name and phone_no extras and
 * makes sure the tables exist. It then joins person_detail with Customer_rent_info on phone number
 * for rows whose status is '1', copying each column into parallel arrays indexed by cursor row.
 * Those arrays feed the list adapter, and list positions index back into them. A tap asks for
 * confirmation while a long press acts at once; both go through remove, which relaunches this
 * screen with the same extras so the query runs again.
 */
package com.valdaza.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

public class SelectedCustomerAvtivity extends Activity implements View.OnClickListener{
	ImageView gallery;
	Button btn_add;
	Button btn_nxt;
	Button btn_clr;
	EditText txt1;
	EditText txt2;
	EditText txt3;
	EditText txt4;
	EditText txt5;
	EditText txt6;
	EditText txt7;
	String p_name;
	String p_id;
	String p_add1;
	String p_add2;
	String room_no;
	String ph_no;
	ListView list;
	Bitmap[] out;
	
	int flag=0;
	String C_name,phone_no;
	String[] Cust_name={"aas","asds","asds","asds","asds"};
	/**
	 * Parallel arrays filled in onCreate, one slot per joined row; index i in every array and list
	 * position i describe the same payment.
	 */
	String[] person_name,p_rent,diposit,last_reading,current_reading,mtr_unit,remaining,total,total_paid,unpaid,date_;
	  SQLiteDatabase db;
protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.customer_details);
		list=(ListView)findViewById(R.id.listView1);
		 Bundle bundle = getIntent().getExtras();
		 C_name =bundle.getString("C_name");
		 // The phone number is the only key the join below filters on; C_name is kept so remove
		 // can pass it on when relaunching.
		 phone_no =bundle.getString("phone_no");
		 Log.e("C_name",C_name);
		 Log.e("phone - no",phone_no);
	  	db=openOrCreateDatabase("homeBill",Context.MODE_PRIVATE, null);
	        db.execSQL("CREATE TABLE IF NOT EXISTS Customer_rent1(c_name VARCHAR,room_rent VARCHAR,unpaid VARCHAR,mtr_reading VARCHAR,mtr_unit VARCHAR,date VARCHAR,ph_no VARCHAR,tot_amt VARCHAR,paid VARCHAR,status VARCHAR);");
	    	db.execSQL("CREATE TABLE IF NOT EXISTS Customer_rent_info(c_name VARCHAR,room_rent VARCHAR,mtr_last_read VARCHAR,mtr_reading VARCHAR,mtr_unit VARCHAR,reaming_amt VARCHAR,cal_total VARCHAR,paid VARCHAR,unpaid VARCHAR,date VARCHAR,ph_no VARCHAR,status VARCHAR);");
	        db.execSQL("CREATE TABLE IF NOT EXISTS person_detail(person_name VARCHAR,address VARCHAR,prmt_address VARCHAR,ph_no VARCHAR,adhar_no VARCHAR,room_no VARCHAR,deposit VARCHAR,status VARCHAR);");
	      int count=0;
	        // Only status '1' rows are read, which is how entries set to '0' by remove or by the
	        // customer list disappear. The loop reads by column position, so deposit is index 0
	        // and c_name index 1; reordering the SELECT shifts every array.
	        Cursor c=db.rawQuery("SELECT p.deposit,c.c_name,c.room_rent,c.mtr_last_read,c.mtr_reading,c.mtr_unit,c.reaming_amt,c.cal_total,c.paid,c.unpaid,c.date FROM person_detail p INNER JOIN Customer_rent_info c ON c.ph_no=p.ph_no where c.ph_no=? and c.status='1'", new String[]{phone_no});
	        
	        // With no matching rows the arrays stay null and no adapter or listeners are set, so
	        // the list stays empty.
	        if (c.getCount() != 0) {
		count=0;
		int cont=c.getCount();
		person_name=new String[cont];p_rent=new String[cont];diposit=new String[cont];mtr_unit=new String[cont];
		last_reading=new String[cont];current_reading=new String[cont];remaining=new String[cont];
		total_paid=new String[cont];unpaid=new String[cont];date_=new String[cont];total=new String[cont];
		// count advances once per row, so after the loop it equals cont and every array is full.
		while ( c.moveToNext()) 
		{
	    	  person_name[count]=c.getString(1);
	    	  diposit[count]=c.getString(0);
	    	  p_rent[count]=c.getString(2);
	    	  last_reading[count]=c.getString(3);
	    	  current_reading[count]=c.getString(4);
	    	  mtr_unit[count]=c.getString(5);
	    	  remaining[count]=c.getString(6);
	    	  total[count]=c.getString(7);
	    	  total_paid[count]=c.getString(8);
	    	  unpaid[count]=c.getString(9);
	    	  date_[count]=c.getString(10);
	    	  count=count+1;
	    	  Log.e("person_name"+count,c.getString(0));
			  Log.e("person_rent"+count,c.getString(1));
			  Log.e("person_rent"+count,c.getString(2));
			  Log.e("person_rent"+count,c.getString(3));
			  Log.e("person_rent"+count,c.getString(4));
			  Log.e("person_rent"+count,c.getString(5));
			  Log.e("person_rent"+count,c.getString(6));
			  Log.e("person_rent"+count,c.getString(7));
			  Log.e("person_rent"+count,c.getString(8));
			  Log.e("person_rent"+count,c.getString(9));
			  Log.e("person_rent"+count,c.getString(10));
			  Log.e("date"+count, date_[0]);
		}
		
		// The adapter gets the arrays in this order; the click handlers use the list position as
		// the index into the same arrays.
		Custom_details adapter1= new Custom_details(this, person_name,diposit,p_rent,last_reading,current_reading,mtr_unit,remaining,total,total_paid,unpaid,date_);
		 list=(ListView)findViewById(R.id.listView1);
		list.setAdapter(adapter1);
		
		// A tap confirms before hiding the entry; pos is a final copy so the Yes handler can still
		// read the tapped row after onItemClick returns.
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						final int position, long id) {
					final int pos=position;
					 AlertDialog.Builder builder = new AlertDialog.Builder(SelectedCustomerAvtivity.this);
					 // Not cancelable, so the dialog closes only through Yes or No.
					 builder.setCancelable(false);
				     builder.setMessage("Do you want to Remove "+ person_name[position]+"?");
				     builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							 Toast.makeText(getApplicationContext(),
"This Record is : "+person_name[pos], Toast.LENGTH_LONG).show();
							 remove(pos);
						}
					});
					 builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
			         });
					
				    AlertDialog alert = builder.create();
				     alert.show();
				}
				});
	            
		// A long press hides the entry with no dialog. Returning true consumes the event, so the
		// tap listener's confirmation does not also open.
		list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view,
						final int index, long id) {
					 Toast.makeText(getApplicationContext(),
"Deleted  "+person_name[index], Toast.LENGTH_LONG).show();
					 Log.e("delete",person_name[index]);
					 remove(index);
					return true;
				}

				
			});
		 // remove runs its update through this db handle.
		 db = openOrCreateDatabase("homeBill", Context.MODE_PRIVATE, null);
			
	        db.execSQL("CREATE TABLE IF NOT EXISTS person_detail(person_name VARCHAR,address VARCHAR,prmt_address VARCHAR,ph_no VARCHAR,adhar_no VARCHAR,room_no VARCHAR,deposit VARCHAR);");
	         }
}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	 /**
	  * Back goes to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which drops activities above an
	  * existing MainActivity in the task, plays the right-push animation and finishes this screen.
	  */
	 @Override
		public void onBackPressed() 
		{
		    	startActivity(new Intent(SelectedCustomerAvtivity.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		      overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		      Intent myIntent = new Intent(SelectedCustomerAvtivity.this,MainActivity.class);
		        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        startActivity(myIntent);
		         finish();
		      super.onBackPressed();
		    		}
	@Override
	public void onClick(View v) 
	{

		
	}
	/**
	 * Removes a payment the way the app removes things: its Customer_rent_info row, found by the
	 * name and date the list shows, gets status '0', and the screen restarts without it.
	 */
	public void remove(int pos)
	{
		// The match is by name and date, not phone number, so every row sharing both values is set
		// to '0'; two entries for the same name on the same date would both vanish.
		db.execSQL("UPDATE Customer_rent_info SET status='0' WHERE c_name=? and date=?", new Object[]{person_name[pos],date_[pos]});
		// Relaunching with the same C_name and phone_no re-runs the join, and finish drops this
		// instance so back does not return to the old list.
		Intent i1=new Intent(SelectedCustomerAvtivity.this,SelectedCustomerAvtivity.class);
		i1.putExtra("C_name",C_name);
		i1.putExtra("phone_no",phone_no);
		startActivity(i1);
		finish();
	}
	/**
	 * Shows a dialog with a title and message and no buttons; it can be dismissed by back or an
	 * outside touch.
	 */
	public void alert(String title,String message)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(SelectedCustomerAvtivity.this);
	      builder.setCancelable(true);
	      builder.setTitle(title);
	      builder.setMessage(message);
	      builder.show();
	}
}
