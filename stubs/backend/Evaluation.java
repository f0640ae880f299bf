package backend;

/**
 * Part of the backend stand-in: what a caller thought of a call.
 */
final class Evaluation {

	final String from, to, orderId;

	/** 1 good, 2 medium, 3 bad. */
	final int st;

	/** Ids of an impression and a topic, "" when none was picked. */
	final String impression, topic;

	final long time;

	Evaluation(String from, String to, String orderId, int st, String impression, String topic, long time) {
		this.from = from;
		this.to = to;
		this.orderId = orderId;
		this.st = st;
		this.impression = impression;
		this.topic = topic;
		this.time = time;
	}
}
