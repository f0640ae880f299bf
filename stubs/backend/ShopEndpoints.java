package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Part of the backend stand-in: the gift shop of net/ShopService. Goods from goods.txt (pictures
 * beside it), each with its stock; an order takes the goods' points from the buyer. Goods of a
 * panic buying open at a time and are ordered by answering the digits of a verification-code
 * image, one per person; real goods go to one of the buyer's shipping addresses. Also the change of
 * the login password (SetPassAction).
 */
final class ShopEndpoints {

	/** Rows in a page of the goods and order lists. */
	private static final int PAGE = 10;

	/** Shipping addresses a user may keep. */
	private static final int ADDRESSES = 10;

	private ShopEndpoints() {
	}

	static void register(Backend backend) {
		for (Goods goods : backend.store.goods) {
			backend.store.files.put(goods.img(), Store.resource(goods.image));
		}
		backend.on("CommodityListAction.aspx", ShopEndpoints::goodsList);
		backend.on("SingleCommodityAction.aspx", ShopEndpoints::goodsDetail);
		backend.on("OrderUserListAction.aspx", ShopEndpoints::buyers);
		backend.on("Commodity_OrderListAction.aspx", ShopEndpoints::orders);
		backend.on("SubmitOrderAction.aspx", ShopEndpoints::order);
		backend.on("SubmitShippingAddressrAction.aspx", ShopEndpoints::shipTo);
		backend.on("ShippingAddressListAction.aspx", ShopEndpoints::addresses);
		backend.on("AddShippingAddress.aspx", ShopEndpoints::addAddress);
		backend.on("UpdateAddress.aspx", ShopEndpoints::updateAddress);
		backend.on("DeleteAddress.aspx", ShopEndpoints::deleteAddress);
		backend.on("SetPassAction.aspx", ShopEndpoints::setPassword);
	}

	/** The goods, ten a page. */
	static JSONObject goodsList(Request r) {
		List<JSONObject> rows = new ArrayList<>();
		for (Goods goods : Store.slice(r.store.goods, r.getInt("pi", 1), PAGE)) {
			rows.add(row(r.store, goods));
		}
		return Json.encoded(Json.list(rows));
	}

	/** The goods cid; with isgrad=1, a panic buying's question and verification-code image. */
	static JSONObject goodsDetail(Request r) {
		Store store = r.store;
		Goods goods = goods(store, r.get("cid"));
		if (goods == null) {
			return Json.encoded(Json.fail("商品不存在"));
		}
		JSONObject row = row(store, goods);
		if (goods.grad && r.get("isgrad").equals("1")) {
			if (!store.codes.containsKey("verify:" + goods.id)) {
				String code = String.format("%04d", store.random.nextInt(10000));
				String img = "http://img.voicehall.example/verify/" + UUID.randomUUID() + ".png";
				store.files.put(img, Png.digits(code, store.random));
				store.codes.put("verify:" + goods.id, code);
				store.codes.put("verifyimg:" + goods.id, img);
				// what a person reads in the image, for a test or a person running the stand-in alone
				r.backend.log("VERIFY " + img + " shows " + code);
			}
			row.put("title", "请输入图中的数字");
			row.put("verifyimg", store.codes.get("verifyimg:" + goods.id));
		}
		return Json.encoded(Json.list(List.of(row)));
	}

	/** Who ordered the goods cid, the latest first. */
	static JSONObject buyers(Request r) {
		List<String> nums = new ArrayList<>();
		for (Order order : r.store.orders) {
			if (String.valueOf(order.goods.id).equals(r.get("cid"))) {
				nums.remove(order.num);
				nums.add(0, order.num);
			}
		}
		List<JSONObject> rows = new ArrayList<>();
		for (String num : nums) {
			JSONObject row = new JSONObject(true);
			row.put("num", num);
			row.put("nick", r.store.user(num).nick);
			rows.add(row);
		}
		return Json.encoded(Json.list(rows));
	}

	/** num's orders, the latest first, and num's points (score). */
	static JSONObject orders(Request r) {
		User user = r.store.user(r.get("num"));
		if (user == null) {
			return Json.encoded(Json.fail("请先登录"));
		}
		List<Order> orders = new ArrayList<>();
		for (Order order : r.store.orders) {
			if (order.num.equals(user.num)) {
				orders.add(0, order);
			}
		}
		List<JSONObject> rows = new ArrayList<>();
		for (Order order : Store.slice(orders, r.getInt("pi", 1), PAGE)) {
			JSONObject row = new JSONObject(true);
			row.put("orderno", order.no);
			row.put("giftname", order.goods.name);
			row.put("giftimg", order.goods.img());
			row.put("desc", order.goods.desc);
			row.put("addtime", Store.time(order.time));
			row.put("score", String.valueOf(order.score));
			row.put("state", order.state);
			row.put("remark", order.goods.real && order.address == null ? "请填写收货地址" : "");
			rows.add(row);
		}
		JSONObject answer = Json.list(rows);
		answer.put("score", String.valueOf(user.score));
		return Json.encoded(answer);
	}

	/**
	 * num orders the goods cid: a panic buying with isgrad=1 and the answer to its verification
	 * code, other goods with the shipping address aid (real goods) and the words mess. Takes the
	 * goods' points; answers the order number.
	 */
	static JSONObject order(Request r) {
		Store store = r.store;
		User user = store.user(r.get("num"));
		Goods goods = goods(store, r.get("cid"));
		if (user == null || goods == null) {
			return Json.fail(user == null ? "请先登录" : "商品不存在");
		}
		boolean grad = r.get("isgrad").equals("1");
		long now = System.currentTimeMillis();
		boolean ordered = false;
		for (Order order : store.orders) {
			ordered |= order.goods == goods && order.num.equals(user.num);
		}
		String failed = grad != goods.grad ? (goods.grad ? "该商品需要抢购" : "该商品不是抢购商品")
				: grad && now < start(store, goods) ? "抢购还未开始"
				: left(store, goods) <= 0 || grad && now >= end(store, goods) ? "商品已售完!"
				: grad && !r.get("answer").equals(store.codes.get("verify:" + goods.id)) ? "答案输入不正确!"
				: grad && ordered ? "每人限抢一件"
				: user.score < goods.score ? "您的积分不足" : null;
		Address address = grad || !goods.real ? null : address(user, r.get("aid"));
		if (failed == null && !grad && goods.real && address == null) {
			failed = "请选择收货地址";
		}
		if (failed != null) {
			return Json.fail(failed);
		}
		Order order = new Order(String.format("%1$tY%1$tm%1$td%2$04d", new Date(now), store.nextId()), user.num, goods,
				goods.score, now);
		order.address = address == null ? null : new Address(address.id, address.name, address.mobile, address.address);
		order.message = r.get("mess");
		user.score -= goods.score;
		store.orders.add(order);
		store.letter(user, 3, "您已用" + goods.score + "积分兑换“" + goods.name + "”，订单号 " + order.no + "。"
				+ (goods.real && address == null ? "请尽快填写收货地址。" : ""));
		JSONObject answer = Json.ok();
		answer.put("orderNo", order.no);
		return answer;
	}

	/** num gives the order orderno (of a panic buying) the shipping address aid and the words mess. */
	static JSONObject shipTo(Request r) {
		User user = r.store.user(r.get("num"));
		if (user == null) {
			return Json.fail("请先登录");
		}
		Order order = null;
		for (Order each : r.store.orders) {
			order = each.no.equals(r.get("orderno")) && each.num.equals(user.num) ? each : order;
		}
		Address address = address(user, r.get("aid"));
		String failed = order == null ? "订单不存在" : !order.state.equals("1") ? "订单已发货，不能修改地址"
				: address == null ? "请选择收货地址" : null;
		if (failed != null) {
			return Json.fail(failed);
		}
		order.address = new Address(address.id, address.name, address.mobile, address.address);
		order.message = r.get("mess");
		return Json.ok();
	}

	/** num's shipping addresses, in the order added. */
	static JSONObject addresses(Request r) {
		User user = r.store.user(r.get("num"));
		if (user == null) {
			return Json.encoded(Json.fail("请先登录"));
		}
		List<JSONObject> rows = new ArrayList<>();
		for (Address address : user.addresses) {
			JSONObject row = new JSONObject(true);
			row.put("id", address.id);
			row.put("name", address.name);
			row.put("mobile", address.mobile);
			row.put("address", address.address);
			rows.add(row);
		}
		return Json.encoded(Json.list(rows));
	}

	static JSONObject addAddress(Request r) {
		User user = r.store.user(r.get("num"));
		String failed = user == null ? "请先登录" : user.addresses.size() >= ADDRESSES ? "最多保存" + ADDRESSES + "个收货地址" : checkAddress(r);
		if (failed != null) {
			return Json.fail(failed);
		}
		user.addresses.add(new Address(r.store.nextId(), r.get("name"), r.get("mobile"), r.get("address")));
		return Json.ok();
	}

	static JSONObject updateAddress(Request r) {
		User user = r.store.user(r.get("num"));
		Address address = user == null ? null : address(user, r.get("Id"));
		String failed = user == null ? "请先登录" : address == null ? "地址不存在" : checkAddress(r);
		if (failed != null) {
			return Json.fail(failed);
		}
		address.name = r.get("name");
		address.mobile = r.get("mobile");
		address.address = r.get("address");
		return Json.ok();
	}

	static JSONObject deleteAddress(Request r) {
		User user = r.store.user(r.get("num"));
		Address address = user == null ? null : address(user, r.get("Id"));
		if (address == null) {
			return Json.fail(user == null ? "请先登录" : "地址不存在");
		}
		user.addresses.remove(address);
		return Json.ok();
	}

	/** num changes the login password from oldpwd to newpwd, typed twice. */
	static JSONObject setPassword(Request r) {
		User user = r.store.user(r.get("num"));
		String password = r.get("newpwd");
		String failed = user == null ? "请先登录" : !user.pass.equals(r.get("oldpwd")) ? "原密码错误"
				: !password.matches("[0-9]{6,20}") ? "密码为6-20位纯数字"
				: !password.equals(r.get("confirmpwd")) ? "两次输入的密码不一致" : null;
		if (failed != null) {
			return Json.fail(failed);
		}
		user.pass = password;
		r.store.letter(user, 4, "您的登录密码已修改。");
		return Json.ok();
	}

	private static String checkAddress(Request r) {
		String name = r.get("name"), mobile = r.get("mobile"), address = r.get("address");
		return name.isEmpty() || name.length() > 20 ? "请填写收货人姓名（最多20个字）"
				: !mobile.matches("[0-9+\\- ]{7,20}") ? "联系电话格式不正确"
				: address.isEmpty() || address.length() > 100 ? "请填写收货地址（最多100个字）" : null;
	}

	private static Address address(User user, String id) {
		for (Address address : user.addresses) {
			if (String.valueOf(address.id).equals(id)) {
				return address;
			}
		}
		return null;
	}

	private static Goods goods(Store store, String id) {
		for (Goods goods : store.goods) {
			if (String.valueOf(goods.id).equals(id)) {
				return goods;
			}
		}
		return null;
	}

	private static long start(Store store, Goods goods) {
		return store.started + goods.start * 60000L;
	}

	private static long end(Store store, Goods goods) {
		return goods.minutes == 0 ? Long.MAX_VALUE : start(store, goods) + goods.minutes * 60000L;
	}

	/** The stock left. */
	private static int left(Store store, Goods goods) {
		int left = goods.quantity;
		for (Order order : store.orders) {
			left -= order.goods == goods ? 1 : 0;
		}
		return Math.max(left, 0);
	}

	/**
	 * Goods as the lists hold them: state 0 sold out (or the panic buying is over), 1 a panic
	 * buying (surplussecond: seconds until it opens), 2 for exchange now.
	 */
	private static JSONObject row(Store store, Goods goods) {
		long now = System.currentTimeMillis();
		boolean over = left(store, goods) == 0 || goods.grad && now >= end(store, goods);
		JSONObject row = new JSONObject(true);
		row.put("id", goods.id);
		row.put("giftname", goods.name);
		row.put("giftimg", goods.img());
		row.put("desc", goods.desc);
		row.put("showprice", String.valueOf(goods.showprice));
		row.put("score", String.valueOf(goods.score));
		row.put("quantity", String.valueOf(goods.quantity));
		row.put("gradquantity", String.valueOf(left(store, goods)));
		row.put("gifttype", goods.real ? "1" : "2");
		row.put("isreal", goods.real ? "1" : "0");
		row.put("isvip", "0");
		row.put("isgrad", goods.grad ? "1" : "0");
		row.put("starttime", goods.grad ? Store.time(start(store, goods)) : "");
		row.put("endtime", goods.grad && goods.minutes > 0 ? Store.time(end(store, goods)) : "");
		row.put("state", over ? "0" : goods.grad ? "1" : "2");
		row.put("surplussecond", String.valueOf(goods.grad ? Math.max(0, (start(store, goods) - now + 999) / 1000) : 0));
		return row;
	}
}
