/*
 * Positions the contacts screen's views for any screen size after first scaling every view's
 * designer size. A full-screen back panel holds a heading panel on the top fifth, an image in the
 * middle of that band, a label below it, and four views that all fill the same area from under the
 * label to the bottom. Each step reads positions set by earlier steps, so the order of the
 * statements matters.
 */
package com.zalsalor.connect.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_viewcontacts {

    public static void LS_general(BA ba, View parent, LayoutValues lv, Map parameters, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Scaling runs first so that any size not set below, such as the label's height, keeps its scaled
// designer value.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pnlback").vw.setLeft(0);
views.get("pnlback").vw.setWidth((int) ((width - 0) * 1.0));
views.get("pnlback").vw.setTop(0);
views.get("pnlback").vw.setHeight((int) ((height - 0) * 1.0));
views.get("pnlheading").vw.setLeft(0);
views.get("pnlheading").vw.setWidth((int) ((width - 0) * 1.0));
views.get("pnlheading").vw.setTop(0);
views.get("pnlheading").vw.setHeight((int) ((height - 0) * 0.20));
views.get("lblheading").vw.setLeft(0);
views.get("lblheading").vw.setWidth((int) ((width - 0) * 1.0));
// The label's height is never set here, so its top sits right under the heading panel and its
// height stays the scaled designer value.
views.get("lblheading").vw.setTop(views.get("pnlheading").vw.getTop() + views.get("pnlheading").vw.getHeight());
// Spans 15% to 85% of the width and 5% to 15% of the height, inside the heading band; with width
// 1000 the left is 150 and the width 700.
views.get("ivbidtrack").vw.setLeft((int) ((width - 0) * 0.15));
views.get("ivbidtrack").vw.setWidth((int) (width * 0.85 - width * 0.15));
views.get("ivbidtrack").vw.setTop((int) ((height - 0) * 0.05));
views.get("ivbidtrack").vw.setHeight((int) (height * 0.15 - height * 0.05));
views.get("pnlvehicles").vw.setLeft(0);
views.get("pnlvehicles").vw.setWidth((int) ((width - 0) * 1.0));
// The label's top and height must already be final here; with height 1000, a 200 heading and a 50
// label, the top is 250 and the height 750.
views.get("pnlvehicles").vw.setTop(views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight());
views.get("pnlvehicles").vw.setHeight((int) (height * 1.0 - (views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));
views.get("scvehicles").vw.setLeft(0);
views.get("scvehicles").vw.setWidth((int) ((width - 0) * 1.0));
// This view gets the same bounds as the vehicles panel, and so do the next two, so the views
// overlap.
views.get("scvehicles").vw.setTop(views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight());
views.get("scvehicles").vw.setHeight((int) (height * 1.0 - (views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));
views.get("lvvehicles").vw.setLeft(0);
views.get("lvvehicles").vw.setWidth((int) ((width - 0) * 1.0));
views.get("lvvehicles").vw.setTop(views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight());
views.get("lvvehicles").vw.setHeight((int) (height * 1.0 - (views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));
views.get("sccontacts").vw.setLeft(0);
views.get("sccontacts").vw.setWidth((int) ((width - 0) * 1.0));
views.get("sccontacts").vw.setTop(views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight());
views.get("sccontacts").vw.setHeight((int) (height * 1.0 - (views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));
    }
}
