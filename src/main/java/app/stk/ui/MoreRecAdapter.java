package app.stk.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.StkResBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.BaseAdapter;

/**
 * Rows of item_more_rec (NewHomeFragment's vertical list): the resource's image and name, and the heart ivColl filled while the bean is
 * selected.
 */
public class MoreRecAdapter extends BaseAdapter<StkResBean, BaseViewHolder> {

    public MoreRecAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, StkResBean item) {
        ImageView ivImage = holder.findView(R.id.ivImage);
        Glide.with(ivImage).load(item.getThumbUrl()).into(ivImage);
        TextView tvName = holder.findView(R.id.tvName);
        tvName.setText(item.getName());
        ImageView ivColl = holder.findView(R.id.ivColl);
        ivColl.setImageResource(item.isSelected() ? R.drawable.favorite_item_pressed : R.drawable.favorite_item);
    }
}
