package com.valdaza.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Form that adds a tenant to person_detail, with an optional photo saved as rent_info/<name>.jpg
 * on external storage, then opens Home_detailsActivity to set up the tenant's rent.
 */
public class Person_infoActivity extends Activity implements View.OnClickListener{
	// name, address, permanent address, phone, Aadhaar number, room number, deposit: the column
	// order of person_detail
	EditText[] txt;
	Button btn_add;
	ImageView gallery;
	Bitmap bitmap;
	SQLiteDatabase db;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.person_info);
		txt=new EditText[]{(EditText)findViewById(R.id.editText1),(EditText)findViewById(R.id.editText2),
				(EditText)findViewById(R.id.editText3),(EditText)findViewById(R.id.editText4),
				(EditText)findViewById(R.id.editText5),(EditText)findViewById(R.id.editText6),
				(EditText)findViewById(R.id.editText7)};
		gallery=(ImageView)findViewById(R.id.imageView1);
		btn_add=(Button)findViewById(R.id.button1);
		btn_add.setOnClickListener(this);
		gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				startActivityForResult(intent,1);
			}
		});

		db=openOrCreateDatabase("homeBill",MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS person_detail(person_name VARCHAR,address VARCHAR,prmt_address VARCHAR,ph_no VARCHAR,adhar_no VARCHAR,room_no VARCHAR,deposit VARCHAR,status VARCHAR);");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The camera hands back the photo as the "data" extra.
		if(resultCode==RESULT_OK)
		{
			bitmap = (Bitmap) data.getExtras().get("data");
			gallery.setImageBitmap(bitmap);
		}
	}

	/**
	 * Writes the photo as a quality-90 JPEG to rent_info/<trimmed name>.jpg on external storage,
	 * the file that ViewCustomer_Activity shows and deletes.
	 */
	public void save_image()
	{
		File myDir = new File(Environment.getExternalStorageDirectory(), "rent_info");
		myDir.mkdirs();
		File file = new File(myDir, txt[0].getText().toString().trim()+".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v)
	{
		if(v==btn_add)
		{
			String[] values=new String[txt.length];
			boolean filled=true;
			for(int i=0;i<txt.length;i++)
			{
				values[i]=txt[i].getText().toString().trim();
				filled=filled && values[i].length()!=0;
			}
			if(filled && values[3].length()==10)
			{
				Cursor c1=db.rawQuery("SELECT person_name FROM person_detail where person_name=?",new String[]{values[0]});
				if(c1.getCount()==0)
				{
					db.execSQL("INSERT INTO person_detail VALUES(?,?,?,?,?,?,?,'1');",values);
					if(bitmap!=null)
					{
						save_image();
					}
					Intent i1=new Intent(Person_infoActivity.this,Home_detailsActivity.class);
					i1.putExtra("name",values[0]);
					i1.putExtra("phone",values[3]);
					startActivity(i1);
					finish();
				}
				else
				{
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

	public void alert(String title,String message)
	{
		AlertDialog.Builder alert=new AlertDialog.Builder(Person_infoActivity.this);
		alert.setCancelable(true);
		alert.setTitle(title);
		alert.setMessage(message);
		alert.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent myIntent = new Intent(this, MainActivity.class);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(myIntent);
		finish();
	}
}
