/*
 * Static Android helpers with no shared state beyond the email pattern: they save a bitmap as a
 * PNG on external storage, report storage and network status, fetch a URL's body as text, read the
 * device ID, open a URL in another app, show an image toast or a link-aware info dialog, validate
 * email text and decode an unscaled bitmap resource. Each helper stands alone, so callers pick the
 * order, for example checking storage before saving or the network before fetching.
 */
package com.weltanor.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URI;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Tools {
	// match 1 to 256 common letters/numbers/symbols + @
	// a few common letters/numbers
	// a dot separator
	// a few common letters/numbers
	// repeat 1 or more times to find various subdomains (gmail.com, co.uk, etc)
	public static final Pattern EMAIL_ADDRESS_PATTERN = Pattern
			.compile(
					"[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
							"\\@" +
							"[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
							"(" +
							"\\." +
							"[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
							")+"
					);

	/**
	 * Writes the bitmap as <filename>.png in the root of external storage, replacing any existing
	 * file. Returns false when the file could not be written.
	 */
	public static boolean SaveBitmap(Bitmap bmp, String filename) {
		// CheckExternalStorageAvailable reports whether this root is mounted for writing.
		String extStorageDirectory = Environment.getExternalStorageDirectory()
				.toString();
		// The extension is always appended, so "shot" becomes <root>/shot.png and "shot.png"
		// becomes shot.png.png.
		File file = new File(extStorageDirectory, filename + ".png");
		OutputStream outStream = null;
		try {
			outStream = new FileOutputStream(file);
			// PNG is lossless, so the quality value of 100 has no effect; the result is whatever
			// compress reports.
			boolean saved = bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			outStream.flush();
			outStream.close();
			return saved;
		} catch (Exception e) {
			// Any failure, such as unmounted storage or a missing write permission, ends here as
			// false rather than an exception.
			return false;
		} finally {
			if (outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public static boolean CheckExternalStorageAvailable() {
		boolean mExternalStorageWriteable = false;
		String state = Environment.getExternalStorageState();

		// Only MEDIA_MOUNTED counts; MEDIA_MOUNTED_READ_ONLY and every other state give false, so
		// true means writable.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
		    // We can read and write the media
		    mExternalStorageWriteable = true;
		}
		
		return mExternalStorageWriteable;
	} 
	
	/**
	 * True when the active network is connected, even if it cannot reach the internet.
	 */
	public static boolean CheckInternetAvailable(Context ct) {
		ConnectivityManager manager = (ConnectivityManager) ct.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network, such as in airplane
		// mode, which gives false.
		return (activeNetwork != null && activeNetwork.isConnected());
	}
	
	/**
	 * Returns the body of a GET request, or an error text starting "Error requesting data!" in
	 * place of throwing, so callers can only tell the two apart by that prefix.
	 */
	public static String GetHttpData(String url) {
		HttpClient client = new DefaultHttpClient();
		HttpGet request = new HttpGet();
		BufferedReader in = null;
		try {
			// A malformed url throws URISyntaxException here, which the catch below turns into the
			// error text.
			request.setURI(new URI(url));
			HttpResponse response = client.execute(request);
			in = new BufferedReader(new InputStreamReader(response.getEntity()
					.getContent()));

			StringBuffer sb = new StringBuffer("");
			String line = "";
			String NL = System.getProperty("line.separator");
			// readLine strips each line ending and the platform separator is added back, so "\r\n"
			// bodies come back normalized, with a separator after the last line too.
			while ((line = in.readLine()) != null) {
				sb.append(line + NL);
			}

			return sb.toString();
		} catch (Exception e) {
			// The exception message follows the prefix with no space between them.
			return "Error requesting data!" + e.getMessage();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Each call builds its own client, so its connections are released here whether the
			// request succeeded or not.
			client.getConnectionManager().shutdown();
		}
	}
	
	public static String GetPhoneID(Context ct) {
		final TelephonyManager tm = (TelephonyManager) ct.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId needs the READ_PHONE_STATE permission and can return null where no device ID
		// is available.
		return tm.getDeviceId();
	}
	
	public static void OpenUrlInBrowser(String url, Context ct) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		// With no app able to handle the URI, startActivity throws ActivityNotFoundException.
		ct.startActivity(i);
	}
	
	//display a custom toast for the about button
	public static void DisplayAboutCustomToast(int imageDrawable, Context ct, String text, int duration) 
	{        
	    // Builds the toast view by hand: a vertical, horizontally centred layout on the grey_box
	    // background, with the image above the text.
	    Toast ImageToast = new Toast(ct);

	    LinearLayout toastLayout = new LinearLayout(ct);
	        toastLayout.setOrientation(LinearLayout.VERTICAL);
	        toastLayout.setGravity(Gravity.CENTER_HORIZONTAL);
	        // Uses the app's own R class from com.weltanor, not com.weltanor.common.R, so that drawable must
	        // exist in the app package.
	        toastLayout.setBackgroundResource(com.weltanor.R.drawable.grey_box);
	        toastLayout.setPadding(20,20,20,20);
	        toastLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
	    ImageView image = new ImageView(ct);
	        image.setImageResource(imageDrawable);
	        // The size is 200 by 200 raw pixels, not density-independent units, so the image looks
	        // smaller on denser screens.
	        image.setLayoutParams(new ViewGroup.LayoutParams(200,200));            

	        TextView toastTV = new TextView(ct);
	        toastTV.setText(text);            
	        toastTV.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	            toastLayout.addView(image);
	            toastLayout.addView(toastTV);

	    ImageToast.setView(toastLayout);
	    // Toast expects Toast.LENGTH_SHORT or Toast.LENGTH_LONG here.
	    ImageToast.setDuration(duration);
	    ImageToast.show();
	}
	
	public static void DisplayInfoDialog(Context ct, int iconId, String title, String info, boolean centerTextHorizontaly, String buttonText)
	{
        // A TextView serves as the dialog body in place of setMessage, so links in the text can be
        // made clickable.
        TextView message = new TextView(ct);
        message.setPadding(30, 30, 30, 30);
        if ((centerTextHorizontaly)) {
        	message.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        SpannableString s = new SpannableString(info);
        // Only email addresses become links, opening as mailto: targets; web URLs stay plain text.
        Linkify.addLinks(s, Linkify.EMAIL_ADDRESSES);
        message.setText(s);
        // Without LinkMovementMethod the link spans are drawn but taps on them do nothing.
        message.setMovementMethod(LinkMovementMethod.getInstance());

        new AlertDialog.Builder(ct)
                .setTitle(title)
                .setIcon(iconId)
                .setView(message)
                .setNeutralButton(buttonText, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();
	}
	
	public static boolean checkEmail(String email) {
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
	}
	
	public static Bitmap loadBitmap(int resource, Context ct) {
	      BitmapFactory.Options options = new BitmapFactory.Options();
          // Without this, a 100-pixel image from drawable-mdpi would decode at 150 pixels on an
          // hdpi device.
          options.inScaled = false; // Tell the decoder not to scale on HDPI devices
          return BitmapFactory.decodeResource(ct.getResources(),
                  resource, options);
	}
}
