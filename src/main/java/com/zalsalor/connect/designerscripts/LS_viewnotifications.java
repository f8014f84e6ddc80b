package com.zalsalor.connect.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_viewnotifications {

    public static void LS_general(BA ba, View parent, LayoutValues lv, Map parameters, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
props.get("pnlbackground").vw.setLeft(0);
props.get("pnlbackground").vw.setWidth((int) ((width - 0) * 1.0));
props.get("pnlbackground").vw.setTop(0);
props.get("pnlbackground").vw.setHeight((int) ((height - 0) * 1.0));
props.get("pnlheading").vw.setLeft(0);
props.get("pnlheading").vw.setWidth((int) ((width - 0) * 1.0));
props.get("pnlheading").vw.setTop(0);
// The heading is 1.5 label heights, which leaves a quarter-height margin above and below the
// label. It uses the label's scaled designer height, which is never changed here.
props.get("pnlheading").vw.setHeight((int) (props.get("lblheading").vw.getHeight() * 1.5 - 0.0));
props.get("btnback").vw.setLeft((int) ((props.get("lblheading").vw.getHeight()) * 0.25));
props.get("btnback").vw.setTop((int) (props.get("lblheading").vw.getHeight() * 0.25));
props.get("btnback").vw.setWidth(props.get("lblheading").vw.getHeight());
props.get("btnback").vw.setHeight(props.get("lblheading").vw.getHeight());
// The label sits 4% of width right of the back button, so btnback must be placed first. Its width
// then runs to 90% of the screen width.
props.get("lblheading").vw.setLeft((int) ((props.get("btnback").vw.getLeft() + props.get("btnback").vw.getWidth()) + (width * 0.04)));
props.get("lblheading").vw.setTop((int) ((props.get("lblheading").vw.getHeight()) * 0.25));
props.get("lblheading").vw.setWidth((int) ((width - 0) * 0.9 - props.get("lblheading").vw.getLeft()));
// 14dip / 10dip margins, scaled by the device density
props.get("pnlmonth").vw.setLeft((int) (scale * 14.0));
// Month ends at 49% and year starts at 51%, leaving a 2% gap. Year ends 14dip from the right,
// mirroring month's left margin.
props.get("pnlmonth").vw.setWidth((int) (((width - 0) * 0.49 - scale * 14.0)));
props.get("pnlmonth").vw.setTop((int) ((props.get("pnlheading").vw.getTop() + props.get("pnlheading").vw.getHeight()) + (height * 0.01)));
props.get("pnlmonth").vw.setHeight(props.get("lblheading").vw.getHeight());
props.get("pnlyear").vw.setLeft((int) ((width - 0) * 0.51));
props.get("pnlyear").vw.setWidth((int) (((width - 0) * 1.0 - scale * 14.0 - ((width - 0) * 0.51))));
props.get("pnlyear").vw.setTop(props.get("pnlmonth").vw.getTop());
props.get("pnlyear").vw.setHeight(props.get("pnlmonth").vw.getHeight());
props.get("spmonthselect").vw.setLeft((int) (scale * 10.0));
// Width is pnlmonth's width less 10dip on each side. The year spinner copies this spinner's top
// and height, so it must be set first.
props.get("spmonthselect").vw.setWidth((int) ((props.get("pnlmonth").vw.getWidth()) - (scale * 10.0) - (scale * 10.0)));
props.get("spmonthselect").vw.setTop(0);
props.get("spmonthselect").vw.setHeight(props.get("pnlmonth").vw.getHeight());
props.get("spyearselect").vw.setLeft((int) (scale * 10.0));
props.get("spyearselect").vw.setWidth((int) ((props.get("pnlyear").vw.getWidth()) - (scale * 10.0) - (scale * 10.0)));
props.get("spyearselect").vw.setTop(props.get("spmonthselect").vw.getTop());
props.get("spyearselect").vw.setHeight(props.get("spmonthselect").vw.getHeight());
props.get("svcontent").vw.setLeft(0);
props.get("svcontent").vw.setWidth((int) ((width - 0) * 1.0));
// The content area fills from 1% below the month row to the screen bottom. With height 1000 and
// the row ending at 300, that gives top 310 and height 690.
props.get("svcontent").vw.setTop((int) ((props.get("pnlmonth").vw.getTop() + props.get("pnlmonth").vw.getHeight()) + (height * 0.01)));
props.get("svcontent").vw.setHeight((int) (height * 1.0 - ((props.get("pnlmonth").vw.getTop() + props.get("pnlmonth").vw.getHeight()) + (height * 0.01))));
props.get("lblnodata").vw.setLeft(0);
props.get("lblnodata").vw.setWidth((int) ((width - 0) * 1.0));
props.get("lblnodata").vw.setTop(props.get("svcontent").vw.getTop());
    }
}
