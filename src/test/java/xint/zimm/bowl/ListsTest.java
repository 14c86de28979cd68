/*
 * Drives the list screens from Main's buttons and checks their rows and detail pages against
 * ApiServer's events and specials, then the offline and unresponsive-server error paths and the
 * food menu. open, row and tapRow use the list's own adapter and follow the intent a tap starts,
 * so each test sees the screens a user would reach.
 */
package xint.zimm.bowl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xint.zimm.bowl.AppRun.follow;
import static xint.zimm.bowl.AppRun.tap;
import static xint.zimm.bowl.AppRun.text;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Events, specials and the food menu: the lists that Main opens, and what a tap on a row shows. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	@Before
	public void startServer() throws Exception {
		AppRun.startServer();
	}

	/** Opens, from the home screen, the list behind that button. */
	private static MyList open(int button) throws Exception {
		Main main = Robolectric.setupActivity(Main.class);
		tap(main, button);
		return (MyList) follow(main);
	}

	private static View row(MyList list, int position) {
		ListView view = list.getListView();
		// Asks the adapter for a new row with no convertView, so the row is built outside the
		// ListView and needs no layout pass.
		return view.getAdapter().getView(position, null, view);
	}

	private static Activity tapRow(MyList list, int position) throws Exception {
		// A null view and id 0 still reach the list's item click handling with that position, and
		// the tap's intent is then followed.
		list.getListView().performItemClick(null, position, 0);
		return follow(list);
	}

	@Test
	public void eventsListAndOpenDetails() throws Exception {
		MyList list = open(R.id.con);
		// ApiServer emits one record per non-blank line, so three records give three rows.
		assertEquals(3, list.getListView().getCount());
		View row = row(list, 0);
		// The row splits the date 12/19 into a month name and a day: 12 becomes Dec and 19 stays
		// 19; row 2, with a January date, shows Jan.
		assertEquals("Dec", text(row, R.id.monthview).toString());
		assertEquals("19", text(row, R.id.dateview).toString());
		assertEquals("Cosmic Bowling & DJ", text(row, R.id.textView1).toString());
		assertEquals("9:00 PM", text(row, R.id.textView2).toString());
		assertEquals("Jan", text(row(list, 2), R.id.monthview).toString());

		Activity details = tapRow(list, 0);
		assertEquals("Name: Cosmic Bowling & DJ", text(details, R.id.dtv1).toString());
		// Details gets the date text unsplit, only prefixed with its label, whereas the row shows
		// it in two parts.
		assertEquals("Date: 12/19", text(details, R.id.dtv2).toString());
		assertEquals("Time: 9:00 PM", text(details, R.id.dtv3).toString());
		assertEquals("Details: Black lights, music & prizes until 1 AM.", text(details, R.id.dtv4).toString());
	}

	@Test
	public void specialsListAndOpenDetailsWithTheDescriptionAlone() throws Exception {
		MyList list = open(R.id.special);
		// Each special's row shows its name over its description, with no times.
		assertEquals(2, list.getListView().getCount());
		View row = row(list, 1);
		assertEquals("Late Night Lanes & Pizza", text(row, R.id.textViewr1).toString());
		assertEquals("Unlimited games for one price.", text(row, R.id.textViewr2).toString());

		Activity details = tapRow(list, 0);
		assertEquals("Name: Happy Hour", text(details, R.id.dtv1).toString());
		// The start and end time reach Details under their own labels, Start Time and End Time,
		// instead of Date and Time.
		assertEquals("Start Time: 4:00 PM", text(details, R.id.dtv2).toString());
		assertEquals("End Time: 6:00 PM", text(details, R.id.dtv3).toString());
		assertEquals("Details: Half-price appetizers and two-dollar drafts.", text(details, R.id.dtv4).toString());
	}

	@Test
	public void offlineEventsAndSpecialsShowTheError() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, both buttons open Details at once with an error instead of a
		// list; the text must match the app's string letter for letter, Avalable included.
		shadowOf(cm).setActiveNetworkInfo(null);
		for (int button : new int[] {R.id.con, R.id.special}) {
			Main main = Robolectric.setupActivity(Main.class);
			tap(main, button);
			Activity details = follow(main);
			assertEquals(Details.class, details.getClass());
			assertEquals("Error", text(details, R.id.dtv1).toString());
			assertEquals("No Internet Avalable", text(details, R.id.dtv2).toString());
		}
	}

	@Test
	public void aSilentServerHoldsNoScreenAndAFailedLoadShowsTheError() throws Exception {
		// A listening socket that is never accepted from: with a backlog of 50 the client still
		// connects, then waits for an answer that never comes.
		ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		// The socket closes itself after 10 s in any case, so a request that hangs still ends even
		// if the test stops before its own close.
		Executors.newSingleThreadScheduledExecutor().schedule(() -> {
			silent.close();
			return null;
		}, 10, TimeUnit.SECONDS);
		System.setProperty("bowl.api", "http://127.0.0.1:" + silent.getLocalPort() + "/");
		Main main = Robolectric.setupActivity(Main.class);
		tap(main, R.id.con);
		// Had the tap waited for the server on the main thread, the 10 s closer would already have
		// run; an open socket shows the request left the main thread.
		assertFalse("the home screen waited for the server", silent.isClosed());
		// Closing now makes the pending request fail, which must lead to the Error screen.
		silent.close();
		Activity details = follow(main);
		assertEquals(Details.class, details.getClass());
		assertEquals("Error", text(details, R.id.dtv1).toString());
		// The pause lets the failed load settle; with no phone number loaded, the call button must
		// start nothing.
		Thread.sleep(500);
		tap(main, R.id.more);
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void foodMenuOpensThePictureOfTheTappedMenu() throws Exception {
		MyList list = open(R.id.manu);
		assertEquals(4, list.getListView().getCount());
		assertEquals("Burger Menu", text(row(list, 1), R.id.textViewr1).toString());

		Activity info = tapRow(list, 1);
		assertEquals(ArcadeInfo.class, info.getClass());
		// In ArcadeInfo the view rlmanu is hidden and the WebView shows the picture: row 1, Burger
		// Menu, loads b2.png from the app's drawables through an android_res URL.
		assertEquals(View.INVISIBLE, info.findViewById(R.id.rlmanu).getVisibility());
		String page = shadowOf((android.webkit.WebView) info.findViewById(R.id.zo))
				.getLastLoadDataWithBaseURL().data;
		assertTrue(page, page.contains("file:///android_res/drawable/b2.png"));
	}
}
