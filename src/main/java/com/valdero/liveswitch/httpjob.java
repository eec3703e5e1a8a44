/*
 * Performs one GET on a new thread for each Download call and then reports the result. _execute
 * fills _success and either _response or _errormessage from that thread, then queues JobDone to
 * the target, so the fields should be read in JobDone. Nothing is reset between downloads: once
 * _success is true it stays true, and _response is kept until Release.
 */
package com.valdero.liveswitch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * One HTTP GET. Download runs it off the main thread; JobDone is then raised to the target on the
 * main thread, with the job as sender and parameter.
 */
public class httpjob extends B4AClass.ImplB4AClass{
	private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.valdero.liveswitch.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }

public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _link = "";
public String _response = null;
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
/**
 * Returns at once; the link is kept on the job because the thread reads it from there.
 */
public String  _download(String _link) throws Exception{
this._link = _link;
new Thread(new Runnable() {
	public void run() {
		_execute();
	}
}).start();
return "";
}
/**
 * Runs on the job's thread. An error status or a failed connection leaves _success false.
 */
private void _execute() {
try {
HttpURLConnection _con = (HttpURLConnection) new URL(_link).openConnection();
// The limits are 30 s to connect and 30 s between reads, and a timeout throws into the catch.
_con.setConnectTimeout(30000);
_con.setReadTimeout(30000);
int _status = _con.getResponseCode();
// Any status below 300 counts as success, including 204. Other bodies come from the error stream,
// which can be null.
InputStream _in = _status < 300 ? _con.getInputStream() : _con.getErrorStream();
// The body is decoded as UTF-8 whatever charset the server declares.
String _body = _in == null ? "" : new String(_in.readAllBytes(), "UTF-8");
_con.disconnect();
if (_status < 300) {
_response = _body;
_success = true;
} else {
// For example, a 404 leaves _success false and puts the server's body, which may be empty, here.
_errormessage = _body;
}
} catch (Exception e) {
// A refused connection or a bad URL lands here as the exception's class and message.
_errormessage = e.toString();
}
if (!_success) Common.LogImpl("", "ResponseError. Reason: " + _errormessage + ", Link: " + _link, 0);
// JobDone is queued on failure too, so the target must check _success before calling GetString.
Common.CallSubDelayed2(ba, _target, "JobDone", this);
}
public String  _getstring() throws Exception{
return _response;
}
public String  _release() throws Exception{
// Only the response is cleared; _success and _errormessage keep their values.
_response = null;
return "";
}
}
