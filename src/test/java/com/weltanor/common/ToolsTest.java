/*
 * Checks Tools helpers under Robolectric with native graphics. It covers HTTP fetching against a
 * local server, e-mail validation, saving a bitmap as a PNG in external storage, loading a
 * drawable, and the internet check following the active network. Each test builds its own input,
 * so no state passes between them.
 */
package com.weltanor.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest {

	@Test
	public void httpDataReturnsPageOrError() throws Exception {
		// Port 0 lets the system choose a free port; the real port is read back from getAddress
		// when building the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/page", exchange -> {
			byte[] body = "first line\nsecond line".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			String NL = System.getProperty("line.separator");
			// Every line, the last one included, is expected to end with the platform line
			// separator, so the page must come back rejoined line by line.
			assertEquals("first line" + NL + "second line" + NL,
					Tools.GetHttpData("http://127.0.0.1:" + server.getAddress().getPort() + "/page"));
		} finally {
			server.stop(0);
		}

		// Binding and closing a socket yields a local port with no listener, so the request fails
		// and the returned text must begin with the error message.
		ServerSocket free = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
		int port = free.getLocalPort();
		free.close();
		assertTrue(Tools.GetHttpData("http://127.0.0.1:" + port + "/").startsWith("Error requesting data!"));
	}

	@Test
	public void checksEmailAddresses() {
		assertTrue(Tools.checkEmail("some.one+tag@mail.example.co.uk"));
		assertFalse(Tools.checkEmail("someone@example"));
		assertFalse(Tools.checkEmail("some one@example.com"));
		assertFalse(Tools.checkEmail("@example.com"));
	}

	@Test
	public void savesAndLoadsBitmaps() throws Exception {
		Bitmap red = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		// A name of "shot" is expected to produce shot.png in the root of external storage;
		// decoding it back must give the same width and red pixels.
		Tools.SaveBitmap(red, "shot");
		Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(new File(Environment.getExternalStorageDirectory(), "shot.png")));
		assertEquals(3, saved.getWidth());
		assertEquals(Color.RED, saved.getPixel(1, 1));

		Bitmap logo = Tools.loadBitmap(com.weltanor.R.drawable.tri_logo, RuntimeEnvironment.getApplication());
		assertEquals(128, logo.getWidth());
		assertEquals(128, logo.getHeight());
	}

	@Test
	public void internetFollowsActiveNetwork() {
		Context ct = RuntimeEnvironment.getApplication();
		assertTrue(Tools.CheckInternetAvailable(ct));
		// The application context starts with an active network, as the previous assertion shows;
		// clearing the active network info must make the check false.
		shadowOf((ConnectivityManager)ct.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(Tools.CheckInternetAvailable(ct));
	}
}
