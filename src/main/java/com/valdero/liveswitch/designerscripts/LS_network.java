/*
 * Lays out three setting rows (ip, port and pwm) after scaling all views. Each caption starts at
 * 10% of the width, and each value view is right-aligned to end at 90%. The rows stack from 4% of
 * the height, with gaps of 2% of the height.
 */
package com.valdero.liveswitch.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_network {
public static void LS_general (BA _ba, android.view.View _rootview, anywheresoftware.b4a.keywords.LayoutValues _lv, Map _props,
	Map<String, LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
_views.get("ip_lab").vw.setLeft((int) (0.1*_width));
// This reads the scaled width, so scaling must come first. A field 150 wide on a screen 1000 wide
// gets left 750.
_views.get("ipnum").vw.setLeft((int) (0.9*_width-_views.get("ipnum").vw.getWidth()));
_views.get("port_lab").vw.setLeft((int) (0.1*_width));
_views.get("portnum").vw.setLeft((int) (0.9*_width-_views.get("portnum").vw.getWidth()));
_views.get("pwm_lab").vw.setLeft((int) (0.1*_width));
_views.get("pwmnum").vw.setLeft((int) (0.9*_width-_views.get("pwmnum").vw.getWidth()));
_views.get("ip_lab").vw.setTop((int) (0.04*_height));
_views.get("ipnum").vw.setTop((int) (0.04*_height));
_views.get("port_lab").vw.setTop((int) (_views.get("ip_lab").vw.getTop()+_views.get("ip_lab").vw.getHeight()+0.02*_height));
_views.get("portnum").vw.setTop((int) (_views.get("ipnum").vw.getTop()+_views.get("ipnum").vw.getHeight()+0.02*_height));
// Each row reads the top of the row above, so these setTop calls cannot be reordered.
_views.get("pwm_lab").vw.setTop((int) (_views.get("port_lab").vw.getTop()+_views.get("port_lab").vw.getHeight()+0.02*_height));
_views.get("pwmnum").vw.setTop((int) (_views.get("portnum").vw.getTop()+_views.get("portnum").vw.getHeight()+0.02*_height));
}
}
