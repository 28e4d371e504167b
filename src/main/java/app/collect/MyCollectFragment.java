/*
 * Shows the saved collection of recipe entries and lets the user open one in a web view, or switch
 * to an edit mode to select and delete entries. initViews sets up the listeners and adapter once.
 * initData then reloads the list from RecipeListStore and ends in initState, which leaves edit
 * mode; onResume repeats that reload. In edit mode each entry's own selected flag decides what is
 * deleted, and selectedList mirrors those flags to give the count shown in the title. Deleting
 * removes the flagged entries from the adapter, saves what remains and reloads.
 */
package app.collect;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.stk.ui.CollectionAdapter;
import app.util.RecipeListStore;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.StkResBean;
import com.Brirofen.recipes.databinding.FragmentMyCollBinding;
import com.soltalia.activity.BaseWebviewActivity;

import app.util.ListUtils;
import utils.ToastUtil;

import app.adapter.BaseAdapter;

import app.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectFragment extends Fragment implements View.OnClickListener, OnItemClickListener {

    private FragmentMyCollBinding binding;
    private CollectionAdapter adapter;
    /**
     * Replaced on each initData call by the list RecipeListStore returns.
     */
    private List<StkResBean> dataList;
    /**
     * Holds the entries whose selected flag is set, without duplicates; its size is the count in
     * the title while editing.
     */
    private List<StkResBean> selectedList;
    private String arg1;
    private String arg2;
    /**
     * Set to true whenever edit mode is left, so the first select-all tap selects every entry.
     */
    private boolean hasUnselected;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            arg1 = getArguments().getString("param1");
            arg2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own inflater and does not attach the view to the container, so the
        // returned root is added by the fragment framework.
        binding = FragmentMyCollBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run first, because initData and initState use the adapter and the lists
        // it creates.
        initViews();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Collections made on the other tabs show when this tab is switched to.
        initData();
    }

    public void initViews() {
        dataList = new ArrayList<>();
        selectedList = new ArrayList<>();

        binding.ivBack.setOnClickListener(this);
        binding.ivEdit.setOnClickListener(this);
        binding.tvCancellation.setOnClickListener(this);

        binding.tvSelector.setOnClickListener(this);
        binding.tvSelectorAll.setOnClickListener(this);


        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CollectionAdapter(R.layout.item_menu_list);
        adapter.collectionMode = true;
        binding.rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    public void initData() {
        // The adapter is given the new list only in the branch where the store returns entries.
        dataList = RecipeListStore.loadCollList();
        if (null == dataList || dataList.size() == 0) {
            binding.rvList.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            binding.rvList.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
            adapter.setList(dataList);
        }
        // Every reload also leaves edit mode and clears the selection flags, including the reload
        // that follows a delete or a resume.
        initState();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            // back button has no action here
        } else if (id == R.id.ivEdit) {
            // Reads the adapter's list rather than dataList, so edit mode opens only when entries
            // are actually on screen.
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                ToastUtil.showRes(R.string.no_data_modify_text);
            } else {
                enterEditMode();
            }
        } else if (id == R.id.tvCancellation) {
            initState();
        } else if (id == R.id.tvSelector) {
            if (!hasSelected()) {
                ToastUtil.show(getString(R.string.no_data_modify_text));
            } else {
                deleteSelected();
            }
        } else if (id == R.id.tvSelectorAll) {
            // hasUnselected is true while at least one item is unselected, so a tap selects
            // everything when it is true and clears everything when it is false.
            if (!hasUnselected) {
                hasUnselected = true;
                selectAll(false);
            } else {
                hasUnselected = false;
                selectAll(true);
            }
        }
    }

    @Override
    public void onItemClick(BaseAdapter<?, ?> baseAdapter, View view, int position) {
        if (!adapter.editMode) {
            StkResBean model = adapter.getItem(position);
            // Outside edit mode a tap opens the entry's URL in a web view, with the entry name as
            // the title.
            BaseWebviewActivity.start(getActivity(), model.getUrl(), model.getName());
        } else {
            StkResBean bean = adapter.getItem(position);
            // Toggles the flag, then adds or removes the entry so that selectedList matches the
            // flags. For example, with three entries, tapping two shows a count of 2 and keeps
            // hasUnselected true; tapping the third sets it false, so the next select-all tap
            // clears all three.
            boolean isChecked = !bean.isSelected();
            bean.setSelected(isChecked);
            adapter.notifyDataSetChanged();
            if (isChecked) {
                if (!selectedList.contains(bean)) {
                    selectedList.add(bean);
                }
            } else {
                if (selectedList.contains(bean)) {
                    selectedList.remove(bean);
                }
            }
            binding.tvTitle.setText("已选  " + selectedList.size());
            updateSelectAllState();
        }
    }

    private void enterEditMode() {
        binding.ivBack.setVisibility(View.GONE);
        binding.ivEdit.setVisibility(View.GONE);
        binding.tvCancellation.setVisibility(View.VISIBLE);
        binding.tvSelectorAll.setVisibility(View.VISIBLE);
        binding.rlDelete.setVisibility(View.VISIBLE);

        adapter.editMode = true;
        adapter.notifyDataSetChanged();
        // The flags were already cleared by initState, so an empty selectedList matches them.
        selectedList.clear();
    }

    private void initState() {
        binding.ivBack.setVisibility(View.VISIBLE);
        binding.ivEdit.setVisibility(View.VISIBLE);
        binding.tvCancellation.setVisibility(View.GONE);
        binding.tvSelectorAll.setVisibility(View.GONE);
        binding.rlDelete.setVisibility(View.GONE);

        // Called while editMode is still set, so it clears the flags and empties selectedList; the
        // title it writes is then replaced with the collection title.
        selectAll(false);
        hasUnselected = true;
        adapter.editMode = false;
        adapter.notifyDataSetChanged();
        binding.tvTitle.setText(R.string.my_collect);
    }

    private void deleteSelected() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelected()) {
                adapter.removeAt(i);
                // removeAt shifts the later entries down by one, so the index steps back to check
                // the entry that moved into slot i. With A and B selected and C not: A is removed
                // at 0, B moves to 0 and is removed, and C stays.
                i--;
            }
        }
        // Persists only the entries that remain, then reloads from the store, which also leaves
        // edit mode.
        RecipeListStore.saveCollList(adapter.getData());
        initData();
    }

    /**
     * 检查所有的子条目的选中方法是否有一项未选
     */
    private void updateSelectAllState() {
        boolean hasUnselect = false;
        // The loop does not stop early; the result is true if any entry is unselected.
        for (StkResBean bean : adapter.getData()) {
            if (!bean.isSelected()) {
                hasUnselect = true;
            }
        }
        if (hasUnselect) {
            hasUnselected = true;
        } else {
            hasUnselected = false;
        }
    }

    private void selectAll(boolean selected) {
        // On an empty list the method returns before the title or adapter are refreshed.
        if (ListUtils.isEmpty(adapter.getData())) {
            return;
        }
        for (StkResBean bean : adapter.getData()) {
            boolean isChecked = bean.isSelected();
            if (selected) {
                // Only entries whose flag changes are added or removed, so an already selected
                // entry is never added to selectedList twice.
                if (!isChecked) {
                    bean.setSelected(true);
                    selectedList.add(bean);
                }
            } else {
                if (isChecked) {
                    bean.setSelected(false);
                    selectedList.remove(bean);
                }
            }
        }
        binding.tvTitle.setText("已选  " + selectedList.size());
        adapter.notifyDataSetChanged();
    }

    private boolean hasSelected() {
        // Reads the entries' flags rather than selectedList to decide whether anything can be
        // deleted.
        for (StkResBean bean : adapter.getData()) {
            if (bean.isSelected()) {
                return true;
            }
        }
        return false;
    }

}
