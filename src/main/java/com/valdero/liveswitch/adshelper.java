/*
 * Gives the page the ads consent state and a banner size, and wraps the consent request and the
 * consent form as resumable subs. Each resumable sub starts its consent call, parks itself on
 * consent_done from the object that call returns, and completes with true when that event arrives,
 * whatever status results. The status and form-availability getters read AdViewWrapper.Consent's
 * static fields directly, so they reflect the most recent consent call. _initialize must run
 * first, because every sub here uses ba.
 */
package com.valdero.liveswitch;

import android.util.Size;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Consent status, request and form, and the adaptive banner size.
 */
public class adshelper extends B4AClass.ImplB4AClass{
	/**
	 * One sub table is shared by every instance; the first instance fills it by reflection and
	 * later instances reuse it.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Runs once per instance; a second call keeps the ba that already exists.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.valdero.liveswitch.adshelper");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }

public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _getconsentstatus() throws Exception{
return AdViewWrapper.Consent.status;
}
public boolean  _getconsentformavailable() throws Exception{
return AdViewWrapper.Consent.required;
}
/**
 * native is the size the banner takes, width and height are in pixels: the page's width and 50dip.
 */
public Map  _getadaptiveadsize() throws Exception{
Map _m = new Map();
// The width is that of ba.vg, which Android reports as 0 until the view has been laid out, so this
// is only useful after the page is created.
Size _native = new Size(ba.vg.getWidth(),Common.DipToCurrent((int) (50)));
_m.Put("native",_native);
_m.Put("width",_native.getWidth());
_m.Put("height",_native.getHeight());
return _m;
}
public BA.ResumableSub  _requestconsentinformation(boolean _testmode) throws Exception{
ResumableSub_RequestConsentInformation rsub = new ResumableSub_RequestConsentInformation(this);
rsub.resume(ba, null);
return rsub;
}
public static class ResumableSub_RequestConsentInformation extends BA.ResumableSub {
public ResumableSub_RequestConsentInformation(adshelper parent) {
this.parent = parent;
}
adshelper parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// State is set to 1 before parking, so the resume that consent_done triggers skips this block and
// goes to the return.
if (state == 0) {
this.state = 1;
Common.WaitFor("consent_done", ba, this, AdViewWrapper.Consent.Request(ba));
return;
}
// The result is true for every consent outcome, so callers read the status afterwards.
Common.ReturnFromResumableSub(ba,this,true);
}
}
public BA.ResumableSub  _showconsentform() throws Exception{
ResumableSub_ShowConsentForm rsub = new ResumableSub_ShowConsentForm(this);
rsub.resume(ba, null);
return rsub;
}
public static class ResumableSub_ShowConsentForm extends BA.ResumableSub {
public ResumableSub_ShowConsentForm(adshelper parent) {
this.parent = parent;
}
adshelper parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
if (state == 0) {
this.state = 1;
// Same two-step flow as the request; this sub only ends once the form has reported back.
Common.WaitFor("consent_done", ba, this, AdViewWrapper.Consent.ShowForm(ba));
return;
}
Common.ReturnFromResumableSub(ba,this,true);
}
}
}
