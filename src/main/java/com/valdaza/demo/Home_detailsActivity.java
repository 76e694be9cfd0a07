/*
 * Form for adding a tenant's first rent record. onCreate prefills the name and phone from the
 * launching intent, offers autocomplete over names stored in person_detail, fills the phone when a
 * suggestion is picked, and sets the date field to today. The camera button starts a capture whose
 * picture lands in bitmap through onActivityResult, and the date picker writes through showDate.
 * Pressing add validates the fields, inserts a Customer_rent1 row when the name is new, saves any
 * captured photo to external storage, and then asks the user whether to leave.
 */
package com.valdaza.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Random;

@SuppressWarnings("deprecation")
public class Home_detailsActivity extends Activity implements View.OnClickListener{
	 private TextView dateView;
	    private Calendar calendar;
	    private int year, month, day;
	  int flag;
	     Button btn_add;
	    ImageView gallery;
		CheckBox check_box;
/**
 * bitmap holds the last photo returned by the camera and stays null until one arrives, which
 * decides whether add also saves an image file.
 */
Bitmap image;Bitmap bitmap;String name;
	EditText  txt_last_unit,txt_lastunpaid,txt_rent,txt_per_unit,txt_phone,txt_mtr_unit;
	AutoCompleteTextView txt_name;
	SQLiteDatabase db;
	 TextView capture;    
Bitmap detail_img;
	String picturePath;
	@SuppressWarnings("static-access")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.home_details);
		
		
		 // The starting intent must carry extras, since getExtras returns null otherwise; its
		 // "name" and "phone" strings prefill the form.
		 Bundle bundle = getIntent().getExtras();
       
		
		txt_name=(AutoCompleteTextView )findViewById(R.id.editText1);
		txt_rent=(EditText)findViewById(R.id.editText2);
		txt_lastunpaid=(EditText)findViewById(R.id.editText4);
		dateView=(EditText)findViewById(R.id.editText8);
		txt_per_unit =(EditText)findViewById(R.id.editText5);
		txt_last_unit =(EditText)findViewById(R.id.editText6);
		txt_phone=(EditText)findViewById(R.id.editText7);
		capture=(TextView)findViewById(R.id.textV1);
		gallery=(ImageView)findViewById(R.id.imageVi);
                                     		
		txt_name.setText(bundle.getString("name"));
		txt_phone.setText(bundle.getString("phone"));
		Log.e("value",bundle.getString("name")+" "+bundle.getString("phone"));
		btn_add=(Button)findViewById(R.id.button1);
		btn_add.setOnClickListener(this);
		capture.setOnClickListener(this);
		
	    db=openOrCreateDatabase("homeBill",MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS Customer_rent1(c_name VARCHAR,room_rent VARCHAR,unpaid VARCHAR,mtr_reading VARCHAR,mtr_unit VARCHAR,date VARCHAR,ph_no VARCHAR,tot_amt VARCHAR,paid VARCHAR,status VARCHAR);"); 
		db.execSQL("CREATE TABLE IF NOT EXISTS person_detail(person_name VARCHAR,address VARCHAR,prmt_address VARCHAR,ph_no VARCHAR,adhar_no VARCHAR,room_no VARCHAR,deposit VARCHAR,status VARCHAR);");

		
		    // Names are copied into an array sized by the cursor count to feed the autocomplete.
		    Cursor c1=db.rawQuery("SELECT person_name FROM person_detail",null);
		    int cont1=c1.getCount();
		    int count2=0;String []NAME;
		    NAME=new String[cont1];
		    while(c1.moveToNext())   //collect all stored person names
			{
			NAME[count2]=c1.getString(0);
			
				count2++;
				Log.e("Bus_stop"+count2,c1.getString(0));
			}
		    ArrayAdapter<String> adapter =
		                     new ArrayAdapter<String>(Home_detailsActivity.this,
		                     android.R.layout.simple_spinner_item, 
		                      NAME);
		              
		              // A threshold of 1 shows suggestions as soon as one character is typed.
		              txt_name.setThreshold(1);
		              txt_name.setAdapter(adapter);//to autocomplete with arrayadapter
		              txt_name.setOnItemClickListener(new AdapterView.OnItemClickListener(){

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) 
					{
						
						// By the time this runs the field holds the chosen suggestion, so the
						// lookup matches that exact name; when several person_detail rows share
						// it, the loop leaves the phone of the last one.
						Cursor c=db.rawQuery("SELECT ph_no FROM person_detail where person_name=?",new String[]{txt_name.getText().toString()});
						if(c.getCount()!=0)
						{int count=0;
							int cont=c.getCount();
							while(c.moveToNext())
							{txt_phone.setText(c.getString(0));
							count++;
							Log.e("name"+count,c.getString(0));
							}
						}
						
					}
		            	  
		              });
		              
		     // This listener replaces the activity-level one registered on capture earlier in
		     // onCreate, so capture clicks never reach onClick.
		     capture.setOnClickListener(new View.OnClickListener() {
		  		@Override
		  		public void onClick(View v) {
		  			flag=1; 
		  			Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE); 
		  			intent.putExtra(MediaStore.EXTRA_OUTPUT,MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getPath()); 
		  			// Request code 1 is not checked on return; onActivityResult reacts to the
		  			// result code alone.
		  			startActivityForResult(intent,1);
		  		}
		  	});
		     
		     calendar = Calendar.getInstance();
	         year = calendar.get(Calendar.YEAR);
	         month = calendar.get(Calendar.MONTH);
	         day = calendar.get(Calendar.DAY_OF_MONTH);
	         // Calendar months start at 0, so 1 is added for display: March reads as 2 and is
	         // shown as 3.
	         showDate(year,(month+1), day);   
	}

	 @SuppressWarnings("deprecation")
	public void setDate(View view) 
	 {
		
		// Id 999 is the one onCreateDialog answers with a date picker; the first showDialog call
		// creates that dialog and later calls reuse it.
		showDialog(999);
		Toast.makeText(getApplicationContext(), "ca", Toast.LENGTH_SHORT)
		                .show();
		
	 }
	 
	 
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) 
{  
	super.onActivityResult(requestCode, resultCode, data);  

	// Any RESULT_OK is handled as a camera photo because the request code is not examined; a
	// cancelled capture only logs and keeps the previous bitmap.
	switch (resultCode) {
	case RESULT_OK:
		Log.i("StartUpActivity", "Photo Captured");
		// The camera returns its picture as a Bitmap under the "data" extra; it is also inserted
		// into the device's MediaStore images before being shown in the preview.
		bitmap = (Bitmap) data.getExtras().get("data"); 	
		MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);  

	ByteArrayOutputStream baos = new ByteArrayOutputStream();  
	bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);  

	gallery.setImageBitmap(bitmap);
	break;                                                                                                

	default: Log.i("StartUpActivity", "Cancelled Camera");                                                                    
break;   
	}                                                                                                        
	}
public void save_image()
{
File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "");
if(mediaStorageDir.exists())
{
mediaStorageDir.list();
}
String root = Environment.getExternalStorageDirectory().toString();
	File myDir = new File(root + "/Rent_agrement");  
	myDir.mkdirs();
	String path=myDir.getAbsolutePath().toString();
	Toast.makeText(getApplicationContext(),"Image Saved",Toast.LENGTH_LONG).show();
	Random generator = new Random();
	int n = 10000;
	n = generator.nextInt(n);
	// The file is named after the trimmed tenant name, e.g. tenant1 becomes tenant1_details.jpg in
	// Rent_agrement, and an older file with that name is deleted first so the new capture replaces
	// it.
	String fname1 = txt_name.getText().toString().trim()+"_details"+".jpg";
	File file = new File (myDir, fname1);
	if (file.exists ()) file.delete ();
	// Write failures are only printed, so the record insert that led here still stands.
	try {
		
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.flush();
		out.close();

	} catch (Exception e) {
		e.printStackTrace();
	}
}
@SuppressWarnings("deprecation")
@Override
	    protected Dialog onCreateDialog(int id) {
	        if (id == 999) {
	            // The picker's starting date is the year, zero-based month and day read in
	            // onCreate; showDate's parameters shadow these fields, so picking a date does not
	            // change them.
	            return new DatePickerDialog(this, myDateListener, year, month,day);
	        }
	        return null;
	    }

	    private DatePickerDialog.OnDateSetListener myDateListener = new
	            DatePickerDialog.OnDateSetListener() {

	                @Override
	                public void onDateSet(DatePicker arg0,
	                        int arg1, int arg2, int arg3) {
	                    // arg1 = year
	                    // arg2 = month
	                    // arg3 = day
	                    showDate(arg1, arg2+1, arg3);
	                }
	            };


	    private void showDate(int year, int month, int day) {
	    	// Written as day/month/year without zero padding, e.g. day 5 and month 3 give 5/3/
	    	// followed by the year.
	    	dateView.setText(new StringBuilder().append(day).append("/")
	    			.append(month).append("/").append(year));
	         
	         }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
   
	 @Override
	public void onBackPressed() { 
		// Same return path as the list screen: MainActivity is brought back with
		// FLAG_ACTIVITY_CLEAR_TOP and the push_right animations.
		startActivity(new Intent(Home_detailsActivity.this , MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
		Intent myIntent = new Intent(Home_detailsActivity.this, MainActivity.class);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(myIntent);

		finish();
		
		super.onBackPressed();				
	}

	 public void alert(String title,String message)
	 {
		 AlertDialog.Builder alert=new AlertDialog.Builder(Home_detailsActivity.this);
		 alert.setCancelable(true);
		 alert.setTitle(title);
		 alert.setMessage(message);
		 alert.show();
	 }
	 
	
	private void clear()
	 {
	     // Only the text fields are reset; the captured bitmap and its preview are kept.
	     dateView.setText("");txt_last_unit.setText("");
			txt_lastunpaid.setText("");txt_per_unit.setText("");
			txt_name.setText("");txt_phone.setText("");
			txt_rent.setText("");	
	 }
		 
	@Override
	public void onClick(View v) 
	{   		
		if(v==btn_add)
		{
			// Every field must be non-empty after trimming, and the phone must trim to exactly 10
			// characters, so 9 or 11 digits both fail.
			if((txt_name.getText().toString().trim().length()!=0)&&(dateView.getText().toString().trim().length()!=0)
					&&(txt_last_unit.getText().toString().trim().length()!=0)
					&&(txt_rent.getText().toString().trim().length()!=0)&&
					(txt_per_unit.getText().toString().trim().length()!=0)
					&&(txt_lastunpaid.getText().toString().trim().length()!=0)
					&&(txt_phone.getText().toString().trim().length()>=10)&&
					(txt_phone.getText().toString().trim().length()<=10))
			{
			// The duplicate check is an exact match on the untrimmed name, so a name differing
			// only in case or spacing counts as new.
			Cursor c1=db.rawQuery("SELECT c_name FROM Customer_rent1 where c_name=?",new String[]{txt_name.getText().toString()});
					if(c1.getCount()==0)
					{
						// Values are bound in column order: name, rent, last unpaid into unpaid,
						// last unit into mtr_reading, per-unit into mtr_unit, date, phone; tot_amt
						// and paid start at '0' and status at '1'.
						db.execSQL("INSERT INTO Customer_rent1 VALUES(?,?,?,?,?,?,?,'0','0','1');",
								new Object[]{txt_name.getText().toString(),
								txt_rent.getText().toString(),txt_lastunpaid.getText().toString(),
								txt_last_unit.getText().toString(),txt_per_unit.getText().toString(),
								dateView.getText().toString(),txt_phone.getText().toString()});
						// The photo file is written only when a capture succeeded, and only after
						// the row is inserted.
						if(bitmap!=null) save_image();
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						// Not cancelable, so the user has to answer Yes or No.
						builder.setCancelable(false);
						
							  builder.setMessage("Thank You "+txt_name.getText()+"?");
							    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
							   {
										@Override
										public void onClick(DialogInterface dialog,int which)
									    {
											// Yes clears the form and goes back to MainActivity
											// through onBackPressed.
											clear();
											onBackPressed();
											
										}
							   });
							builder.setNegativeButton("No", new DialogInterface.OnClickListener()
									{
										@Override
										public void onClick(DialogInterface dialog, int which) {
								
								
										// No only closes the dialog; the inserted row stays and
										// the form keeps its values.
										dialog.cancel();
							
									}});
									AlertDialog alert = builder.create();
									alert.show();
						
					}
					else
					{
						// Nothing is inserted or saved when the name already exists.
						alert("Warning","Record Already Exists");
					}
					c1.close();
			}
			else
			{
				alert("Error","Please enter all fields Correctly");
			}
			
		}
		
		
	}
}
