/*
 * Stand-in for the mobile ads and consent services: no network, no real ads. The banner is a plain
 * placeholder view with the word "Ad"; an interstitial shows nothing and closes at once.
 */
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	private TextView banner;

	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		banner = new TextView(ba.context);
		banner.setText("Ad");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.DKGRAY);
	}

	public Object getObject() {
		return banner;
	}

	public void LoadAd() {
	}

	/** Raises MobileAds_Ready later, with the returned object as sender. */
	public static class MobileAdsWrapper {
		public Object Initialize(final BA ba) {
			BA.post(() -> ba.raiseEvent2(this, true, "mobileads_ready", false), 0);
			return this;
		}
	}

	/** Ready once loaded; Show raises <event>_AdClosed. */
	public static class InterstitialAdWrapper {
		private String eventName;
		private boolean ready;
		public int shown;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.eventName = eventName;
			ready = false;
		}

		public void LoadAd(BA ba) {
			// Here loading always succeeds on the next main-loop pass, whereas the real
			// interstitial load can fail and report an error instead.
			BA.post(() -> ready = true, 0);
		}

		public boolean getReady() {
			return ready;
		}

		public void Show(final BA ba) {
			ready = false;
			shown++;
			BA.post(() -> ba.raiseEvent2(this, true, eventName + "_adclosed", false), 0);
		}
	}

	/** Consent: UNKNOWN until requested, then NOT_REQUIRED, or REQUIRED where a test set required; the form gives OBTAINED. */
	public static class Consent {
		public static String status = "UNKNOWN";
		public static boolean required;

		private static Object done(final BA ba, final String newStatus) {
			final Object sender = new Object();
			BA.post(() -> {
				status = newStatus;
				ba.raiseEvent2(sender, true, "consent_done", false);
			}, 0);
			return sender;
		}

		public static Object Request(BA ba) {
			return done(ba, required ? "REQUIRED" : "NOT_REQUIRED");
		}

		public static Object ShowForm(BA ba) {
			return done(ba, "OBTAINED");
		}
	}
}
