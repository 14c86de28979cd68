/*
 * Checks screens that need no data from ApiServer: Menu's seven-picture pager, the Tip calculator,
 * and the buttons that hand off to a web page, a map or another app. Tests that set up Main still
 * start its phone load, but none of them looks at its result.
 */
package xint.zimm.bowl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xint.zimm.bowl.AppRun.follow;
import static xint.zimm.bowl.AppRun.started;
import static xint.zimm.bowl.AppRun.tap;
import static xint.zimm.bowl.AppRun.text;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/** The menu pages, the tip calculator and the buttons that leave the app: none of them needs the server. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void menuPagesThroughSevenPictures() {
		Menu menu = Robolectric.setupActivity(Menu.class);
		WebView web = menu.findViewById(R.id.zo);
		// On the first page the back button is hidden; six taps on pf then walk from 2/7 to 7/7,
		// each page loading test<n>.jpg.
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.pb).getVisibility());
		for (int page = 2; page <= 7; page++) {
			tap(menu, R.id.pf);
			assertEquals(page + "/7", text(menu, R.id.ztv).toString());
			assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("test" + page + ".jpg"));
		}
		// On page 7 the buttons swap: back shows and forward hides.
		assertEquals(View.VISIBLE, menu.findViewById(R.id.pb).getVisibility());
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.pf).getVisibility());
		// performClick runs the handler even on a hidden view, and the page must stay at 7/7, so
		// the handler itself must stop at the last page.
		tap(menu, R.id.pf);
		assertEquals("7/7", text(menu, R.id.ztv).toString());
		// Paging back from 7 to 1 reloads each earlier picture and leaves the buttons as they were
		// at the start.
		for (int page = 6; page >= 1; page--) {
			tap(menu, R.id.pb);
			assertEquals(page + "/7", text(menu, R.id.ztv).toString());
			assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("test" + page + ".jpg"));
		}
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.pb).getVisibility());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.pf).getVisibility());
	}

	@Test
	public void tipSplitsThePercentOfTheAmountAmongThePersons() throws Exception {
		Main main = Robolectric.setupActivity(Main.class);
		tap(main, R.id.tip);
		Tip tip = (Tip) follow(main);
		Spinner percent = tip.findViewById(R.id.spinner1);
		assertEquals("5%", percent.getItemAtPosition(0).toString());
		percent.setSelection(2);
		// The spinner reports its new selection through the main looper, so idling it lets the
		// listener see position 2 before calc; the 6.0 below shows that entry is 15%.
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) tip.findViewById(R.id.amount)).setText("40");
		((EditText) tip.findViewById(R.id.person)).setText("2");
		tap(tip, R.id.calc);
		// 15% of 40 gives 6.0; split between 2 persons that is 3.0 each, printed as a double.
		assertTrue(text(tip, R.id.tipc).toString().endsWith(": 6.0$"));
		assertEquals("Tip to each person: 3.0$", text(tip, R.id.tipcs).toString());
		((EditText) tip.findViewById(R.id.person)).setText("0");
		tap(tip, R.id.calc);
		assertEquals("Tip to each person: 0$", text(tip, R.id.tipcs).toString());
		((EditText) tip.findViewById(R.id.person)).setText("");
		// An empty person field must not throw; its result is not checked.
		tap(tip, R.id.calc);
		((EditText) tip.findViewById(R.id.amount)).setText("");
		((EditText) tip.findViewById(R.id.person)).setText("2");
		tap(tip, R.id.calc);
		// An empty amount with 2 persons also gives 0$ per person.
		assertEquals("Tip to each person: 0$", text(tip, R.id.tipcs).toString());
	}

	@Test
	public void facebookAndMapOpenTheirPages() throws Exception {
		Main main = Robolectric.setupActivity(Main.class);
		tap(main, R.id.location);
		Intent page = started(main);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// location opens the place's Facebook page; topbut opens a geo URI whose 0,0 gives no
		// fixed point, only the search text.
		assertTrue(page.getDataString().startsWith("http://www.facebook.com/pages/Example-Lanes/"));
		tap(main, R.id.topbut);
		assertEquals("geo:0,0?q=example lanes", started(main).getDataString());
	}

	@Test
	public void drinksOpensItsStorePageThenTheAppOnceInstalled() throws Exception {
		Main main = Robolectric.setupActivity(Main.class);
		tap(main, R.id.trick);
		// With no app of that package installed, the button opens its store listing by package id.
		assertTrue(started(main).getDataString().contains("details?id=com.drinks.main"));

		ComponentName drinks = new ComponentName("com.drinks.main", "com.drinks.main.Start");
		ShadowPackageManager packages = shadowOf(main.getPackageManager());
		// An activity with a MAIN and LAUNCHER filter makes the package look installed and
		// launchable, so the next tap must start that activity directly.
		packages.addActivityIfNotPresent(drinks);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(drinks, filter);
		tap(main, R.id.trick);
		assertEquals(drinks, started(main).getComponent());
	}
}
