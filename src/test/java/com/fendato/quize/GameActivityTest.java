/*
 * Robolectric tests of GameActivity. Each starts the activity with a story action and waits for
 * the shuffle threads. Most then write a known near-solved board into alphabet and touch cell
 * centres through the board view, checking which tiles moved and what the win shows.
 */
package com.fendato.quize;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	@Before
	public void registerSounds() {
		// Every sound source gets 1000 ms of media info and no preparation delay, so Robolectric's
		// shadow player can prepare and start it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	private static GameActivity start(String action) throws InterruptedException {
		// The action suffix picks the story whose tiles the activity loads.
		GameActivity game = Robolectric.buildActivity(GameActivity.class, new Intent("com.fendato.quize." + action)).setup().get();
		// let the shuffle end before the board is read or moved
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// The name prefix matches GameActivity's nested Thread classes, such as
			// GameActivity$1.
			if (thread.getClass().getName().startsWith(GameActivity.class.getName())) {
				thread.join();
			}
		}
		return game;
	}

	/** A solved board but for the blank, moved from (6,0) to the given cell. */
	private static void placeBlank(GameActivity game, int row, int column) {
		for (int i = 0; i < 7; ++i) {
			// Rows are cloned so that later moves change alphabet and leave correct_alphabet as it
			// was.
			game.alphabet[i] = game.correct_alphabet[i].clone();
		}
		// The solved board has its blank at (6,0), so the displaced tile goes there and the board
		// keeps the same set of ids; placeBlank(game, 3, 1) moves the tile from (3,1) to (6,0).
		game.alphabet[6][0] = game.alphabet[row][column];
		game.alphabet[row][column] = -1;
	}

	private static void touch(GameActivity game, int row, int column) {
		View board = game.findViewById(R.id.boardView);
		// This is the centre of the cell: with a width of 400, column 3 gives x 350, which
		// doActionDown maps back to column 3.
		float x = (column + 0.5f) * board.getWidth() / 4;
		float y = (row + 0.5f) * board.getHeight() / 7;
		// The move happens on UP, using the cell stored on DOWN.
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static int[] sorted(int[][] board) {
		// Flattening and sorting compare two boards as sets of ids, ignoring where each id sits.
		return Arrays.stream(board).flatMapToInt(Arrays::stream).sorted().toArray();
	}

	@Test
	public void eachStoryOpensItsOwnSetShuffled() throws InterruptedException {
		String[] actions = {"GAME", "BELLE_BETE", "BELLE_BOIS", "CENDRILLON", "RAIPONSE"};
		for (int set = 0; set < actions.length; ++set) {
			GameActivity game = start(actions[set]);

			// The drawable name puts the column before the row, so cell (5,3) is img_<set>_3_5.
			assertEquals(game.getResources().getIdentifier("img_" + set + "_3_5", "drawable", game.getPackageName()),
					game.correct_alphabet[5][3]);
			assertEquals(-1, game.correct_alphabet[6][0]);
			// The shuffle only permutes the tiles and never replaces them.
			assertArrayEquals(sorted(game.correct_alphabet), sorted(game.alphabet));
		}
	}

	@Test
	public void touchMovesOnlyATileNextToTheBlank() throws InterruptedException {
		GameActivity game = start("GAME");
		placeBlank(game, 3, 1);
		int tile = game.alphabet[3][2];

		// Cell (0,3) is far from the blank, so nothing moves.
		touch(game, 0, 3);
		assertEquals(-1, game.alphabet[3][1]);

		touch(game, 3, 2);
		assertEquals(tile, game.alphabet[3][1]);
		assertEquals(-1, game.alphabet[3][2]);
	}

	@Test
	public void diagonalMovesOnlyUpLeftOrDownRight() throws InterruptedException {
		GameActivity game = start("CENDRILLON");
		placeBlank(game, 3, 1);

		// Up-right (2,2) and down-left (4,0) of the blank at (3,1) must not move. The down-right
		// tile at (4,2) must move, and touching (3,1) moves it back.
		touch(game, 2, 2);
		touch(game, 4, 0);
		assertEquals(-1, game.alphabet[3][1]);

		touch(game, 4, 2);
		assertEquals(-1, game.alphabet[4][2]);
		touch(game, 3, 1);
		assertEquals(-1, game.alphabet[3][1]);
	}

	@Test
	public void lastMoveSolvesTheBoard() throws InterruptedException {
		GameActivity game = start("RAIPONSE");
		placeBlank(game, 6, 1);
		TextView text = game.findViewById(R.id.textView1);

		// Tile (5,1) drops into the blank at (6,1), leaving the board unsolved. Then (6,1) moves
		// back up and (6,0) slides right, leaving the blank at (6,0) as in correct_alphabet.
		touch(game, 5, 1);
		assertFalse(game.mediaPlayer.isPlaying());
		assertEquals("", text.getText().toString());

		touch(game, 6, 1);
		touch(game, 6, 0);
		assertTrue(Arrays.deepEquals(game.correct_alphabet, game.alphabet));
		assertTrue(game.mediaPlayer.isPlaying());
		// The pattern requires the seconds in two digits.
		assertTrue(text.getText().toString().matches("Bravo ! 0 min \\d\\d s"));
	}

	@Test
	public void touchErrorShowsInTextView1() throws InterruptedException {
		GameActivity game = start("BELLE_BOIS");
		View board = game.findViewById(R.id.boardView);

		// an UP with no DOWN before it has no selected tile
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));

		assertFalse(((TextView) game.findViewById(R.id.textView1)).getText().toString().isEmpty());
	}
}
