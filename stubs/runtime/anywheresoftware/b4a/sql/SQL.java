// Stand-in for the runtime library's SQL, written from its callers.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;

/** A SQLite database file. */
public class SQL {
	private SQLiteDatabase db;

	public void Initialize(String dir, String name, boolean create) {
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, name).getPath(), null,
				create ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
	}

	public void ExecNonQuery(String sql) {
		db.execSQL(sql);
	}

	/** Runs sql with the list's items bound to its ? parameters. */
	public void ExecNonQuery2(String sql, anywheresoftware.b4a.objects.collections.List args) {
		Object[] values = new Object[args.getSize()];
		for (int i = 0; i < values.length; i++)
			values[i] = args.Get(i);
		db.execSQL(sql, values);
	}

	public Cursor ExecQuery(String sql) {
		return db.rawQuery(sql, null);
	}

	public void Close() {
		db.close();
	}

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public void setPosition(int row) {
			getObject().moveToPosition(row);
		}

		/** The column's value in the current row (column name case-insensitive); null for NULL. */
		public String GetString(String column) {
			String[] names = getObject().getColumnNames();
			for (int i = 0; i < names.length; i++)
				if (names[i].equalsIgnoreCase(column))
					return getObject().getString(i);
			throw new IllegalArgumentException("No column: " + column);
		}

		public void Close() {
			getObject().close();
		}
	}
}
