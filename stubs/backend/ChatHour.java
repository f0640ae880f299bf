package backend;

/**
 * Part of the backend stand-in: an hour range in which a user takes calls.
 */
final class ChatHour {

	final int id;

	/** Day of the week as Calendar numbers it: 1 Sunday .. 7 Saturday. */
	final int wd;

	/** e.g. "08:00" and "12:00" */
	final String begin, end;

	ChatHour(int id, int wd, String begin, String end) {
		this.id = id;
		this.wd = wd;
		this.begin = begin;
		this.end = end;
	}
}
