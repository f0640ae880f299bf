/*
 * Submits feedback from the more menu. An empty text and a text of 101 characters are each refused
 * with their own toast. A real sentence is accepted and logged by the backend under the account
 * number that signUp returned, and the feedback screen stays on top.
 */
package com.evriza.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evriza.www.Phone;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuggestionActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void emptyAndTooLongAreRefusedARealOneIsSent() throws Exception {
		String a = phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		phone.click(R.id.linear_more);
		phone.click(R.id.rl_more_opinion);
		phone.click(R.id.btn_suggestion_ok);
		assertEquals("请填写意见反馈!", phone.toast());
		// A char array of 101 '\0' with each one replaced gives 101 copies of one character, one
		// past the 100 limit.
		phone.type(R.id.edt_suggestion, new String(new char[101]).replace('\0', '多'));
		phone.click(R.id.btn_suggestion_ok);
		assertEquals("请不要超过100字", phone.toast());
		phone.type(R.id.edt_suggestion, "系统消息能否按类型筛选？");
		phone.click(R.id.btn_suggestion_ok);
		assertEquals("提交成功！", phone.toast());
		assertTrue(phone.backend.log.contains("FEEDBACK from " + a + ": 系统消息能否按类型筛选？"));
		assertEquals(SuggestionActivity.class, phone.top().getClass());
	}
}
