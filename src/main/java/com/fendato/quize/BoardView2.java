/*
 * Forwards measuring, drawing and touches to OtherActivity's CustomView, the same way BoardView
 * does for GameActivity, and writes caught exception messages into textView2. Unlike BoardView, it
 * initialises the game in onMeasure, once the measured size is known, using a 6-by-11 division of
 * the view, and it requests one redraw after each touch. Only the single-argument constructor
 * paints the background cyan; the two-argument one used for layout inflation sets no colour of its
 * own.
 */
package com.fendato.quize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fendato.quize.mechanics.CustomView;

@SuppressLint("WrongCall")
public class BoardView2 extends View {

	/**
	 * The view must be created inside an OtherActivity whose quize is already set, because the
	 * field is read once here and never refreshed.
	 */
	CustomView quize = ((OtherActivity)getContext()).quize;
	
	private Activity parent;
	
	public BoardView2(Context context) {
		super(context);
		setBackgroundColor(Color.CYAN);
	}
	
	public BoardView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setParent(Activity parent) {
		this.parent = parent;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			quize.onMeasure(widthMeasureSpec, heightMeasureSpec, getWidth(), getHeight(), this);
			setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
			// Receives a sixth of the width and an eleventh of the height that the view is measured
			// to, for example 720×1100 gives 120 and 100.
			quize.init(getMeasuredWidth()/6, getMeasuredHeight()/11);
		}
		catch(Exception e)
		{
			TextView textView = ((Activity)getContext()).findViewById(R.id.textView2);
	        textView.setText(e.getMessage());
		}
	}
	
	/* (non-Javadoc)
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	@SuppressLint("WrongCall")
	protected void onDraw(Canvas canvas) {
		quize.onDraw(canvas, getWidth(), getHeight());
	}
	
	/* (non-Javadoc)
	 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		try
		{
			if(e.getAction() == MotionEvent.ACTION_DOWN)
			{
				quize.doActionDown(e);
			}
			else if(e.getAction() == MotionEvent.ACTION_MOVE)
			{	
				quize.doActionMove(e, this);
			} else if(e.getAction() == MotionEvent.ACTION_UP)
			{
				quize.doActionUp(e);
			}
			postInvalidate();
			
		} catch(Exception e2) {
			TextView textView = ((Activity)getContext()).findViewById(R.id.textView2);
	        textView.setText(e2.getMessage());
		}
		// Returns true in every case, so later events of the same gesture keep coming to this
		// view.
		return true;
	}

	public void screenChanged() {
	}
	
}
