/*
 * Walks the real launch path once and records the result: it asks the package manager for the
 * launcher intent, builds that activity, and follows the intent it starts after the splash delay.
 * It then draws the window into a PNG and prints the phone number that was loaded. Beyond
 * exceptions, only follow's check that something was started can fail it.
 */
package xint.zimm.bowl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, on the stand-in server: the launcher activity, then the one
 * the splash hands over to. Writes that screen to target/start.png and prints the phone number
 * that Main loaded; the server stops when the run ends. Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
	@Test
	public void start() throws Exception {
		AppRun.startServer();
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(type, launch).setup().get();
		Activity screen = AppRun.follow(splash);
		// Idling the main looper first runs any posted work, so the drawing shows the settled
		// screen; createBitmap throws if the window still has zero width or height.
		shadowOf(Looper.getMainLooper()).idle();

		View root = screen.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// The relative path puts the file under the working directory, which is the project folder
		// when run through mvn.
		File file = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + screen.getClass().getSimpleName() + ", drawn to " + file);
		// The cast assumes the splash hands over to Main, which HomeTest checks.
		AppRun.waitForPhone((Main) screen);
		System.out.println("Phone number: " + ((Main) screen).phoneInfo.name);
	}
}
