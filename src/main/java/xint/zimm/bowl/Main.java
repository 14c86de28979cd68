/*
 * Drives the home screen, where each image button opens another screen, dials a phone number,
 * opens a web page or map, or starts a network load. Event and special loads run getEvent on a
 * background thread. getEvent parses XML from the API into the static event list and copies it
 * into MyList's parallel arrays, or writes an error into Details.val, and the thread then starts
 * MyList or Details. At start-up a second thread fetches the phone number through getData, and
 * phoneLoaded gates the call button until it arrives. canOpen blocks repeat taps until onResume
 * sets it again on return.
 */
package xint.zimm.bowl;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class Main extends Activity {

	ImageView about;
	ImageView facebookButton;
	ImageView loc;
	ImageView drink;
	ImageView spec;
	ImageView even;
	ImageView manu;
	ImageView tip;
	ImageView more;
	/**
	 * getEvent stores both the event and the special results here, replacing the list each time.
	 */
	static ArrayList<Bucket> event = new ArrayList<Bucket>();
	static ArrayList<Bucket> special = new ArrayList<Bucket>();
	static String[] eventArray;
	static ArrayList<String> phoneParts;
	ProgressDialog progressDialog;
	boolean canOpen;
	/**
	 * Replaced by the parsed result when getData succeeds; otherwise keeps the instance created in
	 * onCreate.
	 */
	data phoneInfo;
	/**
	 * Volatile because the start-up thread writes it and the UI thread reads it in the call
	 * button's handler.
	 */
	volatile boolean phoneLoaded;
	boolean loadEvents;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		about = (ImageView) findViewById(R.id.homer);
		facebookButton = (ImageView) findViewById(R.id.location);
		loc = (ImageView) findViewById(R.id.topbut);
		drink = (ImageView) findViewById(R.id.trick);
		spec = (ImageView) findViewById(R.id.special);
		even = (ImageView) findViewById(R.id.con);
		manu = (ImageView) findViewById(R.id.manu);
		tip = (ImageView) findViewById(R.id.tip);
		more = (ImageView) findViewById(R.id.more);
		phoneLoaded = false;
		// Showing and dismissing at once leaves progressDialog non-null, so the dismiss in
		// onResume works even before any load has run.
		progressDialog = ProgressDialog.show(Main.this, "", "Loading...", true);
		progressDialog.dismiss();
		canOpen = true;
		more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (phoneLoaded) {
					// Strips the dashes by splitting on them and joining the pieces, so
					// "555-010-0199" is dialled as "5550100199".
					phoneParts = new ArrayList<String>(Arrays.asList(phoneInfo.name.split("-")));
					try {
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri.parse("tel:" + TextUtils.join("", phoneParts)));
						startActivity(callIntent);
					} catch (ActivityNotFoundException e) {
						Log.e("helloandroid dialing example",
								"Call failed", e);
					}
				}
			}
		});
		manu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// These static fields are the only data handed to MyList here; the intent carries
				// no extras.
				MyList.options = new String[4];
				MyList.options[0] = "Appetizer Menu";
				MyList.options[1] = "Burger Menu";
				MyList.options[2] = "Pizza Menu";
				MyList.options[3] = "Entrees Menu";
				MyList.details = new String[6];
				Intent intent = new Intent(Main.this, MyList.class);
				MyList.showMenus = true;
				MyList.showEvents = false;
				startActivity(intent);
			}
		});
		about.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(Main.this, Contact.class);
				startActivity(intent);
			}
		});
		tip.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(Main.this, Tip.class);
				startActivity(intent);
			}
		});
		facebookButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri
						.parse("http://www.facebook.com/pages/Example-Lanes/100000000000000");
				Intent in = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(in);
			}
		});
		loc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String uri = "geo:0,0?q=example lanes";
				startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri
						.parse(uri)));
			}
		});
		drink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Launches the installed app for the named package when the package manager has
				// one; otherwise opens its store page in a viewer.
				Intent launch = getPackageManager().getLaunchIntentForPackage(
						"com.drinks.main");
				if (launch != null) {
					launch.addCategory(Intent.CATEGORY_LAUNCHER);
					startActivity(launch);
				}else{ 
					Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.drinks.main&feature=search_result#?t=W251bGwsMSwxLDEsImNvbS5kcmlua3MubWFpbiJd");
					Intent in = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(in);
				}
			}
		});
		spec.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// canOpen stays false until onResume, so a second tap while the load runs or the
				// next screen opens does nothing.
				if (canOpen == true) {
					canOpen = false;
					if (isOnline()) {
						progressDialog = ProgressDialog.show(Main.this, "",
								"Loading Special of Month...", true);
						// Makes getEvent use the specials endpoint and MyHandler2.
						loadEvents = false;
						new Thread() {
							@Override
							public void run() {
								// Runs off the UI thread because getEvent opens a network stream;
								// true opens MyList with the filled arrays, false opens Details
								// with the error text that getEvent wrote.
								boolean loaded = getEvent();
								MyList.showEvents = false;
								MyList.showMenus = false;
								Intent intents = new Intent(Main.this, loaded ? MyList.class : Details.class);
								startActivity(intents);
							}
						}.start();
					} else {
						// Offline: fills the static fields of Details directly and opens it
						// without starting a load.
						Details.val[0] = "Error";
						Details.val[1] = "No Internet Avalable";
						Details.val[2] = " ";
						Details.val[3] = " ";
						Details.title = " ";
						Details.showsError = true;
						Details.showsEvent = false;
						Intent intents = new Intent(Main.this, Details.class);
						startActivity(intents);
					}
				}
			}
		});
		even.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (canOpen == true) {
					canOpen = false;
					if (isOnline()) {
						progressDialog = ProgressDialog.show(Main.this, "",
								"Loading Events...", true);
						// Makes getEvent use the events endpoint and MyHandler; the thread reads
						// this flag, so it is set before the thread starts.
						loadEvents = true;
						new Thread() {
							@Override
							public void run() {
								boolean loaded = getEvent();
								MyList.showEvents = true;
								MyList.showMenus = false;
								Intent i = new Intent(Main.this, loaded ? MyList.class : Details.class);
								startActivity(i);
							}
						}.start();
					} else {
						Details.val[0] = "Error";
						Details.val[1] = "No Internet Avalable";
						Details.val[2] = " ";
						Details.val[3] = " ";
						Details.title = " ";
						Details.showsError = true;
						Details.showsEvent = false;
						Intent intents = new Intent(Main.this, Details.class);
						startActivity(intents);
					}
				}
			}
		});
		phoneInfo = new data();
		if(isOnline())
		{
			new Thread() {
				@Override
				public void run() {
					// The API base comes from the bowl.api system property when it is set, else
					// the built-in address.
					getData(System.getProperty("bowl.api", "http://203.0.113.10/~apps/r_example/admin/api/") + "getphone.php");
					// Set only after getData returns, so the call button does nothing while the
					// fetch runs and whenever phoneInfo has no name.
					phoneLoaded = phoneInfo.name != null;
				}
			}.start();
			// Asks the services package to register this app for push messages, passing a
			// broadcast PendingIntent that identifies the app, plus a sender account.
			Intent regIntent = new Intent("com.google.android.c2dm.intent.REGISTER");
			regIntent.putExtra("app", PendingIntent.getBroadcast(this, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
			regIntent.putExtra("sender", "sender@mail.example");
			regIntent.setPackage("com.google.android.gsf");
			startService(regIntent);
		}
}
@Override
protected void onResume() {
    super.onResume();
    // Closes any loading dialog still open after the background thread started the next screen,
    // and re-enables the load buttons.
    progressDialog.dismiss();
        canOpen = true;
}
	/**
	 * Returns true only when an active network exists and reports itself connected; no active
	 * network gives false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager)
		getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

	public boolean getEvent() {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();

			XMLReader xr = sp.getXMLReader();
			// Both branches store into event; loadEvents picks the URL and the handler class, and
			// each handler returns a list of Bucket.
			if(loadEvents)
			{
			URL examUrl = new URL(System.getProperty("bowl.api", "http://203.0.113.10/~apps/r_example/admin/api/") + "getevent.php");
			MyHandler BucketHandler = new MyHandler();
			xr.setContentHandler(BucketHandler);
			xr.parse(new InputSource(examUrl.openStream()));
			event = BucketHandler.getParsedData();
			}else{
			URL examUrl = new URL(System.getProperty("bowl.api", "http://203.0.113.10/~apps/r_example/admin/api/") + "getspecialhour.php");
				MyHandler2 BucketHandler = new MyHandler2();
				xr.setContentHandler(BucketHandler);
				xr.parse(new InputSource(examUrl.openStream()));
				event = BucketHandler.getParsedData();
				
			}
			
			// The four MyList arrays are sized to the list and filled by index, so options[i],
			// details[i], dates[i] and time[i] describe the same item; an empty list gives empty
			// arrays and still returns true.
			MyList.options = new String[event.size()];
			MyList.details = new String[event.size()];
			MyList.dates = new String[event.size()];
			MyList.time = new String[event.size()];
			for (int i = 0; i < event.size(); i++) {
				MyList.options[i] = event.get(i).getName();
				MyList.details[i] = event.get(i).getDiscription();
				Log.v("even detail", event.get(i).getDiscription());
				MyList.dates[i] = event.get(i).getDate();
				MyList.time[i] = event.get(i).getTime(); 
			}
			return true;
			

		} catch (UnknownHostException UHEX) {
			UHEX.printStackTrace();

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after an exception, so the caller's false result opens Details with this
		// text.
		Details.val[0] = "Error";
		Details.val[1] = "Could not load, try again later";
		Details.val[2] = " ";
		Details.val[3] = " ";
		Details.title = " ";
		return false;
	}
	/**
	 * Parses the XML at u with DataHandler into phoneInfo; configuration, parse and I/O errors are
	 * logged and leave phoneInfo as it was.
	 */
	public void getData(String u) {
		try {
			URL logUrl = new URL(u);
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			DataHandler dataHandler = new DataHandler();
			xr.setContentHandler(dataHandler);
			xr.parse(new InputSource(logUrl.openStream()));
			phoneInfo = dataHandler.getData();
		} catch (ParserConfigurationException pce) {
			Log.e("SAX XML", "sax parse error", pce);
		} catch (SAXException se) {
			Log.e("SAX XML", "sax error", se);
		} catch (IOException ioe) {
			Log.e("SAX XML", "sax parse io error", ioe);
		}
	}
}
