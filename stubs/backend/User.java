package backend;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Part of the backend stand-in: a registered user.
 */
final class User {

	/** The account number, e.g. 10001. */
	final String num;

	final long registered;

	String mobile, pass, nick, sex, birth, pid, cid, imei, from, recommender;

	/** Ids of the chat topics, comma separated. */
	String topics = "";

	/** Ids of the angel services offered, comma separated; someone who offers any is an angel. */
	String services = "";

	String hobby = "";

	/** Ids of the aims (mood) picked, comma separated. */
	String aim = "";

	/** The avatar's url, "" before one is uploaded. */
	String img = "";

	/** The ident of the code check, kept by each login; a password reset makes a new one. */
	String token = "";

	/** When the user last logged in or asked for anything. */
	long active;

	/** Balance in coins, and points. */
	int money, score;

	/** Who may call: 0 anyone, 1 whom the user follows, 2 the other sex, 3 the same sex. */
	int talltype;

	/** Do not disturb; listening for calls (discharge). */
	boolean dnd, discharge;

	final List<ChatHour> hours = new ArrayList<>();

	final List<Photo> photos = new ArrayList<>();

	/** Shipping addresses for the goods of the shop, in the order added. */
	final List<Address> addresses = new ArrayList<>();

	/** Numbers followed and blacklisted, in the order added. */
	final Set<String> follows = new LinkedHashSet<>(), blacklist = new LinkedHashSet<>();

	/** Numbers of the people whose pages the user viewed, latest first. */
	final LinkedList<String> viewed = new LinkedList<>();

	User(String num, long registered) {
		this.num = num;
		this.registered = registered;
		this.active = registered;
	}
}
