/*
 * Shows every tenant's billing history as a list. onCreate opens the homeBill SQLite database,
 * creates the three tables if they are missing, and joins person_detail to Customer_rent_info on
 * the tenant name. Each joined row is copied column by column into parallel arrays at the same
 * index, and those arrays feed a Custom_details adapter on listView1. Back navigation returns to
 * MainActivity, and alert shows a plain dismissible message.
 */
package com.valdaza.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

public class Customer_details_activity extends Activity implements View.OnClickListener{
	String []person_name;
	String p_name,p_add1,p_add2,ph_no,p_id,room_no;
	int flag=0;
	String []Cust_name={"aas","asds","asds","asds","asds"};EditText txt2,txt3,txt1,txt4,txt5,txt6,txt7;
	String date_[],p_rent[];
	String diposit[],last_reading[],current_reading[],mtr_unit[],remaining[],total_paid[],unpaid[],total[];
	Button btn_clr;
ImageView gallery;
Button btn_nxt,btn_add;
ListView list;
Bitmap[]out;
	SQLiteDatabase db;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.customer_details);
		
	list=(ListView)findViewById(R.id.listView1);
                
	db=openOrCreateDatabase("homeBill",MODE_PRIVATE, null);
	// Creating the tables here lets the join below run even on a fresh install where no other
	// screen has created them yet.
	db.execSQL("CREATE TABLE IF NOT EXISTS Customer_rent1(c_name VARCHAR,room_rent VARCHAR,unpaid VARCHAR,mtr_reading VARCHAR,mtr_unit VARCHAR,date VARCHAR,ph_no VARCHAR,tot_amt VARCHAR,paid VARCHAR,status VARCHAR);");

	db.execSQL("CREATE TABLE IF NOT EXISTS Customer_rent_info(c_name VARCHAR,room_rent VARCHAR,mtr_last_read VARCHAR,mtr_reading VARCHAR,mtr_unit VARCHAR,reaming_amt VARCHAR,cal_total VARCHAR,paid VARCHAR,unpaid VARCHAR,date VARCHAR,ph_no VARCHAR,status VARCHAR);"); 
	db.execSQL("CREATE TABLE IF NOT EXISTS person_detail(person_name VARCHAR,address VARCHAR,prmt_address VARCHAR,ph_no VARCHAR,adhar_no VARCHAR,room_no VARCHAR,deposit VARCHAR,status VARCHAR);");

// Column order matters: index 0 is the deposit and index 1 the name, and the copy loop reads by
// these positions. A tenant with several Customer_rent_info rows appears once per row, and a rent
// row whose name has no person_detail match is left out.
Cursor c=db.rawQuery("SELECT p.deposit,c.c_name,c.room_rent,c.mtr_last_read,c.mtr_reading,c.mtr_unit,c.reaming_amt,c.cal_total,c.paid,c.unpaid,c.date FROM " +
                            "person_detail p INNER JOIN Customer_rent_info c ON c.c_name=p.person_name",
                    null);
		// With no joined rows the arrays stay null and no adapter is set, so the list shows
		// nothing.
		if(c.getCount()!=0)
		{  int count=0;   
		   int cont=c.getCount();
			// Arrays are sized to the cursor's row count so that count, which rises by one per
			// moveToNext, never passes the last index.
			person_name=new String[cont];
			p_rent=new String[cont];
			diposit=new String [cont];
			mtr_unit=new String [cont];
			last_reading=new String[cont];
			current_reading=new String[cont];
			remaining=new String[cont];
			total_paid=new String[cont];
			unpaid=new String[cont];
			date_=new String[cont];
			total=new String [cont];
								 
			
			// The cursor starts before the first row, so the first moveToNext lands on row 0 and
			// the loop ends after the last row.
			while(c.moveToNext())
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
			
						
			count++;
			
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
									Log.e("date"+count,date_[0]);
				
			}
			// Deposit is passed before rent to match the adapter's parameter order.
			Custom_details adapter1 = new
		               Custom_details(Customer_details_activity.this, person_name, diposit, p_rent, last_reading, 
					current_reading, mtr_unit, remaining, total, total_paid, unpaid, date_);
					                list=(ListView)findViewById(R.id.listView1);
					                list.setAdapter(adapter1);
					              
	
	db=openOrCreateDatabase("homeBill",MODE_PRIVATE, null);

		db.execSQL("CREATE TABLE IF NOT EXISTS person_detail(person_name VARCHAR,address VARCHAR,prmt_address VARCHAR,ph_no VARCHAR,adhar_no VARCHAR,room_no VARCHAR,deposit VARCHAR);");
		}
		}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	 @Override
		public void onBackPressed() { 
			// FLAG_ACTIVITY_CLEAR_TOP removes the activities stacked above an existing
			// MainActivity instead of adding another copy; the push_right animations then replace
			// the default transition.
			startActivity(new Intent(Customer_details_activity.this , MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
			Intent myIntent = new Intent(Customer_details_activity.this, MainActivity.class);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent);

			finish();
		
			super.onBackPressed();		 
		}
	 
	 @Override  
	public void onClick(View v) {
		
		
	}

	public void alert(String title,String message)
	 {
		 // Cancelable with no buttons, so the user dismisses it with the back key.
		 AlertDialog.Builder alert=new AlertDialog.Builder(Customer_details_activity.this);
		 alert.setCancelable(true);
		 alert.setTitle(title);
		 alert.setMessage(message);
		 alert.show();
	 }
}
