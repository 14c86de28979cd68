/*
 * Shows a list built from static arrays, which must be filled before the activity starts, and
 * opens a detail screen for the row that is tapped. Each tap uses its position as an index into
 * all four arrays, so each array needs an entry for every row in options.
 */
package xint.zimm.bowl;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

public class MyList extends ListActivity {
	/**
	 * Parallel arrays, one entry per row.
	 */
	static String[] options, dates, time, details;
	/**
	 * Set before launch; they decide the adapter, where a tap goes, and the labels.
	 */
	static boolean showMenus,showEvents;
	ListView lv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mylist);
		Context ctx = getApplicationContext();

		// showEvents picks the row layout and adapter here, and the labels shown in Details.
		if (showEvents){
			setListAdapter(new ImageAndTextAdapter(ctx, R.layout.row, options,time, dates));
		}
		else{
			setListAdapter(new ListAdapter(ctx, R.layout.row2,options,details));
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		// showMenus sends every click to ArcadeInfo instead, with selected fixed at 3.
		if (showMenus) {
			ArcadeInfo.selected = 3;
			ArcadeInfo.selectedMenu = position;
			Intent intent = new Intent(this, ArcadeInfo.class);
			startActivity(intent);
		} else {
			if (showEvents) {

				// Index 0 holds the name, 1 the date or start time, 2 the time or end time, and 3
				// the details, in both branches.
				Details.val[0] = "Name: " + options[position];
				Details.val[3] = "Details: " + details[position];
				Details.val[1] = "Date: " + dates[position];
				Details.val[2] = "Time: " + time[position];
				Details.showsEvent=true;
				Intent intents = new Intent(MyList.this, Details.class);
				startActivity(intents);

			}

			else {

				Details.val[0] = "Name: " + options[position];
				Details.val[3] = "Details: " + details[position];
				Details.val[1] = "Start Time: " + dates[position];
				Details.val[2] = "End Time: " + time[position];
				Details.showsEvent=false;
				Intent intents = new Intent(MyList.this, Details.class);
				startActivity(intents);

			}

		}
	}
}
