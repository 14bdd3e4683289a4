/*
 * Turns a list into RecyclerView rows. setData replaces the list and refreshes the view.
 * onCreateViewHolder inflates the one layout resId for every row, and onBindViewHolder passes the
 * element at the row's position to the subclass's bindData. The item count is always the current
 * list's size, so the list must never be null.
 */
package com.pellemex.xg.hxd.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates one item layout for every element of the list given to setData and hands each to
 * bindData.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    private final Context context;
    private final int resId;
    /**
     * Starts empty, so getItemCount is 0 before setData. setData keeps the caller's list itself,
     * so later edits to that list show only after another notify call.
     */
    private List<T> data = new ArrayList<>();
    /**
     * Null until setOnItemClickListener is called; it is protected so that subclasses can reach
     * it.
     */
    protected OnItemClickListener onItemClickListener;

    public BaseAdapter(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and passing parent still
        // lets the layout root's params apply.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(resId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindData(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected abstract void bindData(BaseViewHolder holder, T item, int position);
}
