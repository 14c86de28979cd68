/*
 * Shows a splash layout for about five seconds, then closes and starts Main from a background
 * thread.
 */
package xint.zimm.bowl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Splash extends Activity{
	
	@Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		Thread splashThread = new Thread()	{
 
			@Override
			public void run()	{
				int waited = 0;
				try {
					
					// Fifty sleeps of 100 ms add up to 5000 ms.
					while (waited < 5000) {
						sleep(100);
						waited += 100;
					}
				} catch (InterruptedException e) {
					// do nothing
				} 
				finally {
					// Because this is in finally, Main still starts early if the thread is
					// interrupted.
					finish();
					Intent i = new Intent(Splash.this, Main.class);
					startActivity(i);
				}
			}
		};

		splashThread.start();
	}

}
