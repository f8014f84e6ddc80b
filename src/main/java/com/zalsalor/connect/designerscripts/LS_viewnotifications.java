/*
 * Positions the notifications screen's views for any screen size after scaling every view's
 * designer size. The heading label's scaled height is the base unit: it sets the heading panel's
 * height, the back button's size and offset, and the height of the month and year filter panels.
 * Those two panels sit side by side under the heading, each with a spinner inset inside it. A
 * content view fills the space left below them, and a no-data label is aligned with the content
 * view's top. Later steps read values set by earlier ones, so the statements depend on their
 * order.
 */
package com.zalsalor.connect.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_viewnotifications {

    public static void LS_general(BA ba, View parent, LayoutValues lv, Map parameters, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pnlbackground").vw.setLeft(0);
views.get("pnlbackground").vw.setWidth((int) ((width - 0) * 1.0));
views.get("pnlbackground").vw.setTop(0);
views.get("pnlbackground").vw.setHeight((int) ((height - 0) * 1.0));
views.get("pnlheading").vw.setLeft(0);
views.get("pnlheading").vw.setWidth((int) ((width - 0) * 1.0));
views.get("pnlheading").vw.setTop(0);
// The label's height is not set in this method, so it is its scaled designer value; a 40 label
// gives a 60 heading.
views.get("pnlheading").vw.setHeight((int) (views.get("lblheading").vw.getHeight() * 1.5 - 0.0));
// The button is a square as tall as the label and offset by a quarter of that height from the
// top-left.
views.get("btnback").vw.setLeft((int) ((views.get("lblheading").vw.getHeight()) * 0.25));
views.get("btnback").vw.setTop((int) (views.get("lblheading").vw.getHeight() * 0.25));
views.get("btnback").vw.setWidth(views.get("lblheading").vw.getHeight());
views.get("btnback").vw.setHeight(views.get("lblheading").vw.getHeight());
// This must follow the button's placement; with label height 40, width 1000 and the button at 10
// with width 40, the left is 90 and the width becomes 900 - 90 = 810.
views.get("lblheading").vw.setLeft((int) ((views.get("btnback").vw.getLeft() + views.get("btnback").vw.getWidth()) + (width * 0.04)));
views.get("lblheading").vw.setTop((int) ((views.get("lblheading").vw.getHeight()) * 0.25));
views.get("lblheading").vw.setWidth((int) ((width - 0) * 0.9 - views.get("lblheading").vw.getLeft()));
// 14dip / 10dip margins, scaled by the device density
views.get("pnlmonth").vw.setLeft((int) (scale * 14.0));
// The month panel ends at 49% and the year panel starts at 51%, leaving a 2% gap between them.
views.get("pnlmonth").vw.setWidth((int) (((width - 0) * 0.49 - scale * 14.0)));
// Placed 1% of the height below the heading panel.
views.get("pnlmonth").vw.setTop((int) ((views.get("pnlheading").vw.getTop() + views.get("pnlheading").vw.getHeight()) + (height * 0.01)));
views.get("pnlmonth").vw.setHeight(views.get("lblheading").vw.getHeight());
views.get("pnlyear").vw.setLeft((int) ((width - 0) * 0.51));
views.get("pnlyear").vw.setWidth((int) (((width - 0) * 1.0 - scale * 14.0 - ((width - 0) * 0.51))));
views.get("pnlyear").vw.setTop(views.get("pnlmonth").vw.getTop());
views.get("pnlyear").vw.setHeight(views.get("pnlmonth").vw.getHeight());
views.get("spmonthselect").vw.setLeft((int) (scale * 10.0));
// The spinner is inset 10dip on both sides within the month panel's width.
views.get("spmonthselect").vw.setWidth((int) ((views.get("pnlmonth").vw.getWidth()) - (scale * 10.0) - (scale * 10.0)));
views.get("spmonthselect").vw.setTop(0);
views.get("spmonthselect").vw.setHeight(views.get("pnlmonth").vw.getHeight());
views.get("spyearselect").vw.setLeft((int) (scale * 10.0));
views.get("spyearselect").vw.setWidth((int) ((views.get("pnlyear").vw.getWidth()) - (scale * 10.0) - (scale * 10.0)));
// It copies the month spinner's top and height, so it must come after that spinner is set.
views.get("spyearselect").vw.setTop(views.get("spmonthselect").vw.getTop());
views.get("spyearselect").vw.setHeight(views.get("spmonthselect").vw.getHeight());
views.get("svcontent").vw.setLeft(0);
views.get("svcontent").vw.setWidth((int) ((width - 0) * 1.0));
// The content view takes all the height below the filter row plus the same 1% gap.
views.get("svcontent").vw.setTop((int) ((views.get("pnlmonth").vw.getTop() + views.get("pnlmonth").vw.getHeight()) + (height * 0.01)));
views.get("svcontent").vw.setHeight((int) (height * 1.0 - ((views.get("pnlmonth").vw.getTop() + views.get("pnlmonth").vw.getHeight()) + (height * 0.01))));
views.get("lblnodata").vw.setLeft(0);
views.get("lblnodata").vw.setWidth((int) ((width - 0) * 1.0));
// Only the top is set, so the label keeps its scaled height and overlays the top of the content
// view.
views.get("lblnodata").vw.setTop(views.get("svcontent").vw.getTop());
    }
}
