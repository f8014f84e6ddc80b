/*
 * Positions and sizes the views of this screen, each looked up by name in the views map. Sizes are
 * fractions of width and height or offsets from views placed earlier. The method runs top to
 * bottom: a heading band, a row split into two halves, a thin line, the heading label, then
 * full-width panels below. Later statements read earlier results through getTop and getHeight, so
 * reordering changes the layout. A name missing from the map makes get return null, and the call
 * throws.
 */
package com.zalsalor.connect.designerscripts;

public class LS_addvehicle {

/**
 * Fractional sizes come from width and height; scale only sets the line thickness. ba, parent, lv
 * and parameters are not read.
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
views.get("add").vw.setLeft((int)(0d));
views.get("add").vw.setWidth((int)(0d + width *0.50));
// With height 800 the heading band is 160 tall, so add and remove both start at 160.
views.get("add").vw.setTop((int)(0d + views.get("pnlheading").vw.getTop() + views.get("pnlheading").vw.getHeight()));
// lblheading is never resized here, so this copies its existing height even though its top is only
// set later.
views.get("add").vw.setHeight((int)(0d + views.get("lblheading").vw.getHeight()));
views.get("remove").vw.setLeft((int)(0d + width *0.50));
// Width is width minus the left half, so the two halves meet; with width 401 both truncate to 200
// and remove starts at 200.
views.get("remove").vw.setWidth((int)(0d + width *1.0 - (0d + width *0.50)));
views.get("remove").vw.setTop((int)(0d + views.get("pnlheading").vw.getTop() + views.get("pnlheading").vw.getHeight()));
views.get("remove").vw.setHeight((int)(0d + views.get("lblheading").vw.getHeight()));
views.get("tabline").vw.setLeft((int)(0d));
views.get("tabline").vw.setWidth((int)(0d + width *1.0));
views.get("tabline").vw.setTop((int)(0d + views.get("add").vw.getTop() + views.get("add").vw.getHeight()));
// Thickness is scale * 2, independent of width and height.
views.get("tabline").vw.setHeight((int)(0d + scale *2.0));
views.get("lblheading").vw.setLeft((int)(0d));
views.get("lblheading").vw.setWidth((int)(0d + width *1.0));
// With add at 160, 50 tall, and scale 2, the label's top is 160 + 50 + 4 = 214.
views.get("lblheading").vw.setTop((int)(0d + views.get("tabline").vw.getTop() + views.get("tabline").vw.getHeight()));
views.get("ivbidtrack").vw.setLeft((int)(0d + width *0.15));
views.get("ivbidtrack").vw.setWidth((int)(0d + width *0.85 - (0d + width *0.15)));
views.get("ivbidtrack").vw.setTop((int)(0d + height *0.05));
views.get("ivbidtrack").vw.setHeight((int)(0d + height *0.15 - (0d + height *0.05)));
// pnladd, pnlbackground and lvremovevehicles all get the same rectangle below lblheading, so they
// overlap.
views.get("pnladd").vw.setLeft((int)(0d));
views.get("pnladd").vw.setWidth((int)(0d + width *1.0));
views.get("pnladd").vw.setTop((int)(0d + views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()));
// The height reaches pnlback's bottom; with lblheading ending at 264 and height 800, this gives
// 536.
views.get("pnladd").vw.setHeight((int)(0d + (views.get("pnlback").vw.getHeight()) - (0d + views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));
views.get("pnlbackground").vw.setLeft((int)(0d));
views.get("pnlbackground").vw.setWidth((int)(0d + width *1.0));
views.get("pnlbackground").vw.setTop((int)(0d + views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()));
views.get("pnlbackground").vw.setHeight((int)(0d + height *1.0 - (0d + views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));
views.get("lvremovevehicles").vw.setLeft((int)(0d));
views.get("lvremovevehicles").vw.setWidth((int)(0d + width *1.0));
views.get("lvremovevehicles").vw.setTop((int)(0d + views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()));
views.get("lvremovevehicles").vw.setHeight((int)(0d + height *1.0 - (0d + views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));
views.get("lblnotice").vw.setLeft((int)(0d + width *0.10));
views.get("lblnotice").vw.setWidth((int)(0d + width *0.90 - (0d + width *0.10)));
// The stack of lblregno, edtregno, lblaccountno and edtaccountno chains from here, each starting
// where the previous one ends.
views.get("lblnotice").vw.setTop((int)(0d));
views.get("lblnotice").vw.setHeight((int)(0d + views.get("lblheading").vw.getHeight() *2.0));
views.get("pnladdvehicle").vw.setLeft((int)(0d));
views.get("pnladdvehicle").vw.setWidth((int)(0d + width *1.0));
views.get("pnladdvehicle").vw.setTop((int)(0d + views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()));
views.get("pnladdvehicle").vw.setHeight((int)(0d + height *0.60 - (0d + views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));
views.get("lblregno").vw.setLeft((int)(0d));
views.get("lblregno").vw.setWidth((int)(0d + width *1.0));
views.get("lblregno").vw.setTop((int)(0d + views.get("lblnotice").vw.getTop() + views.get("lblnotice").vw.getHeight()));
views.get("edtregno").vw.setLeft((int)(0d + width *0.30));
views.get("edtregno").vw.setWidth((int)(0d + width *0.70 - (0d + width *0.30)));
views.get("edtregno").vw.setTop((int)(0d + views.get("lblregno").vw.getTop() + views.get("lblregno").vw.getHeight()));
views.get("lblaccountno").vw.setLeft((int)(0d));
views.get("lblaccountno").vw.setWidth((int)(0d + width *1.0));
views.get("lblaccountno").vw.setTop((int)(0d + views.get("edtregno").vw.getTop() + views.get("edtregno").vw.getHeight()));
views.get("edtaccountno").vw.setLeft((int)(0d + width *0.30));
views.get("edtaccountno").vw.setWidth((int)(0d + width *0.70 - (0d + width *0.30)));
views.get("edtaccountno").vw.setTop((int)(0d + views.get("lblaccountno").vw.getTop() + views.get("lblaccountno").vw.getHeight()));
// Each button is 0.12 of width both ways, at 0.36 and 0.52, leaving a 0.04 gap; sizing the height
// from width keeps them square.
views.get("btnadd").vw.setLeft((int)(0d + width *0.36));
views.get("btnadd").vw.setWidth((int)(0d + width *0.48 - (0d + width *0.36)));
views.get("btnadd").vw.setTop((int)(0d + views.get("edtaccountno").vw.getTop() + views.get("edtaccountno").vw.getHeight() + height *0.02));
views.get("btnadd").vw.setHeight((int)(0 + width *0.12));
views.get("btncancel").vw.setLeft((int)(0d + width *0.52));
views.get("btncancel").vw.setWidth((int)(0d + width *0.64 - (0d + width *0.52)));
views.get("btncancel").vw.setTop((int)(0d + views.get("edtaccountno").vw.getTop() + views.get("edtaccountno").vw.getHeight() + height *0.02));
views.get("btncancel").vw.setHeight((int)(0 + width *0.12));
// Placed again now that btnadd exists; this overrides the 0.60 height set above, so the panel ends
// 0.02 of height below the buttons.
views.get("pnladdvehicle").vw.setLeft((int)(0d));
views.get("pnladdvehicle").vw.setWidth((int)(0d + width *1.0));
views.get("pnladdvehicle").vw.setTop((int)(0d + views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()));
views.get("pnladdvehicle").vw.setHeight((int)(0d + views.get("btnadd").vw.getTop() + views.get("btnadd").vw.getHeight() + height *0.02 - (0d + views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));

}
}
