package com.fendato.quize.mechanics;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * Contract for a game board drawn inside a host view. Touch is split by MotionEvent action into
 * down, move and up. Drawing receives the host's size, measuring its measure specs and size.
 */
public interface CustomView {
	/**
	 * initialise l'ensemble
	 * 
	 * @param x
	 * @param y
	 */
	public void init(int x, int y);
	/**
	 * draw at canvas width and height of BoardView
	 * @param onCanva
	 * @param width
	 * @param height
	 */
	public void onDraw(Canvas onCanva, int width, int height);
	/**
	 * traitement du onTouchEvent : event action DOWN
	 * @param event
	 */
	public void doActionDown(MotionEvent event);

	/**
	 * traitement du onTouchEvent : event action UP
	 * @param event
	 */
	public void doActionUp(MotionEvent event);
	
	/**
	 * remesure en fonction des évenements et du scolling de Boardview
	 * @param widthMeasureSpec
	 * @param heightMeasureSpec
	 * @param width
	 * @param height
	 * @param boardView
	 */
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec, int width, int height, View boardView);
	
	/**
	 * traitement du onTouchEvent : event action MOVE
	 * @param event
	 * @param boardView
	 */
	public void doActionMove(MotionEvent event, View boardView);
	/***
	 * définit le pointer verse le parent
	 * @param parent 
	 */
	public void setParent(Activity parent);
}
