/*
 * Edits the base info on my page: nickname, birthday, area, hobby, topics, angel services and
 * avatar. Each test opens the screen, makes a change that is refused or accepted, and then uses
 * again to leave and reopen the base info and read the saved value, so the check is on what the
 * backend kept and not on the screen just edited.
 */
package com.evriza.www.person.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evriza.www.Phone;
import com.evriza.www.net.HttpClient;
import com.evriza.www.view.ScrollerNumberPicker;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The base info from my page: each change is saved on the stand-in and shown when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonBaseInfoActivityTest {

	@Rule
	public Phone phone = new Phone();

	/**
	 * Signs up and logs in before openBaseInfo, since the page is reached from the hub.
	 */
	private void baseInfo() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		openBaseInfo();
	}

	/** 我, my page, the base info. */
	private void openBaseInfo() {
		phone.click(R.id.btn_person);
		phone.click(R.id.rl_sliding_person_info);
		phone.click(R.id.rl_person_baseInfo);
	}

	/** Leaves the base info and opens it again, as the stand-in keeps it. */
	private String again(int id) {
		phone.click(R.id.btn_return);
		phone.click(R.id.rl_person_baseInfo);
		return ((TextView) phone.find(id)).getText().toString();
	}

	@Test
	public void newNicknameIsSaved() throws Exception {
		baseInfo();
		phone.click(R.id.personBaseInfoName);
		// Eleven characters are refused against the 10-character limit.
		phone.type(R.id.edit_nickname, "一二三四五六七八九十十一");
		phone.click(R.id.btnSend);
		assertEquals("昵称不能大于10个字数", phone.toast());
		phone.type(R.id.edit_nickname, "明明哥");
		phone.click(R.id.btnSend);
		assertEquals("修改成功!", phone.toast());
		assertEquals("明明哥", again(R.id.tv_nickname));
	}

	@Test
	public void birthdayFromTheWheels() throws Exception {
		baseInfo();
		phone.click(R.id.personInfoBirthday);
		phone.drag(R.id.year, 120);
		phone.drag(R.id.month, -160);
		// The year is read from its wheel rather than fixed; month and day are expected to land on
		// 6 and 15 after these drags.
		phone.drag(R.id.day, -520);
		String year = ((ScrollerNumberPicker) phone.find(R.id.year)).getSelectedText();
		phone.click(R.id.date_linear_sure);
		assertEquals("生日修改成功！", phone.toast());
		// The birthday is saved as year-month-day with no leading zeros.
		assertEquals(year + "-6-15", again(R.id.tvBirthday));
	}

	@Test
	public void areaFromTheWheels() throws Exception {
		baseInfo();
		phone.click(R.id.personInfoAreas);
		// The province wheel moves 9 rows of 40 px and the city wheel one row.
		phone.drag(R.id.province, -360);
		phone.drag(R.id.city, -40);
		phone.click(R.id.city_linear_sure);
		assertEquals("所在地修改成功！", phone.toast());
		assertEquals("浙江 宁波", again(R.id.tv_addr));
	}

	@Test
	public void hobbyNotEmptyNorTooLong() throws Exception {
		baseInfo();
		phone.click(R.id.personInfoHobby);
		// An empty hobby is refused before its length is checked.
		phone.type(R.id.edit_hobby, "");
		phone.click(R.id.btnSend);
		assertEquals("兴趣爱好不能为空!", phone.toast());
		// Twelve characters, one over the limit of 11.
		phone.type(R.id.edit_hobby, "爬山游泳跑步骑车和打篮球");
		phone.click(R.id.btnSend);
		assertEquals("长度最多为11个字", phone.toast());
		// sent again unchanged: refused again, not taken as saved
		phone.click(R.id.btnSend);
		// The screen stays open, so the second send was refused as well.
		assertEquals(PersonInfoHobbyActivity.class, phone.top().getClass());
		phone.type(R.id.edit_hobby, "爬山和游泳");
		phone.click(R.id.btnSend);
		assertEquals("爬山和游泳", again(R.id.tv_fav));
	}

	@Test
	public void topicsComePreselected() throws Exception {
		baseInfo();
		// The topics chosen at sign-up are read first; the expected result is built on this text.
		String topics = ((TextView) phone.find(R.id.tv_topic)).getText().toString();
		phone.click(R.id.personInfoTopic);
		// two topics of the sign-up are ticked: a third one is taken, a fourth refused
		phone.item(R.id.grid_topic, 5);
		phone.item(R.id.grid_topic, 6);
		assertEquals("最多可选择三项", phone.toast());
		phone.click(R.id.personInfoPurposeSure);
		// The added topic is appended to the earlier text with a trailing space.
		assertEquals(topics + "运动 ", again(R.id.tv_topic));
	}

	@Test
	public void angelServicesComePreselected() throws Exception {
		String num = phone.signUp("13800000001", "小明", "1");
		// the service's staff make him an angel of 陪聊
		HttpClient.post("http://api.talkline.example/DataEditAction.aspx", "num", num, "tag", "1");
		phone.logIn("13800000001");
		openBaseInfo();
		phone.click(R.id.personInfoSpeciality);
		phone.item(R.id.grid_topic, 1);
		// sent first without network, then again
		phone.network(false);
		// The first confirm, sent offline, must not keep the second, online one from going
		// through.
		phone.click(R.id.personInfoPurposeSure);
		phone.network(true);
		phone.click(R.id.personInfoPurposeSure);
		assertEquals("成功！", phone.toast());
		// The earlier service and the one ticked here are both saved, each followed by a space.
		assertEquals("陪聊 情感咨询 ", again(R.id.tv_speciality));
	}

	@Test
	public void avatarFromTheCameraCroppedAndUploaded() throws Exception {
		baseInfo();
		phone.click(R.id.personInfoPic);
		phone.click(R.id.linear_takePhoto);
		// result(true) answers the camera as successful, and the crop screen follows.
		phone.result(true);
		phone.click(R.id.imagefactory_btn_right);
		assertEquals("上传头像成功，请等待管理员审核！", phone.toast());
	}
}
