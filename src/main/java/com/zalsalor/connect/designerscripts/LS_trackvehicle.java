/*
 * Places the views of a vehicle tracking screen from the screen width and height in pixels, mostly
 * as percentages of one or the other. Several views take their position from views placed before
 * them, so the order of statements matters: lblheading sits under pnlheading, three views fill the
 * space under lblheading, and two rows of square buttons are built from the right edge leftward,
 * each button against the one before. Views whose height this method never sets, such as
 * lblheading and label1, keep the height they already have, and later views read that height.
 */
package com.zalsalor.connect.designerscripts;

import android.view.View;

public class LS_trackvehicle {

/**
 * Places every view of this layout from the screen width and height in pixels. Each name must be a
 * key in views, because a missing key returns null and the call throws. Every result is cast to
 * int, which truncates, so 15% of 481 gives 72.
 */
public static void LS_general (anywheresoftware.b4a.BA ba, View parent, anywheresoftware.b4a.keywords.LayoutValues lv, 
    java.util.Map parameters, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
   int width, int height, float scale) throws Exception{ 
// Set first, before any view is placed.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pnlback").vw.setLeft((int)(0d));
views.get("pnlback").vw.setWidth((int)((100d / 100 * width) - ((0d))));
views.get("pnlback").vw.setTop((int)(0d));
views.get("pnlback").vw.setHeight((int)((100d / 100 * height) - ((0d))));
views.get("pnlheading").vw.setLeft((int)(0d));
views.get("pnlheading").vw.setWidth((int)((100d / 100 * width) - ((0d))));
views.get("pnlheading").vw.setTop((int)(0d));
views.get("pnlheading").vw.setHeight((int)((20d / 100 * height) - ((0d))));
views.get("lblheading").vw.setLeft((int)(0d / 100d * width));
views.get("lblheading").vw.setWidth((int)((100d / 100d * width) - ((0 / 100d * width))));
// lblheading starts at pnlheading's bottom, 20% of height, which is 160 at height 800. This method
// never sets lblheading's height, so every view placed under it uses the height it already has.
views.get("lblheading").vw.setTop((int)(views.get("pnlheading").vw.getTop() + views.get("pnlheading").vw.getHeight()));
// ivbidtrack spans 15% to 85% of width and 5% to 15% of height, so at 480 by 800 it is 72 left,
// 336 wide, 40 top and 80 tall. Each size is one difference of two doubles, truncated once: at
// width 481 the width is (int)(408.85 - 72.15) = 336.
views.get("ivbidtrack").vw.setLeft((int)(15d / 100d * width));
views.get("ivbidtrack").vw.setWidth((int)((85d / 100d * width) - ((15d / 100d * width))));
views.get("ivbidtrack").vw.setTop((int)(5d / 100d * height));
views.get("ivbidtrack").vw.setHeight((int)((15d / 100d * height) - ((5d / 100d * height))));
// pnlvehicles, scvehicles and lvvehicles all get the same rectangle, full width from lblheading's
// bottom down, so lblheading must be placed before any of them.
views.get("pnlvehicles").vw.setLeft((int)(0d / 100d * width));
views.get("pnlvehicles").vw.setWidth((int)((100d / 100d * width) - ((0 / 100d * width))));
views.get("pnlvehicles").vw.setTop((int)(views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()));
// Fills from lblheading's bottom to the screen bottom. With height 800 and lblheading ending at
// 240, the height is 560.
views.get("pnlvehicles").vw.setHeight((int)((100d / 100 * height) - ((((views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()))))));
views.get("scvehicles").vw.setLeft((int)(0d / 100d * width));
views.get("scvehicles").vw.setWidth((int)((100d / 100d * width) - ((0 / 100d * width))));
views.get("scvehicles").vw.setTop((int)(views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()));
views.get("scvehicles").vw.setHeight((int)((100d / 100 * height) - ((((views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()))))));
views.get("lvvehicles").vw.setLeft((int)(0d / 100d * width));
views.get("lvvehicles").vw.setWidth((int)((100d / 100d * width) - ((0 / 100d * width))));
views.get("lvvehicles").vw.setTop((int)(views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()));
views.get("lvvehicles").vw.setHeight((int)((100d / 100 * height) - ((((views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()))))));
// wvshowvehicle starts where pnltop ends, at 8% of height, and fills the rest of the screen. At
// height 800 that is top 64 and height 736.
views.get("wvshowvehicle").vw.setLeft((int)(0d / 100d * width));
views.get("wvshowvehicle").vw.setWidth((int)((100d / 100d * width) - ((0 / 100d * width))));
views.get("wvshowvehicle").vw.setTop((int)(8d / 100d * height));
views.get("wvshowvehicle").vw.setHeight((int)((100d / 100 * height) - ((8d / 100d * height))));
views.get("pnltop").vw.setLeft((int)(0d / 100d * width));
views.get("pnltop").vw.setWidth((int)((100d / 100d * width) - ((0 / 100d * width))));
views.get("pnltop").vw.setTop((int)(0d / 100d * height));
views.get("pnltop").vw.setHeight((int)((8d / 100 * height) - ((0d / 100d * height))));
// pnlinfo's top is read from pnltop, so pnltop must be sized above this line. Its left and width
// are set further down, after the button rows.
views.get("pnlinfo").vw.setTop((int)(views.get("pnltop").vw.getTop() + views.get("pnltop").vw.getHeight()));
// Must run after pnltop is sized. The height is 20% of height minus pnltop's bottom, so at height
// 800 it is 160 - 64 = 96.
views.get("pnlinfo").vw.setHeight((int)((20d / 100 * height) - ((((views.get("pnltop").vw.getTop() + views.get("pnltop").vw.getHeight()))))));
// The logo spans 10% to 90% of width and 90% to 98% of height, so at 480 by 800 it is 48 left, 384
// wide, 720 top and 64 tall.
views.get("ivbidtracklogo").vw.setLeft((int)(10d / 100d * width));
views.get("ivbidtracklogo").vw.setWidth((int)((90d / 100d * width) - ((10d / 100d * width))));
views.get("ivbidtracklogo").vw.setTop((int)(90d / 100d * height));
views.get("ivbidtracklogo").vw.setHeight((int)((98d / 100d * height) - ((90d / 100d * height))));
// The four buttons are squares whose side is 6% of height, in a row from 1% to 7% of height.
// btnrefresh is placed first against the right edge, and each of the others then goes directly
// left of the one before it.
views.get("btnrefresh").vw.setTop((int)(1d / 100d * height));
views.get("btnrefresh").vw.setHeight((int)((7d / 100d * height) - ((1d / 100d * height))));
// Both size and position come from height, leaving a gap of 1% of height at the right edge. With
// width 480 and height 800, left is 424, width is 48 and the right edge is 472.
views.get("btnrefresh").vw.setLeft((int)((100d / 100 * width) - ((7d / 100d * height))));
views.get("btnrefresh").vw.setWidth((int)((6d / 100 * height) - ((0))));
views.get("btnaddpoint").vw.setTop((int)(1d / 100d * height));
views.get("btnaddpoint").vw.setHeight((int)((7d / 100d * height) - ((1d / 100d * height))));
views.get("btnaddpoint").vw.setWidth((int)((6d / 100 * height) - ((0))));
// Width must be set before left, because left is btnrefresh's left minus this button's own width.
// At 480 by 800 that is 424 - 48 = 376, and btnlist then lands at 328.
views.get("btnaddpoint").vw.setLeft((int)(((views.get("btnrefresh").vw.getLeft())) - ((views.get("btnaddpoint").vw.getWidth()))));
views.get("btnlist").vw.setTop((int)(1d / 100d * height));
views.get("btnlist").vw.setHeight((int)((7d / 100d * height) - ((1d / 100d * height))));
views.get("btnlist").vw.setWidth((int)((6d / 100 * height) - ((0))));
views.get("btnlist").vw.setLeft((int)(((views.get("btnaddpoint").vw.getLeft())) - ((views.get("btnlist").vw.getWidth()))));
views.get("btnhome").vw.setTop((int)(1d / 100d * height));
views.get("btnhome").vw.setHeight((int)((7d / 100d * height) - ((1d / 100d * height))));
views.get("btnhome").vw.setWidth((int)((6d / 100 * height) - ((0))));
views.get("btnhome").vw.setLeft((int)(((views.get("btnlist").vw.getLeft())) - ((views.get("btnhome").vw.getWidth()))));
// Left is 2% of height, not of width.
views.get("lblselectedvehicle").vw.setLeft((int)((2d / 100d * height)));
// Works out to btnhome's left minus 4% of width, so the label ends before the button row. With
// btnhome at 280 and width 480, the width is 260.
views.get("lblselectedvehicle").vw.setWidth((int)((96d / 100d * width) - (((100d / 100 * width) - ((views.get("btnhome").vw.getLeft()))))));
views.get("lblselectedvehicle").vw.setTop((int)(0d / 100d * height));
views.get("lblselectedvehicle").vw.setHeight((int)((8d / 100 * height) - ((0))));
views.get("pnlinfo").vw.setLeft((int)(0d / 100d * width));
views.get("pnlinfo").vw.setWidth((int)((100d / 100d * width) - ((0 / 100d * width))));
// label1 and label3 split the width into two columns, 2% to 49% and 51% to 98%, with a 2% gap
// between them. At width 480 they start at 9 and 244 and are both 225 wide. Their heights are not
// set here.
views.get("label1").vw.setLeft((int)(2d / 100d * width));
views.get("label1").vw.setWidth((int)((49d / 100d * width) - ((2d / 100d * width))));
views.get("label3").vw.setLeft((int)(51d / 100d * width));
views.get("label3").vw.setWidth((int)((98d / 100d * width) - ((51d / 100d * width))));
// Top is 2% of width, not of height.
views.get("label1").vw.setTop((int)(2d / 100d * width));
views.get("label3").vw.setTop((int)(2d / 100d * width));
views.get("label2").vw.setLeft((int)(2d / 100d * width));
views.get("label2").vw.setWidth((int)((98d / 100d * width) - ((2d / 100d * width))));
 // label2 spans the width below label1 and uses label1's current height, because this method never
 // sets it. label2's own height is not set either.
 views.get("label2").vw.setTop(views.get("label1").vw.getTop() + (views.get("label1").vw.getHeight()));
views.get("pnleditdelete").vw.setLeft((int)(0d / 100d * width));
views.get("pnleditdelete").vw.setWidth((int)((100d / 100d * width) - ((0 / 100d * width))));
views.get("pnleditdelete").vw.setTop((int)(0d / 100d * height));
views.get("pnleditdelete").vw.setHeight((int)((100d / 100 * height) - ((0))));
// The edit and delete row repeats the main button row. btnback takes btnrefresh's place at the
// right edge, and btnlistpoints, btndeletepoint and btneditpoint each step left from it by a width
// of 6% of height. Each width line must therefore stay above its left line.
views.get("btnback").vw.setTop((int)(1d / 100d * height));
views.get("btnback").vw.setHeight((int)((7d / 100d * height) - ((1d / 100d * height))));
views.get("btnback").vw.setLeft((int)((100d / 100 * width) - ((7d / 100d * height))));
views.get("btnback").vw.setWidth((int)((6d / 100 * height) - ((0))));
views.get("btnlistpoints").vw.setTop((int)(1d / 100d * height));
views.get("btnlistpoints").vw.setHeight((int)((7d / 100d * height) - ((1d / 100d * height))));
views.get("btnlistpoints").vw.setWidth((int)((6d / 100 * height) - ((0))));
views.get("btnlistpoints").vw.setLeft((int)(((views.get("btnback").vw.getLeft())) - ((views.get("btnlistpoints").vw.getWidth()))));
views.get("btndeletepoint").vw.setTop((int)(1d / 100d * height));
views.get("btndeletepoint").vw.setHeight((int)((7d / 100d * height) - ((1d / 100d * height))));
views.get("btndeletepoint").vw.setWidth((int)((6d / 100 * height) - ((0))));
views.get("btndeletepoint").vw.setLeft((int)(((views.get("btnlistpoints").vw.getLeft())) - ((views.get("btndeletepoint").vw.getWidth()))));
views.get("btneditpoint").vw.setTop((int)(1d / 100d * height));
views.get("btneditpoint").vw.setHeight((int)((7d / 100d * height) - ((1d / 100d * height))));
views.get("btneditpoint").vw.setWidth((int)((6d / 100 * height) - ((0))));
views.get("btneditpoint").vw.setLeft((int)(((views.get("btndeletepoint").vw.getLeft())) - ((views.get("btneditpoint").vw.getWidth()))));
// lblselectedpoint follows the lblselectedvehicle rule against btneditpoint. It starts at 2% of
// height and ends 4% of width short of btneditpoint's left, so at 480 by 800 it is 16 left and 260
// wide.
views.get("lblselectedpoint").vw.setLeft((int)((2d / 100d * height)));
views.get("lblselectedpoint").vw.setWidth((int)((96d / 100d * width) - (((100d / 100 * width) - ((views.get("btneditpoint").vw.getLeft()))))));
views.get("lblselectedpoint").vw.setTop((int)(0d / 100d * height));
views.get("lblselectedpoint").vw.setHeight((int)((8d / 100 * height) - ((0))));
views.get("wvpreviewpoint").vw.setLeft((int)(0d / 100d * width));
views.get("wvpreviewpoint").vw.setWidth((int)((100d / 100d * width) - ((0 / 100d * width))));
 // wvpreviewpoint starts at lblselectedpoint's bottom, 8% of height, and runs to the screen
 // bottom: top 64 and height 736 at height 800. The sum of two ints needs no cast.
 views.get("wvpreviewpoint").vw.setTop(views.get("lblselectedpoint").vw.getTop() + (views.get("lblselectedpoint").vw.getHeight()));
views.get("wvpreviewpoint").vw.setHeight((int)((100d / 100 * height) - (((views.get("lblselectedpoint").vw.getTop() + views.get("lblselectedpoint").vw.getHeight())))));

}
}
