// Stand-in for the runtime library's InputDialog (+DateDialog, TimeDialog), written from its callers.
package anywheresoftware.b4a.agraham.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.InputType;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Text input in an AlertDialog. ShowAsync returns the dialog object; a button raises
 * dialog_result(DialogResponse) with that object as sender.
 */
public class InputDialog {
	/**
	 * Only the text input type is defined in this stub, while the library's InputDialog also
	 * offers other INPUT_TYPE constants, such as the numeric ones.
	 */
	public static final int INPUT_TYPE_TEXT = InputType.TYPE_CLASS_TEXT;
	private String input = "", hint = "";
	private int inputType = INPUT_TYPE_TEXT;
	private EditText edit;

	public void setInputType(int type) {
		inputType = type;
	}

	public void setHint(String text) {
		hint = text;
	}

	public void setInput(String text) {
		input = text;
	}

	/** The text typed in the dialog. */
	public String getInput() {
		return edit != null ? edit.getText().toString() : input;
	}

	public Object ShowAsync(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon, boolean cancelable) {
		edit = new EditText(context(ba));
		edit.setInputType(inputType);
		edit.setHint(hint);
		edit.setText(input);
		Common.showDialog(ba, "dialog_result", this, title, message, edit, icon, positive, cancel, negative, cancelable);
		return this;
	}

	static Context context(BA ba) {
		return ba.currentActivity() != null ? ba.currentActivity() : ba.context;
	}

	/** A DatePicker in an AlertDialog; the month is 1-based. */
	public static class DateDialog {
		public boolean ShowCalendar = true;
		private int year, month, day;
		private DatePicker picker;

		public void SetDate(int dayOfMonth, int month, int year) {
			this.day = dayOfMonth;
			this.month = month;
			this.year = year;
		}

		public int getYear() {
			return picker != null ? picker.getYear() : year;
		}

		public int getMonth() {
			return picker != null ? picker.getMonth() + 1 : month;
		}

		public int getDayOfMonth() {
			return picker != null ? picker.getDayOfMonth() : day;
		}

		public Object ShowAsync(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon, boolean cancelable) {
			picker = ShowCalendar ? new DatePicker(context(ba)) : new DatePicker(context(ba), null, 0, android.R.style.Widget_DatePicker);
			picker.setCalendarViewShown(ShowCalendar);
			picker.updateDate(year, month - 1, day);
			Common.showDialog(ba, "dialog_result", this, title, message, picker, icon, positive, cancel, negative, cancelable);
			return this;
		}
	}

	/** A TimePicker in an AlertDialog. */
	public static class TimeDialog {
		private int hour, minute;
		private boolean is24Hours;
		private TimePicker picker;

		public void SetTime(int hour, int minute, boolean is24Hours) {
			this.hour = hour;
			this.minute = minute;
			this.is24Hours = is24Hours;
		}

		public int getHour() {
			return picker != null ? picker.getHour() : hour;
		}

		public int getMinute() {
			return picker != null ? picker.getMinute() : minute;
		}

		public Object ShowAsync(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon, boolean cancelable) {
			picker = new TimePicker(context(ba));
			picker.setIs24HourView(is24Hours);
			picker.setHour(hour);
			picker.setMinute(minute);
			Common.showDialog(ba, "dialog_result", this, title, message, picker, icon, positive, cancel, negative, cancelable);
			return this;
		}
	}
}
