/*
 * Both the closed spinner view and each drop-down row come from one private builder, which reuses
 * a recycled row when the spinner offers one. Whether a row can be picked is read from that
 * entry's own flag.
 */
package com.telrivel.wallpaper.unreal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner adapter whose rows, closed and dropped down, show a TypeInfo's icon and name; an entry
 * that is not enabled can't be picked.
 */
public class TypeAdapter extends ArrayAdapter<TypeInfo> {

	public TypeAdapter(Context context, int resource, ArrayList<TypeInfo> objects) {
		super(context, resource, objects);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getRow(position, convertView, parent);
	}
	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getRow(position, convertView, parent);
	}
	
	@Override
	public boolean areAllItemsEnabled() {
		// Returning false makes the list ask isEnabled for each position instead of treating every
		// row as selectable.
		return false;
	}
	
	@Override
	public boolean isEnabled(int position) {
		return getItem(position).getIsEnabled();
	}
	
	/**
	 * Inflates the layout only when no recycled view is given, but always rewrites both icon and
	 * name, so a reused row never shows an earlier entry.
	 */
	private View getRow(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null)
			row = LayoutInflater.from(getContext()).inflate(R.layout.spinner_layout, parent, false);
		TypeInfo info = getItem(position);
		((ImageView) row.findViewById(R.id.imageIcon)).setImageResource(info.getImageRes());
		((TextView) row.findViewById(R.id.itemName)).setText(info.getNameRes());
		return row;
	}
}
