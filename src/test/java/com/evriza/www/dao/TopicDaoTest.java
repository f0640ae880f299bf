/*
 * Stores two topics through TopicDao and reads them back as a list, by id and as a count, then
 * deletes them all. The ids are inserted out of order so the list's order is proven to come from
 * the id and not from insertion.
 */
package com.evriza.www.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.evriza.www.entity.ContentItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopicDaoTest {

	@Test
	public void topicsStoredAreReadBackInIdOrderAndByIdAndDeleted() {
		Context context = RuntimeEnvironment.getApplication();
		TopicDao topics = new TopicDao(context);
		// Id 7 is stored before id 2; the list must still put 2 first.
		topics.insertTopicData(7, "旅行");
		topics.insertTopicData(2, "电影");

		List<ContentItem> all = topics.getAllTopicData(context);
		assertEquals(2, all.size());
		assertEquals(2, all.get(0).getId());
		assertEquals("电影", all.get(0).getContent());
		assertEquals("旅行", topics.getTopicDataByTopicID(7));
		// An unknown id gives an empty string rather than null.
		assertEquals("", topics.getTopicDataByTopicID(99));
		assertEquals(2, topics.getTopicDataCount(context));

		topics.deleteAllTopicData();
		// After deleteAllTopicData the count is 0, so nothing is left behind.
		assertEquals(0, topics.getTopicDataCount(context));
	}
}
