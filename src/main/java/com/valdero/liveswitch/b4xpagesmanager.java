/*
 * Performs the page setup for the activity. _initialize records the activity, registers itself in
 * b4xpages, wraps the activity's root view, creates the main page, and then waits for the first
 * layout pass before it raises B4XPage_Created. Every event reaches the main page's BA through
 * _raiseevent. Menu selections come back from main as list indexes.
 */
package com.valdero.liveswitch;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Creates the main page on the activity's root panel and raises the page events. B4XPage_Created
 * waits until the root panel has its size, because the layout scripts place the views by it.
 */
public class b4xpagesmanager extends B4AClass.ImplB4AClass{
	private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.valdero.liveswitch.b4xpagesmanager");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }

/**
 * A menu entry; its index in _menuitems is also the item id that main gives the platform menu.
 */
public static class _b4amenuitem {
public String Title;
public Object Tag;
}
public main _mainform = null;
public B4XViewWrapper _root = null;
public b4xmainpage _mainpage = null;
public ArrayList<_b4amenuitem> _menuitems = null;
public boolean _logevents = false;
public String  _initialize(BA _ba,main _activity) throws Exception{
innerInitialize(_ba);
_mainform = _activity;
_menuitems = new ArrayList<_b4amenuitem>();
// This is set before the page is created, so b4xpages calls made while the page initialises
// already reach this manager.
b4xpages._mmanager = this;
_root = new B4XViewWrapper();
_root.setObject(ba.vg);
_mainpage = new b4xmainpage();
_mainpage._initialize(ba);
ba.vg.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
	public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
		// The listener is removed at the first layout change, so the page is created once and not
		// again on every resize.
		v.removeOnLayoutChangeListener(this);
		// Posting runs the event after the current layout pass has finished instead of inside it.
		BA.post(() -> {
			_raiseevent("B4XPage_Created", _root);
			// This rebuilds the options menu, so items added in B4XPage_Created show up.
			_mainform.invalidateOptionsMenu();
		}, 0);
	}
});
return "";
}
public Object  _raiseevent(String _event,Object... _params) {
if (_logevents) Common.LogImpl("", "B4XPages event: " + _event, 0);
// The call passes a null sender and throwErrorIfMissingSub false, so an event the page has no sub
// for returns null instead of failing.
return _mainpage.getBA().raiseEvent2(null, true, _event, false, _params);
}
/**
 * The item's tag goes to B4XPage_MenuClick. An item without a tag does nothing.
 */
public String  _menuclick(int _index) {
// An index outside the list throws IndexOutOfBoundsException. The tag is passed as text, so a Tag
// of 2 arrives as "2".
if (_menuitems.get(_index).Tag != null) _raiseevent("B4XPage_MenuClick", BA.ObjectToString(_menuitems.get(_index).Tag));
return "";
}
}
