package backend;

/**
 * Part of the backend stand-in: a call that the service placed, from the caller's order until the
 * phone network reports its end.
 */
final class Call {

	/** The order id, e.g. M1. */
	final String id;

	final String caller, answer;

	/** Coins per minute: the callee's fee and the platform's. */
	final int fee, platform;

	final long placed;

	long connected;

	/** 1 calling, 2 connected, 3 ended after talking, 4 not answered, 5 refused. */
	int result = 1;

	/** When result last changed. */
	long changed;

	/** Minutes billed and coins the caller paid, once ended. */
	int minutes, cost;

	Call(String id, String caller, String answer, int fee, int platform, long placed) {
		this.id = id;
		this.caller = caller;
		this.answer = answer;
		this.fee = fee;
		this.platform = platform;
		this.placed = placed;
		this.changed = placed;
	}
}
