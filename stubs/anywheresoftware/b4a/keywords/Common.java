/* Stand-in for the B4A runtime's keywords: a small working replacement with only the members the app calls. */
package anywheresoftware.b4a.keywords;

import android.util.Log;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/** The keywords. Every member is static, since the app's __c field is never set. */
public class Common {
	public static final boolean False = false;

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static int DipToCurrent(int length) {
		return (int) (length * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	/** Percent of the activity's height. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
		BA.waitFor(event, ba, rsub, sender);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rsub, int milliseconds) {
		BA.post(() -> BA.resume(ba, rsub, null), milliseconds);
	}

	/** Ends a sub that was waited for with Wait For ... Complete: raises complete with the value, later. */
	public static void ReturnFromResumableSub(final BA ba, final BA.ResumableSub rsub, final Object value) {
		BA.post(() -> ba.raiseEvent2(rsub, true, "complete", false, value), 0);
	}

	/**
	 * Only class instances work here; B4A's CallSub also reaches activities and services.
	 */
	public static Object CallSubNew(BA ba, Object component, String sub) {
		return ((B4AClass) component).getBA().raiseEvent2(ba.eventsTarget, true, sub, false);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) {
		return ((B4AClass) component).getBA().raiseEvent2(ba.eventsTarget, true, sub, false, argument);
	}

	/**
	 * Unlike B4A, this only posts the call and never starts a paused activity or service.
	 */
	public static void CallSubDelayed2(final BA ba, final Object component, final String sub, final Object argument) {
		BA.post(() -> CallSubNew2(ba, component, sub, argument), 0);
	}
}
