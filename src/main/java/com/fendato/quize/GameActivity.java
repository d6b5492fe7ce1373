/*
 * Runs a sliding-tile puzzle whose picture set, 0 to 4, is chosen by the launching intent's
 * action. onCreate fills two 7-by-4 grids of drawable ids, one kept in starting order and one to
 * be shuffled, and leaves cell [6][0] blank as -1. It then builds the EasyAlphabetQuize, loads
 * sounds, inflates the layout and starts a thread that shuffles the grid by moving the blank into
 * random neighbours chosen by getChoixPossible. mediaPlayer is released in onDestroy.
 */
package com.fendato.quize;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.JetPlayer;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fendato.quize.mechanics.CustomView;
import com.fendato.quize.mechanics.EasyAlphabetQuize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class GameActivity extends Activity {
	    
	private static final String FILE_NAME = "gamedump.bin";
	public static final Chrono chrono = new Chrono();
	
	private BoardView bw;
	private MoyenLevelView mw;
	
	public CustomView quize = null;
	/**
	 * Wall-clock time in milliseconds, set when the board appears and reset after every shuffle
	 * pass, so once the shuffle thread ends it holds the moment shuffling finished.
	 */
	public long starting = 0;
	
	public Coord selectedCoord;
	
	/**
	 * JetPlayer.getJetPlayer() returns the one shared player, so this field and jetMainPlayer
	 * refer to the same object.
	 */
	JetPlayer jetPlayer = JetPlayer.getJetPlayer();
	JetPlayer jetMainPlayer = JetPlayer.getJetPlayer();
	AdView adMobBanner;
	
	/**
	 * Current tile layout, indexed [row][column] over 7 rows and 4 columns, with -1 marking the
	 * empty cell. These letter drawables are only defaults: each onCreate branch overwrites all 28
	 * cells, and the shuffle thread then rearranges them.
	 */
	public int[][] alphabet = {
			{R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d},
			{R.drawable.e, R.drawable.f, R.drawable.g, R.drawable.h},
			{R.drawable.i, R.drawable.j, R.drawable.k, R.drawable.l},
			{R.drawable.m, R.drawable.n, R.drawable.o, R.drawable.p},
			{R.drawable.q, R.drawable.r, R.drawable.s, R.drawable.t},
			{R.drawable.u, R.drawable.v, R.drawable.w, R.drawable.x},
			{R.drawable.y, R.drawable.z, R.drawable.end, -1}};
	
	/**
	 * Filled with the same ids as alphabet but not shuffled here, so it keeps the order the tiles
	 * had before shuffling.
	 */
	public int[][] correct_alphabet = {
			{R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d},
			{R.drawable.e, R.drawable.f, R.drawable.g, R.drawable.h},
			{R.drawable.i, R.drawable.j, R.drawable.k, R.drawable.l},
			{R.drawable.m, R.drawable.n, R.drawable.o, R.drawable.p},
			{R.drawable.q, R.drawable.r, R.drawable.s, R.drawable.t},
			{R.drawable.u, R.drawable.v, R.drawable.w, R.drawable.x},
			{R.drawable.y, R.drawable.z, R.drawable.end, -1}};
	
	/**
	 * Picture set number, 0 to 4, chosen from the intent action and used both in the drawable
	 * names and by the EasyAlphabetQuize.
	 */
	int iteration = 1;
	
	public MediaPlayer mediaPlayer = null;
	public MediaPlayer mediaMainPlayer = null;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		Intent intent = getIntent();
		// The accepted actions differ only in their set number, except that GAME alone also loads
		// the background track into jetMainPlayer.
		if(intent.getAction().equals("com.fendato.quize.GAME"))
		{
			iteration = 0;

			for(int i = 0; i<7; ++i)
			{
				for (int j = 0; j<4; ++j)
				{
					// Looks up drawables by name in the form img_<set>_<column>_<row>, with the
					// column before the row; for set 0, row 2, column 3 the name is img_0_3_2.
					alphabet[i][j] = getResources().getIdentifier("img_" + iteration + "_" +j+"_"+i, "drawable", this.getPackageName());
					correct_alphabet[i][j] = getResources().getIdentifier("img_" + iteration + "_" +j+"_"+i, "drawable", this.getPackageName());
					// Row 6, column 0 becomes the empty slot in both grids, so the unshuffled
					// layout also has its blank there.
					if(i == 6 && j == 0)
					{
						alphabet[i][j] = -1;
						correct_alphabet[i][j] = -1;
					}
				}
			}
			
			// Created before setContentView because BoardView reads this field in its field
			// initializer while the layout is inflated.
			quize = new EasyAlphabetQuize(this, iteration);
			loadJetFile(jetPlayer, R.raw.bravomp);
			loadJetFile(jetMainPlayer, R.raw.snd_bg);
			mediaPlayer = MediaPlayer.create(this, R.raw.bravomp);
			setContentView(R.layout.main);
			bw = findViewById(R.id.boardView);
			bw.setParent(this);
			starting = (new Date()).getTime();
			// Shuffles on a background thread in 50 passes; each pass scans the grid in row order
			// and moves the blank into a random neighbour cell, then resets starting and asks the
			// board to redraw.
			final Thread thread = new Thread() {
			    @Override
			    public void run() {
					for(int k = 0; k<50; ++k)
					{
						for(int i = 0; i<7; ++i)
						{
							for (int j = 0; j<4; ++j)
							{
								// The blank can move to a neighbour later in the scan order, where
								// the same pass finds it again and moves it again, so one pass can
								// make several moves.
								if(alphabet[i][j] == -1)
								{
									
									final List<Coord> choix = getChoixPossible(i, j);
									
									/** Used to generate a random integer value in a specified range. */
									final Random r = new Random();
									
									final int Low = 0;
									// For a cell inside the grid the list is never empty, because
									// with 4 columns either the left or the right neighbour
									// exists, so nextInt always gets a positive bound.
									final int High = choix.size();
								
									final int Result = r.nextInt(High-Low) + Low;
									
									// Copies the chosen neighbour's tile into the blank cell and
									// then marks the neighbour as the new blank, keeping exactly
									// one -1 in the grid.
									alphabet[i][j] = alphabet[choix.get(Result).getX()][choix.get(Result).getY()];
									alphabet[choix.get(Result).getX()][choix.get(Result).getY()] = -1;
									
								}
							}
						}
						try {
							// The 1 ms pause between passes spreads the 50 passes and their
							// redraws over at least about 50 ms.
							Thread.sleep(1);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						starting = (new Date()).getTime();
						bw.postInvalidate();
					}
			    }
			};
			thread.start();
		} else if(intent.getAction().equals("com.fendato.quize.BELLE_BETE"))
		{
			// Same setup as the GAME branch with picture set 1, except that no background track is
			// loaded.
			iteration = 1;

			for(int i = 0; i<7; ++i)
			{
				for (int j = 0; j<4; ++j)
				{
					alphabet[i][j] = getResources().getIdentifier("img_" + iteration + "_" +j+"_"+i, "drawable", this.getPackageName());
					correct_alphabet[i][j] = getResources().getIdentifier("img_" + iteration + "_" +j+"_"+i, "drawable", this.getPackageName());
					if(i == 6 && j == 0)
					{
						alphabet[i][j] = -1;
						correct_alphabet[i][j] = -1;
					}
				}
			}
			
			quize = new EasyAlphabetQuize(this, iteration);
			loadJetFile(jetPlayer, R.raw.bravomp);
			mediaPlayer = MediaPlayer.create(this, R.raw.bravomp);
			setContentView(R.layout.main);
			bw = findViewById(R.id.boardView);
			bw.setParent(this);
			starting = (new Date()).getTime();
			final Thread thread = new Thread() {
			    @Override
			    public void run() {
					for(int k = 0; k<50; ++k)
					{
						for(int i = 0; i<7; ++i)
						{
							for (int j = 0; j<4; ++j)
							{
								if(alphabet[i][j] == -1)
								{
									
									final List<Coord> choix = getChoixPossible(i, j);
									
									/** Used to generate a random integer value in a specified range. */
									final Random r = new Random();
									
									final int Low = 0;
									final int High = choix.size();
								
									final int Result = r.nextInt(High-Low) + Low;
									
									alphabet[i][j] = alphabet[choix.get(Result).getX()][choix.get(Result).getY()];
									alphabet[choix.get(Result).getX()][choix.get(Result).getY()] = -1;
									
								}
							}
						}
						try {
							Thread.sleep(1);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						starting = (new Date()).getTime();
						bw.postInvalidate();
					}
			    }
			};
			thread.start();
		} else if(intent.getAction().equals("com.fendato.quize.BELLE_BOIS"))
		{
			// Picture set 2, set up the same way as set 1.
			iteration = 2;

			for(int i = 0; i<7; ++i)
			{
				for (int j = 0; j<4; ++j)
				{
					alphabet[i][j] = getResources().getIdentifier("img_" + iteration + "_" +j+"_"+i, "drawable", this.getPackageName());
					correct_alphabet[i][j] = getResources().getIdentifier("img_" + iteration + "_" +j+"_"+i, "drawable", this.getPackageName());
					if(i == 6 && j == 0)
					{
						alphabet[i][j] = -1;
						correct_alphabet[i][j] = -1;
					}
				}
			}
			
			quize = new EasyAlphabetQuize(this, iteration);
			loadJetFile(jetPlayer, R.raw.bravomp);
			mediaPlayer = MediaPlayer.create(this, R.raw.bravomp);
			setContentView(R.layout.main);
			bw = findViewById(R.id.boardView);
			bw.setParent(this);
			starting = (new Date()).getTime();
			final Thread thread = new Thread() {
			    @Override
			    public void run() {
					for(int k = 0; k<50; ++k)
					{
						for(int i = 0; i<7; ++i)
						{
							for (int j = 0; j<4; ++j)
							{
								if(alphabet[i][j] == -1)
								{
									
									final List<Coord> choix = getChoixPossible(i, j);
									
									/** Used to generate a random integer value in a specified range. */
									final Random r = new Random();
									
									final int Low = 0;
									final int High = choix.size();
								
									final int Result = r.nextInt(High-Low) + Low;
									
									alphabet[i][j] = alphabet[choix.get(Result).getX()][choix.get(Result).getY()];
									alphabet[choix.get(Result).getX()][choix.get(Result).getY()] = -1;
									
								}
							}
						}
						try {
							Thread.sleep(1);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						starting = (new Date()).getTime();
						bw.postInvalidate();
					}
			    }
			};
			thread.start();
		} else if(intent.getAction().equals("com.fendato.quize.CENDRILLON"))
		{
			// Picture set 3, set up the same way as set 1.
			iteration = 3;

			for(int i = 0; i<7; ++i)
			{
				for (int j = 0; j<4; ++j)
				{
					alphabet[i][j] = getResources().getIdentifier("img_" + iteration + "_" +j+"_"+i, "drawable", this.getPackageName());
					correct_alphabet[i][j] = getResources().getIdentifier("img_" + iteration + "_" +j+"_"+i, "drawable", this.getPackageName());
					if(i == 6 && j == 0)
					{
						alphabet[i][j] = -1;
						correct_alphabet[i][j] = -1;
					}
				}
			}
			
			quize = new EasyAlphabetQuize(this, iteration);
			loadJetFile(jetPlayer, R.raw.bravomp);
			mediaPlayer = MediaPlayer.create(this, R.raw.bravomp);
			setContentView(R.layout.main);
			bw = findViewById(R.id.boardView);
			bw.setParent(this);
			starting = (new Date()).getTime();
			final Thread thread = new Thread() {
			    @Override
			    public void run() {
					for(int k = 0; k<50; ++k)
					{
						for(int i = 0; i<7; ++i)
						{
							for (int j = 0; j<4; ++j)
							{
								if(alphabet[i][j] == -1)
								{
									
									final List<Coord> choix = getChoixPossible(i, j);
									
									/** Used to generate a random integer value in a specified range. */
									final Random r = new Random();
									
									final int Low = 0;
									final int High = choix.size();
								
									final int Result = r.nextInt(High-Low) + Low;
									
									alphabet[i][j] = alphabet[choix.get(Result).getX()][choix.get(Result).getY()];
									alphabet[choix.get(Result).getX()][choix.get(Result).getY()] = -1;
									
								}
							}
						}
						try {
							Thread.sleep(1);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						starting = (new Date()).getTime();
						bw.postInvalidate();
					}
			    }
			};
			thread.start();
		} else if(intent.getAction().equals("com.fendato.quize.RAIPONSE"))
		{
			// Picture set 4, set up the same way as set 1.
			iteration = 4;

			for(int i = 0; i<7; ++i)
			{
				for (int j = 0; j<4; ++j)
				{
					alphabet[i][j] = getResources().getIdentifier("img_" + iteration + "_" +j+"_"+i, "drawable", this.getPackageName());
					correct_alphabet[i][j] = getResources().getIdentifier("img_" + iteration + "_" +j+"_"+i, "drawable", this.getPackageName());
					if(i == 6 && j == 0)
					{
						alphabet[i][j] = -1;
						correct_alphabet[i][j] = -1;
					}
				}
			}
			
			quize = new EasyAlphabetQuize(this, iteration);
			loadJetFile(jetPlayer, R.raw.bravomp);
			mediaPlayer = MediaPlayer.create(this, R.raw.bravomp);
			setContentView(R.layout.main);
			bw = findViewById(R.id.boardView);
			bw.setParent(this);
			starting = (new Date()).getTime();
			final Thread thread = new Thread() {
			    @Override
			    public void run() {
					for(int k = 0; k<50; ++k)
					{
						for(int i = 0; i<7; ++i)
						{
							for (int j = 0; j<4; ++j)
							{
								if(alphabet[i][j] == -1)
								{
									
									final List<Coord> choix = getChoixPossible(i, j);
									
									/** Used to generate a random integer value in a specified range. */
									final Random r = new Random();
									
									final int Low = 0;
									final int High = choix.size();
								
									final int Result = r.nextInt(High-Low) + Low;
									
									alphabet[i][j] = alphabet[choix.get(Result).getX()][choix.get(Result).getY()];
									alphabet[choix.get(Result).getX()][choix.get(Result).getY()] = -1;
									
								}
							}
						}
						try {
							Thread.sleep(1);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						starting = (new Date()).getTime();
						bw.postInvalidate();
					}
			    }
			};
			thread.start();
		}
		super.onCreate(savedInstanceState);
		
		// Finds the banner in the layout set by whichever branch ran and requests an ad with
		// default settings.
		adMobBanner = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adMobBanner.loadAd(adRequest);
	}
	
	/**
	 * Lists the cells next to (row i, column j) that lie inside the 7-by-4 grid: the four
	 * orthogonal neighbours plus the two on the down-right/up-left diagonal, never the other
	 * diagonal. For (6,0) only (6,1) and (5,0) pass the bounds checks; for (0,0) the result is
	 * (0,1), (1,0) and (1,1).
	 */
	public List<Coord> getChoixPossible(int i, int j)
	{
		final List<Coord> list = new ArrayList<Coord>();
		// neighbours below and to the right
		if(i<7 && j+1 < 4)
		{
			list.add(new Coord(i, j+1));
		}
		if(i+1 < 7 && j<4)
		{
			list.add(new Coord(i+1, j));
		}
		if(i+1 < 7 && j+1<4)
		{
			list.add(new Coord(i+1, j+1));
		}
		// neighbours above and to the left
		if(i<7 && j-1<4 && j-1 >=0)
		{
			list.add(new Coord(i, j-1));
		}
		if(i-1>=0 && i-1<7 && j<4)
		{
			list.add(new Coord(i-1, j));
		}
		if(i-1>=0 && i-1<7 && j-1<4 && j-1 >=0)
		{
			list.add(new Coord(i-1, j-1));
		}
		return list;
	}
	
	/** Loads a raw resource into the player, which copies the descriptor, then closes it. */
	private void loadJetFile(JetPlayer player, int rawId)
	{
		AssetFileDescriptor file = getResources().openRawResourceFd(rawId);
		player.loadJetFile(file);
		try {
			file.close();
		} catch (IOException e) {
			// A failure to close the descriptor is logged and otherwise ignored.
			Log.e("GameActivity", e.toString());
		}
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		// Notifies the board view before the framework keeps a non-configuration instance, then
		// returns the parent's result unchanged.
		bw.screenChanged();
		
		return super.onRetainNonConfigurationInstance();
	}
	
	@Override
	protected void onPause() {
		Log.d("state", "paused");
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		// mediaPlayer stays null if no branch ran or MediaPlayer.create returned null; releasing
		// it frees its native playback resources.
		if (mediaPlayer != null)
			mediaPlayer.release();
		super.onDestroy();
	}
	
}
