/*
 * Places wvcamera across the full width, from 8% of the height down to the bottom edge.
 */
package com.zalsalor.connect.designerscripts;

public class LS_camera {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parameters,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("wvcamera").vw.setLeft((int)(0d));
views.get("wvcamera").vw.setWidth((int)(0d + width *1.0));
views.get("wvcamera").vw.setTop((int)(0d + height *0.08));
// With height 1000 the top is 80 and the height is 920, ending exactly at the bottom.
views.get("wvcamera").vw.setHeight((int)(0d + height *1.0 - (0d + height *0.08)));

}
}
