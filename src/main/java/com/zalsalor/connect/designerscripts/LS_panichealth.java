/*
 * Places each view of a screen from the given width and height, truncating values to int. pnlback
 * and pnlbackground both cover the whole area, and pnlheading takes the top fifth with lblheading
 * directly below it. ivbidtrack sits inside the heading band, and scvehicles fills everything
 * under lblheading. lblheading's height is not set here, so the scroll area depends on the height
 * the view already had.
 */
package com.zalsalor.connect.designerscripts;

public class LS_panichealth{
 // Designer script: sizes and positions the layout's views relative to the available width and height.
 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parameters,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pnlback").vw.setLeft((int)(0));
views.get("pnlback").vw.setWidth((int)((1.0*width) - 0));
views.get("pnlback").vw.setTop((int)(0));
views.get("pnlback").vw.setHeight((int)((1.0*height) - 0));
views.get("pnlheading").vw.setLeft((int)(0));
views.get("pnlheading").vw.setWidth((int)(1.0*width));
views.get("pnlheading").vw.setTop((int)(0));
views.get("pnlheading").vw.setHeight((int)((0.2*height) - 0));
views.get("pnlbackground").vw.setLeft((int)(0));
views.get("pnlbackground").vw.setWidth((int)(1.0*width));
views.get("pnlbackground").vw.setTop((int)(0));
views.get("pnlbackground").vw.setHeight((int)(1.0*height));
views.get("lblheading").vw.setLeft((int)(0));
views.get("lblheading").vw.setWidth((int)(1.0*width));
views.get("lblheading").vw.setTop((int)(views.get("pnlheading").vw.getTop()+views.get("pnlheading").vw.getHeight()));
// Spans 15% to 85% of the width and 5% to 15% of the height, so at 1080 by 1920 the view is 756 by
// 192.
views.get("ivbidtrack").vw.setLeft((int)(0.15*width));
views.get("ivbidtrack").vw.setWidth((int)(0.85*width - 0.15*width));
views.get("ivbidtrack").vw.setTop((int)(0.05*height));
views.get("ivbidtrack").vw.setHeight((int)(0.15*height - 0.05*height));
views.get("scvehicles").vw.setLeft((int)(0));
views.get("scvehicles").vw.setWidth((int)(1.0*width));
// Relies on lblheading's top from the line above: with height 1920 and lblheading 120 high,
// scvehicles starts at 504 and is 1416 high.
views.get("scvehicles").vw.setTop((int)(views.get("lblheading").vw.getTop()+views.get("lblheading").vw.getHeight()));
views.get("scvehicles").vw.setHeight((int)((1.0*height) - (views.get("lblheading").vw.getTop()+views.get("lblheading").vw.getHeight())));
}
}
