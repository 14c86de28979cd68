/*
 * Displays a title and four lines taken from static fields that the caller must fill before
 * starting the activity. onCreate copies them into five text views once, so a later change to the
 * fields shows only after the activity is created again.
 */
package xint.zimm.bowl;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows what its caller set before starting it: title, and val in the order name, date or
 * start, time or end, details.
 */
public class Details extends Activity {
	static String[] val = new String[4];
	static String title;
	static boolean showsEvent, showsError;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		((TextView) findViewById(R.id.dtv5)).setText(title);
		((TextView) findViewById(R.id.dtv1)).setText(val[0]);
		((TextView) findViewById(R.id.dtv2)).setText(val[1]);
		((TextView) findViewById(R.id.dtv3)).setText(val[2]);
		((TextView) findViewById(R.id.dtv4)).setText(val[3]);
	}
}
