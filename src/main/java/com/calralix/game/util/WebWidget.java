/*
 * Wraps one shared WebView that is added over PuppyActivity's content, and lets callers create,
 * show, load, resize and page back or forward through it with static methods. Each method posts
 * its work to PuppyActivity.instance.evHandler, so view changes run on that handler's thread in
 * call order. init() must be posted before the others, since only it creates webView.
 */
package com.calralix.game.util;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.calralix.game.activity.PuppyActivity;

public class WebWidget {
	private static WebView webView;
	
	// public function
	public static void init() {
		PuppyActivity.instance.evHandler.post(new Runnable() {
			public void run() {
				// The view sits inside a full-screen RelativeLayout so setFrame can place it with
				// margins. It starts 500 by 700 pixels at the layout's top left.
				webView = new WebView(PuppyActivity.instance);
				webView.setVisibility(View.VISIBLE);
				webView.setWebChromeClient(new WebChromeClient());
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setDomStorageEnabled(true);
				RelativeLayout newLayout = new RelativeLayout(PuppyActivity.instance);
				newLayout.addView(webView, new RelativeLayout.LayoutParams(500, 700));
				PuppyActivity.instance.addContentView(newLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
			}
		});
	}
	
	public static void show(final boolean visible) {
		PuppyActivity.instance.evHandler.post(new Runnable() {
			public void run() {
				webView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
			}
		});
	}
	
	public static void setUrl(final String url) {
		PuppyActivity.instance.evHandler.post(new Runnable() {
			public void run() {
				webView.loadUrl(url);
				webView.clearHistory();
			}
		});
	}
	
	public static void setFrame(final int x1, final int y1, final int x2, final int y2) {
		PuppyActivity.instance.evHandler.post(new Runnable() {
			public void run() {
				// Turns corner coordinates into margins and a size: x1=10, y1=20, x2=510, y2=720
				// gives a 500 by 700 view, 10 right and 20 down.
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)webView.getLayoutParams();
				layoutParams.leftMargin = x1;
				layoutParams.topMargin = y1;
				layoutParams.width = x2 - x1;
				layoutParams.height = y2 - y1;
				webView.setLayoutParams(layoutParams);
			}
		});
	}
	
	public static void goBackward() {
		PuppyActivity.instance.evHandler.post(new Runnable() {
			public void run() {
				// The null check lets this be called before init's runnable has run; the call is
				// then ignored.
				if (webView != null && webView.canGoBack()) {
					webView.goBack();
				}
			}
		});
	}
	
	public static void goForward() {
		PuppyActivity.instance.evHandler.post(new Runnable() {
			public void run() {
				if (webView != null && webView.canGoForward()) {
					webView.goForward();
				}
			}
		});
	}

	
	private class InsideWebViewClient extends WebViewClient {
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
}
