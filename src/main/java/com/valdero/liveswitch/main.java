/*
 * The launcher activity builds a FrameLayout root and a process-wide BA in onCreate, then hands
 * both to a new pages manager. The options menu is rebuilt from the manager's item list each time
 * the platform asks for it. A selected item's id is its index in that list, which goes back to the
 * manager.
 */
package com.valdero.liveswitch;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;

/**
 * The launcher activity. It holds the root panel and starts the pages manager, which creates the
 * main page. The options menu is built from the items that the page adds.
 */
public class main extends Activity {
public static BA processBA;
public b4xpagesmanager _pm = null;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// This is set before any BA is created, so code that needs the application context can find it.
BA.applicationContext = getApplicationContext();
processBA = new BA(null, this, null, "com.valdero.liveswitch.main");
processBA.context = this;
processBA.vg = new FrameLayout(this);
setContentView(processBA.vg);
try {
_activity_create(true);
} catch (Exception e) {
// A failure while the manager or the page starts ends the activity with a RuntimeException.
throw new RuntimeException(e);
}
}
public String  _activity_create(boolean _firsttime) throws Exception{
_pm = new b4xpagesmanager();
_pm._initialize(processBA,this);
return "";
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
// Each item's id and order are its list index, and _menuclick uses that index to find the item
// again.
for (int i = 0; i < _pm._menuitems.size(); i++)
	menu.add(0, i, i, _pm._menuitems.get(i).Title);
return true;
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {
_pm._menuclick(item.getItemId());
return true;
}
}
