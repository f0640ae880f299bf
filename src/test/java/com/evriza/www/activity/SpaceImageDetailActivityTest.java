/*
 * Searches for a second account by nickname, opens her page and taps the portrait to open
 * SpaceImageDetailActivity. Once the image is set, back must return to FriendPersonActivity with
 * the portrait view still present. The test reads the activity's imageView field directly, so that
 * field must stay visible to this package.
 */
package com.evriza.www.activity;

import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evriza.www.activity.callmefriend.FriendPersonActivity;

import com.evriza.www.Phone;
import com.evriza.yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpaceImageDetailActivityTest {

	@Rule
	public Phone phone = new Phone();

	@Test
	public void portraitOpensBigAndBackClosesIt() throws Exception {
		phone.signUp("13800000002", "小红", "2");
		phone.signUp("13800000001", "小明", "1");
		phone.logIn("13800000001");
		phone.click(R.id.btn_serch);
		phone.type(R.id.friendSearchKey, "小红");
		phone.click(R.id.btn_search);
		phone.tap("小红");
		phone.click(R.id.person_portrait);
		SpaceImageDetailActivity detail = (SpaceImageDetailActivity) phone.top();
		// Back is pressed only after the portrait drawable is set on imageView.
		phone.until("the portrait", () -> detail.imageView.getDrawable() != null);
		phone.back();
		// the zoom out runs from the next frame drawn
		View screen = detail.getWindow().getDecorView();
		// Drawing the decor view once into a bitmap of its own size supplies that frame, so the
		// wait for the person's page below depends on this draw call.
		screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
		phone.until("the person's page", () -> phone.top() instanceof FriendPersonActivity);
		assertNotNull(phone.find(R.id.person_portrait));
	}
}
