/*
 * Shares files with other apps. _initialize creates the folder, and callers write files into
 * _sharedfolder and then call _setfileuriasintentdata to point an intent at one of them. The
 * nested Provider resolves the resulting content URIs to the same folder through folder(), so both
 * sides always agree on its location.
 */
package com.zalsalor.connect;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Shares files of _sharedfolder with other apps through content URIs of the authority
 * <package>.provider, which Provider serves.
 */
public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The first instance creates the BA and caches the sub map statically for every later
     * instance; class_globals then resets the fields, by reflection in shell mode or as an event
     * otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zalsalor.connect.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.zalsalor.connect.fileprovider.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _sharedfolder = "";
public com.zalsalor.connect.main _main = null;
public com.zalsalor.connect.starter _starter = null;
public com.zalsalor.connect.addvehicle _addvehicle = null;
public com.zalsalor.connect.violations _violations = null;
public com.zalsalor.connect.viewnotifications _viewnotifications = null;
public com.zalsalor.connect.trackvehicle _trackvehicle = null;
public com.zalsalor.connect.timedlockacknowledge _timedlockacknowledge = null;
public com.zalsalor.connect.unlockprompt _unlockprompt = null;
public com.zalsalor.connect.viewtrips _viewtrips = null;
public com.zalsalor.connect.charts _charts = null;
public com.zalsalor.connect.followme _followme = null;
public com.zalsalor.connect.highriskareas _highriskareas = null;
public com.zalsalor.connect.licensereminder _licensereminder = null;
public com.zalsalor.connect.panichealth _panichealth = null;
public com.zalsalor.connect.timelock _timelock = null;
public com.zalsalor.connect.vehiclelist _vehiclelist = null;
public com.zalsalor.connect.viewcontacts _viewcontacts = null;
public com.zalsalor.connect.firebasemessaging _firebasemessaging = null;
public com.zalsalor.connect.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_sharedfolder = "";
return "";
}
/**
 * The shared folder is "shared" in the app's internal folder; it is created if missing.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The path comes from Provider.folder so that it matches what the provider opens.
_sharedfolder = Provider.folder(_ba.context).getAbsolutePath();
new java.io.File(_sharedfolder).mkdirs();
return "";
}
/**
 * Sets the intent's data to the content URI of _filename in the shared folder, keeping the type
 * already set, and lets the receiving app read it.
 */
public String  _setfileuriasintentdata(anywheresoftware.b4a.objects.IntentWrapper _intent,String _filename) throws Exception{
android.content.Intent _i = null;
android.net.Uri _uri = null;
_i = _intent.getObject();
// The file name becomes a single path segment, which Provider reads back as the last segment.
_uri = new android.net.Uri.Builder().scheme("content").authority(BA.applicationContext.getPackageName()+".provider").appendPath(_filename).build();
// setDataAndType keeps the intent's type, since setting the data alone clears it.
_i.setDataAndType(_uri,_i.getType());
_i.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Serves content://<package>.provider/<name> from the shared folder, read only.
 */
public static class Provider extends android.content.ContentProvider {
    static java.io.File folder(android.content.Context context) {
        return new java.io.File(context.getFilesDir(), "shared");
    }
    @Override
    public boolean onCreate() {
        return true;
    }
    @Override
    public String getType(android.net.Uri uri) {
        // The check is case-insensitive, so ".PDF" also maps to application/pdf.
        return uri.getLastPathSegment().toLowerCase(BA.cul).endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
    }
    @Override
    public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
        // Only the final name part is used, so the lookup always stays inside the shared folder;
        // the requested mode is ignored, and a missing file throws FileNotFoundException.
        java.io.File f = new java.io.File(folder(getContext()), new java.io.File(uri.getLastPathSegment()).getName());
        return android.os.ParcelFileDescriptor.open(f, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
    }
    @Override
    public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }
    @Override
    public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
        return null;
    }
    @Override
    public int delete(android.net.Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
    @Override
    public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
}
