/*
 * Lays out a heading band, a heading label and a vehicle list from the screen width and height. It
 * then adds a high-risk areas panel over the list area, a toggle button and a label sized from
 * lblheading, and a scroll view below them. Sizes come from width, height and lblheading's size,
 * each truncated to int. Several lines read values set just above them, so reordering the lines
 * changes the layout.
 */
package com.zalsalor.connect.designerscripts;

import android.view.View;

public class LS_vehiclelist___copy {

/**
 * Every name looked up must be a key in views, because a missing key gives null and the next call
 * throws. lblheading's height is read as it stands, because this method never sets it.
 */
public static void LS_general (anywheresoftware.b4a.BA ba, View parent, anywheresoftware.b4a.keywords.LayoutValues lv, 
    java.util.Map parameters, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
   int width, int height, float scale) throws Exception{ 
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pnlback").vw.setLeft((int)(0d / 100d * width));
views.get("pnlback").vw.setWidth((int)((100d / 100d * width) - ((0 / 100d * width))));
views.get("pnlback").vw.setTop((int)(0d / 100d * height));
views.get("pnlback").vw.setHeight((int)((100d / 100 * height) - ((0))));
views.get("pnlheading").vw.setLeft((int)(0d / 100d * width));
views.get("pnlheading").vw.setWidth((int)((100d / 100d * width) - ((0 / 100d * width))));
views.get("pnlheading").vw.setTop((int)(0d / 100d * height));
views.get("pnlheading").vw.setHeight((int)((20d / 100 * height) - ((0))));
views.get("lblheading").vw.setLeft((int)(0d / 100d * width));
views.get("lblheading").vw.setWidth((int)((100d / 100d * width) - ((0 / 100d * width))));
views.get("lblheading").vw.setTop((int)(views.get("pnlheading").vw.getTop() + views.get("pnlheading").vw.getHeight()));
views.get("ivbidtrack").vw.setLeft((int)(15d / 100d * width));
views.get("ivbidtrack").vw.setWidth((int)((85d / 100d * width) - ((15d / 100d * width))));
views.get("ivbidtrack").vw.setTop((int)(5d / 100d * height));
views.get("ivbidtrack").vw.setHeight((int)((15d / 100d * height) - ((5d / 100d * height))));
views.get("lvvehicles").vw.setLeft((int)(0d / 100d * width));
views.get("lvvehicles").vw.setWidth((int)((100d / 100d * width) - ((0 / 100d * width))));
views.get("lvvehicles").vw.setTop((int)(views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()));
views.get("lvvehicles").vw.setHeight((int)((100d / 100 * height) - ((((views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()))))));
// pnlhighriskareas takes the same rectangle as lvvehicles: full width, from lblheading's bottom to
// the screen bottom.
views.get("pnlhighriskareas").vw.setLeft((int)(0d / 100d * width));
views.get("pnlhighriskareas").vw.setWidth((int)((100d / 100d * width) - ((0 / 100d * width))));
views.get("pnlhighriskareas").vw.setTop((int)(views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()));
views.get("pnlhighriskareas").vw.setHeight((int)((100d / 100 * height) - ((((views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()))))));
views.get("lbled").vw.setTop((int)(0d));
views.get("lbled").vw.setHeight((int)(((views.get("lblheading").vw.getHeight()) - ((0d)))));
views.get("lbled").vw.setWidth((int)(((views.get("lblheading").vw.getWidth()) / 2d)));
// btntoggle is three quarters of lblheading's height with an eighth of it above, so it sits
// centred vertically. Its width is 1.5 times its own height, so the height must be set first. With
// lblheading 80 tall, that gives height 60, top 10 and width 90.
views.get("btntoggle").vw.setHeight((int)(((views.get("lblheading").vw.getHeight()) / 4d * 3d)));
views.get("btntoggle").vw.setTop((int)((views.get("lblheading").vw.getHeight()) / 8d));
views.get("btntoggle").vw.setWidth((int)((views.get("btntoggle").vw.getHeight()) * 1.5));
views.get("btntoggle").vw.setLeft((int)(0));
// lbled starts at btntoggle's right edge, so this line must follow the toggle's width. With
// lblheading 480 wide and 80 tall, lbled is 240 wide and runs from 90 to 330.
views.get("lbled").vw.setLeft((int)(views.get("btntoggle").vw.getWidth()));
views.get("scareas").vw.setLeft((int)(0d / 100d * width));
views.get("scareas").vw.setWidth((int)((100d / 100d * width) - ((0 / 100d * width))));
// Starts at lbled's bottom, and the height is the full height minus lbled's height. With lbled at
// top 0 and 80 tall on height 800, it spans 80 to 800.
views.get("scareas").vw.setTop((int)(views.get("lbled").vw.getTop() + views.get("lbled").vw.getHeight()));
views.get("scareas").vw.setHeight((int)((100d / 100 * height) - (((views.get("lbled").vw.getHeight())))));

}
}
