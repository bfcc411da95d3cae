/*
 * Shows a splash image with a fade-in and schedules three steps on one Handler: sound 10 after 430
 * ms, MainActivity after 980 ms and closing itself after 1480 ms. A "straighttogame" extra skips
 * ahead by setting the finish flag and starting MainActivity at once. The flag stops the sound and
 * the second launch.
 */
package com.dalranor.scratchcolor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class openapp extends Activity {
Handler myHandler2=new Handler();
boolean finish=false;
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	try {
	// With no extras, getExtras can return null; the resulting exception is swallowed, so a plain
	// launch falls through to the normal splash.
	if(getIntent().getExtras().getString("straighttogame")!=null)
	{
		this.finish=true;
		Intent xIntent=new Intent(this,MainActivity.class);
		this.startActivity(xIntent);
		this.finish();
	}
	}
	catch(Exception e)
	{
		
	}
	catch(Throwable e)
	{
		
	}
	
	overridePendingTransition(R.anim.fadein,R.anim.fadeout);
	setContentView(R.layout.openapp);	
	//Fade effect
	Animation an1 = AnimationUtils.loadAnimation(this,R.anim.fadein);
	ImageView splashimagetoanimate = findViewById(R.id.imageView1);
	splashimagetoanimate.startAnimation(an1);
	
	myHandler2.postDelayed(saykissta, 430);
	myHandler2.postDelayed(openapplist, 980);
	myHandler2.postDelayed(close, 1480);
}
private Runnable openapplist=new Runnable() {
	
	@Override
	public void run() {
		if(!finish)
		{
			Intent leaveIntent = new Intent(openapp.this, MainActivity.class); 
    		startActivity(leaveIntent);	
		}
	}
};
private Runnable saykissta=new Runnable() {
	

	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		if(!finish)
		{
			Playsound2.play(openapp.this, 10);	
		}
	}
};
private Runnable close=new Runnable() {
	
	@Override
	public void run() {
		openapp.this.finish();
	}
};
/**
 * Empty body, so the back key does nothing while the splash runs.
 */
@Override public void onBackPressed() {
}
@Override public void onPause() {
    super.onPause();
}
}
