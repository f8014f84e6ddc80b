// Stand-in for the runtime library's File, written from its callers.
package anywheresoftware.b4a.objects.streams;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import android.os.Environment;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/** Files addressed as (folder, name). */
public class File {
	/** Marker folder for the APK assets; BitmapWrapper opens files in it through the AssetManager. */
	public static String getDirAssets() {
		return "file:///android_asset";
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getAbsolutePath();
	}

	public static String getDirDefaultExternal() {
		return BA.applicationContext.getExternalFilesDir(null).getAbsolutePath();
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static String Combine(String dir, String name) {
		return new java.io.File(dir, name).toString();
	}

	/**
	 * The library answers for File.DirAssets from the APK's assets; this stub only checks the file
	 * system, so an asset name gives false.
	 */
	public static boolean Exists(String dir, String name) {
		return new java.io.File(dir, name).exists();
	}

	public static boolean IsDirectory(String dir, String name) {
		return new java.io.File(dir, name).isDirectory();
	}

	public static boolean Delete(String dir, String name) {
		return new java.io.File(dir, name).delete();
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	/**
	 * The library can copy from File.DirAssets; here the source must be a real file, or Files.copy
	 * throws NoSuchFileException.
	 */
	public static void Copy(String dir1, String name1, String dir2, String name2) throws IOException {
		Files.copy(new java.io.File(dir1, name1).toPath(), new java.io.File(dir2, name2).toPath(),
				StandardCopyOption.REPLACE_EXISTING);
	}

	public static void WriteBytes(String dir, String name, byte[] data) throws IOException {
		try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
			out.write(data);
		}
	}

	public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		OutputStreamWrapper o = new OutputStreamWrapper();
		o.setObject(new FileOutputStream(new java.io.File(dir, name), append));
		return o;
	}

	/** The names of the files in the folder; empty when the folder is missing. */
	/** The names in the folder; an uninitialized list when the folder can't be listed. */
	public static List ListFiles(String dir) {
		List l = new List();
		String[] names = new java.io.File(dir).list();
		if (names != null) {
			l.Initialize();
			for (String n : names)
				l.Add(n);
		}
		return l;
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void WriteBytes(byte[] data, int start, int length) throws IOException {
			getObject().write(data, start, length);
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
