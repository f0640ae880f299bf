package backend;

/**
 * Part of the backend stand-in: goods of the shop, a row of goods.txt.
 */
final class Goods {

	final int id;

	final String name, desc;

	/** The picture's data file. */
	final String image;

	/** The market price in yuan, the price in points, the stock put on sale. */
	final int showprice, score, quantity;

	/** Real goods are posted to an address; panic buyings open at a time and ask a verification code. */
	final boolean real, grad;

	/** For a panic buying: minutes after the stand-in's start when it opens, and how long it lasts. */
	final int start, minutes;

	Goods(String[] row) {
		id = Integer.parseInt(row[0]);
		name = row[1];
		image = row[2];
		showprice = Integer.parseInt(row[3]);
		score = Integer.parseInt(row[4]);
		quantity = Integer.parseInt(row[5]);
		real = row[6].equals("1");
		grad = row[7].equals("1");
		start = Integer.parseInt(row[8]);
		minutes = Integer.parseInt(row[9]);
		desc = row[10];
	}

	String img() {
		return "http://img.voicehall.example/" + image;
	}
}
