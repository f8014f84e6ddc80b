/*
 * Stateless bar-chart helpers built around three record types. The caller initializes a _bardata,
 * sets its Target panel, BarsWidth and Stacked, adds colours and points, fills a _graph, then
 * calls _drawbarschart. Nothing is kept between calls: each draw renders a new bitmap from the
 * records, so a changed chart must be drawn again.
 */
package com.zalsalor.connect;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Bar charts drawn on a panel: the caller fills a _bardata with colours and points and describes
 * the axes in a _graph.
 */
public class charts {
public anywheresoftware.b4a.keywords.Common __c = null;
public com.zalsalor.connect.main _main = null;
public com.zalsalor.connect.starter _starter = null;
public com.zalsalor.connect.addvehicle _addvehicle = null;
public com.zalsalor.connect.violations _violations = null;
public com.zalsalor.connect.viewnotifications _viewnotifications = null;
public com.zalsalor.connect.trackvehicle _trackvehicle = null;
public com.zalsalor.connect.timedlockacknowledge _timedlockacknowledge = null;
public com.zalsalor.connect.unlockprompt _unlockprompt = null;
public com.zalsalor.connect.viewtrips _viewtrips = null;
public com.zalsalor.connect.followme _followme = null;
public com.zalsalor.connect.highriskareas _highriskareas = null;
public com.zalsalor.connect.licensereminder _licensereminder = null;
public com.zalsalor.connect.panichealth _panichealth = null;
public com.zalsalor.connect.timelock _timelock = null;
public com.zalsalor.connect.vehiclelist _vehiclelist = null;
public com.zalsalor.connect.viewcontacts _viewcontacts = null;
public com.zalsalor.connect.firebasemessaging _firebasemessaging = null;
public com.zalsalor.connect.httputils2service _httputils2service = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Colours are used in the order added: segment i of every bar gets colour i.
 */
public static String  _addbarcolor(anywheresoftware.b4a.BA _ba,com.zalsalor.connect.charts._bardata _bd,int _color) throws Exception{
_bd.Colors.Add((Object)(_color));
return "";
}
/**
 * One bar labelled _x, with one value per segment.
 */
public static String  _addbarpoint(anywheresoftware.b4a.BA _ba,com.zalsalor.connect.charts._bardata _bd,String _x,float[] _yvalues) throws Exception{
com.zalsalor.connect.charts._barpoint _bp = null;
_bp = new com.zalsalor.connect.charts._barpoint();
_bp.Initialize();
_bp.X = _x;
_bp.YValues = _yvalues;
_bd.Points.Add((Object)(_bp));
return "";
}
/**
 * Draws the chart into a bitmap the size of the target panel and makes it the panel's background:
 * the title on top, the Y axis from YStart to YEnd with a label every YInterval, and one bar per
 * point in an equal slot, its label below. Stacked bars pile the values from 0; otherwise the
 * values stand side by side within BarsWidth.
 */
public static String  _drawbarschart(anywheresoftware.b4a.BA _ba,com.zalsalor.connect.charts._graph _g,com.zalsalor.connect.charts._bardata _bd,int _backgroundcolor) throws Exception{
// Math.max keeps the bitmap valid when the panel has not been measured yet and reports 0.
int _w = Math.max(1, _bd.Target.getWidth());
int _h = Math.max(1, _bd.Target.getHeight());
android.graphics.Bitmap _bmp = android.graphics.Bitmap.createBitmap(_w, _h, android.graphics.Bitmap.Config.ARGB_8888);
android.graphics.Canvas _cvs = new android.graphics.Canvas(_bmp);
android.graphics.Paint _p = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
float _ts = Common.DipToCurrent(12);
// SRC replaces every pixel, including its alpha, with the background colour.
_cvs.drawColor(_backgroundcolor, android.graphics.PorterDuff.Mode.SRC);
_p.setColor(_g.AxisColor);
_p.setStrokeWidth(Math.max(1, Common.DipToCurrent(1)));
_p.setTextSize(_ts);
// The left margin holds the vertical Y title and the widest Y label.
float _left = _ts * 2 + Math.max(_p.measureText(numbertext(_g.YStart)), _p.measureText(numbertext(_g.YEnd)));
// Three text heights above the plot hold the title; below it, 2 or 3.5 text heights leave room for
// the bar labels and an X title when one is set.
float _top = _ts * 3;
float _right = _w - _ts;
float _bottom = _h - _ts * (_g.XAxis.equals("") ? 2 : 3.5f);
// A range of 1 avoids dividing by zero when YStart equals YEnd.
float _range = _g.YEnd == _g.YStart ? 1 : _g.YEnd - _g.YStart;
// Pixels per unit: with top 36, bottom 300 and a Y range of 0 to 100, the scale is 264 / 100 =
// 2.64.
float _scale = (_bottom - _top) / _range;
_p.setTextAlign(android.graphics.Paint.Align.CENTER);
_p.setFakeBoldText(true);
_p.setTextSize(_ts * 1.3f);
_cvs.drawText(_g.Title, _w / 2f, _ts * 1.6f, _p);
_p.setFakeBoldText(false);
_p.setTextSize(_ts);
_cvs.drawText(_g.XAxis, (_left + _right) / 2, _h - _ts * 0.5f, _p);
_cvs.save();
// Rotating about the text point makes the Y title run bottom to top, centred on the axis.
_cvs.rotate(-90, _ts, (_top + _bottom) / 2);
_cvs.drawText(_g.YAxis, _ts, (_top + _bottom) / 2, _p);
_cvs.restore();
_p.setTextAlign(android.graphics.Paint.Align.RIGHT);
// Without a positive interval, labels appear only at YStart and YEnd.
float _interval = _g.YInterval > 0 ? _g.YInterval : _range;
// The interval/1000 tolerance keeps YEnd despite float rounding: with 0 to 1 in steps of 0.1, the
// eleventh value computes to about 1.0000001 and is still drawn.
for (int _i = 0; _g.YStart + _i * _interval <= _g.YEnd + _interval / 1000; _i++) {
float _v = _g.YStart + _i * _interval;
float _y = _bottom - (_v - _g.YStart) * _scale;
_cvs.drawLine(_left - _ts / 4, _y, _left, _y, _p);
_cvs.drawText(numbertext(_v), _left - _ts / 2, _y + _ts / 3, _p);
}
_cvs.drawLine(_left, _top, _left, _bottom, _p);
_cvs.drawLine(_left, _bottom, _right, _bottom, _p);
_p.setTextAlign(android.graphics.Paint.Align.CENTER);
int _n = _bd.Points.getSize();
// Each point gets an equal slot; Math.max avoids dividing by zero when there are no points.
float _slot = (_right - _left) / Math.max(1, _n);
float _half = _bd.BarsWidth / 2f;
for (int _i = 0; _i < _n; _i++) {
com.zalsalor.connect.charts._barpoint _bp = (com.zalsalor.connect.charts._barpoint)(_bd.Points.Get(_i));
float _cx = _left + _slot * (_i + 0.5f);
float _sum = 0;
_cvs.save();
// Bars are clipped to the plot, so values past YEnd or below YStart are cut off at its edges; the
// clip is undone before the label is drawn.
_cvs.clipRect(_left, _top, _right, _bottom);
for (int _j = 0; _j < _bp.YValues.length; _j++) {
float _v = _bp.YValues[_j];
// Colours repeat by index modulo their count (with 2 colours, segment 2 takes colour 0); with no
// colours, the axis colour is used.
_p.setColor(_bd.Colors.getSize() == 0 ? _g.AxisColor : (Integer)(_bd.Colors.Get(_j % _bd.Colors.getSize())));
if (_bd.Stacked) {
// Each segment runs from the running sum to sum + v: values {3, 5} with YStart 0 and scale 2 give
// rectangles from bottom to bottom-6 and from bottom-6 to bottom-16.
_cvs.drawRect(_cx - _half, _bottom - (_sum + _v - _g.YStart) * _scale, _cx + _half, _bottom - (_sum - _g.YStart) * _scale, _p);
_sum += _v;
} else {
// BarsWidth is split equally, so 30 px with 3 values gives 10 px each; each rectangle grows from
// the y of value 0, which is bottom + YStart * scale.
float _segw = _bd.BarsWidth / (float) _bp.YValues.length;
_cvs.drawRect(_cx - _half + _j * _segw, _bottom - (_v - _g.YStart) * _scale, _cx - _half + (_j + 1) * _segw, _bottom + _g.YStart * _scale, _p);
}
}
_cvs.restore();
_p.setColor(_g.AxisColor);
_cvs.drawText(_bp.X, _cx, _bottom + _ts * 1.4f, _p);
}
// The panel's previous background is replaced; the bitmap is only referenced by the new drawable.
_bd.Target.setBackground(new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), _bmp));
return "";
}
/**
 * Whole numbers without decimals, others with up to two.
 */
private static String numbertext(float _v) {
// Example: 3.456 becomes Math.round(345.6) / 100.0 = "3.46", and 4.0 becomes "4".
if (_v == Math.round(_v)) return String.valueOf(Math.round(_v));
return String.valueOf(Math.round(_v * 100) / 100.0);
}
/**
 * BarsWidth is in pixels per bar; left at 0, the bars have no width.
 */
public static class _bardata{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.PanelWrapper Target;
public int BarsWidth;
public boolean Stacked;
public anywheresoftware.b4a.objects.collections.List Colors;
public anywheresoftware.b4a.objects.collections.List Points;
public void Initialize() {
IsInitialized = true;
Target = new anywheresoftware.b4a.objects.PanelWrapper();
BarsWidth = 0;
Stacked = false;
Colors = new anywheresoftware.b4a.objects.collections.List();
Colors.Initialize();
Points = new anywheresoftware.b4a.objects.collections.List();
Points.Initialize();
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
public static class _barpoint{
public boolean IsInitialized;
public String X;
public float[] YValues;
public void Initialize() {
IsInitialized = true;
X = "";
YValues = new float[0];
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * All numbers start at 0, so YStart, YEnd and YInterval must be set before drawing.
 */
public static class _graph{
public boolean IsInitialized;
public String Title;
public String XAxis;
public String YAxis;
public float YStart;
public float YEnd;
public float YInterval;
public int AxisColor;
public void Initialize() {
IsInitialized = true;
Title = "";
XAxis = "";
YAxis = "";
YStart = 0f;
YEnd = 0f;
YInterval = 0f;
AxisColor = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
}
