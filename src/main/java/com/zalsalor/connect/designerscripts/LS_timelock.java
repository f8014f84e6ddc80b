/*
 * Positions and sizes the views of one screen layout from the parent's pixel width and height.
 * Each view is looked up by name in the views map, and its left, width, top and height are set in
 * a fixed order. Many views take their edges from views placed earlier, such as lblheading's
 * bottom, lblfrequency's top or lblenabledisable's height, so reordering statements changes the
 * result. The list, pnlvehicles, pnladd and pnledit all get the same bounds, filling the area
 * below the heading. A row of three buttons sits under lblunlocktime.
 */
package com.zalsalor.connect.designerscripts;

public class LS_timelock {
/**
 * Of the arguments, only views, width and height are read. If the map has no entry for a name, get
 * returns null and the next call throws a NullPointerException.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv
,java.util.Map parameters,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views , int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pnlback").vw.setLeft((int)((0d)));
views.get("pnlback").vw.setWidth((int)((1d)*width - (0d)));
views.get("pnlback").vw.setTop((int)((0d)));
views.get("pnlback").vw.setHeight((int)((1d)*height - (0d)));
views.get("pnlheading").vw.setLeft((int)((0d)));
views.get("pnlheading").vw.setWidth((int)((1d)*width - (0d)));
views.get("pnlheading").vw.setTop((int)((0d)));
// The heading band is a fifth of the height; for a height of 1000 it is 200 pixels tall.
views.get("pnlheading").vw.setHeight((int)((0.2d)*height - (0d)));
views.get("lblheading").vw.setLeft((int)((0d)));
views.get("lblheading").vw.setWidth((int)((1d)*width - (0d)));
// The label starts at the heading band's bottom. Its height is not set here, so the height it
// already has decides where everything below it starts.
views.get("lblheading").vw.setTop((int)((views.get("pnlheading").vw.getTop() + views.get("pnlheading").vw.getHeight())));
// The image spans 15% to 85% of the width and 5% to 15% of the height, inside the heading band.
// For a width of 1000 it gets left 150 and width 700.
views.get("ivbidtrack").vw.setLeft((int)((0.15d)*width));
views.get("ivbidtrack").vw.setWidth((int)((0.85d)*width - ((0.15d)*width)));
views.get("ivbidtrack").vw.setTop((int)((0.05d)*height));
views.get("ivbidtrack").vw.setHeight((int)((0.15d)*height - ((0.05d)*height)));
views.get("lvvehicles").vw.setLeft((int)((0d)));
views.get("lvvehicles").vw.setWidth((int)((1d)*width - (0d)));
views.get("lvvehicles").vw.setTop((int)((views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));
// The height runs from the heading label's bottom to the parent's bottom; with height 1000 and a
// label bottom of 260, it is 740.
views.get("lvvehicles").vw.setHeight((int)((1d)*height - ((views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()))));
views.get("pnlvehicles").vw.setLeft((int)((0d)));
views.get("pnlvehicles").vw.setWidth((int)((1d)*width - (0d)));
views.get("pnlvehicles").vw.setTop((int)((views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));
views.get("pnlvehicles").vw.setHeight((int)((1d)*height - ((views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()))));
views.get("scvehicles").vw.setLeft((int)((0d)));
views.get("scvehicles").vw.setWidth((int)((1d)*width - (0d)));
views.get("scvehicles").vw.setTop((int)((0d)));
// This copies pnlvehicles' height, so it must follow the line that sets that height.
views.get("scvehicles").vw.setHeight((int)((views.get("pnlvehicles").vw.getHeight())));
views.get("pnladd").vw.setLeft((int)((0d)));
views.get("pnladd").vw.setWidth((int)((1d)*width - (0d)));
views.get("pnladd").vw.setTop((int)((views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));
// The height is derived from pnlback's height, which equals the full height, so pnladd matches
// pnlvehicles.
views.get("pnladd").vw.setHeight((int)((views.get("pnlback").vw.getHeight())-((views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()))));
views.get("lblfrequency").vw.setLeft((int)((0.1d)*width));
views.get("lblfrequency").vw.setWidth((int)((0.5d)*width - ((0.1d)*width)));
// The top is a tenth of the width, not the height, so it moves with screen width.
views.get("lblfrequency").vw.setTop((int)((0.1d)*width));
views.get("lbldays").vw.setLeft((int)((0.5d)*width));
views.get("lbldays").vw.setWidth((int)((0.9d)*width - ((0.5d)*width)));
// lbldays and lblspback copy lblfrequency's top and height, which is left unset here, so the three
// labels stay level.
views.get("lbldays").vw.setTop((int)((views.get("lblfrequency").vw.getTop())));
views.get("lbldays").vw.setHeight((int)((views.get("lblfrequency").vw.getHeight())));
views.get("lblspback").vw.setLeft((int)((0.5d)*width));
views.get("lblspback").vw.setWidth((int)((0.9d)*width - ((0.5d)*width)));
views.get("lblspback").vw.setTop((int)((views.get("lbldays").vw.getTop())));
views.get("lblspback").vw.setHeight((int)((views.get("lbldays").vw.getHeight())));
views.get("lbllocktime").vw.setLeft((int)((0.1d)*width));
views.get("lbllocktime").vw.setWidth((int)((0.5d)*width - ((0.1d)*width)));
// Each row starts 2% of the height below the row above. With height 1000, a top of 100 and a
// height of 50, this gives 170.
views.get("lbllocktime").vw.setTop((int)((views.get("lblfrequency").vw.getTop() + views.get("lblfrequency").vw.getHeight())+(0.02d)*height));
views.get("lbllock").vw.setLeft((int)((0.5d)*width));
views.get("lbllock").vw.setWidth((int)((0.9d)*width - ((0.5d)*width)));
views.get("lbllock").vw.setTop((int)((views.get("lbllocktime").vw.getTop())));
views.get("lblunlocktime").vw.setLeft((int)((0.1d)*width));
views.get("lblunlocktime").vw.setWidth((int)((0.5d)*width - ((0.1d)*width)));
views.get("lblunlocktime").vw.setTop((int)((views.get("lbllocktime").vw.getTop() + views.get("lbllocktime").vw.getHeight())+(0.02d)*height));
views.get("lblunlock").vw.setLeft((int)((0.5d)*width));
views.get("lblunlock").vw.setWidth((int)((0.9d)*width - ((0.5d)*width)));
views.get("lblunlock").vw.setTop((int)((views.get("lblunlocktime").vw.getTop())));
views.get("lblenabledisable").vw.setTop((int)((0d)));
views.get("lblenabledisable").vw.setHeight((int)((views.get("lblheading").vw.getHeight()) - (0d)));
// The label takes the right five-eighths of lblheading's width. For a width of 1000 it gets width
// 625 and left 375, so it ends at lblheading's right edge.
views.get("lblenabledisable").vw.setWidth((int)(((views.get("lblheading").vw.getWidth())/8d*5)));
views.get("lblenabledisable").vw.setLeft((int)(((views.get("lblheading").vw.getWidth())/8d*3)));
// Height is 3/4 and top is 1/8 of the heading's height, which centres the button vertically. The
// width reads this height and the left reads the width, so these four lines must keep their order.
// With a heading height of 80 and a label left of 375, this gives height 60, top 10, width 90 and
// left 375 − 135 = 240.
views.get("btned").vw.setHeight((int)(((views.get("lblheading").vw.getHeight())/4d*3)));
views.get("btned").vw.setTop((int)(((views.get("lblheading").vw.getHeight())/8d)));
views.get("btned").vw.setWidth((int)(((views.get("btned").vw.getHeight())*1.5)));
views.get("btned").vw.setLeft((int)(((views.get("lblenabledisable").vw.getLeft())-(views.get("btned").vw.getWidth())*1.5)));
views.get("pnledit").vw.setLeft((int)((0d)));
views.get("pnledit").vw.setWidth((int)((1d)*width - (0d)));
views.get("pnledit").vw.setTop((int)((views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));
views.get("pnledit").vw.setHeight((int)((views.get("pnlback").vw.getHeight())-((views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()))));
// The column headers split the width at 28%, 56% and 84%, with pnlrcorner filling the last 16%.
// All start at lblenabledisable's bottom.
views.get("lblfreq").vw.setLeft((int)((0d)));
views.get("lblfreq").vw.setWidth((int)((0.28d)*width - (0d)));
views.get("lblfreq").vw.setTop((int)((views.get("lblenabledisable").vw.getTop() + views.get("lblenabledisable").vw.getHeight())));
views.get("lbllockheading").vw.setLeft((int)((0.28d)*width));
views.get("lbllockheading").vw.setWidth((int)((0.56d)*width - ((0.28d)*width)));
views.get("lbllockheading").vw.setTop((int)((views.get("lblenabledisable").vw.getTop() + views.get("lblenabledisable").vw.getHeight())));
views.get("lblunlockheading").vw.setLeft((int)((0.56d)*width));
views.get("lblunlockheading").vw.setWidth((int)((0.84d)*width - ((0.56d)*width)));
views.get("lblunlockheading").vw.setTop((int)((views.get("lblenabledisable").vw.getTop() + views.get("lblenabledisable").vw.getHeight())));
views.get("pnlrcorner").vw.setLeft((int)((0.84d)*width));
views.get("pnlrcorner").vw.setWidth((int)((1d)*width - ((0.84d)*width)));
views.get("pnlrcorner").vw.setTop((int)((views.get("lblenabledisable").vw.getTop() + views.get("lblenabledisable").vw.getHeight())));
// This copies lblfreq's height, which is not set here, so the corner panel matches the header row.
views.get("pnlrcorner").vw.setHeight((int)((views.get("lblfreq").vw.getHeight())));
views.get("scrules").vw.setLeft((int)((0d)));
views.get("scrules").vw.setWidth((int)((1d)*width - (0d)));
views.get("scrules").vw.setTop((int)((views.get("lblfreq").vw.getTop() + views.get("lblfreq").vw.getHeight())));
// Runs from its top to pnledit's bottom, so it must stay after pnledit's height is set.
views.get("scrules").vw.setHeight((int)((views.get("pnledit").vw.getHeight())-((views.get("lblfreq").vw.getTop() + views.get("lblfreq").vw.getHeight()))));
// The three buttons are each a tenth of the width wide and tall. They start at 30%, 45% and 60% of
// the width and share a top one tenth of the width below lblunlocktime.
views.get("btnsave").vw.setLeft((int)((0.3d)*width));
views.get("btnsave").vw.setWidth((int)((0.4d)*width - ((0.3d)*width)));
views.get("btnsave").vw.setTop((int)((views.get("lblunlocktime").vw.getTop() + views.get("lblunlocktime").vw.getHeight())+(0.1d)*width));
views.get("btnsave").vw.setHeight((int)((0.1d)*width));
views.get("btnreset").vw.setLeft((int)((0.45d)*width));
views.get("btnreset").vw.setWidth((int)((0.55d)*width - ((0.45d)*width)));
views.get("btnreset").vw.setHeight((int)((0.1d)*width));
views.get("btnreset").vw.setTop((int)((views.get("lblunlocktime").vw.getTop() + views.get("lblunlocktime").vw.getHeight())+(0.1d)*width));
views.get("btncancel").vw.setLeft((int)((0.6d)*width));
views.get("btncancel").vw.setWidth((int)((0.7d)*width - ((0.6d)*width)));
views.get("btncancel").vw.setTop((int)((views.get("lblunlocktime").vw.getTop() + views.get("lblunlocktime").vw.getHeight())+(0.1d)*width));
views.get("btncancel").vw.setHeight((int)((0.1d)*width));
}
}
