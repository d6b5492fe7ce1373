/*
 * Main menu screen. It prepares and starts loading an interstitial ad, then shows the menu layout,
 * where each of five buttons starts a game activity by intent action with the extras vs=human and
 * type=new, and then shows the interstitial if one has finished loading. The interstitial and its
 * request are fields shared by the ad setup and every click listener. Each time an ad is closed
 * while a network is active, the listener loads a new one with the same request. The options menu
 * opens a rules dialog.
 */
package com.fendato.quize;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class MainMenuActivity extends Activity {
	
	// Variable de fenêtre de dialogue
	static final int RULESDIALOG = 1;
		
	// variable de pub
	AdView adMobBanner;

	/**
	 * Created in adMob() before any button exists, yet each listener still checks it for null
	 * before use.
	 */
	InterstitialAd adMobInterstitial;
	
	/**
	 * Built once in adMob() and reused for the first load and every reload after an ad closes.
	 */
	AdRequest adRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Runs first so that adRequest and adMobInterstitial are set before any listener below can
		// read them.
		adMob();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		
		Button newGameButtonHuman = findViewById(R.id.blanche_neige);
	    newGameButtonHuman.setOnClickListener(new OnClickListener() {
	    	private int j=15;

			@Override
			public void onClick(View v) {
				// Implicit intent by action name: if no activity declares this action,
				// startActivity throws ActivityNotFoundException.
				Intent i = new Intent("com.fendato.quize.GAME");
				i.putExtra("vs", "human");
				i.putExtra("type", "new");
				MainMenuActivity.this.startActivity(i);
				// The game starts whether or not an ad is ready; the interstitial is shown only
				// once its load has completed.
				if (adMobInterstitial != null && adMobInterstitial.isLoaded() && j==15)
				{
					adMobInterstitial.show();
				}
			}
		});
 	    
	    Button newGameButtonHuman2 = findViewById(R.id.raiponse);
	    newGameButtonHuman2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent("com.fendato.quize.RAIPONSE");
				i.putExtra("vs", "human");
				i.putExtra("type", "new");
				MainMenuActivity.this.startActivity(i);
				if (adMobInterstitial != null && adMobInterstitial.isLoaded())
				{
					adMobInterstitial.show();
				}
			}
		});
	  
	    Button cendrillonButton = findViewById(R.id.cendrillon);
	    cendrillonButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent("com.fendato.quize.CENDRILLON");
				i.putExtra("vs", "human");
				i.putExtra("type", "new");
				MainMenuActivity.this.startActivity(i);
				if (adMobInterstitial != null && adMobInterstitial.isLoaded())
				{
					adMobInterstitial.show();
				}
			}
		});
	    
	    Button belle_bete_Button = findViewById(R.id.belle_bete);
	    belle_bete_Button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent("com.fendato.quize.BELLE_BETE");
				i.putExtra("vs", "human");
				i.putExtra("type", "new");
				MainMenuActivity.this.startActivity(i);
				if (adMobInterstitial != null && adMobInterstitial.isLoaded())
				{
					adMobInterstitial.show();
				}
			}
		});
	    
	    Button belle_bois_Button = findViewById(R.id.belle_au_bois_dormant);
	    belle_bois_Button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent("com.fendato.quize.BELLE_BOIS");
				i.putExtra("vs", "human");
				i.putExtra("type", "new");
				MainMenuActivity.this.startActivity(i);
				if (adMobInterstitial != null && adMobInterstitial.isLoaded())
				{
					adMobInterstitial.show();
				}
			}
		});
	}
	
	// Insertion de pub
	void adMob(LinearLayout currentLayout)
	{
		// Créer l'interstitiel.
	  adMobInterstitial = new InterstitialAd(this);
	  // Unlike adMob(), this overload reads the unit id from a string resource and starts no load
	  // itself.
	  adMobInterstitial.setAdUnitId(getString(R.string.adMob_interstitial));

	  // Création d'un AdListener.
	  adMobInterstitial.setAdListener(new AdListener() {
	    @Override
	    public void onAdClosed() {
	    	ConnectivityManager cm = 
					(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				
		    NetworkInfo ni = cm.getActiveNetworkInfo();

		    	// getActiveNetworkInfo returns null when no connection is active, so no reload is
		    	// attempted offline.
		    	if (ni != null) {
		   
	    	// Charger l'annonce interstitielle suivante.
	  	     adMobInterstitial.loadAd(adRequest);
		    	}
	    }
	  });
	  
	  LinearLayout.LayoutParams adsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	  currentLayout.addView(adMobBanner, adsParams);
	}
	
	// Calcule MD5
	String MD5(String s)
	{
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();
	 
			// Créer un Hex String
			StringBuffer hexString = new StringBuffer();
			for (int i=0; i<messageDigest.length; i++){
				// Masking with 0xFF gives 0..255, and OR 0x100 forces three hex digits so
				// substring(1,3) keeps a two-digit pair, e.g. byte 0x0A becomes 0x10A, then "10a",
				// then "0a".
				hexString.append(Integer.toHexString(0xFF & messageDigest[i]|0x100).substring(1,3));
			 }
			// A fixed locale keeps the result independent of the device language; a 16-byte digest
			// gives 32 characters.
			return hexString.toString().toUpperCase(Locale.ENGLISH);
		} catch (NoSuchAlgorithmException e) {
		}
		// Reached only when the MD5 algorithm is unavailable, so callers must handle null.
		return null;
	}
	
	// gère le menu de cette activité
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		super.onCreateOptionsMenu(menu);
		MenuInflater mi = getMenuInflater();
		mi.inflate(R.menu.menu, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) 
		{        
			// A new dialog is built from the rules layout on each selection.
			case R.id.rules_menu: Dialog rulesDialog;
			rulesDialog = new Dialog(MainMenuActivity.this);
			rulesDialog.setContentView(R.layout.rules);
			rulesDialog.setTitle(this.getString(R.string.rules_title));
			rulesDialog.show();
			break;                   
		}                
		// Every item is reported as handled, including ids not matched above.
		return true;    
	}

	void adMob()
	{
		AdRequest.Builder builder = new AdRequest.Builder();
		adRequest = builder.build();
		adMobInterstitial  = new InterstitialAd(this);
		adMobInterstitial .setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adMobInterstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				ConnectivityManager cm = 
						(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

				NetworkInfo ni = cm.getActiveNetworkInfo();

				if (ni != null) {

					// Charger l'annonce interstitielle suivante.
					adMobInterstitial.loadAd(adRequest);
				}
			}
		});

		ConnectivityManager cm = 
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo ni = cm.getActiveNetworkInfo();

		// With no active network, nothing loads, so isLoaded() stays false and the buttons start
		// games without showing an ad.
		if (ni != null) {

			adMobInterstitial.loadAd(adRequest);
		}
	} 

		
	}
