/*
 * Pages through seven bundled menu images in a zoomable web view, one image at a time. currentPage
 * holds the page, from 1 to 7. The previous and next buttons each move it by one, load that page's
 * drawable as a one-image HTML page and adjust the zoom. Each button is hidden whenever a tap on
 * it would leave that range, and every tap rewrites the label as the page out of 7.
 */
package xint.zimm.bowl;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

public class Menu extends Activity {	
	
	WebView webview;
	WebView menuWebView;
	/**
	 * 1-based page number, kept between 1 and 7 by the bounds checks in both handlers.
	 */
	int currentPage;
	Button prevButton;
	Button nextButton;
	TextView pageLabel;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        
        
        pageLabel = (TextView)findViewById(R.id.ztv);
        prevButton = (Button)findViewById(R.id.pb);
        nextButton = (Button)findViewById(R.id.pf);
        
        // Page 1 has no previous page, so that button starts hidden.
        prevButton.setVisibility(View.INVISIBLE);
        
        menuWebView = (WebView)findViewById(R.id.zo);
        menuWebView.getSettings().setJavaScriptEnabled(true);
        menuWebView.getSettings().setBuiltInZoomControls(true);
        
        currentPage = 1;
        String page = "<html><body><center><img src=\"file:///android_res/drawable/test1.jpg\"/></center></body></html>";
        menuWebView.loadDataWithBaseURL("fake", page, "text/html", "UTF-8", "");
		// Page 1 opens at 51 percent; the handlers use 56 for most pages, 43 for page 6 and 51
		// again on return to page 1.
		menuWebView.setInitialScale(51);      
        
        prevButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				// Moves back only when the result stays at 1 or more, so a tap on page 1 only
				// redraws the label.
				if((currentPage - 1) > 0)
				{
					// Default zoom for the new page; the page 6 and page 1 branches below override
					// it after loading.
					menuWebView.setInitialScale(56);
					currentPage--;
					if(currentPage == 2)
					{
						String page = "<html><body><center><img src=\"file:///android_res/drawable/test2.jpg\"/></center></body></html>";
				        menuWebView.loadDataWithBaseURL("fake", page, "text/html", "UTF-8", "");
					}
					if(currentPage == 3)
					{
						String page = "<html><body><center><img src=\"file:///android_res/drawable/test3.jpg\"/></center></body></html>";
				        menuWebView.loadDataWithBaseURL("fake", page, "text/html", "UTF-8", "");
					}
					if(currentPage == 4)
					{
						String page = "<html><body><center><img src=\"file:///android_res/drawable/test4.jpg\"/></center></body></html>";
				        menuWebView.loadDataWithBaseURL("fake", page, "text/html", "UTF-8", "");
					}
					if(currentPage == 5)
					{
						String page = "<html><body><center><img src=\"file:///android_res/drawable/test5.jpg\"/></center></body></html>";
				        menuWebView.loadDataWithBaseURL("fake", page, "text/html", "UTF-8", "");
					}
					// Arriving at 6 from 7 shows the next button again, since page 7 hid it.
					if(currentPage == 6)
					{
						String page = "<html><body><center><img src=\"file:///android_res/drawable/test6.jpg\"/></center></body></html>";
				        menuWebView.loadDataWithBaseURL("fake", page, "text/html", "UTF-8", "");
						nextButton.setVisibility(View.VISIBLE);
						menuWebView.setInitialScale(43);
					}
					// Back on the first page, the previous button is hidden until next moves
					// forward again.
					if(currentPage == 1)
					{
						String page = "<html><body><center><img src=\"file:///android_res/drawable/test1.jpg\"/></center></body></html>";
				        menuWebView.loadDataWithBaseURL("fake", page, "text/html", "UTF-8", "");
						prevButton.setVisibility(View.INVISIBLE);
						menuWebView.setInitialScale(51);
					}
				}
				pageLabel.setText(currentPage + "/7");
			}
		});
        
        nextButton.setOnClickListener(new View.OnClickListener() 
        {	
			@Override
			public void onClick(View v) 
			{
				// Moves forward only while the result stays at 7 or less; from 7, the value 8
				// fails the check and only the label is redrawn.
				if((currentPage + 1) < 8)
				{
					menuWebView.setInitialScale(56);
					currentPage++;
					if(currentPage == 2)
					{
						String page = "<html><body><center><img src=\"file:///android_res/drawable/test2.jpg\"/></center></body></html>";
				        menuWebView.loadDataWithBaseURL("fake", page, "text/html", "UTF-8", "");
						// Leaving page 1 makes the previous button usable again.
						prevButton.setVisibility(View.VISIBLE);
					}
					if(currentPage == 3)
					{
						String page = "<html><body><center><img src=\"file:///android_res/drawable/test3.jpg\"/></center></body></html>";
				        menuWebView.loadDataWithBaseURL("fake", page, "text/html", "UTF-8", "");
					}
					if(currentPage == 4)
					{
						String page = "<html><body><center><img src=\"file:///android_res/drawable/test4.jpg\"/></center></body></html>";
				        menuWebView.loadDataWithBaseURL("fake", page, "text/html", "UTF-8", "");
					}
					if(currentPage == 5)
					{
						String page = "<html><body><center><img src=\"file:///android_res/drawable/test5.jpg\"/></center></body></html>";
				        menuWebView.loadDataWithBaseURL("fake", page, "text/html", "UTF-8", "");
					}
					if(currentPage == 6)
					{
						String page = "<html><body><center><img src=\"file:///android_res/drawable/test6.jpg\"/></center></body></html>";
				        menuWebView.loadDataWithBaseURL("fake", page, "text/html", "UTF-8", "");
				        menuWebView.setInitialScale(43);
					}
					if(currentPage == 7)
					{
						String page = "<html><body><center><img src=\"file:///android_res/drawable/test7.jpg\"/></center></body></html>";
				        menuWebView.loadDataWithBaseURL("fake", page, "text/html", "UTF-8", "");
						// Last page: next stays hidden until previous steps back to 6.
						nextButton.setVisibility(View.INVISIBLE);
					}
				}
				pageLabel.setText(currentPage + "/7");
			}
		});
    }
    @Override
    public void onBackPressed() 
	{
		super.onBackPressed();
		finish();	
	}
}
