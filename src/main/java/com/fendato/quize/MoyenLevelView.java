/*
 * Custom view that holds ball drawables, size and timing constants and a parent activity, but
 * draws nothing beyond View's default. setParent only records the activity.
 */
package com.fendato.quize;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

public class MoyenLevelView extends View {
	static final int N = 20;
	static final int T = 20;
	Drawable blackBall;
	Drawable whiteBall;
	Drawable emptyBall;

	int size = 0;
	static final float borderSize = 10;
	static final int time = 400;
	boolean highlight = false;
	private Activity parent;


	static final float SQRT3_2 = (float) Math.sqrt(3) / 2;
	/**
	 * About (8 × 0.866 + 1) / 9 = 7.928 / 9 ≈ 0.881.
	 */
	static final float PROP = (8 * SQRT3_2 + 1) / 9;

	int ctX = 50;
	int ctY = 70;
	
	public MoyenLevelView(Context context) {
		super(context);
	}
	
	public void setParent(Activity parent2) {
	this.parent = parent2;
}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
