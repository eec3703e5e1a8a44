/*
 * Lays out the about screen: it sets a scale rate of 0.3, scales every view in the map, then sets
 * the about_lab text size to 9.
 */
package com.valdero.liveswitch.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_about_lay {
public static void LS_general (BA _ba, android.view.View _rootview, anywheresoftware.b4a.keywords.LayoutValues _lv, Map _props,
	Map<String, LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Scaling runs first, so the size of 9 set next replaces whatever size scaling gave about_lab.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)_views.get("about_lab").vw).setTextSize((float) (9));
}
}
