package com.zalsalor.connect.designerscripts;

public class LS_mappanel{
 // Designer script: auto-scales all views of the layout.
 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parameters,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// No per-view rules. Every view in views is scaled by the 0.3 rate set above.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
