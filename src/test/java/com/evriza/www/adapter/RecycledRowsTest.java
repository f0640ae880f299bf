/*
 * Builds list adapters by hand and calls getView twice: first for one item with no convertView,
 * then for another item with the row just made. Before the second call the test writes a value the
 * second item must replace, so a row that keeps state from its earlier item fails the test.
 * Drawables are compared by the resource id that Robolectric records when one is created. One test
 * also checks single rows of the order, photo grid and evaluation adapters.
 */
package com.evriza.www.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evriza.www.Phone;
import com.evriza.www.entity.AddressEntry;
import com.evriza.www.entity.Constants;
import com.evriza.www.entity.GiftOrder;
import com.evriza.www.entity.GiftTask;
import com.evriza.www.entity.Photo;
import com.evriza.www.entity.RecordItem;
import com.evriza.www.entity.UserProfile;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A list's row, made for one item and filled again for another as a scrolled list does, shows the new item. */
@RunWith(RobolectricTestRunner.class)
public class RecycledRowsTest {

	@Rule
	public Phone phone = new Phone();

	/**
	 * A null drawable maps to 0, so an empty image view fails the equality checks without
	 * throwing.
	 */
	private int resource(Drawable drawable) {
		return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
	}

	/**
	 * Only the image and sex differ between users; the other fields are filled so the row can bind
	 * them.
	 */
	private static UserProfile user(String img, int sex) {
		UserProfile user = new UserProfile();
		user.setImg(img);
		user.setSex(sex);
		user.setNick("小红");
		user.setNum("10002");
		user.setAge("19");
		user.setTag("");
		user.setTopic("");
		return user;
	}

	@Test
	public void aUserWithoutAnImageGetsTheDefaultPortraitAndHerOwnSex() {
		ListView list = new ListView(phone.app);
		// The first user has an image URL and is male; the second has an empty image and is
		// female, the case that needs defaults.
		List<UserProfile> users = Arrays.asList(user("http://app2.talkline.example/a.png", 1), user("", 2));
		HallListAdapter hall = new HallListAdapter(phone.app, 1);
		hall.notifyDataChanged(users);
		FriendListAdapter friends = new FriendListAdapter(phone.app);
		friends.notifyDataChanged(users);
		for (BaseAdapter adapter : Arrays.<BaseAdapter> asList(hall, friends)) {
			// The row starts for position 0; its portrait is then set to the male icon to stand
			// for the stale state a scrolled row carries.
			View row = adapter.getView(0, null, list);
			((ImageView) row.findViewById(R.id.hall_list_portrait)).setImageResource(R.drawable.user_male);
			// The same row is filled again for position 1, as a ListView does when it recycles.
			row = adapter.getView(1, row, list);
			// An empty image must reset the portrait to the default icon, not leave the male one.
			assertEquals(R.drawable.def_user_icon, resource(((ImageView) row.findViewById(R.id.hall_list_portrait)).getDrawable()));
			assertEquals(R.drawable.user_female, resource(((ImageView) row.findViewById(R.id.imgSex)).getDrawable()));
		}
	}

	@Test
	public void anAffordableGiftWithoutAPictureShowsNoneOfTheSoldOutCell() {
		// Constants.score is a global read by the adapter; at 100 points both 50-point gifts are
		// affordable.
		Constants.score = "100";
		GiftTask soldOut = new GiftTask();
		soldOut.setGiftimg("/images/gift-1.png");
		soldOut.setScore("50");
		// State "0" is the sold-out gift; the second gift, state "2", has no picture.
		soldOut.setState("0");
		GiftTask plain = new GiftTask();
		plain.setGiftimg("");
		plain.setScore("50");
		plain.setState("2");
		GiftAdapter adapter = new GiftAdapter(phone.app, phone.app);
		adapter.notifyDataChanged(new ArrayList<GiftTask>(Arrays.asList(soldOut, plain)));
		ListView list = new ListView(phone.app);
		View cell = adapter.getView(0, null, list);
		((ImageView) cell.findViewById(R.id.img_content)).setImageResource(R.drawable.gift_sale_out);
		// The cell that showed the sold-out picture is filled again for the plain gift.
		cell = adapter.getView(1, cell, list);
		// An affordable gift gets the normal button selector as its background.
		assertEquals(R.drawable.initial_login_btn_selector, resource(cell.findViewById(R.id.btn_goods_exchange).getBackground()));
		// No sold-out badge: its background must be cleared for the new gift.
		assertNull(cell.findViewById(R.id.img_goodState).getBackground());
		// An empty picture path falls back to the default image.
		assertEquals(R.drawable.defaut_img, resource(((ImageView) cell.findViewById(R.id.img_content)).getDrawable()));
	}

	@Test
	public void aRecycledAddressRowDeletesItsNewAddress() {
		AddressAdapter adapter = new AddressAdapter(phone.app);
		adapter.notifyDataSetChanged(new ArrayList<AddressEntry>(Arrays.asList(
				new AddressEntry(1, "张三", "北京", "13912345678", false), new AddressEntry(2, "李四", "上海", "13698765432", false))));
		ListView list = new ListView(phone.app);
		// The row made for position 0 is filled again for position 1 before its menu is clicked.
		View row = adapter.getView(1, adapter.getView(0, null, list), list);
		row.findViewById(R.id.ll_menu).performClick();
		// The click must record the row's current position, 1, not the position it was first made
		// for.
		assertEquals(1, adapter.deletePosition);
	}

	@Test
	public void rowsShowAFailedOrderAPhotoPickedAndAnEvaluatorWithoutANickname() {
		ListView list = new ListView(phone.app);
		GiftOrder order = new GiftOrder();
		// Order state "3" is expected to show the failure text.
		order.setState("3");
		GiftExchangeAdapter orders = new GiftExchangeAdapter(phone.app);
		orders.notifyDataChanged(Arrays.asList(order));
		assertEquals("状态：失败", ((TextView) orders.getView(0, null, list).findViewById(R.id.giftState)).getText().toString());

		PhotoGridAdapter photos = new PhotoGridAdapter(phone.app);
		photos.notifyDataChanged(new ArrayList<Photo>(Arrays.asList(new Photo())));
		// Adding "0" to the selected numbers makes the tick of position 0 visible.
		photos.addNumber("0");
		assertEquals(View.VISIBLE, photos.getView(0, null, list).findViewById(R.id.iv_select).getVisibility());

		EvaluateAdapter evaluations = new EvaluateAdapter(phone.app);
		evaluations.setKey_isself(true);
		// An item with no nickname set must show an empty string, not fail.
		evaluations.notifyDataChanged(Arrays.asList(new RecordItem()));
		assertEquals("", ((TextView) evaluations.getView(0, null, list).findViewById(R.id.tv_nick)).getText().toString());
	}
}
