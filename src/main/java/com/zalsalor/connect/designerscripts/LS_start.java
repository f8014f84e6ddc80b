package com.zalsalor.connect.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_start {

	/**
	 * Lays out the start screen from percentages of the screen's width and height. Order matters
	 * because many views read the geometry of views placed earlier. Every name must be a key in
	 * props, or get returns null and the line throws NullPointerException.
	 */
	public static void LS_general(BA ba, View parent, LayoutValues lv, Map parameters,
	    				Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{
		
 // The scale rate is set before any view is positioned.
 LayoutBuilder.setScaleRate(0.3);

    props.get("pnlback").vw.setLeft((int)(0d));
   props.get("pnlback").vw.setWidth((int)((100d - 0) / 100 * width));
   props.get("pnlback").vw.setTop((int)(0d));
   props.get("pnlback").vw.setHeight((int)((100d - 0) / 100 * height));

   props.get("pnlheading").vw.setLeft((int)(0d));
   props.get("pnlheading").vw.setWidth((int)((100d - 0) / 100 * width));
   props.get("pnlheading").vw.setTop((int)(0d));
   props.get("pnlheading").vw.setHeight((int)((18d - 0) / 100 * height));

   // The logo spans 15% to 85% of the width and 5% to 15% of the height, inside the heading's 18%.
   props.get("ivbidtrack").vw.setLeft((int)(15d / 100 * width));
   props.get("ivbidtrack").vw.setWidth((int)(85d / 100 * width - 15d / 100 * width));
   props.get("ivbidtrack").vw.setTop((int)(5d / 100 * height));
   props.get("ivbidtrack").vw.setHeight((int)(15d / 100 * height - 5d / 100 * height));

   props.get("pnlbuttons").vw.setLeft((int)(0d));
   props.get("pnlbuttons").vw.setWidth((int)((100d - 0) / 100 * width));
   // Reads the height of pnlheading, so pnlheading must be sized first.
   props.get("pnlbuttons").vw.setTop((int)(props.get("pnlheading").vw.getHeight()));
   props.get("pnlbuttons").vw.setHeight((int)(100d / 100 * height - props.get("pnlheading").vw.getHeight()));

   props.get("btntrack").vw.setLeft((int)(20d / 100 * width));
   props.get("btntrack").vw.setWidth((int)(30d / 100 * width - 20d / 100 * width));
   // Top and height use the width, not the height, so the button stays square. With width 720,
   // left, width, top and height are all 72.
   props.get("btntrack").vw.setTop((int)(10d / 100 * width));
   props.get("btntrack").vw.setHeight((int)(20d / 100 * width - 10d / 100 * width));

   // Only top, left and width are set, so the label keeps the height it has from the layout file.
   // Rows below depend on that height.
   props.get("lbltrack").vw.setTop((int)(props.get("btntrack").vw.getTop()+props.get("btntrack").vw.getHeight()));
   props.get("lbltrack").vw.setLeft((int)(10d / 100 * width));
   props.get("lbltrack").vw.setWidth((int)(40d / 100 * width - 10d / 100 * width));

   props.get("btntrips").vw.setLeft((int)(70d / 100 * width));
   props.get("btntrips").vw.setWidth((int)(80d / 100 * width - 70d / 100 * width));
   props.get("btntrips").vw.setTop((int)(10d / 100 * width));
   props.get("btntrips").vw.setHeight((int)(20d / 100 * width - 10d / 100 * width));

   props.get("lbltrips").vw.setTop((int)(props.get("btntrips").vw.getTop()+props.get("btntrips").vw.getHeight()));
   props.get("lbltrips").vw.setLeft((int)(60d / 100 * width));
   props.get("lbltrips").vw.setWidth((int)(90d / 100 * width - 60d / 100 * width));

   props.get("btnlock").vw.setLeft((int)(20d / 100 * width));
   props.get("btnlock").vw.setWidth((int)(30d / 100 * width - 20d / 100 * width));
   props.get("btnlock").vw.setTop((int)((props.get("lbltrack").vw.getTop()+props.get("lbltrack").vw.getHeight()) + 2d / 100 * height));
   // The terms cancel out, so the height is about 10% of the width, matching the other buttons.
   // With width 720, the height is 72.
   props.get("btnlock").vw.setHeight((int)((props.get("lbltrack").vw.getTop()+props.get("lbltrack").vw.getHeight()) + 2d / 100 * height+10d / 100 * width-((props.get("lbltrack").vw.getTop()+props.get("lbltrack").vw.getHeight()) + 2d / 100 * height)));

   props.get("lbllock").vw.setTop((int)(props.get("btnlock").vw.getTop()+props.get("btnlock").vw.getHeight()));
   props.get("lbllock").vw.setLeft((int)(10d / 100 * width));
   props.get("lbllock").vw.setWidth((int)(40d / 100 * width - 10d / 100 * width));

   props.get("btntimelock").vw.setLeft((int)(70d / 100 * width));
   props.get("btntimelock").vw.setWidth((int)(80d / 100 * width - 70d / 100 * width));
   // Top follows lbltrack in the left column, not lbltrips, so this button lines up with btnlock
   // on the same row.
   props.get("btntimelock").vw.setTop((int)((props.get("lbltrack").vw.getTop()+props.get("lbltrack").vw.getHeight()) + 2d / 100 * height));
   props.get("btntimelock").vw.setHeight((int)((props.get("lbltrack").vw.getTop()+props.get("lbltrack").vw.getHeight()) + 2d / 100 * height+10d / 100 * width-((props.get("lbltrack").vw.getTop()+props.get("lbltrack").vw.getHeight()) + 2d / 100 * height)));

   props.get("lbltimelock").vw.setTop((int)(props.get("btntimelock").vw.getTop()+props.get("btntimelock").vw.getHeight()));
   props.get("lbltimelock").vw.setLeft((int)(60d / 100 * width));
   props.get("lbltimelock").vw.setWidth((int)(90d / 100 * width - 60d / 100 * width));

   props.get("btnhighrisk").vw.setLeft((int)(20d / 100 * width));
   props.get("btnhighrisk").vw.setWidth((int)(30d / 100 * width - 20d / 100 * width));
   props.get("btnhighrisk").vw.setTop((int)((props.get("lbllock").vw.getTop()+props.get("lbllock").vw.getHeight()) + 2d / 100 * height));
   props.get("btnhighrisk").vw.setHeight((int)((props.get("lbllock").vw.getTop()+props.get("lbllock").vw.getHeight()) + 2d / 100 * height+10d / 100 * width-((props.get("lbllock").vw.getTop()+props.get("lbllock").vw.getHeight()) + 2d / 100 * height)));

   props.get("lblhighrisk").vw.setTop((int)(props.get("btnhighrisk").vw.getTop()+props.get("btnhighrisk").vw.getHeight()));
   props.get("lblhighrisk").vw.setLeft((int)(10d / 100 * width));
   props.get("lblhighrisk").vw.setWidth((int)(40d / 100 * width - 10d / 100 * width));

   props.get("btnfollowme").vw.setLeft((int)(70d / 100 * width));
   props.get("btnfollowme").vw.setWidth((int)(80d / 100 * width - 70d / 100 * width));
   props.get("btnfollowme").vw.setTop((int)((props.get("lbltimelock").vw.getTop()+props.get("lbltimelock").vw.getHeight()) + 2d / 100 * height));
   props.get("btnfollowme").vw.setHeight((int)((props.get("lbltimelock").vw.getTop()+props.get("lbltimelock").vw.getHeight()) + 2d / 100 * height+10d / 100 * width-((props.get("lbltimelock").vw.getTop()+props.get("lbltimelock").vw.getHeight()) + 2d / 100 * height)));

   props.get("lblfollowme").vw.setTop((int)(props.get("btnfollowme").vw.getTop()+props.get("btnfollowme").vw.getHeight()));
   props.get("lblfollowme").vw.setLeft((int)(60d / 100 * width));
   props.get("lblfollowme").vw.setWidth((int)(90d / 100 * width - 60d / 100 * width));

   props.get("btnhealthcheck").vw.setLeft((int)(20d / 100 * width));
   props.get("btnhealthcheck").vw.setWidth((int)(30d / 100 * width - 20d / 100 * width));
   props.get("btnhealthcheck").vw.setTop((int)((props.get("lblhighrisk").vw.getTop()+props.get("lblhighrisk").vw.getHeight()) + 2d / 100 * height));
   props.get("btnhealthcheck").vw.setHeight((int)((props.get("lblhighrisk").vw.getTop()+props.get("lblhighrisk").vw.getHeight()) + 2d / 100 * height+10d / 100 * width-((props.get("lblhighrisk").vw.getTop()+props.get("lblhighrisk").vw.getHeight()) + 2d / 100 * height)));

   props.get("lblhealthcheck").vw.setTop((int)(props.get("btnhealthcheck").vw.getTop()+props.get("btnhealthcheck").vw.getHeight()));
   props.get("lblhealthcheck").vw.setLeft((int)(10d / 100 * width));
   props.get("lblhealthcheck").vw.setWidth((int)(40d / 100 * width - 10d / 100 * width));

   props.get("btnviolations").vw.setLeft((int)(70d / 100 * width));
   props.get("btnviolations").vw.setWidth((int)(80d / 100 * width - 70d / 100 * width));
   props.get("btnviolations").vw.setTop((int)((props.get("lblfollowme").vw.getTop()+props.get("lblfollowme").vw.getHeight()) + 2d / 100 * height));
   props.get("btnviolations").vw.setHeight((int)((props.get("lblfollowme").vw.getTop()+props.get("lblfollowme").vw.getHeight()) + 2d / 100 * height+10d / 100 * width-((props.get("lblfollowme").vw.getTop()+props.get("lblfollowme").vw.getHeight()) + 2d / 100 * height)));

   props.get("lblviolations").vw.setTop((int)(props.get("btnviolations").vw.getTop()+props.get("btnviolations").vw.getHeight()));
   props.get("lblviolations").vw.setLeft((int)(60d / 100 * width));
   props.get("lblviolations").vw.setWidth((int)(90d / 100 * width - 60d / 100 * width));

   // The line is 1 dip thick. Left subtracts half the thickness to center it on the middle of the
   // screen. With scale 2 and width 720, the width is 2 and left is 359.
   props.get("vline").vw.setWidth((int)(scale * 1d));
   props.get("vline").vw.setLeft((int)(50d / 100 * width - (scale * 1d) * 0.5));
   props.get("vline").vw.setTop((int)(0d));
   // This replaces the height set for pnlbuttons earlier with its content height: the bottom of
   // lblhealthcheck plus 5% of the width. With that bottom at 900 and width 720, the height is
   // 936. vline reads this value next, so this line must stay before it.
   props.get("pnlbuttons").vw.setHeight((int)((props.get("lblhealthcheck").vw.getTop()+props.get("lblhealthcheck").vw.getHeight())+5d / 100 * width));
   props.get("vline").vw.setHeight((int)(props.get("pnlbuttons").vw.getHeight()));

   props.get("hline1").vw.setHeight((int)(scale * 1d));
   props.get("hline1").vw.setLeft((int)(5d / 100 * width));
   props.get("hline1").vw.setWidth((int)(45d / 100 * width - 5d / 100 * width));
   // Sits at the bottom edge of lbltrack, which is 2% of the height above btnlock.
   props.get("hline1").vw.setTop((int)(props.get("lbltrack").vw.getTop()+props.get("lbltrack").vw.getHeight()));

   props.get("hline2").vw.setHeight((int)(scale * 1d));
   props.get("hline2").vw.setLeft((int)(55d / 100 * width));
   props.get("hline2").vw.setWidth((int)(95d / 100 * width - 55d / 100 * width));
   props.get("hline2").vw.setTop((int)(props.get("lbltrips").vw.getTop()+props.get("lbltrips").vw.getHeight()));

   props.get("hline3").vw.setHeight((int)(scale * 1d));
   props.get("hline3").vw.setLeft((int)(5d / 100 * width));
   props.get("hline3").vw.setWidth((int)(45d / 100 * width - 5d / 100 * width));
   props.get("hline3").vw.setTop((int)(props.get("lbllock").vw.getTop()+props.get("lbllock").vw.getHeight()));

   props.get("hline4").vw.setHeight((int)(scale * 1d));
   props.get("hline4").vw.setLeft((int)(55d / 100 * width));
   props.get("hline4").vw.setWidth((int)(95d / 100 * width - 55d / 100 * width));
   props.get("hline4").vw.setTop((int)(props.get("lbltimelock").vw.getTop()+props.get("lbltimelock").vw.getHeight()));

   props.get("hline5").vw.setHeight((int)(scale * 1d));
   props.get("hline5").vw.setLeft((int)(5d / 100 * width));
   props.get("hline5").vw.setWidth((int)(45d / 100 * width - 5d / 100 * width));
   props.get("hline5").vw.setTop((int)(props.get("lblhighrisk").vw.getTop()+props.get("lblhighrisk").vw.getHeight()));

   props.get("hline6").vw.setHeight((int)(scale * 1d));
   props.get("hline6").vw.setLeft((int)(55d / 100 * width));
   props.get("hline6").vw.setWidth((int)(95d / 100 * width - 55d / 100 * width));
   props.get("hline6").vw.setTop((int)(props.get("lblfollowme").vw.getTop()+props.get("lblfollowme").vw.getHeight()));

   props.get("lblemergency").vw.setLeft((int)(5d / 100 * width));
   props.get("lblemergency").vw.setWidth((int)(35d / 100 * width - 5d / 100 * width));
   // Bottom-aligned using the label's own height from the layout file. That height is not set
   // here.
   props.get("lblemergency").vw.setTop((int)(100d / 100 * height - props.get("lblemergency").vw.getHeight()));

   props.get("lbladdvehicle").vw.setLeft((int)(35d / 100 * width));
   props.get("lbladdvehicle").vw.setWidth((int)(65d / 100 * width - 35d / 100 * width));
   props.get("lbladdvehicle").vw.setTop((int)(100d / 100 * height - props.get("lbladdvehicle").vw.getHeight()));

   props.get("lblcontact").vw.setLeft((int)(65d / 100 * width));
   props.get("lblcontact").vw.setWidth((int)(95d / 100 * width - 65d / 100 * width));
   props.get("lblcontact").vw.setTop((int)(100d / 100 * height - props.get("lblcontact").vw.getHeight()));

   props.get("btnemergency").vw.setLeft((int)(15d / 100 * width));
   props.get("btnemergency").vw.setWidth((int)(25d / 100 * width - 15d / 100 * width));
   props.get("btnemergency").vw.setHeight((int)(10d / 100 * width));
   // Reads the height set on the line above, so the button ends exactly on top of its label.
   props.get("btnemergency").vw.setTop((int)(props.get("lblemergency").vw.getTop()-props.get("btnemergency").vw.getHeight()));

   props.get("btnaddvehicle").vw.setLeft((int)(45d / 100 * width));
   props.get("btnaddvehicle").vw.setWidth((int)(55d / 100 * width - 45d / 100 * width));
   props.get("btnaddvehicle").vw.setHeight((int)(10d / 100 * width));
   props.get("btnaddvehicle").vw.setTop((int)(props.get("lbladdvehicle").vw.getTop()-props.get("btnaddvehicle").vw.getHeight()));

   props.get("btncontact").vw.setLeft((int)(75d / 100 * width));
   props.get("btncontact").vw.setWidth((int)(85d / 100 * width - 75d / 100 * width));
   props.get("btncontact").vw.setHeight((int)(10d / 100 * width));
   props.get("btncontact").vw.setTop((int)(props.get("lblcontact").vw.getTop()-props.get("btncontact").vw.getHeight()));

   props.get("pnlbottom").vw.setLeft((int)(0d));
   props.get("pnlbottom").vw.setWidth((int)((100d - 0) / 100 * width));
   // The bottom panel starts 4% of the width above btnemergency and runs to the bottom of the
   // screen. So btnemergency must be placed first.
   props.get("pnlbottom").vw.setTop((int)((props.get("btnemergency").vw.getTop()-4d / 100 * width)));
   props.get("pnlbottom").vw.setHeight((int)(100d / 100 * height - (props.get("btnemergency").vw.getTop()-4d / 100 * width)));

   props.get("scbuttons").vw.setLeft((int)(0d));
   props.get("scbuttons").vw.setWidth((int)((100d - 0) / 100 * width));
   props.get("scbuttons").vw.setTop((int)(props.get("pnlheading").vw.getHeight()));
   // scbuttons fills the gap between the heading and pnlbottom. So pnlbottom must be placed before
   // it.
   props.get("scbuttons").vw.setHeight((int)(props.get("pnlbottom").vw.getTop() - props.get("pnlheading").vw.getHeight()));

   props.get("pnlcontact").vw.setLeft((int)(0d));
   props.get("pnlcontact").vw.setWidth((int)((100d - 0) / 100 * width));
   // The contact panel covers the lower 80% of the screen.
   props.get("pnlcontact").vw.setTop((int)(20d / 100 * height));
   props.get("pnlcontact").vw.setHeight((int)(100d / 100 * height - 20d / 100 * height));

   props.get("pnlbackcontact").vw.setLeft((int)(0d));
   props.get("pnlbackcontact").vw.setWidth((int)((100d - 0) / 100 * width));
   props.get("pnlbackcontact").vw.setTop((int)(0d));
   props.get("pnlbackcontact").vw.setHeight((int)((100d - 0) / 100 * height));

   props.get("lblheading").vw.setLeft((int)(0d));
   props.get("lblheading").vw.setWidth((int)((100d - 0) / 100 * width));
   props.get("lblheading").vw.setTop((int)(0d));

   // Puts the close button in a square at the right end of the heading, one heading-height wide.
   // The button is 2% of the width smaller than that square, with a 1% top margin. With a heading
   // 720 wide and 100 high, left is 620, top is 7 and size is 86.
   props.get("btnclosecontact").vw.setLeft((int)(props.get("lblheading").vw.getWidth()-props.get("lblheading").vw.getHeight()));
   props.get("btnclosecontact").vw.setTop((int)(1d / 100 * width));
   props.get("btnclosecontact").vw.setWidth((int)(props.get("lblheading").vw.getHeight()-2d / 100 * width));
   props.get("btnclosecontact").vw.setHeight((int)(props.get("lblheading").vw.getHeight()-2d / 100 * width));

   props.get("lblcontact1").vw.setLeft((int)(20d / 100 * width));
   props.get("lblcontact1").vw.setWidth((int)(80d / 100 * width-20d / 100 * width));
   props.get("lblcontact1").vw.setTop((int)(props.get("lblheading").vw.getHeight()+2d / 100 * height));
   // Top plus height minus top is the height of lblnumber1, taken from the layout file. The square
   // button therefore matches the number label's height.
   props.get("btn1").vw.setWidth((int)(props.get("lblnumber1").vw.getTop()+props.get("lblnumber1").vw.getHeight()-props.get("lblnumber1").vw.getTop()));
   props.get("btn1").vw.setHeight((int)(props.get("btn1").vw.getWidth()));
   props.get("btn1").vw.setTop((int)(props.get("lblcontact1").vw.getTop()+props.get("lblcontact1").vw.getHeight()));
   props.get("btn1").vw.setLeft((int)(props.get("lblcontact1").vw.getLeft()));

   // Starts 1% of the width to the right of the button. With width 720 and a button 60 wide at
   // 144, left is 211.
   props.get("lblnumber1").vw.setLeft((int)(props.get("btn1").vw.getLeft()+props.get("btn1").vw.getWidth()+1d / 100 * width));
   props.get("lblnumber1").vw.setTop((int)(props.get("lblcontact1").vw.getTop()+props.get("lblcontact1").vw.getHeight()));
   // Width is chosen so the right edge lines up with the right edge of lblcontact1. With that edge
   // at 576 and left at 211, the width is 365.
   props.get("lblnumber1").vw.setWidth((int)(props.get("lblcontact1").vw.getLeft()+props.get("lblcontact1").vw.getWidth()-props.get("lblnumber1").vw.getLeft()));

   props.get("lblcontact2").vw.setLeft((int)(20d / 100 * width));
   props.get("lblcontact2").vw.setWidth((int)(80d / 100 * width-20d / 100 * width));
   // The next contact starts 2% of the height below the previous number label.
   props.get("lblcontact2").vw.setTop((int)(props.get("lblnumber1").vw.getTop()+props.get("lblnumber1").vw.getHeight()+2d / 100 * height));
   props.get("btn2").vw.setWidth((int)(props.get("lblnumber2").vw.getTop()+props.get("lblnumber2").vw.getHeight()-props.get("lblnumber2").vw.getTop()));
   props.get("btn2").vw.setHeight((int)(props.get("btn2").vw.getWidth()));
   props.get("btn2").vw.setTop((int)(props.get("lblcontact2").vw.getTop()+props.get("lblcontact2").vw.getHeight()));
   props.get("btn2").vw.setLeft((int)(props.get("lblcontact2").vw.getLeft()));

   props.get("lblnumber2").vw.setLeft((int)(props.get("btn2").vw.getLeft()+props.get("btn2").vw.getWidth()+1d / 100 * width));
   props.get("lblnumber2").vw.setTop((int)(props.get("lblcontact2").vw.getTop()+props.get("lblcontact2").vw.getHeight()));
   props.get("lblnumber2").vw.setWidth((int)(props.get("lblcontact2").vw.getLeft()+props.get("lblcontact2").vw.getWidth()-props.get("lblnumber2").vw.getLeft()));

   props.get("lblcontact3").vw.setLeft((int)(20d / 100 * width));
   props.get("lblcontact3").vw.setWidth((int)(80d / 100 * width-20d / 100 * width));
   props.get("lblcontact3").vw.setTop((int)(props.get("lblnumber2").vw.getTop()+props.get("lblnumber2").vw.getHeight()+2d / 100 * height));
   props.get("btn3").vw.setWidth((int)(props.get("lblnumber3").vw.getTop()+props.get("lblnumber3").vw.getHeight()-props.get("lblnumber3").vw.getTop()));
   props.get("btn3").vw.setHeight((int)(props.get("btn3").vw.getWidth()));
   props.get("btn3").vw.setTop((int)(props.get("lblcontact3").vw.getTop()+props.get("lblcontact3").vw.getHeight()));
   props.get("btn3").vw.setLeft((int)(props.get("lblcontact3").vw.getLeft()));

   props.get("lblnumber3").vw.setLeft((int)(props.get("btn3").vw.getLeft()+props.get("btn3").vw.getWidth()+1d / 100 * width));
   props.get("lblnumber3").vw.setTop((int)(props.get("lblcontact3").vw.getTop()+props.get("lblcontact3").vw.getHeight()));
   props.get("lblnumber3").vw.setWidth((int)(props.get("lblcontact3").vw.getLeft()+props.get("lblcontact3").vw.getWidth()-props.get("lblnumber3").vw.getLeft()));

	}
}
