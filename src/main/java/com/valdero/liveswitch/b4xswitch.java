/*
 * Custom view that adds a platform Switch, filling the designer's base panel, and forwards each
 * checked change to the callback's ValueChanged sub. _initialize must run before
 * _designercreateview, because the Switch is built with ba's context and the listener reads the
 * stored callback and event name.
 */
package com.valdero.liveswitch;

import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * On/off switch custom view. Raises <EventName>_ValueChanged (Value As Boolean) when it is switched.
 */
public class b4xswitch extends B4AClass.ImplB4AClass{
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.valdero.liveswitch.b4xswitch");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }

public Object _mcallback = null;
public String _meventname = "";
public B4XViewWrapper _mbase = null;
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase = new B4XViewWrapper();
// _base must be a ViewGroup, because the Switch is later added to it by a cast.
_mbase.setObject(_base);
Switch _sw = new Switch(ba.context);
_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	public void onCheckedChanged(CompoundButton b, boolean checked) {
		// This fires for setChecked calls as well as taps, though only when the state actually
		// changes, and the sub is called at once on the thread that changed the switch.
		Common.CallSubNew2(ba,_mcallback,_meventname+"_ValueChanged",checked);
	}
});
((ViewGroup) _base).addView(_sw,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
return "";
}
}
