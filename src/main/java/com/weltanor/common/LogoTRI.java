package com.weltanor.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * <u>Logo screen</u>
 * <P>
 * Shows the logo over the whole window for a short while, then finishes, so that the activity
 * that started it gets its result back.
 * </P>
 */
public class LogoTRI extends Activity {

	public static final int LOGO_DELAY = 2000;	// milliseconds

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
							 WindowManager.LayoutParams.FLAG_FULLSCREEN);

		ImageView logo = new ImageView(this);
		logo.setImageResource(com.weltanor.R.drawable.tri_logo);
		logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
		setContentView(logo);

		new Handler().postDelayed(new Runnable() {
			public void run() {
				finish();
			}
		}, LOGO_DELAY);
	}
}
