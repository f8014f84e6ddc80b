/*
 * Sizes and places the views of one screen by setting each view's left, top, width and height in
 * pixels, computed from the passed width, height and scale and from the geometry of views already
 * placed. One static method runs straight down: background and heading, two columns of buttons
 * with captions under them separated by thin lines, a bottom bar of three buttons anchored to the
 * screen's lower edge, and a contact panel with three rows of caption, square button and number.
 * The only state is the views map; later statements read back sizes that earlier ones wrote, so
 * statement order carries the layout rules.
 */
package com.zalsalor.connect.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Declares no fields; each call works only from its arguments and the current sizes of the views
 * in the map.
 */
public class LS_start {

	/**
	 * Lays out the start screen from percentages of the screen's width and height. Order matters
	 * because many views read the geometry of views placed earlier. Every name must be a key in
	 * views, or get returns null and the line throws NullPointerException.
	 */
	public static void LS_general(BA ba, View parent, LayoutValues lv, Map parameters,
	    				Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
		
 // Passes a rate of 0.3 to LayoutBuilder before any view is touched; none of the expressions below
 // read it back.
 LayoutBuilder.setScaleRate(0.3);

    // (100d - 0) / 100 * width reduces to the full width, so pnlback covers the whole area; the
    // int casts truncate toward zero.
    views.get("pnlback").vw.setLeft((int)(0d));
   views.get("pnlback").vw.setWidth((int)((100d - 0) / 100 * width));
   views.get("pnlback").vw.setTop((int)(0d));
   views.get("pnlback").vw.setHeight((int)((100d - 0) / 100 * height));

   views.get("pnlheading").vw.setLeft((int)(0d));
   views.get("pnlheading").vw.setWidth((int)((100d - 0) / 100 * width));
   views.get("pnlheading").vw.setTop((int)(0d));
   views.get("pnlheading").vw.setHeight((int)((18d - 0) / 100 * height));

   // With width 1080 and height 1920, ivbidtrack gets left 162, width 918 - 162 = 756, top 96 and
   // height 288 - 96 = 192, so it sits inside the 18% tall pnlheading.
   views.get("ivbidtrack").vw.setLeft((int)(15d / 100 * width));
   views.get("ivbidtrack").vw.setWidth((int)(85d / 100 * width - 15d / 100 * width));
   views.get("ivbidtrack").vw.setTop((int)(5d / 100 * height));
   views.get("ivbidtrack").vw.setHeight((int)(15d / 100 * height - 5d / 100 * height));

   views.get("pnlbuttons").vw.setLeft((int)(0d));
   views.get("pnlbuttons").vw.setWidth((int)((100d - 0) / 100 * width));
   // Reads the heading height set just above, so pnlheading must be placed first; the height given
   // on the next line is replaced later once the last button row is known.
   views.get("pnlbuttons").vw.setTop((int)(views.get("pnlheading").vw.getHeight()));
   views.get("pnlbuttons").vw.setHeight((int)(100d / 100 * height - views.get("pnlheading").vw.getHeight()));

   // Top and height are both fractions of width, not height, so the button is a square of 10% of
   // the width; with width 1080 it is 108 by 108 at left 216, top 108.
   views.get("btntrack").vw.setLeft((int)(20d / 100 * width));
   views.get("btntrack").vw.setWidth((int)(30d / 100 * width - 20d / 100 * width));
   views.get("btntrack").vw.setTop((int)(10d / 100 * width));
   views.get("btntrack").vw.setHeight((int)(20d / 100 * width - 10d / 100 * width));

   // Placed directly under its button; its height is never set here, so the view keeps whatever
   // height it already has. Spanning 10% to 40% centres it on 25%, the same centre as the 20% to
   // 30% button.
   views.get("lbltrack").vw.setTop((int)(views.get("btntrack").vw.getTop()+views.get("btntrack").vw.getHeight()));
   views.get("lbltrack").vw.setLeft((int)(10d / 100 * width));
   views.get("lbltrack").vw.setWidth((int)(40d / 100 * width - 10d / 100 * width));

   // Mirrors the left column: the button spans 70% to 80% and its caption 60% to 90%, both centred
   // on 75%.
   views.get("btntrips").vw.setLeft((int)(70d / 100 * width));
   views.get("btntrips").vw.setWidth((int)(80d / 100 * width - 70d / 100 * width));
   views.get("btntrips").vw.setTop((int)(10d / 100 * width));
   views.get("btntrips").vw.setHeight((int)(20d / 100 * width - 10d / 100 * width));

   views.get("lbltrips").vw.setTop((int)(views.get("btntrips").vw.getTop()+views.get("btntrips").vw.getHeight()));
   views.get("lbltrips").vw.setLeft((int)(60d / 100 * width));
   views.get("lbltrips").vw.setWidth((int)(90d / 100 * width - 60d / 100 * width));

   views.get("btnlock").vw.setLeft((int)(20d / 100 * width));
   views.get("btnlock").vw.setWidth((int)(30d / 100 * width - 20d / 100 * width));
   // Each lower row starts 2% of the height below the bottom edge of the caption above it.
   views.get("btnlock").vw.setTop((int)((views.get("lbltrack").vw.getTop()+views.get("lbltrack").vw.getHeight()) + 2d / 100 * height));
   // The height expression is (A + 10% of width) - A, where A is the computed top, so it reduces
   // to 10% of the width, keeping the button square.
   views.get("btnlock").vw.setHeight((int)((views.get("lbltrack").vw.getTop()+views.get("lbltrack").vw.getHeight()) + 2d / 100 * height+10d / 100 * width-((views.get("lbltrack").vw.getTop()+views.get("lbltrack").vw.getHeight()) + 2d / 100 * height)));

   views.get("lbllock").vw.setTop((int)(views.get("btnlock").vw.getTop()+views.get("btnlock").vw.getHeight()));
   views.get("lbllock").vw.setLeft((int)(10d / 100 * width));
   views.get("lbllock").vw.setWidth((int)(40d / 100 * width - 10d / 100 * width));

   views.get("btntimelock").vw.setLeft((int)(70d / 100 * width));
   views.get("btntimelock").vw.setWidth((int)(80d / 100 * width - 70d / 100 * width));
   // Takes its top from lbltrack in the left column, so the two buttons of this row share the same
   // top.
   views.get("btntimelock").vw.setTop((int)((views.get("lbltrack").vw.getTop()+views.get("lbltrack").vw.getHeight()) + 2d / 100 * height));
   views.get("btntimelock").vw.setHeight((int)((views.get("lbltrack").vw.getTop()+views.get("lbltrack").vw.getHeight()) + 2d / 100 * height+10d / 100 * width-((views.get("lbltrack").vw.getTop()+views.get("lbltrack").vw.getHeight()) + 2d / 100 * height)));

   views.get("lbltimelock").vw.setTop((int)(views.get("btntimelock").vw.getTop()+views.get("btntimelock").vw.getHeight()));
   views.get("lbltimelock").vw.setLeft((int)(60d / 100 * width));
   views.get("lbltimelock").vw.setWidth((int)(90d / 100 * width - 60d / 100 * width));

   views.get("btnhighrisk").vw.setLeft((int)(20d / 100 * width));
   views.get("btnhighrisk").vw.setWidth((int)(30d / 100 * width - 20d / 100 * width));
   views.get("btnhighrisk").vw.setTop((int)((views.get("lbllock").vw.getTop()+views.get("lbllock").vw.getHeight()) + 2d / 100 * height));
   views.get("btnhighrisk").vw.setHeight((int)((views.get("lbllock").vw.getTop()+views.get("lbllock").vw.getHeight()) + 2d / 100 * height+10d / 100 * width-((views.get("lbllock").vw.getTop()+views.get("lbllock").vw.getHeight()) + 2d / 100 * height)));

   views.get("lblhighrisk").vw.setTop((int)(views.get("btnhighrisk").vw.getTop()+views.get("btnhighrisk").vw.getHeight()));
   views.get("lblhighrisk").vw.setLeft((int)(10d / 100 * width));
   views.get("lblhighrisk").vw.setWidth((int)(40d / 100 * width - 10d / 100 * width));

   views.get("btnfollowme").vw.setLeft((int)(70d / 100 * width));
   views.get("btnfollowme").vw.setWidth((int)(80d / 100 * width - 70d / 100 * width));
   // From this row on, the right column follows its own caption, lbltimelock, instead of the left
   // column's caption.
   views.get("btnfollowme").vw.setTop((int)((views.get("lbltimelock").vw.getTop()+views.get("lbltimelock").vw.getHeight()) + 2d / 100 * height));
   views.get("btnfollowme").vw.setHeight((int)((views.get("lbltimelock").vw.getTop()+views.get("lbltimelock").vw.getHeight()) + 2d / 100 * height+10d / 100 * width-((views.get("lbltimelock").vw.getTop()+views.get("lbltimelock").vw.getHeight()) + 2d / 100 * height)));

   views.get("lblfollowme").vw.setTop((int)(views.get("btnfollowme").vw.getTop()+views.get("btnfollowme").vw.getHeight()));
   views.get("lblfollowme").vw.setLeft((int)(60d / 100 * width));
   views.get("lblfollowme").vw.setWidth((int)(90d / 100 * width - 60d / 100 * width));

   views.get("btnhealthcheck").vw.setLeft((int)(20d / 100 * width));
   views.get("btnhealthcheck").vw.setWidth((int)(30d / 100 * width - 20d / 100 * width));
   views.get("btnhealthcheck").vw.setTop((int)((views.get("lblhighrisk").vw.getTop()+views.get("lblhighrisk").vw.getHeight()) + 2d / 100 * height));
   views.get("btnhealthcheck").vw.setHeight((int)((views.get("lblhighrisk").vw.getTop()+views.get("lblhighrisk").vw.getHeight()) + 2d / 100 * height+10d / 100 * width-((views.get("lblhighrisk").vw.getTop()+views.get("lblhighrisk").vw.getHeight()) + 2d / 100 * height)));

   views.get("lblhealthcheck").vw.setTop((int)(views.get("btnhealthcheck").vw.getTop()+views.get("btnhealthcheck").vw.getHeight()));
   views.get("lblhealthcheck").vw.setLeft((int)(10d / 100 * width));
   views.get("lblhealthcheck").vw.setWidth((int)(40d / 100 * width - 10d / 100 * width));

   views.get("btnviolations").vw.setLeft((int)(70d / 100 * width));
   views.get("btnviolations").vw.setWidth((int)(80d / 100 * width - 70d / 100 * width));
   views.get("btnviolations").vw.setTop((int)((views.get("lblfollowme").vw.getTop()+views.get("lblfollowme").vw.getHeight()) + 2d / 100 * height));
   views.get("btnviolations").vw.setHeight((int)((views.get("lblfollowme").vw.getTop()+views.get("lblfollowme").vw.getHeight()) + 2d / 100 * height+10d / 100 * width-((views.get("lblfollowme").vw.getTop()+views.get("lblfollowme").vw.getHeight()) + 2d / 100 * height)));

   views.get("lblviolations").vw.setTop((int)(views.get("btnviolations").vw.getTop()+views.get("btnviolations").vw.getHeight()));
   views.get("lblviolations").vw.setLeft((int)(60d / 100 * width));
   views.get("lblviolations").vw.setWidth((int)(90d / 100 * width - 60d / 100 * width));

   // The line is one scale unit thick and its left is moved back by half that thickness so it is
   // centred on 50%; with scale 2 and width 1080 it gets width 2 and left 539.
   views.get("vline").vw.setWidth((int)(scale * 1d));
   views.get("vline").vw.setLeft((int)(50d / 100 * width - (scale * 1d) * 0.5));
   views.get("vline").vw.setTop((int)(0d));
   // Replaces the height set earlier: pnlbuttons now ends 5% of the width below lblhealthcheck,
   // the last left-column caption, so this must run after all rows are placed.
   views.get("pnlbuttons").vw.setHeight((int)((views.get("lblhealthcheck").vw.getTop()+views.get("lblhealthcheck").vw.getHeight())+5d / 100 * width));
   // Copies the final pnlbuttons height, so it must come after the statement above.
   views.get("vline").vw.setHeight((int)(views.get("pnlbuttons").vw.getHeight()));

   // Each separator is one scale unit tall, sits on the bottom edge of a caption, and spans 5% to
   // 45% on the left or 55% to 95% on the right.
   views.get("hline1").vw.setHeight((int)(scale * 1d));
   views.get("hline1").vw.setLeft((int)(5d / 100 * width));
   views.get("hline1").vw.setWidth((int)(45d / 100 * width - 5d / 100 * width));
   views.get("hline1").vw.setTop((int)(views.get("lbltrack").vw.getTop()+views.get("lbltrack").vw.getHeight()));

   views.get("hline2").vw.setHeight((int)(scale * 1d));
   views.get("hline2").vw.setLeft((int)(55d / 100 * width));
   views.get("hline2").vw.setWidth((int)(95d / 100 * width - 55d / 100 * width));
   views.get("hline2").vw.setTop((int)(views.get("lbltrips").vw.getTop()+views.get("lbltrips").vw.getHeight()));

   views.get("hline3").vw.setHeight((int)(scale * 1d));
   views.get("hline3").vw.setLeft((int)(5d / 100 * width));
   views.get("hline3").vw.setWidth((int)(45d / 100 * width - 5d / 100 * width));
   views.get("hline3").vw.setTop((int)(views.get("lbllock").vw.getTop()+views.get("lbllock").vw.getHeight()));

   views.get("hline4").vw.setHeight((int)(scale * 1d));
   views.get("hline4").vw.setLeft((int)(55d / 100 * width));
   views.get("hline4").vw.setWidth((int)(95d / 100 * width - 55d / 100 * width));
   views.get("hline4").vw.setTop((int)(views.get("lbltimelock").vw.getTop()+views.get("lbltimelock").vw.getHeight()));

   views.get("hline5").vw.setHeight((int)(scale * 1d));
   views.get("hline5").vw.setLeft((int)(5d / 100 * width));
   views.get("hline5").vw.setWidth((int)(45d / 100 * width - 5d / 100 * width));
   views.get("hline5").vw.setTop((int)(views.get("lblhighrisk").vw.getTop()+views.get("lblhighrisk").vw.getHeight()));

   views.get("hline6").vw.setHeight((int)(scale * 1d));
   views.get("hline6").vw.setLeft((int)(55d / 100 * width));
   views.get("hline6").vw.setWidth((int)(95d / 100 * width - 55d / 100 * width));
   views.get("hline6").vw.setTop((int)(views.get("lblfollowme").vw.getTop()+views.get("lblfollowme").vw.getHeight()));

   // Anchored to the bottom edge by subtracting the label's own current height, which is not set
   // here. The three bottom captions split 5% to 95% into equal 30% slots.
   views.get("lblemergency").vw.setLeft((int)(5d / 100 * width));
   views.get("lblemergency").vw.setWidth((int)(35d / 100 * width - 5d / 100 * width));
   views.get("lblemergency").vw.setTop((int)(100d / 100 * height - views.get("lblemergency").vw.getHeight()));

   views.get("lbladdvehicle").vw.setLeft((int)(35d / 100 * width));
   views.get("lbladdvehicle").vw.setWidth((int)(65d / 100 * width - 35d / 100 * width));
   views.get("lbladdvehicle").vw.setTop((int)(100d / 100 * height - views.get("lbladdvehicle").vw.getHeight()));

   views.get("lblcontact").vw.setLeft((int)(65d / 100 * width));
   views.get("lblcontact").vw.setWidth((int)(95d / 100 * width - 65d / 100 * width));
   views.get("lblcontact").vw.setTop((int)(100d / 100 * height - views.get("lblcontact").vw.getHeight()));

   // Height is set before top because the top reads the button's own height. The 15% to 25% span
   // centres it on 20%, the centre of lblemergency; the other two buttons centre on 50% and 80%
   // the same way.
   views.get("btnemergency").vw.setLeft((int)(15d / 100 * width));
   views.get("btnemergency").vw.setWidth((int)(25d / 100 * width - 15d / 100 * width));
   views.get("btnemergency").vw.setHeight((int)(10d / 100 * width));
   views.get("btnemergency").vw.setTop((int)(views.get("lblemergency").vw.getTop()-views.get("btnemergency").vw.getHeight()));

   views.get("btnaddvehicle").vw.setLeft((int)(45d / 100 * width));
   views.get("btnaddvehicle").vw.setWidth((int)(55d / 100 * width - 45d / 100 * width));
   views.get("btnaddvehicle").vw.setHeight((int)(10d / 100 * width));
   views.get("btnaddvehicle").vw.setTop((int)(views.get("lbladdvehicle").vw.getTop()-views.get("btnaddvehicle").vw.getHeight()));

   views.get("btncontact").vw.setLeft((int)(75d / 100 * width));
   views.get("btncontact").vw.setWidth((int)(85d / 100 * width - 75d / 100 * width));
   views.get("btncontact").vw.setHeight((int)(10d / 100 * width));
   views.get("btncontact").vw.setTop((int)(views.get("lblcontact").vw.getTop()-views.get("btncontact").vw.getHeight()));

   views.get("pnlbottom").vw.setLeft((int)(0d));
   views.get("pnlbottom").vw.setWidth((int)((100d - 0) / 100 * width));
   // The bar starts 4% of the width above btnemergency and runs to the bottom. With height 1920,
   // width 1080 and a caption 60 high: caption top 1860, button top 1752, bar top 1708.8 truncated
   // to 1708, bar height 211.2 truncated to 211.
   views.get("pnlbottom").vw.setTop((int)((views.get("btnemergency").vw.getTop()-4d / 100 * width)));
   views.get("pnlbottom").vw.setHeight((int)(100d / 100 * height - (views.get("btnemergency").vw.getTop()-4d / 100 * width)));

   views.get("scbuttons").vw.setLeft((int)(0d));
   views.get("scbuttons").vw.setWidth((int)((100d - 0) / 100 * width));
   views.get("scbuttons").vw.setTop((int)(views.get("pnlheading").vw.getHeight()));
   // Fills the gap between the heading's bottom and pnlbottom's top, so both must already be
   // placed.
   views.get("scbuttons").vw.setHeight((int)(views.get("pnlbottom").vw.getTop() - views.get("pnlheading").vw.getHeight()));

   views.get("pnlcontact").vw.setLeft((int)(0d));
   views.get("pnlcontact").vw.setWidth((int)((100d - 0) / 100 * width));
   // Covers from 20% of the height down to the bottom edge.
   views.get("pnlcontact").vw.setTop((int)(20d / 100 * height));
   views.get("pnlcontact").vw.setHeight((int)(100d / 100 * height - 20d / 100 * height));

   views.get("pnlbackcontact").vw.setLeft((int)(0d));
   views.get("pnlbackcontact").vw.setWidth((int)((100d - 0) / 100 * width));
   views.get("pnlbackcontact").vw.setTop((int)(0d));
   views.get("pnlbackcontact").vw.setHeight((int)((100d - 0) / 100 * height));

   // Height is left unchanged; the close button below is sized from it.
   views.get("lblheading").vw.setLeft((int)(0d));
   views.get("lblheading").vw.setWidth((int)((100d - 0) / 100 * width));
   views.get("lblheading").vw.setTop((int)(0d));

   // Puts a square at the right end of lblheading, inset by 1% of the width. With a heading 1080
   // wide and 120 high: left 960, top 10, side 120 - 21.6 = 98.4, truncated to 98.
   views.get("btnclosecontact").vw.setLeft((int)(views.get("lblheading").vw.getWidth()-views.get("lblheading").vw.getHeight()));
   views.get("btnclosecontact").vw.setTop((int)(1d / 100 * width));
   views.get("btnclosecontact").vw.setWidth((int)(views.get("lblheading").vw.getHeight()-2d / 100 * width));
   views.get("btnclosecontact").vw.setHeight((int)(views.get("lblheading").vw.getHeight()-2d / 100 * width));

   // The first contact row starts 2% of the height under the heading; each caption spans 20% to
   // 80% of the width.
   views.get("lblcontact1").vw.setLeft((int)(20d / 100 * width));
   views.get("lblcontact1").vw.setWidth((int)(80d / 100 * width-20d / 100 * width));
   views.get("lblcontact1").vw.setTop((int)(views.get("lblheading").vw.getHeight()+2d / 100 * height));
   // Top plus height minus top leaves lblnumber1's current height, which this code never sets, so
   // btn1 becomes a square as tall as one number line.
   views.get("btn1").vw.setWidth((int)(views.get("lblnumber1").vw.getTop()+views.get("lblnumber1").vw.getHeight()-views.get("lblnumber1").vw.getTop()));
   views.get("btn1").vw.setHeight((int)(views.get("btn1").vw.getWidth()));
   views.get("btn1").vw.setTop((int)(views.get("lblcontact1").vw.getTop()+views.get("lblcontact1").vw.getHeight()));
   views.get("btn1").vw.setLeft((int)(views.get("lblcontact1").vw.getLeft()));

   // The number starts 1% of the width right of the button, and its width runs to lblcontact1's
   // right edge. With width 1080 and an 80 px button: left 306, width 864 - 306 = 558. The width
   // line reads this view's own left, so it must follow the left line.
   views.get("lblnumber1").vw.setLeft((int)(views.get("btn1").vw.getLeft()+views.get("btn1").vw.getWidth()+1d / 100 * width));
   views.get("lblnumber1").vw.setTop((int)(views.get("lblcontact1").vw.getTop()+views.get("lblcontact1").vw.getHeight()));
   views.get("lblnumber1").vw.setWidth((int)(views.get("lblcontact1").vw.getLeft()+views.get("lblcontact1").vw.getWidth()-views.get("lblnumber1").vw.getLeft()));

   views.get("lblcontact2").vw.setLeft((int)(20d / 100 * width));
   views.get("lblcontact2").vw.setWidth((int)(80d / 100 * width-20d / 100 * width));
   // Each next row starts 2% of the height below the previous number line, repeating the caption,
   // button and number pattern.
   views.get("lblcontact2").vw.setTop((int)(views.get("lblnumber1").vw.getTop()+views.get("lblnumber1").vw.getHeight()+2d / 100 * height));
   views.get("btn2").vw.setWidth((int)(views.get("lblnumber2").vw.getTop()+views.get("lblnumber2").vw.getHeight()-views.get("lblnumber2").vw.getTop()));
   views.get("btn2").vw.setHeight((int)(views.get("btn2").vw.getWidth()));
   views.get("btn2").vw.setTop((int)(views.get("lblcontact2").vw.getTop()+views.get("lblcontact2").vw.getHeight()));
   views.get("btn2").vw.setLeft((int)(views.get("lblcontact2").vw.getLeft()));

   views.get("lblnumber2").vw.setLeft((int)(views.get("btn2").vw.getLeft()+views.get("btn2").vw.getWidth()+1d / 100 * width));
   views.get("lblnumber2").vw.setTop((int)(views.get("lblcontact2").vw.getTop()+views.get("lblcontact2").vw.getHeight()));
   views.get("lblnumber2").vw.setWidth((int)(views.get("lblcontact2").vw.getLeft()+views.get("lblcontact2").vw.getWidth()-views.get("lblnumber2").vw.getLeft()));

   views.get("lblcontact3").vw.setLeft((int)(20d / 100 * width));
   views.get("lblcontact3").vw.setWidth((int)(80d / 100 * width-20d / 100 * width));
   // The third row repeats the same steps, anchored under lblnumber2.
   views.get("lblcontact3").vw.setTop((int)(views.get("lblnumber2").vw.getTop()+views.get("lblnumber2").vw.getHeight()+2d / 100 * height));
   views.get("btn3").vw.setWidth((int)(views.get("lblnumber3").vw.getTop()+views.get("lblnumber3").vw.getHeight()-views.get("lblnumber3").vw.getTop()));
   views.get("btn3").vw.setHeight((int)(views.get("btn3").vw.getWidth()));
   views.get("btn3").vw.setTop((int)(views.get("lblcontact3").vw.getTop()+views.get("lblcontact3").vw.getHeight()));
   views.get("btn3").vw.setLeft((int)(views.get("lblcontact3").vw.getLeft()));

   views.get("lblnumber3").vw.setLeft((int)(views.get("btn3").vw.getLeft()+views.get("btn3").vw.getWidth()+1d / 100 * width));
   views.get("lblnumber3").vw.setTop((int)(views.get("lblcontact3").vw.getTop()+views.get("lblcontact3").vw.getHeight()));
   views.get("lblnumber3").vw.setWidth((int)(views.get("lblcontact3").vw.getLeft()+views.get("lblcontact3").vw.getWidth()-views.get("lblnumber3").vw.getLeft()));

	}
}
