package com.evriza.www.activity.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evriza.www.Phone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void backTwiceLeavesTheApp() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		phone.back();
		assertEquals("再按一次退出本程序", phone.toast());
		assertEquals(MainActivity.class, phone.top().getClass());
		phone.back();
		assertNull(phone.top());
	}
}
