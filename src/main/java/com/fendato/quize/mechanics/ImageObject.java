package com.fendato.quize.mechanics;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

public class ImageObject 
{
	/**
	 * Classe pour afficher des objets avec une image et un fond
	 * @param background la couleur du rectangle de fond
	 * @param drawable l'image 
	 * @param text le text à ecrire
	 * @param x abscisse
	 * @param y ordonnée
	 * @param width  longe largeur du rectangle de fond
	 * @param height hauteur du rectangle de fond
	 */
	ImageView imageView;
	public Paint paint;
	public String background;
	public int drawable;
	public float x,y;
	public float width,height;
	public String text;
	private Activity parent;
	public boolean isMovable;
	
	/**
	 * Bounds are inclusive on all four edges: with x=10 and width=50, any x from 10 to 60 hits.
	 */
	boolean isOnThisXY(float x, float y)
	{
		if (x>=this.x && x<=this.x+width && y>=this.y && y<=this.y+height)
			return true;
		else
			return false;
	}
	
	public ImageObject(String background,int drawable,String text,float x,float y,float width,float height,boolean isMove,Activity parent)
	{
		this.background=background;
		this.drawable=drawable;
		this.text=text;
		this.x=x;
		this.y=y;
		this.width=width;
		this.height=height;
		this.parent=parent;
		
		this.isMovable=isMove;
		
		// The ImageView needs a Context, so parent must be set before construction.
		imageView=new ImageView(parent);
		imageView.setImageResource(drawable);
		// TODO reglage du w et H

		paint=new Paint();
		// Movable objects are painted white, fixed ones blue.
		if (isMove) 
			paint.setColor(Color.WHITE);
		else
			paint.setColor(Color.BLUE);
		paint.setTextSize(20);
		// setAlpha comes after setColor because setColor also replaces the alpha; 100 of 255 is
		// about 39% opacity.
		paint.setAlpha(100);
		paint.setFakeBoldText(true);
	}
}
