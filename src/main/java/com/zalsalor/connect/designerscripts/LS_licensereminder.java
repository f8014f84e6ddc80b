package com.zalsalor.connect.designerscripts;

public class LS_licensereminder{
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
lvs.get("lblheading").vw.setLeft((int)(0));
lvs.get("lblheading").vw.setWidth((int)(1.0*width));
lvs.get("lblheading").vw.setTop((int)(lvs.get("pnlheading").vw.getTop()+lvs.get("pnlheading").vw.getHeight()));
lvs.get("ivbidtrack").vw.setLeft((int)(0.15*width));
lvs.get("ivbidtrack").vw.setWidth((int)(0.85*width - 0.15*width));
lvs.get("ivbidtrack").vw.setTop((int)(0.05*height));
lvs.get("ivbidtrack").vw.setHeight((int)(0.15*height - 0.05*height));
lvs.get("lvvehicles").vw.setLeft((int)(0));
lvs.get("lvvehicles").vw.setWidth((int)(1.0*width));
lvs.get("lvvehicles").vw.setTop((int)(lvs.get("lblheading").vw.getTop()+lvs.get("lblheading").vw.getHeight()));
lvs.get("lvvehicles").vw.setHeight((int)((1.0*height) - (lvs.get("lblheading").vw.getTop()+lvs.get("lblheading").vw.getHeight())));
lvs.get("pnlvehicles").vw.setLeft((int)(0));
lvs.get("pnlvehicles").vw.setWidth((int)(1.0*width));
lvs.get("pnlvehicles").vw.setTop((int)(lvs.get("lblheading").vw.getTop()+lvs.get("lblheading").vw.getHeight()));
lvs.get("pnlvehicles").vw.setHeight((int)((1.0*height) - (lvs.get("lblheading").vw.getTop()+lvs.get("lblheading").vw.getHeight())));
lvs.get("scvehicles").vw.setLeft((int)(0));
lvs.get("scvehicles").vw.setWidth((int)(1.0*width));
lvs.get("scvehicles").vw.setTop((int)(0));
lvs.get("scvehicles").vw.setHeight((int)(lvs.get("pnlvehicles").vw.getHeight()));
lvs.get("pnlsetreminder").vw.setLeft((int)(0));
lvs.get("pnlsetreminder").vw.setWidth((int)(1.0*width));
lvs.get("pnlsetreminder").vw.setTop((int)(0));
lvs.get("pnlsetreminder").vw.setHeight((int)((1.0*height) - 0));
// pnlmonths' width is set here because the lines below read it. Its height and top wait until
// lbldisclaimer's height is known.
lvs.get("pnlmonths").vw.setLeft((int)(0.15*width));
lvs.get("pnlmonths").vw.setWidth((int)(0.85*width - 0.15*width));
lvs.get("lblreminderheading").vw.setLeft((int)(lvs.get("lblheading").vw.getHeight()/(double)2));
// Inset by half of lblheading's height on each side within pnlmonths. With pnlmonths width 560 and
// label height 80: left 40, width 480.
lvs.get("lblreminderheading").vw.setWidth((int)(lvs.get("pnlmonths").vw.getWidth() - (lvs.get("lblheading").vw.getHeight()/(double)2)-(lvs.get("lblheading").vw.getHeight()/(double)2)));
lvs.get("lblreminderheading").vw.setTop((int)(lvs.get("lblheading").vw.getHeight()/(double)2));
// Inset 2% of width on each side, so the width shrinks by 4%.
lvs.get("lbldisclaimer").vw.setLeft((int)(lvs.get("lblreminderheading").vw.getLeft()+(width*0.02)));
lvs.get("lbldisclaimer").vw.setWidth((int)(lvs.get("lblreminderheading").vw.getWidth() - (width*0.04)));
lvs.get("lbldisclaimer").vw.setTop((int)(lvs.get("lblreminderheading").vw.getTop()+lvs.get("lblreminderheading").vw.getHeight()+(height*0.02)));
// Twice lblreminderheading's height. That height is not set in this script and comes from the
// layout.
lvs.get("lbldisclaimer").vw.setHeight((int)(lvs.get("lblreminderheading").vw.getHeight()*2));
// Five lblheading heights plus the disclaimer. For example, 5 × 80 + 100 = 500.
lvs.get("pnlmonths").vw.setHeight((int)(lvs.get("lblheading").vw.getHeight()*5+lvs.get("lbldisclaimer").vw.getHeight()));
// Centres pnlmonths vertically in pnlsetreminder, so it must follow the height line. With 1000 and
// 500, top is 250.
lvs.get("pnlmonths").vw.setTop((int)((lvs.get("pnlsetreminder").vw.getHeight()/(double)2)-(lvs.get("pnlmonths").vw.getHeight()/(double)2)));
lvs.get("pnlmonth").vw.setLeft((int)(lvs.get("lblreminderheading").vw.getLeft()));
lvs.get("pnlmonth").vw.setWidth((int)(lvs.get("lblreminderheading").vw.getWidth()));
lvs.get("pnlmonth").vw.setTop((int)(lvs.get("lbldisclaimer").vw.getTop()+lvs.get("lbldisclaimer").vw.getHeight()+lvs.get("lblheading").vw.getHeight()/(double)2));
lvs.get("pnlmonth").vw.setHeight((int)(lvs.get("lblreminderheading").vw.getHeight()));
// Inset 10 dip on each side via scale. With scale 2 that is 20 px per side.
lvs.get("spmonth").vw.setLeft((int)(scale*10.0));
lvs.get("spmonth").vw.setWidth((int)(lvs.get("pnlmonth").vw.getWidth() - (scale * 10.0) - (scale * 10.0)));
lvs.get("spmonth").vw.setTop((int)(0));
lvs.get("spmonth").vw.setHeight((int)(lvs.get("pnlmonth").vw.getHeight()));
// Copies pnlmonth's bounds, so it must run after pnlmonth is placed.
lvs.get("pnlspmonthback").vw.setLeft((int)(lvs.get("pnlmonth").vw.getLeft()));
lvs.get("pnlspmonthback").vw.setWidth((int)(lvs.get("pnlmonth").vw.getWidth()));
lvs.get("pnlspmonthback").vw.setTop((int)(lvs.get("pnlmonth").vw.getTop()));
lvs.get("pnlspmonthback").vw.setHeight((int)(lvs.get("pnlmonth").vw.getHeight()));
lvs.get("btnset").vw.setTop((int)(lvs.get("pnlmonth").vw.getTop()+lvs.get("pnlmonth").vw.getHeight()+lvs.get("lblheading").vw.getHeight()/(double)2));
lvs.get("btnset").vw.setHeight((int)(lvs.get("pnlmonth").vw.getHeight()));
// Square, with its side equal to pnlmonth's height.
lvs.get("btnset").vw.setWidth((int)(lvs.get("btnset").vw.getHeight()));
// Together with btncancel's gap of one button width, the pair sits symmetric around
// lblreminderheading's centre. With centre 280 and side 80: set spans 160–240 and cancel spans
// 320–400.
lvs.get("btnset").vw.setLeft((int)(lvs.get("lblreminderheading").vw.getLeft()+lvs.get("lblreminderheading").vw.getWidth()/(double)2-(lvs.get("btnset").vw.getWidth()*1.5)));
lvs.get("btncancel").vw.setLeft((int)(lvs.get("btnset").vw.getLeft()+lvs.get("btnset").vw.getWidth()+lvs.get("pnlmonth").vw.getHeight()));
lvs.get("btncancel").vw.setWidth((int)(lvs.get("btnset").vw.getWidth()));
lvs.get("btncancel").vw.setHeight((int)(lvs.get("btnset").vw.getHeight()));
lvs.get("btncancel").vw.setTop((int)(lvs.get("btnset").vw.getTop()));
}
}
