package com.zalsalor.connect.designerscripts;

import android.view.View;

public class LS_trackvehicle {

/**
 * Places every view of this layout from the screen Width and Height in pixels. Each name must be a
 * key in vwaaMap, because a missing key returns null and the call throws. Every result is cast to
 * int, which truncates, so 15% of 481 gives 72.
 */
public static void LS_general (anywheresoftware.b4a.BA ba, View views, anywheresoftware.b4a.keywords.LayoutValues values, 
    java.util.Map myToNextLayout, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwaaMap,
   int Width, int Height, float Scale) throws Exception{ 
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
vwaaMap.get("pnlback").vw.setLeft((int)(0d));
vwaaMap.get("pnlback").vw.setWidth((int)((100d / 100 * Width) - ((0d))));
vwaaMap.get("pnlback").vw.setTop((int)(0d));
vwaaMap.get("pnlback").vw.setHeight((int)((100d / 100 * Height) - ((0d))));
vwaaMap.get("pnlheading").vw.setLeft((int)(0d));
vwaaMap.get("pnlheading").vw.setWidth((int)((100d / 100 * Width) - ((0d))));
vwaaMap.get("pnlheading").vw.setTop((int)(0d));
vwaaMap.get("pnlheading").vw.setHeight((int)((20d / 100 * Height) - ((0d))));
vwaaMap.get("lblheading").vw.setLeft((int)(0d / 100d * Width));
vwaaMap.get("lblheading").vw.setWidth((int)((100d / 100d * Width) - ((0 / 100d * Width))));
// lblheading starts at the bottom edge of pnlheading, so pnlheading must be placed first.
// lblheading's own height is not set here.
vwaaMap.get("lblheading").vw.setTop((int)(vwaaMap.get("pnlheading").vw.getTop() + vwaaMap.get("pnlheading").vw.getHeight()));
vwaaMap.get("ivbidtrack").vw.setLeft((int)(15d / 100d * Width));
vwaaMap.get("ivbidtrack").vw.setWidth((int)((85d / 100d * Width) - ((15d / 100d * Width))));
vwaaMap.get("ivbidtrack").vw.setTop((int)(5d / 100d * Height));
vwaaMap.get("ivbidtrack").vw.setHeight((int)((15d / 100d * Height) - ((5d / 100d * Height))));
vwaaMap.get("pnlvehicles").vw.setLeft((int)(0d / 100d * Width));
vwaaMap.get("pnlvehicles").vw.setWidth((int)((100d / 100d * Width) - ((0 / 100d * Width))));
vwaaMap.get("pnlvehicles").vw.setTop((int)(vwaaMap.get("lblheading").vw.getTop() + vwaaMap.get("lblheading").vw.getHeight()));
// Fills from lblheading's bottom to the screen bottom. With Height 800 and lblheading ending at
// 240, the height is 560.
vwaaMap.get("pnlvehicles").vw.setHeight((int)((100d / 100 * Height) - ((((vwaaMap.get("lblheading").vw.getTop() + vwaaMap.get("lblheading").vw.getHeight()))))));
vwaaMap.get("scvehicles").vw.setLeft((int)(0d / 100d * Width));
vwaaMap.get("scvehicles").vw.setWidth((int)((100d / 100d * Width) - ((0 / 100d * Width))));
vwaaMap.get("scvehicles").vw.setTop((int)(vwaaMap.get("lblheading").vw.getTop() + vwaaMap.get("lblheading").vw.getHeight()));
vwaaMap.get("scvehicles").vw.setHeight((int)((100d / 100 * Height) - ((((vwaaMap.get("lblheading").vw.getTop() + vwaaMap.get("lblheading").vw.getHeight()))))));
vwaaMap.get("lvvehicles").vw.setLeft((int)(0d / 100d * Width));
vwaaMap.get("lvvehicles").vw.setWidth((int)((100d / 100d * Width) - ((0 / 100d * Width))));
vwaaMap.get("lvvehicles").vw.setTop((int)(vwaaMap.get("lblheading").vw.getTop() + vwaaMap.get("lblheading").vw.getHeight()));
vwaaMap.get("lvvehicles").vw.setHeight((int)((100d / 100 * Height) - ((((vwaaMap.get("lblheading").vw.getTop() + vwaaMap.get("lblheading").vw.getHeight()))))));
vwaaMap.get("wvshowvehicle").vw.setLeft((int)(0d / 100d * Width));
vwaaMap.get("wvshowvehicle").vw.setWidth((int)((100d / 100d * Width) - ((0 / 100d * Width))));
vwaaMap.get("wvshowvehicle").vw.setTop((int)(8d / 100d * Height));
vwaaMap.get("wvshowvehicle").vw.setHeight((int)((100d / 100 * Height) - ((8d / 100d * Height))));
vwaaMap.get("pnltop").vw.setLeft((int)(0d / 100d * Width));
vwaaMap.get("pnltop").vw.setWidth((int)((100d / 100d * Width) - ((0 / 100d * Width))));
vwaaMap.get("pnltop").vw.setTop((int)(0d / 100d * Height));
vwaaMap.get("pnltop").vw.setHeight((int)((8d / 100 * Height) - ((0d / 100d * Height))));
vwaaMap.get("pnlinfo").vw.setTop((int)(vwaaMap.get("pnltop").vw.getTop() + vwaaMap.get("pnltop").vw.getHeight()));
// Must run after pnltop is sized. The height is 20% of Height minus pnltop's bottom, so at Height
// 800 it is 160 - 64 = 96.
vwaaMap.get("pnlinfo").vw.setHeight((int)((20d / 100 * Height) - ((((vwaaMap.get("pnltop").vw.getTop() + vwaaMap.get("pnltop").vw.getHeight()))))));
vwaaMap.get("ivbidtracklogo").vw.setLeft((int)(10d / 100d * Width));
vwaaMap.get("ivbidtracklogo").vw.setWidth((int)((90d / 100d * Width) - ((10d / 100d * Width))));
vwaaMap.get("ivbidtracklogo").vw.setTop((int)(90d / 100d * Height));
vwaaMap.get("ivbidtracklogo").vw.setHeight((int)((98d / 100d * Height) - ((90d / 100d * Height))));
vwaaMap.get("btnrefresh").vw.setTop((int)(1d / 100d * Height));
vwaaMap.get("btnrefresh").vw.setHeight((int)((7d / 100d * Height) - ((1d / 100d * Height))));
// Both size and position come from Height, leaving a gap of 1% of Height at the right edge. With
// Width 480 and Height 800, left is 424, width is 48 and the right edge is 472.
vwaaMap.get("btnrefresh").vw.setLeft((int)((100d / 100 * Width) - ((7d / 100d * Height))));
vwaaMap.get("btnrefresh").vw.setWidth((int)((6d / 100 * Height) - ((0))));
vwaaMap.get("btnaddpoint").vw.setTop((int)(1d / 100d * Height));
vwaaMap.get("btnaddpoint").vw.setHeight((int)((7d / 100d * Height) - ((1d / 100d * Height))));
// Width must be set before left, because left is the right-hand neighbour's left minus this width.
// Each button in the row hangs off the one to its right: 424, 376, 328, 280.
vwaaMap.get("btnaddpoint").vw.setWidth((int)((6d / 100 * Height) - ((0))));
vwaaMap.get("btnaddpoint").vw.setLeft((int)(((vwaaMap.get("btnrefresh").vw.getLeft())) - ((vwaaMap.get("btnaddpoint").vw.getWidth()))));
vwaaMap.get("btnlist").vw.setTop((int)(1d / 100d * Height));
vwaaMap.get("btnlist").vw.setHeight((int)((7d / 100d * Height) - ((1d / 100d * Height))));
vwaaMap.get("btnlist").vw.setWidth((int)((6d / 100 * Height) - ((0))));
vwaaMap.get("btnlist").vw.setLeft((int)(((vwaaMap.get("btnaddpoint").vw.getLeft())) - ((vwaaMap.get("btnlist").vw.getWidth()))));
vwaaMap.get("btnhome").vw.setTop((int)(1d / 100d * Height));
vwaaMap.get("btnhome").vw.setHeight((int)((7d / 100d * Height) - ((1d / 100d * Height))));
vwaaMap.get("btnhome").vw.setWidth((int)((6d / 100 * Height) - ((0))));
vwaaMap.get("btnhome").vw.setLeft((int)(((vwaaMap.get("btnlist").vw.getLeft())) - ((vwaaMap.get("btnhome").vw.getWidth()))));
// Left is 2% of Height, not of Width.
vwaaMap.get("lblselectedvehicle").vw.setLeft((int)((2d / 100d * Height)));
// Works out to btnhome's left minus 4% of Width, so the label ends before the button row. With
// btnhome at 280 and Width 480, the width is 260.
vwaaMap.get("lblselectedvehicle").vw.setWidth((int)((96d / 100d * Width) - (((100d / 100 * Width) - ((vwaaMap.get("btnhome").vw.getLeft()))))));
vwaaMap.get("lblselectedvehicle").vw.setTop((int)(0d / 100d * Height));
vwaaMap.get("lblselectedvehicle").vw.setHeight((int)((8d / 100 * Height) - ((0))));
vwaaMap.get("pnlinfo").vw.setLeft((int)(0d / 100d * Width));
vwaaMap.get("pnlinfo").vw.setWidth((int)((100d / 100d * Width) - ((0 / 100d * Width))));
vwaaMap.get("label1").vw.setLeft((int)(2d / 100d * Width));
vwaaMap.get("label1").vw.setWidth((int)((49d / 100d * Width) - ((2d / 100d * Width))));
vwaaMap.get("label3").vw.setLeft((int)(51d / 100d * Width));
vwaaMap.get("label3").vw.setWidth((int)((98d / 100d * Width) - ((51d / 100d * Width))));
// Top is 2% of Width, not of Height.
vwaaMap.get("label1").vw.setTop((int)(2d / 100d * Width));
vwaaMap.get("label3").vw.setTop((int)(2d / 100d * Width));
vwaaMap.get("label2").vw.setLeft((int)(2d / 100d * Width));
vwaaMap.get("label2").vw.setWidth((int)((98d / 100d * Width) - ((2d / 100d * Width))));
 // Sits directly under label1, whose height is not set here.
 vwaaMap.get("label2").vw.setTop(vwaaMap.get("label1").vw.getTop() + (vwaaMap.get("label1").vw.getHeight()));
vwaaMap.get("pnleditdelete").vw.setLeft((int)(0d / 100d * Width));
vwaaMap.get("pnleditdelete").vw.setWidth((int)((100d / 100d * Width) - ((0 / 100d * Width))));
vwaaMap.get("pnleditdelete").vw.setTop((int)(0d / 100d * Height));
vwaaMap.get("pnleditdelete").vw.setHeight((int)((100d / 100 * Height) - ((0))));
vwaaMap.get("btnback").vw.setTop((int)(1d / 100d * Height));
vwaaMap.get("btnback").vw.setHeight((int)((7d / 100d * Height) - ((1d / 100d * Height))));
vwaaMap.get("btnback").vw.setLeft((int)((100d / 100 * Width) - ((7d / 100d * Height))));
vwaaMap.get("btnback").vw.setWidth((int)((6d / 100 * Height) - ((0))));
vwaaMap.get("btnlistpoints").vw.setTop((int)(1d / 100d * Height));
vwaaMap.get("btnlistpoints").vw.setHeight((int)((7d / 100d * Height) - ((1d / 100d * Height))));
vwaaMap.get("btnlistpoints").vw.setWidth((int)((6d / 100 * Height) - ((0))));
vwaaMap.get("btnlistpoints").vw.setLeft((int)(((vwaaMap.get("btnback").vw.getLeft())) - ((vwaaMap.get("btnlistpoints").vw.getWidth()))));
vwaaMap.get("btndeletepoint").vw.setTop((int)(1d / 100d * Height));
vwaaMap.get("btndeletepoint").vw.setHeight((int)((7d / 100d * Height) - ((1d / 100d * Height))));
vwaaMap.get("btndeletepoint").vw.setWidth((int)((6d / 100 * Height) - ((0))));
vwaaMap.get("btndeletepoint").vw.setLeft((int)(((vwaaMap.get("btnlistpoints").vw.getLeft())) - ((vwaaMap.get("btndeletepoint").vw.getWidth()))));
vwaaMap.get("btneditpoint").vw.setTop((int)(1d / 100d * Height));
vwaaMap.get("btneditpoint").vw.setHeight((int)((7d / 100d * Height) - ((1d / 100d * Height))));
vwaaMap.get("btneditpoint").vw.setWidth((int)((6d / 100 * Height) - ((0))));
vwaaMap.get("btneditpoint").vw.setLeft((int)(((vwaaMap.get("btndeletepoint").vw.getLeft())) - ((vwaaMap.get("btneditpoint").vw.getWidth()))));
vwaaMap.get("lblselectedpoint").vw.setLeft((int)((2d / 100d * Height)));
// Same rule as lblselectedvehicle, but bounded by btneditpoint. That button row must therefore be
// placed first.
vwaaMap.get("lblselectedpoint").vw.setWidth((int)((96d / 100d * Width) - (((100d / 100 * Width) - ((vwaaMap.get("btneditpoint").vw.getLeft()))))));
vwaaMap.get("lblselectedpoint").vw.setTop((int)(0d / 100d * Height));
vwaaMap.get("lblselectedpoint").vw.setHeight((int)((8d / 100 * Height) - ((0))));
vwaaMap.get("wvpreviewpoint").vw.setLeft((int)(0d / 100d * Width));
vwaaMap.get("wvpreviewpoint").vw.setWidth((int)((100d / 100d * Width) - ((0 / 100d * Width))));
 // The preview fills from lblselectedpoint's bottom to the screen bottom, so that label is placed
 // first.
 vwaaMap.get("wvpreviewpoint").vw.setTop(vwaaMap.get("lblselectedpoint").vw.getTop() + (vwaaMap.get("lblselectedpoint").vw.getHeight()));
vwaaMap.get("wvpreviewpoint").vw.setHeight((int)((100d / 100 * Height) - (((vwaaMap.get("lblselectedpoint").vw.getTop() + vwaaMap.get("lblselectedpoint").vw.getHeight())))));

}
}
