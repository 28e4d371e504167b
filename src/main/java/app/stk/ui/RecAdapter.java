package app.stk.ui;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.StkResBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.BaseAdapter;

/**
 * Rows of item_rec (NewHomeFragment's header row) and item_rec_all (AllActivity): the resource's
 * image, name and description, its score count or stars where the row has them, and the heart ivColl
 * filled while the bean is selected.
 */
public class RecAdapter extends BaseAdapter<StkResBean, BaseViewHolder> {

    public RecAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, StkResBean item) {
        ImageView ivImage = holder.findView(R.id.ivImage);
        Glide.with(ivImage).load(item.getThumbUrl()).into(ivImage);
        TextView tvName = holder.findView(R.id.tvName);
        tvName.setText(item.getName());
        TextView tvDesc = holder.findView(R.id.tvDesc);
        tvDesc.setText(item.getDesc());
        TextView tvLikeNum = holder.findView(R.id.tvLikeNum);
        if (tvLikeNum != null) {
            tvLikeNum.setText(String.valueOf(item.getScore_count()));
        }
        RatingBar ratingbar = holder.findView(R.id.ratingbar);
        if (ratingbar != null) {
            ratingbar.setRating(item.getScore_count() == 0 ? 0 : (float) item.getScore_total() / item.getScore_count());
        }
        ImageView ivColl = holder.findView(R.id.ivColl);
        ivColl.setImageResource(item.isSelected() ? R.drawable.favorite_item_pressed : R.drawable.favorite_item);
    }
}
