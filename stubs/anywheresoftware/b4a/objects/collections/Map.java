/* Stand-in for the B4A runtime's map: only the members the app calls. */
package anywheresoftware.b4a.objects.collections;

import java.util.HashMap;

public class Map {
	private final HashMap<Object, Object> map = new HashMap<Object, Object>();

	public Object Put(Object key, Object value) {
		return map.put(key, value);
	}

	public Object Get(Object key) {
		return map.get(key);
	}
}
