package com.evriza.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start. Robolectric is the host here: this class plays the Android system's part and
 * nothing more. It starts the backend stand-in, lets Robolectric boot the application of the
 * manifest, grants the permissions that the manifest asks for, starts the launcher activity that
 * the package manager finds in the manifest, then starts every activity and service that the app
 * asks for, running the main looper and the app's background work until the screen settles. It
 * prints the activity shown with its visible texts and writes a PNG of the screen to
 * target/start.png. Run it with: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	/** How long the screen must stay the same to count as settled, and the longest run. */
	private static final long SETTLE_MS = 3000, LIMIT_MS = 60000, STEP_MS = 100;

	/**
	 * The class runs through JUnit so that Robolectric's runner builds the environment. The exit
	 * code is 1 when the run failed.
	 */
	public static void main(String[] args) throws Exception {
		Result result = JUnitCore.runClasses(AppStart.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
	private final List<Service> services = new ArrayList<>();

	@Test
	public void start() throws Exception {
		startBackend();
		Application app = RuntimeEnvironment.getApplication();
		PackageManager pm = app.getPackageManager();
		PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
		// requestedPermissions is null when the manifest asks for none.
		if (info.requestedPermissions != null) {
			shadowOf(app).grantPermissions(info.requestedPermissions);
		}
		Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
		startActivity(launch);

		String last = "";
		long quiet = 0;
		// Each step sleeps 100 ms of real time for background threads, then moves the main looper
		// on by 100 ms. The loop ends after 3000 ms with nothing started and the same screen (30
		// quiet steps), or after 60000 ms in all.
		for (long spent = 0; spent < LIMIT_MS && quiet < SETTLE_MS; spent += STEP_MS) {
			Thread.sleep(STEP_MS);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
			boolean started = startRequested(app);
			Activity top = top();
			String now = top == null ? "" : top.getClass().getName() + texts(top);
			// Anything started, or a new class or text on top, starts the quiet time again from 0.
			quiet = started || !now.equals(last) ? 0 : quiet + STEP_MS;
			last = now;
		}
		Activity top = top();
		if (top == null) {
			System.out.println("No activity is shown.");
			return;
		}
		System.out.println("Shown: " + top.getClass().getName());
		System.out.println("Texts: " + texts(top));
		File png = new File("target/start.png");
		writePng(top.getWindow().getDecorView(), png);
		System.out.println("Screen: " + png.getAbsolutePath());
	}

	/** Starts the backend stand-in of stubs/, which points the app's URLs at itself. */
	private static void startBackend() throws Exception {
		try {
			// The class is found by reflection, so this builds without backend.Backend. Only a
			// missing class is tolerated; a failure inside start() is thrown.
			Class.forName("backend.Backend").getMethod("start").invoke(null);
		} catch (ClassNotFoundException e) {
			System.out.println("The backend stand-in is not in the build yet.");
		}
	}

	/** Starts what the app asked for since the last step; tells whether there was anything. */
	private boolean startRequested(Application app) throws Exception {
		boolean any = false;
		Intent intent;
		// Services are started before activities. Each start gets its own id, beginning at 1. A
		// request for a service outside the app is consumed and still counts as activity.
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			Class<?> type = componentClass(app, intent);
			if (type != null) {
				Service service = Robolectric.buildService(type.asSubclass(Service.class), intent)
						.create().startCommand(0, services.size() + 1).get();
				services.add(service);
			}
			any = true;
		}
		while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
			startActivity(intent);
			any = true;
		}
		// The loop works on a copy, because finished controllers are removed while looping.
		for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
			if (controller.get().isFinishing()) {
				boolean wasTop = controller == activities.get(activities.size() - 1);
				controller.pause().stop().destroy();
				activities.remove(controller);
				// Only when the top activity finishes is the one below restarted and resumed,
				// since startActivity had stopped it.
				if (wasTop && !activities.isEmpty()) {
					activities.get(activities.size() - 1).restart().resume();
				}
				any = true;
			}
		}
		// A service that stopped itself is only destroyed and removed. This does not count as
		// activity, so it does not reset the quiet time.
		for (Service service : new ArrayList<>(services)) {
			if (shadowOf(service).isStoppedBySelf()) {
				service.onDestroy();
				services.remove(service);
			}
		}
		return any;
	}

	private void startActivity(Intent intent) throws Exception {
		Class<?> type = componentClass(RuntimeEnvironment.getApplication(), intent);
		if (type == null) {
			System.out.println("Not an activity of the app, left to the system: " + intent);
			return;
		}
		// The current top is paused and stopped before the new activity is set up, as a back stack
		// would do.
		if (!activities.isEmpty()) {
			activities.get(activities.size() - 1).pause().stop();
		}
		activities.add(Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup());
	}

	private static Class<?> componentClass(Application app, Intent intent) throws Exception {
		ComponentName component = intent.getComponent();
		if (component == null) {
			// An intent with no explicit component is resolved through the package manager.
			// Components of other packages give null and are not started here.
			component = intent.resolveActivity(app.getPackageManager());
		}
		if (component == null || !component.getPackageName().equals(app.getPackageName())) {
			return null;
		}
		// This throws if the named class is not in the build.
		return Class.forName(component.getClassName());
	}

	private Activity top() {
		return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
	}

	private static String texts(Activity activity) {
		List<String> texts = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts.toString();
	}

	private static void collect(View view, List<String> texts) {
		// A hidden view and all of its children are left out, so only visible texts count.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.length() > 0) {
				texts.add(text.toString());
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}

	private static void writePng(View view, File file) throws Exception {
		// A view of width or height 0, for example one never laid out, would make createBitmap
		// throw, so the size is at least 1 px.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// For target/start.png this creates the target folder if it is missing.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
