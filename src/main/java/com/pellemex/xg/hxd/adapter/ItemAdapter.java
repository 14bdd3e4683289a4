/*
 * Binds WatermelonBean items into list rows, showing each bean's name and an image looked up from
 * the bean's image name. Tapping a row opens DetailActivity with that bean. The stored context is
 * used both to load images through Glide and to start the activity.
 */
package com.pellemex.xg.hxd.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.pellemex.xg.hxd.activity.DetailActivity;
import com.pellemex.xg.hxd.base.BaseAdapter;
import com.pellemex.xg.hxd.base.BaseViewHolder;
import com.pellemex.xg.hxd.bean.WatermelonBean;
import com.zkstone.android.zoo.R;

public class ItemAdapter extends BaseAdapter<WatermelonBean> {
    private Context context;
    public ItemAdapter(Context context, int resId) {
        super(context, resId);
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, WatermelonBean bean, int position) {
        holder.getTextView(R.id.tv_content).setText(bean.getName());
        // RoundedCorners(10) rounds the image corners with a radius of 10 pixels.
        Glide.with(context).load(getImageID(bean.getImage())).transform(new RoundedCorners(10)).into(holder.getImageView(R.id.iv_wal));
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, DetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("fruit_detail", bean);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
    }

    /**
     * Looks up a resource of type mipmap by name in the app's own package. getIdentifier returns 0
     * when no resource with that name exists.
     */
    private int getImageID(String iconName) {
        return context.getResources().getIdentifier(iconName, "mipmap", context.getPackageName());
    }
}
