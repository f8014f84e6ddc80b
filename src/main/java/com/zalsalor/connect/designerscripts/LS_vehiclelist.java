/*
 * Lays out a vehicle list screen from the screen width and height. It places a full-screen back
 * panel, then a heading band over the top 20% of height with an image inside 15% to 85% of width
 * and 5% to 15% of height, then a heading label, and finally a list area below that label.
 * lvvehicles and pnlvehicles share the area from lblheading's bottom to the screen bottom, and
 * scvehicles copies pnlvehicles's height, so the heading views must be placed before the list
 * views.
 */
package com.zalsalor.connect.designerscripts;

import android.view.View;

public class LS_vehiclelist {

/**
 * Places the vehicle list views from width and height. Every name must be in views, or the
 * lookup returns null and this throws.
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
// lblheading's height is not set here, so the height it already has decides where the list area
// starts.
views.get("lblheading").vw.setTop((int)(views.get("pnlheading").vw.getTop() + views.get("pnlheading").vw.getHeight()));
views.get("ivbidtrack").vw.setLeft((int)(15d / 100d * width));
views.get("ivbidtrack").vw.setWidth((int)((85d / 100d * width) - ((15d / 100d * width))));
views.get("ivbidtrack").vw.setTop((int)(5d / 100d * height));
views.get("ivbidtrack").vw.setHeight((int)((15d / 100d * height) - ((5d / 100d * height))));
views.get("lvvehicles").vw.setLeft((int)(0d / 100d * width));
views.get("lvvehicles").vw.setWidth((int)((100d / 100d * width) - ((0 / 100d * width))));
views.get("lvvehicles").vw.setTop((int)(views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()));
views.get("lvvehicles").vw.setHeight((int)((100d / 100 * height) - ((((views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()))))));
views.get("pnlvehicles").vw.setLeft((int)(0d / 100d * width));
views.get("pnlvehicles").vw.setWidth((int)((100d / 100d * width) - ((0 / 100d * width))));
views.get("pnlvehicles").vw.setTop((int)(views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()));
views.get("pnlvehicles").vw.setHeight((int)((100d / 100 * height) - ((((views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()))))));
views.get("scvehicles").vw.setLeft((int)(0d / 100d * width));
views.get("scvehicles").vw.setWidth((int)((100d / 100d * width) - ((0 / 100d * width))));
// scvehicles starts at top 0 and takes pnlvehicles's height, so it must come after pnlvehicles.
// With lblheading ending at 240 on height 800, both are 560 tall.
views.get("scvehicles").vw.setTop((int)(0d / 100d * height));
views.get("scvehicles").vw.setHeight(views.get("pnlvehicles").vw.getHeight());

}
}
