package com.fendato.quize.mechanics;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * Contract for a game board drawn inside a host view. Touch is split by MotionEvent action into
 * down, move and up. Drawing and measuring receive the host's scroll offsets.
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
	 * draw at canvas scrollX and scrollY of BoarView
	 * @param onCanva
	 * @param scrollX
	 * @param scrollY
	 */
	public void onDraw(Canvas onCanva, int scrollX, int scrollY);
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
	 * @param scrollX
	 * @param scrollY
	 * @param width
	 * @param height
	 * @param boardView
	 */
	public void onMeasure(int scrollX, int scrollY, int width, int height, View boardView);
	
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
