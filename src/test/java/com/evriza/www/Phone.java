package com.evriza.www;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evriza.www.net.AccountService;
import com.evriza.yy.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import backend.Backend;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.Thread.State;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * A phone for a test, with the user's hands: the backend stand-in started as the start starts it,
 * the permissions, accelerometer and mounted storage of a phone, and every activity and service
 * that the app asks for started, run until the screen settles. Use it as a rule.
 */
public class Phone extends ExternalResource {

	/**
	 * One step is 50 ms of looper time. settle needs 8 quiet steps in a row (400 ms) and gives up
	 * after 30 s.
	 */
	private static final long STEP_MS = 50, QUIET_STEPS = 8, LIMIT_MS = 30000;

	public Backend backend;

	public Application app;

	/**
	 * The back stack: the last controller is the top activity.
	 */
	private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();

	private final List<Service> services = new ArrayList<>();

	/** The last intent that left the app (camera, gallery, dialer), and the activity that sent it. */
	public Intent outside;

	/**
	 * Receives the answer that result() delivers.
	 */
	private Activity outsideFrom;

	@Override
	protected void before() throws Throwable {
		app = RuntimeEnvironment.getApplication();
		backend = Backend.start();
		PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
		// Every permission the manifest requests is granted, so runtime checks pass.
		shadowOf(app).grantPermissions(info.requestedPermissions);
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// Gives the app an accelerometer to listen to, which shake() then drives.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Override
	protected void after() {
		backend.stop();
	}

	// ---- other phones

	/** Another phone registers mobile with password 123456, topics 1 and 3 and an avatar; gives its number. */
	public String signUp(String mobile, String nick, String sex) throws IOException {
		AccountService.regSendPhone(mobile, "imei", "mac", "368");
		// The SMS code is read from the backend's log rather than from a phone.
		AccountService.regValidateMsg(mobile, "368", lastNumber("SMS to " + mobile));
		File avatar = File.createTempFile("avatar", ".png");
		picture(avatar);
		return AccountService.register(mobile, "imei", "123456", nick, sex, "1995-6-1", "19", "1902", "1,3", "",
				avatar.getPath(), "368").getNum();
	}

	/** The last number in the last log line of the stand-in that holds text, e.g. an SMS code. */
	public String lastNumber(String text) {
		List<String> log;
		synchronized (backend.log) {
			// Copied under the log's lock so the scan sees a fixed list while the backend may
			// still append.
			log = new ArrayList<>(backend.log);
		}
		for (int i = log.size() - 1; i >= 0; i--) {
			if (log.get(i).contains(text)) {
				// The last digit run in the line wins, e.g. "SMS to 5 code 42" gives 42. A line
				// without digits gives null.
				java.util.regex.Matcher m = java.util.regex.Pattern.compile("[0-9]+").matcher(log.get(i));
				String number = null;
				while (m.find()) {
					number = m.group();
				}
				return number;
			}
		}
		throw new AssertionError("no log line holds " + text + ": " + log);
	}

	// ---- the app

	/** The app's first start up to the initial screen, then a login of mobile (password 123456) to the hub. */
	public void logIn(String mobile) {
		launch();
		until("the initial screen", () -> top() != null && top().getClass().getSimpleName().equals("InitialActivity"));
		click(R.id.welcome_btn_login);
		type(R.id.edtAcc, mobile);
		type(R.id.edtPwd, "123456");
		click(R.id.login);
		until("the hub", () -> shows("跳过"));
		click(R.id.tv_jump);
		for (int i = 0; i < 3; i++) {
			click(R.id.fl_user_guide);
		}
		until("the version dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& ShadowDialog.getLatestDialog().isShowing());
		button(AlertDialog.BUTTON_NEGATIVE);
	}

	/** Starts the launcher activity, as a tap on the app's icon does. */
	public void launch() {
		startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		settle();
	}

	/** Starts an activity of the app with string extras given as name, value, name, value. */
	public <T extends Activity> T start(Class<T> type, String... extras) {
		Intent intent = new Intent(app, type);
		// A trailing name without a value is ignored.
		for (int i = 0; i + 1 < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		startActivity(intent);
		settle();
		// Throws if the new activity at once started another, which is then on top.
		return type.cast(top());
	}

	public void click(int id) {
		find(id).performClick();
		settle();
	}

	public void type(int id, String text) {
		((TextView) find(id)).setText(text);
	}

	/** Clicks the view that shows text, or its clickable parent, or its row in a list. */
	public void tap(String text) {
		View v = null;
		for (View root : roots()) {
			// The first root with a match wins, front window first.
			v = v != null ? v : findText(root, text);
		}
		assertNotNull("no view shows " + text + " in " + texts(), v);
		// Climbs to the nearest clickable ancestor but stops at a list row, so the list's item
		// click fires instead.
		while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
			v = (View) v.getParent();
		}
		if (v.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v.getParent();
			int position = list.getPositionForView(v);
			list.performItemClick(v, position, list.getItemIdAtPosition(position));
		} else {
			v.performClick();
		}
		settle();
	}

	/** An item click on the row at position of a list. */
	public void item(int id, int position) {
		AdapterView<?> list = (AdapterView<?>) find(id);
		// Only visible rows are children, so position must be on screen.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		settle();
	}

	/** A button of the latest alert dialog, e.g. AlertDialog.BUTTON_NEGATIVE. */
	public void button(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		settle();
	}

	/** The back key: on a showing dialog, else on the top activity. */
	public void back() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			dialog.onBackPressed();
		} else {
			top().onBackPressed();
		}
		settle();
	}

	/** A hardware key pressed and let go on the top activity. */
	public void key(int code) {
		top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		settle();
	}

	/** The camera's or gallery's answer to the last intent that left the app: a 120x120 picture. */
	public void result(boolean ok) throws IOException {
		File png = File.createTempFile("picture", ".png");
		Bitmap bitmap = picture(png);
		Intent data = new Intent();
		data.setData(Uri.fromFile(png));
		data.putExtra("data", bitmap);
		// If the caller asked for a file through EXTRA_OUTPUT, the picture is written there too,
		// as a camera does. Other schemes get only data.
		Object output = outside.getExtras() == null ? null : outside.getExtras().get(MediaStore.EXTRA_OUTPUT);
		if (output instanceof Uri && "file".equals(((Uri) output).getScheme())) {
			Files.copy(png.toPath(), new File(((Uri) output).getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// Needs an earlier intent that left the app; it goes back to the activity that sent it.
		shadowOf(outsideFrom).receiveResult(outside, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
		settle();
	}

	private static Bitmap picture(File file) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.rgb(200, 80, 40));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return bitmap;
	}

	/** A finger's slow drag by dy pixels on the view with that id, e.g. a picker's wheel turned. */
	public void drag(int id, int dy) {
		View v = find(id);
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
		// The pause before the up makes this a slow drag, not a fling.
		wait(800);
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
		settle();
	}

	/** A finger drags a list down at its top (a refresh) or up at its end (load more); id is the list or its pull-to-refresh view. */
	public void pull(int id, boolean up) {
		pull(find(id), up);
	}

	/** A finger drags the list or pull-to-refresh view v, as pull(id, up) does. */
	public void pull(View v, boolean up) {
		View inner = v instanceof PullToRefreshBase ? ((PullToRefreshBase<?>) v).getRefreshableView() : v;
		if (inner instanceof AbsListView) {
			AbsListView list = (AbsListView) inner;
			// First scroll to the edge so the pull starts where the list cannot scroll further.
			list.setSelection(up ? list.getCount() - 1 : 0);
			settle();
			list.scrollListBy(up ? list.getHeight() * list.getCount() : -list.getHeight() * list.getCount());
			settle();
		}
		// Starts at 80% of the height going up, or 20% going down. Then 20 moves of 25 px, 16 ms
		// apart, cover 500 px.
		float x = v.getWidth() / 2f, y = v.getHeight() * (up ? 0.8f : 0.2f);
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 20; i++) {
			y += up ? -25 : 25;
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y, 0));
		settle();
	}

	/** The phone shaken: jolts of the accelerometer, a tenth of a second apart. */
	public void shake() throws InterruptedException {
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		for (int i = 0; i < 4; i++) {
			// Alternating ±900 on x and y, far beyond gravity's 9.8 on z.
			float x = i % 2 == 0 ? 900f : -900f;
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder
					.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), new float[] { x, x, 9.8f }).build());
			// A real sleep, so the jolts are also apart on the real clock.
			Thread.sleep(100);
		}
		settle();
	}

	/** A finger drags the view leftwards over most of its width: a page turn. */
	public void swipe(int id) {
		View v = find(id);
		long t = SystemClock.uptimeMillis();
		// From 90% to 10% of the width, so the scroll passes the page centre even without a fling.
		float y = v.getHeight() / 2f, from = v.getWidth() * 0.9f, to = v.getWidth() * 0.1f;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
		for (int i = 1; i <= 4; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, from + (to - from) * i / 4, y, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, to, y, 0));
		settle();
	}

	/** The phone's network goes off (no network connected, requests fail) or comes back. */
	public void network(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(on ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		shadowOf(cm).setActiveNetworkInfo(on ? mobile : null);
		shadowOf(cm).setDefaultNetworkActive(on);
		// Requests go through a proxy at the backend's port. Port 1 is the value for off, so
		// requests fail.
		System.setProperty("http.proxyPort", on ? String.valueOf(backend.port()) : "1");
	}

	// ---- what the screen shows

	public Activity top() {
		return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
	}

	/** The shown view with that id, front window first. */
	@SuppressWarnings("unchecked")
	public <T extends View> T find(int id) {
		// First only shown views, then any view, including hidden ones.
		for (View root : roots()) {
			View v = findShown(root, id);
			if (v != null) {
				return (T) v;
			}
		}
		for (View root : roots()) {
			View v = root.findViewById(id);
			if (v != null) {
				return (T) v;
			}
		}
		throw new AssertionError("no view " + app.getResources().getResourceEntryName(id) + " in " + texts());
	}

	/** Whether a shown text view holds text. */
	public boolean shows(String text) {
		for (String shown : texts()) {
			if (shown.contains(text)) {
				return true;
			}
		}
		return false;
	}

	/** The visible texts of the showing dialog, popup and top activity. */
	public List<String> texts() {
		List<String> texts = new ArrayList<>();
		for (View root : roots()) {
			collect(root, texts);
		}
		return texts;
	}

	/** The text of the latest toast, or null. */
	public String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The showing dialog, or null. */
	public Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private List<View> roots() {
		List<View> roots = new ArrayList<>();
		Dialog dialog = dialog();
		if (dialog != null && dialog.getWindow() != null) {
			roots.add(dialog.getWindow().getDecorView());
		}
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		if (popup != null && popup.isShowing() && popup.getContentView() != null) {
			roots.add(popup.getContentView());
		}
		if (top() != null) {
			roots.add(top().getWindow().getDecorView());
		}
		return roots;
	}

	private static View findShown(View view, int id) {
		if (!view.isShown()) {
			return null;
		}
		if (view.getId() == id) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View v = findShown(group.getChildAt(i), id);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	private static View findText(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		// Exact equality, unlike shows(), which matches a part.
		if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View v = findText(group.getChildAt(i), text);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	private static void collect(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}

	// ---- time

	/** Runs the app until nothing is started, no thread of the app works and the screen stays the same. */
	public void settle() {
		String last = "";
		int quiet = 0;
		// Ends after QUIET_STEPS quiet steps in a row or after LIMIT_MS. Unlike until, it never
		// fails.
		for (long spent = 0; spent < LIMIT_MS && quiet < QUIET_STEPS; spent += STEP_MS) {
			boolean started = step();
			String now = (top() == null ? "" : top().getClass().getName()) + texts();
			// Any start, busy app thread or change of the top class or texts resets the count.
			quiet = started || appBusy() || !now.equals(last) ? 0 : quiet + 1;
			last = now;
		}
	}

	/** Runs the app until condition holds; fails with the screen after 30 s. */
	public void until(String what, BooleanSupplier condition) {
		// The condition is checked before each step, so one that already holds costs no time.
		for (long spent = 0; !condition.getAsBoolean(); spent += STEP_MS) {
			if (spent > LIMIT_MS) {
				fail("waited in vain for " + what + "; shown: " + (top() == null ? "nothing" : top().getClass().getSimpleName())
						+ " " + texts() + ", toast " + toast());
			}
			step();
		}
		settle();
	}

	/** Lets ms of time pass on the clock of the main looper and the real one. */
	public void wait(int ms) {
		for (long spent = 0; spent < ms; spent += STEP_MS) {
			step();
		}
	}

	private boolean step() {
		try {
			// Other threads get 25 ms of real time while the main looper's clock moves 50 ms.
			Thread.sleep(STEP_MS / 2);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
		return startRequested();
	}

	/** Whether a thread other than this one runs code of the app or of the stand-in. */
	private static boolean appBusy() {
		for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
			State state = entry.getKey().getState();
			// This thread and waiting or sleeping threads are skipped. A thread blocked on a lock
			// still counts.
			if (entry.getKey() == Thread.currentThread() || state != State.RUNNABLE && state != State.BLOCKED) {
				continue;
			}
			for (StackTraceElement frame : entry.getValue()) {
				if (frame.getClassName().startsWith("com.evriza.") || frame.getClassName().startsWith("backend.")) {
					return true;
				}
			}
		}
		return false;
	}

	// ---- the system's part

	private boolean startRequested() {
		boolean any = false;
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			// A service of another package is not built but still counts as a start.
			Class<?> type = componentClass(intent);
			if (type != null) {
				// Each start gets the next startId, counted from 1.
				services.add(Robolectric.buildService(type.asSubclass(Service.class), intent).create()
						.startCommand(0, services.size() + 1).get());
			}
			any = true;
		}
		while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
			startActivity(intent);
			any = true;
		}
		// Iterates over a copy because the loop removes controllers.
		for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
			Activity activity = controller.get();
			if (activity.isFinishing()) {
				int i = activities.indexOf(controller);
				boolean wasTop = i == activities.size() - 1;
				controller.pause().stop().destroy();
				activities.remove(controller);
				// The result goes to the activity just below. If that one never asked for it,
				// receiveResult throws and the result is dropped.
				if (i > 0 && i - 1 < activities.size()) {
					try {
						shadowOf(activities.get(i - 1).get()).receiveResult(activity.getIntent(),
								shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
					} catch (RuntimeException startedWithoutResult) {
						// no intent matches
					}
				}
				// Only a finished top activity brings the one below back to the front.
				if (wasTop && !activities.isEmpty()) {
					activities.get(activities.size() - 1).restart().resume();
				}
				any = true;
			}
		}
		while ((intent = shadowOf(app).getNextStoppedService()) != null) {
			for (Service service : new ArrayList<>(services)) {
				// Matched by class name, so every instance of that service is destroyed.
				if (service.getClass().getName().equals(intent.getComponent().getClassName())) {
					service.onDestroy();
					services.remove(service);
				}
			}
		}
		for (Service service : new ArrayList<>(services)) {
			// Services that called stopSelf are destroyed too.
			if (shadowOf(service).isStoppedBySelf()) {
				service.onDestroy();
				services.remove(service);
			}
		}
		return any;
	}

	private void startActivity(Intent intent) {
		Class<?> type = componentClass(intent);
		if (type == null) {
			// Intents for other apps are kept for result() instead of being started.
			outside = intent;
			outsideFrom = top();
			return;
		}
		if (!activities.isEmpty()) {
			// The covered activity is paused and stopped, as the system does.
			activities.get(activities.size() - 1).pause().stop();
		}
		activities.add(Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup());
	}

	private Class<?> componentClass(Intent intent) {
		ComponentName component = intent.getComponent();
		if (component == null) {
			// An implicit intent is resolved through the package manager.
			component = intent.resolveActivity(app.getPackageManager());
		}
		if (component == null || !component.getPackageName().equals(app.getPackageName())) {
			return null;
		}
		try {
			return Class.forName(component.getClassName());
		} catch (ClassNotFoundException e) {
			// A component of this app without a class is a test setup error.
			throw new AssertionError(e);
		}
	}
}
