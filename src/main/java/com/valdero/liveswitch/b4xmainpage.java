/*
 * Runs the main page of an app that controls a networked device over HTTP. Two switches send on
 * and off requests, a rotary knob sends a PWM level, and a poll every 300 ms reads two inputs and
 * colours two labels. The device address, port, PWM maximum and three display texts live in a
 * key-value store; menu dialogs save them there, and refresh subs copy them back into fields. Each
 * sub that waits runs as a nested resumable class whose resume method is a state machine.
 * _initialize must run before page creation, which builds the UI, seeds the settings and starts
 * the ad consent check and polling.
 */
package com.valdero.liveswitch;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * All page state is kept in public fields, which the nested resumable classes reach through their
 * parent reference.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * The field is static, so the sub table loaded by the first instance is reused by every later
	 * instance.
	 */
	private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built only once per instance, so initializing again keeps the same
        // context.
        if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.valdero.liveswitch.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called through reflection, and otherwise it is raised as
        // an event; either way every field object exists before _initialize goes on.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
/**
 * The settings store; B4XPage_Created seeds the keys ip, port, pwm, switch1, switch2 and title,
 * and the dialogs and refresh subs read them back.
 */
public keyvaluestore _kvs = null;
public LabelWrapper _label3 = null;
public LabelWrapper _pwm_lab = null;
public LabelWrapper _ip_lab = null;
public LabelWrapper _port_lab = null;
/**
 * Port, address and PWM maximum are kept as text and pasted straight into request URLs; pwm is
 * parsed to a number only for the knob scale.
 */
public String _port_num = "";
public String _ip_num = "";
public String _pwm_num = "";
public boolean _polling = false;
/**
 * _cd marks input one as on (red), _cd2 marks input two as on (green), and _cd1 is the transparent
 * off look that both labels share.
 */
public ColorDrawable _cd = null;
public ColorDrawable _cd1 = null;
public ColorDrawable _cd2 = null;
public b4xdialog _dialog = null;
public b4xswitch _b4xswitch1 = null;
public EditTextWrapper _pwmnum = null;
public EditTextWrapper _portnum = null;
public EditTextWrapper _ipnum = null;
public String _inputs_url = "";
public LabelWrapper _label6 = null;
public LabelWrapper _label4 = null;
public LabelWrapper _label5 = null;
public LabelWrapper _title = null;
public EditTextWrapper _title_txt = null;
public LabelWrapper _switch1 = null;
public EditTextWrapper _switch1_txt = null;
public LabelWrapper _switch2 = null;
public EditTextWrapper _switch2_txt = null;
public String _sw1_label = "";
public String _sw2_label = "";
public String _title_label = "";
public LabelWrapper _label1 = null;
public xrotaryknob _xrotaryknob1 = null;
public LabelWrapper _about_lab = null;
public AdViewWrapper.InterstitialAdWrapper _iads = null;
public AdViewWrapper _bannerad = null;
public adshelper _ads = null;
public String _bannerid = "";
public String _interstitialid = "";
/**
 * Holds the latest knob value, shared by all running knob handlers so that an older handler can
 * catch up before it sends.
 */
public int _tmprot = 0;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Shows an information dialog; ResumableSub_about does the waiting and handles the result.
 */
public void  _about() throws Exception{
ResumableSub_about rsub = new ResumableSub_about(this);
rsub.resume(ba, null);
}
public static class ResumableSub_about extends BA.ResumableSub {
public ResumableSub_about(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
B4XViewWrapper _pnl = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass of the loop runs one state. A state that must wait sets the state to resume in and
    // returns, and the runtime calls resume again with the event arguments in result.
    while (true) {
        switch (state) {
        case -1:
return;

case 0:
//C
this.state = 1;
_pnl = new B4XViewWrapper();
// CreatePanel replaces the wrapper made on the line before; the panel is sized 350 by 200 dip
// before the layout is loaded into it.
_pnl = parent._xui.CreatePanel(ba,"");
parent._dialog._title = "About Live Switch";
_pnl.SetLayoutAnimated((int) (200),(int) (0),(int) (0),parent.__c.DipToCurrent((int) (350)),parent.__c.DipToCurrent((int) (200)));
parent.__c.LogImpl("41703940","pannel",0);
_pnl.LoadLayout("about_lay",ba);
parent.__c.LogImpl("41703942","pannel1",0);
// Execution leaves here; state 5 runs when the dialog raises complete, with the pressed button's
// code in result[0].
parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._showcustom(_pnl,"OK","","")));
this.state = 5;
return;

case 5:
//C
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
//if
this.state = 4;
// Only the OK button gives POSITIVE; any other result goes straight to the end state.
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
//C
this.state = 4;
parent.__c.LogImpl("41703945","SAVing",0);
break;

case 4:
//C
this.state = -1;
break;

default:
break;
            }
        }
    }
}
public String  _activity_resume() throws Exception{
return "";
}
public void  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
ResumableSub_B4XPage_Created rsub = new ResumableSub_B4XPage_Created(this,_root1);
rsub.resume(ba, null);
}
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(b4xmainpage parent,B4XViewWrapper _root1) {
this.parent = parent;
this._root1 = _root1;
}
b4xmainpage parent;
B4XViewWrapper _root1;
String _version_name = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
        case -1:
return;

case 0:
//C
this.state = 1;
// The dialog needs the root view, so it is set up first; the layout load must then come before any
// access to the labels and the knob.
parent._dialog._initialize(ba,_root1);
parent._root = _root1;
parent._root.LoadLayout("Layout",ba);
// The consent check stops at its first wait and returns, so page creation carries on while the ad
// service starts.
parent._checkconsentandaddads();
b4xpages._settitle(ba,parent,"Live Switch");
// The tags "1", "2" and "3" are the strings that B4XPage_MenuClick compares; the version item gets
// no tag and only shows text.
b4xpages._addmenuitem(ba,parent,"Parameters").Tag = (Object)("1");
b4xpages._addmenuitem(ba,parent,"Labels").Tag = (Object)("2");
b4xpages._addmenuitem(ba,parent,"About").Tag = (Object)("3");
_version_name = "";
_version_name = B4AApplication.getVersionName();
b4xpages._addmenuitem(ba,parent,"Version: "+_version_name);
// Settings are kept in a file named liveswitch.dat in the app's internal folder.
parent._kvs._initialize(ba,File.getDirInternal(),"liveswitch.dat");
// Each drawable has corner radius 10 and a black border 5 wide; only the fill colour differs.
parent._cd.Initialize2(Colors.Red,(int) (10),(int) (5),Colors.Black);
parent._cd1.Initialize2(Colors.Transparent,(int) (10),(int) (5),Colors.Black);
parent._cd2.Initialize2(Colors.Green,(int) (10),(int) (5),Colors.Black);
parent._label3.setTextColor(Colors.Black);
parent._label6.setTextColor(Colors.Black);
parent._label3.setBackground(parent._cd1.getObject());
parent._label6.setBackground(parent._cd1.getObject());
// Each setting is read with a default and then written back, so the store holds every key after
// the first start and the plain get calls elsewhere find a value. For example, on a first start ip
// is missing, so its default is returned, stored and later shown by the Settings dialog.
parent._ip_num = BA.ObjectToString(parent._kvs._getdefault("ip","192.168.4.2"));
parent._kvs._put("ip",(Object)(parent._ip_num));
parent._port_num = BA.ObjectToString(parent._kvs._getdefault("port","82"));
parent._kvs._put("port",(Object)(parent._port_num));
parent._pwm_num = BA.ObjectToString(parent._kvs._getdefault("pwm","255"));
parent._kvs._put("pwm",(Object)(parent._pwm_num));
parent._sw1_label = BA.ObjectToString(parent._kvs._getdefault("switch1","Switch1"));
parent._kvs._put("switch1",(Object)(parent._sw1_label));
parent._sw2_label = BA.ObjectToString(parent._kvs._getdefault("switch2","Switch2"));
parent._kvs._put("switch2",(Object)(parent._sw2_label));
parent._title_label = BA.ObjectToString(parent._kvs._getdefault("title","Title"));
parent._kvs._put("title",(Object)(parent._title_label));
parent.__c.LogImpl("41048623","ip_num"+parent._ip_num,0);
parent.__c.LogImpl("41048624","ip"+BA.ObjectToString(parent._kvs._get("ip")),0);
// The stored pwm text sets the knob's maximum, so the default "255" gives a scale up to 255. Text
// that is not a number makes parseDouble throw here.
parent._xrotaryknob1._setscalemaxvalue((int)(Double.parseDouble(parent._pwm_num)));
// labels_update is one of the names that callSub dispatches directly.
parent.__c.CallSubNew(ba,parent,"labels_update");
break;

case 1:
//if
this.state = 4;
// _polling is set true in class globals and nothing here sets it false, so the polling loop keeps
// running. The interstitial in state 4 is only set up once the loop ends.
if (parent._polling) { 
this.state = 3;
}
break;

case 3:
//C
// poll the device inputs every 300 ms while the flag is set
this.state = 1;
// The pause hands control back, so the UI keeps running between polls.
parent.__c.Sleep(ba,this,(int) (300));
this.state = 5;
return;

case 5:
//C
this.state = 1;
// _loop_up returns as soon as its request is waiting for a reply, so ticks are spaced 300 ms from
// the call, not from the reply.
parent.__c.CallSubNew(ba,parent,"Loop_up");
break;

case 4:
//C
this.state = -1;
parent._iads.Initialize(ba,"iad",parent._interstitialid);
parent._iads.LoadAd(ba);
break;

default:
break;
            }
        }
    }
}
/**
 * Maps menu tags to dialog subs by comparing strings, so BA.NumberToString(1) gives "1" to match
 * the tag set at page creation. Any other tag, or no tag, does nothing.
 */
public String  _b4xpage_menuclick(String _tag) throws Exception{
Common.LogImpl("41376257","Menu Item CLicked",0);
Common.LogImpl("41376258","Tag: "+_tag,0);
if ((_tag).equals(BA.NumberToString(1))) { 
Common.CallSubNew(ba,this,"param");
 }else if((_tag).equals(BA.NumberToString(2))) { 
Common.CallSubNew(ba,this,"labels");
 }else if((_tag).equals(BA.NumberToString(3))) { 
Common.CallSubNew(ba,this,"about");
 }
return "";
}
/**
 * Sends one request for each change of the switch; the state machine waits for jobdone from that
 * job.
 */
public void  _b4xswitch1_valuechanged(boolean _value) throws Exception{
ResumableSub_B4XSwitch1_ValueChanged rsub = new ResumableSub_B4XSwitch1_ValueChanged(this,_value);
rsub.resume(ba, null);
}
public static class ResumableSub_B4XSwitch1_ValueChanged extends BA.ResumableSub {
public ResumableSub_B4XSwitch1_ValueChanged(b4xmainpage parent,boolean _value) {
this.parent = parent;
this._value = _value;
}
b4xmainpage parent;
boolean _value;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
        case -1:
return;

case 0:
//C
this.state = 1;
_j = new httpjob();
// The job gets an empty name and this page as its target, so its completion arrives as the jobdone
// event that the WaitFor below picks up.
_j._initialize(ba,"",parent);
break;

case 1:
//if
this.state = 14;
// True sends LED=1 and false sends LED=0; both branches end in state 14.
if (_value) { 
this.state = 3;
}else {
this.state = 9;
}
break;

case 3:
//C
this.state = 4;
parent.__c.LogImpl("41769476","clcik",0);
_j._download("http://"+parent._ip_num+":"+parent._port_num+"/lamp.example?LED=1");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 15;
return;

case 15:
//C
this.state = 4;
_j = (httpjob) result[0];
break;

case 4:
//if
this.state = 7;
// A failed request skips only the logging; state 7 releases the job on both outcomes.
if (_j._success) { 
this.state = 6;
}
break;

case 6:
//C
this.state = 7;
parent.__c.LogImpl("41769480",_j._getstring(),0);
break;

case 7:
//C
this.state = 14;
_j._release();
break;

case 9:
//C
this.state = 10;
parent.__c.LogImpl("41769485","clcik",0);
_j._download("http://"+parent._ip_num+":"+parent._port_num+"/lamp.example?LED=0");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 16;
return;

case 16:
//C
this.state = 10;
_j = (httpjob) result[0];
break;

case 10:
//if
this.state = 13;
if (_j._success) { 
this.state = 12;
}
break;

case 12:
//C
this.state = 13;
parent.__c.LogImpl("41769489",_j._getstring(),0);
break;

case 13:
//C
this.state = 14;
_j._release();
break;

case 14:
//C
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Works like switch one, with LED=2 for on and LED=3 for off; only the off branch can show an
 * interstitial.
 */
public void  _b4xswitch2_valuechanged(boolean _value) throws Exception{
ResumableSub_B4XSwitch2_ValueChanged rsub = new ResumableSub_B4XSwitch2_ValueChanged(this,_value);
rsub.resume(ba, null);
}
public static class ResumableSub_B4XSwitch2_ValueChanged extends BA.ResumableSub {
public ResumableSub_B4XSwitch2_ValueChanged(b4xmainpage parent,boolean _value) {
this.parent = parent;
this._value = _value;
}
b4xmainpage parent;
boolean _value;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
        case -1:
return;

case 0:
//C
this.state = 1;
_j = new httpjob();
_j._initialize(ba,"",parent);
break;

case 1:
//if
this.state = 18;
if (_value) { 
this.state = 3;
}else {
this.state = 9;
}
break;

case 3:
//C
this.state = 4;
parent.__c.LogImpl("41835014","clcik2_true",0);
_j._download("http://"+parent._ip_num+":"+parent._port_num+"/lamp.example?LED=2");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 19;
return;

case 19:
//C
this.state = 4;
_j = (httpjob) result[0];
break;

case 4:
//if
this.state = 7;
if (_j._success) { 
this.state = 6;
}
break;

case 6:
//C
this.state = 7;
parent.__c.LogImpl("41835018",_j._getstring(),0);
break;

case 7:
//C
this.state = 18;
_j._release();
break;

case 9:
//C
this.state = 10;
parent.__c.LogImpl("41835023","clcik2_false",0);
_j._download("http://"+parent._ip_num+":"+parent._port_num+"/lamp.example?LED=3");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 20;
return;

case 20:
//C
this.state = 10;
_j = (httpjob) result[0];
break;

case 10:
//if
this.state = 17;
// On failure the flow jumps to state 17 and skips both the ad and the log, but the job is still
// released.
if (_j._success) { 
this.state = 12;
}
break;

case 12:
//C
this.state = 13;
break;

case 13:
//if
// show the interstitial only when one has been loaded
this.state = 16;
if (parent._iads.getReady()) { 
this.state = 15;
}
break;

case 15:
//C
this.state = 16;
parent.__c.LogImpl("41835029","success_iads",0);
// When the ad closes, iad_AdClosed loads the next one, so a later off switch can show an ad again.
parent._iads.Show(ba);
break;

case 16:
//C
this.state = 17;
parent.__c.LogImpl("41835033",_j._getstring(),0);
break;

case 17:
//C
this.state = 18;
_j._release();
break;

case 18:
//C
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Runs consent and ad setup without blocking the caller.
 */
public void  _checkconsentandaddads() throws Exception{
ResumableSub_CheckConsentAndAddAds rsub = new ResumableSub_CheckConsentAndAddAds(this);
rsub.resume(ba, null);
}
public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
public ResumableSub_CheckConsentAndAddAds(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
AdViewWrapper.MobileAdsWrapper _m = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
        case -1:
return;

case 0:
//C
this.state = 1;
_m = new AdViewWrapper.MobileAdsWrapper();
// Waits for the ad service to report ready before asking about consent.
parent.__c.WaitFor("mobileads_ready", ba, this, (Object)(_m.Initialize(ba)));
this.state = 8;
return;

case 8:
//C
this.state = 1;
parent.__c.LogImpl("41966084","After MobileAds_Ready",Colors.Magenta);
break;

case 1:
//if
this.state = 4;
// Consent info is requested only while the status is UNKNOWN; the status is read again in state 4
// because the request can change it.
if ((parent._ads._getconsentstatus()).equals("UNKNOWN")) { 
this.state = 3;
}
break;

case 3:
//C
this.state = 4;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._ads._requestconsentinformation(parent.__c.False)));
this.state = 9;
return;

case 9:
//C
this.state = 4;
_success = (Boolean) result[0];
break;

case 4:
//if
this.state = 7;
// The form is shown only when consent is REQUIRED and a form is available; otherwise this step is
// skipped.
if ((parent._ads._getconsentstatus()).equals("REQUIRED") && parent._ads._getconsentformavailable()) { 
this.state = 6;
}
break;

case 6:
//C
this.state = 7;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._ads._showconsentform()));
this.state = 10;
return;

case 10:
//C
this.state = 7;
_success = (Boolean) result[0];
break;

case 7:
//C
this.state = -1;
// Ads are loaded whatever the consent outcome, once every earlier wait has finished.
parent._loadads();
break;

default:
break;
            }
        }
    }
}
/**
 * Runs from innerInitialize before anything else touches the fields, and creates each wrapper and
 * helper object.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_kvs = new keyvaluestore();
_label3 = new LabelWrapper();
_pwm_lab = new LabelWrapper();
_ip_lab = new LabelWrapper();
_port_lab = new LabelWrapper();
_port_num = "";
_ip_num = "";
_pwm_num = "";
// _polling is set false and then true further down, so it ends up true and the polling loop in page
// creation starts.
_polling = false;
_cd = new ColorDrawable();
_cd1 = new ColorDrawable();
_cd2 = new ColorDrawable();
_dialog = new b4xdialog();
_polling = true;
_b4xswitch1 = new b4xswitch();
_pwmnum = new EditTextWrapper();
_portnum = new EditTextWrapper();
_ipnum = new EditTextWrapper();
_inputs_url = "";
_label6 = new LabelWrapper();
_label4 = new LabelWrapper();
_label5 = new LabelWrapper();
_title = new LabelWrapper();
_title_txt = new EditTextWrapper();
_switch1 = new LabelWrapper();
_switch1_txt = new EditTextWrapper();
_switch2 = new LabelWrapper();
_switch2_txt = new EditTextWrapper();
_sw1_label = "";
_sw2_label = "";
_title_label = "";
_label1 = new LabelWrapper();
_xrotaryknob1 = new xrotaryknob();
_about_lab = new LabelWrapper();
_iads = new AdViewWrapper.InterstitialAdWrapper();
_bannerad = new AdViewWrapper();
_ads = new adshelper();
_bannerid = "YOUR_BANNER_AD_UNIT_ID";
_interstitialid = "YOUR_INTERSTITIAL_AD_UNIT_ID";
_tmprot = 0;
return "";
}
public void  _complete(int _result) throws Exception{
}
/**
 * Loading a fresh interstitial after each close lets getReady turn true again for the next show in
 * the switch two handler, provided the load succeeds.
 */
public String  _iad_adclosed() throws Exception{
_iads.LoadAd(ba);
return "";
}
/**
 * innerInitialize must come first, because it creates ba and, through class_globals, the _ads
 * helper that the next line initializes.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_ads._initialize(ba);
b4xpages._getmanager(ba)._logevents = true;
return "";
}
public void  _jobdone(httpjob _job) throws Exception{
}
public void  _mobileads_ready() throws Exception{
}
/**
 * Opens the editor for the title and the switch names; ResumableSub_labels does the work.
 */
public void  _labels() throws Exception{
ResumableSub_labels rsub = new ResumableSub_labels(this);
rsub.resume(ba, null);
}
public static class ResumableSub_labels extends BA.ResumableSub {
public ResumableSub_labels(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
B4XViewWrapper _pnl = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
        case -1:
return;

case 0:
//C
this.state = 1;
_pnl = new B4XViewWrapper();
_pnl = parent._xui.CreatePanel(ba,"");
parent._dialog._title = "Title and Labels";
_pnl.SetLayoutAnimated((int) (200),(int) (0),(int) (0),parent.__c.DipToCurrent((int) (350)),parent.__c.DipToCurrent((int) (200)));
parent.__c.LogImpl("41638404","pannel",0);
_pnl.LoadLayout("labels_lay",ba);
parent.__c.LogImpl("41638406","pannel1",0);
// The fields and edit boxes are filled from the store each time the dialog opens, so edits from a
// cancelled dialog do not carry over.
parent._title_label = BA.ObjectToString(parent._kvs._get("title"));
parent._title_txt.setText(BA.ObjectToCharSequence(parent._title_label));
parent._sw1_label = BA.ObjectToString(parent._kvs._get("switch1"));
parent._switch1_txt.setText(BA.ObjectToCharSequence(parent._sw1_label));
parent._sw2_label = BA.ObjectToString(parent._kvs._get("switch2"));
parent._switch2_txt.setText(BA.ObjectToCharSequence(parent._sw2_label));
parent.__c.LogImpl("41638417","pannel1",0);
parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._showcustom(_pnl,"Save","","Cancel")));
this.state = 9;
return;

case 9:
//C
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
//if
this.state = 8;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
//C
this.state = 4;
parent.__c.LogImpl("41638420","SAVing",0);
break;

case 4:
//if
this.state = 7;
// Saving needs all three texts to be non-empty; if any is blank, nothing is stored and the dialog
// closes with no message.
if (parent._switch1_txt.getText().length()>0 && parent._switch2_txt.getText().length()>0 && parent._title_txt.getText().length()>0) { 
this.state = 6;
}
break;

case 6:
//C
this.state = 7;
parent._kvs._put("switch1",(Object)(parent._switch1_txt.getText()));
parent._kvs._put("switch2",(Object)(parent._switch2_txt.getText()));
parent._kvs._put("title",(Object)(parent._title_txt.getText()));
// refresh_labels reads the saved values back from the store and then updates the labels on the
// page.
parent.__c.CallSubNew(ba,parent,"refresh_labels");
break;

case 7:
//C
this.state = 8;
break;

case 8:
//C
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Copies the label fields into the page: label4 and label5 show the switch names and label1 shows
 * the title.
 */
public String  _labels_update() throws Exception{
_label4.setText(BA.ObjectToCharSequence(_sw1_label));
_label5.setText(BA.ObjectToCharSequence(_sw2_label));
_label1.setText(BA.ObjectToCharSequence(_title_label));
return "";
}
public String  _loadads() throws Exception{
// The size map supplies native (the ad size) plus width and height, which place the banner.
Map _map = _ads._getadaptiveadsize();
// Top edge example: with a root 2000 px high and a banner 150 px high, the banner's top is 2000 -
// 150 = 1850, because PerYToCurrent(100) is the full height.
_bannerad.Initialize2(ba,"BannerAd",_bannerid,_map.Get("native"));
// banner sits at the bottom edge of the root view
_root.AddView((View) _bannerad.getObject(),(int) (0),(int) (Common.PerYToCurrent(100f,ba)-BA.ObjectToNumber(_map.Get("height"))),(int) (BA.ObjectToNumber(_map.Get("width"))),(int) (BA.ObjectToNumber(_map.Get("height"))));
_bannerad.LoadAd();
// The interstitial is initialized here; B4XPage_Created initializes it again only after the poll
// loop stops.
_iads.Initialize(ba,"iad",_interstitialid);
_iads.LoadAd(ba);
return "";
}
/**
 * Runs one poll of the device inputs, started by each tick of the loop in page creation.
 */
public void  _loop_up() throws Exception{
ResumableSub_Loop_up rsub = new ResumableSub_Loop_up(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Loop_up extends BA.ResumableSub {
public ResumableSub_Loop_up(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
        case -1:
return;

case 0:
//C
this.state = 1;
_j = new httpjob();
_j._initialize(ba,"",parent);
// The URL is rebuilt from the current fields on every poll, so changed settings take effect on the
// next tick.
parent._inputs_url = "http://"+parent._ip_num+":"+parent._port_num+"/readInputs";
_j._download(parent._inputs_url);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 15;
return;

case 15:
//C
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
//if
this.state = 14;
// A failed request jumps to state 14 and leaves both labels unchanged; a reply other than the four
// listed does the same by way of state 13.
if (_j._success) { 
this.state = 3;
}
break;

case 3:
//C
this.state = 4;
break;

case 4:
//if
// reply holds one character per input: "1" = on, "0" = off
this.state = 13;
if ((_j._getstring()).equals("00")) { 
this.state = 6;
}else if ((_j._getstring()).equals("10")) { 
this.state = 8;
}else if ((_j._getstring()).equals("01")) { 
this.state = 10;
}else if ((_j._getstring()).equals("11")) { 
this.state = 12;
}
break;

case 6:
//C
this.state = 13;
parent._label3.setBackground(parent._cd1.getObject());
parent._label6.setBackground(parent._cd1.getObject());
parent._label3.setText(BA.ObjectToCharSequence("OFF"));
parent._label6.setText(BA.ObjectToCharSequence("OFF"));
break;

case 8:
//C
this.state = 13;
// For the reply "10" the first input is on, so label3 turns red and shows ON while label6 stays
// transparent and shows OFF.
parent._label3.setBackground(parent._cd.getObject());
parent._label6.setBackground(parent._cd1.getObject());
parent._label3.setText(BA.ObjectToCharSequence("ON"));
parent._label6.setText(BA.ObjectToCharSequence("OFF"));
break;

case 10:
//C
this.state = 13;
parent._label3.setBackground(parent._cd1.getObject());
// For the reply "01" only the second input is on, shown as a green label6.
parent._label6.setBackground(parent._cd2.getObject());
parent._label3.setText(BA.ObjectToCharSequence("OFF"));
parent._label6.setText(BA.ObjectToCharSequence("ON"));
break;

case 12:
//C
this.state = 13;
parent._label3.setBackground(parent._cd.getObject());
parent._label6.setBackground(parent._cd2.getObject());
parent._label3.setText(BA.ObjectToCharSequence("ON"));
parent._label6.setText(BA.ObjectToCharSequence("ON"));
break;

case 13:
//C
this.state = 14;
break;

case 14:
//C
this.state = -1;
// The job is released on every path, success or failure.
_j._release();
break;

default:
break;
            }
        }
    }
}
/**
 * Opens the network settings dialog; ResumableSub_param does the work.
 */
public void  _param() throws Exception{
ResumableSub_param rsub = new ResumableSub_param(this);
rsub.resume(ba, null);
}
public static class ResumableSub_param extends BA.ResumableSub {
public ResumableSub_param(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
B4XViewWrapper _pnl = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
        case -1:
return;

case 0:
//C
this.state = 1;
_pnl = new B4XViewWrapper();
_pnl = parent._xui.CreatePanel(ba,"");
parent._dialog._title = "Settings";
_pnl.SetLayoutAnimated((int) (200),(int) (0),(int) (0),parent.__c.DipToCurrent((int) (350)),parent.__c.DipToCurrent((int) (200)));
parent.__c.LogImpl("41441796","pannel",0);
_pnl.LoadLayout("network",ba);
// The edit boxes are refilled from the store each time, so a cancelled edit is not kept.
parent._ip_num = BA.ObjectToString(parent._kvs._get("ip"));
parent._ipnum.setText(BA.ObjectToCharSequence(parent._ip_num));
parent._port_num = BA.ObjectToString(parent._kvs._get("port"));
parent._portnum.setText(BA.ObjectToCharSequence(parent._port_num));
parent._pwm_num = BA.ObjectToString(parent._kvs._get("pwm"));
parent._pwmnum.setText(BA.ObjectToCharSequence(parent._pwm_num));
parent.__c.LogImpl("41441807","pannel1",0);
parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._showcustom(_pnl,"Save","","Cancel")));
this.state = 9;
return;

case 9:
//C
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
//if
this.state = 8;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
//C
this.state = 4;
parent.__c.LogImpl("41441810","SAVing",0);
break;

case 4:
//if
this.state = 7;
// The three texts are checked only for being non-empty, so a pwm that is not a number is stored
// and then makes refresh_parameter throw when it parses it.
if (parent._ipnum.getText().length()>0 && parent._portnum.getText().length()>0 && parent._pwmnum.getText().length()>0) { 
this.state = 6;
}
break;

case 6:
//C
this.state = 7;
parent._kvs._put("ip",(Object)(parent._ipnum.getText()));
parent._kvs._put("port",(Object)(parent._portnum.getText()));
parent._kvs._put("pwm",(Object)(parent._pwmnum.getText()));
// refresh_parameter reloads ip, port and pwm from the store, so the next switch, knob or poll
// request uses the new address.
parent.__c.CallSubNew(ba,parent,"refresh_parameter");
break;

case 7:
//C
this.state = 8;
break;

case 8:
//C
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Reloads the three label texts from the store and then shows them through labels_update.
 */
public String  _refresh_labels() throws Exception{
_title_label = BA.ObjectToString(_kvs._get("title"));
_sw1_label = BA.ObjectToString(_kvs._get("switch1"));
_sw2_label = BA.ObjectToString(_kvs._get("switch2"));
Common.CallSubNew(ba,this,"labels_update");
return "";
}
public String  _refresh_parameter() throws Exception{
_ip_num = BA.ObjectToString(_kvs._get("ip"));
Common.LogImpl("41507330","ip_refresh="+_ip_num,0);
_port_num = BA.ObjectToString(_kvs._get("port"));
_pwm_num = BA.ObjectToString(_kvs._get("pwm"));
// For example, a stored pwm of "1023" gives a knob maximum of 1023, and "12.5" parses to 12.5,
// which the cast truncates to 12.
_xrotaryknob1._setscalemaxvalue((int)(Double.parseDouble(_pwm_num)));
return "";
}
/**
 * Sends the knob value as a PWM level once the value stops changing.
 */
public void  _xrotaryknob1_valuechanged(int _value) throws Exception{
ResumableSub_xRotaryKnob1_ValueChanged rsub = new ResumableSub_xRotaryKnob1_ValueChanged(this,_value);
rsub.resume(ba, null);
}
public static class ResumableSub_xRotaryKnob1_ValueChanged extends BA.ResumableSub {
public ResumableSub_xRotaryKnob1_ValueChanged(b4xmainpage parent,int _value) {
this.parent = parent;
this._value = _value;
}
b4xmainpage parent;
int _value;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
        case -1:
return;

case 0:
//C
this.state = 1;
parent.__c.LogImpl("41900545","changed"+BA.ObjectToString(parent._xrotaryknob1.IsInitialized()),0);
// Each handler writes its value to the shared field before pausing, so a later event overwrites
// it.
parent._tmprot = _value;
// After 8 ms the handler compares its value with the shared one to see whether the knob has moved
// since.
parent.__c.Sleep(ba,this,(int) (8));
this.state = 9;
return;

case 9:
//C
this.state = 1;
break;

case 1:
//if
// keep waiting while the knob value is still changing
this.state = 4;
// While the value changes, each invocation takes the latest shared value, and sends that.
if (parent.__c.Not(parent._tmprot==_value)) { 
this.state = 3;
}
break;

case 3:
//C
this.state = 1;
// Example: events 10 and then 20 arrive close together. The first handler wakes, sees 20 differs
// from 10, takes 20, pauses 3 ms, finds them equal and sends PWM=20; the second handler also finds
// them equal and sends PWM=20.
_value = parent._tmprot;
parent.__c.Sleep(ba,this,(int) (3));
this.state = 10;
return;

case 10:
//C
this.state = 1;
break;

case 4:
//C
this.state = 5;
_j = new httpjob();
_j._initialize(ba,"",parent);
parent.__c.LogImpl("41900556","rotary:"+BA.NumberToString(_value),0);
// The value is sent as a decimal integer in the PWM query parameter.
_j._download("http://"+parent._ip_num+":"+parent._port_num+"/vendor.example?PWM="+BA.NumberToString(_value));
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 11;
return;

case 11:
//C
this.state = 5;
_j = (httpjob) result[0];
break;

case 5:
//if
this.state = 8;
if (_j._success) { 
this.state = 7;
}
break;

case 7:
//C
this.state = 8;
parent.__c.LogImpl("41900560","rotary_succ1:"+_j._getstring(),0);
break;

case 8:
//C
this.state = -1;
// The job is released after both success and failure.
_j._release();
break;

default:
break;
            }
        }
    }
}
/**
 * Lets the runtime call a sub by name; the sender is stored before the dispatch.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only these three subs are routed here; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "LABELS_UPDATE"))
	return _labels_update();
if (BA.fastSubCompare(sub, "REFRESH_LABELS"))
	return _refresh_labels();
if (BA.fastSubCompare(sub, "REFRESH_PARAMETER"))
	return _refresh_parameter();
return BA.SubDelegator.SubNotFound;
}
}
