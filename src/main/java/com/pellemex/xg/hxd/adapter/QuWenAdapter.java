/*
 * Binds QuWen items into rows that have an optional image and a bold title. Row taps are passed to
 * the click listener held by BaseAdapter.
 */
package com.pellemex.xg.hxd.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellemex.xg.hxd.base.BaseAdapter;
import com.pellemex.xg.hxd.base.BaseViewHolder;
import com.pellemex.xg.hxd.bean.QuWen;
import com.zkstone.android.zoo.R;

public class QuWenAdapter extends BaseAdapter<QuWen> {
    private Context context;

    public QuWenAdapter(Context context, int resId) {
        super(context, resId);
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, QuWen quWen, int position) {
        ImageView subImg = holder.getImageView(R.id.subImg);

        // A subImg of 0 marks an item with no image. The view is set to GONE so it takes no space,
        // and it is set back to VISIBLE otherwise because a view may be rebound after showing an
        // item without an image.
        if (quWen.subImg != 0) {
            subImg.setVisibility(View.VISIBLE);
            subImg.setImageResource(quWen.subImg);
        } else {
            subImg.setVisibility(View.GONE);
        }

        TextView subTitle = holder.getTextView(R.id.subTitle);
        // setFakeBoldText makes the Paint draw the text bold without needing a bold typeface.
        subTitle.getPaint().setFakeBoldText(true);
        // Appending an empty string turns subTitle into a String whatever its type.
        subTitle.setText(quWen.subTitle + "");

        holder.itemView.setOnClickListener(view -> {
            // Passes the row's view and the position captured at bind time to the listener
            // unchanged.
            onItemClickListener.onItemClickListener(view, position);
        });
    }
}
