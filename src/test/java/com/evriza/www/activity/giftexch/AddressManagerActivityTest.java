/*
 * Drives the address manager reached from a shop order. It adds addresses, rejects one that has no
 * street address, edits a phone number, deletes by the swipe menu, and returns the ticked address
 * to the order screen.
 */
package com.evriza.www.activity.giftexch;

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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressManagerActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void addressesAddedUpdatedDeletedAndOneSelected() throws Exception {
		Shop.openWith10000Points(phone);
		phone.tap("小熊公仔");
		phone.click(R.id.rl_address);
		assertEquals(AddressManagerActivity.class, phone.top().getClass());
		phone.click(R.id.tx_addAddress);
		phone.type(R.id.tx_takeGoodName, "张三");
		phone.type(R.id.tx_takeGoodPhone, "13912345678");
		// The name and phone alone are not enough; the save is refused until the address field is
		// filled.
		phone.click(R.id.btn_sure);
		assertEquals("尚未填写收货人地址", phone.toast());
		phone.type(R.id.tx_takeGoodAddr, "北京市海淀区中关村大街1号");
		phone.click(R.id.btn_sure);
		phone.click(R.id.tx_addAddress);
		phone.type(R.id.tx_takeGoodName, "李四");
		phone.type(R.id.tx_takeGoodAddr, "上海市浦东新区世纪大道100号");
		phone.type(R.id.tx_takeGoodPhone, "13698765432");
		phone.click(R.id.btn_sure);
		assertEquals(AddressManagerActivity.class, phone.top().getClass());
		assertTrue(phone.shows("张三"));
		assertTrue(phone.shows("李四"));

		// Tapping a row opens it for editing; only the phone changes, and the list then shows the
		// new number.
		phone.tap("李四");
		phone.type(R.id.tx_takeGoodPhone, "13600001111");
		phone.click(R.id.btn_sure);
		assertEquals("编辑地址成功", phone.toast());
		assertTrue(phone.shows("13600001111"));
		// the first row's swipe menu deletes 张三
		phone.click(R.id.ll_menu);
		assertFalse(phone.shows("张三"));
		// Ticking the remaining row and confirming sends that address back to CommitOrderActivity.
		phone.click(R.id.check_isSelect);
		phone.click(R.id.ll_addAddress);
		assertEquals(CommitOrderActivity.class, phone.top().getClass());
		assertTrue(phone.shows("李四"));
		assertTrue(phone.shows("13600001111"));
	}
}
