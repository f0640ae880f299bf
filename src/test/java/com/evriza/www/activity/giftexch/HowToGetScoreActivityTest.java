/*
 * Starts the screen that explains how points are earned and checks that it says a received gift
 * earns them.
 */
package com.evriza.www.activity.giftexch;

import static org.junit.Assert.assertTrue;

import com.evriza.www.Phone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HowToGetScoreActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void saysThatAGiftReceivedEarnsPoints() {
		phone.start(HowToGetScoreActivity.class);
		// The message argument prints every text on screen when the phrase is missing.
		assertTrue(phone.texts().toString(), phone.shows("送您礼物，您就能获得积分"));
	}
}
