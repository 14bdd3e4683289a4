/*
 * Binds a list of image resource ids into rows and loads each one with Glide. Items alternate
 * between a right margin and no margin, depending on whether their position is even or odd.
 */
package com.pellemex.xg.hxd.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.pellemex.xg.hxd.base.BaseAdapter;
import com.pellemex.xg.hxd.base.BaseViewHolder;
import com.pellemex.xg.hxd.utlis.RomUtil;
import com.zkstone.android.zoo.R;

public class QieAdapter extends BaseAdapter<Integer> {
    private Context context;

    public QieAdapter(Context context, int resId) {
        super(context, resId);
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, Integer resId, int position) {
        ImageView iv = holder.getImageView(R.id.iv_wal);
        Glide.with(context).load(resId).into(iv);
        // The cast assumes iv sits inside a LinearLayout; any other parent makes it throw
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
        // Positions 0, 2 and 4 get a 10dp right margin, which RomUtil.dip2px converts to pixels.
        // Positions 1 and 3 get 0, which also clears a margin left from an earlier bind of the
        // same view.
        if (position % 2 == 0) {
            layoutParams.rightMargin = RomUtil.dip2px(context, 10);
        } else {
            layoutParams.rightMargin = 0;
        }
        iv.setOnClickListener(view -> {

        });
    }
}
