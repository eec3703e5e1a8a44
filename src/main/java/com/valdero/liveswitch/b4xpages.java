/*
 * Static entry points for the page: they reach the single pages manager through _mmanager, which
 * the manager sets in its own _initialize. _settitle and _addmenuitem fail if they are called
 * before that.
 */
package com.valdero.liveswitch;

import anywheresoftware.b4a.BA;

/**
 * Code module that the page calls: the manager, the title and the menu items.
 */
public class b4xpages {
public static b4xpagesmanager _mmanager = null;
public static b4xpagesmanager  _getmanager(BA _ba) throws Exception{
return _mmanager;
}
public static String  _settitle(BA _ba,Object _page,String _title) throws Exception{
_mmanager._mainform.setTitle(_title);
return "";
}
public static b4xpagesmanager._b4amenuitem  _addmenuitem(BA _ba,Object _page,String _title) throws Exception{
b4xpagesmanager._b4amenuitem _mi = new b4xpagesmanager._b4amenuitem();
_mi.Title = _title;
// Items are read only when main builds the options menu; the manager asks for a rebuild right
// after B4XPage_Created.
_mmanager._menuitems.add(_mi);
return _mi;
}
}
