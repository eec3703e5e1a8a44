/*
 * A manual run rather than a check: the only assertion is the wait for the page inside start.
 * NATIVE graphics mode draws real pixels, so the saved PNG shows the laid-out window, and print
 * walks the root's view tree depth first.
 */
package com.valdero.liveswitch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: runs main against the controller on 127.0.0.1 (port: -Dport, 8082), prints the screen and writes target/screenshot.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		main a = LiveSwitchTest.start(Integer.parseInt(System.getProperty("port", "8082")));
		// This makes 60 looper passes of 50 ms, enough time for the first requests and the ad
		// posts to complete.
		LiveSwitchTest.run(3000);
		System.out.println("Title: " + a.getTitle());
		print((ViewGroup) a._pm._mainpage._root.getObject());
		View decor = a.getWindow().getDecorView();
		// The bitmap takes the decor view's size, so it covers the whole window, title bar
		// included.
		Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(b));
		// FileOutputStream does not create directories, so target must already exist.
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	static void print(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			// TextView is tested first, so a Button or Switch, which are TextView subclasses,
			// prints its text instead of being walked into.
			if (v instanceof TextView)
				System.out.println(v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
			else if (v instanceof ViewGroup)
				print((ViewGroup) v);
		}
	}
}
