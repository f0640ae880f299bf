package com.evriza.www.activity.giftexch;

import com.evriza.www.Phone;
import com.evriza.www.net.HttpClient;
import com.evriza.yy.R;

import java.io.IOException;

/** Steps that the gift shop's tests share. */
final class Shop {

	static final String SHOP = "http://app2.voicehall.example/";

	private Shop() {
	}

	/** Another phone, from, sends to a gift of the dictionary (3 a coffee: 5000 points, 4 a chocolate: 10000). */
	static void gift(Phone phone, String from, String to, int tid) {
		// An empty desc sends the gift without a note.
		HttpClient.postNotoast("http://api.talkline.example/SendGift.aspx", "fnum", from, "tnum", to, "tid", String.valueOf(tid), "desc", "");
	}

	/**
	 * I (13800000001) log in, a friend (13800000002) gives me a chocolate, and I open the shop tab,
	 * where 如何获得积分 and back make the hub reload my 10000 points. Gives my number.
	 */
	static String openWith10000Points(Phone phone) throws IOException {
		// The third argument is the sex: 1 a man, 2 a woman.
		String me = phone.signUp("13800000001", "小明", "1");
		String friend = phone.signUp("13800000002", "小红", "2");
		phone.logIn("13800000001");
		// The gift must arrive before open, because open's return from 如何获得积分 is what reloads the
		// points.
		gift(phone, friend, me, 4);
		open(phone);
		return me;
	}

	/** The shop tab of the sliding menu, then 如何获得积分 and back: the hub reloads my points. */
	static void open(Phone phone) {
		phone.click(R.id.btn_person);
		phone.click(R.id.linear_giftExchange);
		// This trip out and back only triggers the reload. The info screen itself is not checked.
		phone.click(R.id.btn_kown_info);
		phone.click(R.id.btn_return);
	}
}
