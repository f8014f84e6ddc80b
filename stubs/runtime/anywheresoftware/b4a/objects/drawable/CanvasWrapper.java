// Stand-in for the runtime library's CanvasWrapper (only its BitmapWrapper), written from its callers in this project.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Loads dir/fileName; dir File.getDirAssets() means the app's assets. */
		public void Initialize(String dir, String fileName) throws IOException {
			try (InputStream in = File.getDirAssets().equals(dir) ? BA.applicationContext.getAssets().open(fileName)
					: new FileInputStream(new java.io.File(dir, fileName))) {
				setObject(BitmapFactory.decodeStream(in));
			}
		}
	}
}
