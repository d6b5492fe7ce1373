/*
 * Plays the sliding puzzle on state owned by GameActivity. onMeasure keeps the board view,
 * doActionDown turns a touch into a cell in parent.selectedCoord, and doActionUp moves that tile
 * into the first blank among parent.getChoixPossible's cells. onMeasure must run before a touch
 * and DOWN before UP. A move that makes the board equal correct_alphabet plays the sound and shows
 * the time.
 */
package com.fendato.quize.mechanics;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fendato.quize.Coord;
import com.fendato.quize.GameActivity;
import com.fendato.quize.R;

import java.util.Arrays;

/**
 * Taquin de 7 lignes sur 4 colonnes : le plateau est alphabet du parent, -1 est la case vide.
 * Les tuiles de l'histoire iteration sont déjà placées par le parent.
 */
public class EasyAlphabetQuize implements CustomView {
	private GameActivity parent;
	private View boardView;

	public EasyAlphabetQuize(GameActivity parent, int iteration) {
		this.parent = parent;
	}

	@Override
	public void setParent(Activity parent) {
		this.parent = (GameActivity) parent;
	}

	@Override
	public void init(int x, int y) {
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec, int width, int height, View boardView) {
		// the touches are turned into cells with the size of the board at that time
		this.boardView = boardView;
	}

	@Override
	public void onDraw(Canvas canvas, int width, int height) {
		// Each cell holds a drawable resource id. Cell (i, j) fills the rectangle from j*width/4
		// to (j+1)*width/4 across and i*height/7 down; with width 400 and height 700, cell (2,1)
		// covers 100..200 by 200..300.
		for (int i = 0; i < 7; ++i) {
			for (int j = 0; j < 4; ++j) {
				if (parent.alphabet[i][j] != -1) {
					Drawable tile = parent.getResources().getDrawable(parent.alphabet[i][j]);
					tile.setBounds(j * width / 4, i * height / 7, (j + 1) * width / 4, (i + 1) * height / 7);
					tile.draw(canvas);
				}
			}
		}
	}

	@Override
	public void doActionDown(MotionEvent event) {
		// With a board 700 high, a touch at y 350 gives row 3.
		int row = (int) (event.getY() * 7 / boardView.getHeight());
		int column = (int) (event.getX() * 4 / boardView.getWidth());
		parent.selectedCoord = new Coord(row, column);
	}

	@Override
	public void doActionMove(MotionEvent event, View boardView) {
	}

	@Override
	public void doActionUp(MotionEvent event) {
		Coord tile = parent.selectedCoord;
		// The return after the first move keeps a touch to at most one move.
		for (Coord blank : parent.getChoixPossible(tile.getX(), tile.getY())) {
			if (parent.alphabet[blank.getX()][blank.getY()] == -1) {
				// The tile is copied into the blank before its own cell becomes -1; the other
				// order would lose its id.
				parent.alphabet[blank.getX()][blank.getY()] = parent.alphabet[tile.getX()][tile.getY()];
				parent.alphabet[tile.getX()][tile.getY()] = -1;
				// The comparison is true only when every cell, blank included, matches row by row.
				if (Arrays.deepEquals(parent.alphabet, parent.correct_alphabet)) {
					parent.mediaPlayer.start();
					TextView textView = parent.findViewById(R.id.textView1);
					textView.setText(GameActivity.chrono.since(parent, parent.starting));
				}
				return;
			}
		}
	}
}
