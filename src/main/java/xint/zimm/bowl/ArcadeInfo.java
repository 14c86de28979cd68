/*
 * Shows one bundled image in a zoomable web view, chosen from the static selected and selectedMenu
 * values that a caller sets before starting this activity. It reuses the menu layout but hides
 * rlmanu, then builds a one-line HTML page that points at a drawable resource.
 */
package xint.zimm.bowl;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public class ArcadeInfo extends Activity {
	
	WebView webView;
	RelativeLayout menuLayout;
	/**
	 * Values 0 to 3 pick the image; 3 defers to selectedMenu, whose values 0 to 3 pick among four
	 * further images.
	 */
	static int selected;
	static int selectedMenu;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        menuLayout = (RelativeLayout)findViewById(R.id.rlmanu);
        
        webView = (WebView)findViewById(R.id.zo);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        
        menuLayout.setVisibility(View.INVISIBLE);
        
        // Any other selected value, or a selectedMenu outside 0 to 3 when selected is 3, leaves
        // this one-space page, so the view loads blank.
        String page = " ";
        if(selected == 0)
        {
        	page = "<html><body><center><img src=\"file:///android_res/drawable/arcadeinfo.png\"/></center></body></html>";
        }
        if(selected == 1)
        {
        	page = "<html><body><center><img src=\"file:///android_res/drawable/bday.jpg\"/></center></body></html>";
        }
        if(selected == 2)
        {
        	page = "<html><body><center><img src=\"file:///android_res/drawable/fly.png\"/></center></body></html>";
        }
        if(selected == 3)
        {
        	if(selectedMenu == 0){
        		page = "<html><body><center><img src=\"file:///android_res/drawable/b1.png\"/></center></body></html>";}
        	else if(selectedMenu == 1){
        		page = "<html><body><center><img src=\"file:///android_res/drawable/b2.png\"/></center></body></html>";}
        	else if(selectedMenu == 2){
        		page = "<html><body><center><img src=\"file:///android_res/drawable/b3.png\"/></center></body></html>";}
        	else if(selectedMenu == 3){
        		page = "<html><body><center><img src=\"file:///android_res/drawable/b4.png\"/></center></body></html>";}
        	}
        
        webView.loadDataWithBaseURL("fake", page, "text/html", "UTF-8", "");
        // Starts the view zoomed to 50 percent of the page.
        webView.setInitialScale(50);
        
        
    }
    @Override
    public void onBackPressed() 
	{
		super.onBackPressed();
		finish();
	}
}
