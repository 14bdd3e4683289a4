/*
 * Row holder whose getters look up a child view by id on every call, with no caching.
 */
package com.pellemex.xg.hxd.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTextView(int id) {
        // A missing id gives null, and a view with this id that is not a TextView throws a
        // ClassCastException here.
        return itemView.findViewById(id);
    }

    public ImageView getImageView(int id) {
        return itemView.findViewById(id);
    }
}
