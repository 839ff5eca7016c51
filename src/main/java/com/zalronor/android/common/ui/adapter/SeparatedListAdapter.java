/*
 * Flattens several adapters into one list, with a header row before each section. Sections keep
 * their insertion order in a LinkedHashMap. Header titles go into a parallel ArrayAdapter in the
 * same order, so the n-th key lines up with the n-th header. Every position lookup walks the
 * sections, subtracting each section's size (its item count plus one header) until the position
 * falls inside one.
 */
package com.zalronor.android.common.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import androidx.annotation.LayoutRes;

import com.zalronor.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adapter that allow having sections on ListView
 */
public class SeparatedListAdapter extends BaseAdapter {

    /**
     * Type 0 is a titled header and type 1 is a header with an empty title; section item types
     * start at 2.
     */
    public static final int TYPE_SECTION_HEADER = 0;
    public static final int TYPE_SECTION_EMPTY_HEADER = 1;

    public final Map<String, Adapter> sections = new LinkedHashMap<>();
    public final ArrayAdapter<String> headers;
    private final Context context;
    private LayoutInflater inflater;

    public SeparatedListAdapter(Context context, @LayoutRes int resourceId) {
        super();
        this.context = context;
        // Header rows use the given layout and write the title into its R.id.text view.
        headers = new ArrayAdapter<>(context, resourceId, R.id.text);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addSection(String section, Adapter adapter) {
        headers.add(section);
        sections.put(section, adapter);
    }

    @Override
    public Object getItem(int position) {

        for (Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            // Example with section A holding 2 items and B holding 3: position 0 returns "A",
            // positions 1–2 map to A's items 0–1, position 3 returns "B", positions 4–6 map to B's
            // items 0–2, and 7 or beyond falls through to null.
            int size = adapter.getCount() + 1;
            if (position == 0) return section;
            if (position < size) return adapter.getItem(position - 1);
            position -= size;
        }
        return null;
    }

    @Override
    public int getCount() {
        // total together all sections, plus one for each section header
        int total = 0;
        for (Adapter adapter : this.sections.values())
            total += adapter.getCount() + 1;
        return total;
    }

    @Override
    public int getViewTypeCount() {

        // The count is the two header types plus every section's own view types.
        int total = 2;
        for (Adapter adapter : this.sections.values())
            total += adapter.getViewTypeCount();
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        int count = 0, typeOffset = 2;
        for (Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            if (position == 0){
                return TextUtils.isEmpty(headers.getItem(count)) ? TYPE_SECTION_EMPTY_HEADER : TYPE_SECTION_HEADER;
            }

            // Item types are offset past the header types and all earlier sections' types; if A
            // has 2 types, B's type 0 becomes 4.
            if (position < size)
                return typeOffset + adapter.getItemViewType(position - 1);

            position -= size;
            typeOffset += adapter.getViewTypeCount();
            count ++;
        }
        return -1;
    }

    public boolean areAllItemsSelectable() {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only titled headers are disabled; empty-title headers and section items report enabled.
        return getItemViewType(position) != TYPE_SECTION_HEADER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int count = 0;
        for (Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            if (position == 0){
                if (TextUtils.isEmpty(headers.getItem(count))) {
                    if (convertView == null) {
                        // A header with an empty title renders as the empty layout, reusing
                        // convertView when one is passed in.
                        convertView = inflater.inflate(R.layout.empty_layout, parent, false);
                    }
                    return convertView;
                }
                return headers.getView(count, convertView, parent);
            }

            if (position < size){
                // Item rows are delegated to the section's own adapter, with the header slot taken
                // off the index.
                return adapter.getView(position - 1, convertView, parent);
            }
            position -= size;
            count ++;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
