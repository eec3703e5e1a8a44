/* Stand-in for the B4A runtime's layout loader: a small working replacement with only the members the app calls. */
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/** Loads a layout from res/layout, binds its views to the owner's fields and runs its designer script. */
public class LayoutBuilder {
	private static double scaleRate;

	public interface DesignerTextSizeMethod {
		void setTextSize(float size);
	}

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view by the screen's size against the 320x480 designer screen, damped by the scale rate. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		// B4A's AutoScaleAll also scales text size; this scales only position and size.
		for (ViewWrapperAndAnchor v : views.values()) {
			DisplayMetrics dm = v.vw.getObject().getResources().getDisplayMetrics();
			double s = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 480) - 1);
			v.vw.setLeft((int) (v.vw.getLeft() * s));
			v.vw.setTop((int) (v.vw.getTop() * s));
			v.vw.setWidth((int) (v.vw.getWidth() * s));
			v.vw.setHeight((int) (v.vw.getHeight() * s));
		}
	}

	/**
	 * Unlike B4A, which loads .bal files from the assets and binds views nested in panels too,
	 * this binds only views added directly to the parent.
	 */
	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		Context c = parent.getContext();
		final HashMap<View, String> custom = new HashMap<View, String>();
		LayoutInflater inflater = LayoutInflater.from(c).cloneInContext(c);
		inflater.setFactory2(new LayoutInflater.Factory2() {
			public View onCreateView(View p, String tag, Context ctx, AttributeSet attrs) {
				if (!tag.startsWith(BA.packageName))
					return null;
				View v = new FrameLayout(ctx, attrs);
				custom.put(v, tag);
				return v;
			}

			public View onCreateView(String tag, Context ctx, AttributeSet attrs) {
				return onCreateView(null, tag, ctx, attrs);
			}
		});
		int first = parent.getChildCount();
		inflater.inflate(c.getResources().getIdentifier(name.toLowerCase(), "layout", c.getPackageName()), parent, true);
		Object owner = ba.eventsTarget;
		HashMap<String, ViewWrapperAndAnchor> views = new HashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < parent.getChildCount(); i++) {
			View v = parent.getChildAt(i);
			String id = c.getResources().getResourceEntryName(v.getId());
			ViewWrapperAndAnchor va = new ViewWrapperAndAnchor();
			va.vw = v instanceof TextView ? new LabelWrapper() : new ViewWrapper<View>();
			va.vw.setObject(v);
			views.put(id, va);
			Field f = null;
			for (Field g : owner.getClass().getFields())
				if (g.getName().equals("_" + id))
					f = g;
			Object value = null;
			if (custom.containsKey(v)) {
				value = Class.forName(custom.get(v)).getDeclaredConstructor().newInstance();
				value.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(value, ba, owner, id);
				value.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class,
						anywheresoftware.b4a.objects.collections.Map.class).invoke(value, v, new LabelWrapper(),
								new anywheresoftware.b4a.objects.collections.Map());
			} else if (f != null) {
				value = f.getType().getDeclaredConstructor().newInstance();
				((ViewWrapper<?>) value).setObject(v);
			}
			if (f != null)
				f.set(owner, value);
		}
		runScript(name, ba, parent, views);
	}

	/** Runs LS_general and then the variant whose size (in dip) is closest to the panel's. */
	private static void runScript(String name, BA ba, ViewGroup parent, Map<String, ViewWrapperAndAnchor> views) throws Exception {
		Class<?> script;
		try {
			script = Class.forName(BA.packageName + ".designerscripts.LS_" + name.toLowerCase());
		} catch (ClassNotFoundException e) {
			return;
		}
		ViewWrapper<View> p = new ViewWrapper<View>();
		p.setObject(parent);
		int width = p.getWidth(), height = p.getHeight();
		float scale = parent.getResources().getDisplayMetrics().density;
		Method variant = null;
		double best = Double.MAX_VALUE;
		for (Method m : script.getMethods()) {
			String[] size = m.getName().replaceAll("^LS_(\\d+)x(\\d+)_.*$", "$1 $2").split(" ");
			if (size.length == 2) {
				double d = Math.abs(Integer.parseInt(size[0]) - width / scale) + Math.abs(Integer.parseInt(size[1]) - height / scale);
				if (d < best) {
					best = d;
					variant = m;
				}
			}
		}
		Object[] args = new Object[] {ba, parent, new LayoutValues(), new HashMap<Object, Object>(), views, width, height, scale};
		script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class,
				float.class).invoke(null, args);
		if (variant != null)
			variant.invoke(null, args);
	}
}
