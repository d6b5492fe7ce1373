package com.fendato.quize;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.fendato.quize.splash.SplashView;

public class SplashAcitvity extends Activity 
{
	private SplashView bw;

	long m_dwSplashTime = 3000;
	volatile boolean m_bPaused = false;
	volatile boolean m_bSplashActive = true;
	private Thread splashTimer;
	

	/** Called when the activity is first created. */
	public void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);

		// Suppression de la barre de titre
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Suppression de la barre de statut
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.splash);
		
		// crée la vue pour le splash screen AM
		bw = findViewById(R.id.splashView);
        		
		// Polls every 100 ms and counts time only while not paused, so 3000 ms means 30 unpaused
		// ticks.
		splashTimer = new Thread() {
			public void run()
			{
				try
				{
					long ms = 0;
					// A key press clears m_bSplashActive, ending the wait early; the main menu
					// still opens.
					while (m_bSplashActive && ms < m_dwSplashTime)
					{
						sleep(100);
						if (!m_bPaused)
							ms += 100;
				   }

					// lance l'écran principal
					Intent intent = new Intent("com.fendato.quize.MAINMENU");
					SplashAcitvity.this.startActivity(intent);
				}
				catch(Exception e)
				{
					Log.e("Splash", e.toString());
				}
				finally
				{
					// finish() runs in finally, so the splash closes even if starting the menu
					// throws.
					finish();
				}
			}
		};

		splashTimer.start();	
		
		// fond d'écran du jeu
		LinearLayout currentLayout;
		currentLayout = this.findViewById(R.id.splashLayout);
		currentLayout.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.color));
	}

	protected void onPause() 
	{
		super.onPause();
		m_bPaused = true;
	}

	protected void onResume() 
	{
		super.onResume();
		m_bPaused = false;
	}

	protected void onDestroy() 
	{
		// Ends a timer that a rotation left waiting while paused; its sleep throws and the menu is
		// not started.
		splashTimer.interrupt();
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		super.onKeyDown(keyCode, event);
		m_bSplashActive = false;  
		// Every key is consumed, Back included, so Back skips the splash instead of leaving.
		return true;
	}		
}
