/*
 * Robolectric tests of OtherQuize's dragging. The activity starts, its private quize is read by
 * reflection, and pieces are found by their text. A drag is DOWN, MOVE and UP at cell centres of a
 * 6-column, 11-row board, checked against each piece's x and y.
 */
package com.fendato.quize.mechanics;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.fendato.quize.OtherActivity;
import com.fendato.quize.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OtherQuizeTest {
	private View board;
	private OtherQuize quize;

	@Before
	public void startDragBoard() {
		OtherActivity activity = Robolectric.buildActivity(OtherActivity.class, new Intent("com.fendato.quize.OTHER")).setup().get();
		board = activity.findViewById(R.id.boardView2);
		quize = ReflectionHelpers.getField(activity, "quize");
	}

	private ImageObject piece(String number) {
		// Pieces are told apart only by their text; get() throws when no piece has it.
		return quize.list.stream().filter(p -> p.text.equals(number)).findFirst().get();
	}

	/** Drags from the centre of one cell to the centre of another. */
	private void drag(int fromColumn, int fromRow, int toColumn, int toRow) {
		// Integer division happens before the float conversion, matching the piece sizes checked
		// below.
		float w = board.getWidth() / 6, h = board.getHeight() / 11;
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (fromColumn + 0.5f) * w, (fromRow + 0.5f) * h, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, (toColumn + 0.5f) * w, (toRow + 0.5f) * h, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (toColumn + 0.5f) * w, (toRow + 0.5f) * h, 0));
	}

	@Test
	public void movablePieceDroppedOnFreeCellSnapsToIt() {
		ImageObject zero = piece("0");
		assertEquals(board.getWidth() / 6, zero.width, 0);
		assertEquals(board.getHeight() / 11, zero.height, 0);

		drag(0, 0, 5, 0);

		// Snapping puts x at column times piece width, so column 5 gives 5 * width.
		assertEquals(5 * zero.width, zero.x, 0);
		assertEquals(0, zero.y, 0);
	}

	@Test
	public void pieceDroppedOnAnotherGoesBackAndFixedPieceStays() {
		ImageObject zero = piece("0");
		// Cell (1,0) is occupied, so piece 0 returns to its start.
		drag(0, 0, 1, 0);
		assertEquals(0, zero.x, 0);
		assertEquals(0, zero.y, 0);

		ImageObject fixed = piece("1");
		// Piece 1 at column 0, row 1 is fixed, so the drag leaves it at y equal to one piece
		// height.
		drag(0, 1, 5, 1);
		assertEquals(0, fixed.x, 0);
		assertEquals(fixed.height, fixed.y, 0);
	}
}
