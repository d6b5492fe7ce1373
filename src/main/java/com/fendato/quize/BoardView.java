/*
 * Draws the puzzle board for GameActivity and handles touches on it by passing measuring, drawing
 * and each touch to the CustomView that the activity holds. The field reads the activity's quize
 * while the view is being built, so GameActivity must create its game before inflating the layout;
 * its onCreate does this before setContentView. Any exception from measuring or touch handling is
 * caught, and its message is shown in the layout's textView1 instead of reaching the framework.
 */
package com.fendato.quize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fendato.quize.mechanics.CustomView;

@SuppressLint("WrongCall")
public class BoardView extends View {

	/**
	 * Field initializers run after the View constructor, so getContext() already returns the
	 * inflating context, which must be a GameActivity for this cast.
	 */
	CustomView quize = ((GameActivity)getContext()).quize;
	
	private Activity parent;
	
	public BoardView(Context context) {
		super(context);
		// The view has not been laid out yet, so both sizes passed here are 0.
		quize.init(getWidth(), getHeight());
	}
	
	public BoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		quize.init(getWidth(), getHeight());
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
		}
		catch(Exception e)
		{
			TextView textView = ((Activity)getContext()).findViewById(R.id.textView1);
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
			postInvalidate();
			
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
			TextView textView = ((Activity)getContext()).findViewById(R.id.textView1);
	        textView.setText(e2.getMessage());
		}
		// Returning true, even after an exception, keeps this view receiving the move and up
		// events that follow a down.
		return true;
	}

	public void screenChanged() {
	}
	
}
