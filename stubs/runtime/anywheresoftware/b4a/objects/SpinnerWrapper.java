// Stand-in for the runtime library's SpinnerWrapper, written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * A Spinner of strings. It raises eventName_itemclick(position, value) when the user picks a
 * different item; setting SelectedIndex in code raises nothing.
 */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
	@Override
	public void innerInitialize(BA ba, String eventName) {
		items();
		boolean raise = eventName.length() > 0 && ba.subExists(eventName + "_itemclick");
		getObject().setOnItemSelectedListener(new Selection(raise ? ba : null, eventName + "_itemclick", Math.max(0, getObject().getSelectedItemPosition())));
	}

	private static class Selection implements AdapterView.OnItemSelectedListener {
		final BA ba;
		final String event;
		int last;

		Selection(BA ba, String event, int last) {
			this.ba = ba;
			this.event = event;
			this.last = last;
		}

		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if (position == last)
				return;
			last = position;
			if (ba != null)
				ba.raiseEvent(parent, event, position, parent.getItemAtPosition(position));
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	@SuppressWarnings("unchecked")
	private ArrayAdapter<String> items() {
		Spinner s = getObject();
		if (s.getAdapter() == null) {
			ArrayAdapter<String> a = new ArrayAdapter<>(s.getContext(), android.R.layout.simple_spinner_item);
			a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			s.setAdapter(a);
		}
		return (ArrayAdapter<String>) s.getAdapter();
	}

	public void Add(String item) {
		items().add(item);
		if (getSelectedIndex() < 0)
			setSelectedIndex(0);
	}

	public void AddAll(List list) {
		ArrayAdapter<String> a = items();
		for (int i = 0; i < list.getSize(); i++)
			a.add(String.valueOf(list.Get(i)));
		if (getSelectedIndex() < 0 && a.getCount() > 0)
			setSelectedIndex(0);
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}

	public void setSelectedIndex(int index) {
		if (getObject().getOnItemSelectedListener() instanceof Selection)
			((Selection) getObject().getOnItemSelectedListener()).last = index;
		getObject().setSelection(index);
	}

	/** The selected item, or "" when there is none. */
	public String getSelectedItem() {
		Object o = getObject().getSelectedItem();
		return o == null ? "" : o.toString();
	}

	public void setDropdownBackgroundColor(int color) {
		getObject().setPopupBackgroundDrawable(new ColorDrawable(color));
	}
}
