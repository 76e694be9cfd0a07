/*
 * Turns a set of parallel string arrays, one entry per tenant row, into list rows: getView
 * inflates list_item for each position, tints it with one of two alternating colours and copies
 * the value at that position from every array into its own text view. The row count comes from the
 * name array handed to the superclass, so each other array must hold at least that many entries.
 */
package com.valdaza.demo;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class Custom_details  extends ArrayAdapter<String>{
	private Activity context;

	private String[] per_name;
	private String []p_rent;
	private String [] diposit;
	private String []last_reading;
	private String[] current_reading;
	private String[] mtr_unit;
	private String[] remaining;
	private String[] total;
	private String[] total_paid;
	private String[] unpaid;
	private String[] _date;
/**
 * Background tints chosen by position modulo the array length, so adjacent rows alternate between
 * the two.
 */
private int[] colors=new int[]{0x30FF0000,0x300000FF};
	/**
	 * Deposit comes before pre_rent in the parameter list, the reverse of the field order, so
	 * callers must pass them in this order.
	 */
	public Custom_details(Activity context, String[] per_name,String[] diposit,String[] pre_rent,
			String[] last_reading,String[] current_reading,String[] mtr_unit,String[] remaining,String[] total,
			String[] total_paid,String[] unpaid,String[] _date) {
		super(context, R.layout.list_item, per_name);
		
		this.context = context;
		
		this.per_name = per_name;
		this.p_rent= pre_rent;
		this.diposit=diposit;
		this.last_reading=last_reading;
		this.current_reading=current_reading;
		this.mtr_unit=mtr_unit;
		this.remaining=remaining;
		this.total=total;
		this.total_paid=total_paid;
		this.unpaid=unpaid;
		this._date=_date;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		

		TextView txt1,txt2,txt3,txt4,txt5,txt6,txt7,txt8,txt9,txt10;
		

		// A new row is inflated on every call and the recycled view argument is never reused; with
		// a null parent the layout's root parameters are not applied.
		View rowView = inflater.inflate(R.layout.list_item, null, true);
		// alternate row background colours
		int colorPos = position % colors.length;
       	rowView.setBackgroundColor(colors[colorPos]);
		TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
		txt1 = (TextView) rowView.findViewById(R.id.txt1);
		txt2 =  (TextView) rowView.findViewById(R.id.txt2);
		txt3 =  (TextView) rowView.findViewById(R.id.txt3);
		txt4 =  (TextView) rowView.findViewById(R.id.txt4);
		txt5 =  (TextView) rowView.findViewById(R.id.txt5);
		txt6 =  (TextView) rowView.findViewById(R.id.txt6);
		txt7 =  (TextView) rowView.findViewById(R.id.txt7);
		txt8 =  (TextView) rowView.findViewById(R.id.txt8);
		txt9 =  (TextView) rowView.findViewById(R.id.txt9);
		txt10=  (TextView) rowView.findViewById(R.id.txt10);
		
		txtTitle.setText(per_name[position]);
		Log.e("list_ path nale",p_rent[position]);
		txt1.setText(diposit[position]);
		txt2.setText(p_rent[position]);
		txt3.setText(last_reading[position]);
		txt4.setText(current_reading[position]);
		txt5.setText(mtr_unit[position]);
		txt6.setText(remaining[position]);
		txt7.setText(total[position]);
		txt8.setText(total_paid[position]);
		txt9.setText(unpaid[position]);
		txt10.setText(_date[position]);
		
		
		return rowView;
		
	}

}
