/*
 * Walks one photo through upload, viewing and deletion on the person's photo page, checking the
 * toast at each step and that the grid ends empty.
 */
package com.evriza.www.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.evriza.www.Phone;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonPhotoActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void photoUploadedWithANameShownBigAndDeleted() throws Exception {
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		phone.click(R.id.btn_person);
		phone.click(R.id.rl_sliding_person_info);
		phone.click(R.id.layout_personPhoto);
		phone.click(R.id.btn_select);
		phone.click(R.id.linear_takePhoto);
		phone.result(true);
		// The taken picture is confirmed on the image screen, which leads on to the publish form.
		phone.click(R.id.imagefactory_btn_right);
		// Publishing before a name is typed is refused with the empty-name toast; the same button
		// succeeds once the name is set.
		phone.click(R.id.btn_publish);
		assertEquals("图片名称不能为空", phone.toast());
		phone.type(R.id.edit_record_title, "西湖");
		phone.click(R.id.btn_publish);
		assertEquals("上传成功！", phone.toast());
		// Opening the first grid item shows the photo big, with the name given at upload.
		phone.item(R.id.grid, 0);
		assertTrue(phone.shows("西湖"));
		phone.click(R.id.btn_return);

		// a long press enters the delete mode: its bar and its dialog have words
		GridView grid = phone.find(R.id.grid);
		// Calling the listener directly with the first child and position 0 acts as a long press
		// on the first photo.
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
		phone.settle();
		assertTrue(phone.shows("删除"));
		phone.click(R.id.rl_delete);
		// The first two texts on screen are the dialog's delete and cancel choices.
		assertEquals("[删除, 取消]", phone.texts().subList(0, 2).toString());
		phone.click(R.id.linear_delete);
		assertEquals("删除成功", phone.toast());
		// The grid held only the one photo, so a count of 0 shows it was removed.
		assertEquals(0, grid.getCount());
	}
}
