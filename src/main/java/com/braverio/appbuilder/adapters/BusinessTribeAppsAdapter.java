/*
 * Renders each BusinessTribeApp as a row with an icon and a name. The list passed in is shared
 * with ArrayAdapter, so the adapter's clear and addAll change the same list that getView reads by
 * position. Rows reuse recycled views, and a ViewHolder kept in each view's tag caches its child
 * views.
 */
package com.braverio.appbuilder.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.braverio.appbuilder.R;
import com.braverio.appbuilder.helpers.services.BusinessTribeApp;

import java.util.List;

/**
 * Resource 0 is passed to super because getView inflates its own layout.
 */
public class BusinessTribeAppsAdapter extends ArrayAdapter {
    private List<BusinessTribeApp> businessTribeApps;
    private Context context;

    /**
     * Caches a row's child views so recycled rows skip findById.
     */
    static class ViewHolder {
        ImageView imageView;
        TextView textView;
    }

    public BusinessTribeAppsAdapter(Context context, List<BusinessTribeApp> businessTribeApps) {
        super(context, 0, businessTribeApps);

        this.context = context;
        this.businessTribeApps = businessTribeApps;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            // The context must be an Activity, because this cast is needed to reach its
            // LayoutInflater.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            // Passing false inflates with the parent's layout params but leaves attaching the row
            // to the ListView.
            convertView = inflater.inflate(R.layout.item_icon_and_text, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.textView = ButterKnife.findById(convertView, R.id.text);
            viewHolder.imageView = ButterKnife.findById(convertView, R.id.icon);

            convertView.setTag(viewHolder);
        } else {
            // recycle existing view if passed as parameter
            // This will save memory and time on Android
            // This only works if the base layout for all classes are the same
            viewHolder = (ViewHolder) convertView.getTag();
        }

        BusinessTribeApp tribe = businessTribeApps.get(position);
        viewHolder.textView.setText(tribe.getName());
        // Picasso loads the icon asynchronously. fit scales it to the ImageView's size, and the
        // load is tied to the view, so a recycled row shows its new tribe's icon.
        Picasso.with(context).load(tribe.getIconImage()).fit().into(viewHolder.imageView);

        return convertView;
    }
}
