/*
 * Checks the launch screen and Main's home buttons against what ApiServer serves: the splash
 * hand-over, the phone number load and its C2DM registration, dialing, the offline case and the
 * contact links. Some tests point bowl.api at a temporary folder or remove the network, which is
 * why @Before sets the server address again before every test.
 */
package xint.zimm.bowl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xint.zimm.bowl.AppRun.follow;
import static xint.zimm.bowl.AppRun.started;
import static xint.zimm.bowl.AppRun.tap;
import static xint.zimm.bowl.AppRun.text;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.style.URLSpan;
import android.text.Spanned;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Before
	public void startServer() throws Exception {
		AppRun.startServer();
	}

	@Test
	public void splashHandsOverToMainAfterFiveSeconds() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
		long begun = System.currentTimeMillis();
		Intent next = started(splash);
		assertEquals(Main.class.getName(), next.getComponent().getClassName());
		// The bound is 4.5 s, below the five seconds in the test name, and begun is read only
		// after setup returns, so part of the delay may already have passed by then.
		assertTrue(System.currentTimeMillis() - begun >= 4500);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void mainLoadsThePhoneNumberRegistersAndTheCallButtonDialsIt() throws Exception {
		Main main = Robolectric.setupActivity(Main.class);
		AppRun.waitForPhone(main);
		// The number is whatever ApiServer builds from phone.txt for getphone.php.
		assertEquals("555-123-4567", main.phoneInfo.name);
		Intent register = shadowOf(main).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
		assertEquals("sender@mail.example", register.getStringExtra("sender"));
		assertTrue(shadowOf((PendingIntent) register.getParcelableExtra("app")).isImmutable());
		tap(main, R.id.more);
		Intent call = started(main);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The dashes of 555-123-4567 are removed before dialing, giving tel:5551234567.
		assertEquals("tel:5551234567", call.getDataString());
	}

	@Test
	public void aNumberInTwoPartsIsDialedWhole() throws Exception {
		Path api = Files.createTempDirectory("api");
		// This test relies on Main reading getphone.php from the folder named by the file: URI, so
		// no server is involved; the number has two dash-joined parts and no detail element.
		Files.writeString(api.resolve("getphone.php"), "<phone><name>555-0199</name></phone>");
		System.setProperty("bowl.api", api.toUri().toString());
		Main main = Robolectric.setupActivity(Main.class);
		AppRun.waitForPhone(main);
		tap(main, R.id.more);
		// The two parts 555 and 0199 must be joined into one number: tel:5550199.
		assertEquals("tel:5550199", started(main).getDataString());
	}

	@Test
	public void offlineMainLoadsNothingAndTheCallButtonDoesNothing() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the app see no connection; Main then must fetch nothing,
		// register nothing and dial nothing, and the name stays null.
		shadowOf(cm).setActiveNetworkInfo(null);
		Main main = Robolectric.setupActivity(Main.class);
		assertNull(main.phoneInfo.name);
		assertNull(shadowOf(main).getNextStartedService());
		tap(main, R.id.more);
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void contactShowsLinkedLines() throws Exception {
		Main main = Robolectric.setupActivity(Main.class);
		tap(main, R.id.homer);
		Activity contact = follow(main);
		assertEquals(Contact.class, contact.getClass());
		for (int id : new int[] {R.id.mailcon, R.id.homecon, R.id.callcon}) {
			Spanned line = (Spanned) text(contact, id);
			// Each of the three lines must carry exactly one link span, one address, page or
			// number each.
			assertEquals(1, line.getSpans(0, line.length(), URLSpan.class).length);
		}
	}
}
