package backend;

/**
 * Part of the backend stand-in: a system letter to a user.
 */
final class Letter {

	/** The names of the types: 1 system, 2 gift, 3 order, 4 account. */
	static final String[] NAMES = { "", "系统消息", "礼物消息", "订单消息", "账号消息" };

	final int id;

	final String to;

	final int type;

	final String content;

	final long time;

	boolean read;

	Letter(int id, String to, int type, String content, long time) {
		this.id = id;
		this.to = to;
		this.type = type;
		this.content = content;
		this.time = time;
	}
}
