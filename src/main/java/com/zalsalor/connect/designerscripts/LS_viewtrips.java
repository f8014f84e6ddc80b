package com.zalsalor.connect.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Designer-script layout code for the viewtrips layout. It only sets the bounds of views that
 * already exist and creates none.
 */
public class LS_viewtrips {

	/**
	 * Positions this layout's views from w and h, the layout size in pixels. scale turns dip into
	 * pixels: 10d * scale is 10dip. Every name read from vwa must be present, as a missing one makes
	 * get return null and the call throws. Steps run in order, and many read a top, left, width or
	 * height set earlier, so moving a line can change where later views land.
	 */
	public static void LS_general(BA ba, View parent, LayoutValues lv, Map parameters, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwa, int w, int h, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.30);
vwa.get("pnlback").vw.setLeft((int)(0d));
vwa.get("pnlback").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("pnlback").vw.setTop((int)(0d));
vwa.get("pnlback").vw.setHeight((int)((100d / 100 * h) - (0d)));
vwa.get("pnlheading").vw.setLeft((int)(0d));
vwa.get("pnlheading").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("pnlheading").vw.setTop((int)(0d));
vwa.get("pnlheading").vw.setHeight((int)((20d / 100 * h) - (0d)));
vwa.get("lblheading").vw.setLeft((int)(0d));
vwa.get("lblheading").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("lblheading").vw.setTop((int)(vwa.get("pnlheading").vw.getTop() + vwa.get("pnlheading").vw.getHeight()));
// Each value is cast to int, which drops the fraction: 15% of 601 is 90.15 and becomes 90.
vwa.get("ivbidtrack").vw.setLeft((int)(0+15d / 100 * w));
vwa.get("ivbidtrack").vw.setWidth((int)((0+85d / 100 * w) - (0+15d / 100 * w)));
vwa.get("ivbidtrack").vw.setTop((int)(0+5d / 100 * h));
vwa.get("ivbidtrack").vw.setHeight((int)((0+15d / 100 * h) - (0+5d / 100 * h)));
vwa.get("pnlvehicles").vw.setLeft((int)(0d));
vwa.get("pnlvehicles").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("pnlvehicles").vw.setTop((int)(vwa.get("lblheading").vw.getTop() + vwa.get("lblheading").vw.getHeight()));
// Fills from the bottom of lblheading to the bottom edge. lblheading keeps its designer height, so
// with h = 1000 and a height of 60, the top is 260 and the height 740.
vwa.get("pnlvehicles").vw.setHeight((int)((100d / 100 * h) - (vwa.get("lblheading").vw.getTop() + vwa.get("lblheading").vw.getHeight())));
vwa.get("scvehicles").vw.setLeft((int)(0d));
vwa.get("scvehicles").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("scvehicles").vw.setTop((int)(vwa.get("lblheading").vw.getTop() + vwa.get("lblheading").vw.getHeight()));
vwa.get("scvehicles").vw.setHeight((int)((100d / 100 * h) - (vwa.get("lblheading").vw.getTop() + vwa.get("lblheading").vw.getHeight())));
vwa.get("lvvehicles").vw.setLeft((int)(0d));
vwa.get("lvvehicles").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("lvvehicles").vw.setTop((int)(vwa.get("lblheading").vw.getTop() + vwa.get("lblheading").vw.getHeight()));
vwa.get("lvvehicles").vw.setHeight((int)((100d / 100 * h) - (vwa.get("lblheading").vw.getTop() + vwa.get("lblheading").vw.getHeight())));
vwa.get("wvtrips").vw.setLeft((int)(0d));
vwa.get("wvtrips").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("wvtrips").vw.setTop((int)(0+8d / 100 * h));
vwa.get("wvtrips").vw.setHeight((int)((100d / 100 * h) - (0+8d / 100 * h)));
vwa.get("pnltop").vw.setLeft((int)(0d));
vwa.get("pnltop").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("pnltop").vw.setTop((int)(0));
vwa.get("pnltop").vw.setHeight((int)((0+8d / 100 * h) - (0)));
// Needs pnltop placed first. With h = 1000 this spans 80 to 200, a height of 120.
vwa.get("pnlinfo").vw.setTop((int)(vwa.get("pnltop").vw.getTop() + vwa.get("pnltop").vw.getHeight()));
vwa.get("pnlinfo").vw.setHeight((int)((20d / 100 * h) - (vwa.get("pnltop").vw.getTop() + vwa.get("pnltop").vw.getHeight())));
vwa.get("ivbidtracklogo").vw.setLeft((int)(0+10d / 100 * w));
vwa.get("ivbidtracklogo").vw.setWidth((int)((0+90d / 100 * w) - (0+10d / 100 * w)));
vwa.get("ivbidtracklogo").vw.setTop((int)(0+90d / 100 * h));
vwa.get("ivbidtracklogo").vw.setHeight((int)((0+98d / 100 * h) - (0+90d / 100 * h)));
// toolbar buttons are placed from the right edge towards the left
vwa.get("btnaddpoint").vw.setTop((int)((0+1d / 100 * h)));
vwa.get("btnaddpoint").vw.setHeight((int)(((0+7d / 100 * h)) - ((0+1d / 100 * h))));
// Toolbar buttons are sized from h, not w, so they stay square: 6% of h wide and 7% - 1% = 6% of h
// tall. At h = 1000 and w = 600 that is 60 by 60. The first button starts at 600 - 70 = 530,
// leaving 1% of h on the right.
vwa.get("btnaddpoint").vw.setWidth((int)((0+6d / 100 * h)));
vwa.get("btnaddpoint").vw.setLeft((int)((100d / 100 * w) - ((0+7d / 100 * h))));
vwa.get("btnlist").vw.setTop((int)((0+1d / 100 * h)));
vwa.get("btnlist").vw.setHeight((int)(((0+7d / 100 * h)) - ((0+1d / 100 * h))));
vwa.get("btnlist").vw.setWidth((int)((0+6d / 100 * h)));
// Width must be set before left, because left reads it. The buttons touch with no gap.
vwa.get("btnlist").vw.setLeft((int)(vwa.get("btnaddpoint").vw.getLeft()-vwa.get("btnlist").vw.getWidth()));
vwa.get("btnhome").vw.setTop((int)((0+1d / 100 * h)));
vwa.get("btnhome").vw.setHeight((int)(((0+7d / 100 * h)) - ((0+1d / 100 * h))));
vwa.get("btnhome").vw.setWidth((int)((0+6d / 100 * h)));
vwa.get("btnhome").vw.setLeft((int)(vwa.get("btnlist").vw.getLeft()-vwa.get("btnhome").vw.getWidth()));
vwa.get("lblselectedvehicle").vw.setLeft((int)(0+2d / 100 * w));
vwa.get("lblselectedvehicle").vw.setWidth((int)((0+70d / 100 * w) - (0+2d / 100 * w)));
vwa.get("lblselectedvehicle").vw.setTop((int)(0));
vwa.get("lblselectedvehicle").vw.setHeight((int)((0+8d / 100 * h) - (0)));
vwa.get("pnlinfo").vw.setLeft((int)(0d));
vwa.get("pnlinfo").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("label1").vw.setLeft((int)(0+2d / 100 * w));
vwa.get("label1").vw.setWidth((int)((0+98d / 100 * w) - (0+2d / 100 * w)));
vwa.get("label3").vw.setLeft((int)(0+51d / 100 * w));
vwa.get("label3").vw.setWidth((int)((0+98d / 100 * w) - (0+51d / 100 * w)));
// Top offset is 2% of the width, not the height.
vwa.get("label1").vw.setTop((int)(2d / 100 * w));
vwa.get("label3").vw.setTop((int)(2d / 100 * w));
vwa.get("label2").vw.setLeft((int)(0+2d / 100 * w));
vwa.get("label2").vw.setWidth((int)((0+98d / 100 * w) - (0+2d / 100 * w)));
vwa.get("label2").vw.setTop((int)(vwa.get("label1").vw.getTop() + vwa.get("label1").vw.getHeight()));
vwa.get("pnltrips").vw.setLeft((int)(0d));
vwa.get("pnltrips").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("pnltrips").vw.setTop((int)(20d / 100 * h));
vwa.get("pnltrips").vw.setHeight((int)((100d / 100 * h) - (20d / 100 * h)));
vwa.get("lbltripheading").vw.setLeft((int)(0d));
vwa.get("lbltripheading").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("lbltripheading").vw.setTop((int)(0));
vwa.get("lbldate").vw.setLeft((int)(0d));
vwa.get("lbldate").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("lbldate").vw.setTop((int)(vwa.get("lbltripheading").vw.getTop() + vwa.get("lbltripheading").vw.getHeight()));
vwa.get("btnchangedate").vw.setLeft((int)(0+42.5d / 100 * w));
vwa.get("btnchangedate").vw.setWidth((int)((0+57.5d / 100 * w) - (0+42.5d / 100 * w)));
vwa.get("btnchangedate").vw.setTop((int)(vwa.get("lbldate").vw.getTop() + vwa.get("lbldate").vw.getHeight()+2d / 100 * h));
vwa.get("btnchangedate").vw.setHeight((int)(0+15d / 100 * w));
// Side is 8% of w. Against btnchangedate's height of 15% of w, the centring offset is 3.5% of w,
// which is 21 pixels at w = 600.
vwa.get("btnworkhours").vw.setWidth((int)(0+8d / 100 * w));
vwa.get("btnworkhours").vw.setHeight((int)(0+8d / 100 * w));
// vertically centred against the change-date button
vwa.get("btnworkhours").vw.setTop((int)(vwa.get("lbldate").vw.getTop() + vwa.get("lbldate").vw.getHeight()+2d / 100 * h +(vwa.get("btnchangedate").vw.getHeight()-vwa.get("btnworkhours").vw.getHeight())/2d));
vwa.get("sctrips").vw.setLeft((int)(0+2d / 100 * w));
vwa.get("sctrips").vw.setWidth((int)((0+98d / 100 * w) - (0+2d / 100 * w)));
vwa.get("sctrips").vw.setTop((int)(vwa.get("btnchangedate").vw.getTop() + vwa.get("btnchangedate").vw.getHeight()+2d / 100 * h));
// Height is pnltrips' height minus this view's top, so the top must be set first. If the content
// above grows past the panel height, the result goes negative.
vwa.get("sctrips").vw.setHeight((int)((vwa.get("pnltrips").vw.getHeight()) - (vwa.get("sctrips").vw.getTop())));
vwa.get("lblerror").vw.setLeft((int)(0d));
vwa.get("lblerror").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("lblerror").vw.setTop((int)(vwa.get("sctrips").vw.getTop()+2d / 100 * h));
// Sits 15% of w left of btnchangedate with its own width in between, so its width must already be
// set. At w = 600 this is 255 - (48 + 90) = 117.
vwa.get("btnworkhours").vw.setLeft((int)(vwa.get("btnchangedate").vw.getLeft()-(vwa.get("btnworkhours").vw.getWidth()+15d / 100 * w)));
vwa.get("btntaxreport").vw.setWidth((int)(0+8d / 100 * w));
vwa.get("btntaxreport").vw.setHeight((int)(0+8d / 100 * w));
// The centring offset reads btnworkhours' height, not this button's. The two match only while both
// stay 8% of w.
vwa.get("btntaxreport").vw.setTop((int)(vwa.get("lbldate").vw.getTop() + vwa.get("lbldate").vw.getHeight()+2d / 100 * h +(vwa.get("btnchangedate").vw.getHeight()-vwa.get("btnworkhours").vw.getHeight())/2d));
// Mirrors btnworkhours on the right, 15% of w past btnchangedate's right edge: 255 + 90 + 90 = 435
// at w = 600.
vwa.get("btntaxreport").vw.setLeft((int)(vwa.get("btnchangedate").vw.getLeft()+vwa.get("btnchangedate").vw.getWidth()+15d / 100 * w));
vwa.get("pnleditdelete").vw.setLeft((int)(0d));
vwa.get("pnleditdelete").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("pnleditdelete").vw.setTop((int)(0d));
vwa.get("pnleditdelete").vw.setHeight((int)((100d / 100 * h) - (0d)));
vwa.get("btnback").vw.setTop((int)((0+1d / 100 * h)));
vwa.get("btnback").vw.setHeight((int)(((0+7d / 100 * h)) - ((0+1d / 100 * h))));
// Left here depends only on h, so setting it before the width is harmless. The three buttons after
// it chain off this left.
vwa.get("btnback").vw.setLeft((int)((100d / 100 * w) - ((0+7d / 100 * h))));
vwa.get("btnback").vw.setWidth((int)((0+6d / 100 * h)));
vwa.get("btnlistpoints").vw.setTop((int)((0+1d / 100 * h)));
vwa.get("btnlistpoints").vw.setHeight((int)(((0+7d / 100 * h)) - ((0+1d / 100 * h))));
vwa.get("btnlistpoints").vw.setWidth((int)((0+6d / 100 * h)));
vwa.get("btnlistpoints").vw.setLeft((int)(vwa.get("btnback").vw.getLeft()-vwa.get("btnlistpoints").vw.getWidth()));
vwa.get("btndeletepoint").vw.setTop((int)((0+1d / 100 * h)));
vwa.get("btndeletepoint").vw.setHeight((int)(((0+7d / 100 * h)) - ((0+1d / 100 * h))));
vwa.get("btndeletepoint").vw.setWidth((int)((0+6d / 100 * h)));
vwa.get("btndeletepoint").vw.setLeft((int)(vwa.get("btnlistpoints").vw.getLeft()-vwa.get("btndeletepoint").vw.getWidth()));
vwa.get("btneditpoint").vw.setTop((int)((0+1d / 100 * h)));
vwa.get("btneditpoint").vw.setHeight((int)(((0+7d / 100 * h)) - ((0+1d / 100 * h))));
vwa.get("btneditpoint").vw.setWidth((int)((0+6d / 100 * h)));
vwa.get("btneditpoint").vw.setLeft((int)(vwa.get("btndeletepoint").vw.getLeft()-vwa.get("btneditpoint").vw.getWidth()));
// Left inset is 2% of h, not of w.
vwa.get("lblselectedpoint").vw.setLeft((int)((0+2d / 100 * h)));
// Width runs from 96% of w back to where btneditpoint begins, so this must follow the four edit
// buttons. With w = 600 and h = 1000, btneditpoint's left is 600 - 70 - 3 * 60 = 350, giving 576 -
// 250 = 326.
vwa.get("lblselectedpoint").vw.setWidth((int)(((0+96d / 100 * w)) - ((100d / 100 * w) - vwa.get("btneditpoint").vw.getLeft())));
vwa.get("lblselectedpoint").vw.setTop((int)(0));
vwa.get("lblselectedpoint").vw.setHeight((int)((0+8d / 100 * h) - (0)));
vwa.get("wvpreviewpoint").vw.setLeft((int)(0d));
vwa.get("wvpreviewpoint").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("wvpreviewpoint").vw.setTop((int)(vwa.get("lblselectedpoint").vw.getTop() + vwa.get("lblselectedpoint").vw.getHeight()));
vwa.get("wvpreviewpoint").vw.setHeight((int)((100d / 100 * h) - (vwa.get("lblselectedpoint").vw.getTop() + vwa.get("lblselectedpoint").vw.getHeight())));
vwa.get("pnlworkhours").vw.setLeft((int)(0d));
vwa.get("pnlworkhours").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("pnlworkhours").vw.setTop((int)(20d / 100 * h));
vwa.get("pnlworkhours").vw.setHeight((int)((100d / 100 * h) - (20d / 100 * h)));
vwa.get("lblworkhours").vw.setLeft((int)(0d));
vwa.get("lblworkhours").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("lblworkhours").vw.setTop((int)(0));
vwa.get("lblfreq").vw.setLeft((int)(0d));
vwa.get("lblfreq").vw.setWidth((int)((0+28d / 100 * w) - (0d)));
// Top follows lbltripheading's bottom, not lblworkhours'.
vwa.get("lblfreq").vw.setTop((int)(vwa.get("lbltripheading").vw.getTop() + vwa.get("lbltripheading").vw.getHeight()));
vwa.get("lblstart").vw.setLeft((int)((0+28d / 100 * w)));
vwa.get("lblstart").vw.setWidth((int)(((0+56d / 100 * w)) - ((0+28d / 100 * w))));
vwa.get("lblstart").vw.setTop((int)(vwa.get("lbltripheading").vw.getTop() + vwa.get("lbltripheading").vw.getHeight()));
vwa.get("lblend").vw.setLeft((int)((0+56d / 100 * w)));
vwa.get("lblend").vw.setWidth((int)(((0+84d / 100 * w)) - ((0+56d / 100 * w))));
vwa.get("lblend").vw.setTop((int)(vwa.get("lbltripheading").vw.getTop() + vwa.get("lbltripheading").vw.getHeight()));
// The header row has four columns starting at 0, 28, 56 and 84% of w. This last one copies
// lblfreq's height so the row lines up.
vwa.get("pnlrcorner").vw.setLeft((int)(0+84d / 100 * w));
vwa.get("pnlrcorner").vw.setWidth((int)((0+100d / 100 * w) - (0+84d / 100 * w)));
vwa.get("pnlrcorner").vw.setTop((int)(vwa.get("lbltripheading").vw.getTop() + vwa.get("lbltripheading").vw.getHeight()));
vwa.get("pnlrcorner").vw.setHeight((int)(vwa.get("lblfreq").vw.getHeight()));
vwa.get("schours").vw.setLeft((int)(0d));
vwa.get("schours").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("schours").vw.setTop((int)(vwa.get("lblfreq").vw.getTop() + vwa.get("lblfreq").vw.getHeight()));
// Height is the panel height minus the header row's bottom, taken from pnlrcorner.
vwa.get("schours").vw.setHeight((int)((vwa.get("pnlworkhours").vw.getHeight()) - (vwa.get("pnlrcorner").vw.getTop() + vwa.get("pnlrcorner").vw.getHeight())));
vwa.get("pnleditworkhours").vw.setLeft((int)(0d));
vwa.get("pnleditworkhours").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("pnleditworkhours").vw.setTop((int)(vwa.get("lblworkhours").vw.getTop() + vwa.get("lblworkhours").vw.getHeight()));
vwa.get("pnleditworkhours").vw.setHeight((int)((100d / 100 * h) - (0)));
vwa.get("lblfrequency").vw.setLeft((int)(0+10d / 100 * w));
vwa.get("lblfrequency").vw.setWidth((int)((0+50d / 100 * w) - (0+10d / 100 * w)));
vwa.get("lblfrequency").vw.setTop((int)(0+10d / 100 * w));
vwa.get("lbldays").vw.setLeft((int)(0+50d / 100 * w));
vwa.get("lbldays").vw.setWidth((int)((0+90d / 100 * w) - (0+50d / 100 * w)));
vwa.get("lbldays").vw.setTop((int)(vwa.get("lblfrequency").vw.getTop()));
vwa.get("lbldays").vw.setHeight((int)(vwa.get("lblfrequency").vw.getHeight()));
vwa.get("lblspback").vw.setLeft((int)(0+50d / 100 * w));
vwa.get("lblspback").vw.setWidth((int)((0+90d / 100 * w) - (0+50d / 100 * w)));
vwa.get("lblspback").vw.setTop((int)(vwa.get("lbldays").vw.getTop()));
vwa.get("lblspback").vw.setHeight((int)(vwa.get("lbldays").vw.getHeight()));
vwa.get("lblstarttime").vw.setLeft((int)(0+10d / 100 * w));
vwa.get("lblstarttime").vw.setWidth((int)((0+50d / 100 * w) - (0+10d / 100 * w)));
vwa.get("lblstarttime").vw.setTop((int)(vwa.get("lblfrequency").vw.getTop() + vwa.get("lblfrequency").vw.getHeight()+2d / 100 * h));
vwa.get("lblstarte").vw.setLeft((int)(0+50d / 100 * w));
vwa.get("lblstarte").vw.setWidth((int)((0+90d / 100 * w) - (0+50d / 100 * w)));
vwa.get("lblstarte").vw.setTop((int)(vwa.get("lblstarttime").vw.getTop()));
vwa.get("lblendtime").vw.setLeft((int)(0+10d / 100 * w));
vwa.get("lblendtime").vw.setWidth((int)((0+50d / 100 * w) - (0+10d / 100 * w)));
vwa.get("lblendtime").vw.setTop((int)(vwa.get("lblstarttime").vw.getTop() + vwa.get("lblstarttime").vw.getHeight()+2d / 100 * h));
vwa.get("lblende").vw.setLeft((int)(0+50d / 100 * w));
vwa.get("lblende").vw.setWidth((int)((0+90d / 100 * w) - (0+50d / 100 * w)));
vwa.get("lblende").vw.setTop((int)(vwa.get("lblendtime").vw.getTop()));
// Save, reset and cancel are each 10% of w wide, placed at 30, 45 and 60% with 5% gaps between
// them. All three sit 10% of w below lblendtime.
vwa.get("btnsave").vw.setLeft((int)(0+30d / 100 * w));
vwa.get("btnsave").vw.setWidth((int)((0+40d / 100 * w) - (0+30d / 100 * w)));
vwa.get("btnsave").vw.setTop((int)(vwa.get("lblendtime").vw.getTop() + vwa.get("lblendtime").vw.getHeight()+10d / 100 * w));
vwa.get("btnsave").vw.setHeight((int)(0+10d / 100 * w));
vwa.get("btnreset").vw.setLeft((int)(0+45d / 100 * w));
vwa.get("btnreset").vw.setWidth((int)((0+55d / 100 * w) - (0+45d / 100 * w)));
vwa.get("btnreset").vw.setHeight((int)(0+10d / 100 * w));
vwa.get("btnreset").vw.setTop((int)(vwa.get("lblendtime").vw.getTop() + vwa.get("lblendtime").vw.getHeight()+10d / 100 * w));
vwa.get("btncancel").vw.setLeft((int)(0+60d / 100 * w));
vwa.get("btncancel").vw.setWidth((int)((0+70d / 100 * w) - (0+60d / 100 * w)));
vwa.get("btncancel").vw.setTop((int)(vwa.get("lblendtime").vw.getTop() + vwa.get("lblendtime").vw.getHeight()+10d / 100 * w));
vwa.get("btncancel").vw.setHeight((int)(0+10d / 100 * w));
vwa.get("pnltaxreport").vw.setLeft((int)(0d));
vwa.get("pnltaxreport").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("pnltaxreport").vw.setTop((int)(vwa.get("lblheading").vw.getTop()));
vwa.get("pnltaxreport").vw.setHeight((int)((100d / 100 * h) - (vwa.get("lblheading").vw.getTop())));
vwa.get("lbltaxreport").vw.setLeft((int)(0d));
vwa.get("lbltaxreport").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("lbltaxreport").vw.setTop((int)(0));
vwa.get("lblmonth").vw.setLeft((int)(0+2d / 100 * w));
vwa.get("lblmonth").vw.setWidth((int)((0+49d / 100 * w) - (0+2d / 100 * w)));
vwa.get("lblmonth").vw.setTop((int)(vwa.get("lbltaxreport").vw.getTop() + vwa.get("lbltaxreport").vw.getHeight()+2d / 100 * h));
vwa.get("lblyear").vw.setLeft((int)(0+51d / 100 * w));
vwa.get("lblyear").vw.setWidth((int)((0+98d / 100 * w) - (0+51d / 100 * w)));
vwa.get("lblyear").vw.setTop((int)(vwa.get("lblmonth").vw.getTop()));
vwa.get("pnlyear").vw.setLeft((int)(0+51d / 100 * w));
vwa.get("pnlyear").vw.setWidth((int)((0+98d / 100 * w) - (0+51d / 100 * w)));
vwa.get("pnlyear").vw.setTop((int)(vwa.get("lblmonth").vw.getTop() + vwa.get("lblmonth").vw.getHeight()));
vwa.get("pnlyear").vw.setHeight((int)(vwa.get("lblmonth").vw.getHeight()));
vwa.get("pnlmonth").vw.setLeft((int)(0+2d / 100 * w));
vwa.get("pnlmonth").vw.setWidth((int)((0+49d / 100 * w) - (0+2d / 100 * w)));
vwa.get("pnlmonth").vw.setTop((int)(vwa.get("pnlyear").vw.getTop()));
vwa.get("pnlmonth").vw.setHeight((int)(vwa.get("pnlyear").vw.getHeight()));
// spinners are inset by 10dip on each side of their panel
vwa.get("spmonth").vw.setLeft((int)(10d * scale));
// With scale = 2 and a panel width of 282, the spinner is 282 - 40 = 242 wide.
vwa.get("spmonth").vw.setWidth((int)(vwa.get("pnlmonth").vw.getWidth() - 10d * scale - 10d * scale));
vwa.get("spmonth").vw.setTop((int)(0));
vwa.get("spmonth").vw.setHeight((int)(vwa.get("pnlmonth").vw.getHeight()));
vwa.get("spyear").vw.setLeft((int)(10d * scale));
vwa.get("spyear").vw.setWidth((int)(vwa.get("pnlyear").vw.getWidth() - 10d * scale - 10d * scale));
vwa.get("spyear").vw.setTop((int)(0));
vwa.get("spyear").vw.setHeight((int)(vwa.get("pnlyear").vw.getHeight()));
vwa.get("btnviewtax").vw.setLeft((int)(0+2d / 100 * w));
vwa.get("btnviewtax").vw.setWidth((int)((0+98d / 100 * w) - (0+2d / 100 * w)));
vwa.get("btnviewtax").vw.setTop((int)(vwa.get("pnlyear").vw.getTop() + vwa.get("pnlyear").vw.getHeight()+2d / 100 * h));
vwa.get("btnviewtax").vw.setHeight((int)(vwa.get("pnlyear").vw.getHeight()));
vwa.get("separator").vw.setLeft((int)(0d));
vwa.get("separator").vw.setWidth((int)((100d / 100 * w) - (0d)));
vwa.get("separator").vw.setTop((int)(vwa.get("btnviewtax").vw.getTop() + vwa.get("btnviewtax").vw.getHeight()+2d / 100 * h));
// One dip tall.
vwa.get("separator").vw.setHeight((int)(scale * 1d));
vwa.get("sctaxsummary").vw.setLeft((int)(0+2d / 100 * w));
vwa.get("sctaxsummary").vw.setWidth((int)((0+98d / 100 * w) - (0+2d / 100 * w)));
vwa.get("sctaxsummary").vw.setTop((int)(vwa.get("separator").vw.getTop() + vwa.get("separator").vw.getHeight()+2d / 100 * h));
vwa.get("lbltaxwaitmessage").vw.setLeft((int)(0+2d / 100 * w));
vwa.get("lbltaxwaitmessage").vw.setWidth((int)((0+98d / 100 * w) - (0+2d / 100 * w)));
vwa.get("lbltaxwaitmessage").vw.setTop((int)(vwa.get("sctaxsummary").vw.getTop()));
// Reserves 4% of w plus one lbltaxwaitmessage height under the summary for btngeneratepdf, which
// uses 2% of w as a gap plus that same height. With a panel height of 740, a top of 300, w = 600
// and a label height of 50, this gives 740 - (300 + 24 + 50) = 366.
vwa.get("sctaxsummary").vw.setHeight((int)((vwa.get("pnltaxreport").vw.getHeight()) - (vwa.get("sctaxsummary").vw.getTop()+4d / 100 * w + vwa.get("lbltaxwaitmessage").vw.getHeight())));
vwa.get("btngeneratepdf").vw.setTop((int)(vwa.get("sctaxsummary").vw.getTop() + vwa.get("sctaxsummary").vw.getHeight()+2d / 100 * w));
vwa.get("btngeneratepdf").vw.setHeight((int)(vwa.get("lbltaxwaitmessage").vw.getHeight()));
vwa.get("btngeneratepdf").vw.setWidth((int)(vwa.get("lbltaxwaitmessage").vw.getWidth()*0.75));
// Centred on half of lbltaxreport's width. At w = 600 the wait label is 576 wide and the button
// 432, so left is 300 - 216 = 84.
vwa.get("btngeneratepdf").vw.setLeft((int)((vwa.get("lbltaxreport").vw.getWidth()/2d)-(vwa.get("btngeneratepdf").vw.getWidth()/2d)));
}
}
