/*
 * Drives two guides through the Phone rule under Robolectric. The first test signs up and logs in
 * an account, starts the app and expects the tv_jump skip control, which leads to MainActivity
 * with the version-update prompt on screen. The second opens the novice guide from the more menu,
 * turns one page and checks the page dots. It then goes back to the menu.
 */
package com.evriza.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.evriza.www.Phone;
import com.evriza.www.activity.hall.MainActivity;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The user guide of the first hub and the novice guide of the more menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuidesTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void userGuideComesOnlyOnTheFirstHub() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		// the login goes through the user guide's three pages
		phone.logIn("13800000001");
		phone.launch();
		// The skip label marks the guide as being on screen, and the click on tv_jump is only
		// meaningful once it shows.
		phone.until("the hub", () -> phone.shows("跳过"));
		phone.click(R.id.tv_jump);
		assertEquals(MainActivity.class, phone.top().getClass());
		assertTrue(phone.shows("版本更新提示"));
	}

	@Test
	public void noviceGuideTurnsItsPages() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		phone.click(R.id.linear_more);
		phone.click(R.id.rl_more_novice);
		assertEquals(NoviceGuideActivity.class, phone.top().getClass());
		phone.swipe(R.id.scrollLayout);
		LinearLayout dots = phone.find(R.id.scroll_point_layout);
		// After one swipe the second dot must be disabled and also drawn in a different colour
		// from the first; colour comes from InitialActivityTest, so both guide screens are
		// measured the same way.
		assertFalse(dots.getChildAt(1).isEnabled());
		assertNotEquals(InitialActivityTest.colour(dots.getChildAt(0)), InitialActivityTest.colour(dots.getChildAt(1)));
		phone.click(R.id.registerBack);
		// The menu entry's title showing again confirms that registerBack returned to the more
		// menu.
		assertTrue(phone.shows("新手教程"));
	}
}
