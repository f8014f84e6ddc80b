package com.zalsalor.connect.designerscripts;

public class LS_panichealth{
 // Designer script: sizes and positions the layout's views relative to the available width and height.
 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parameters,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> lvs, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
lvs.get("pnlback").vw.setLeft((int)(0));
lvs.get("pnlback").vw.setWidth((int)((1.0*width) - 0));
lvs.get("pnlback").vw.setTop((int)(0));
lvs.get("pnlback").vw.setHeight((int)((1.0*height) - 0));
lvs.get("pnlheading").vw.setLeft((int)(0));
lvs.get("pnlheading").vw.setWidth((int)(1.0*width));
lvs.get("pnlheading").vw.setTop((int)(0));
lvs.get("pnlheading").vw.setHeight((int)((0.2*height) - 0));
// Covers the full height, so it overlaps the heading band instead of starting below it.
lvs.get("pnlbackground").vw.setLeft((int)(0));
lvs.get("pnlbackground").vw.setWidth((int)(1.0*width));
lvs.get("pnlbackground").vw.setTop((int)(0));
lvs.get("pnlbackground").vw.setHeight((int)(1.0*height));
lvs.get("lblheading").vw.setLeft((int)(0));
lvs.get("lblheading").vw.setWidth((int)(1.0*width));
lvs.get("lblheading").vw.setTop((int)(lvs.get("pnlheading").vw.getTop()+lvs.get("pnlheading").vw.getHeight()));
lvs.get("ivbidtrack").vw.setLeft((int)(0.15*width));
lvs.get("ivbidtrack").vw.setWidth((int)(0.85*width - 0.15*width));
lvs.get("ivbidtrack").vw.setTop((int)(0.05*height));
lvs.get("ivbidtrack").vw.setHeight((int)(0.15*height - 0.05*height));
lvs.get("scvehicles").vw.setLeft((int)(0));
lvs.get("scvehicles").vw.setWidth((int)(1.0*width));
// Fills from the bottom of lblheading to the bottom of the screen. lblheading keeps its layout
// height. With height 1000 and label 80: top 280, height 720.
lvs.get("scvehicles").vw.setTop((int)(lvs.get("lblheading").vw.getTop()+lvs.get("lblheading").vw.getHeight()));
lvs.get("scvehicles").vw.setHeight((int)((1.0*height) - (lvs.get("lblheading").vw.getTop()+lvs.get("lblheading").vw.getHeight())));
}
}
