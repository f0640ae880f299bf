/*
 * Checks that SystemMsgAdapter keeps the open swipe rows by mode. In its default mode opening a
 * second row closes the first; after switching to SwipeMode.Multiple nothing stays open, any
 * number of rows can be open, and closeItem closes only the row it names.
 */
package com.evriza.www.adapter;

import static org.junit.Assert.assertEquals;

import com.evriza.www.swipe.mode.SwipeMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SystemMsgAdapterTest {

	@Test
	public void oneRowStaysOpenInSingleModeAnyInMultiple() {
		SystemMsgAdapter adapter = new SystemMsgAdapter(RuntimeEnvironment.getApplication());
		adapter.openItem(1);
		adapter.openItem(3);
		// Opening 3 after 1 closed 1, so only 3 is left.
		assertEquals(Arrays.asList(3), adapter.getOpenItems());

		adapter.setMode(SwipeMode.Multiple);
		// Changing the mode clears the rows open so far.
		assertEquals(Collections.emptyList(), adapter.getOpenItems());
		adapter.openItem(1);
		adapter.openItem(3);
		adapter.openItem(4);
		adapter.closeItem(1);
		List<Integer> open = adapter.getOpenItems();
		// getOpenItems gives no order the test relies on, so it is sorted before comparing.
		Collections.sort(open);
		assertEquals(Arrays.asList(3, 4), open);
	}
}
