/*
 * Shows a fixed contact screen built from its layout; it reads no data and keeps no state.
 */
package xint.zimm.bowl;

import android.app.Activity;
import android.os.Bundle;

/**
 * How to reach the place: layout contact holds its mail, home page and phone lines, which
 * Android links.
 */
public class Contact extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact);
	}
}
