package app.stk.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.StkResBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.BaseAdapter;

/**
 * Rows of item_menu_list: image and name of a resource. On a tag list the heart shows the bean's
 * selected flag; on the collection page the heart is hidden and, in edit mode, the selection mark
 * shows the flag instead.
 */
public class CollectionAdapter extends BaseAdapter<StkResBean, BaseViewHolder> {

    public boolean editMode;
    public boolean collectionMode;
    /**
     * Kept for the callers; paging is done by the refresh layout, so the adapter does not read it.
     */
    public boolean loadMoreEnabled;

    public CollectionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, StkResBean item) {
        ImageView ivImage = holder.findView(R.id.ivImage);
        Glide.with(ivImage).load(item.getThumbUrl()).into(ivImage);
        TextView tvName = holder.findView(R.id.tvName);
        tvName.setText(item.getName());

        ImageView ivColl = holder.findView(R.id.ivColl);
        ImageView ivSelector = holder.findView(R.id.ivSelector);
        if (collectionMode) {
            ivColl.setVisibility(View.GONE);
        } else {
            ivColl.setVisibility(View.VISIBLE);
            ivColl.setImageResource(item.isSelected() ? R.drawable.favorite_item_pressed : R.drawable.favorite_item);
        }
        if (editMode) {
            ivSelector.setVisibility(View.VISIBLE);
            ivSelector.setImageResource(item.isSelected()
                    ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        } else {
            ivSelector.setVisibility(View.GONE);
        }
    }
}
