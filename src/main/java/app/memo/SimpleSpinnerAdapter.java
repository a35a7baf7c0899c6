/*
 * Adapts a list of FolderItem entries for a spinner, showing each item's name as plain text in
 * both the closed view and the drop-down. The same list is handed to ArrayAdapter and kept in
 * items, and every lookup casts its entries to FolderItem.
 */
package app.memo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import model.FolderItem;

public final class SimpleSpinnerAdapter extends ArrayAdapter<Object> {

    public final ArrayList items;
    public final int layoutId;
    public final Context context;

    public SimpleSpinnerAdapter(Context context, ArrayList items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.items = items;
        this.context = context;
        this.layoutId = android.R.layout.simple_list_item_1;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down row comes from ArrayAdapter's simple_list_item_1 layout, whose root is a
        // TextView; its default text is replaced by the folder name.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(((FolderItem)items.get(position)).name);
        return view;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, without reusing convertView.
        View inflate = LayoutInflater.from(this.context).inflate(this.layoutId, parent, false);
        ((TextView) inflate.findViewById(android.R.id.text1)).setText(((FolderItem)items.get(position)).name);
        return inflate;
    }
}
