/*
 * An immutable pair of ints; EasyAlphabetQuize uses it as a row and column.
 */
package com.fendato.quize;

/**
 * A cell of the board: x is the row and y the column.
 */
public class Coord {
	private final int x;
	private final int y;

	public Coord(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
