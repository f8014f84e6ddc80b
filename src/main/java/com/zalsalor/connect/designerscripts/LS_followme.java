/*
 * Lays out a screen of stacked panels by giving each named view a position and size. These come
 * from fractions of width and height or from the edges of views placed earlier. A heading band and
 * label come first, and three views share one rectangle below them. Two panels cover everything
 * from the label's top down, and a last panel fills the whole area with a top bar, a button and a
 * web view. Statements read getTop and getHeight of views set before them, so order matters. A
 * name missing from the map makes get return null, and the call throws.
 */
package com.zalsalor.connect.designerscripts;

public class LS_followme {

/**
 * scale only enters as the 14.0 gaps around btnadddestination; ba, parent, lv and parameters are
 * not read.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parameters,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pnlback").vw.setLeft((int)(0d));
views.get("pnlback").vw.setWidth((int)(0d + width *1.0));
views.get("pnlback").vw.setTop((int)(0d));
views.get("pnlback").vw.setHeight((int)(0d + height *1.0));
views.get("pnlheading").vw.setLeft((int)(0d));
views.get("pnlheading").vw.setWidth((int)(0d + width *1.0));
views.get("pnlheading").vw.setTop((int)(0d));
views.get("pnlheading").vw.setHeight((int)(0d + height *0.20));
views.get("lblheading").vw.setLeft((int)(0d));
views.get("lblheading").vw.setWidth((int)(0d + width *1.0));
// lblheading's height is never set here, so everything below depends on the height it already has.
views.get("lblheading").vw.setTop((int)(0d + views.get("pnlheading").vw.getTop() + views.get("pnlheading").vw.getHeight()));
views.get("ivbidtrack").vw.setLeft((int)(0d + width *0.15));
views.get("ivbidtrack").vw.setWidth((int)(0d + width *0.85 - (0d + width *0.15)));
views.get("ivbidtrack").vw.setTop((int)(0d + height *0.05));
views.get("ivbidtrack").vw.setHeight((int)(0d + height *0.15 - (0d + height *0.05)));
// pnlvehicles, scvehicles and lvvehicles get the same rectangle, from under lblheading to the
// bottom, and overlap exactly.
views.get("pnlvehicles").vw.setLeft((int)(0d));
views.get("pnlvehicles").vw.setWidth((int)(0d + width *1.0));
views.get("pnlvehicles").vw.setTop((int)(0d + views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()));
views.get("pnlvehicles").vw.setHeight((int)(0d + height *1.0 - (0d + views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));
views.get("scvehicles").vw.setLeft((int)(0d));
views.get("scvehicles").vw.setWidth((int)(0d + width *1.0));
views.get("scvehicles").vw.setTop((int)(0d + views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()));
views.get("scvehicles").vw.setHeight((int)(0d + height *1.0 - (0d + views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));
views.get("lvvehicles").vw.setLeft((int)(0d));
views.get("lvvehicles").vw.setWidth((int)(0d + width *1.0));
views.get("lvvehicles").vw.setTop((int)(0d + views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()));
views.get("lvvehicles").vw.setHeight((int)(0d + height *1.0 - (0d + views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));
// This view spans 0.90 to 0.98 of height, leaving 2% below it, on top of that rectangle.
views.get("ivbidtracklogo").vw.setLeft((int)(0d + width *0.10));
views.get("ivbidtracklogo").vw.setWidth((int)(0d + width *0.90 - (0d + width *0.10)));
views.get("ivbidtracklogo").vw.setTop((int)(0d + height *0.90));
views.get("ivbidtracklogo").vw.setHeight((int)(0d + height *0.98 - (0d + height *0.90)));
// The panel starts at lblheading's top rather than its bottom, so it covers the label; with height
// 800 and the label at 160, it is 640 tall.
views.get("pnlmydestinations").vw.setLeft((int)(0d));
views.get("pnlmydestinations").vw.setWidth((int)(0d + width *1.0));
views.get("pnlmydestinations").vw.setTop((int)(0d + views.get("lblheading").vw.getTop()));
views.get("pnlmydestinations").vw.setHeight((int)(0d + height *1.0 - (0d + views.get("lblheading").vw.getTop())));
views.get("lblmydestinations").vw.setLeft((int)(0d));
views.get("lblmydestinations").vw.setWidth((int)(0d + width *1.0));
views.get("lblmydestinations").vw.setTop((int)(0d));
views.get("btnadddestination").vw.setLeft((int)(0d + width *0.45));
views.get("btnadddestination").vw.setWidth((int)(0d + width *0.55 - (0d + width *0.45)));
// The button is square at 0.10 of width, centred between 0.45 and 0.55, with a gap of 14 * scale
// under lblmydestinations.
views.get("btnadddestination").vw.setTop((int)(0d + views.get("lblmydestinations").vw.getTop() + views.get("lblmydestinations").vw.getHeight() + scale *14.0));
views.get("btnadddestination").vw.setHeight((int)(0 + width *0.10));
views.get("lbladddestmessage").vw.setLeft((int)(0d + width *0.10));
views.get("lbladddestmessage").vw.setWidth((int)(0d + width *0.90 - (0d + width *0.10)));
// The label is bottom-aligned: its top is the panel height minus its own existing height and a
// 0.01 height margin, which needs pnlmydestinations sized first.
views.get("lbladddestmessage").vw.setTop((int)(0d + views.get("pnlmydestinations").vw.getHeight() - (0d + views.get("lbladddestmessage").vw.getHeight() + height *0.01)));
views.get("scdestinations").vw.setLeft((int)(0d));
views.get("scdestinations").vw.setWidth((int)(0d + width *1.0));
views.get("scdestinations").vw.setTop((int)(0d + views.get("btnadddestination").vw.getTop() + views.get("btnadddestination").vw.getHeight() + scale *14.0));
// This reads the top set on the previous line, so the list reaches the panel's bottom; swapping
// the two lines would use the old top.
views.get("scdestinations").vw.setHeight((int)(0d + views.get("pnlmydestinations").vw.getHeight() - views.get("scdestinations").vw.getTop()));
views.get("lblmessage").vw.setLeft((int)(0d + width *0.10));
views.get("lblmessage").vw.setWidth((int)(0d + width *0.90 - (0d + width *0.10)));
// There is no gap under the button, so this label begins 14 * scale above scdestinations.
views.get("lblmessage").vw.setTop((int)(0d + views.get("btnadddestination").vw.getTop() + views.get("btnadddestination").vw.getHeight()));
views.get("pnladddestination").vw.setLeft((int)(0d));
views.get("pnladddestination").vw.setWidth((int)(0d + width *1.0));
views.get("pnladddestination").vw.setTop((int)(0d + views.get("lblheading").vw.getTop()));
views.get("pnladddestination").vw.setHeight((int)(0d + height *1.0 - (0d + views.get("lblheading").vw.getTop())));
views.get("lbladddestination").vw.setLeft((int)(0d));
views.get("lbladddestination").vw.setWidth((int)(0d + width *1.0));
views.get("lbladddestination").vw.setTop((int)(0d));
views.get("lblviewmessage").vw.setLeft((int)(0d + width *0.04));
views.get("lblviewmessage").vw.setWidth((int)(0d + width *0.96 - (0d + width *0.04)));
// The same 0.04 of width serves as both the side margin and the vertical gap under
// lbladddestination.
views.get("lblviewmessage").vw.setTop((int)(0d + views.get("lbladddestination").vw.getTop() + views.get("lbladddestination").vw.getHeight() + width *0.04));
views.get("scadddestinations").vw.setLeft((int)(0d));
views.get("scadddestinations").vw.setWidth((int)(0d + width *1.0));
views.get("scadddestinations").vw.setTop((int)(0d + views.get("lblviewmessage").vw.getTop() + views.get("lblviewmessage").vw.getHeight() + width *0.04));
// The height leaves 0.01 of height at the bottom; with the panel 640 tall, a top of 200 and height
// 800, this gives 640 - 200 - 8 = 432.
views.get("scadddestinations").vw.setHeight((int)(0d + views.get("pnladddestination").vw.getHeight() - views.get("scadddestinations").vw.getTop() - height *0.01));
views.get("pnlviewdestination").vw.setLeft((int)(0d));
views.get("pnlviewdestination").vw.setWidth((int)(0d + width *1.0));
views.get("pnlviewdestination").vw.setTop((int)(0d));
views.get("pnlviewdestination").vw.setHeight((int)(0d + height*1.0));
views.get("pnltop").vw.setLeft((int)(0d));
views.get("pnltop").vw.setWidth((int)(0d + width*1.0));
views.get("pnltop").vw.setTop((int)(0d));
// The top bar is 0.08 of height tall; wvviewdestination fills everything below it.
views.get("pnltop").vw.setHeight((int)(0d + height *0.08 - (0d)));
views.get("wvviewdestination").vw.setLeft((int)(0d));
views.get("wvviewdestination").vw.setWidth((int)(0d + width *1.0));
views.get("wvviewdestination").vw.setTop((int)(0d + views.get("pnltop").vw.getTop() + views.get("pnltop").vw.getHeight()));
views.get("wvviewdestination").vw.setHeight((int)(0d + height*1.0 - (0d + views.get("pnltop").vw.getTop() + views.get("pnltop").vw.getHeight())));
// The button is sized from height alone: top 0.01, height 0.06, width 0.06, and left at width
// minus 0.07 height, leaving 0.01 on the right. With height 800 it is 48 square, with left at
// width - 56.
views.get("btnbacktodestinations").vw.setTop((int)(height*0.01));
views.get("btnbacktodestinations").vw.setHeight((int)(0 + height *0.07 - (height*0.01)));
views.get("btnbacktodestinations").vw.setLeft((int)(0d + width *1.0 - (0 + height *0.07)));
views.get("btnbacktodestinations").vw.setWidth((int)(0 + height *0.06));
views.get("lblselecteddestination").vw.setLeft((int)(0 + height *0.02));
// The width is 0.96 of width minus the button's share from the right plus 0.01 height. With width
// 400, height 800 and the button at 344, that is 384 - 64 = 320, so the label ends at 336, 8
// before the button.
views.get("lblselecteddestination").vw.setWidth((int)(0d + width *0.96 - (0d + width *1.0 - views.get("btnbacktodestinations").vw.getLeft() + height*0.01)));
views.get("lblselecteddestination").vw.setTop((int)(0d));
views.get("lblselecteddestination").vw.setHeight((int)(0d + height *0.08 - (0d)));
}
}
