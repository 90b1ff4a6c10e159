/*
 * Shows the start screen: it starts the StartApp ad SDK, sets a custom font on the title, and
 * opens MyBeer when the image button is tapped. Before starting MyBeer it stores the root layout's
 * size in static fields, which MyBeer reads to size its slide animations. A Back press opens an
 * exit dialog and also shows and reloads an interstitial ad. onResume and onPause pass through to
 * the ad object.
 */
package com.ixterel.idrinksoda;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

public class MainActivity extends Activity {
	TextView app_name;
	
	ImageView button;
	AlphaAnimation alphaAnimation;
	Banner banner;
	RelativeLayout layout;
	Typeface typeface;
	/**
	 * Shared with MyBeer, which reads height as a slide distance in pixels; both stay 0 until the
	 * button has been tapped, because only the click handler sets them.
	 */
	static int height, width;
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		StartAppAd.init(this, AppConstant.account_Id, AppConstant.app_Id);

		StartAppAd.showSplash(this, savedInstanceState);
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, AppConstant.account_Id, AppConstant.app_Id, false);//Enter your developer and app ID,
		 
		setContentView(R.layout.activity_main);
		app_name = (TextView) findViewById(R.id.text1);
		button=(ImageView) findViewById(R.id.button1);
		alphaAnimation = new AlphaAnimation(0, 1);
		alphaAnimation.setDuration(1000);
		banner = (Banner)findViewById(R.id.startAppBanner2);
		
		layout=(RelativeLayout) findViewById(R.id.rout);
		typeface = Typeface.createFromAsset(getAssets(), "LOKICOLA.TTF");
		app_name.setTypeface(typeface);
		
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				// The size is read at click time because a view reports 0 for width and height
				// until its first layout pass.
				height=layout.getHeight();
				width=layout.getWidth();	
			
				
				Intent magic_button = new Intent(MainActivity.this,MyBeer.class);
				startActivity(magic_button);
							
				
			}
		});

	}

	@Override
	public void onBackPressed() {
			// The dialog does not block, so the ad calls below run at once whatever the user
			// chooses. super.onBackPressed is never called, so Back alone never closes this
			// screen.
			backButtonHandler();
	
		startAppAd.onBackPressed();
		startAppAd.showAd();
		startAppAd.loadAd();
	
	}
	
	public void backButtonHandler() {
	    AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
	    alertDialog.setTitle(getResources().getString(R.string.Exit_Prompt));
	    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog,int which) {
	           
	            	// System.exit stops the whole process, including any activity still on the
	            	// back stack.
	            	System.exit(0);
	        }       
	    });

	    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	            dialog.cancel();
	        }
	    });
	    alertDialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
	}


	


}
