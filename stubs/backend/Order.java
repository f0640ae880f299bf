package backend;

/**
 * Part of the backend stand-in: an order of goods, paid with points.
 */
final class Order {

	/** The order number, e.g. 202406010007. */
	final String no;

	/** The buyer's number. */
	final String num;

	final Goods goods;

	/** The points paid. */
	final int score;

	final long time;

	/** 1 not handled yet, 2 posted, 3 failed, any other received; the stand-in has no staff, so orders stay at 1. */
	String state = "1";

	/** Where the goods go, a copy of the address picked; null until one is given. */
	Address address;

	/** The buyer's words to the shop. */
	String message = "";

	Order(String no, String num, Goods goods, int score, long time) {
		this.no = no;
		this.num = num;
		this.goods = goods;
		this.score = score;
		this.time = time;
	}
}
