/*
 * Checks the hot-line dialog. It registers a user with the backend and logs that user in to the
 * hub. It then opens the service-phone entry twice: cancel returns to MainActivity with no intent
 * sent out of the app, and confirm returns to MainActivity with a dial intent for the hot line
 * recorded.
 */
package com.evriza.www.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evriza.www.Phone;
import com.evriza.www.activity.hall.MainActivity;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallHotLineDialogActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void hotLineIsDialledOnlyWhenConfirmed() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		phone.click(R.id.linear_more);
		phone.click(R.id.rl_more_serviceTel);
		assertEquals(CallHotLineDialogActivity.class, phone.top().getClass());
		phone.click(R.id.linear_cancel);
		assertEquals(MainActivity.class, phone.top().getClass());
		// Phone records in outside only intents that resolve to no activity of the app, so it
		// stays null after cancel.
		assertEquals(null, phone.outside);
		phone.click(R.id.rl_more_serviceTel);
		phone.click(R.id.linear_sure);
		assertEquals(MainActivity.class, phone.top().getClass());
		// The call intent is captured, not started, so MainActivity stays on top.
		assertEquals(Intent.ACTION_CALL, phone.outside.getAction());
		assertEquals("tel:4000000000", phone.outside.getDataString());
	}
}
