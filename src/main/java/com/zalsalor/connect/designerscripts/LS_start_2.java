/*
 * Computes the position and size of every view in one screen layout from the parent's pixel width
 * and height. The layout has a heading strip, a scrollable two-column grid of square buttons with
 * labels and divider lines, a bottom bar of three buttons, and three overlay panels: contacts,
 * notice and add-vehicle. Most coordinates are percentages of width or height, truncated to int.
 * Many statements read the top, height or width of a view placed earlier, so the statements depend
 * on their order. Every name looked up has to be present in views.
 */
package com.zalsalor.connect.designerscripts;

/**
 * Has no fields or instance state; all of its work happens in the single static routine, which
 * gets everything it needs through its parameters.
 */
public class LS_start_2 {

    // Positions the start layout's views relative to the parent size; scale converts dip to pixels.
    public static void LS_general(anywheresoftware.b4a.BA ba,
            android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv,
            java.util.Map parameters, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) throws Exception {
// The library scale rate is set before any view is placed, so every size computed below runs under
// the same rate.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Each value is computed in double and cast to int, which truncates. For width 1080, 15% gives 162
// and 85% minus 15% gives 756. A zero term such as (0)*width/100.0 always gives 0, so the view
// starts at the parent's left edge.
views.get("pnlback").vw.setLeft((int)((0)*width/100.0));
views.get("pnlback").vw.setWidth((int)((100d)*(double)(width)/100d - (0)*width/100.0));
views.get("pnlback").vw.setTop((int)((0)*height/100.0));
views.get("pnlback").vw.setHeight((int)((100d)*(double)(height)/100d - (0)*height/100.0));
views.get("pnlheading").vw.setLeft((int)((0)*width/100.0));
views.get("pnlheading").vw.setWidth((int)((100d)*(double)(width)/100d - (0)*width/100.0));
views.get("pnlheading").vw.setTop((int)((0)*height/100.0));
views.get("pnlheading").vw.setHeight((int)((18d / 100)*(double)(height) - (0)*height/100.0));
// The logo spans 15% to 85% of the width and 5% to 15% of the height. Its right edge, at 85% of
// the width, is later used to place btnmessages in the space to its right.
views.get("ivbidtrack").vw.setLeft((int)((15d / 100)*(double)(width)));
views.get("ivbidtrack").vw.setWidth((int)((85d / 100)*(double)(width) - (15d / 100)*(double)(width)));
views.get("ivbidtrack").vw.setTop((int)((5d / 100)*(double)(height)));
views.get("ivbidtrack").vw.setHeight((int)((15d / 100)*(double)(height) - (5d / 100)*(double)(height)));
views.get("pnlbuttons").vw.setLeft((int)((0)*width/100.0));
views.get("pnlbuttons").vw.setWidth((int)((100d)*(double)(width)/100d - (0)*width/100.0));
views.get("pnlbuttons").vw.setTop((int)(views.get("pnlheading").vw.getHeight()));
views.get("pnlbuttons").vw.setHeight((int)((100d)*(double)(height)/100d - views.get("pnlheading").vw.getHeight()));
// Grid buttons measure their height in width percentages, not height percentages. The button is
// 10% of the width on each side, so it stays square. For width 1080: left 216, width 108, top 108,
// height 108.
views.get("btntrack").vw.setLeft((int)((20d / 100)*(double)(width)));
views.get("btntrack").vw.setWidth((int)((30d / 100)*(double)(width) - (20d / 100)*(double)(width)));
// btntrack and btntrips share a top of 10% of the width, which forms the first row of the grid.
// The left column sits at 20–30% of the width and the right column at 70–80%.
views.get("btntrack").vw.setTop((int)((10d / 100)*(double)(width)));
views.get("btntrack").vw.setHeight((int)((20d / 100)*(double)(width) - (10d / 100)*(double)(width)));
// The label is placed directly under its button's bottom edge (top plus height). Its height is
// never set here, so it keeps whatever height it already had.
views.get("lbltrack").vw.setTop((int)(views.get("btntrack").vw.getTop()+views.get("btntrack").vw.getHeight()));
views.get("lbltrack").vw.setLeft((int)((10d / 100)*(double)(width)));
views.get("lbltrack").vw.setWidth((int)((40d / 100)*(double)(width) - (10d / 100)*(double)(width)));
views.get("btntrips").vw.setLeft((int)((70d / 100)*(double)(width)));
views.get("btntrips").vw.setWidth((int)((80d / 100)*(double)(width) - (70d / 100)*(double)(width)));
views.get("btntrips").vw.setTop((int)((10d / 100)*(double)(width)));
views.get("btntrips").vw.setHeight((int)((20d / 100)*(double)(width) - (10d / 100)*(double)(width)));
views.get("lbltrips").vw.setTop((int)(views.get("btntrips").vw.getTop()+views.get("btntrips").vw.getHeight()));
views.get("lbltrips").vw.setLeft((int)((60d / 100)*(double)(width)));
views.get("lbltrips").vw.setWidth((int)((90d / 100)*(double)(width) - (60d / 100)*(double)(width)));
// Each later left-column button starts 2% of the height below the bottom of the previous
// left-column label. For height 1920 the gap is 38.4 px before truncation, so any change to a
// label's height moves every button below it.
views.get("btnlock").vw.setLeft((int)((20d / 100)*(double)(width)));
views.get("btnlock").vw.setWidth((int)((30d / 100)*(double)(width) - (20d / 100)*(double)(width)));
views.get("btnlock").vw.setTop((int)(views.get("lbltrack").vw.getTop()+views.get("lbltrack").vw.getHeight()+(2d / 100)*(double)(height)));
// The expression adds the top value and then subtracts the same value, so the height comes to 10%
// of the width, the same square size as the first row.
views.get("btnlock").vw.setHeight((int)(views.get("lbltrack").vw.getTop()+views.get("lbltrack").vw.getHeight()+(2d / 100)*(double)(height)+(10d / 100)*(double)(width)-(views.get("lbltrack").vw.getTop()+views.get("lbltrack").vw.getHeight()+(2d / 100)*(double)(height))));
views.get("lbllock").vw.setTop((int)(views.get("btnlock").vw.getTop()+views.get("btnlock").vw.getHeight()));
views.get("lbllock").vw.setLeft((int)((10d / 100)*(double)(width)));
views.get("lbllock").vw.setWidth((int)((40d / 100)*(double)(width) - (10d / 100)*(double)(width)));
// The right column chains on its own labels (lbltrack here, then lbltimelock, lblhighrisk,
// lblhealthcheck). The two columns stay aligned only while the labels in each row have the same
// height.
views.get("btntimelock").vw.setLeft((int)((70d / 100)*(double)(width)));
views.get("btntimelock").vw.setWidth((int)((80d / 100)*(double)(width) - (70d / 100)*(double)(width)));
views.get("btntimelock").vw.setTop((int)(views.get("lbltrack").vw.getTop()+views.get("lbltrack").vw.getHeight()+(2d / 100)*(double)(height)));
views.get("btntimelock").vw.setHeight((int)(views.get("lbltrack").vw.getTop()+views.get("lbltrack").vw.getHeight()+(2d / 100)*(double)(height)+(10d / 100)*(double)(width)-(views.get("lbltrack").vw.getTop()+views.get("lbltrack").vw.getHeight()+(2d / 100)*(double)(height))));
views.get("lbltimelock").vw.setTop((int)(views.get("btntimelock").vw.getTop()+views.get("btntimelock").vw.getHeight()));
views.get("lbltimelock").vw.setLeft((int)((60d / 100)*(double)(width)));
views.get("lbltimelock").vw.setWidth((int)((90d / 100)*(double)(width) - (60d / 100)*(double)(width)));
// The same button-then-label pattern repeats for each grid row. Left labels span 10–40% of the
// width and right labels span 60–90%, each three buttons wide and centred on its button.
views.get("btnnotifications").vw.setLeft((int)((20d / 100)*(double)(width)));
views.get("btnnotifications").vw.setWidth((int)((30d / 100)*(double)(width) - (20d / 100)*(double)(width)));
views.get("btnnotifications").vw.setTop((int)(views.get("lbllock").vw.getTop()+views.get("lbllock").vw.getHeight()+(2d / 100)*(double)(height)));
views.get("btnnotifications").vw.setHeight((int)(views.get("lbllock").vw.getTop()+views.get("lbllock").vw.getHeight()+(2d / 100)*(double)(height)+(10d / 100)*(double)(width)-(views.get("lbllock").vw.getTop()+views.get("lbllock").vw.getHeight()+(2d / 100)*(double)(height))));
views.get("lblnotifications").vw.setTop((int)(views.get("btnnotifications").vw.getTop()+views.get("btnnotifications").vw.getHeight()));
views.get("lblnotifications").vw.setLeft((int)((10d / 100)*(double)(width)));
views.get("lblnotifications").vw.setWidth((int)((40d / 100)*(double)(width) - (10d / 100)*(double)(width)));
views.get("btnhighrisk").vw.setLeft((int)((70d / 100)*(double)(width)));
views.get("btnhighrisk").vw.setWidth((int)((80d / 100)*(double)(width) - (70d / 100)*(double)(width)));
views.get("btnhighrisk").vw.setTop((int)(views.get("lbltimelock").vw.getTop()+views.get("lbltimelock").vw.getHeight()+(2d / 100)*(double)(height)));
views.get("btnhighrisk").vw.setHeight((int)(views.get("lbltimelock").vw.getTop()+views.get("lbltimelock").vw.getHeight()+(2d / 100)*(double)(height)+(10d / 100)*(double)(width)-(views.get("lbltimelock").vw.getTop()+views.get("lbltimelock").vw.getHeight()+(2d / 100)*(double)(height))));
views.get("lblhighrisk").vw.setTop((int)(views.get("btnhighrisk").vw.getTop()+views.get("btnhighrisk").vw.getHeight()));
views.get("lblhighrisk").vw.setLeft((int)((60d / 100)*(double)(width)));
views.get("lblhighrisk").vw.setWidth((int)((90d / 100)*(double)(width) - (60d / 100)*(double)(width)));
views.get("btnfollowme").vw.setLeft((int)((20d / 100)*(double)(width)));
views.get("btnfollowme").vw.setWidth((int)((30d / 100)*(double)(width) - (20d / 100)*(double)(width)));
views.get("btnfollowme").vw.setTop((int)(views.get("lblnotifications").vw.getTop()+views.get("lblnotifications").vw.getHeight()+(2d / 100)*(double)(height)));
views.get("btnfollowme").vw.setHeight((int)(views.get("lblnotifications").vw.getTop()+views.get("lblnotifications").vw.getHeight()+(2d / 100)*(double)(height)+(10d / 100)*(double)(width)-(views.get("lblnotifications").vw.getTop()+views.get("lblnotifications").vw.getHeight()+(2d / 100)*(double)(height))));
views.get("lblfollowme").vw.setTop((int)(views.get("btnfollowme").vw.getTop()+views.get("btnfollowme").vw.getHeight()));
views.get("lblfollowme").vw.setLeft((int)((10d / 100)*(double)(width)));
views.get("lblfollowme").vw.setWidth((int)((40d / 100)*(double)(width) - (10d / 100)*(double)(width)));
views.get("btnhealthcheck").vw.setLeft((int)((70d / 100)*(double)(width)));
views.get("btnhealthcheck").vw.setWidth((int)((80d / 100)*(double)(width) - (70d / 100)*(double)(width)));
views.get("btnhealthcheck").vw.setTop((int)(views.get("lblhighrisk").vw.getTop()+views.get("lblhighrisk").vw.getHeight()+(2d / 100)*(double)(height)));
views.get("btnhealthcheck").vw.setHeight((int)(views.get("lblhighrisk").vw.getTop()+views.get("lblhighrisk").vw.getHeight()+(2d / 100)*(double)(height)+(10d / 100)*(double)(width)-(views.get("lblhighrisk").vw.getTop()+views.get("lblhighrisk").vw.getHeight()+(2d / 100)*(double)(height))));
views.get("lblhealthcheck").vw.setTop((int)(views.get("btnhealthcheck").vw.getTop()+views.get("btnhealthcheck").vw.getHeight()));
views.get("lblhealthcheck").vw.setLeft((int)((60d / 100)*(double)(width)));
views.get("lblhealthcheck").vw.setWidth((int)((90d / 100)*(double)(width) - (60d / 100)*(double)(width)));
views.get("btnviolations").vw.setLeft((int)((20d / 100)*(double)(width)));
views.get("btnviolations").vw.setWidth((int)((30d / 100)*(double)(width) - (20d / 100)*(double)(width)));
views.get("btnviolations").vw.setTop((int)(views.get("lblfollowme").vw.getTop()+views.get("lblfollowme").vw.getHeight()+(2d / 100)*(double)(height)));
views.get("btnviolations").vw.setHeight((int)(views.get("lblfollowme").vw.getTop()+views.get("lblfollowme").vw.getHeight()+(2d / 100)*(double)(height)+(10d / 100)*(double)(width)-(views.get("lblfollowme").vw.getTop()+views.get("lblfollowme").vw.getHeight()+(2d / 100)*(double)(height))));
views.get("lblviolations").vw.setTop((int)(views.get("btnviolations").vw.getTop()+views.get("btnviolations").vw.getHeight()));
views.get("lblviolations").vw.setLeft((int)((10d / 100)*(double)(width)));
views.get("lblviolations").vw.setWidth((int)((40d / 100)*(double)(width) - (10d / 100)*(double)(width)));
views.get("btnlicensereminders").vw.setLeft((int)((70d / 100)*(double)(width)));
views.get("btnlicensereminders").vw.setWidth((int)((80d / 100)*(double)(width) - (70d / 100)*(double)(width)));
views.get("btnlicensereminders").vw.setTop((int)(views.get("lblhealthcheck").vw.getTop()+views.get("lblhealthcheck").vw.getHeight()+(2d / 100)*(double)(height)));
views.get("btnlicensereminders").vw.setHeight((int)(views.get("lblhealthcheck").vw.getTop()+views.get("lblhealthcheck").vw.getHeight()+(2d / 100)*(double)(height)+(10d / 100)*(double)(width)-(views.get("lblhealthcheck").vw.getTop()+views.get("lblhealthcheck").vw.getHeight()+(2d / 100)*(double)(height))));
views.get("lbllicensereminders").vw.setTop((int)(views.get("btnlicensereminders").vw.getTop()+views.get("btnlicensereminders").vw.getHeight()));
views.get("lbllicensereminders").vw.setLeft((int)((60d / 100)*(double)(width)));
views.get("lbllicensereminders").vw.setWidth((int)((90d / 100)*(double)(width) - (60d / 100)*(double)(width)));
views.get("btncontacts").vw.setLeft((int)((20d / 100)*(double)(width)));
views.get("btncontacts").vw.setWidth((int)((30d / 100)*(double)(width) - (20d / 100)*(double)(width)));
views.get("btncontacts").vw.setTop((int)(views.get("lblviolations").vw.getTop()+views.get("lblviolations").vw.getHeight()+(2d / 100)*(double)(height)));
views.get("btncontacts").vw.setHeight((int)(views.get("lblviolations").vw.getTop()+views.get("lblviolations").vw.getHeight()+(2d / 100)*(double)(height)+(10d / 100)*(double)(width)-(views.get("lblviolations").vw.getTop()+views.get("lblviolations").vw.getHeight()+(2d / 100)*(double)(height))));
views.get("lblcontacts").vw.setTop((int)(views.get("btncontacts").vw.getTop()+views.get("btncontacts").vw.getHeight()));
views.get("lblcontacts").vw.setLeft((int)((10d / 100)*(double)(width)));
views.get("lblcontacts").vw.setWidth((int)((40d / 100)*(double)(width) - (10d / 100)*(double)(width)));
// A 1 dip line: multiplying by scale converts dip to pixels, so scale 2 gives 2 px.
views.get("vline").vw.setWidth((int)((1d)*scale));
// Half the line width is subtracted so the line is centred on the 50% mark. For width 1080 and
// scale 2, left is 540 − 1 = 539.
views.get("vline").vw.setLeft((int)((50d / 100)*(double)(width)-1d*scale*0.5));
views.get("vline").vw.setTop((int)((0)*height/100.0));
views.get("pnlbuttons").vw.setHeight((int)((views.get("lblcontacts").vw.getTop()+views.get("lblcontacts").vw.getHeight()) + (5d / 100)*(double)(width)));
views.get("vline").vw.setHeight((int)(views.get("pnlbuttons").vw.getHeight()));
// Each horizontal divider is a 1 dip line. Odd-numbered lines span 5–45% of the width under
// left-column labels, and even-numbered lines span 55–95% under right-column labels.
views.get("hline1").vw.setHeight((int)((1d)*scale));
views.get("hline1").vw.setLeft((int)((5d / 100)*(double)(width)));
views.get("hline1").vw.setWidth((int)((45d / 100)*(double)(width) - (5d / 100)*(double)(width)));
// A divider's top equals its label's bottom edge, so it sits in the gap before the next button.
views.get("hline1").vw.setTop((int)(views.get("lbltrack").vw.getTop() + views.get("lbltrack").vw.getHeight()));
views.get("hline2").vw.setHeight((int)((1d)*scale));
views.get("hline2").vw.setLeft((int)((55d / 100)*(double)(width)));
views.get("hline2").vw.setWidth((int)((95d / 100)*(double)(width) - (55d / 100)*(double)(width)));
views.get("hline2").vw.setTop((int)(views.get("lbltrips").vw.getTop() + views.get("lbltrips").vw.getHeight()));
views.get("hline3").vw.setHeight((int)((1d)*scale));
views.get("hline3").vw.setLeft((int)((5d / 100)*(double)(width)));
views.get("hline3").vw.setWidth((int)((45d / 100)*(double)(width) - (5d / 100)*(double)(width)));
views.get("hline3").vw.setTop((int)(views.get("lbllock").vw.getTop() + views.get("lbllock").vw.getHeight()));
views.get("hline4").vw.setHeight((int)((1d)*scale));
views.get("hline4").vw.setLeft((int)((55d / 100)*(double)(width)));
views.get("hline4").vw.setWidth((int)((95d / 100)*(double)(width) - (55d / 100)*(double)(width)));
views.get("hline4").vw.setTop((int)(views.get("lbltimelock").vw.getTop() + views.get("lbltimelock").vw.getHeight()));
views.get("hline5").vw.setHeight((int)((1d)*scale));
views.get("hline5").vw.setLeft((int)((5d / 100)*(double)(width)));
views.get("hline5").vw.setWidth((int)((45d / 100)*(double)(width) - (5d / 100)*(double)(width)));
views.get("hline5").vw.setTop((int)(views.get("lblnotifications").vw.getTop() + views.get("lblnotifications").vw.getHeight()));
views.get("hline6").vw.setHeight((int)((1d)*scale));
views.get("hline6").vw.setLeft((int)((55d / 100)*(double)(width)));
views.get("hline6").vw.setWidth((int)((95d / 100)*(double)(width) - (55d / 100)*(double)(width)));
views.get("hline6").vw.setTop((int)(views.get("lblhighrisk").vw.getTop() + views.get("lblhighrisk").vw.getHeight()));
// hline7 sets its height last rather than first, as hline9 and hline10 also do. Position and
// height are independent here, so the order of these four setters does not change the result.
views.get("hline7").vw.setLeft((int)((5d / 100)*(double)(width)));
views.get("hline7").vw.setWidth((int)((45d / 100)*(double)(width) - (5d / 100)*(double)(width)));
views.get("hline7").vw.setTop((int)(views.get("lblfollowme").vw.getTop() + views.get("lblfollowme").vw.getHeight()));
views.get("hline7").vw.setHeight((int)((1d)*scale));
views.get("hline8").vw.setHeight((int)((1d)*scale));
views.get("hline8").vw.setLeft((int)((55d / 100)*(double)(width)));
views.get("hline8").vw.setWidth((int)((95d / 100)*(double)(width) - (55d / 100)*(double)(width)));
views.get("hline8").vw.setTop((int)(views.get("lblhealthcheck").vw.getTop() + views.get("lblhealthcheck").vw.getHeight()));
views.get("hline9").vw.setLeft((int)((5d / 100)*(double)(width)));
views.get("hline9").vw.setWidth((int)((45d / 100)*(double)(width) - (5d / 100)*(double)(width)));
views.get("hline9").vw.setTop((int)(views.get("lblviolations").vw.getTop() + views.get("lblviolations").vw.getHeight()));
views.get("hline9").vw.setHeight((int)((1d)*scale));
views.get("hline10").vw.setLeft((int)((55d / 100)*(double)(width)));
views.get("hline10").vw.setWidth((int)((95d / 100)*(double)(width) - (55d / 100)*(double)(width)));
views.get("hline10").vw.setHeight((int)((1d)*scale));
views.get("hline10").vw.setTop((int)(views.get("lbllicensereminders").vw.getTop() + views.get("lbllicensereminders").vw.getHeight()));
// The bottom bar splits the width into three 30% label slots: 5–35%, 35–65% and 65–95%.
views.get("lblemergency").vw.setLeft((int)((5d / 100)*(double)(width)));
views.get("lblemergency").vw.setWidth((int)((35d / 100)*(double)(width) - (5d / 100)*(double)(width)));
// The label is bottom-aligned using its own current height. For height 1920 and a label 50 px
// tall, top is 1870.
views.get("lblemergency").vw.setTop((int)((100d)*height/100.0 - views.get("lblemergency").vw.getHeight()));
views.get("lbladdvehicle").vw.setLeft((int)((35d / 100)*(double)(width)));
views.get("lbladdvehicle").vw.setWidth((int)((65d / 100)*(double)(width) - (35d / 100)*(double)(width)));
views.get("lblcontact").vw.setLeft((int)((65d / 100)*(double)(width)));
views.get("lblcontact").vw.setWidth((int)((95d / 100)*(double)(width) - (65d / 100)*(double)(width)));
views.get("lbladdvehicle").vw.setTop((int)((100d)*height/100.0 - views.get("lbladdvehicle").vw.getHeight()));
views.get("lblcontact").vw.setTop((int)((100d)*height/100.0 - views.get("lblcontact").vw.getHeight()));
// Each bottom button is 10% of the width on each side. It is centred over its label's 30% slot, at
// 15–25%, 45–55% or 75–85%.
views.get("btnemergency").vw.setLeft((int)((15d / 100)*(double)(width)));
views.get("btnemergency").vw.setWidth((int)((25d / 100)*(double)(width) - (15d / 100)*(double)(width)));
views.get("btnemergency").vw.setHeight((int)((10d / 100)*(double)(width)));
// The height is set on the line above so this subtraction uses the new value. For width 1080 and a
// label top of 1870, the button top is 1870 − 108 = 1762.
views.get("btnemergency").vw.setTop((int)(views.get("lblemergency").vw.getTop() - views.get("btnemergency").vw.getHeight()));
views.get("btnaddvehicle").vw.setLeft((int)((45d / 100)*(double)(width)));
views.get("btnaddvehicle").vw.setWidth((int)((55d / 100)*(double)(width) - (45d / 100)*(double)(width)));
views.get("btnaddvehicle").vw.setHeight((int)((10d / 100)*(double)(width)));
views.get("btnaddvehicle").vw.setTop((int)(views.get("lbladdvehicle").vw.getTop() - views.get("btnaddvehicle").vw.getHeight()));
views.get("btncontact").vw.setLeft((int)((75d / 100)*(double)(width)));
views.get("btncontact").vw.setWidth((int)((85d / 100)*(double)(width) - (75d / 100)*(double)(width)));
views.get("btncontact").vw.setHeight((int)((10d / 100)*(double)(width)));
views.get("btncontact").vw.setTop((int)(views.get("lblcontact").vw.getTop() - views.get("btncontact").vw.getHeight()));
// pnlbottom spans the full width. Its position is derived from btnemergency only, so the three
// bottom buttons are assumed to share one top.
views.get("pnlbottom").vw.setLeft((int)((0)*width/100.0));
views.get("pnlbottom").vw.setWidth((int)((100d)*(double)(width)/100d - (0)*width/100.0));
// The panel starts 4% of the width above btnemergency: 1762 − 43.2 gives 1718. The next line
// stretches it to the parent's bottom edge.
views.get("pnlbottom").vw.setTop((int)(views.get("btnemergency").vw.getTop() - (4d / 100)*(double)(width)));
views.get("pnlbottom").vw.setHeight((int)((100d)*height/100.0 - (views.get("btnemergency").vw.getTop() - (4d / 100)*(double)(width))));
views.get("scbuttons").vw.setLeft((int)((0)*width/100.0));
views.get("scbuttons").vw.setWidth((int)((100d)*(double)(width)/100d - (0)*width/100.0));
// The scroll view fills the space between the heading and pnlbottom. It uses the same top as
// pnlbuttons, which is the grid inside it.
views.get("scbuttons").vw.setTop((int)(views.get("pnlheading").vw.getHeight()));
// pnlbottom has to be placed before this line. The height is the bottom bar's top minus the
// heading height, so a taller grid scrolls rather than overlapping the bar.
views.get("scbuttons").vw.setHeight((int)(views.get("pnlbottom").vw.getTop() - views.get("pnlheading").vw.getHeight()));
views.get("pnlcontact").vw.setLeft((int)((0)*width/100.0));
views.get("pnlcontact").vw.setWidth((int)((100d)*(double)(width)/100d - (0)*width/100.0));
// The contacts panel covers the lower 80% of the parent. The rows below, from lblheading to
// lblnumber3, are measured from 0 with no offset for this panel.
views.get("pnlcontact").vw.setTop((int)((20d / 100)*(double)(height)));
views.get("pnlcontact").vw.setHeight((int)((100d)*height/100.0 - (20d / 100)*(double)(height)));
views.get("pnlbackcontact").vw.setLeft((int)((0)*width/100.0));
views.get("pnlbackcontact").vw.setWidth((int)((100d)*(double)(width)/100d - (0)*width/100.0));
views.get("pnlbackcontact").vw.setTop((int)((0)*height/100.0));
views.get("pnlbackcontact").vw.setHeight((int)((100d)*(double)(height)/100d - (0)*height/100.0));
views.get("lblheading").vw.setLeft((int)((0)*width/100.0));
views.get("lblheading").vw.setWidth((int)((100d)*(double)(width)/100d - (0)*width/100.0));
views.get("lblheading").vw.setTop((int)((0)*height/100.0));
// The close button is a square inset from the right end of lblheading. Its left edge is heading
// width minus heading height, and its side is heading height minus 2% of the width. With a 1% top
// offset it is vertically centred in the heading.
views.get("btnclosecontact").vw.setLeft((int)(views.get("lblheading").vw.getWidth() - views.get("lblheading").vw.getHeight()));
views.get("btnclosecontact").vw.setTop((int)((1d / 100)*(double)(width)));
// If lblheading is shorter than 2% of the width, this width comes out negative.
views.get("btnclosecontact").vw.setWidth((int)(views.get("lblheading").vw.getHeight() - (2d / 100)*(double)(width)));
views.get("btnclosecontact").vw.setHeight((int)(views.get("lblheading").vw.getHeight() - (2d / 100)*(double)(width)));
views.get("lblcontact1").vw.setLeft((int)((20d / 100)*(double)(width)));
views.get("lblcontact1").vw.setWidth((int)((80d / 100)*(double)(width) - (20d / 100)*(double)(width)));
views.get("lblcontact1").vw.setTop((int)(views.get("lblheading").vw.getHeight()+(2d / 100)*(double)(height)));
// top + height − top reduces to lblnumber1's height. It is read before lblnumber1 is moved, so the
// icon button's side equals the label's existing height.
views.get("btn1").vw.setWidth((int)(views.get("lblnumber1").vw.getTop()+views.get("lblnumber1").vw.getHeight() - views.get("lblnumber1").vw.getTop()));
views.get("btn1").vw.setHeight((int)(views.get("btn1").vw.getWidth()));
views.get("btn1").vw.setTop((int)(views.get("lblcontact1").vw.getTop() + views.get("lblcontact1").vw.getHeight()));
views.get("btn1").vw.setLeft((int)(views.get("lblcontact1").vw.getLeft()));
// The number label starts 1% of the width right of the icon. For width 1080, lblcontact1 spans
// 216–864. A 60 px label gives btn1 60×60 at 216 and lblnumber1 left 286.
views.get("lblnumber1").vw.setLeft((int)(views.get("btn1").vw.getLeft() + views.get("btn1").vw.getWidth() + (1d / 100)*(double)(width)));
views.get("lblnumber1").vw.setTop((int)(views.get("lblcontact1").vw.getTop() + views.get("lblcontact1").vw.getHeight()));
// The width runs to lblcontact1's right edge, so the icon and number together match the contact
// label's span: 864 − 286 = 578 in the example.
views.get("lblnumber1").vw.setWidth((int)(views.get("lblcontact1").vw.getLeft() + views.get("lblcontact1").vw.getWidth() - views.get("lblnumber1").vw.getLeft()));
views.get("lblcontact2").vw.setLeft((int)((20d / 100)*(double)(width)));
views.get("lblcontact2").vw.setWidth((int)((80d / 100)*(double)(width) - (20d / 100)*(double)(width)));
// Each later contact block starts 2% of the height below the previous number label, and the same
// icon and number steps repeat.
views.get("lblcontact2").vw.setTop((int)(views.get("lblnumber1").vw.getTop()+views.get("lblnumber1").vw.getHeight()+(2d / 100)*(double)(height)));
views.get("btn2").vw.setWidth((int)(views.get("lblnumber2").vw.getTop()+views.get("lblnumber2").vw.getHeight() - views.get("lblnumber2").vw.getTop()));
views.get("btn2").vw.setHeight((int)(views.get("btn2").vw.getWidth()));
views.get("btn2").vw.setTop((int)(views.get("lblcontact2").vw.getTop() + views.get("lblcontact2").vw.getHeight()));
views.get("btn2").vw.setLeft((int)(views.get("lblcontact2").vw.getLeft()));
views.get("lblnumber2").vw.setLeft((int)(views.get("btn2").vw.getLeft() + views.get("btn2").vw.getWidth() + (1d / 100)*(double)(width)));
views.get("lblnumber2").vw.setTop((int)(views.get("lblcontact2").vw.getTop() + views.get("lblcontact2").vw.getHeight()));
views.get("lblnumber2").vw.setWidth((int)(views.get("lblcontact2").vw.getLeft() + views.get("lblcontact2").vw.getWidth() - views.get("lblnumber2").vw.getLeft()));
views.get("lblcontact3").vw.setLeft((int)((20d / 100)*(double)(width)));
views.get("lblcontact3").vw.setWidth((int)((80d / 100)*(double)(width) - (20d / 100)*(double)(width)));
views.get("lblcontact3").vw.setTop((int)(views.get("lblnumber2").vw.getTop()+views.get("lblnumber2").vw.getHeight()+(2d / 100)*(double)(height)));
views.get("btn3").vw.setWidth((int)(views.get("lblnumber3").vw.getTop()+views.get("lblnumber3").vw.getHeight() - views.get("lblnumber3").vw.getTop()));
views.get("btn3").vw.setHeight((int)(views.get("btn3").vw.getWidth()));
views.get("btn3").vw.setTop((int)(views.get("lblcontact3").vw.getTop() + views.get("lblcontact3").vw.getHeight()));
views.get("btn3").vw.setLeft((int)(views.get("lblcontact3").vw.getLeft()));
views.get("lblnumber3").vw.setLeft((int)(views.get("btn3").vw.getLeft() + views.get("btn3").vw.getWidth() + (1d / 100)*(double)(width)));
views.get("lblnumber3").vw.setTop((int)(views.get("lblcontact3").vw.getTop() + views.get("lblcontact3").vw.getHeight()));
views.get("lblnumber3").vw.setWidth((int)(views.get("lblcontact3").vw.getLeft() + views.get("lblcontact3").vw.getWidth() - views.get("lblnumber3").vw.getLeft()));
// The add panel begins under the heading and runs to the bottom of pnlback. pnlback was sized at
// the very start, so its height here is the full parent height.
views.get("pnladd").vw.setLeft((int)((0)*width/100.0));
views.get("pnladd").vw.setWidth((int)((100d)*(double)(width)/100d - (0)*width/100.0));
views.get("pnladd").vw.setTop((int)(views.get("pnlheading").vw.getTop() + views.get("pnlheading").vw.getHeight()));
// The height reads pnladd's top, so the top must be set on the line before.
views.get("pnladd").vw.setHeight((int)(views.get("pnlback").vw.getHeight() - views.get("pnladd").vw.getTop()));
views.get("lblnotice").vw.setLeft((int)((10d / 100)*(double)(width)));
views.get("lblnotice").vw.setWidth((int)((90d / 100)*(double)(width) - (10d / 100)*(double)(width)));
views.get("lblnotice").vw.setTop((int)((0)*height/100.0));
// The notice is twice lblheading's height, and its top is 0. Like the rows below it, it is
// measured from 0 rather than from a panel's top.
views.get("lblnotice").vw.setHeight((int)(views.get("lblheading").vw.getHeight()*2));
views.get("pnladdvehicle").vw.setLeft((int)((0)*width/100.0));
views.get("pnladdvehicle").vw.setWidth((int)((100d)*(double)(width)/100d - (0)*width/100.0));
views.get("pnladdvehicle").vw.setTop((int)(views.get("lblheading").vw.getTop() +views.get("lblheading").vw.getHeight()));
views.get("pnladdvehicle").vw.setHeight((int)((60d / 100)*(double)(height)-(views.get("lblheading").vw.getTop()+views.get("lblheading").vw.getHeight())));
views.get("lblregno").vw.setLeft((int)((0)*width/100.0));
views.get("lblregno").vw.setWidth((int)((100d)*(double)(width)/100d - (0)*width/100.0));
views.get("lblregno").vw.setTop((int)( views.get("lblnotice").vw.getTop() + views.get("lblnotice").vw.getHeight()));
// Each edit field spans 30–70% of the width and sits directly under its full-width caption label.
// Label and field heights are not set, so the existing heights decide the vertical spacing.
views.get("edtregno").vw.setLeft((int)((30d / 100)*(double)(width)));
views.get("edtregno").vw.setWidth((int)((70d / 100)*(double)(width) - (30d / 100)*(double)(width)));
views.get("edtregno").vw.setTop((int)(views.get("lblregno").vw.getTop() + views.get("lblregno").vw.getHeight()));
views.get("lblaccountno").vw.setLeft((int)((0)*width/100.0));
views.get("lblaccountno").vw.setWidth((int)((100d)*(double)(width)/100d- (0)*width/100.0));
views.get("lblaccountno").vw.setTop((int)(views.get("edtregno").vw.getTop()+views.get("edtregno").vw.getHeight()));
views.get("edtaccountno").vw.setLeft((int)((30d / 100)*(double)(width)));
views.get("edtaccountno").vw.setWidth((int)((70d / 100)*(double)(width) - (30d / 100)*(double)(width)));
views.get("edtaccountno").vw.setTop((int)(views.get("lblaccountno").vw.getTop()+views.get("lblaccountno").vw.getHeight()));
// btnadd at 36–48% and btncancel at 52–64% are 12% of the width each, with a 4% gap centred on the
// 50% mark.
views.get("btnadd").vw.setLeft((int)((36d / 100)*(double)(width)));
views.get("btnadd").vw.setWidth((int)((48d / 100)*(double)(width) - (36d / 100)*(double)(width)));
views.get("btnadd").vw.setTop((int)(views.get("edtaccountno").vw.getTop() + views.get("edtaccountno").vw.getHeight() +(2d / 100)*(double)(height)));
// The height also uses a width percentage, so both buttons are square: 129 px each for width 1080.
views.get("btnadd").vw.setHeight((int)((12d / 100)*(double)(width)));
views.get("btncancel").vw.setLeft((int)((52d / 100)*(double)(width)));
views.get("btncancel").vw.setWidth((int)((64d / 100)*(double)(width) - (52d / 100)*(double)(width)));
views.get("btncancel").vw.setTop((int)(views.get("edtaccountno").vw.getTop() + views.get("edtaccountno").vw.getHeight() +(2d / 100)*(double)(height)));
views.get("btncancel").vw.setHeight((int)((12d / 100)*(double)(width)));
views.get("pnladdvehicle").vw.setLeft((int)((0)*width/100.0));
views.get("pnladdvehicle").vw.setWidth((int)((100d)*(double)(width)/100d - (0)*width/100.0));
views.get("pnladdvehicle").vw.setTop((int)(views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight()));
// The panel ends 2% of the height below btnadd, fitting it to its content. For a heading ending at
// 100, btnadd ending at 600 and height 1920, the height is 600 + 38.4 − 100, truncated to 538.
views.get("pnladdvehicle").vw.setHeight((int)(views.get("btnadd").vw.getTop() + views.get("btnadd").vw.getHeight() +(2d / 100)*(double)(height) - (views.get("lblheading").vw.getTop() + views.get("lblheading").vw.getHeight())));
// The free space right of the logo is g = width − logo right edge, which is 15% of the width. The
// button starts g/3 into that space. For width 1080: right edge 918, g = 162, left = 918 + 54 =
// 972.
views.get("btnmessages").vw.setLeft((int)(views.get("ivbidtrack").vw.getLeft() + views.get("ivbidtrack").vw.getWidth() +(100d*(double)(width)/100d - (views.get("ivbidtrack").vw.getLeft() + views.get("ivbidtrack").vw.getWidth()))/3));
// The width runs to g/5 short of the parent's right edge: 1080 − 32.4 − 972 = 75.6, truncated to
// 75.
views.get("btnmessages").vw.setWidth((int)(100d*(double)(width)/100d -(100d*(double)(width)/100d - (views.get("ivbidtrack").vw.getLeft() + views.get("ivbidtrack").vw.getWidth()))/5 - (views.get("ivbidtrack").vw.getLeft() + views.get("ivbidtrack").vw.getWidth()  +(100d*(double)(width)/100d - (views.get("ivbidtrack").vw.getLeft() + views.get("ivbidtrack").vw.getWidth()))/3)));
// The top is g/5: 32.4 truncates to 32 in the example.
views.get("btnmessages").vw.setTop((int)((100d*(double)(width)/100d - (views.get("ivbidtrack").vw.getLeft() + views.get("ivbidtrack").vw.getWidth()))/5));
views.get("btnmessages").vw.setHeight((int)(views.get("btnmessages").vw.getWidth() - (100d*(double)(width)/100d - (views.get("ivbidtrack").vw.getLeft() + views.get("ivbidtrack").vw.getWidth()))/5));
// This replaces the height from the previous line. The final height is three quarters of the
// width: 75 × 0.75 = 56.25, so 56.
views.get("btnmessages").vw.setHeight((int)(views.get("btnmessages").vw.getWidth() * 0.75));
views.get("btnmessages").vw.setTop((int)(views.get("btnmessages").vw.getTop() + views.get("btnmessages").vw.getHeight()/2.0));
// getWidth()/2 is integer division, so an odd width of 107 gives 53. lblmessages is a square half
// the size of btnnotifications.
views.get("lblmessages").vw.setWidth((int)(views.get("btnnotifications").vw.getWidth()/2));
views.get("lblmessages").vw.setHeight((int)(views.get("btnnotifications").vw.getWidth()/2));
// The badge is centred horizontally on btnnotifications' right edge. For left 216 and width 108 it
// is 54 px wide, so its left is 324 − 27 = 297.
views.get("lblmessages").vw.setLeft((int)(views.get("btnnotifications").vw.getLeft() + views.get("btnnotifications").vw.getWidth() - views.get("lblmessages").vw.getWidth()/2.0));
// Subtracting an eighth of its height raises the badge above the button's top: 54 / 8 = 6.75 px,
// and the sum is truncated.
views.get("lblmessages").vw.setTop((int)(views.get("btnnotifications").vw.getTop() - views.get("lblmessages").vw.getHeight()/8.0));
}
}
