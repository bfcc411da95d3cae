/*
 * Runs the scratch game: it loads a colored picture and its black-and-white copy for the chosen
 * orientation, shows the colored one in an ImageView and hands the black-and-white one to a
 * ScratchView laid over it. onCreate fixes orientation, screen size and layout, and restores or
 * picks the image index. onStart then builds a ScratchView sized to the area beside or below the
 * button bar and calls startNext, which every button press also calls after moving the index.
 * Bitmaps are decoded at a reduced sample size and then scaled exactly to the target area;
 * landscape pictures are also turned a quarter turn. A press counter decides when an interstitial
 * ad is tried.
 */
package com.dalranor.scratchcolor;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.kidoz.sdk.api.KidozInterstitial;
import com.kidoz.sdk.api.KidozSDK;
import com.kidoz.sdk.api.ui_views.interstitial.BaseInterstitial;

import java.util.Random;

public class Play_Activity extends Activity implements View.OnClickListener {
	String TAG = "PlayActivity";
	ScratchView sView;
	FrameLayout container, fView;
	RelativeLayout RL_Buttons;
	ImageView IV_color;
	ImageView IV_left, IV_right, IV_refresh;

	Bitmap BMP_Color, BMP_BW;

	/**
	 * currentImage indexes the table for currentOption. setupGame resets an out-of-range value to
	 * 0, and performClicks wraps it at both ends.
	 */
	int currentImage, currentOption, screenWidth, screenHeight;

	Random rnd;

	RelativeLayout.LayoutParams iV_Color_Params;
	KidozInterstitial mInterstitial;
	/**
	 * Counts button presses since the last shown ad; once it is above 3, a press tries to show
	 * one. displayInterstitial sets it to 0 after showing, and to 1000 or 100 when nothing could
	 * be shown, so every later press tries again.
	 */
	int adcount = 0;
	int adHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		KidozSDK.initialize(this, "YOUR_PUBLISHER_ID", "YOUR_SECURITY_TOKEN");

		getDisplayDimensions();
		rnd = new Random();

		// Saved state wins over the intent, so a recreated screen keeps its picture. A fresh
		// launch picks a random index within the table for the requested option.
		if (savedInstanceState != null) {
			currentOption = savedInstanceState.getInt(Constants.BUNDLE_OPTION);
			currentImage = savedInstanceState.getInt(Constants.BUNDLE_IMAGE);
		} else if (getIntent() != null) {
			currentOption = getIntent().getExtras().getInt("option");
			currentImage = (currentOption == Constants.OPTION_HOR) ? rnd.nextInt(Constants.Image_Hors.length) : rnd.nextInt(Constants.Image_Vers.length);

		} else {
			currentOption = Constants.OPTION_HOR;
			currentImage = (currentOption == Constants.OPTION_HOR) ? rnd.nextInt(Constants.Image_Hors.length) : rnd.nextInt(Constants.Image_Vers.length);
		}

		// Metrics read while still landscape are swapped (a screen recreated in portrait already
		// has them), so all later sizing uses portrait width and height.
		if (currentOption == Constants.OPTION_VER) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			if (screenWidth > screenHeight) {
				int temp = screenHeight;
				screenHeight = screenWidth;
				screenWidth = temp;
			}
			setContentView(R.layout.fragment_color);

		} else {
			setContentView(R.layout.fragment_color_land);
		}

		bindWidgets();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(Constants.BUNDLE_OPTION, currentOption);
		outState.putInt(Constants.BUNDLE_IMAGE, currentImage);
	}

	/**
	 * Runs on every start, not only after onCreate. Returning from the background therefore builds
	 * a new ScratchView, starts a new ad load and reloads the current picture with an untouched
	 * overlay.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		setupGame();
	}

	boolean isBackPressed;
	Handler hn = new Handler();

	Runnable backRunnable = new Runnable() {

		@Override
		public void run() {
			isBackPressed = false;

		}
	};

	/**
	 * A second press within three seconds finishes the screen and then tries to show an
	 * interstitial; the first press only shows a toast and arms backRunnable.
	 */
	@Override
	public void onBackPressed() {
		if (isBackPressed) {
			super.onBackPressed();
			displayInterstitial();

		} else {
			isBackPressed = true;
			Toast.makeText(this, R.string.close, Toast.LENGTH_SHORT).show();
			hn.postDelayed(backRunnable, 3000);
		}

	}

	/**
	 * Creates a new interstitial, replacing any previous one, and starts loading it. The listener
	 * only logs when an ad is ready.
	 */
	private void setupInterstitial() {
		mInterstitial = new KidozInterstitial(this, KidozInterstitial.AD_TYPE.INTERSTITIAL);

		// Set Interstitial Listener to know when ad is loaded
		mInterstitial.setOnInterstitialEventListener(new BaseInterstitial.IOnInterstitialEventListener() {

			@Override
			public void onOpened() {
			}

			@Override
			public void onClosed() {
			}

			@Override
			public void onReady() {
				Log.e("onready", "onready");
			}

			@Override
			public void onNoOffers() {

			}

			@Override
			public void onLoadFailed() {

			}
		});

		// Start loading the ad now
		mInterstitial.loadAd();
	}

	private void setupAd() {
	}

	/**
	 * Shows the ad only if it has finished loading, then resets the press count. Otherwise it
	 * starts another load and raises adcount past 3 so the next press retries.
	 */
	public void displayInterstitial() {
		Log.e("a", "try....ad");
		if (mInterstitial == null) {
			adcount = 100;
		} else {

			if (mInterstitial.isLoaded()) {
				mInterstitial.show();
				adcount = 0;

			} else
				// Ad not ready: start loading a new one in the background
			{
				mInterstitial.loadAd();
				adcount = 1000;
			}
			Log.e("a", "adcount = " + adcount);

		}
	}

	/**
	 * Must run after setContentView, since the views come from whichever layout onCreate chose,
	 * and both layouts need these ids.
	 */
	private void bindWidgets() {
		IV_color = findViewById(R.id.iv_color);
		if (currentOption == Constants.OPTION_VER) {
		}

		container = findViewById(R.id.overlay_container);

		RL_Buttons = findViewById(R.id.rl_button);
		IV_left = findViewById(R.id.iv_left);
		IV_refresh = findViewById(R.id.iv_refresh);
		IV_right = findViewById(R.id.iv_right);
		IV_left.setOnClickListener(this);
		IV_refresh.setOnClickListener(this);
		IV_right.setOnClickListener(this);
	}

	/**
	 * In landscape the button bar takes 10% of the width on the right, and the ScratchView gets
	 * the other 90% at full height. In portrait the bar takes 10% of the height, and the
	 * ScratchView gets the full width and 90% of the height less adHeight. These sizes match the
	 * ones startNext decodes to.
	 */
	private void setupGame() {
		if (currentOption == Constants.OPTION_HOR) {
			if (currentImage >= Constants.Image_Hors.length)
				currentImage = 0;

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (screenWidth * 0.1f), RelativeLayout.LayoutParams.MATCH_PARENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			RL_Buttons.setLayoutParams(lp);

			sView = new ScratchView(this, (int) (screenWidth * 0.9f), screenHeight);

		} else {
			if (currentImage >= Constants.Image_Vers.length)
				currentImage = 0;

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.1f));
			RL_Buttons.setLayoutParams(lp);

			sView = new ScratchView(this, screenWidth, (int) (screenHeight * 0.9f - adHeight));

		}
		setupInterstitial();
		// Clearing first keeps repeated onStart calls from stacking ScratchViews in the container.
		container.removeAllViews();
		container.addView(sView);

		startNext();
	}

	/**
	 * Frees the previous pair of bitmaps before decoding the next pair, then points both views at
	 * the new ones.
	 */
	private void startNext() {
		if (BMP_Color != null) {
			BMP_Color.recycle();
			BMP_Color = null;
		}

		if (BMP_BW != null) {
			BMP_BW.recycle();
			BMP_BW = null;
		}

		if (currentOption == Constants.OPTION_HOR) {
			// Decoded at screenHeight by 90% of screenWidth, then rotated, which swaps the sides.
			// On a 2000×1000 screen the bitmap is decoded at 1000×1800 and ends at 1800×1000, the
			// size of the ScratchView.
			BMP_Color = decodeBitmapWH(getResources(), Constants.Image_Hors[currentImage], screenHeight, (int) (screenWidth - screenWidth * 0.1f));
			// Rotate 90 degree
			Matrix matrix = new Matrix();
			matrix.postRotate(90);
			Bitmap Extra = Bitmap.createBitmap(BMP_Color, 0, 0, BMP_Color.getWidth(), BMP_Color.getHeight(), matrix, true);
			BMP_Color = Bitmap.createBitmap(Extra);
			Extra.recycle();

			// Sized to the rotated bitmap and placed left of the button bar.
			iV_Color_Params = new RelativeLayout.LayoutParams(BMP_Color.getWidth(), BMP_Color.getHeight());
			iV_Color_Params.addRule(RelativeLayout.LEFT_OF, R.id.rl_button);

			BMP_BW = decodeBitmapWH(getResources(), Constants.Image_Hors_BW[currentImage], screenHeight, (int) (screenWidth - screenWidth * 0.1f));
			Matrix matrix1 = new Matrix();
			matrix1.postRotate(90);
			Bitmap Extra2 = Bitmap.createBitmap(BMP_BW, 0, 0, BMP_BW.getWidth(), BMP_BW.getHeight(), matrix1, true);
			BMP_BW = Bitmap.createBitmap(Extra2);
			Extra2.recycle();

		} else {
			// Same width and height as the portrait ScratchView, so the colored picture and the
			// overlay line up pixel for pixel.
			BMP_Color = decodeBitmapWH(getResources(), Constants.Image_Vers[currentImage], screenWidth, (int) (screenHeight * 0.9f - adHeight));
			BMP_BW = decodeBitmapWH(getResources(), Constants.Image_Vers_BW[currentImage], screenWidth, (int) (screenHeight * 0.9f - adHeight));

			iV_Color_Params = new RelativeLayout.LayoutParams(BMP_Color.getWidth(), BMP_Color.getHeight());
			iV_Color_Params.addRule(RelativeLayout.BELOW, R.id.rl_button);

		}

		IV_color.setImageBitmap(BMP_Color);

		sView.setOverlay(BMP_BW);

		IV_color.setLayoutParams(iV_Color_Params);
		// The overlay container shares the colored image's layout params, so the ScratchView
		// covers exactly the picture.
		container.setLayoutParams(iV_Color_Params);

	}

	/**
	 * Left maps to action 0, right to 1 and refresh to 2 in performClicks.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			performClicks(0);
			break;
		case R.id.iv_refresh:
			performClicks(2);
			break;
		case R.id.iv_right:
			performClicks(1);
			break;
		}

	}

	/**
	 * Counts the press and may try an ad first, then moves the index. Left from 0 goes to the last
	 * entry of the current table, right from the last entry goes to 0, and refresh keeps the index
	 * so the same picture returns with a fresh overlay.
	 */
	public void performClicks(int action) {
		adcount = adcount + 1;
		Log.e("a", "adcount = " + adcount);
		if (adcount > 3) {
			displayInterstitial();
		}
		if (action == 0) {
			currentImage = currentImage - 1;

			if (currentImage < 0)
				currentImage = (currentOption == Constants.OPTION_HOR) ? Constants.Image_Hors.length - 1 : Constants.Image_Vers.length - 1;

			startNext();
		} else if (action == 1) {
			currentImage = currentImage + 1;
			if (currentImage >= ((currentOption == Constants.OPTION_HOR) ? Constants.Image_Hors.length : Constants.Image_Vers.length))
				currentImage = 0;

			startNext();
		} else if (action == 2)
			startNext();
	}

	/**
	 * Works in two passes. The first reads only the image size to pick a power-of-two sample size;
	 * the second decodes in RGB_565, which uses 2 bytes a pixel and drops alpha. The final scale
	 * forces exactly reqWidth by reqHeight without filtering, so the aspect ratio is not kept.
	 */
	public Bitmap decodeBitmapWH(Resources res, int resId, int reqWidth, int reqHeight) {

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		// Calculate inSampleSize
		final BitmapFactory.Options options2 = new BitmapFactory.Options();
		options2.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		// Decode bitmap with inSampleSize set
		options2.inJustDecodeBounds = false;
		options2.inPreferredConfig = Bitmap.Config.RGB_565;

		Bitmap someBMP = BitmapFactory.decodeResource(res, resId, options2);

		return Bitmap.createScaledBitmap(someBMP, reqWidth, reqHeight, false);
	}

	/**
	 * Example: a 2000×3000 image requested at 500×800 gives halves of 1000 and 1500. At 1 both
	 * exceed the request, so the size doubles to 2; then 750 is not above 800, so it returns 2 and
	 * the image decodes at 1000×1500. An image already within the request returns 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and
			// keeps both
			// height and width larger than the requested height and width.
			while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}

	/**
	 * Reads pixel sizes for the orientation in effect when called. onCreate calls it before
	 * requesting portrait, which is why the values may need swapping.
	 */
	private void getDisplayDimensions() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);

		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
	}

	/**
	 * Plays a scratch sound chosen at random from Scratch_Sounds.
	 */
	public void playTouchEvents() {
		PlaySound.play(this, Constants.Scratch_Sounds[rnd.nextInt(Constants.Scratch_Sounds.length)], false);
	}

}
