/*
 * Knob custom view that fills its base panel with a platform SeekBar and reports value changes to
 * the callback's ValueChanged sub. _mvalue holds the last value that was reported, and a new value
 * is raised only when it differs. _setscalemaxvalue works only after _designercreateview has
 * created the bar, because before that _scale is null.
 */
package com.valdero.liveswitch;

import android.view.ViewGroup;
import android.widget.SeekBar;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Knob custom view over a scale from 0 to ScaleMaxValue. Raises <EventName>_ValueChanged (Value As
 * Int) when its value changes.
 */
public class xrotaryknob extends B4AClass.ImplB4AClass{
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.valdero.liveswitch.xrotaryknob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }

public Object _mcallback = null;
public String _meventname = "";
public B4XViewWrapper _mbase = null;
public SeekBar _scale = null;
/**
 * It starts at 0, the same as a new SeekBar's progress.
 */
public int _mvalue = 0;
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase = new B4XViewWrapper();
_mbase.setObject(_base);
_scale = new SeekBar(ba.context);
_scale.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
	public void onProgressChanged(SeekBar s, int value, boolean fromUser) {
		// Repeats are dropped: calling setProgress(128) twice raises the event once.
		if (value == _mvalue) return;
		_mvalue = value;
		// fromUser is not checked, so progress changes from code are reported as well as drags.
		Common.CallSubNew2(ba,_mcallback,_meventname+"_ValueChanged",value);
	}
	public void onStartTrackingTouch(SeekBar s) {
	}
	public void onStopTrackingTouch(SeekBar s) {
	}
});
((ViewGroup) _base).addView(_scale,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
return "";
}
public String  _setscalemaxvalue(int _value) throws Exception{
// ProgressBar cuts the progress down to the new max, so a bar at 200 given max 100 ends at 100.
_scale.setMax(_value);
return "";
}
}
