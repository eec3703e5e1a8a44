/*
 * Positions the main screen's views. LS_general scales every view, then builds two rows of the
 * form label, switch, label. It places label2 above the first row and ends by putting xrotaryknob1
 * below the second switch. Each step reads views placed by earlier steps, so the order matters.
 * The other two methods reshape only xrotaryknob1.
 */
package com.valdero.liveswitch.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_layout {
public static void LS_480x320_1 (BA _ba, android.view.View _rootview, anywheresoftware.b4a.keywords.LayoutValues _lv, Map _props,
	Map<String, LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Later calls replace these tops and lefts. The knob ends with its left at label3's left plus
// label3's height plus 12% of the width, and its right edge at 90% of the width. Its top is
// label1's height plus 4% of the height, and its bottom is at 38% of the height.
_views.get("xrotaryknob1").vw.setTop((int) (_views.get("label1").vw.getHeight()+0.19*_height));
_views.get("xrotaryknob1").vw.setLeft((int) (_views.get("label3").vw.getLeft()+_views.get("label3").vw.getHeight()+0.09*_width));
_views.get("xrotaryknob1").vw.setTop((int) (0.50*_height-_views.get("xrotaryknob1").vw.getHeight()/2));
_views.get("xrotaryknob1").vw.setHeight((int) (130.0*_scale));
_views.get("xrotaryknob1").vw.setLeft((int) (_views.get("label3").vw.getLeft()+_views.get("label3").vw.getHeight()+0.12*_width));
// Example with width 480, height 320, label1 height 40, label3 left 300 and label3 height 30: the
// knob gets left 387, width 44, top 52 and height 68. Each int cast truncates.
_views.get("xrotaryknob1").vw.setWidth((int) ((0.90*_width-(_views.get("label3").vw.getLeft()+_views.get("label3").vw.getHeight()+0.12*_width))));
_views.get("xrotaryknob1").vw.setTop((int) ((_views.get("label1").vw.getHeight()+0.04*_height)));
_views.get("xrotaryknob1").vw.setHeight((int) ((0.38*_height-(_views.get("label1").vw.getHeight()+0.04*_height))));
}
public static void LS_1280x800_1 (BA _ba, android.view.View _rootview, anywheresoftware.b4a.keywords.LayoutValues _lv, Map _props,
	Map<String, LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
_views.get("xrotaryknob1").vw.setTop((int) (_views.get("label1").vw.getHeight()+0.1*_height));
_views.get("xrotaryknob1").vw.setLeft((int) (_views.get("label3").vw.getLeft()+_views.get("label3").vw.getHeight()+0.09*_width));
_views.get("xrotaryknob1").vw.setTop((int) (0.30*_height-_views.get("xrotaryknob1").vw.getHeight()/2));
_views.get("xrotaryknob1").vw.setHeight((int) (120.0*_scale));
_views.get("xrotaryknob1").vw.setLeft((int) (_views.get("label3").vw.getLeft()+_views.get("label3").vw.getHeight()+0.12*_width));
// Same scheme as the method above, except the knob's right edge is at 80% of the width and the top
// gap is 7% of the height.
_views.get("xrotaryknob1").vw.setWidth((int) ((0.80*_width-(_views.get("label3").vw.getLeft()+_views.get("label3").vw.getHeight()+0.12*_width))));
_views.get("xrotaryknob1").vw.setTop((int) ((_views.get("label1").vw.getHeight()+0.07*_height)));
_views.get("xrotaryknob1").vw.setHeight((int) ((0.38*_height-(_views.get("label1").vw.getHeight()+0.07*_height))));
}
public static void LS_general (BA _ba, android.view.View _rootview, anywheresoftware.b4a.keywords.LayoutValues _lv, Map _props,
	Map<String, LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views);
_views.get("label2").vw.setTop((int) (_views.get("label1").vw.getHeight()+0.09*_height));
_views.get("label4").vw.setLeft((int) (0.05*_width));
_views.get("label4").vw.setTop((int) (_views.get("label1").vw.getHeight()+0.19*_height));
// Each switch sits 2% of the width to the right of its left label, and each right label sits 8%
// past its switch, so a label must be placed before the view that follows it.
_views.get("b4xswitch1").vw.setLeft((int) (_views.get("label4").vw.getLeft()+_views.get("label4").vw.getWidth()+0.02*_width));
_views.get("b4xswitch1").vw.setTop((int) (_views.get("label1").vw.getHeight()+0.19*_height));
_views.get("label3").vw.setLeft((int) (_views.get("b4xswitch1").vw.getLeft()+_views.get("b4xswitch1").vw.getWidth()+0.08*_width));
_views.get("label3").vw.setTop((int) (_views.get("label1").vw.getHeight()+0.19*_height));
_views.get("label5").vw.setLeft((int) (0.05*_width));
// The second row starts 5% of the height below the first. label5 and label6 measure from the
// labels above them, while b4xswitch2 measures from b4xswitch1.
_views.get("label5").vw.setTop((int) (_views.get("label4").vw.getHeight()+_views.get("label4").vw.getTop()+0.05*_height));
_views.get("b4xswitch2").vw.setLeft((int) (_views.get("label5").vw.getLeft()+_views.get("label5").vw.getWidth()+0.02*_width));
_views.get("b4xswitch2").vw.setTop((int) (_views.get("b4xswitch1").vw.getTop()+_views.get("b4xswitch1").vw.getHeight()+0.05*_height));
_views.get("label6").vw.setLeft((int) (_views.get("b4xswitch2").vw.getLeft()+_views.get("b4xswitch2").vw.getWidth()+0.08*_width));
_views.get("label6").vw.setTop((int) (_views.get("label3").vw.getTop()+_views.get("label3").vw.getHeight()+0.05*_height));
// label2 gets the same left as label3. Its top is label1's height plus 9% of the height, which
// puts it above the first row.
_views.get("label2").vw.setLeft((int) (_views.get("b4xswitch1").vw.getLeft()+_views.get("b4xswitch1").vw.getWidth()+0.08*_width));
_views.get("xrotaryknob1").vw.setTop((int) (_views.get("b4xswitch2").vw.getTop()+_views.get("b4xswitch2").vw.getHeight()+0.05*_height));
}
}
