/*
 * Lists every active customer and leads to each customer's payment history. onCreate makes sure
 * the three tables exist, then reads name and phone from Customer_rent1 rows with status '1' into
 * parallel arrays. It also builds a path to each customer's picture under rent_info on external
 * storage. A tap opens SelectedCustomerAvtivity with that customer's name and phone number. A long
 * press asks for confirmation, then sets status '0' for the name in all three tables, deletes the
 * picture and restarts this screen so the query runs again. save_image writes two JPEGs named
 * after the text in txt1.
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
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ViewCustomer_Activity extends Activity implements View.OnClickListener{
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
	int flag=0;
	String name;
	String[] Cust_name;
	String[] person_name,Phone_no;
	  SQLiteDatabase db;
	  /**
	   * image is decoded from the person drawable and handed to the adapter; save_image writes it
	   * and detail_img to disk.
	   */
	  Bitmap image,detail_img;
	  String phone;
	  String[] pathnames,fileNames;
	  String picturePath;
	  Bitmap[] out;
protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.customer_list);
		 image = BitmapFactory.decodeResource(getResources(), R.drawable.person);
		 list=(ListView)findViewById(R.id.listView1);
		 // path is the rent_info folder in the external storage root; the picture paths below are
		 // built from it.
		 File path = new File(Environment.getExternalStorageDirectory(), "/rent_info");
		 String s = path+"/rent_info";

		     db=openOrCreateDatabase("homeBill",Context.MODE_PRIVATE, null);
       		 db.execSQL("CREATE TABLE IF NOT EXISTS person_detail(person_name VARCHAR,address VARCHAR,prmt_address VARCHAR,ph_no VARCHAR,adhar_no VARCHAR,room_no VARCHAR,deposit VARCHAR,status VARCHAR);");
       		 db.execSQL("CREATE TABLE IF NOT EXISTS Customer_rent1(c_name VARCHAR,room_rent VARCHAR,unpaid VARCHAR,mtr_reading VARCHAR,mtr_unit VARCHAR,date VARCHAR,ph_no VARCHAR,tot_amt VARCHAR,paid VARCHAR,status VARCHAR);");
       		 db.execSQL("CREATE TABLE IF NOT EXISTS Customer_rent_info(c_name VARCHAR,room_rent VARCHAR,mtr_last_read VARCHAR,mtr_reading VARCHAR,mtr_unit VARCHAR,reaming_amt VARCHAR,cal_total VARCHAR,paid VARCHAR,unpaid VARCHAR,date VARCHAR,ph_no VARCHAR,status VARCHAR);");

	         // Only status '1' rows are listed, so customers removed below drop out. There is no
	         // DISTINCT, so a name with several active rows in Customer_rent1 appears several
	         // times.
	         Cursor c=db.rawQuery("SELECT c_name,ph_no FROM Customer_rent1 where status='1'", null);
	        if (c.getCount() != 0) 
	        {
	        	int count=0;
	        	int cont=c.getCount();
	    		person_name=new String[cont];
	    		Phone_no=new String[cont];
	    		// fileNames runs parallel to person_name and Phone_no, one entry per cursor row.
	    		fileNames=new String[cont];
	    	   while ( c.moveToNext()) 
	    	   {
	    		  person_name[count]=c.getString(0);
	    		  Phone_no[count]=c.getString(1);
	    		  // each tenant's own picture, rent_info/<name>.jpg
	    		  fileNames[count]=c.getString(0)+".jpg";
	    		  Log.e("person_name"+count,c.getString(0));
	    		  Log.e("person_name"+count,c.getString(1));
	    		  count=count+1;
	    	   }
	    	   List<String> ListElementsArrayList = new ArrayList<String>();
	    		// When rent_info does not exist no paths are added, and nn ends up an empty array
	    		// while person_name still holds cont names.
	    		if(path.exists())
	    		{
	    			pathnames = new String[fileNames.length]; 
	    			for(int i=0;i<fileNames.length;i++)
	    			{
	    				  // For example, a customer named aas gives <external
	    				  // root>/rent_info/aas.jpg.
	    				  pathnames[i]=path+"/"+fileNames[i];
	    				  ListElementsArrayList.add(path+"/"+fileNames[i]);
	    				  Log.e("file path names",pathnames[i]);
	    				  Log.e("file name",fileNames[i]);
	    				  Log.e("file name"," "+ i);
	    	   	}
	    				  
	    			}
	    			String[] nn = new String[ListElementsArrayList.size()];
	    	         nn = ListElementsArrayList.toArray(nn);
	    	         
			  // The adapter gets the same arrays the listeners index, so list position i maps to
			  // person_name[i] and Phone_no[i].
			  Customfav adapter1= new Customfav(this, person_name,Phone_no,person_name,nn, image);
			 list=(ListView)findViewById(R.id.listView1);
			list.setAdapter(adapter1);
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					 // SelectedCustomerAvtivity queries by the phone number passed here. finish
					 // removes this list, and back on that screen returns to MainActivity.
					 Intent i1=new Intent(ViewCustomer_Activity.this,SelectedCustomerAvtivity.class);
					 int f=1;
					 i1.putExtra("flag",f);
					 i1.putExtra("C_name",person_name[position]);
					 i1.putExtra("phone_no",Phone_no[position]);
					 Toast.makeText(getApplicationContext(),
							 person_name[position], Toast.LENGTH_LONG).show();
					 Log.e("pass values are","person_name[position]");
					 startActivity(i1);
					 finish();
				}
				});    
			list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view,
						final int index, long id) {
					// pos is a final copy so the Yes handler can read it after onItemLongClick has
					// returned.
					final int pos=index;
					 AlertDialog.Builder builder = new AlertDialog.Builder(ViewCustomer_Activity.this);
					 builder.setCancelable(false);
				     builder.setMessage("Do you want to Remove "+ person_name[index]+"?");
				     builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Toast.makeText(getApplicationContext(),
"Deleted  "+person_name[pos], Toast.LENGTH_LONG).show();
							
						    // Mark the customer as removed instead of deleting the rows
						    db.execSQL("UPDATE Customer_rent_info SET status='0' WHERE c_name=?", new Object[]{person_name[pos]});
						    // All three updates match by name only, so every row carrying that
						    // exact name is hidden; each table keeps the name in its own column,
						    // c_name or person_name.
						    db.execSQL("UPDATE Customer_rent1 SET status='0' WHERE c_name=?", new Object[]{person_name[pos]});
						    db.execSQL("UPDATE person_detail SET status='0' WHERE person_name=?", new Object[]{person_name[pos]});
							 // The picture removed is <external root>/rent_info/<name>.jpg, the
							 // path the list uses. File.delete returns false rather than throwing
							 // when nothing is there, and that result is not checked.
							 String root = Environment.getExternalStorageDirectory().toString();
						     
						     File myDir = new File(root +"/rent_info");
						     File file = new File (myDir, person_name[pos]+".jpg"); 
						     Log.e("Path=",file.toString());
						     file.delete();
						     // A fresh instance re-runs the status '1' query, so the removed
						     // customer is no longer listed.
						     Intent i1=new Intent(ViewCustomer_Activity.this,ViewCustomer_Activity.class);
						     
							 startActivity(i1);
							 finish();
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
					 Log.e("delete",person_name[index]);
					// Returning true consumes the long press, so the tap handler does not also
					// open the payment screen while the dialog is up.
					return true;
				}

				
			});
			// Returning here skips the alert below, which runs only when the query found no rows.
			return;
			}
	        alert("Error","No records found");
}
		

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	 /**
	  * Back goes to MainActivity with FLAG_ACTIVITY_CLEAR_TOP and a right-push animation, then
	  * finishes this screen.
	  */
	 @Override
		public void onBackPressed() 
		{
		    	startActivity(new Intent(ViewCustomer_Activity.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		      overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		      Intent myIntent = new Intent(ViewCustomer_Activity.this,MainActivity.class);
		        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        startActivity(myIntent);
		         finish();
		      super.onBackPressed();
		    		}
	@Override
	public void onClick(View v) 
	{

		
	}
	public void alert(String title,String message)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(ViewCustomer_Activity.this);
	      builder.setCancelable(true);
	      builder.setTitle(title);
	      builder.setMessage(message);
	      builder.show();
	}
	/**
	 * Writes image to rent_info/<txt1>.jpg and detail_img to rent_info/detail_<txt1>.jpg as JPEG
	 * at quality 90. Each file is deleted before writing, and each write has its own try, so a
	 * failure on the first still lets the second run; exceptions are only printed.
	 */
	public void save_image()
	{
		File path = new File(Environment.getExternalStorageDirectory(), "");
			if(path.exists())
			{
				path.list(); // FILE NAMES
			}
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/rent_info");    
        // mkdirs also returns false when the folder already exists; its result is not checked.
        myDir.mkdirs();
        String savefile=myDir.getAbsolutePath().toString();
        // The toast shows before either file is written, so it appears whatever the writes do.
        Toast.makeText(getApplicationContext(),
				 "Image Saved", Toast.LENGTH_LONG).show();
        Random generator = new Random();
        int n = 10000;
        n = generator.nextInt(n);
        // The text is trimmed, so txt1 holding " aas " yields aas.jpg and detail_aas.jpg, the same
        // <name>.jpg form the list and removal use.
        String fname = txt1.getText().toString().trim()+".jpg";
        String fdetail = "detail_"+txt1.getText().toString().trim()+".jpg";
        File file = new File (myDir, fname);
        File file1 = new File (myDir, fdetail);
        if (file.exists ()) file.delete (); 
        try {
        	FileOutputStream out1 = new FileOutputStream(file);
	    	image.compress(Bitmap.CompressFormat.JPEG, 90, out1);
	        out1.flush();
	        out1.close();
	       	
	    } catch (Exception e) {
	        e.printStackTrace();
	     }
        // The detail file goes through the same delete-then-write steps as the main picture.
        if (file1.exists ()) file1.delete (); 
        try {
	    	FileOutputStream out2 = new FileOutputStream(file1);
	    	detail_img.compress(Bitmap.CompressFormat.JPEG, 90, out2);
	        out2.flush();
	        out2.close();
	       	
	    } catch (Exception e) {
	        e.printStackTrace();
	     }
		
	}
	
}
