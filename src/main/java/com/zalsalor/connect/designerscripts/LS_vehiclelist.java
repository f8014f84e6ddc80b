package com.zalsalor.connect.designerscripts;

import android.view.View;

public class LS_vehiclelist {

/**
 * Places the vehicle list views from Width and Height. Every name must be in vwaaMap, or the
 * lookup returns null and this throws.
 */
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
// lvvehicles and pnlvehicles cover the same area, from lblheading's bottom to the screen bottom.
// lblheading is therefore placed before either of them.
vwaaMap.get("lvvehicles").vw.setHeight((int)((100d / 100 * Height) - ((((vwaaMap.get("lblheading").vw.getTop() + vwaaMap.get("lblheading").vw.getHeight()))))));
vwaaMap.get("pnlvehicles").vw.setLeft((int)(0d / 100d * Width));
vwaaMap.get("pnlvehicles").vw.setWidth((int)((100d / 100d * Width) - ((0 / 100d * Width))));
vwaaMap.get("pnlvehicles").vw.setTop((int)(vwaaMap.get("lblheading").vw.getTop() + vwaaMap.get("lblheading").vw.getHeight()));
vwaaMap.get("pnlvehicles").vw.setHeight((int)((100d / 100 * Height) - ((((vwaaMap.get("lblheading").vw.getTop() + vwaaMap.get("lblheading").vw.getHeight()))))));
vwaaMap.get("scvehicles").vw.setLeft((int)(0d / 100d * Width));
vwaaMap.get("scvehicles").vw.setWidth((int)((100d / 100d * Width) - ((0 / 100d * Width))));
vwaaMap.get("scvehicles").vw.setTop((int)(0d / 100d * Height));
// Copies pnlvehicles' height, so pnlvehicles must be sized first. With top at 0, the view then
// spans the same height as that panel.
vwaaMap.get("scvehicles").vw.setHeight(vwaaMap.get("pnlvehicles").vw.getHeight());

}
}
