/*
 * Adapter that fills each favourite_listviewunder1 row with two strings and a picture decoded from
 * a file path, falling back to one shared bitmap. The row count comes from the per_name
 * constructor argument, while the title text comes from arival and the second line from
 * service_no, so those arrays and pathnames need at least as many entries.
 */
package com.valdaza.demo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class Customfav  extends ArrayAdapter<String>{
	private final Activity context;

	private final String[] web;
	private final String[] per_name;private final String[] pathnames;Bitmap image;

	

	public Customfav(Activity context, String[] per_name,String[] service_no,
	 String[] arival ,String[]pathnames,Bitmap image) {
		// Only this array sets getCount; its contents are not shown in the row.
		super(context, R.layout.favourite_listviewunder1, per_name);
		this.context = context;
		this.web = service_no;
		this.per_name = arival;
		this.pathnames=pathnames;
        this.image=image;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		
		TextView txt1;
		ImageView img;
		
		// Each call inflates a new row rather than reusing the recycled view.
		View rowView = inflater.inflate(R.layout.favourite_listviewunder1, null, true);
		TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
		txt1 = (TextView) rowView.findViewById(R.id.txt1);
		img=(ImageView)rowView.findViewById(R.id.img);
		
		txtTitle.setText(per_name[position]);
		txt1.setText(web[position]);
		
		try{
			// For an unreadable or missing file, decodeFile returns null and the fallback image
			// is shown.
			Bitmap bmp = BitmapFactory.decodeFile(pathnames[position]);
			img.setImageBitmap(bmp!=null ? bmp : image);
			
			}
			catch(Exception e)
			{
				// fall back to the default image
				Log.e("e", e.toString());
				img.setImageBitmap(image);
			}
		return rowView;
		
	}

}
