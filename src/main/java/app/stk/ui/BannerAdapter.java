/*
 * Supplies the pages of a banner view: each list entry is a drawable resource id, set on the
 * page's image view.
 */
package app.stk.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.databinding.ItemBannerBinding;

import java.util.List;

/**
 * Banner pages of item_banner, one per drawable id.
 */
public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<Integer, BannerAdapter.ImageHolder> {

    public BannerAdapter(List<Integer> images) {
        super(images);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches holder views itself, so the page is inflated with the parent only
        // for its layout params.
        return new ImageHolder(ItemBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindView(ImageHolder holder, Integer data, int position, int size) {
        holder.binding.ivImage.setImageResource(data);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so binding a page reaches ivImage without a view lookup.
         */
        public final ItemBannerBinding binding;

        public ImageHolder(ItemBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
