/*
 * PopupWindow subclass built from a Context, declaring a WebView and an Activity field, with show
 * (anchor view, position, size) and loadUrl entry points.
 */
package com.calralix.game.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

public class GonggaoView extends PopupWindow {
	private WebView webView;
	private Activity context;

	public GonggaoView(Context context) {
		super(context);
	}
	
	public void show(View v, int x, int y, int width, int height) {
		
	}
	
	public void loadUrl(String url) {
		
	}
}
