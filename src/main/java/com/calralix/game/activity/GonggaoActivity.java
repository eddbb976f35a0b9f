/*
 * Shows an announcement page: the URL from the starting intent's "url" extra is loaded into the
 * gonggao_web view, and the confirm button closes the activity.
 */
package com.calralix.game.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.calralix.game.tgqy.muzhiyouwan.R;

public class GonggaoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gonggao);

		// 公告地址
		WebView webView = (WebView) findViewById(R.id.gonggao_web);
		webView.loadUrl(getIntent().getExtras().getString("url"));

		findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
