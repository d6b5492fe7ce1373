/*
 * Its only state is one anti-aliased white Paint, set up once in the constructor and reused on
 * every draw.
 */
package com.fendato.quize.splash;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fendato.quize.R;

/**
 * Vue du splash screen : écrit le nom du jeu au centre de l'écran.
 */
public class SplashView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SplashView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		paint.setTextSize(48);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With Align.CENTER, x marks the middle of the text, but y is its baseline, so the text
		// sits just above the vertical centre.
		canvas.drawText(getContext().getString(R.string.app_name), getWidth() / 2, getHeight() / 2, paint);
	}
}
