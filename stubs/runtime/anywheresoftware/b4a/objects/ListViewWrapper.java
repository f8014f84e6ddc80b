// Stand-in for the runtime library's ListViewWrapper, written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;

/** A list of single-line items; raises eventName_itemclick(position, value) when one is clicked. */
public class ListViewWrapper extends ViewWrapper<ListView> {
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		if (eventName.length() > 0 && ba.subExists(eventName + "_itemclick"))
			getObject().setOnItemClickListener((p, v, position, id) -> ba.raiseEvent(p, eventName + "_itemclick", position, p.getItemAtPosition(position)));
	}

	@SuppressWarnings("unchecked")
	private ArrayAdapter<CharSequence> items() {
		if (getObject().getAdapter() == null)
			getObject().setAdapter(new ArrayAdapter<CharSequence>(getObject().getContext(), android.R.layout.simple_list_item_1));
		return (ArrayAdapter<CharSequence>) getObject().getAdapter();
	}

	/** Adds an item whose value is its text. */
	public void AddSingleLine(CharSequence text) {
		items().add(text);
	}

	public void Clear() {
		items().clear();
	}
}
