/*
 * Sizes and places each view of one screen layout in pixels from the given width, height and
 * scale, looking every view up by name in the views map and setting its left, top, width and
 * height. Many views are placed relative to others by reading back getTop, getHeight or getWidth,
 * so statement order is a dependency order: moving a line above the view it reads would pick up
 * that view's earlier geometry. Each fraction is computed as a double and truncated by the int
 * cast, e.g. 8% of a 1920 height is 153.6 and becomes 153. Every looked-up name must be in the
 * map, since a missing key returns null and the following vw access throws.
 */
package com.zalsalor.connect.designerscripts;

import java.util.Map;

/**
 * Holds only the static layout method and keeps no state, so each call recomputes all positions
 * from its arguments.
 */
public class LS_violations{

// Positions the layout's views as fractions of the available width and height.
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, 
              Map parameters,
              Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
              int width, int height, float scale) throws Exception{
// The scale rate is set before any view is placed.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pnlback").vw.setLeft((int)(0d));
views.get("pnlback").vw.setWidth((int)((100d / 100 * width) - 0));
views.get("pnlback").vw.setTop((int)(0d));
views.get("pnlback").vw.setHeight((int)((100d / 100 * height) - 0));
views.get("pnlheading").vw.setLeft((int)(0d));
views.get("pnlheading").vw.setWidth((int)((100d / 100 * width) - 0));
views.get("pnlheading").vw.setTop((int)(0d));
views.get("pnlheading").vw.setHeight((int)((20d / 100 * height) - 0));
views.get("lblheading").vw.setLeft((int)(0d));
views.get("lblheading").vw.setWidth((int)((100d / 100 * width) - 0));
// Only the top is set, so the label keeps whatever height it already has; with a 1920 height it
// starts at 0 + 384 = 384, and pnlvehicles, scvehicles and pnlviolations below depend on that kept
// height.
views.get("lblheading").vw.setTop((int)(views.get("pnlheading").vw.getTop()+views.get("pnlheading").vw.getHeight()));
// Spans 15% to 85% of the width and 5% to 15% of the height; at 1080x1920 that is left 162, width
// 756, top 96, height 192.
views.get("ivbidtrack").vw.setLeft((int)(15d / 100 * width));
views.get("ivbidtrack").vw.setWidth((int)((85d / 100 * width) - (15d / 100 * width)));
views.get("ivbidtrack").vw.setTop((int)(5d / 100 * height));
views.get("ivbidtrack").vw.setHeight((int)((15d / 100 * height) - (5d / 100 * height)));
views.get("pnlwebview").vw.setLeft((int)(0d));
views.get("pnlwebview").vw.setWidth((int)((100d / 100 * width) - 0));
views.get("pnlwebview").vw.setTop((int)(0d));
views.get("pnlwebview").vw.setHeight((int)((100d / 100 * height) - 0));
views.get("pnltop").vw.setLeft((int)(0d));
views.get("pnltop").vw.setWidth((int)((100d / 100 * width) - 0));
views.get("pnltop").vw.setTop((int)(0d));
views.get("pnltop").vw.setHeight((int)((8d / 100 * height) - 0));
views.get("wvviewviolation").vw.setLeft((int)(0d));
views.get("wvviewviolation").vw.setWidth((int)((100d / 100 * width) - 0));
// Starts right under pnltop and fills the rest of the height: at 1920 high, pnltop is 153 tall,
// giving top 153 and height 1920 - 153.6 = 1766.4, truncated to 1766.
views.get("wvviewviolation").vw.setTop((int)(views.get("pnltop").vw.getTop()+views.get("pnltop").vw.getHeight()));
views.get("wvviewviolation").vw.setHeight((int)((100d / 100 * height) - (views.get("pnltop").vw.getTop()+views.get("pnltop").vw.getHeight())));
// Horizontal offsets here come from the height, not the width; the width leaves 8% of the height
// on the right for btnback, e.g. 1080 - 153.6 - 19.2 = 907.2, truncated to 907.
views.get("lblselectedvio").vw.setLeft((int)((1d / 100 * height)));
views.get("lblselectedvio").vw.setWidth((int)((100d / 100 * width) - (8d / 100 * height) - (1d / 100 * height)));
views.get("lblselectedvio").vw.setTop((int)(0d));
views.get("lblselectedvio").vw.setHeight((int)( (8d / 100 * height)));
// Right edge sits 1% of the height in from the right; at 1080x1920 left is 945, width 115.2 and
// height 115.2 (both 115), so the button is square.
views.get("btnback").vw.setLeft((int)((100d / 100 * width) - (7d / 100 * height)));
views.get("btnback").vw.setWidth((int)((100d / 100 * width) - (1d / 100 * height) - ((100d / 100 * width) - (7d / 100 * height))));
views.get("btnback").vw.setTop((int)(1d / 100 * height));
views.get("btnback").vw.setHeight((int)((7d / 100 * height) - (1d / 100 * height)));
views.get("pnlvehicles").vw.setLeft((int)(0d));
views.get("pnlvehicles").vw.setWidth((int)((100d / 100 * width) - 0));
// Fills from the bottom of lblheading to the full height, so its size changes with lblheading's
// kept height.
views.get("pnlvehicles").vw.setTop((int)(views.get("lblheading").vw.getTop()+views.get("lblheading").vw.getHeight()));
views.get("pnlvehicles").vw.setHeight((int)((100d / 100 * height) - (views.get("lblheading").vw.getTop()+views.get("lblheading").vw.getHeight())));
views.get("scvehicles").vw.setLeft((int)(0d));
views.get("scvehicles").vw.setWidth((int)((100d / 100 * width) - 0));
views.get("scvehicles").vw.setTop((int)(views.get("lblheading").vw.getTop()+views.get("lblheading").vw.getHeight()));
views.get("scvehicles").vw.setHeight((int)((100d / 100 * height) - (views.get("lblheading").vw.getTop()+views.get("lblheading").vw.getHeight())));
views.get("pnlviolations").vw.setLeft((int)(0d));
views.get("pnlviolations").vw.setWidth((int)((100d / 100 * width) - 0));
// Starts at lblheading's top rather than its bottom, so this panel covers the heading label.
views.get("pnlviolations").vw.setTop((int)(views.get("lblheading").vw.getTop()));
views.get("pnlviolations").vw.setHeight((int)((100d / 100 * height) - views.get("lblheading").vw.getTop()));
views.get("lblselectedvehicle").vw.setLeft((int)(0d));
views.get("lblselectedvehicle").vw.setWidth((int)((100d / 100 * width) - 0));
// Only left, width and top are set; its existing height is reused as the height of the tab buttons
// and the month and year panels.
views.get("lblselectedvehicle").vw.setTop((int)( 0d));
// Two equal tabs, monthly at 2% to 49% and daily at 51% to 98% of the width, placed 2% of the
// width (21.6 at 1080) below lblselectedvehicle.
views.get("btndaily").vw.setLeft((int)(51d / 100 * width));
views.get("btndaily").vw.setWidth((int)((98d / 100 * width) - (51d / 100 * width)));
views.get("btndaily").vw.setTop((int)(views.get("lblselectedvehicle").vw.getTop()+views.get("lblselectedvehicle").vw.getHeight()+(2d / 100 * width)));
views.get("btndaily").vw.setHeight((int)(views.get("lblselectedvehicle").vw.getHeight()));
views.get("btnmonthly").vw.setLeft((int)(2d / 100 * width));
views.get("btnmonthly").vw.setWidth((int)((49d / 100 * width) - (2d / 100 * width)));
views.get("btnmonthly").vw.setTop((int)(views.get("lblselectedvehicle").vw.getTop()+views.get("lblselectedvehicle").vw.getHeight()+(2d / 100 * width)));
views.get("btnmonthly").vw.setHeight((int)(views.get("lblselectedvehicle").vw.getHeight()));
views.get("pnltabunderline").vw.setLeft((int)(0d));
views.get("pnltabunderline").vw.setWidth((int)((100d / 100 * width) - 0));
views.get("pnltabunderline").vw.setTop((int)(views.get("btndaily").vw.getTop()+views.get("btndaily").vw.getHeight()));
// A thin line whose height is 1 multiplied by scale, e.g. 2 pixels when scale is 2, placed
// directly under btndaily.
views.get("pnltabunderline").vw.setHeight((int)((1d) * scale));
views.get("pnldailyviolations").vw.setLeft((int)(0d));
views.get("pnldailyviolations").vw.setWidth((int)((100d / 100 * width) - 0));
views.get("pnldailyviolations").vw.setTop((int)(views.get("pnltabunderline").vw.getTop()+views.get("pnltabunderline").vw.getHeight()));
// Height is pnlviolations' height minus this panel's top, so its bottom lines up with
// pnlviolations' height when that top is measured inside pnlviolations.
views.get("pnldailyviolations").vw.setHeight((int)(views.get("pnlviolations").vw.getHeight() - (views.get("pnltabunderline").vw.getTop()+views.get("pnltabunderline").vw.getHeight())));
views.get("pnlmonthlyviolations").vw.setLeft((int)(0d));
views.get("pnlmonthlyviolations").vw.setWidth((int)((100d / 100 * width) - 0));
views.get("pnlmonthlyviolations").vw.setTop((int)(views.get("pnltabunderline").vw.getTop()+views.get("pnltabunderline").vw.getHeight()));
views.get("pnlmonthlyviolations").vw.setHeight((int)(views.get("pnlviolations").vw.getHeight() - (views.get("pnltabunderline").vw.getTop()+views.get("pnltabunderline").vw.getHeight())));
views.get("lbldailyheading").vw.setLeft((int)(0d));
views.get("lbldailyheading").vw.setWidth((int)((100d / 100 * width) - 0));
views.get("lbldailyheading").vw.setTop((int)(0d));
// Centered between 42.5% and 57.5% of the width; its height is 15% of the width, so at 1080 wide
// it is 162 by 162.
views.get("btnchangedate").vw.setLeft((int)(42.5d / 100 * width));
views.get("btnchangedate").vw.setWidth((int)((57.5d / 100 * width) - (42.5d / 100 * width)));
views.get("btnchangedate").vw.setTop((int)(views.get("lbldailyheading").vw.getTop()+views.get("lbldailyheading").vw.getHeight()+(1d / 100 * height)));
views.get("btnchangedate").vw.setHeight((int)((15d / 100 * width)));
views.get("scdaily").vw.setLeft((int)(0d));
views.get("scdaily").vw.setWidth((int)((100d / 100 * width) - 0));
views.get("scdaily").vw.setTop((int)(views.get("btnchangedate").vw.getTop()+views.get("btnchangedate").vw.getHeight()+(1d / 100 * height)));
// Fills pnldailyviolations from 1% of the height below btnchangedate down to that panel's height.
views.get("scdaily").vw.setHeight((int)(views.get("pnldailyviolations").vw.getHeight() - (views.get("btnchangedate").vw.getTop()+views.get("btnchangedate").vw.getHeight()+(1d / 100 * height))));
views.get("lbldailynodata").vw.setLeft((int)(0d));
views.get("lbldailynodata").vw.setWidth((int)(100d / 100 * width));
// Overlaps the top of scdaily, 1% of the height below its top; only position and width are set.
views.get("lbldailynodata").vw.setTop((int)(views.get("scdaily").vw.getTop()+(1d / 100 * height)));
// Same columns as the monthly and daily tabs, 2% of the width from the top, with
// lblselectedvehicle's height.
views.get("pnlmonth").vw.setLeft((int)(2d / 100 * width));
views.get("pnlmonth").vw.setWidth((int)( 49d / 100 * width - 2d / 100 * width));
views.get("pnlmonth").vw.setTop((int)(2d / 100 * width));
views.get("pnlmonth").vw.setHeight((int)(views.get("lblselectedvehicle").vw.getHeight()));
views.get("pnlyear").vw.setLeft((int)(51d / 100 * width));
views.get("pnlyear").vw.setWidth((int)((98d / 100 * width) - (51d / 100 * width)));
views.get("pnlyear").vw.setTop((int)(2d / 100 * width));
views.get("pnlyear").vw.setHeight((int)(views.get("lblselectedvehicle").vw.getHeight()));
// Insets of 10 times scale on each side; with pnlmonth 507 wide and scale 2 the spinner gets 507 -
// 20 - 20 = 467, so pnlmonth must be sized before this line reads it.
views.get("spmonth").vw.setLeft((int)((10d) * scale));
views.get("spmonth").vw.setWidth((int)((views.get("pnlmonth").vw.getWidth()) - (10d) * scale - (10d) * scale));
views.get("spmonth").vw.setTop((int)(0d));
views.get("spmonth").vw.setHeight((int)(views.get("pnlmonth").vw.getHeight()));
views.get("spyear").vw.setLeft((int)((10d) * scale));
views.get("spyear").vw.setWidth((int)((views.get("pnlyear").vw.getWidth()) - (10d) * scale - (10d) * scale));
views.get("spyear").vw.setTop((int)(0d));
views.get("spyear").vw.setHeight((int)(views.get("pnlyear").vw.getHeight()));
// Spans 68% to 98% of the width (left 734, width 324 at 1080) at pnlyear's top, which places it
// over pnlyear's right part.
views.get("btnviewsummary").vw.setLeft((int)(68d / 100 * width));
views.get("btnviewsummary").vw.setWidth((int)((98d / 100 * width) - (68d / 100 * width)));
views.get("btnviewsummary").vw.setTop((int)(views.get("pnlyear").vw.getTop()));
views.get("btnviewsummary").vw.setHeight((int)(views.get("lblselectedvehicle").vw.getHeight()));
views.get("pnldivider").vw.setLeft((int)(0d));
views.get("pnldivider").vw.setWidth((int)((100d / 100 * width) - 0));
// Sits 2% of the width below btnviewsummary; this line's bottom is the anchor for the monthly
// content below.
views.get("pnldivider").vw.setTop((int)(views.get("btnviewsummary").vw.getTop()+views.get("btnviewsummary").vw.getHeight()+(2d / 100 * width)));
views.get("pnldivider").vw.setHeight((int)((1d) * scale));
views.get("scmonthly").vw.setLeft((int)(2d / 100 * width));
views.get("scmonthly").vw.setWidth((int)((98d / 100 * width) - (2d / 100 * width)));
views.get("scmonthly").vw.setTop((int)(views.get("pnldivider").vw.getTop()+views.get("pnldivider").vw.getHeight()+(2d / 100 * height)));
// Reads its own top from the previous line, so the top must be set before the height.
views.get("scmonthly").vw.setHeight((int)(views.get("pnlmonthlyviolations").vw.getHeight() - (views.get("scmonthly").vw.getTop())));
views.get("lblmonthlynodata").vw.setLeft((int)(0d));
views.get("lblmonthlynodata").vw.setWidth((int)(100d / 100 * width));
views.get("lblmonthlynodata").vw.setTop((int)(views.get("scmonthly").vw.getTop()+(1d / 100 * height)));
// Three square buttons, each 10% of the width, at 25%, 45% and 65%, so at 1080 wide they start at
// 270, 486 and 702 with 108-pixel gaps between them.
views.get("btntochart").vw.setTop((int)(views.get("pnldivider").vw.getTop()+views.get("pnldivider").vw.getHeight()+(2d / 100 * width)));
views.get("btntochart").vw.setHeight((int)((10d / 100 * width)));
views.get("btntochart").vw.setWidth((int)((10d / 100 * width)));
views.get("btntochart").vw.setLeft((int)(25d / 100 * width));
views.get("btnto6month").vw.setTop((int)(views.get("pnldivider").vw.getTop()+views.get("pnldivider").vw.getHeight()+(2d / 100 * width)));
views.get("btnto6month").vw.setHeight((int)((10d / 100 * width)));
views.get("btnto6month").vw.setWidth((int)((10d / 100 * width)));
views.get("btnto6month").vw.setLeft((int)(45d / 100 * width));
views.get("btntobreakdown").vw.setTop((int)(views.get("pnldivider").vw.getTop()+views.get("pnldivider").vw.getHeight()+(2d / 100 * width)));
views.get("btntobreakdown").vw.setHeight((int)((10d / 100 * width)));
views.get("btntobreakdown").vw.setWidth((int)((10d / 100 * width)));
views.get("btntobreakdown").vw.setLeft((int)(65d / 100 * width));
views.get("pnlchart").vw.setLeft((int)(2d / 100 * width));
views.get("pnlchart").vw.setWidth((int)((98d / 100 * width) - (2d / 100 * width)));
// Placed 2% of the width under the button row and stretched to pnlmonthlyviolations' height using
// its own just-set top.
views.get("pnlchart").vw.setTop((int)(views.get("btntochart").vw.getTop()+views.get("btntochart").vw.getHeight()+(2d / 100 * width)));
views.get("pnlchart").vw.setHeight((int)(views.get("pnlmonthlyviolations").vw.getHeight() - views.get("pnlchart").vw.getTop()));
views.get("pnlchartarea").vw.setLeft((int)(0d));
// Fills pnlchart exactly, so it must follow pnlchart's sizing.
views.get("pnlchartarea").vw.setWidth((int)(views.get("pnlchart").vw.getWidth()));
views.get("pnlchartarea").vw.setTop((int)(0d));
views.get("pnlchartarea").vw.setHeight((int)(views.get("pnlchart").vw.getHeight()));
// Same frame as pnlchart, so pnlchart, pnl6month and pnlmonthlybreakdown overlap.
views.get("pnl6month").vw.setLeft((int)(2d / 100 * width));
views.get("pnl6month").vw.setWidth((int)((98d / 100 * width) - (2d / 100 * width)));
views.get("pnl6month").vw.setTop((int)(views.get("btntochart").vw.getTop()+views.get("btntochart").vw.getHeight()+(2d / 100 * width)));
views.get("pnl6month").vw.setHeight((int)(views.get("pnlmonthlyviolations").vw.getHeight() - views.get("pnl6month").vw.getTop()));
views.get("pnlmonthlybreakdown").vw.setLeft((int)(2d / 100 * width));
views.get("pnlmonthlybreakdown").vw.setWidth((int)((98d / 100 * width) - (2d / 100 * width)));
views.get("pnlmonthlybreakdown").vw.setTop((int)(views.get("btntochart").vw.getTop()+views.get("btntochart").vw.getHeight()+(2d / 100 * width)));
views.get("pnlmonthlybreakdown").vw.setHeight((int)(views.get("pnlmonthlyviolations").vw.getHeight() - views.get("pnlmonthlybreakdown").vw.getTop()));
views.get("lblviolations").vw.setTop((int)(0d));
views.get("lblviolations").vw.setLeft((int)(0d));
// Only the width is taken from pnlmonthlybreakdown; the label keeps its existing height.
views.get("lblviolations").vw.setWidth((int)(views.get("pnlmonthlybreakdown").vw.getWidth()));
views.get("scviolations").vw.setTop((int)(0d));
views.get("scviolations").vw.setLeft((int)(0d));
views.get("scviolations").vw.setWidth((int)(views.get("pnlmonthlybreakdown").vw.getWidth()));
// Leaves 2% of the width (21.6 at 1080) free at the bottom of pnlmonthlybreakdown.
views.get("scviolations").vw.setHeight((int)(views.get("pnlmonthlybreakdown").vw.getHeight()-(2d / 100 * width)));
}
}
