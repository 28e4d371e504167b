/*
 * Keeps a list of items, inflates the same item layout for each and lets a subclass fill a row
 * through convert, with an optional footer row after the last item. Item positions equal indexes
 * into data because the footer, when present, is always last; getItemCount, getItemViewType and
 * onBindViewHolder all rely on that. Click listeners are installed once per created holder, and
 * the row position and current listener are looked up only when tapped.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.listener.OnItemChildClickListener;
import app.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A RecyclerView adapter that inflates one item layout for every entry of data and hands each
 * row to convert. An optional footer row follows the items.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The view type of the footer row; SwipeCallback leaves rows of this type alone.
     */
    public static final int FOOTER_VIEW = 268436275;

    /**
     * Public and returned as is by getData, so outside edits change the list without any notify
     * call; setList swaps in a new list.
     */
    public List<T> data = new ArrayList<>();

    private final int layoutResId;
    private LinearLayout footerLayout;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /**
     * Called for data rows only; the footer row never reaches it.
     */
    protected abstract void convert(VH holder, T item);

    /**
     * The adapter keeps its own copy, so later changes to the given list do not reach it.
     */
    public void setList(Collection<? extends T> list) {
        this.data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items; with 3 items and 2 added, the reported range is start 3,
     * count 2, and the footer moves down behind them. The list must not be null.
     */
    public void addData(Collection<? extends T> list) {
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void removeAt(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        // Rebinds every row that followed the removed one; with 5 items and position 1 removed,
        // data has 4 left, so the range is start 1, count 3.
        notifyItemRangeChanged(position, data.size() - position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public void addChildClickViewIds(int... viewIds) {
        for (int viewId : viewIds) {
            childClickViewIds.add(viewId);
        }
    }

    /**
     * The footer view is shown in a full-width row after the last item.
     */
    public void addFooterView(View view) {
        // Only the first footer view creates the row and reports an insertion at index
        // data.size(); later views stack inside the same vertical layout, which is already shown.
        boolean added = footerLayout == null;
        if (added) {
            footerLayout = new LinearLayout(view.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerLayout.addView(view);
        if (added) {
            notifyItemInserted(data.size());
        }
    }

    private boolean hasFooter() {
        return footerLayout != null && footerLayout.getChildCount() > 0;
    }

    @Override
    public int getItemCount() {
        return data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the data is the footer; all data rows share type 0.
        if (position >= data.size() && hasFooter()) {
            return FOOTER_VIEW;
        }
        return 0;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW) {
            // A view can have only one parent, so the footer layout is taken out of the holder it
            // was last placed in before it is wrapped again; adding it while still attached would
            // throw.
            ViewParent footerParent = footerLayout.getParent();
            if (footerParent instanceof ViewGroup) {
                ((ViewGroup) footerParent).removeView(footerLayout);
            }
            // The unchecked casts hold because the shown subclasses use BaseViewHolder itself as
            // VH.
            return (VH) new BaseViewHolder(footerLayout);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        VH holder = (VH) new BaseViewHolder(itemView);
        bindClickListeners(holder);
        return holder;
    }

    private void bindClickListeners(VH holder) {
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time, so a recycled holder reports its current row; NO_POSITION means
            // the row is being removed or not yet laid out, and the tap is dropped.
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION || onItemClickListener == null) {
                return;
            }
            onItemClickListener.onItemClick(this, v, position);
        });
        // The ids are read when the holder is created, so ids added later reach only holders
        // created after that; ids missing from the layout are skipped.
        for (int viewId : childClickViewIds) {
            View childView = holder.itemView.findViewById(viewId);
            if (childView == null) {
                continue;
            }
            childView.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION || onItemChildClickListener == null) {
                    return;
                }
                onItemChildClickListener.onItemChildClick(this, v, position);
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (holder.getItemViewType() == FOOTER_VIEW) {
            return;
        }
        convert(holder, data.get(position));
    }
}
