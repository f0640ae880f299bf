/*
 * Changes the password from the more menu. A mismatched repeat of the new password is refused with
 * a toast, while a matching one goes through the confirm step, and the server then accepts the new
 * password. Relaunching must reach a fresh MainActivity, which shows that the credentials stored
 * for the next start were updated too.
 */
package com.evriza.www.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.evriza.www.Phone;
import com.evriza.www.activity.hall.MainActivity;
import com.evriza.www.net.AccountService;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModifyPassWordActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void passwordChangedFromTheMoreMenuServesTheNextStart() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		phone.click(R.id.linear_more);
		phone.click(R.id.rl_more_modifyPwd);
		phone.type(R.id.edit_fillIn_oldPwd, "123456");
		phone.type(R.id.edit_fillIn_newPwd, "987654");
		phone.type(R.id.edit_fillIn_reNewPwd, "987650");
		phone.click(R.id.btn_sure);
		assertEquals("新密码不一致，请重新输入", phone.toast());
		// Only the repeat field is retyped; the old and new passwords from the first attempt are
		// expected to remain in their fields.
		phone.type(R.id.edit_fillIn_reNewPwd, "987654");
		phone.click(R.id.btn_sure);
		phone.click(R.id.linear_sure);
		phone.click(R.id.btn_return);
		assertEquals(1, AccountService.login("13800000001", "987654").getSuccess());
		Activity hub = phone.top();
		phone.launch();
		// Comparing with the previous hub keeps the MainActivity that was already on top from
		// satisfying the wait.
		phone.until("the next start's hub", () -> phone.top() instanceof MainActivity && phone.top() != hub);
	}
}
