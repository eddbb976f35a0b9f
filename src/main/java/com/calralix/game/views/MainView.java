package com.calralix.game.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The game's main view in layout main; the engine draws on the native window behind it.
 */
public class MainView extends View {

	/**
	 * Layout inflation calls this two-argument constructor; without it, inflating layout main
	 * fails.
	 */
	public MainView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
