/*
 * Checks the first start of a fresh install. Launching must reach InitialActivity, and the
 * downloaded reference data must fill the local topic, province and city tables. The manifest
 * metadata must carry the expected channel value. A second test turns one page of the initial
 * screen and compares the dots by their drawn colour through colour(), which other tests in the
 * package reuse.
 */
package com.evriza.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import com.evriza.www.Phone;
import com.evriza.www.dao.CityDao;
import com.evriza.www.dao.ProvinceDao;
import com.evriza.www.dao.TopicDao;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InitialActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void firstStartDownloadsTheReferenceDataAndShowsTheInitialScreen() throws Exception {
		phone.launch();
		phone.until("the initial screen", () -> phone.top() instanceof InitialActivity);
		// Only the topic count is polled; the province and city counts, 34 and 68, are read once
		// it reaches 12, so the test relies on them being stored no later than the topics.
		phone.until("the topics", () -> new TopicDao(phone.app).getTopicDataCount(phone.app) == 12);
		assertEquals(34, new ProvinceDao(phone.app).getProvinceData(phone.app).size());
		assertEquals(68, new CityDao(phone.app).getCityData(phone.app).size());
		// the channel that the app reports is the manifest's
		assertEquals("57", String.valueOf(phone.app.getPackageManager()
				.getApplicationInfo(phone.app.getPackageName(), PackageManager.GET_META_DATA).metaData.get("UMENG_CHANNEL")));
	}

	@Test
	public void aPageTurnMarksItsDot() {
		phone.launch();
		phone.until("the initial screen", () -> phone.top() instanceof InitialActivity);
		phone.swipe(R.id.scrollLayout);
		LinearLayout dots = phone.find(R.id.scroll_point_layout);
		// After one swipe the dot at index 1 is disabled and drawn differently from index 0, while
		// index 0 and index 2 still match, so only the current page's dot changes.
		assertFalse(dots.getChildAt(1).isEnabled());
		assertNotEquals(colour(dots.getChildAt(0)), colour(dots.getChildAt(1)));
		assertEquals(colour(dots.getChildAt(0)), colour(dots.getChildAt(2)));
	}

	/** The colour at a dot's centre. */
	static int colour(View dot) {
		// The bitmap takes the dot's own size, so the dot must already be laid out; a zero width
		// or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(dot.getWidth(), dot.getHeight(), Bitmap.Config.ARGB_8888);
		dot.draw(new Canvas(bitmap));
		// The centre pixel, e.g. (5, 5) for a 10 by 10 dot, is taken as the dot's colour.
		return bitmap.getPixel(dot.getWidth() / 2, dot.getHeight() / 2);
	}
}
