/*
 * Turns the milliseconds since a start time into whole minutes and leftover seconds for the bravo
 * string.
 */
package com.fendato.quize;

import android.content.Context;

import java.util.Date;

/**
 * Stopwatch of the puzzle: gives the time since a start as minutes and seconds.
 */
public class Chrono {

	public String since(Context context, long starting) {
		long seconds = ((new Date()).getTime() - starting) / 1000;
		// For example, 119 seconds gives 1 minute and 59 seconds; part-seconds were already
		// dropped by the integer division.
		return context.getString(R.string.bravo, seconds / 60, seconds % 60);
	}
}
