package com.evriza.www.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The end of a scroll: the wheel settles a text into the middle row and reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerRunnablesTest {
	/**
	 * A thread-safe list and a latch are used because endSelect may be reported from another
	 * thread; the test waits at most 5 seconds.
	 */
	final List<Integer> reported = new CopyOnWriteArrayList<Integer>();
	/**
	 * Only the first report is awaited and checked, through reported.get(0).
	 */
	final CountDownLatch ended = new CountDownLatch(1);

	ScrollerNumberPicker picker(int selected) {
		ScrollerNumberPicker picker = new ScrollerNumberPicker(RuntimeEnvironment.getApplication(), null);
		picker.setData(Arrays.asList("a", "b", "c", "d", "e", "f"));
		picker.setDefault(selected);
		picker.setOnSelectListener(new OnPickerSelectListener() {
			@Override
			public void selecting(int msgId, String value) {
			}

			@Override
			public void endSelect(int msgId, String value) {
				reported.add(msgId);
				ended.countDown();
			}
		});
		return picker;
	}

	@Test
	public void releasedScrollSettlesTheNearestText() throws Exception {
		ScrollerNumberPicker picker = picker(0);
		// Up by 1.6 rows: "c" ends 0.4 row below the middle, nearer than "b" above it.
		picker.finishMove(-picker.unitHeight * 8 / 5);
		assertTrue(ended.await(5, TimeUnit.SECONDS));
		assertEquals(2, (int) reported.get(0));
		assertEquals("c", picker.getSelectedText());
	}

	@Test
	public void flingPastTheFirstTextBringsItBack() throws Exception {
		ScrollerNumberPicker picker = picker(2);
		// A downward fling runs on by about five rows, past "a".
		new SmoothScrollRunnable(picker, 1).run();
		assertTrue(ended.await(5, TimeUnit.SECONDS));
		// The report gives the index of the text, here 0 for "a".
		assertEquals(0, (int) reported.get(0));
		assertEquals("a", picker.getSelectedText());
	}
}
