/*
 * Resolves the app's launcher activity and builds it. It then keeps building whatever the current
 * activity started until one starts nothing, and draws that last window into a bitmap.
 */
package com.sk.bible;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the launcher's part with Robolectric as the Android host, then writes a PNG of
 * the screen shown to target/screen.png. Run with mvn test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// Picks the activity declared for MAIN with the LAUNCHER category in this package; its
		// class is then loaded by name.
		ActivityInfo info = context.getPackageManager().resolveActivity(main, 0).activityInfo;
		Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), main)
				.setup().get();
		Intent started;
		// Each pass builds the started activity from its own intent, so the screen finally drawn
		// is the first one that starts nothing.
		while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
			activity = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
					.asSubclass(Activity.class), started).setup().get();
		}
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
