package com.zalsalor.connect.designerscripts;

import java.util.Map;

/**
 * Each view that reads another's getTop, getWidth or getHeight must come after the lines that set
 * that view, because it picks up whatever value is current at that moment.
 */
public class LS_violations{

// Positions the layout's views as fractions of the available width and height.
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, 
              Map parameters,
              Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vws,
              int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Each value is cast to int on its own, so fractional pixels are truncated and the chained
// positions build on the truncated values.
vws.get("pnlback").vw.setLeft((int)(0d));
vws.get("pnlback").vw.setWidth((int)((100d / 100 * width) - 0));
vws.get("pnlback").vw.setTop((int)(0d));
vws.get("pnlback").vw.setHeight((int)((100d / 100 * height) - 0));
vws.get("pnlheading").vw.setLeft((int)(0d));
vws.get("pnlheading").vw.setWidth((int)((100d / 100 * width) - 0));
vws.get("pnlheading").vw.setTop((int)(0d));
vws.get("pnlheading").vw.setHeight((int)((20d / 100 * height) - 0));
vws.get("lblheading").vw.setLeft((int)(0d));
vws.get("lblheading").vw.setWidth((int)((100d / 100 * width) - 0));
// lblheading's height is never set in this method, so this top and everything stacked below
// lblheading depend on the height it already has.
vws.get("lblheading").vw.setTop((int)(vws.get("pnlheading").vw.getTop()+vws.get("pnlheading").vw.getHeight()));
vws.get("ivbidtrack").vw.setLeft((int)(15d / 100 * width));
vws.get("ivbidtrack").vw.setWidth((int)((85d / 100 * width) - (15d / 100 * width)));
vws.get("ivbidtrack").vw.setTop((int)(5d / 100 * height));
vws.get("ivbidtrack").vw.setHeight((int)((15d / 100 * height) - (5d / 100 * height)));
vws.get("pnlwebview").vw.setLeft((int)(0d));
vws.get("pnlwebview").vw.setWidth((int)((100d / 100 * width) - 0));
vws.get("pnlwebview").vw.setTop((int)(0d));
vws.get("pnlwebview").vw.setHeight((int)((100d / 100 * height) - 0));
vws.get("pnltop").vw.setLeft((int)(0d));
vws.get("pnltop").vw.setWidth((int)((100d / 100 * width) - 0));
vws.get("pnltop").vw.setTop((int)(0d));
vws.get("pnltop").vw.setHeight((int)((8d / 100 * height) - 0));
vws.get("wvviewviolation").vw.setLeft((int)(0d));
vws.get("wvviewviolation").vw.setWidth((int)((100d / 100 * width) - 0));
vws.get("wvviewviolation").vw.setTop((int)(vws.get("pnltop").vw.getTop()+vws.get("pnltop").vw.getHeight()));
// This fills from the bottom of pnltop to the bottom of the screen. At 1080x1920, pnltop is 153 px
// high (153.6 truncated), so this view gets top 153 and height 1767.
vws.get("wvviewviolation").vw.setHeight((int)((100d / 100 * height) - (vws.get("pnltop").vw.getTop()+vws.get("pnltop").vw.getHeight())));
// The inset and width use the height so the label ends just before btnback. At 1080x1920 this
// gives left 19 and width 907.
vws.get("lblselectedvio").vw.setLeft((int)((1d / 100 * height)));
vws.get("lblselectedvio").vw.setWidth((int)((100d / 100 * width) - (8d / 100 * height) - (1d / 100 * height)));
vws.get("lblselectedvio").vw.setTop((int)(0d));
vws.get("lblselectedvio").vw.setHeight((int)( (8d / 100 * height)));
// The button's right edge sits 1% of the height in from the right, and its width and height are
// both 6% of the height, so it stays square. At height 1920 that is left 945 and size 115x115.
vws.get("btnback").vw.setLeft((int)((100d / 100 * width) - (7d / 100 * height)));
vws.get("btnback").vw.setWidth((int)((100d / 100 * width) - (1d / 100 * height) - ((100d / 100 * width) - (7d / 100 * height))));
vws.get("btnback").vw.setTop((int)(1d / 100 * height));
vws.get("btnback").vw.setHeight((int)((7d / 100 * height) - (1d / 100 * height)));
vws.get("pnlvehicles").vw.setLeft((int)(0d));
vws.get("pnlvehicles").vw.setWidth((int)((100d / 100 * width) - 0));
vws.get("pnlvehicles").vw.setTop((int)(vws.get("lblheading").vw.getTop()+vws.get("lblheading").vw.getHeight()));
vws.get("pnlvehicles").vw.setHeight((int)((100d / 100 * height) - (vws.get("lblheading").vw.getTop()+vws.get("lblheading").vw.getHeight())));
vws.get("scvehicles").vw.setLeft((int)(0d));
vws.get("scvehicles").vw.setWidth((int)((100d / 100 * width) - 0));
vws.get("scvehicles").vw.setTop((int)(vws.get("lblheading").vw.getTop()+vws.get("lblheading").vw.getHeight()));
vws.get("scvehicles").vw.setHeight((int)((100d / 100 * height) - (vws.get("lblheading").vw.getTop()+vws.get("lblheading").vw.getHeight())));
vws.get("pnlviolations").vw.setLeft((int)(0d));
vws.get("pnlviolations").vw.setWidth((int)((100d / 100 * width) - 0));
// This panel starts at lblheading's top, not its bottom, so it covers the heading label, and it
// runs to the bottom of the screen.
vws.get("pnlviolations").vw.setTop((int)(vws.get("lblheading").vw.getTop()));
vws.get("pnlviolations").vw.setHeight((int)((100d / 100 * height) - vws.get("lblheading").vw.getTop()));
vws.get("lblselectedvehicle").vw.setLeft((int)(0d));
vws.get("lblselectedvehicle").vw.setWidth((int)((100d / 100 * width) - 0));
vws.get("lblselectedvehicle").vw.setTop((int)( 0d));
vws.get("btndaily").vw.setLeft((int)(51d / 100 * width));
vws.get("btndaily").vw.setWidth((int)((98d / 100 * width) - (51d / 100 * width)));
// The two tab buttons split the width into 2–49% and 51–98%, and they copy lblselectedvehicle's
// height, which this method does not set.
vws.get("btndaily").vw.setTop((int)(vws.get("lblselectedvehicle").vw.getTop()+vws.get("lblselectedvehicle").vw.getHeight()+(2d / 100 * width)));
vws.get("btndaily").vw.setHeight((int)(vws.get("lblselectedvehicle").vw.getHeight()));
vws.get("btnmonthly").vw.setLeft((int)(2d / 100 * width));
vws.get("btnmonthly").vw.setWidth((int)((49d / 100 * width) - (2d / 100 * width)));
vws.get("btnmonthly").vw.setTop((int)(vws.get("lblselectedvehicle").vw.getTop()+vws.get("lblselectedvehicle").vw.getHeight()+(2d / 100 * width)));
vws.get("btnmonthly").vw.setHeight((int)(vws.get("lblselectedvehicle").vw.getHeight()));
vws.get("pnltabunderline").vw.setLeft((int)(0d));
vws.get("pnltabunderline").vw.setWidth((int)((100d / 100 * width) - 0));
vws.get("pnltabunderline").vw.setTop((int)(vws.get("btndaily").vw.getTop()+vws.get("btndaily").vw.getHeight()));
// The line is 1 unit times scale, so its thickness does not grow with screen size.
vws.get("pnltabunderline").vw.setHeight((int)((1d) * scale));
vws.get("pnldailyviolations").vw.setLeft((int)(0d));
vws.get("pnldailyviolations").vw.setWidth((int)((100d / 100 * width) - 0));
vws.get("pnldailyviolations").vw.setTop((int)(vws.get("pnltabunderline").vw.getTop()+vws.get("pnltabunderline").vw.getHeight()));
// The height is pnlviolations' height, not the screen height, less this panel's top. If the panel
// sits inside pnlviolations, it then ends at that panel's bottom.
vws.get("pnldailyviolations").vw.setHeight((int)(vws.get("pnlviolations").vw.getHeight() - (vws.get("pnltabunderline").vw.getTop()+vws.get("pnltabunderline").vw.getHeight())));
vws.get("pnlmonthlyviolations").vw.setLeft((int)(0d));
vws.get("pnlmonthlyviolations").vw.setWidth((int)((100d / 100 * width) - 0));
vws.get("pnlmonthlyviolations").vw.setTop((int)(vws.get("pnltabunderline").vw.getTop()+vws.get("pnltabunderline").vw.getHeight()));
vws.get("pnlmonthlyviolations").vw.setHeight((int)(vws.get("pnlviolations").vw.getHeight() - (vws.get("pnltabunderline").vw.getTop()+vws.get("pnltabunderline").vw.getHeight())));
vws.get("lbldailyheading").vw.setLeft((int)(0d));
vws.get("lbldailyheading").vw.setWidth((int)((100d / 100 * width) - 0));
vws.get("lbldailyheading").vw.setTop((int)(0d));
vws.get("btnchangedate").vw.setLeft((int)(42.5d / 100 * width));
vws.get("btnchangedate").vw.setWidth((int)((57.5d / 100 * width) - (42.5d / 100 * width)));
vws.get("btnchangedate").vw.setTop((int)(vws.get("lbldailyheading").vw.getTop()+vws.get("lbldailyheading").vw.getHeight()+(1d / 100 * height)));
vws.get("btnchangedate").vw.setHeight((int)((15d / 100 * width)));
vws.get("scdaily").vw.setLeft((int)(0d));
vws.get("scdaily").vw.setWidth((int)((100d / 100 * width) - 0));
vws.get("scdaily").vw.setTop((int)(vws.get("btnchangedate").vw.getTop()+vws.get("btnchangedate").vw.getHeight()+(1d / 100 * height)));
vws.get("scdaily").vw.setHeight((int)(vws.get("pnldailyviolations").vw.getHeight() - (vws.get("btnchangedate").vw.getTop()+vws.get("btnchangedate").vw.getHeight()+(1d / 100 * height))));
vws.get("lbldailynodata").vw.setLeft((int)(0d));
vws.get("lbldailynodata").vw.setWidth((int)(100d / 100 * width));
vws.get("lbldailynodata").vw.setTop((int)(vws.get("scdaily").vw.getTop()+(1d / 100 * height)));
vws.get("pnlmonth").vw.setLeft((int)(2d / 100 * width));
vws.get("pnlmonth").vw.setWidth((int)( 49d / 100 * width - 2d / 100 * width));
vws.get("pnlmonth").vw.setTop((int)(2d / 100 * width));
vws.get("pnlmonth").vw.setHeight((int)(vws.get("lblselectedvehicle").vw.getHeight()));
vws.get("pnlyear").vw.setLeft((int)(51d / 100 * width));
vws.get("pnlyear").vw.setWidth((int)((98d / 100 * width) - (51d / 100 * width)));
vws.get("pnlyear").vw.setTop((int)(2d / 100 * width));
vws.get("pnlyear").vw.setHeight((int)(vws.get("lblselectedvehicle").vw.getHeight()));
vws.get("spmonth").vw.setLeft((int)((10d) * scale));
// The spinner is inset 10 units times scale on each side of its panel. With scale 2 and pnlmonth
// 507 px wide (47% of 1080), it is 467 px wide.
vws.get("spmonth").vw.setWidth((int)((vws.get("pnlmonth").vw.getWidth()) - (10d) * scale - (10d) * scale));
vws.get("spmonth").vw.setTop((int)(0d));
vws.get("spmonth").vw.setHeight((int)(vws.get("pnlmonth").vw.getHeight()));
vws.get("spyear").vw.setLeft((int)((10d) * scale));
vws.get("spyear").vw.setWidth((int)((vws.get("pnlyear").vw.getWidth()) - (10d) * scale - (10d) * scale));
vws.get("spyear").vw.setTop((int)(0d));
vws.get("spyear").vw.setHeight((int)(vws.get("pnlyear").vw.getHeight()));
vws.get("btnviewsummary").vw.setLeft((int)(68d / 100 * width));
vws.get("btnviewsummary").vw.setWidth((int)((98d / 100 * width) - (68d / 100 * width)));
vws.get("btnviewsummary").vw.setTop((int)(vws.get("pnlyear").vw.getTop()));
vws.get("btnviewsummary").vw.setHeight((int)(vws.get("lblselectedvehicle").vw.getHeight()));
vws.get("pnldivider").vw.setLeft((int)(0d));
vws.get("pnldivider").vw.setWidth((int)((100d / 100 * width) - 0));
vws.get("pnldivider").vw.setTop((int)(vws.get("btnviewsummary").vw.getTop()+vws.get("btnviewsummary").vw.getHeight()+(2d / 100 * width)));
vws.get("pnldivider").vw.setHeight((int)((1d) * scale));
vws.get("scmonthly").vw.setLeft((int)(2d / 100 * width));
vws.get("scmonthly").vw.setWidth((int)((98d / 100 * width) - (2d / 100 * width)));
vws.get("scmonthly").vw.setTop((int)(vws.get("pnldivider").vw.getTop()+vws.get("pnldivider").vw.getHeight()+(2d / 100 * height)));
// This reads scmonthly's own top, so it must stay after the line above that sets it.
vws.get("scmonthly").vw.setHeight((int)(vws.get("pnlmonthlyviolations").vw.getHeight() - (vws.get("scmonthly").vw.getTop())));
vws.get("lblmonthlynodata").vw.setLeft((int)(0d));
vws.get("lblmonthlynodata").vw.setWidth((int)(100d / 100 * width));
vws.get("lblmonthlynodata").vw.setTop((int)(vws.get("scmonthly").vw.getTop()+(1d / 100 * height)));
// Three equal square buttons, 10% of the width, sit at 25%, 45% and 65% across. At width 1080 each
// is 108 px, with 108 px gaps.
vws.get("btntochart").vw.setTop((int)(vws.get("pnldivider").vw.getTop()+vws.get("pnldivider").vw.getHeight()+(2d / 100 * width)));
vws.get("btntochart").vw.setHeight((int)((10d / 100 * width)));
vws.get("btntochart").vw.setWidth((int)((10d / 100 * width)));
vws.get("btntochart").vw.setLeft((int)(25d / 100 * width));
vws.get("btnto6month").vw.setTop((int)(vws.get("pnldivider").vw.getTop()+vws.get("pnldivider").vw.getHeight()+(2d / 100 * width)));
vws.get("btnto6month").vw.setHeight((int)((10d / 100 * width)));
vws.get("btnto6month").vw.setWidth((int)((10d / 100 * width)));
vws.get("btnto6month").vw.setLeft((int)(45d / 100 * width));
vws.get("btntobreakdown").vw.setTop((int)(vws.get("pnldivider").vw.getTop()+vws.get("pnldivider").vw.getHeight()+(2d / 100 * width)));
vws.get("btntobreakdown").vw.setHeight((int)((10d / 100 * width)));
vws.get("btntobreakdown").vw.setWidth((int)((10d / 100 * width)));
vws.get("btntobreakdown").vw.setLeft((int)(65d / 100 * width));
vws.get("pnlchart").vw.setLeft((int)(2d / 100 * width));
vws.get("pnlchart").vw.setWidth((int)((98d / 100 * width) - (2d / 100 * width)));
// pnlchart, pnl6month and pnlmonthlybreakdown get the same bounds below the button row, each
// running to pnlmonthlyviolations' height.
vws.get("pnlchart").vw.setTop((int)(vws.get("btntochart").vw.getTop()+vws.get("btntochart").vw.getHeight()+(2d / 100 * width)));
vws.get("pnlchart").vw.setHeight((int)(vws.get("pnlmonthlyviolations").vw.getHeight() - vws.get("pnlchart").vw.getTop()));
vws.get("pnlchartarea").vw.setLeft((int)(0d));
vws.get("pnlchartarea").vw.setWidth((int)(vws.get("pnlchart").vw.getWidth()));
vws.get("pnlchartarea").vw.setTop((int)(0d));
vws.get("pnlchartarea").vw.setHeight((int)(vws.get("pnlchart").vw.getHeight()));
vws.get("pnl6month").vw.setLeft((int)(2d / 100 * width));
vws.get("pnl6month").vw.setWidth((int)((98d / 100 * width) - (2d / 100 * width)));
vws.get("pnl6month").vw.setTop((int)(vws.get("btntochart").vw.getTop()+vws.get("btntochart").vw.getHeight()+(2d / 100 * width)));
vws.get("pnl6month").vw.setHeight((int)(vws.get("pnlmonthlyviolations").vw.getHeight() - vws.get("pnl6month").vw.getTop()));
vws.get("pnlmonthlybreakdown").vw.setLeft((int)(2d / 100 * width));
vws.get("pnlmonthlybreakdown").vw.setWidth((int)((98d / 100 * width) - (2d / 100 * width)));
vws.get("pnlmonthlybreakdown").vw.setTop((int)(vws.get("btntochart").vw.getTop()+vws.get("btntochart").vw.getHeight()+(2d / 100 * width)));
vws.get("pnlmonthlybreakdown").vw.setHeight((int)(vws.get("pnlmonthlyviolations").vw.getHeight() - vws.get("pnlmonthlybreakdown").vw.getTop()));
vws.get("lblviolations").vw.setTop((int)(0d));
vws.get("lblviolations").vw.setLeft((int)(0d));
vws.get("lblviolations").vw.setWidth((int)(vws.get("pnlmonthlybreakdown").vw.getWidth()));
vws.get("scviolations").vw.setTop((int)(0d));
vws.get("scviolations").vw.setLeft((int)(0d));
vws.get("scviolations").vw.setWidth((int)(vws.get("pnlmonthlybreakdown").vw.getWidth()));
// This leaves a gap of 2% of the width below the scroll view inside pnlmonthlybreakdown.
vws.get("scviolations").vw.setHeight((int)(vws.get("pnlmonthlybreakdown").vw.getHeight()-(2d / 100 * width)));
}
}
