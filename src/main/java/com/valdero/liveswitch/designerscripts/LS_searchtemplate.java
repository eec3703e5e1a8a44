/*
 * Applies only the shared scaling to this layout: it sets a scale rate of 0.3 and scales every
 * view in the map, with no placement of single views.
 */
package com.valdero.liveswitch.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_searchtemplate {
public static void LS_general (BA _ba, android.view.View _rootview, anywheresoftware.b4a.keywords.LayoutValues _lv, Map _props,
	Map<String, LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
}
}
