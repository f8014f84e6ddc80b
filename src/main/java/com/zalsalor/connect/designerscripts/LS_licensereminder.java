/*
 * Places each view of a reminder screen from the given width and height, truncating every computed
 * value to int. The heading views match the other screens: pnlheading covers the top fifth and
 * lblheading sits below it. A full-size pnlsetreminder holds pnlmonths, which is centered
 * vertically. Inside pnlmonths, lblreminderheading, lbldisclaimer and pnlmonth are stacked, with
 * the spinner, its backing panel and two equal buttons below. Spacing is derived from lblheading's
 * height, which is not set here, and from lblreminderheading's height, which is not set either.
 * The statements must keep their order, because each one reads bounds written before it.
 */
package com.zalsalor.connect.designerscripts;

public class LS_licensereminder{
 // Designer script: sizes and positions the layout's views relative to the available width and height.
 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parameters,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pnlback").vw.setLeft((int)(0));
views.get("pnlback").vw.setWidth((int)((1.0*width) - 0));
views.get("pnlback").vw.setTop((int)(0));
views.get("pnlback").vw.setHeight((int)((1.0*height) - 0));
views.get("pnlheading").vw.setLeft((int)(0));
views.get("pnlheading").vw.setWidth((int)(1.0*width));
views.get("pnlheading").vw.setTop((int)(0));
views.get("pnlheading").vw.setHeight((int)((0.2*height) - 0));
views.get("lblheading").vw.setLeft((int)(0));
views.get("lblheading").vw.setWidth((int)(1.0*width));
views.get("lblheading").vw.setTop((int)(views.get("pnlheading").vw.getTop()+views.get("pnlheading").vw.getHeight()));
views.get("ivbidtrack").vw.setLeft((int)(0.15*width));
views.get("ivbidtrack").vw.setWidth((int)(0.85*width - 0.15*width));
views.get("ivbidtrack").vw.setTop((int)(0.05*height));
views.get("ivbidtrack").vw.setHeight((int)(0.15*height - 0.05*height));
views.get("lvvehicles").vw.setLeft((int)(0));
views.get("lvvehicles").vw.setWidth((int)(1.0*width));
views.get("lvvehicles").vw.setTop((int)(views.get("lblheading").vw.getTop()+views.get("lblheading").vw.getHeight()));
views.get("lvvehicles").vw.setHeight((int)((1.0*height) - (views.get("lblheading").vw.getTop()+views.get("lblheading").vw.getHeight())));
views.get("pnlvehicles").vw.setLeft((int)(0));
views.get("pnlvehicles").vw.setWidth((int)(1.0*width));
views.get("pnlvehicles").vw.setTop((int)(views.get("lblheading").vw.getTop()+views.get("lblheading").vw.getHeight()));
views.get("pnlvehicles").vw.setHeight((int)((1.0*height) - (views.get("lblheading").vw.getTop()+views.get("lblheading").vw.getHeight())));
views.get("scvehicles").vw.setLeft((int)(0));
views.get("scvehicles").vw.setWidth((int)(1.0*width));
views.get("scvehicles").vw.setTop((int)(0));
views.get("scvehicles").vw.setHeight((int)(views.get("pnlvehicles").vw.getHeight()));
// pnlsetreminder covers the whole area, and pnlmonths is centered against its height further down.
views.get("pnlsetreminder").vw.setLeft((int)(0));
views.get("pnlsetreminder").vw.setWidth((int)(1.0*width));
views.get("pnlsetreminder").vw.setTop((int)(0));
views.get("pnlsetreminder").vw.setHeight((int)((1.0*height) - 0));
// Only the horizontal bounds of pnlmonths are set here, because its width feeds
// lblreminderheading; its height needs lbldisclaimer first and is set later.
views.get("pnlmonths").vw.setLeft((int)(0.15*width));
views.get("pnlmonths").vw.setWidth((int)(0.85*width - 0.15*width));
// Margins of half lblheading's height on each side: with width 1080 and lblheading 120 high, the
// left is 60 and the width is 756 - 120 = 636.
views.get("lblreminderheading").vw.setLeft((int)(views.get("lblheading").vw.getHeight()/(double)2));
views.get("lblreminderheading").vw.setWidth((int)(views.get("pnlmonths").vw.getWidth() - (views.get("lblheading").vw.getHeight()/(double)2)-(views.get("lblheading").vw.getHeight()/(double)2)));
views.get("lblreminderheading").vw.setTop((int)(views.get("lblheading").vw.getHeight()/(double)2));
// The disclaimer is inset 2% of the width on each side and sits 2% of the height lower, at twice
// the heading's height; with a heading 100 high it gets left 81, width 592, top 198 and height
// 200.
views.get("lbldisclaimer").vw.setLeft((int)(views.get("lblreminderheading").vw.getLeft()+(width*0.02)));
views.get("lbldisclaimer").vw.setWidth((int)(views.get("lblreminderheading").vw.getWidth() - (width*0.04)));
views.get("lbldisclaimer").vw.setTop((int)(views.get("lblreminderheading").vw.getTop()+views.get("lblreminderheading").vw.getHeight()+(height*0.02)));
views.get("lbldisclaimer").vw.setHeight((int)(views.get("lblreminderheading").vw.getHeight()*2));
// The height is five lblheading heights plus the disclaimer, 600 + 200 = 800, and the top centers
// it: 960 - 400 = 560.
views.get("pnlmonths").vw.setHeight((int)(views.get("lblheading").vw.getHeight()*5+views.get("lbldisclaimer").vw.getHeight()));
views.get("pnlmonths").vw.setTop((int)((views.get("pnlsetreminder").vw.getHeight()/(double)2)-(views.get("pnlmonths").vw.getHeight()/(double)2)));
views.get("pnlmonth").vw.setLeft((int)(views.get("lblreminderheading").vw.getLeft()));
views.get("pnlmonth").vw.setWidth((int)(views.get("lblreminderheading").vw.getWidth()));
// pnlmonth sits half an lblheading height under the disclaimer, so its top is 198 + 200 + 60 =
// 458.
views.get("pnlmonth").vw.setTop((int)(views.get("lbldisclaimer").vw.getTop()+views.get("lbldisclaimer").vw.getHeight()+views.get("lblheading").vw.getHeight()/(double)2));
views.get("pnlmonth").vw.setHeight((int)(views.get("lblreminderheading").vw.getHeight()));
// Insets the spinner by 10 times scale on each side, so a scale of 3 gives a left of 30 and a
// width of 636 - 60 = 576.
views.get("spmonth").vw.setLeft((int)(scale*10.0));
views.get("spmonth").vw.setWidth((int)(views.get("pnlmonth").vw.getWidth() - (scale * 10.0) - (scale * 10.0)));
views.get("spmonth").vw.setTop((int)(0));
views.get("spmonth").vw.setHeight((int)(views.get("pnlmonth").vw.getHeight()));
// pnlspmonthback repeats pnlmonth's bounds exactly, so any change to pnlmonth must happen before
// these lines.
views.get("pnlspmonthback").vw.setLeft((int)(views.get("pnlmonth").vw.getLeft()));
views.get("pnlspmonthback").vw.setWidth((int)(views.get("pnlmonth").vw.getWidth()));
views.get("pnlspmonthback").vw.setTop((int)(views.get("pnlmonth").vw.getTop()));
views.get("pnlspmonthback").vw.setHeight((int)(views.get("pnlmonth").vw.getHeight()));
// btnset is a square whose side is pnlmonth's height, half an lblheading height below pnlmonth, so
// its top is 458 + 100 + 60 = 618.
views.get("btnset").vw.setTop((int)(views.get("pnlmonth").vw.getTop()+views.get("pnlmonth").vw.getHeight()+views.get("lblheading").vw.getHeight()/(double)2));
views.get("btnset").vw.setHeight((int)(views.get("pnlmonth").vw.getHeight()));
views.get("btnset").vw.setWidth((int)(views.get("btnset").vw.getHeight()));
// The left edge is 1.5 button widths left of the heading's center: 60 + 318 - 150 = 228.
views.get("btnset").vw.setLeft((int)(views.get("lblreminderheading").vw.getLeft()+views.get("lblreminderheading").vw.getWidth()/(double)2-(views.get("btnset").vw.getWidth()*1.5)));
// The gap is pnlmonth's height, which equals the button width, so the pair spans the center plus
// or minus 1.5 widths: btncancel at 428 ends at 528 = 378 + 150.
views.get("btncancel").vw.setLeft((int)(views.get("btnset").vw.getLeft()+views.get("btnset").vw.getWidth()+views.get("pnlmonth").vw.getHeight()));
views.get("btncancel").vw.setWidth((int)(views.get("btnset").vw.getWidth()));
views.get("btncancel").vw.setHeight((int)(views.get("btnset").vw.getHeight()));
views.get("btncancel").vw.setTop((int)(views.get("btnset").vw.getTop()));
}
}
