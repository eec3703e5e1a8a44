/* Stand-in for the B4A runtime's application keywords: only the member the app calls. */
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

public class B4AApplication {
	public static String getVersionName() throws Exception {
		return BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName;
	}
}
