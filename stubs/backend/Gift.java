package backend;

/**
 * Part of the backend stand-in: a gift that one user gave another.
 */
final class Gift {

	final int id;

	final String from, to;

	/** The gift's id in the gift dictionary, and its name. */
	final String kind, name;

	/** The gift's picture. */
	final String img;

	/** Its value in coins. */
	final int price;

	/** The giver's words. */
	final String desc;

	final long time;

	Gift(int id, String from, String to, String kind, String name, String img, int price, String desc, long time) {
		this.id = id;
		this.from = from;
		this.to = to;
		this.kind = kind;
		this.name = name;
		this.img = img;
		this.price = price;
		this.desc = desc;
		this.time = time;
	}
}
