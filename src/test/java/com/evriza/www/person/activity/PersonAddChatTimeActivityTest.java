/*
 * Edits the chat hours of one weekday, reached from my page's call settings by the row index of
 * the weekday list. hours opens the time picker, drags its two wheels and confirms. Hours are
 * added, an overlapping range is refused, the range starting at the same hour is replaced, and a
 * range is deleted. The all-day and no-calls choices are checked through their rows and their
 * check boxes, whose state is read from the activity's fields.
 */
package com.evriza.www.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evriza.www.Phone;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The chat hours of a weekday, from the call settings of my page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonAddChatTimeActivityTest {

	@Rule
	public Phone phone = new Phone();

	private PersonAddChatTimeActivity weekday(int row) throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		phone.click(R.id.btn_person);
		phone.click(R.id.rl_sliding_person_info);
		phone.click(R.id.layout_personSetPhone);
		// The weekday list row index picks the day; row 5 is the one the second test keeps as
		// friday.
		phone.item(R.id.chatListView, row);
		return (PersonAddChatTimeActivity) phone.top();
	}

	/** The time picker's wheels turned by rows of 40 px from 00:00 and 01:00. */
	private void hours(int start, int end) {
		phone.click(R.id.tv_add_time);
		// Each 40 px drag upward moves one hour; the start wheel begins at 00:00, so start 8 is a
		// drag of -320.
		phone.drag(R.id.timeStart, -40 * start);
		// The end wheel begins at 01:00, so end 12 is 11 rows, a drag of -440.
		phone.drag(R.id.timeEnd, -40 * (end - 1));
		phone.click(R.id.linear_sure);
	}

	@Test
	public void hoursAddedOverlapRefusedUpdatedAndDeleted() throws Exception {
		weekday(1);
		hours(8, 12);
		assertTrue(phone.shows("08:00-12:00"));
		hours(10, 13);
		// 10 to 13 falls inside the saved 08:00-12:00, so the toast names that range.
		assertEquals("与已有时段 08:00-12:00 重叠", phone.toast());
		// the range that begins at 08:00 ends at 10:00 now
		hours(8, 10);
		phone.click(R.id.btn_return);
		// After return the weekday list shows the changed range.
		assertTrue(phone.shows("08:00-10:00"));
		phone.item(R.id.chatListView, 1);
		// Opening the day again, the delete button removes the range.
		phone.click(R.id.bt_delect_item);
		assertEquals("删除成功！", phone.toast());
		assertFalse(phone.shows("08:00-10:00"));
	}

	@Test
	public void allDayAndNoCallsByRowAndByCheckBox() throws Exception {
		PersonAddChatTimeActivity friday = weekday(5);
		phone.click(R.id.rl_all_day);
		assertTrue(phone.shows("00:00-24:00"));
		phone.click(R.id.rl_all_day_no);
		assertFalse(phone.shows("00:00-24:00"));
		// each check box does what it says
		phone.click(R.id.cb_all_day);
		assertTrue(phone.shows("00:00-24:00"));
		// allDayCheck and the other two boxes are fields of the activity, read straight from it.
		assertTrue(friday.allDayCheck.isChecked());
		phone.click(R.id.cb_some_time);
		assertTrue(friday.someTimeCheck.isChecked());
		// Some-time keeps the all-day range shown.
		assertTrue(phone.shows("00:00-24:00"));
		phone.click(R.id.cb_no_day);
		assertFalse(phone.shows("00:00-24:00"));
		assertTrue(friday.noDayCheck.isChecked());
	}
}
