/*
 * Adapts a list of Page objects for a ListView, showing each page's title in the platform's
 * one-line text row. Rows are recycled, and titles are read by position from the list given to the
 * constructor.
 */
package com.braverio.appbuilder.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braverio.appbuilder.helpers.services.Page;

import java.util.List;

/**
 * Shows each page's title as a row of the navigation drawer.
 */
public class NavigationListViewAdapter extends ArrayAdapter {
    /**
     * This is the same list passed to the superclass, so the two agree on count and order.
     */
    private List<Page> pages;
    private Context context;

    public NavigationListViewAdapter(Context context, List<Page> pages) {
        super(context, 0, pages);

        this.context = context;
        this.pages = pages;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only a new row is inflated.
        if (convertView == null) {
            // The context must be an Activity, or this cast throws.
            convertView = ((Activity) context).getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
        }

        // text1 is the TextView inside simple_list_item_1.
        TextView textView = ButterKnife.findById(convertView, android.R.id.text1);
        textView.setText(pages.get(position).getTitle());

        return convertView;
    }
}
