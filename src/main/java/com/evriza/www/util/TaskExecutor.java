package com.evriza.www.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A thread pool for background work; tasks wait in order for a free thread.
 */
public class TaskExecutor extends ThreadPoolExecutor {

	/**
	 * keepAlive is in milliseconds: how long a thread above the core size waits for work.
	 */
	public TaskExecutor(int coreSize, int maxSize, long keepAlive) {
		// The queue has no bound, so tasks always wait rather than start threads beyond coreSize;
		// maxSize and keepAlive then never take effect.
		super(coreSize, maxSize, keepAlive, TimeUnit.MILLISECONDS,
				new LinkedBlockingQueue<Runnable>());
	}
}
