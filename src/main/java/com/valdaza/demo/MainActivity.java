package com.valdaza.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * The home screen: one button for each screen it opens. Every other screen's back handler
 * returns here.
 */
public class MainActivity extends Activity {
	Button btn_person,btn_rent,btn_view,btn_details;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		btn_person=(Button)findViewById(R.id.button1);
		btn_rent=(Button)findViewById(R.id.button2);
		btn_view=(Button)findViewById(R.id.button3);
		btn_details=(Button)findViewById(R.id.button4);

		View.OnClickListener open=new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Class<?> screen=Customer_details_activity.class;
				if(v==btn_person)
				{
					screen=Person_infoActivity.class;
				}
				else if(v==btn_rent)
				{
					screen=RentActivity.class;
				}
				else if(v==btn_view)
				{
					screen=ViewCustomer_Activity.class;
				}
				startActivity(new Intent(MainActivity.this,screen));
			}
		};
		btn_person.setOnClickListener(open);
		btn_rent.setOnClickListener(open);
		btn_view.setOnClickListener(open);
		btn_details.setOnClickListener(open);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
}
