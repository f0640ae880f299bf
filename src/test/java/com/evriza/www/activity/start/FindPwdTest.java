/*
 * Takes a registered user from the login screen to the two-step password recovery and back through
 * login with the password that arrives by SMS. Going back from step two and pressing next again
 * with the same number must reach step two without a new code, so the one code read later still
 * fits.
 */
package com.evriza.www.activity.start;

import static org.junit.Assert.assertEquals;

import com.evriza.www.Phone;
import com.evriza.www.activity.InitialActivity;
import com.evriza.www.activity.hall.MainActivity;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Finding a lost password in two steps, from the login screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindPwdTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void newPasswordComesBySmsAfterBackAndNextAgain() throws Exception {
		// The account has to exist before recovery, or step one has nothing to look up.
		phone.signUp("13800000006", "阿杰", "1");
		phone.launch();
		phone.until("the initial screen", () -> phone.top() instanceof InitialActivity);
		phone.click(R.id.welcome_btn_login);
		phone.click(R.id.loginFindPwd);
		phone.type(R.id.findpasseT, "13800000006");
		phone.click(R.id.findpassNext);
		// Next with a known number opens the second step at once, without a waiting dialog.
		assertEquals(FindPwdTwoActivity.class, phone.top().getClass());
		// back, and on again with the same number: step two without a new code
		phone.click(R.id.registerBack);
		phone.click(R.id.findpassNext);
		assertEquals(FindPwdTwoActivity.class, phone.top().getClass());
		// lastNumber takes the digits of the latest logged SMS to this number, which at this point
		// is the recovery code.
		phone.type(R.id.codeEdt, phone.lastNumber("SMS to 13800000006"));
		phone.click(R.id.findPwdComplete);
		// Completing recovery returns to the login screen rather than logging in.
		assertEquals(LoginActivity.class, phone.top().getClass());
		phone.type(R.id.edtAcc, "13800000006");
		// The newest SMS now carries the new password, so the same lookup fills the password
		// field.
		phone.type(R.id.edtPwd, phone.lastNumber("SMS to 13800000006"));
		phone.click(R.id.login);
		phone.until("the hub", () -> phone.top() instanceof MainActivity);
	}
}
