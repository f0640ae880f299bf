/*
 * Registers an account straight through AccountService, with an empty avatar argument, and then
 * logs it in from the initial screen. The login screen refuses an empty account, then an empty
 * password, then a wrong password, each with its own toast. A correct login of an account without
 * an avatar asks for one to be bound, and the test chooses one from the gallery and crops it
 * before the hub opens.
 */
package com.evriza.www.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evriza.www.Phone;
import com.evriza.www.activity.InitialActivity;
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
public class LoginActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void loginChecksItsFieldsThenBindsTheAvatarFromTheGallery() throws Exception {
		// another phone registers without an avatar
		AccountService.regSendPhone("13800000002", "imei", "mac", "368");
		// The validation code is read from the backend's SMS log, so sending and validating have
		// to happen in this order.
		AccountService.regValidateMsg("13800000002", "368", phone.lastNumber("SMS to 13800000002"));
		AccountService.register("13800000002", "imei", "654321", "小红", "2", "1995-6-1", "3", "301", "1,2", "", null, "368");
		phone.launch();
		phone.until("the initial screen", () -> phone.top() instanceof InitialActivity);
		phone.click(R.id.welcome_btn_login);
		// Login with both fields empty; the account check comes first.
		phone.click(R.id.login);
		assertEquals("请输入您的帐号", phone.toast());
		phone.type(R.id.edtAcc, "13800000002");
		phone.click(R.id.login);
		assertEquals("请输入您的密码", phone.toast());
		phone.type(R.id.edtPwd, "000000");
		phone.click(R.id.login);
		// Six digits that differ from the registered password get the wrong-credentials toast.
		assertEquals("账号或密码错误", phone.toast());
		phone.type(R.id.edtPwd, "654321");
		phone.click(R.id.login);
		// Only an account with no avatar is sent to the bind screen after a good login.
		assertTrue(phone.shows("绑定头像"));
		phone.click(R.id.registerPortrait);
		phone.click(R.id.linear_selectPhoto);
		// result(true) answers the gallery's pick as successful, and the crop screen follows.
		phone.result(true);
		phone.click(R.id.imagefactory_btn_right);
		phone.click(R.id.registerFinish);
		phone.until("the hub", () -> phone.top() instanceof MainActivity);
		// The upload toast is shown on arrival at the hub, after the avatar was sent.
		assertEquals("上传成功！头像请等待管理员审核", phone.toast());
	}
}
