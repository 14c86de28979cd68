/*
 * Helpers that the Robolectric tests share to drive the app end to end. startServer launches
 * ApiServer in a separate JVM and points bowl.api at it, and tap, started and follow turn a click
 * into the next running activity. The process and port are static, so every test in one JVM reuses
 * the same server. started and waitForPhone poll in 100 ms steps because the result they wait for
 * may come from another thread.
 */
package xint.zimm.bowl;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import org.robolectric.Robolectric;

/** Runs the app the way Android joins it: the stand-in server, taps, and the activity each tap starts. */
final class AppRun {
	private AppRun() {
	}

	private static Process server;
	private static int port;

	/**
	 * Starts stubs/ApiServer.java, once, on a free loopback port, stopped when the tests end, and
	 * points the setting bowl.api at it.
	 */
	static synchronized void startServer() throws Exception {
		if (server == null) {
			// Port 0 lets the system choose a free port; the socket is closed again before the
			// child starts, so that the child can bind the same port.
			try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
				port = socket.getLocalPort();
			}
			server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
					"stubs/ApiServer.java", String.valueOf(port)).redirectErrorStream(true).start();
			Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
			new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		}
		// Set on every call and not only the first, because some tests point bowl.api elsewhere
		// and the next test's @Before must restore the server address.
		System.setProperty("bowl.api", "http://127.0.0.1:" + port + "/~apps/r_example/admin/api/");
	}

	/** Waits up to 8 s for the phone number, which Main loads on another thread. */
	static void waitForPhone(Main main) throws InterruptedException {
		// 80 tries of 100 ms make the 8 s; on timeout it returns without failing, so the caller's
		// own asserts report the missing number.
		for (int i = 0; !main.phoneLoaded && i < 80; i++) {
			Thread.sleep(100);
		}
	}

	/** Taps the view of that id. */
	static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** The intent that the activity started last, waiting up to 8 s for one from another thread. */
	static Intent started(Activity from) throws InterruptedException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// getNextStartedActivity removes the intent it returns from Robolectric's queue, so each
		// start is seen by only one call.
		for (int i = 0; intent == null && i < 80; i++) {
			Thread.sleep(100);
			intent = shadowOf(from).getNextStartedActivity();
		}
		assertNotNull("nothing was started", intent);
		return intent;
	}

	/** Starts, as Android would, the app's activity that the last intent names. */
	static Activity follow(Activity from) throws Exception {
		Intent intent = started(from);
		// The class comes from the intent's component, so only explicit intents to classes on the
		// test classpath can be followed; an implicit intent has no component and fails here.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() takes the activity through create, start, post-create, resume and visible, as a
		// real launch would.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static CharSequence text(Activity activity, int id) {
		return ((android.widget.TextView) activity.findViewById(id)).getText();
	}

	static CharSequence text(View view, int id) {
		return ((android.widget.TextView) view.findViewById(id)).getText();
	}
}
