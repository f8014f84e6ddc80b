/*
 * Sizes and places the views of one screen for a given width and height: LS_general sets each
 * named view's left, top, width and height, mostly as percentages of w and h, with a few fixed dip
 * sizes multiplied by scale. It works through several groups of views, many of them sharing the
 * same area: a heading band with a vehicle list, a trips panel with a date row and a right-aligned
 * toolbar, a second toolbar with a preview, a work-hours table and editor, and a tax report form.
 * Many views are placed against the bounds of views set earlier, so the values read back are
 * already truncated ints. A view whose height is never set here keeps the height it had before the
 * call.
 */
package com.zalsalor.connect.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Holds only the static layout routine and no fields, so nothing carries over between calls; every
 * result comes from the arguments and from the views' current bounds.
 */
public class LS_viewtrips {

	/**
	 * Positions this layout's views from w and h, the layout size in pixels. scale turns dip into
	 * pixels: 10d * scale is 10dip. Every name read from views must be present, as a missing one makes
	 * get return null and the call throws. Steps run in order, and many read a top, left, width or
	 * height set earlier, so moving a line can change where later views land.
	 */
	public static void LS_general(BA ba, View parent, LayoutValues lv, Map parameters, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception{
// Sets the layout builder's scale rate to 0.30 before any view is placed; the sizes below read w,
// h and scale directly rather than this rate.
LayoutBuilder.setScaleRate(0.30);
views.get("pnlback").vw.setLeft((int)(0d));
// Every percentage is computed in double and truncated by the int cast, so with w = 1080 this
// gives 1080, and 15% of 1080 gives 162.
views.get("pnlback").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("pnlback").vw.setTop((int)(0d));
views.get("pnlback").vw.setHeight((int)((100d / 100 * h) - (0d)));
views.get("pnlheading").vw.setLeft((int)(0d));
views.get("pnlheading").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("pnlheading").vw.setTop((int)(0d));
// The heading band takes the top fifth; with h = 1920 its height is 384.
views.get("pnlheading").vw.setHeight((int)((20d / 100 * h) - (0d)));
views.get("lblheading").vw.setLeft((int)(0d));
views.get("lblheading").vw.setWidth((int)((100d / 100 * w) - (0d)));
// lblheading's height is not set here, so its bottom edge, and with it the top of the views placed
// below it, depends on the height it already had.
views.get("lblheading").vw.setTop((int)(views.get("pnlheading").vw.getTop() + views.get("pnlheading").vw.getHeight()));
// Spans 15% to 85% of the width and 5% to 15% of the height, inside the heading band; with w =
// 1080 and h = 1920 that is left 162, width 756, top 96, height 192.
views.get("ivbidtrack").vw.setLeft((int)(0+15d / 100 * w));
views.get("ivbidtrack").vw.setWidth((int)((0+85d / 100 * w) - (0+15d / 100 * w)));
views.get("ivbidtrack").vw.setTop((int)(0+5d / 100 * h));
views.get("ivbidtrack").vw.setHeight((int)((0+15d / 100 * h) - (0+5d / 100 * h)));
views.get("pnlvehicles").vw.setLeft((int)(0d));
views.get("pnlvehicles").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("pnlvehicles").vw.setTop((int)(views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()));
// pnlvehicles, scvehicles and lvvehicles get the same rectangle, running from lblheading's bottom
// to the bottom of the layout, so they overlap exactly.
views.get("pnlvehicles").vw.setHeight((int)((100d / 100 * h) - (views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));
views.get("scvehicles").vw.setLeft((int)(0d));
views.get("scvehicles").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("scvehicles").vw.setTop((int)(views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()));
views.get("scvehicles").vw.setHeight((int)((100d / 100 * h) - (views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));
views.get("lvvehicles").vw.setLeft((int)(0d));
views.get("lvvehicles").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("lvvehicles").vw.setTop((int)(views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()));
views.get("lvvehicles").vw.setHeight((int)((100d / 100 * h) - (views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));
views.get("wvtrips").vw.setLeft((int)(0d));
views.get("wvtrips").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("wvtrips").vw.setTop((int)(0+8d / 100 * h));
// The whole difference is cast once, so with h = 1920 the top is 153 (from 153.6) and the height
// is 1920 - 153.6 = 1766.4, which truncates to 1766.
views.get("wvtrips").vw.setHeight((int)((100d / 100 * h) - (0+8d / 100 * h)));
views.get("pnltop").vw.setLeft((int)(0d));
views.get("pnltop").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("pnltop").vw.setTop((int)(0));
views.get("pnltop").vw.setHeight((int)((0+8d / 100 * h) - (0)));
// pnlinfo fills the gap between pnltop's bottom and 20% of h: with h = 1920 that is 384 - 153 =
// 231. Its left and width are set further down, which works because they read nothing set in
// between.
views.get("pnlinfo").vw.setTop((int)(views.get("pnltop").vw.getTop() + views.get("pnltop").vw.getHeight()));
views.get("pnlinfo").vw.setHeight((int)((20d / 100 * h) - (views.get("pnltop").vw.getTop() + views.get("pnltop").vw.getHeight())));
views.get("ivbidtracklogo").vw.setLeft((int)(0+10d / 100 * w));
views.get("ivbidtracklogo").vw.setWidth((int)((0+90d / 100 * w) - (0+10d / 100 * w)));
views.get("ivbidtracklogo").vw.setTop((int)(0+90d / 100 * h));
// Runs from 90% to 98% of h, near the bottom of the layout.
views.get("ivbidtracklogo").vw.setHeight((int)((0+98d / 100 * h) - (0+90d / 100 * h)));
// toolbar buttons are placed from the right edge towards the left
views.get("btnaddpoint").vw.setTop((int)((0+1d / 100 * h)));
// The buttons are square and sized from h rather than w: height is 7% - 1% = 6% of h and width is
// 6% of h, which is 115 with h = 1920.
views.get("btnaddpoint").vw.setHeight((int)(((0+7d / 100 * h)) - ((0+1d / 100 * h))));
views.get("btnaddpoint").vw.setWidth((int)((0+6d / 100 * h)));
// Sits 7% of h in from the right edge, which leaves a 1% of h gap beside the 6% wide button. With
// w = 1080 and h = 1920 the left is 1080 - 134.4, truncated to 945.
views.get("btnaddpoint").vw.setLeft((int)((100d / 100 * w) - ((0+7d / 100 * h))));
views.get("btnlist").vw.setTop((int)((0+1d / 100 * h)));
views.get("btnlist").vw.setHeight((int)(((0+7d / 100 * h)) - ((0+1d / 100 * h))));
views.get("btnlist").vw.setWidth((int)((0+6d / 100 * h)));
// Each button reads the left of the one placed just before it, so these three must stay in this
// order. With the numbers above, btnlist's left is 945 - 115 = 830 and btnhome's is 715.
views.get("btnlist").vw.setLeft((int)(views.get("btnaddpoint").vw.getLeft()-views.get("btnlist").vw.getWidth()));
views.get("btnhome").vw.setTop((int)((0+1d / 100 * h)));
views.get("btnhome").vw.setHeight((int)(((0+7d / 100 * h)) - ((0+1d / 100 * h))));
views.get("btnhome").vw.setWidth((int)((0+6d / 100 * h)));
views.get("btnhome").vw.setLeft((int)(views.get("btnlist").vw.getLeft()-views.get("btnhome").vw.getWidth()));
views.get("lblselectedvehicle").vw.setLeft((int)(0+2d / 100 * w));
views.get("lblselectedvehicle").vw.setWidth((int)((0+70d / 100 * w) - (0+2d / 100 * w)));
views.get("lblselectedvehicle").vw.setTop((int)(0));
// Shares pnltop's band, top 0 to 8% of h, and runs from 2% to 70% of the width.
views.get("lblselectedvehicle").vw.setHeight((int)((0+8d / 100 * h) - (0)));
views.get("pnlinfo").vw.setLeft((int)(0d));
views.get("pnlinfo").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("label1").vw.setLeft((int)(0+2d / 100 * w));
views.get("label1").vw.setWidth((int)((0+98d / 100 * w) - (0+2d / 100 * w)));
views.get("label3").vw.setLeft((int)(0+51d / 100 * w));
views.get("label3").vw.setWidth((int)((0+98d / 100 * w) - (0+51d / 100 * w)));
// label1 and label3 take their top offset from 2% of the width, not the height, and use the same
// value so they share a row. label2 sits right below label1, so label1's height must already be
// right.
views.get("label1").vw.setTop((int)(2d / 100 * w));
views.get("label3").vw.setTop((int)(2d / 100 * w));
views.get("label2").vw.setLeft((int)(0+2d / 100 * w));
views.get("label2").vw.setWidth((int)((0+98d / 100 * w) - (0+2d / 100 * w)));
views.get("label2").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()));
views.get("pnltrips").vw.setLeft((int)(0d));
views.get("pnltrips").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("pnltrips").vw.setTop((int)(20d / 100 * h));
// pnltrips covers everything below the top fifth; with h = 1920 that is top 384 and height 1536.
views.get("pnltrips").vw.setHeight((int)((100d / 100 * h) - (20d / 100 * h)));
views.get("lbltripheading").vw.setLeft((int)(0d));
views.get("lbltripheading").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("lbltripheading").vw.setTop((int)(0));
views.get("lbldate").vw.setLeft((int)(0d));
views.get("lbldate").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("lbldate").vw.setTop((int)(views.get("lbltripheading").vw.getTop() + views.get("lbltripheading").vw.getHeight()));
views.get("btnchangedate").vw.setLeft((int)(0+42.5d / 100 * w));
views.get("btnchangedate").vw.setWidth((int)((0+57.5d / 100 * w) - (0+42.5d / 100 * w)));
// The change-date button is centred, spanning 42.5% to 57.5% of the width, and is placed 2% of h
// below lbldate. Its height is 15% of the width, so it is square: 162 by 162 with w = 1080.
views.get("btnchangedate").vw.setTop((int)(views.get("lbldate").vw.getTop() + views.get("lbldate").vw.getHeight()+2d / 100 * h));
views.get("btnchangedate").vw.setHeight((int)(0+15d / 100 * w));
views.get("btnworkhours").vw.setWidth((int)(0+8d / 100 * w));
// btnworkhours is a square 8% of the width wide, 86 pixels with w = 1080. Both heights must be set
// before the next line centres it.
views.get("btnworkhours").vw.setHeight((int)(0+8d / 100 * w));
// vertically centred against the change-date button
views.get("btnworkhours").vw.setTop((int)(views.get("lbldate").vw.getTop() + views.get("lbldate").vw.getHeight()+2d / 100 * h +(views.get("btnchangedate").vw.getHeight()-views.get("btnworkhours").vw.getHeight())/2d));
views.get("sctrips").vw.setLeft((int)(0+2d / 100 * w));
views.get("sctrips").vw.setWidth((int)((0+98d / 100 * w) - (0+2d / 100 * w)));
views.get("sctrips").vw.setTop((int)(views.get("btnchangedate").vw.getTop() + views.get("btnchangedate").vw.getHeight()+2d / 100 * h));
// Height is pnltrips' height minus sctrips' own top, so the scroll view reaches the bottom of
// pnltrips when its top is measured inside that panel. For example, with 1536 and a top of 600 it
// gets 936.
views.get("sctrips").vw.setHeight((int)((views.get("pnltrips").vw.getHeight()) - (views.get("sctrips").vw.getTop())));
views.get("lblerror").vw.setLeft((int)(0d));
views.get("lblerror").vw.setWidth((int)((100d / 100 * w) - (0d)));
// lblerror starts 2% of h below the top of sctrips, over the list area.
views.get("lblerror").vw.setTop((int)(views.get("sctrips").vw.getTop()+2d / 100 * h));
// Placed only now because it needs the change-date button's left. Its right edge stays 15% of the
// width left of that button: 459 - (86 + 162) = 211 with w = 1080.
views.get("btnworkhours").vw.setLeft((int)(views.get("btnchangedate").vw.getLeft()-(views.get("btnworkhours").vw.getWidth()+15d / 100 * w)));
views.get("btntaxreport").vw.setWidth((int)(0+8d / 100 * w));
views.get("btntaxreport").vw.setHeight((int)(0+8d / 100 * w));
// Mirrors btnworkhours. It reuses btnworkhours' height in the centring, which equals its own since
// both are 8% of w. Its left is 459 + 162 + 162 = 783.
views.get("btntaxreport").vw.setTop((int)(views.get("lbldate").vw.getTop() + views.get("lbldate").vw.getHeight()+2d / 100 * h +(views.get("btnchangedate").vw.getHeight()-views.get("btnworkhours").vw.getHeight())/2d));
views.get("btntaxreport").vw.setLeft((int)(views.get("btnchangedate").vw.getLeft()+views.get("btnchangedate").vw.getWidth()+15d / 100 * w));
views.get("pnleditdelete").vw.setLeft((int)(0d));
views.get("pnleditdelete").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("pnleditdelete").vw.setTop((int)(0d));
// pnleditdelete covers the whole layout.
views.get("pnleditdelete").vw.setHeight((int)((100d / 100 * h) - (0d)));
views.get("btnback").vw.setTop((int)((0+1d / 100 * h)));
views.get("btnback").vw.setHeight((int)(((0+7d / 100 * h)) - ((0+1d / 100 * h))));
// Uses the same right-edge rule as btnaddpoint. Setting left before width is fine here because
// this left does not read the width.
views.get("btnback").vw.setLeft((int)((100d / 100 * w) - ((0+7d / 100 * h))));
views.get("btnback").vw.setWidth((int)((0+6d / 100 * h)));
views.get("btnlistpoints").vw.setTop((int)((0+1d / 100 * h)));
views.get("btnlistpoints").vw.setHeight((int)(((0+7d / 100 * h)) - ((0+1d / 100 * h))));
views.get("btnlistpoints").vw.setWidth((int)((0+6d / 100 * h)));
views.get("btnlistpoints").vw.setLeft((int)(views.get("btnback").vw.getLeft()-views.get("btnlistpoints").vw.getWidth()));
views.get("btndeletepoint").vw.setTop((int)((0+1d / 100 * h)));
views.get("btndeletepoint").vw.setHeight((int)(((0+7d / 100 * h)) - ((0+1d / 100 * h))));
views.get("btndeletepoint").vw.setWidth((int)((0+6d / 100 * h)));
views.get("btndeletepoint").vw.setLeft((int)(views.get("btnlistpoints").vw.getLeft()-views.get("btndeletepoint").vw.getWidth()));
views.get("btneditpoint").vw.setTop((int)((0+1d / 100 * h)));
views.get("btneditpoint").vw.setHeight((int)(((0+7d / 100 * h)) - ((0+1d / 100 * h))));
views.get("btneditpoint").vw.setWidth((int)((0+6d / 100 * h)));
// With w = 1080 and h = 1920, the lefts step down 945, 830, 715, 600 from btnback to btneditpoint,
// and each one depends on the one before it.
views.get("btneditpoint").vw.setLeft((int)(views.get("btndeletepoint").vw.getLeft()-views.get("btneditpoint").vw.getWidth()));
// The left inset is 2% of h, which is 38 with h = 1920.
views.get("lblselectedpoint").vw.setLeft((int)((0+2d / 100 * h)));
// Width is 96% of w minus the space from btneditpoint's left to the right edge. With the numbers
// above that is 1036.8 - 480 = 556.8, truncated to 556, so the label ends at 594, just left of
// btneditpoint at 600.
views.get("lblselectedpoint").vw.setWidth((int)(((0+96d / 100 * w)) - ((100d / 100 * w) - views.get("btneditpoint").vw.getLeft())));
views.get("lblselectedpoint").vw.setTop((int)(0));
views.get("lblselectedpoint").vw.setHeight((int)((0+8d / 100 * h) - (0)));
views.get("wvpreviewpoint").vw.setLeft((int)(0d));
views.get("wvpreviewpoint").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("wvpreviewpoint").vw.setTop((int)(views.get("lblselectedpoint").vw.getTop() + views.get("lblselectedpoint").vw.getHeight()));
// Reads lblselectedpoint's already truncated height of 153, so the preview gets 1920 - 153 = 1767.
// wvtrips got 1766 because it subtracted the unrounded 153.6.
views.get("wvpreviewpoint").vw.setHeight((int)((100d / 100 * h) - (views.get("lblselectedpoint").vw.getTop() + views.get("lblselectedpoint").vw.getHeight())));
views.get("pnlworkhours").vw.setLeft((int)(0d));
views.get("pnlworkhours").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("pnlworkhours").vw.setTop((int)(20d / 100 * h));
// Same rectangle as pnltrips: top fifth excluded, rest of the height.
views.get("pnlworkhours").vw.setHeight((int)((100d / 100 * h) - (20d / 100 * h)));
views.get("lblworkhours").vw.setLeft((int)(0d));
views.get("lblworkhours").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("lblworkhours").vw.setTop((int)(0));
views.get("lblfreq").vw.setLeft((int)(0d));
views.get("lblfreq").vw.setWidth((int)((0+28d / 100 * w) - (0d)));
// The three column headers split 84% of the width into equal 28% columns, and their tops follow
// the bottom of lbltripheading.
views.get("lblfreq").vw.setTop((int)(views.get("lbltripheading").vw.getTop() + views.get("lbltripheading").vw.getHeight()));
views.get("lblstart").vw.setLeft((int)((0+28d / 100 * w)));
views.get("lblstart").vw.setWidth((int)(((0+56d / 100 * w)) - ((0+28d / 100 * w))));
views.get("lblstart").vw.setTop((int)(views.get("lbltripheading").vw.getTop() + views.get("lbltripheading").vw.getHeight()));
views.get("lblend").vw.setLeft((int)((0+56d / 100 * w)));
views.get("lblend").vw.setWidth((int)(((0+84d / 100 * w)) - ((0+56d / 100 * w))));
views.get("lblend").vw.setTop((int)(views.get("lbltripheading").vw.getTop() + views.get("lbltripheading").vw.getHeight()));
views.get("pnlrcorner").vw.setLeft((int)(0+84d / 100 * w));
views.get("pnlrcorner").vw.setWidth((int)((0+100d / 100 * w) - (0+84d / 100 * w)));
views.get("pnlrcorner").vw.setTop((int)(views.get("lbltripheading").vw.getTop() + views.get("lbltripheading").vw.getHeight()));
// pnlrcorner fills the last 16% of that row and copies lblfreq's height, so lblfreq's height must
// be final before this line.
views.get("pnlrcorner").vw.setHeight((int)(views.get("lblfreq").vw.getHeight()));
views.get("schours").vw.setLeft((int)(0d));
views.get("schours").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("schours").vw.setTop((int)(views.get("lblfreq").vw.getTop() + views.get("lblfreq").vw.getHeight()));
// Subtracts pnlrcorner's bottom, which equals lblfreq's bottom and therefore schours' top, so
// schours fills the rest of pnlworkhours.
views.get("schours").vw.setHeight((int)((views.get("pnlworkhours").vw.getHeight()) - (views.get("pnlrcorner").vw.getTop() + views.get("pnlrcorner").vw.getHeight())));
views.get("pnleditworkhours").vw.setLeft((int)(0d));
views.get("pnleditworkhours").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("pnleditworkhours").vw.setTop((int)(views.get("lblworkhours").vw.getTop() + views.get("lblworkhours").vw.getHeight()));
// Top follows lblworkhours, while the height is the full layout height h.
views.get("pnleditworkhours").vw.setHeight((int)((100d / 100 * h) - (0)));
views.get("lblfrequency").vw.setLeft((int)(0+10d / 100 * w));
views.get("lblfrequency").vw.setWidth((int)((0+50d / 100 * w) - (0+10d / 100 * w)));
// The top offset is 10% of the width; the form uses a left column at 10%–50% and a right column at
// 50%–90%.
views.get("lblfrequency").vw.setTop((int)(0+10d / 100 * w));
views.get("lbldays").vw.setLeft((int)(0+50d / 100 * w));
views.get("lbldays").vw.setWidth((int)((0+90d / 100 * w) - (0+50d / 100 * w)));
views.get("lbldays").vw.setTop((int)(views.get("lblfrequency").vw.getTop()));
views.get("lbldays").vw.setHeight((int)(views.get("lblfrequency").vw.getHeight()));
views.get("lblspback").vw.setLeft((int)(0+50d / 100 * w));
views.get("lblspback").vw.setWidth((int)((0+90d / 100 * w) - (0+50d / 100 * w)));
views.get("lblspback").vw.setTop((int)(views.get("lbldays").vw.getTop()));
// lblspback copies lbldays' rectangle exactly, so it must come after lbldays is placed.
views.get("lblspback").vw.setHeight((int)(views.get("lbldays").vw.getHeight()));
views.get("lblstarttime").vw.setLeft((int)(0+10d / 100 * w));
views.get("lblstarttime").vw.setWidth((int)((0+50d / 100 * w) - (0+10d / 100 * w)));
// Each form row starts 2% of h below the previous left-column label, and the right-column label
// copies that row's top.
views.get("lblstarttime").vw.setTop((int)(views.get("lblfrequency").vw.getTop() + views.get("lblfrequency").vw.getHeight()+2d / 100 * h));
views.get("lblstarte").vw.setLeft((int)(0+50d / 100 * w));
views.get("lblstarte").vw.setWidth((int)((0+90d / 100 * w) - (0+50d / 100 * w)));
views.get("lblstarte").vw.setTop((int)(views.get("lblstarttime").vw.getTop()));
views.get("lblendtime").vw.setLeft((int)(0+10d / 100 * w));
views.get("lblendtime").vw.setWidth((int)((0+50d / 100 * w) - (0+10d / 100 * w)));
views.get("lblendtime").vw.setTop((int)(views.get("lblstarttime").vw.getTop() + views.get("lblstarttime").vw.getHeight()+2d / 100 * h));
views.get("lblende").vw.setLeft((int)(0+50d / 100 * w));
views.get("lblende").vw.setWidth((int)((0+90d / 100 * w) - (0+50d / 100 * w)));
views.get("lblende").vw.setTop((int)(views.get("lblendtime").vw.getTop()));
views.get("btnsave").vw.setLeft((int)(0+30d / 100 * w));
views.get("btnsave").vw.setWidth((int)((0+40d / 100 * w) - (0+30d / 100 * w)));
// Save, reset and cancel are squares 10% of the width on a side, starting at 30%, 45% and 60% with
// 5% gaps between them. With w = 1080 they are 108 pixels wide at lefts 324, 486 and 648, and all
// sit 10% of w below lblendtime.
views.get("btnsave").vw.setTop((int)(views.get("lblendtime").vw.getTop() + views.get("lblendtime").vw.getHeight()+10d / 100 * w));
views.get("btnsave").vw.setHeight((int)(0+10d / 100 * w));
views.get("btnreset").vw.setLeft((int)(0+45d / 100 * w));
views.get("btnreset").vw.setWidth((int)((0+55d / 100 * w) - (0+45d / 100 * w)));
views.get("btnreset").vw.setHeight((int)(0+10d / 100 * w));
views.get("btnreset").vw.setTop((int)(views.get("lblendtime").vw.getTop() + views.get("lblendtime").vw.getHeight()+10d / 100 * w));
views.get("btncancel").vw.setLeft((int)(0+60d / 100 * w));
views.get("btncancel").vw.setWidth((int)((0+70d / 100 * w) - (0+60d / 100 * w)));
views.get("btncancel").vw.setTop((int)(views.get("lblendtime").vw.getTop() + views.get("lblendtime").vw.getHeight()+10d / 100 * w));
views.get("btncancel").vw.setHeight((int)(0+10d / 100 * w));
views.get("pnltaxreport").vw.setLeft((int)(0d));
views.get("pnltaxreport").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("pnltaxreport").vw.setTop((int)(views.get("lblheading").vw.getTop()));
// The tax panel starts at lblheading's top and runs to the bottom of the layout.
views.get("pnltaxreport").vw.setHeight((int)((100d / 100 * h) - (views.get("lblheading").vw.getTop())));
views.get("lbltaxreport").vw.setLeft((int)(0d));
views.get("lbltaxreport").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("lbltaxreport").vw.setTop((int)(0));
views.get("lblmonth").vw.setLeft((int)(0+2d / 100 * w));
views.get("lblmonth").vw.setWidth((int)((0+49d / 100 * w) - (0+2d / 100 * w)));
// Month and year use columns at 2%–49% and 51%–98% of the width. Their tops sit 2% of h below
// lbltaxreport.
views.get("lblmonth").vw.setTop((int)(views.get("lbltaxreport").vw.getTop() + views.get("lbltaxreport").vw.getHeight()+2d / 100 * h));
views.get("lblyear").vw.setLeft((int)(0+51d / 100 * w));
views.get("lblyear").vw.setWidth((int)((0+98d / 100 * w) - (0+51d / 100 * w)));
views.get("lblyear").vw.setTop((int)(views.get("lblmonth").vw.getTop()));
views.get("pnlyear").vw.setLeft((int)(0+51d / 100 * w));
views.get("pnlyear").vw.setWidth((int)((0+98d / 100 * w) - (0+51d / 100 * w)));
views.get("pnlyear").vw.setTop((int)(views.get("lblmonth").vw.getTop() + views.get("lblmonth").vw.getHeight()));
// pnlyear goes below lblmonth with lblmonth's height; pnlmonth then copies pnlyear, so pnlyear has
// to be placed first.
views.get("pnlyear").vw.setHeight((int)(views.get("lblmonth").vw.getHeight()));
views.get("pnlmonth").vw.setLeft((int)(0+2d / 100 * w));
views.get("pnlmonth").vw.setWidth((int)((0+49d / 100 * w) - (0+2d / 100 * w)));
views.get("pnlmonth").vw.setTop((int)(views.get("pnlyear").vw.getTop()));
views.get("pnlmonth").vw.setHeight((int)(views.get("pnlyear").vw.getHeight()));
// spinners are inset by 10dip on each side of their panel
views.get("spmonth").vw.setLeft((int)(10d * scale));
// With scale = 2 and a panel width of 282, the spinner is 282 - 40 = 242 wide.
views.get("spmonth").vw.setWidth((int)(views.get("pnlmonth").vw.getWidth() - 10d * scale - 10d * scale));
views.get("spmonth").vw.setTop((int)(0));
// The spinner fills its panel vertically, from top 0 to the panel's full height.
views.get("spmonth").vw.setHeight((int)(views.get("pnlmonth").vw.getHeight()));
views.get("spyear").vw.setLeft((int)(10d * scale));
views.get("spyear").vw.setWidth((int)(views.get("pnlyear").vw.getWidth() - 10d * scale - 10d * scale));
views.get("spyear").vw.setTop((int)(0));
views.get("spyear").vw.setHeight((int)(views.get("pnlyear").vw.getHeight()));
views.get("btnviewtax").vw.setLeft((int)(0+2d / 100 * w));
views.get("btnviewtax").vw.setWidth((int)((0+98d / 100 * w) - (0+2d / 100 * w)));
views.get("btnviewtax").vw.setTop((int)(views.get("pnlyear").vw.getTop() + views.get("pnlyear").vw.getHeight()+2d / 100 * h));
// A full-width button under the month and year row, as tall as pnlyear.
views.get("btnviewtax").vw.setHeight((int)(views.get("pnlyear").vw.getHeight()));
views.get("separator").vw.setLeft((int)(0d));
views.get("separator").vw.setWidth((int)((100d / 100 * w) - (0d)));
views.get("separator").vw.setTop((int)(views.get("btnviewtax").vw.getTop() + views.get("btnviewtax").vw.getHeight()+2d / 100 * h));
views.get("separator").vw.setHeight((int)(scale * 1d));
views.get("sctaxsummary").vw.setLeft((int)(0+2d / 100 * w));
views.get("sctaxsummary").vw.setWidth((int)((0+98d / 100 * w) - (0+2d / 100 * w)));
views.get("sctaxsummary").vw.setTop((int)(views.get("separator").vw.getTop() + views.get("separator").vw.getHeight()+2d / 100 * h));
views.get("lbltaxwaitmessage").vw.setLeft((int)(0+2d / 100 * w));
views.get("lbltaxwaitmessage").vw.setWidth((int)((0+98d / 100 * w) - (0+2d / 100 * w)));
// The wait message shares the summary's top, and its height has to be known before the summary
// height can be worked out.
views.get("lbltaxwaitmessage").vw.setTop((int)(views.get("sctaxsummary").vw.getTop()));
// Leaves room under the summary for a 2% of w gap, the button, and another 2% of w. For example,
// with w = 1080, a panel height of 1400, top 700 and a message height of 100: 1400 - (700 + 43.2 +
// 100) = 556.8, which truncates to 556.
views.get("sctaxsummary").vw.setHeight((int)((views.get("pnltaxreport").vw.getHeight()) - (views.get("sctaxsummary").vw.getTop()+4d / 100 * w + views.get("lbltaxwaitmessage").vw.getHeight())));
// With the numbers above the button's top is 700 + 556 + 21.6, truncated to 1277, and its bottom
// is 1377, inside the 1400 panel.
views.get("btngeneratepdf").vw.setTop((int)(views.get("sctaxsummary").vw.getTop() + views.get("sctaxsummary").vw.getHeight()+2d / 100 * w));
views.get("btngeneratepdf").vw.setHeight((int)(views.get("lbltaxwaitmessage").vw.getHeight()));
views.get("btngeneratepdf").vw.setWidth((int)(views.get("lbltaxwaitmessage").vw.getWidth()*0.75));
// Width is 75% of the message width and the button is centred on lbltaxreport. With w = 1080 the
// message is 1036 wide, so the button is 777 wide and its left is 540 - 388.5, truncated to 151.
views.get("btngeneratepdf").vw.setLeft((int)((views.get("lbltaxreport").vw.getWidth()/2d)-(views.get("btngeneratepdf").vw.getWidth()/2d)));
}
}
