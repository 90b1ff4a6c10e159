/*
 * Runs the drinking screen: the drink and foam images slide up over five seconds while pour sounds
 * play, and then accelerometer readings drive what happens. A sideways tilt rotates the glass and
 * starts the looping fill sound. Unless the phone is turned back upright within 3.5 seconds, a
 * queued runnable plays the burp and finishes the activity; turning upright cancels it and lowers
 * the drink one stage. A hard shake shows the crack, slides the drink down and finishes after 4.5
 * seconds. The fields filling, canPour and level decide which branch a reading may take.
 */
package com.ixterel.idrinksoda;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ironsource.mobilcore.MobileCore;

public class MyBeer extends Activity implements SensorEventListener {
	/**
	 * mAnimation is replaced on a shake, so it first holds the slide-in and later the slide-down.
	 */
	Animation mAnimation,rotation;
	ImageView foamView ;
	AnimationDrawable myAnimationDrawable;
	RelativeLayout rout;
	ImageView crackView;
	ImageView imageView;
	int h,w;
	/**
	 * mAccel is a smoothed shake measure; mAccelCurrent and mAccelLast hold the magnitudes of the
	 * two latest readings.
	 */
	private float mAccel; 
	private float mAccelCurrent; 
	private float mAccelLast;
	
	/**
	 * pour, pour, blast, power, fill (looping) and burp sounds; onBackPressed releases each one
	 * that is not null, and onDestroy those that a pour or a shake leaves.
	 */
	MediaPlayer delayedPourSound,pourSound,blastSound,powerSound,fillSound,burpSound;
	private Sensor accelerometer; 
	private SensorManager sensorMan;
	static int counter=0;
	/**
	 * Stays true until the slide-in ends; until then every tilt branch is skipped.
	 */
	private Boolean filling=true;
	/**
	 * Set false when a pour starts, so later readings with the same tilt neither restart the
	 * rotation nor queue a second finish; reset to true when the glass is turned upright at level
	 * 1 or 2.
	 */
	private Boolean canPour=true;
	Runnable rightPour,  leftPour;
	private float mGravity[];
	/**
	 * Left and right pours each have their own handler, so turning upright can remove whichever
	 * finish runnable was queued.
	 */
	Handler leftPourHandler=new Handler();
	Handler rightPourHandler=new Handler();
	// current drink level stage, lowered each time the glass is tilted back upright
	int level=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobileCore.init(this, AppConstant.hash_Code, MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
		setContentView(R.layout.activity_beer);
		imageView = (ImageView) findViewById(R.id.imageView);
		foamView = (ImageView) findViewById(R.id.foam);
		crackView=(ImageView) findViewById(R.id.broke);
		MobileCore.showInterstitial(this, null);


		rout=(RelativeLayout) findViewById(R.id.rlout);
		crackView.setVisibility(View.INVISIBLE);
		delayedPourSound=MediaPlayer.create(MyBeer.this, R.raw.pour);
		pourSound=MediaPlayer.create(MyBeer.this, R.raw.pour);
		blastSound=MediaPlayer.create(MyBeer.this, R.raw.blast);
		powerSound=MediaPlayer.create(MyBeer.this, R.raw.power);
		fillSound=MediaPlayer.create(MyBeer.this,R.raw.fill);
		burpSound=MediaPlayer.create(MyBeer.this, R.raw.burp);
		// Looping keeps the fill sound going for the whole tilt until it is paused or stopped;
		// onDestroy uses isLooping to tell it apart from the other sounds.
		fillSound.setLooping(true);
		/**
		 * Using a translate animation, slide the drink up from the bottom of the screen
		 */
		h=MainActivity.height;
		w=MainActivity.width;
		// Moves the images from h pixels below their place up to it; with h = 1280 they start 1280
		// px lower. If the button was never tapped, h is 0 and they do not move.
		mAnimation = new TranslateAnimation(0,0, h, 0);
		mAnimation.setDuration(5000);
		// Both views share one Animation object, so they move in step and one listener covers
		// both.
		imageView.setAnimation(mAnimation);
		foamView.setAnimation(mAnimation);
		/**
		 * When the fill animation ends, show the bubbles background and allow tilting
		 */
		mAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			
			}
			@Override
			public void onAnimationRepeat(Animation animation) {

			}
			@Override
			public void onAnimationEnd(Animation animation) {

				rout.setBackgroundResource(R.drawable.bubbles);
				filling=false;


			}
		});

			// The cast works only if the foam view's drawable is a frame animation; any other
			// drawable throws ClassCastException here.
			myAnimationDrawable = (AnimationDrawable)foamView.getDrawable();
			myAnimationDrawable.start();	

		/**
		 * Initialize the SensorManager and retrieve the default Accelerometer.
		 * Listening to it starts in onResume.
		 */
		sensorMan = (SensorManager)getSystemService(SENSOR_SERVICE);
		accelerometer = sensorMan.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		mAccel = 0.00f;
		// Both magnitudes start at gravity, so the first reading from a phone at rest (about 9.81)
		// gives a delta near 0 instead of a jump that could count as a shake.
		mAccelCurrent = SensorManager.GRAVITY_EARTH;
		mAccelLast = SensorManager.GRAVITY_EARTH;

		Handler handler=new Handler();
		Runnable runnable=new Runnable() {

			@Override
			public void run() {
				// If onBackPressed runs within the first second, delayedPourSound is null by now;
				// the catch absorbs the NullPointerException.
				try{
				delayedPourSound.start();
				}catch (Exception e) {
					e.printStackTrace();
				}



			}
		};
		// The second pour sound starts one second after the first and overlaps it.
		handler.postDelayed(runnable,1000);
		pourSound.start();

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}





	@Override
	public void onSensorChanged(SensorEvent event) {
		if(event.sensor.getType()==Sensor.TYPE_ACCELEROMETER){
			mGravity=event.values.clone();
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
		
			mAccelLast = mAccelCurrent;
			// This is the length of the acceleration vector. mAccel keeps 90% of its old value and
			// adds the change. Example: at rest mAccel is 0; a reading of 25 gives delta 15.19,
			// and mAccel becomes 15.19, which is above 10, so the glass breaks. If the next
			// reading is 9.81, mAccel becomes 13.67 − 15.19 = −1.52.
			mAccelCurrent = (float) Math.sqrt(x*x + y*y + z*z);	
			float delta = mAccelCurrent - mAccelLast;
			mAccel = mAccel * 0.9f + delta;
			

			Log.i("value of sensor is", ""+mAccel);
			// The glass breaks once: while the shake lasts the crack is already visible.
			if(mAccel>10 && crackView.getVisibility()!=View.VISIBLE){


				crackView.setVisibility(View.VISIBLE);
				blastSound.start();

				h=MainActivity.height;
				w=MainActivity.width;
				// Reverses the slide-in and moves the images h pixels down from their place.
				mAnimation = new TranslateAnimation(0,0, 0, h);
				mAnimation.setDuration(5000);
				imageView.setAnimation(mAnimation);
				foamView.setAnimation(mAnimation);

				Handler handler=new Handler();
				Runnable runnable = new Runnable() {

					@Override
					public void run() {

						try{
							powerSound.start();
						}catch (Exception e) {
							e.printStackTrace();
						}
					}
				};
				// The power sound starts half a second after the blast.
				handler.postDelayed(runnable,500);

				Handler handler2=new  Handler();
				Runnable runnable2 = new Runnable() {

					@Override
					public void run() {

						try{

							powerSound.stop();
							powerSound.release();
							powerSound=null;
							finish();
						}catch (Exception e) {
							e.printStackTrace();
						}
					}
				};
				// 4.5 s after the break this stops and frees the power sound and finishes the
				// activity, whatever the pour state. If Back has already nulled the player, the
				// catch absorbs the error.
				handler2.postDelayed(runnable2,4500);



			}

			// A larger x than y means the phone is held mostly sideways; otherwise it is mostly
			// upright or upside down.
			if(Math.abs(x)>Math.abs(y)){

				if(!filling){

					if(x<0){
						if(canPour){
							fillSound.start();

							imageView.clearAnimation();							
							foamView.clearAnimation();
							// Turns the images 70 degrees counterclockwise around their top-right
							// corner (pivot x 1.0 of width, y 0).
							rotation =new 
									RotateAnimation(0, -70,
											RotateAnimation.RELATIVE_TO_SELF, 1.0f,
											RotateAnimation.RELATIVE_TO_SELF, 0.0f);
							rotation.setDuration(4000);
							foamView .setAnimation(rotation); 
							imageView.setAnimation(rotation); 		

							// The finish is queued at 3.5 s, before the 4 s rotation ends, unless
							// an upright reading removes it first.
							leftPourHandler.postDelayed(leftPour=new Runnable() {

								@Override
								public void run() {

									try{

										if(fillSound != null){
											fillSound.stop();
											fillSound.release();
											fillSound=null;
										}
										
										burpSound.start();
										
										finish();

									}catch (Exception e) {
										e.printStackTrace();
									}



								}
							}, 3500);


							canPour=false;}
					}

					if(x>0){
						if(canPour){
							
							fillSound.start();
							imageView.clearAnimation();							
							foamView.clearAnimation();
							// Turns the images 70 degrees clockwise around their top-left corner.
							rotation =new 
									RotateAnimation(0, 70,
											RotateAnimation.RELATIVE_TO_SELF, 0.0f,
											RotateAnimation.RELATIVE_TO_SELF, 0.0f);
							rotation.setDuration(4000);
							foamView .setAnimation(rotation); 
							imageView.setAnimation(rotation); 	

							
							rightPourHandler.postDelayed(rightPour=new Runnable() {

								@Override
								public void run() {

									try{

										if(fillSound != null){
											fillSound.stop();
											fillSound.release();
											fillSound=null;
										}
										
										burpSound.start();
										
										finish();

									}catch (Exception e) {
										e.printStackTrace();
									}



								}
							}, 3500);
							
							
							canPour=false;
							
							
							
						}
					}
				}
			}else{
				if(!filling){
					// Upright (y > 0) while a pour is pending cancels the queued finish and the
					// rotation. It then lowers the drink by raising the top margins in pixels:
					// drink 600 and foam 350 at level 1, then 800 and 550 at level 2.
					if(y>0){

						if(level==1){
							
							if(!canPour){
								
								imageView.clearAnimation();
								foamView.clearAnimation();
								leftPourHandler.removeCallbacks(leftPour);
								rightPourHandler.removeCallbacks(rightPour);
								RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
								lp.setMargins(0, 600, 0, 0);
								imageView.setLayoutParams(lp);
								RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams)foamView.getLayoutParams();
								lp1.setMargins(0, 350, 0, 0);
								foamView.setLayoutParams(lp1);
								// Pausing keeps the playback position, so the next tilt's start
								// resumes the fill sound instead of restarting it.
								fillSound.pause();
								canPour=true;			
								
								// After level becomes 3 no further level change happens, so a later
								// pour runs to finish.
								level=2;

							}
						}else if(level==2){
							if(!canPour){
								imageView.clearAnimation();
								foamView.clearAnimation();
								leftPourHandler.removeCallbacks(leftPour);
								rightPourHandler.removeCallbacks(rightPour);
								RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
								lp.setMargins(0, 800, 0, 0);
								imageView.setLayoutParams(lp);
								RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams)foamView.getLayoutParams();
								lp1.setMargins(0, 550, 0, 0);
								foamView.setLayoutParams(lp1);
								fillSound.pause();
								canPour=true;
								level=3;
								
								
								
								
						}
						}
	 
							
								
							
					}	
					}}

			// With both x and y within ±2 (phone close to flat), the drink image is set to big_img
			// on every such reading.
			if(x>-2 && x<2 && y>-2 && y<2){
				imageView.setImageResource(R.drawable.big_img);}


		}
	}


	@Override
	public void onResume() { 
		super.onResume();
		// Readings arrive only between onResume and onPause, so a paused screen neither pours nor
		// breaks.
		sensorMan.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL); 
	}
	@Override
	protected void onPause() {
		super.onPause();
		sensorMan.unregisterListener(this);
		counter=0;
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity; the players nulled below are skipped later in
		// onDestroy.
		super.onBackPressed();
		// A pending pour would reach the sounds released below.
		leftPourHandler.removeCallbacks(leftPour);
		rightPourHandler.removeCallbacks(rightPour);
		if(delayedPourSound != null){
			delayedPourSound.stop();
			delayedPourSound.release();
			delayedPourSound=null;
		}
		if(pourSound != null){
			pourSound.stop();
			pourSound.release();
			pourSound=null;
		}
		if(blastSound != null){
			blastSound.stop();
			blastSound.release();
			blastSound=null;
		}
		if(powerSound != null){
			powerSound.stop();
			powerSound.release();
			powerSound=null;
		}
		if(fillSound != null){
			fillSound.stop();
			fillSound.release();
			fillSound=null;
		}
		if(burpSound != null){
			burpSound.stop();
			burpSound.release();
			burpSound=null;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A sound still playing, such as the burp just before a pour's finish, is released when it
		// ends; the looping fill and the rest are released now.
		for(MediaPlayer player : new MediaPlayer[]{delayedPourSound, pourSound, blastSound,
				powerSound, fillSound, burpSound}){
			if(player != null && player.isPlaying() && !player.isLooping()){
				player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer sound) {
						sound.release();
					}
				});
			}else if(player != null){
				player.release();
			}
		}
	}
}
