/*
 * Lays out one screen's views in pixels. Each size comes from a percentage of the given width and
 * height, or is copied from geometry already set on other views, and each result is truncated to
 * an int by the cast. The views are looked up in the map by lowercase keys. Each statement reads
 * the left, top, width or height that a view holds at that moment, so the order of the statements
 * is part of the layout. Moving a line changes what later lines read. Label heights, and the
 * heights of the heading and contact labels, are never assigned here, so positions that add those
 * heights depend on the values the views already carry.
 */
package com.zalsalor.connect.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Holds a single static layout routine and no state. All geometry lives in the View objects
 * reached through the map, so calling the routine again with a new width and height recomputes
 * every position from those values.
 */
public class LS_startbackup {

    /**
     * Sets the scale rate first, then places the background and heading panels, a grid of buttons
     * with their labels, the bottom and contact panels, and three contact rows. Example with width
     * 1000 and height 2000: pnlheading is 400 high, so pnlbuttons starts at 400 and is 1600 high.
     * btntrack is about 200 wide at left 100, and it copies those into its top and height, making
     * a square. The second-row buttons have heights written as (a+5%y+20%x)-(a+5%y), which reduces
     * to 20%x, about 200. An absent key makes get return null, and the .vw access then throws
     * NullPointerException.
     */
    public static void LS_general(BA ba, View parent, LayoutValues lv, Map parameters, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
//AutoScaleRate(0.3)
LayoutBuilder.setScaleRate(0.3);
//pnlBack.Left=0%x
views.get("pnlback").vw.setLeft((int)((0d / 100) * width));
//pnlBack.Width=100%x-0%x
views.get("pnlback").vw.setWidth((int)((100d / 100) * width - (0d / 100) * width));
//pnlBack.Top=0%y
views.get("pnlback").vw.setTop((int)((0d / 100) * height));
//pnlBack.Height=100%y-0%y
views.get("pnlback").vw.setHeight((int)((100d / 100) * height - (0d / 100) * height));
//pnlHeading.Left=0%x
views.get("pnlheading").vw.setLeft((int)((0d / 100) * width));
//pnlHeading.Width=100%x-0%x
views.get("pnlheading").vw.setWidth((int)((100d / 100) * width - (0d / 100) * width));
//pnlHeading.Top=0%y
views.get("pnlheading").vw.setTop((int)((0d / 100) * height));
//pnlHeading.Height=20%y-0%y
views.get("pnlheading").vw.setHeight((int)((20d / 100) * height - (0d / 100) * height));
//ivZalsalor.Left=15%x
views.get("ivbidtrack").vw.setLeft((int)((15d / 100) * width));
//ivZalsalor.Width=85%x-15%x
views.get("ivbidtrack").vw.setWidth((int)((85d / 100) * width - (15d / 100) * width));
//ivZalsalor.Top=5%y
views.get("ivbidtrack").vw.setTop((int)((5d / 100) * height));
//ivZalsalor.Height=15%y-5%y
views.get("ivbidtrack").vw.setHeight((int)((15d / 100) * height - (5d / 100) * height));
//pnlButtons.Left=0%x
views.get("pnlbuttons").vw.setLeft((int)((0d / 100) * width));
//pnlButtons.Width=100%x-0%x
views.get("pnlbuttons").vw.setWidth((int)((100d / 100) * width - (0d / 100) * width));
//pnlButtons.Top=pnlHeading.Height
views.get("pnlbuttons").vw.setTop((int)((views.get("pnlheading").vw.getHeight())));
//pnlButtons.Height=100%y-pnlHeading.Height
views.get("pnlbuttons").vw.setHeight((int)((100d / 100) * height - (views.get("pnlheading").vw.getHeight())));
//btnTrack.Left=10%x
views.get("btntrack").vw.setLeft((int)((10d / 100) * width));
//btnTrack.Width=30%x-10%x
views.get("btntrack").vw.setWidth((int)((30d / 100) * width - (10d / 100) * width));
//btnTrack.Top=btnTrack.Left
views.get("btntrack").vw.setTop((int)((views.get("btntrack").vw.getLeft())));
//btnTrack.Height=btnTrack.Width
views.get("btntrack").vw.setHeight((int)((views.get("btntrack").vw.getWidth())));
//lblTrack.Top=btnTrack.Top+btnTrack.Height
views.get("lbltrack").vw.setTop((int)((views.get("btntrack").vw.getTop() + views.get("btntrack").vw.getHeight())));
//lblTrack.Left=5%x
views.get("lbltrack").vw.setLeft((int)((5d / 100) * width));
//lblTrack.Width=35%x-5%x
views.get("lbltrack").vw.setWidth((int)((35d / 100) * width - (5d / 100) * width));
//btnTrips.Left=40%x
views.get("btntrips").vw.setLeft((int)((40d / 100) * width));
//btnTrips.Width=60%x-40%x
views.get("btntrips").vw.setWidth((int)((60d / 100) * width - (40d / 100) * width));
//btnTrips.Top=btnTrack.Left
views.get("btntrips").vw.setTop((int)((views.get("btntrack").vw.getLeft())));
//btnTrips.Height=btnTrack.Width
views.get("btntrips").vw.setHeight((int)((views.get("btntrack").vw.getWidth())));
//lblTrips.Top=btnTrips.Top+btnTrips.Height
views.get("lbltrips").vw.setTop((int)((views.get("btntrips").vw.getTop() + views.get("btntrips").vw.getHeight())));
//lblTrips.Left=35%x
views.get("lbltrips").vw.setLeft((int)((35d / 100) * width));
//lblTrips.Width=65%x-35%x
views.get("lbltrips").vw.setWidth((int)((65d / 100) * width - (35d / 100) * width));
//btnLock.Left=70%x
views.get("btnlock").vw.setLeft((int)((70d / 100) * width));
//btnLock.Width=90%x-70%x
views.get("btnlock").vw.setWidth((int)((90d / 100) * width - (70d / 100) * width));
//btnLock.Top=btnTrack.Left
views.get("btnlock").vw.setTop((int)((views.get("btntrack").vw.getLeft())));
//btnLock.Height=btnTrack.Width
views.get("btnlock").vw.setHeight((int)((views.get("btntrack").vw.getWidth())));
//lblLock.Top=btnLock.Top+btnLock.Height
views.get("lbllock").vw.setTop((int)((views.get("btnlock").vw.getTop() + views.get("btnlock").vw.getHeight())));
//lblLock.Left=65%x
views.get("lbllock").vw.setLeft((int)((65d / 100) * width));
//lblLock.Width=95%x-65%x
views.get("lbllock").vw.setWidth((int)((95d / 100) * width - (65d / 100) * width));
//btntimelock.Left=btnTrack.Left
views.get("btntimelock").vw.setLeft((int)((views.get("btntrack").vw.getLeft())));
//btntimelock.Width=btnTrack.Width
views.get("btntimelock").vw.setWidth((int)((views.get("btntrack").vw.getWidth())));
//btntimelock.Top=lblTrack.Top+lblTrack.Height+5%y
views.get("btntimelock").vw.setTop((int)((views.get("lbltrack").vw.getTop() + views.get("lbltrack").vw.getHeight())+(5d / 100) * height));
//btntimelock.Height=(lblTrack.Top+lblTrack.Height+5%y+20%x)-(lblTrack.Top+lblTrack.Height+5%y)
views.get("btntimelock").vw.setHeight((int)((views.get("lbltrack").vw.getTop() + views.get("lbltrack").vw.getHeight())+(5d / 100) * height+((20d / 100) * width)-((views.get("lbltrack").vw.getTop() + views.get("lbltrack").vw.getHeight())+(5d / 100) * height)));
//lbltimelock.Top=btntimelock.Top+btntimelock.Height
views.get("lbltimelock").vw.setTop((int)((views.get("btntimelock").vw.getTop() + views.get("btntimelock").vw.getHeight())));
//lbltimelock.Left=lblTrack.Left
views.get("lbltimelock").vw.setLeft((int)((views.get("lbltrack").vw.getLeft())));
//lbltimelock.Width=lblTrack.Width
views.get("lbltimelock").vw.setWidth((int)((views.get("lbltrack").vw.getWidth())));
//btnhighrisk.Left=btnTrips.Left
views.get("btnhighrisk").vw.setLeft((int)((views.get("btntrips").vw.getLeft())));
//btnhighrisk.Width=btnTrips.Width
views.get("btnhighrisk").vw.setWidth((int)((views.get("btntrips").vw.getWidth())));
//btnhighrisk.Top=lblTrips.Top+lblTrips.Height+5%y
views.get("btnhighrisk").vw.setTop((int)((views.get("lbltrips").vw.getTop() + views.get("lbltrips").vw.getHeight())+(5d / 100) * height));
//btnhighrisk.Height=(lblTrips.Top+lblTrips.Height+5%y+20%x)-(lblTrips.Top+lblTrips.Height+5%y)
views.get("btnhighrisk").vw.setHeight((int)((views.get("lbltrips").vw.getTop() + views.get("lbltrips").vw.getHeight())+(5d / 100) * height+((20d / 100) * width)-((views.get("lbltrips").vw.getTop() + views.get("lbltrips").vw.getHeight())+(5d / 100) * height)));
//lblhighrisk.Top=btnhighrisk.Top+btnhighrisk.Height
views.get("lblhighrisk").vw.setTop((int)((views.get("btnhighrisk").vw.getTop() + views.get("btnhighrisk").vw.getHeight())));
//lblhighrisk.Left=lblTrips.Left
views.get("lblhighrisk").vw.setLeft((int)((views.get("lbltrips").vw.getLeft())));
//lblhighrisk.Width=lblTrips.Width
views.get("lblhighrisk").vw.setWidth((int)((views.get("lbltrips").vw.getWidth())));
//btnLogin.Left=btnLock.Left
views.get("btnlogin").vw.setLeft((int)((views.get("btnlock").vw.getLeft())));
//btnLogin.Width=btnLock.Width
views.get("btnlogin").vw.setWidth((int)((views.get("btnlock").vw.getWidth())));
//btnLogin.Top=lblContact.Top+lblContact.Height+5%y
views.get("btnlogin").vw.setTop((int)((views.get("lblcontact").vw.getTop() + views.get("lblcontact").vw.getHeight())+(5d / 100) * height));
//btnLogin.Height=(lblContact.Top+lblContact.Height+5%y+20%x)-(lblContact.Top+lblContact.Height+5%y)
views.get("btnlogin").vw.setHeight((int)((views.get("lblcontact").vw.getTop() + views.get("lblcontact").vw.getHeight())+(5d / 100) * height+((20d / 100) * width)-((views.get("lblcontact").vw.getTop() + views.get("lblcontact").vw.getHeight())+(5d / 100) * height)));
//lbllogin.Left=lbllock.Left
views.get("lbllogin").vw.setLeft((int)((views.get("lbllock").vw.getLeft())));
//lbllogin.Width=lbllock.Width
views.get("lbllogin").vw.setWidth((int)((views.get("lbllock").vw.getWidth())));
//lbllogin.Top=btnLogin.Top+btnLogin.Height
views.get("lbllogin").vw.setTop((int)((views.get("btnlogin").vw.getTop() + views.get("btnlogin").vw.getHeight())));
//btnhealthcheck.Left=btnLock.Left
views.get("btnhealthcheck").vw.setLeft((int)((views.get("btnlock").vw.getLeft())));
//btnhealthcheck.Width=btnLock.Width
views.get("btnhealthcheck").vw.setWidth((int)((views.get("btnlock").vw.getWidth())));
//btnhealthcheck.Top=lblLock.Top+lblLock.Height+5%y
views.get("btnhealthcheck").vw.setTop((int)((views.get("lbllock").vw.getTop() + views.get("lbllock").vw.getHeight())+(5d / 100) * height));
//btnhealthcheck.Height=(lblLock.Top+lblLock.Height+5%y+20%x)-(lblLock.Top+lblLock.Height+5%y)
views.get("btnhealthcheck").vw.setHeight((int)((views.get("lbllock").vw.getTop() + views.get("lbllock").vw.getHeight())+(5d / 100) * height+((20d / 100) * width)-((views.get("lbllock").vw.getTop() + views.get("lbllock").vw.getHeight())+(5d / 100) * height)));
//lblhealthcheck.Top=btnhealthcheck.Top+btnhealthcheck.Height
views.get("lblhealthcheck").vw.setTop((int)((views.get("btnhealthcheck").vw.getTop() + views.get("btnhealthcheck").vw.getHeight())));
//lblhealthcheck.Left=lbllock.Left
views.get("lblhealthcheck").vw.setLeft((int)((views.get("lbllock").vw.getLeft())));
//lblhealthcheck.Width=lbllock.Width
views.get("lblhealthcheck").vw.setWidth((int)((views.get("lbllock").vw.getWidth())));
//pnlbottom.Left=0%x
views.get("pnlbottom").vw.setLeft((int)((0d / 100) * width));
//pnlbottom.Width=100%x-0%x
views.get("pnlbottom").vw.setWidth((int)((100d / 100) * width - (0d / 100) * width));
//pnlbottom.Top=78%y
views.get("pnlbottom").vw.setTop((int)((78d / 100) * height));
//pnlbottom.Height=101%y-78%y
views.get("pnlbottom").vw.setHeight((int)((101d / 100) * height - (78d / 100) * height));
//btnemergency.Left=btnTrack.Left
views.get("btnemergency").vw.setLeft((int)((views.get("btntrack").vw.getLeft())));
//btnemergency.Width=btnTrack.Width
views.get("btnemergency").vw.setWidth((int)((views.get("btntrack").vw.getWidth())));
//btnemergency.Top=lblTrack.Left
views.get("btnemergency").vw.setTop((int)((views.get("lbltrack").vw.getLeft())));
//btnemergency.Height=25%x-5%x
views.get("btnemergency").vw.setHeight((int)((25d / 100) * width - (5d / 100) * width));
//lblemergency.Top=btnemergency.Top+btnemergency.Height
views.get("lblemergency").vw.setTop((int)((views.get("btnemergency").vw.getTop() + views.get("btnemergency").vw.getHeight())));
//lblemergency.Left=lblTrack.Left
views.get("lblemergency").vw.setLeft((int)((views.get("lbltrack").vw.getLeft())));
//lblemergency.Width=lblTrack.Width
views.get("lblemergency").vw.setWidth((int)((views.get("lbltrack").vw.getWidth())));
//btnaddvehicle.Left=btnTrips.Left
views.get("btnaddvehicle").vw.setLeft((int)((views.get("btntrips").vw.getLeft())));
//btnaddvehicle.Width=btnTrips.Width
views.get("btnaddvehicle").vw.setWidth((int)((views.get("btntrips").vw.getWidth())));
//btnaddvehicle.Top=lblTrack.Left
views.get("btnaddvehicle").vw.setTop((int)((views.get("lbltrack").vw.getLeft())));
//btnaddvehicle.Height=25%x-5%x
views.get("btnaddvehicle").vw.setHeight((int)((25d / 100) * width - (5d / 100) * width));
//lbladdvehicle.Top=btnaddvehicle.Top+btnaddvehicle.Height
views.get("lbladdvehicle").vw.setTop((int)((views.get("btnaddvehicle").vw.getTop() + views.get("btnaddvehicle").vw.getHeight())));
//lbladdvehicle.Left=lblTrips.Left
views.get("lbladdvehicle").vw.setLeft((int)((views.get("lbltrips").vw.getLeft())));
//lbladdvehicle.Width=lblTrips.Width
views.get("lbladdvehicle").vw.setWidth((int)((views.get("lbltrips").vw.getWidth())));
//btncontact.Left=btnLock.Left
views.get("btncontact").vw.setLeft((int)((views.get("btnlock").vw.getLeft())));
//btncontact.Width=btnLock.Width
views.get("btncontact").vw.setWidth((int)((views.get("btnlock").vw.getWidth())));
//btncontact.Top=lblTrack.Left
views.get("btncontact").vw.setTop((int)((views.get("lbltrack").vw.getLeft())));
//btncontact.Height=25%x-5%x
views.get("btncontact").vw.setHeight((int)((25d / 100) * width - (5d / 100) * width));
//lblcontact.Top=btncontact.Top+btncontact.Height
views.get("lblcontact").vw.setTop((int)((views.get("btncontact").vw.getTop() + views.get("btncontact").vw.getHeight())));
//lblcontact.Left=lblLock.Left
views.get("lblcontact").vw.setLeft((int)((views.get("lbllock").vw.getLeft())));
//lblcontact.Width=lblLock.Width
views.get("lblcontact").vw.setWidth((int)((views.get("lbllock").vw.getWidth())));
//pnlcontact.Left=0%x
views.get("pnlcontact").vw.setLeft((int)((0d / 100) * width));
//pnlcontact.Width=100%x-0%x
views.get("pnlcontact").vw.setWidth((int)((100d / 100) * width - (0d / 100) * width));
//pnlcontact.Top=pnlHeading.Height
views.get("pnlcontact").vw.setTop((int)((views.get("pnlheading").vw.getHeight())));
//pnlcontact.Height=78%y-20%y
views.get("pnlcontact").vw.setHeight((int)((78d / 100) * height - (20d / 100) * height));
//pnlbackcontact.Left=0%x
views.get("pnlbackcontact").vw.setLeft((int)((0d / 100) * width));
//pnlbackcontact.Width=100%x-0%x
views.get("pnlbackcontact").vw.setWidth((int)((100d / 100) * width - (0d / 100) * width));
//pnlbackcontact.Top=0%y
views.get("pnlbackcontact").vw.setTop((int)((0d / 100) * height));
//pnlbackcontact.Height=100%y-0%y
views.get("pnlbackcontact").vw.setHeight((int)((100d / 100) * height - (0d / 100) * height));
//lblHeading.Left=0%x
views.get("lblheading").vw.setLeft((int)((0d / 100) * width));
//lblHeading.Width=100%x-0%x
views.get("lblheading").vw.setWidth((int)((100d / 100) * width - (0d / 100) * width));
//lblHeading.Top=0%y
views.get("lblheading").vw.setTop((int)((0d / 100) * height));
//btnClosecontact.Left=lblHeading.Width-lblHeading.Height
views.get("btnclosecontact").vw.setLeft((int)((views.get("lblheading").vw.getWidth())-(views.get("lblheading").vw.getHeight())));
//btnClosecontact.Top=1%x
views.get("btnclosecontact").vw.setTop((int)((1d / 100) * width));
//btnClosecontact.Width=lblHeading.Height-2%x
views.get("btnclosecontact").vw.setWidth((int)((views.get("lblheading").vw.getHeight())-(2d / 100) * width));
//btnClosecontact.Height=lblHeading.Height-2%x
views.get("btnclosecontact").vw.setHeight((int)((views.get("lblheading").vw.getHeight())-(2d / 100) * width));
//lblcontact1.Left=20%x
views.get("lblcontact1").vw.setLeft((int)((20d / 100) * width));
//lblcontact1.Width=80%x-20%x
views.get("lblcontact1").vw.setWidth((int)((80d / 100) * width - (20d / 100) * width));
//lblcontact1.Top=lblHeading.Height+2%y
views.get("lblcontact1").vw.setTop((int)((views.get("lblheading").vw.getHeight())+(2d / 100) * height));
//btn1.Width=lblnumber1.Top+lblnumber1.Height-lblnumber1.Top
views.get("btn1").vw.setWidth((int)((views.get("lblnumber1").vw.getTop() + views.get("lblnumber1").vw.getHeight())-(views.get("lblnumber1").vw.getTop())));
//btn1.Height=btn1.Width
views.get("btn1").vw.setHeight((int)((views.get("btn1").vw.getWidth())));
//btn1.Top=lblcontact1.Top+lblcontact1.Height
views.get("btn1").vw.setTop((int)((views.get("lblcontact1").vw.getTop() + views.get("lblcontact1").vw.getHeight())));
//btn1.Left=lblcontact1.Left
views.get("btn1").vw.setLeft((int)((views.get("lblcontact1").vw.getLeft())));
//lblnumber1.Left=btn1.Left+btn1.Width+1%x
views.get("lblnumber1").vw.setLeft((int)((views.get("btn1").vw.getLeft() + views.get("btn1").vw.getWidth())+(1d / 100) * width));
//lblnumber1.Top=lblcontact1.Top+lblcontact1.Height
views.get("lblnumber1").vw.setTop((int)((views.get("lblcontact1").vw.getTop() + views.get("lblcontact1").vw.getHeight())));
//lblnumber1.Width=lblcontact1.Left+lblcontact1.Width-lblnumber1.Left
views.get("lblnumber1").vw.setWidth((int)((views.get("lblcontact1").vw.getLeft() + views.get("lblcontact1").vw.getWidth())-(views.get("lblnumber1").vw.getLeft())));
//lblcontact2.Left=20%x
views.get("lblcontact2").vw.setLeft((int)((20d / 100) * width));
//lblcontact2.Width=80%x-20%x
views.get("lblcontact2").vw.setWidth((int)((80d / 100) * width - (20d / 100) * width));
//lblcontact2.Top=lblnumber1.Top+lblnumber1.Height+2%y
views.get("lblcontact2").vw.setTop((int)((views.get("lblnumber1").vw.getTop() + views.get("lblnumber1").vw.getHeight())+(2d / 100) * height));
//btn2.Width=lblnumber2.Top+lblnumber2.Height-lblnumber2.Top
views.get("btn2").vw.setWidth((int)((views.get("lblnumber2").vw.getTop() + views.get("lblnumber2").vw.getHeight())-(views.get("lblnumber2").vw.getTop())));
//btn2.Height=btn2.Width
views.get("btn2").vw.setHeight((int)((views.get("btn2").vw.getWidth())));
//btn2.Top=lblcontact2.Top+lblcontact2.Height
views.get("btn2").vw.setTop((int)((views.get("lblcontact2").vw.getTop() + views.get("lblcontact2").vw.getHeight())));
//btn2.Left=lblcontact2.Left
views.get("btn2").vw.setLeft((int)((views.get("lblcontact2").vw.getLeft())));
//lblnumber2.Left=btn2.Left+btn2.Width+1%x
views.get("lblnumber2").vw.setLeft((int)((views.get("btn2").vw.getLeft() + views.get("btn2").vw.getWidth())+(1d / 100) * width));
//lblnumber2.Top=lblcontact2.Top+lblcontact2.Height
views.get("lblnumber2").vw.setTop((int)((views.get("lblcontact2").vw.getTop() + views.get("lblcontact2").vw.getHeight())));
//lblnumber2.Width=lblcontact2.Left+lblcontact2.Width-lblnumber2.Left
views.get("lblnumber2").vw.setWidth((int)((views.get("lblcontact2").vw.getLeft() + views.get("lblcontact2").vw.getWidth())-(views.get("lblnumber2").vw.getLeft())));
//lblcontact3.Left=20%x
views.get("lblcontact3").vw.setLeft((int)((20d / 100) * width));
//lblcontact3.Width=80%x-20%x
views.get("lblcontact3").vw.setWidth((int)((80d / 100) * width - (20d / 100) * width));
//lblcontact3.Top=lblnumber2.Top+lblnumber2.Height+2%y
views.get("lblcontact3").vw.setTop((int)((views.get("lblnumber2").vw.getTop() + views.get("lblnumber2").vw.getHeight())+(2d / 100) * height));
//btn3.Width=lblnumber3.Top+lblnumber3.Height-lblnumber3.Top
views.get("btn3").vw.setWidth((int)((views.get("lblnumber3").vw.getTop() + views.get("lblnumber3").vw.getHeight())-(views.get("lblnumber3").vw.getTop())));
//btn3.Height=btn3.Width
views.get("btn3").vw.setHeight((int)((views.get("btn3").vw.getWidth())));
//btn3.Top=lblcontact3.Top+lblcontact3.Height
views.get("btn3").vw.setTop((int)((views.get("lblcontact3").vw.getTop() + views.get("lblcontact3").vw.getHeight())));
//btn3.Left=lblcontact3.Left
views.get("btn3").vw.setLeft((int)((views.get("lblcontact3").vw.getLeft())));
//lblnumber3.Left=btn3.Left+btn3.Width+1%x
views.get("lblnumber3").vw.setLeft((int)((views.get("btn3").vw.getLeft() + views.get("btn3").vw.getWidth())+(1d / 100) * width));
//lblnumber3.Top=lblcontact3.Top+lblcontact3.Height
views.get("lblnumber3").vw.setTop((int)((views.get("lblcontact3").vw.getTop() + views.get("lblcontact3").vw.getHeight())));
//lblnumber3.Width=lblcontact3.Left+lblcontact3.Width-lblnumber3.Left
views.get("lblnumber3").vw.setWidth((int)((views.get("lblcontact3").vw.getLeft() + views.get("lblcontact3").vw.getWidth())-(views.get("lblnumber3").vw.getLeft())));
}
}
