package com.fendato.quize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.fendato.quize.mechanics.CustomView;
import com.fendato.quize.mechanics.OtherQuize;

public class OtherActivity extends Activity {

	private BoardView2 bw;
	CustomView quize=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// The intent must carry an action. The layout and bw are set up only for
		// "com.fendato.quize.OTHER".
		if (intent.getAction().equals("com.fendato.quize.OTHER")) {
			quize = new  OtherQuize(this);
			setContentView(R.layout.toto);
			// crée la vue pour le jeu
			bw = findViewById(R.id.boardView2);
			
			bw.setParent(this);
			
			// couleur du fond
			LinearLayout currentLayout;
			currentLayout = findViewById(R.id.lay);
			currentLayout.setBackgroundColor(Color.WHITE);
		}
		
		super.onCreate(savedInstanceState);
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		// Relies on bw from onCreate, so it assumes the activity was started with the OTHER
		// action.
		bw.screenChanged();

		return super.onRetainNonConfigurationInstance();
	}
}
