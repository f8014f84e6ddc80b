/*
 * Places each view of a screen from the given width and height, truncating every computed value to
 * int. A full-size pnlback, a pnlheading band of the top fifth and lblheading just below it come
 * first; lvvehicles, pnlvehicles and pnlhighriskareas then run from lblheading's bottom edge to
 * the bottom. Later statements read bounds written by earlier ones, so reordering them changes the
 * result. lblheading's height is never set here, so every size derived from it uses the height the
 * view already had.
 */
package com.zalsalor.connect.designerscripts;

public class LS_highriskareas{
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
// ivbidtrack spans 15% to 85% of the width and 5% to 15% of the height, inside the heading band;
// at 1080 by 1920 that is left 162, width 756, top 96, height 192.
views.get("ivbidtrack").vw.setLeft((int)(0.15*width));
views.get("ivbidtrack").vw.setWidth((int)(0.85*width - 0.15*width));
views.get("ivbidtrack").vw.setTop((int)(0.05*height));
views.get("ivbidtrack").vw.setHeight((int)(0.15*height - 0.05*height));
views.get("lvvehicles").vw.setLeft((int)(0));
views.get("lvvehicles").vw.setWidth((int)(1.0*width));
// Relies on lblheading's top set above; with height 1920 and a 120-pixel lblheading, these regions
// start at 384 + 120 = 504 and are 1920 - 504 = 1416 high.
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
views.get("pnlhighriskareas").vw.setLeft((int)(0));
views.get("pnlhighriskareas").vw.setWidth((int)(1.0*width));
views.get("pnlhighriskareas").vw.setTop((int)(views.get("lblheading").vw.getTop()+views.get("lblheading").vw.getHeight()));
views.get("pnlhighriskareas").vw.setHeight((int)((1.0*height) - (views.get("lblheading").vw.getTop()+views.get("lblheading").vw.getHeight())));
views.get("lbled").vw.setTop((int)(0));
views.get("lbled").vw.setHeight((int)((views.get("lblheading").vw.getHeight() - 0)));
// lbled takes the right five eighths of lblheading's width: with width 1080 its width is 675 and
// its left is 405, so its right edge meets lblheading's.
views.get("lbled").vw.setWidth((int)(views.get("lblheading").vw.getWidth()/(double)8*5));
views.get("lbled").vw.setLeft((int)(views.get("lblheading").vw.getWidth()/(double)8*3));
// The height is three quarters of lblheading's, and the top offset of one eighth leaves equal
// margins above and below; the width, 1.5 times the height, must come after it.
views.get("btntoggle").vw.setHeight((int)(views.get("lblheading").vw.getHeight()/(double)4*3));
views.get("btntoggle").vw.setTop((int)(views.get("lblheading").vw.getHeight()/(double)8));
views.get("btntoggle").vw.setWidth((int)(views.get("btntoggle").vw.getHeight()*1.5));
// Puts btntoggle 1.5 widths left of lbled, leaving half a width of gap; with a 120 lblheading it
// is 90 high, 135 wide, left 405 - 202.5 = 202.
views.get("btntoggle").vw.setLeft((int)(views.get("lbled").vw.getLeft()-(views.get("btntoggle").vw.getWidth()*1.5)));
views.get("scareas").vw.setLeft((int)(0));
views.get("scareas").vw.setWidth((int)(1.0*width));
// scareas fills pnlhighriskareas below lbled: with the figures above, its top is 120 and its
// height is 1416 - 120 = 1296.
views.get("scareas").vw.setTop((int)(views.get("lbled").vw.getTop()+views.get("lbled").vw.getHeight()));
views.get("scareas").vw.setHeight((int)(views.get("pnlhighriskareas").vw.getHeight() - (views.get("lbled").vw.getTop()+views.get("lbled").vw.getHeight())));
}
}
