/*
 * Shows the start screen where the player picks portrait or landscape play, then starts
 * Play_Activity with that choice in the "option" extra. onCreate restarts the menu sound through
 * Playsound2. It then binds the views, reads the screen size and places the title and the two
 * choice images, in that order, because the layout step needs both the views and the size. Leaving
 * takes two back presses within three seconds.
 */
package com.dalranor.scratchcolor;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class MainActivity extends Activity implements View.OnClickListener {
	ImageView IV_Title, IV_OptionHor, IV_OptionVer;
	int screenWidth, screenHeight;
	String TAG = "MainActivity.java";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_main);
		Playsound2.stop();
		Playsound2.play(MainActivity.this, 998);
		startApp(savedInstanceState);
	}

	/**
	 * Armed by the first back press and cleared by backRunnable three seconds later. Only a press
	 * while it is armed stops the sound and closes the screen.
	 */
	boolean isBackPressed;
	Handler hn = new Handler();

	Runnable backRunnable = new Runnable() {

		@Override
		public void run() {
			isBackPressed = false;

		}
	};

	@Override
	public void onBackPressed() {
		if (isBackPressed) {
			Playsound2.stop();
			super.onBackPressed();
		} else {
			isBackPressed = true;
			Toast.makeText(this, R.string.close, Toast.LENGTH_SHORT).show();
			hn.postDelayed(backRunnable, 3000);
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	private void startApp(Bundle savedInstanceState) {

		bindWidget();
		getDisplayDimensions();
		setupLayout();
	}

	private void bindWidget() {
		IV_Title = findViewById(R.id.iv_title);
		IV_OptionHor = findViewById(R.id.iv_optionHor);
		IV_OptionVer = findViewById(R.id.iv_optionVer);

		IV_OptionHor.setOnClickListener(this);
		IV_OptionVer.setOnClickListener(this);
	}

	private void setupLayout() {
		RelativeLayout.LayoutParams lp_title, lp_ver, lp_hor;

		// The title fills 25% of the screen height, keeps the drawable's aspect ratio and is
		// centred horizontally. At height 1000, an 800×200 drawable becomes 250 tall and 1000
		// wide, so on a 2000-wide screen the left margin is 500.
		int newWidth = decodeImageWidthFixHeight(getResources(), R.drawable.pickalayout, (int) (screenHeight * 0.25));

		lp_title = new RelativeLayout.LayoutParams(newWidth, (int) (screenHeight * 0.25));
		lp_title.setMargins((screenWidth - newWidth) / 2, (int) (screenHeight * 0.05), 0, 0);

		IV_Title.setLayoutParams(lp_title);

		int newWidth2 = decodeImageWidthFixHeight(getResources(), R.drawable.verselect, (int) (screenHeight * 0.55));
		int newWidth3 = decodeImageWidthFixHeight(getResources(), R.drawable.horselect, (int) (screenHeight * 0.45));

		lp_ver = new RelativeLayout.LayoutParams(newWidth2, (int) (screenHeight * 0.55));
		// The two choices sit side by side with a gap of 5% of the screen width, and the pair is
		// centred. With width 2000, choices 400 and 600 wide and a 100 gap, this margin is
		// (2000-400-600-100)/2 = 450, and the landscape choice starts at 450+400+100 = 950. The
		// two tops place each image's centre at 65% of the screen height.
		lp_ver.setMargins((int) ((screenWidth - newWidth2 - newWidth3 - screenWidth * 0.05) / 2), (int) (screenHeight * 0.375), 0, 0);

		IV_OptionVer.setLayoutParams(lp_ver);

		lp_hor = new RelativeLayout.LayoutParams(newWidth3, (int) (screenHeight * 0.45));
		lp_hor.setMargins((int) ((screenWidth - newWidth2 - newWidth3 - screenWidth * 0.05) / 2 + newWidth2 + screenWidth * 0.05),
				(int) (screenHeight * 0.425), 0, 0);
		IV_OptionHor.setLayoutParams(lp_hor);

		IV_OptionHor.setOnClickListener(this);
		IV_OptionVer.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Any view other than the two choices keeps false and starts landscape play.
		boolean VOrH = false;
		switch (v.getId()) {
		case R.id.iv_optionVer:
			VOrH = true;
			break;
		case R.id.iv_optionHor:
			VOrH = false;
			break;
		}

		Intent I = new Intent(MainActivity.this, Play_Activity.class);
		I.putExtra("option", VOrH ? Constants.OPTION_VER : Constants.OPTION_HOR);

		Playsound2.stop();
		startActivity(I);
	}

	private void getDisplayDimensions() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);

		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
	}

	/**
	 * Decodes only the bounds, so no pixels are loaded, and returns the width that keeps the
	 * drawable's aspect ratio at the given height. The arithmetic runs in float and is truncated,
	 * so a 300×200 drawable at height 150 gives 225.
	 */
	public int decodeImageWidthFixHeight(Resources res, int resId, float sampleHeight) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		return (int) (options.outWidth * sampleHeight / options.outHeight);
	}



}
