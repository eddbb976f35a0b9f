/*
 * Edits text for the engine: the intent's "maxlen" and "originContent" extras set the editor's
 * limit and starting text, and confirming passes the text to PuppyActivity.instance and returns it
 * as the "newContent" result. Each call to finish, including the confirm button's, first tells the
 * native side the keyboard will hide.
 */
package com.calralix.game.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.calralix.game.tgqy.muzhiyouwan.R;
import com.calralix.game.util.LimitEditText;
import com.calralix.jni.JNIKeyboardNotify;

public class KeyboardActivity extends Activity {

	private LimitEditText editText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.input);

		Bundle bl = getIntent().getExtras();
		editText = (LimitEditText) findViewById(R.id.InputEditText);
		editText.setContext(this);
		editText.setMaxLength(bl.getInt("maxlen"));
		editText.setText(bl.getString("originContent"));

		Button confirmBtn = (Button) findViewById(R.id.InputConfirmBtn);
		confirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 提交输入的内容
				String content = editText.getText().toString();
				PuppyActivity.instance.commitKeyboardText(content);
				Intent data = new Intent();
				data.putExtra("newContent", content);
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}

	@Override
	public void finish() {
		JNIKeyboardNotify.notifyKeyboardWillHide();
		super.finish();
	}
}
