package xint.zimm.bowl;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

public class MyList extends ListActivity {
	/**
	 * Static arrays and flags must be set before this activity starts. Each array is indexed by
	 * the clicked position.
	 */
	static String[] options, icons, time, details;
	static boolean me,ev;
	ListView lv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mylist);
		Context ctx = getApplicationContext();

		// ev picks the row layout and adapter here, and the labels shown in Details.
		if (ev){
			setListAdapter(new ImageAndTextAdapter(ctx, R.layout.row, options,time, icons));
		}
		else{
			setListAdapter(new ListAdapter(ctx, R.layout.row2,options,details));
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		// me sends every click to ArcadeInfo instead, with sel fixed at 3.
		if (me) {
			ArcadeInfo.sel = 3;
			ArcadeInfo.sel2 = position;
			Intent intent = new Intent(this, ArcadeInfo.class);
			startActivity(intent);
		} else {
			if (ev) {

				// Details.val order: 0 name, 1 date or start, 2 time or end, 3 details.
				Details.val[0] = "Name: " + options[position];
				Details.val[3] = "Details: " + details[position];
				Details.val[1] = "Date: " + icons[position];
				Details.val[2] = "Time: " + time[position];
				Details.x=true;
				Intent intents = new Intent(MyList.this, Details.class);
				startActivity(intents);

			}

			else {

				Details.val[0] = "Name: " + options[position];
				Details.val[3] = "Details: " + details[position];
				Details.val[1] = "Start Time: " + icons[position];
				Details.val[2] = "End Time: " + time[position];
				Details.x=false;
				Intent intents = new Intent(MyList.this, Details.class);
				startActivity(intents);

			}

		}
	}
}
