/*
 * Keeps string values under unique keys in one table of an SQLite file that _initialize opens or
 * creates; _initialize must run before any other call. _put overwrites by key, _get reads the one
 * matching row back, and _getdefault falls back to the given value when no row exists. Separate
 * instances on the same file see each other's writes.
 */
package com.valdero.liveswitch;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Key-value store in an SQLite file. Values are kept as text and survive a restart.
 */
public class keyvaluestore extends B4AClass.ImplB4AClass{
public SQLiteDatabase _sql = null;
public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
ba = _ba;
// The file is created when it is missing, but its directory must already exist.
_sql = SQLiteDatabase.openOrCreateDatabase(new java.io.File(_dir,_filename),null);
_sql.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value TEXT)");
return "";
}
public String  _put(String _key,Object _value) throws Exception{
// Every value is stored as text, so the int 8082 is read back as "8082".
_sql.execSQL("INSERT OR REPLACE INTO main VALUES(?, ?)",new Object[] {_key,BA.ObjectToString(_value)});
return "";
}
/**
 * Returns null when the key is missing.
 */
public Object  _get(String _key) throws Exception{
Cursor _c = _sql.rawQuery("SELECT value FROM main WHERE key = ?",new String[] {_key});
try {
// key is the primary key, so at most one row can match.
return _c.moveToFirst() ? _c.getString(0) : null;
} finally {
_c.close();
}
}
public Object  _getdefault(String _key,Object _defaultvalue) throws Exception{
Object _res = _get(_key);
// A stored value comes back as a string even when the default is a number.
return _res == null ? _defaultvalue : _res;
}
}
