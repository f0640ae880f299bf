package com.evriza.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evriza.www.Phone;
import com.evriza.www.dao.CustomerDao;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void logoutForgetsTheAccount() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		phone.click(R.id.linear_more);
		phone.click(R.id.btn_logout);
		phone.click(R.id.linear_sure);
		assertEquals(InitialActivity.class, phone.top().getClass());
		assertFalse(new CustomerDao(phone.app).getCustomerData(phone.app));
		// the next start doesn't log in
		phone.launch();
		phone.until("the initial screen", () -> phone.top() instanceof InitialActivity);
	}
}
