/*
 * Robolectric tests that drive the app from main's start through the page against a local
 * LampController reached over HTTP. Each test gets its own controller and resets the static
 * consent fields. start writes the controller's address into the same SQLite file the app reads,
 * launches main, and steps the main looper until the page has its views. The helpers click
 * switches, set the knob, open menu items and press dialog buttons, and they run the looper
 * afterwards so that posted events and HTTP replies are handled.
 */
package com.valdero.liveswitch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import lampcontroller.LampController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** Each job from the app's start, through main and the page, against the controller stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveSwitchTest {
	LampController controller;
	main activity;
	b4xmainpage page;

	/** Points liveswitch.dat at the controller on this machine, then starts main and waits for the page. */
	static main start(int port) throws Exception {
		keyvaluestore kvs = store();
		// The address is stored before main starts, so the page already finds it when it is
		// created.
		kvs._put("ip", "127.0.0.1");
		kvs._put("port", port);
		main a = Robolectric.buildActivity(main.class).setup().get();
		// This waits until the page's first label exists, which means the page has built its
		// views.
		runUntil(() -> a._pm._mainpage._label1.IsInitialized());
		return a;
	}

	static keyvaluestore store() throws Exception {
		keyvaluestore kvs = new keyvaluestore();
		// Each call opens the file again, so values one store writes are seen by the next.
		kvs._initialize(null, RuntimeEnvironment.getApplication().getFilesDir().toString(), "liveswitch.dat");
		return kvs;
	}

	/** Runs the main looper, with its clock, for about ms milliseconds while the requests are answered. */
	static void run(int ms) throws Exception {
		// Each pass moves the looper clock on by 50 ms, and the 10 ms real sleep lets the HTTP
		// threads queue their replies. run(100) therefore makes two passes.
		for (int t = 0; t < ms; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}

	static void runUntil(BooleanSupplier done) throws Exception {
		// Each round is one pass of run(50), so at most 400 rounds give about 20 s of looper time
		// and 4 s of real sleep before the assert fails.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++)
			run(50);
		assertTrue(done.getAsBoolean());
	}

	@Before
	public void setUp() throws Exception {
		// The consent fields are static, so they are reset here to stop one test's consent state
		// carrying into the next.
		AdViewWrapper.Consent.status = "UNKNOWN";
		AdViewWrapper.Consent.required = false;
		controller = new LampController(0);
	}

	@After
	public void tearDown() {
		controller.stop();
	}

	void open() throws Exception {
		activity = start(controller.port());
		page = activity._pm._mainpage;
	}

	/**
	 * The first child of the switch's base panel is the platform Switch, and performClick toggles
	 * it.
	 */
	void click(int id) {
		((ViewGroup) activity.findViewById(id)).getChildAt(0).performClick();
	}

	SeekBar knob() {
		// The SeekBar is the first child of the knob's base panel.
		return (SeekBar) ((ViewGroup) activity.findViewById(R.id.xrotaryknob1)).getChildAt(0);
	}

	static int color(LabelWrapper label) {
		// This reads the solid color of the label's GradientDrawable; any other background type
		// makes the cast fail.
		return ((GradientDrawable) label.getObject().getBackground()).getColor().getDefaultColor();
	}

	AlertDialog menu(int item) throws Exception {
		// getLatestAlertDialog gives null when no dialog has been shown in this test yet.
		shadowOf(activity).clickMenuItem(item);
		run(100);
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	void press(AlertDialog dialog, int button) throws Exception {
		// A button whose label was empty is still found here, but it is GONE.
		dialog.getButton(button).performClick();
		run(100);
	}

	@Test
	public void startShowsMainScreenWithStoredSettings() throws Exception {
		open();
		assertEquals("Live Switch", activity.getTitle().toString());
		RoboMenu options = new RoboMenu(activity);
		activity.onCreateOptionsMenu(options);
		assertEquals("Parameters", options.getItem(0).getTitle().toString());
		// Item 3 holds the version text and opens no dialog.
		assertEquals("Version: 1.0", options.getItem(3).getTitle().toString());
		assertEquals("Title", page._label1.getText());
		assertEquals("Switch1", page._label4.getText());
		assertEquals("Switch2", page._label5.getText());
		// The knob's max comes from pwm, and the page stores the default 255 when it starts.
		assertEquals(255, knob().getMax());
		assertEquals("255", store()._get("pwm"));
		assertNull(menu(3));
	}

	@Test
	public void storeKeepsValuesAndGivesDefaults() throws Exception {
		store()._put("title", "Lamp");
		keyvaluestore kvs = store();
		assertEquals("Lamp", kvs._getdefault("title", "Title"));
		// port was never put in this test, so the default comes back and _get returns null.
		assertEquals("82", kvs._getdefault("port", "82"));
		assertNull(kvs._get("port"));
	}

	@Test
	public void switch1SendsLedAndPollingShowsInput1() throws Exception {
		open();
		click(R.id.b4xswitch1);
		// label3 changes only after the page has polled the controller, so the test waits for it.
		runUntil(() -> "ON".equals(page._label3.getText()));
		assertTrue(controller.output1);
		assertEquals(Colors.Red, color(page._label3));
		// Switch 2 was not touched, so its label stays OFF.
		assertEquals("OFF", page._label6.getText());
		click(R.id.b4xswitch1);
		runUntil(() -> "OFF".equals(page._label3.getText()));
		assertFalse(controller.output1);
		assertEquals(Colors.Transparent, color(page._label3));
	}

	@Test
	public void switch2SendsLedAndShowsInterstitialWhenOff() throws Exception {
		open();
		click(R.id.b4xswitch2);
		runUntil(() -> "ON".equals(page._label6.getText()));
		assertTrue(controller.output2);
		assertEquals(Colors.Green, color(page._label6));
		// Switching on shows no interstitial.
		assertEquals(0, page._iads.shown);
		click(R.id.b4xswitch2);
		// Switching off shows one interstitial, after which the ad is loaded again and is ready.
		runUntil(() -> page._iads.shown == 1 && page._iads.getReady() && "OFF".equals(page._label6.getText()));
		assertFalse(controller.output2);
	}

	@Test
	public void knobSendsPwm() throws Exception {
		open();
		knob().setProgress(128);
		runUntil(() -> controller.pwm == 128);
		// a drag: two values within a few milliseconds, the last one is sent
		knob().setProgress(200);
		knob().setProgress(60);
		runUntil(() -> controller.pwm == 60);
	}

	@Test
	public void failedRequestLeavesLabels() throws Exception {
		open();
		click(R.id.b4xswitch1);
		runUntil(() -> "ON".equals(page._label3.getText()));
		// With the controller stopped, requests fail and the labels must keep their last state.
		controller.stop();
		run(1000);
		assertEquals("ON", page._label3.getText());
		assertEquals(Colors.Red, color(page._label3));
	}

	@Test
	public void parametersSaveStoresAndRefreshes() throws Exception {
		open();
		// Item 0 opens the parameters dialog, with its fields filled from the store.
		AlertDialog dialog = menu(0);
		assertEquals("127.0.0.1", page._ipnum.getText());
		assertEquals("255", page._pwmnum.getText());
		LampController other = new LampController(0);
		try {
			// Pointing the port at a second controller shows that later requests use the saved
			// settings.
			page._portnum.setText(String.valueOf(other.port()));
			page._pwmnum.setText("100");
			press(dialog, AlertDialog.BUTTON_POSITIVE);
			assertEquals("100", store()._get("pwm"));
			assertEquals(100, knob().getMax());
			click(R.id.b4xswitch1);
			runUntil(() -> other.output1);
			// The first controller receives nothing once the port has changed.
			assertFalse(controller.output1);
		} finally {
			other.stop();
		}
	}

	@Test
	public void parametersWithEmptyFieldOrCancelStoreNothing() throws Exception {
		open();
		AlertDialog dialog = menu(0);
		page._pwmnum.setText("100");
		// With an empty IP, OK stores nothing, so reopening the dialog shows the stored pwm of 255
		// again.
		page._ipnum.setText("");
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		dialog = menu(0);
		assertEquals("255", page._pwmnum.getText());
		page._pwmnum.setText("100");
		// The neutral button is the dialog's cancel, so nothing is stored.
		press(dialog, AlertDialog.BUTTON_NEUTRAL);
		assertEquals("255", store()._get("pwm"));
		assertEquals("127.0.0.1", store()._get("ip"));
	}

	@Test
	public void labelsSaveShowsNewTexts() throws Exception {
		open();
		AlertDialog dialog = menu(1);
		assertEquals("Switch1", page._switch1_txt.getText());
		page._title_txt.setText("Garden");
		page._switch2_txt.setText("Pump");
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Garden", page._label1.getText());
		assertEquals("Pump", page._label5.getText());
		// A fresh start reads the saved title back from the store.
		assertEquals("Garden", start(controller.port())._pm._mainpage._label1.getText());
	}

	@Test
	public void aboutShowsAndClosesOnOk() throws Exception {
		open();
		AlertDialog dialog = menu(2);
		assertEquals("Live Switch", page._about_lab.getText());
		// About has no cancel text, so its neutral button is hidden.
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void bannerSitsAtBottomAndInterstitialLoads() throws Exception {
		open();
		ViewGroup root = (ViewGroup) page._root.getObject();
		runUntil(() -> page._iads.getReady());
		// The banner is expected as the root's last child, spanning the full width and touching
		// the bottom edge.
		View banner = root.getChildAt(root.getChildCount() - 1);
		assertEquals("Ad", ((TextView) banner).getText().toString());
		assertEquals(root.getHeight(), banner.getBottom());
		assertEquals(root.getWidth(), banner.getWidth());
		// When consent is not required, the request ends at NOT_REQUIRED.
		assertEquals("NOT_REQUIRED", AdViewWrapper.Consent.status);
	}

	@Test
	public void requiredConsentShowsFormBeforeAds() throws Exception {
		AdViewWrapper.Consent.required = true;
		open();
		runUntil(() -> page._iads.getReady());
		// When consent is required, the page shows the form, which leaves OBTAINED, and the
		// interstitial still loads.
		assertEquals("OBTAINED", AdViewWrapper.Consent.status);
	}
}
