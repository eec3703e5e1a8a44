/*
 * Shows a platform AlertDialog as a resumable sub that finishes when the dialog is answered.
 * _initialize keeps the parent view, whose context builds the dialog, and the caller's BA. _title
 * is read only when the dialog is built, so it must be set before ShowCustom. The sub object is
 * also the click and cancel listener, and it hands the answer back through ReturnFromResumableSub.
 */
package com.valdero.liveswitch;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Dialog over the root panel: the title, a content panel and a button for each text that is not
 * empty. ShowCustom completes with POSITIVE (yes), NEGATIVE (no) or CANCEL (cancel, or back).
 */
public class b4xdialog extends B4AClass.ImplB4AClass{
public B4XViewWrapper _mparent = null;
public String _title = "";
public String  _initialize(BA _ba,B4XViewWrapper _parent) throws Exception{
ba = _ba;
_mparent = _parent;
return "";
}
/**
 * The returned sub is the one now showing, so the caller waits on it to get the pressed button.
 */
public BA.ResumableSub  _showcustom(B4XViewWrapper _content,Object _yes,Object _no,Object _cancel) throws Exception{
ResumableSub_ShowCustom rsub = new ResumableSub_ShowCustom(this,_content,_yes,_no,_cancel);
rsub.resume(ba, null);
return rsub;
}
public static class ResumableSub_ShowCustom extends BA.ResumableSub implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
public ResumableSub_ShowCustom(b4xdialog parent,B4XViewWrapper _content,Object _yes,Object _no,Object _cancel) {
this.parent = parent;
this._content = _content;
this._yes = _yes;
this._no = _no;
this._cancel = _cancel;
}
b4xdialog parent;
B4XViewWrapper _content;
Object _yes;
Object _no;
Object _cancel;
AlertDialog.Builder _builder = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// The button constants of Android's dialogs are the DialogResponse values, so a click completes
// with its button's value.
_builder = new AlertDialog.Builder(parent._mparent.getObject().getContext());
// Registering the sub as cancel listener means that dismissing with back also completes the wait.
_builder.setTitle(parent._title).setView(_content.getObject()).setOnCancelListener(this);
// An empty label leaves its button out; yes, no and cancel go to the positive, negative and
// neutral slots.
if (BA.ObjectToString(_yes).length()>0) _builder.setPositiveButton(BA.ObjectToCharSequence(_yes),this);
if (BA.ObjectToString(_no).length()>0) _builder.setNegativeButton(BA.ObjectToCharSequence(_no),this);
if (BA.ObjectToString(_cancel).length()>0) _builder.setNeutralButton(BA.ObjectToCharSequence(_cancel),this);
// This resume has no state check and is only called from _showcustom; the result comes back
// through the listeners, not through a second resume.
_builder.show();
}
public void onClick(DialogInterface dialog, int which) {
// Here which is BUTTON_POSITIVE -1, BUTTON_NEGATIVE -2 or BUTTON_NEUTRAL -3, so the cancel button
// gives the same -3 as a back press.
Common.ReturnFromResumableSub(parent.ba,this,which);
}
public void onCancel(DialogInterface dialog) {
// Pressing a button dismisses the dialog without cancelling it, so for one showing only one of
// onClick and onCancel completes the sub.
Common.ReturnFromResumableSub(parent.ba,this,DialogResponse.CANCEL);
}
}
}
