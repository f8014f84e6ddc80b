package com.zalsalor.connect.designerscripts;

import android.view.View;

public class LS_vehiclelist___copy {

public static void LS_general (anywheresoftware.b4a.BA ba, View views, anywheresoftware.b4a.keywords.LayoutValues values, 
    java.util.Map myToNextLayout, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwaaMap,
   int Width, int Height, float Scale) throws Exception{ 
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
vwaaMap.get("pnlback").vw.setLeft((int)(0d / 100d * Width));
vwaaMap.get("pnlback").vw.setWidth((int)((100d / 100d * Width) - ((0 / 100d * Width))));
vwaaMap.get("pnlback").vw.setTop((int)(0d / 100d * Height));
vwaaMap.get("pnlback").vw.setHeight((int)((100d / 100 * Height) - ((0))));
vwaaMap.get("pnlheading").vw.setLeft((int)(0d / 100d * Width));
vwaaMap.get("pnlheading").vw.setWidth((int)((100d / 100d * Width) - ((0 / 100d * Width))));
vwaaMap.get("pnlheading").vw.setTop((int)(0d / 100d * Height));
vwaaMap.get("pnlheading").vw.setHeight((int)((20d / 100 * Height) - ((0))));
vwaaMap.get("lblheading").vw.setLeft((int)(0d / 100d * Width));
vwaaMap.get("lblheading").vw.setWidth((int)((100d / 100d * Width) - ((0 / 100d * Width))));
vwaaMap.get("lblheading").vw.setTop((int)(vwaaMap.get("pnlheading").vw.getTop() + vwaaMap.get("pnlheading").vw.getHeight()));
vwaaMap.get("ivbidtrack").vw.setLeft((int)(15d / 100d * Width));
vwaaMap.get("ivbidtrack").vw.setWidth((int)((85d / 100d * Width) - ((15d / 100d * Width))));
vwaaMap.get("ivbidtrack").vw.setTop((int)(5d / 100d * Height));
vwaaMap.get("ivbidtrack").vw.setHeight((int)((15d / 100d * Height) - ((5d / 100d * Height))));
vwaaMap.get("lvvehicles").vw.setLeft((int)(0d / 100d * Width));
vwaaMap.get("lvvehicles").vw.setWidth((int)((100d / 100d * Width) - ((0 / 100d * Width))));
vwaaMap.get("lvvehicles").vw.setTop((int)(vwaaMap.get("lblheading").vw.getTop() + vwaaMap.get("lblheading").vw.getHeight()));
vwaaMap.get("lvvehicles").vw.setHeight((int)((100d / 100 * Height) - ((((vwaaMap.get("lblheading").vw.getTop() + vwaaMap.get("lblheading").vw.getHeight()))))));
vwaaMap.get("pnlhighriskareas").vw.setLeft((int)(0d / 100d * Width));
vwaaMap.get("pnlhighriskareas").vw.setWidth((int)((100d / 100d * Width) - ((0 / 100d * Width))));
// Covers the same area as lvvehicles, from lblheading's bottom to the screen bottom.
vwaaMap.get("pnlhighriskareas").vw.setTop((int)(vwaaMap.get("lblheading").vw.getTop() + vwaaMap.get("lblheading").vw.getHeight()));
vwaaMap.get("pnlhighriskareas").vw.setHeight((int)((100d / 100 * Height) - ((((vwaaMap.get("lblheading").vw.getTop() + vwaaMap.get("lblheading").vw.getHeight()))))));
vwaaMap.get("lbled").vw.setTop((int)(0d));
vwaaMap.get("lbled").vw.setHeight((int)(((vwaaMap.get("lblheading").vw.getHeight()) - ((0d)))));
// Half of lblheading's width.
vwaaMap.get("lbled").vw.setWidth((int)(((vwaaMap.get("lblheading").vw.getWidth()) / 2d)));
// Three quarters of lblheading's height, with the top at one eighth, leaves equal margins above
// and below. A height of 80 gives a view 60 tall at top 10, ending at 70.
vwaaMap.get("btntoggle").vw.setHeight((int)(((vwaaMap.get("lblheading").vw.getHeight()) / 4d * 3d)));
vwaaMap.get("btntoggle").vw.setTop((int)((vwaaMap.get("lblheading").vw.getHeight()) / 8d));
// Reads the height set just above, so height must be set first. A height of 60 gives a width of
// 90.
vwaaMap.get("btntoggle").vw.setWidth((int)((vwaaMap.get("btntoggle").vw.getHeight()) * 1.5));
vwaaMap.get("btntoggle").vw.setLeft((int)(0));
vwaaMap.get("lbled").vw.setLeft((int)(vwaaMap.get("btntoggle").vw.getWidth()));
vwaaMap.get("scareas").vw.setLeft((int)(0d / 100d * Width));
vwaaMap.get("scareas").vw.setWidth((int)((100d / 100d * Width) - ((0 / 100d * Width))));
// Starts at lbled's bottom, and the height is Height minus lbled's height. With lbled at top 0 and
// 80 tall on Height 800, it spans 80 to 800.
vwaaMap.get("scareas").vw.setTop((int)(vwaaMap.get("lbled").vw.getTop() + vwaaMap.get("lbled").vw.getHeight()));
vwaaMap.get("scareas").vw.setHeight((int)((100d / 100 * Height) - (((vwaaMap.get("lbled").vw.getHeight())))));

}
}
