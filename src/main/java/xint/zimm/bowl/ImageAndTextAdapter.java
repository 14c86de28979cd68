/*
 * Binds three parallel string arrays to list rows, each showing a title, a description and a date
 * split into a month abbreviation and a day. getView splits the row's date into the static Time
 * list, then setmonth turns its first part into month, and both parts fill the row's text views.
 */
package xint.zimm.bowl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

public class ImageAndTextAdapter extends ArrayAdapter<String> {
 
    /**
     * Static, so all adapters share the last date split; setmonth reads it right after getView
     * fills it.
     */
    static ArrayList<String> Time;
    private String[] mDates;
    private String[] mStrings;
    private String[] dStrings;
    private int mViewResourceId;
 private LayoutInflater mInflater;
 
    
    String month;

    /**
     * strings, stringsd and dates are read at the same position, so stringsd and dates must be at
     * least as long as strings, which alone sets the count.
     */
    public ImageAndTextAdapter(Context ctx, int viewResourceId, 
      String[] strings, String[] stringsd, String[] dates) {
 
     super(ctx, viewResourceId, strings);
 mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
     mStrings = strings;
     dStrings = stringsd;
     mDates = dates;
     mViewResourceId = viewResourceId;
 
    }
 
    @Override
    public int getCount() {
 
     return mStrings.length;
 
    }
 
    @Override
    public String getItem(int position) {
 
     return mStrings[position];
 
    }
 
    @Override
    public long getItemId(int position) {
 
    	// Every row reports id 0.
    	return 0;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
     // A new row is inflated on every call; convertView is not used.
     View view = mInflater.inflate(mViewResourceId, null);
     // each date reads "month/day"
     Time = new ArrayList<String>(Arrays.asList(mDates[position].split("/")));
		setmonth();
     
     TextView tv1mon = (TextView) view.findViewById(R.id.monthview);
     tv1mon.setText(month);
     
     TextView tv1date = (TextView) view.findViewById(R.id.dateview);
     // Needs a slash in the date: for "3/14", Time is ["3", "14"], the day view shows "14" and
     // setmonth gives "Mar".
     tv1date.setText(Time.get(1));
     
     TextView tv1title = (TextView) view.findViewById(R.id.textView1);
     tv1title.setText(mStrings[position]);
     
     TextView tv1dis = (TextView) view.findViewById(R.id.textView2);
     tv1dis.setText(dStrings[position]);

     return view;
 
    }
public void setmonth(){
	// Months up to 9 match with or without a leading zero; any other value leaves month as the
	// previous row set it, or null before any match.
	if(Time.get(0).equals("01")||
			Time.get(0).equals("1")){
		month = "Jan";}
	else if(Time.get(0).equals("02")||
			Time.get(0).equals("2")){
		month = "Feb";}
	else if(Time.get(0).equals("03")||
			Time.get(0).equals("3")){
		month = "Mar";}
	else if(Time.get(0).equals("04")||
			Time.get(0).equals("4")){
		month = "Apr";}
	else if(Time.get(0).equals("05")||
			Time.get(0).equals("5")){
		month = "May";}
	else if(Time.get(0).equals("06")||
			Time.get(0).equals("6")){
		month = "Jun";}
	else if(Time.get(0).equals("07")||
			Time.get(0).equals("7")){
		month = "Jul";}
	else if(Time.get(0).equals("08")||
			Time.get(0).equals("8")){
		month = "Aug";}
	else if(Time.get(0).equals("09")||
			Time.get(0).equals("9")){
		month = "Sep";}
	else if(Time.get(0).equals("10")){
		month = "Oct";}
	else if(Time.get(0).equals("11")){
		month = "Nov";}
	else if(Time.get(0).equals("12")){
		month = "Dec";}
}
}
