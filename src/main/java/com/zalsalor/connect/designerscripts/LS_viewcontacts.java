package com.zalsalor.connect.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_viewcontacts {

    public static void LS_general(BA ba, View parent, LayoutValues lv, Map parameters, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
// scaleAll runs first, so each explicit position below overrides its scaled designer value. Moving
// these calls later would undo those settings.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
props.get("pnlback").vw.setLeft(0);
props.get("pnlback").vw.setWidth((int) ((width - 0) * 1.0));
props.get("pnlback").vw.setTop(0);
props.get("pnlback").vw.setHeight((int) ((height - 0) * 1.0));
props.get("pnlheading").vw.setLeft(0);
props.get("pnlheading").vw.setWidth((int) ((width - 0) * 1.0));
props.get("pnlheading").vw.setTop(0);
props.get("pnlheading").vw.setHeight((int) ((height - 0) * 0.20));
props.get("lblheading").vw.setLeft(0);
props.get("lblheading").vw.setWidth((int) ((width - 0) * 1.0));
// The label starts where the heading band ends, at 20% of height. Its height is not set here, so
// it keeps its scaled designer height.
props.get("lblheading").vw.setTop(props.get("pnlheading").vw.getTop() + props.get("pnlheading").vw.getHeight());
// The logo spans 15% to 85% of width and 5% to 15% of height, inside the heading band.
props.get("ivbidtrack").vw.setLeft((int) ((width - 0) * 0.15));
props.get("ivbidtrack").vw.setWidth((int) (width * 0.85 - width * 0.15));
props.get("ivbidtrack").vw.setTop((int) ((height - 0) * 0.05));
props.get("ivbidtrack").vw.setHeight((int) (height * 0.15 - height * 0.05));
props.get("pnlvehicles").vw.setLeft(0);
props.get("pnlvehicles").vw.setWidth((int) ((width - 0) * 1.0));
// The vehicle and contact views all fill one area, from the label's bottom to the screen bottom.
// With height 1000 and a 50 px label at 200, that gives top 250 and height 750.
props.get("pnlvehicles").vw.setTop(props.get("lblheading").vw.getTop() + props.get("lblheading").vw.getHeight());
props.get("pnlvehicles").vw.setHeight((int) (height * 1.0 - (props.get("lblheading").vw.getTop() + props.get("lblheading").vw.getHeight())));
props.get("scvehicles").vw.setLeft(0);
props.get("scvehicles").vw.setWidth((int) ((width - 0) * 1.0));
props.get("scvehicles").vw.setTop(props.get("lblheading").vw.getTop() + props.get("lblheading").vw.getHeight());
props.get("scvehicles").vw.setHeight((int) (height * 1.0 - (props.get("lblheading").vw.getTop() + props.get("lblheading").vw.getHeight())));
props.get("lvvehicles").vw.setLeft(0);
props.get("lvvehicles").vw.setWidth((int) ((width - 0) * 1.0));
props.get("lvvehicles").vw.setTop(props.get("lblheading").vw.getTop() + props.get("lblheading").vw.getHeight());
props.get("lvvehicles").vw.setHeight((int) (height * 1.0 - (props.get("lblheading").vw.getTop() + props.get("lblheading").vw.getHeight())));
props.get("sccontacts").vw.setLeft(0);
props.get("sccontacts").vw.setWidth((int) ((width - 0) * 1.0));
props.get("sccontacts").vw.setTop(props.get("lblheading").vw.getTop() + props.get("lblheading").vw.getHeight());
props.get("sccontacts").vw.setHeight((int) (height * 1.0 - (props.get("lblheading").vw.getTop() + props.get("lblheading").vw.getHeight())));
    }
}
