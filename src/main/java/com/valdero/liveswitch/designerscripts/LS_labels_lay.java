/*
 * Places three rows (title, switch1 and switch2) on the screen. Each name view starts at 10% of
 * the width, and each matching _txt view is right-aligned so that it ends at 90% of the width. The
 * rows stack downward from 2% of the height, with a 2% gap between rows. Views are scaled first,
 * so the widths and heights read later are the scaled ones.
 */
package com.valdero.liveswitch.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_labels_lay {
public static void LS_general (BA _ba, android.view.View _rootview, anywheresoftware.b4a.keywords.LayoutValues _lv, Map _props,
	Map<String, LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
_views.get("title").vw.setLeft((int) (0.1*_width));
// The right edge lands at 0.9*width: with width 1000 and a view 200 wide, the left becomes 700.
_views.get("title_txt").vw.setLeft((int) (0.9*_width-_views.get("title_txt").vw.getWidth()));
_views.get("switch1").vw.setLeft((int) (0.1*_width));
_views.get("switch1_txt").vw.setLeft((int) (0.9*_width-_views.get("switch1_txt").vw.getWidth()));
_views.get("switch2").vw.setLeft((int) (0.1*_width));
_views.get("switch2_txt").vw.setLeft((int) (0.9*_width-_views.get("switch2_txt").vw.getWidth()));
_views.get("title").vw.setTop((int) (0.02*_height));
_views.get("title_txt").vw.setTop((int) (0.02*_height));
// Each row's top is read from the row above, so the tops must be set in this order.
_views.get("switch1").vw.setTop((int) (_views.get("title").vw.getTop()+_views.get("title").vw.getHeight()+0.02*_height));
_views.get("switch1_txt").vw.setTop((int) (_views.get("title_txt").vw.getTop()+_views.get("title_txt").vw.getHeight()+0.02*_height));
_views.get("switch2").vw.setTop((int) (_views.get("switch1").vw.getTop()+_views.get("switch1").vw.getHeight()+0.02*_height));
_views.get("switch2_txt").vw.setTop((int) (_views.get("switch1_txt").vw.getTop()+_views.get("switch1_txt").vw.getHeight()+0.02*_height));
}
}
