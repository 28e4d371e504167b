/*
 * Shows the user's stored collection list and lets them open or remove entries. onCreate builds
 * the views, then loadData reads the list from RecipeListStore into a CollectionAdapter and ends
 * in exitEditMode. In normal mode an item tap opens BaseWebviewActivity with the item's URL and
 * name. In edit mode a tap toggles the StkResBean's selected flag, which is mirrored in
 * selectedList and in the counter text. Deleting removes the selected beans from the adapter,
 * saves the rest back to the store, reloads the list and sets the result to RESULT_OK.
 */
package com.soltalia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.StkResBean;
import com.Brirofen.recipes.databinding.ActivityMyCollBinding;

import app.stk.ui.CollectionAdapter;
import app.util.RecipeListStore;
import app.util.StatusBarHelper;
import app.listener.OnItemClickListener;
import app.adapter.BaseAdapter;
import app.util.ListUtils;
import utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCollActivity extends AppCompatActivity implements View.OnClickListener, OnItemClickListener {

    private ActivityMyCollBinding binding;
    private CollectionAdapter adapter;
    private List<StkResBean> dataList;
    /**
     * Kept in step with the beans' selected flags by setAllSelected and onItemClick, and its size
     * is what the delete button's counter shows. hasSelection and deleteSelected read the flags on
     * the adapter data instead.
     */
    private List<StkResBean> selectedList;
    /**
     * True means the next select-all press selects everything, and false means it clears
     * everything. exitEditMode sets it to true, and updateSelectAllFlag recomputes it after each
     * tap.
     */
    private boolean hasUnselected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCollBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.setLightStatusBar(this);
        StatusBarHelper.setLightStatusBarEnabled(true,this);
        // initViews must run first, because loadData calls setList on the adapter it creates and
        // reaches selectedList through exitEditMode.
        initViews();
        loadData();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.ivEdit) {
            // Edit mode is entered only when the adapter has items; a null or empty list just
            // shows a toast.
            if (adapter.getData() != null && adapter.getData().size() != 0)
                enterEditMode();
            else
                ToastUtil.showRes(R.string.no_data_modify_text);
        } else if (id == R.id.tvCancellation) {
            exitEditMode();
        } else if (id == R.id.tvSelector) {
            if (hasSelection())
                deleteSelected();
            else
                ToastUtil.show(getString(R.string.no_data_modify_text));
        } else if (id == R.id.tvSelectorAll) {
            // With three items all selected, hasUnselected is false, so this press clears all
            // three and sets it to true for the next press.
            if (!hasUnselected) {
                hasUnselected = true;
                setAllSelected(false);
            } else {
                hasUnselected = false;
                setAllSelected(true);
            }

        }
    }

    private boolean hasSelection() {
        for (StkResBean sel : adapter.getData()) {
            if (sel.isSelected()) {
                return true;
            }
        }
        return false;
    }

    private void enterEditMode() {
        binding.ivBack.setVisibility(View.GONE);
        binding.ivEdit.setVisibility(View.GONE);
        binding.tvCancellation.setVisibility(View.VISIBLE);
        binding.tvSelectorAll.setVisibility(View.VISIBLE);
        binding.rlDelete.setVisibility(View.VISIBLE);
        adapter.editMode = true;
        adapter.notifyDataSetChanged();
        // Selection starts empty each time edit mode is entered.
        selectedList.clear();
    }

    private void deleteSelected() {
        // After each removeAt, i-- makes the element that slides into slot i get checked too. For
        // [A selected, B selected, C], A is removed and i goes back to 0, then B is removed, and C
        // is kept.
        for (int i = 0; i < adapter.getData().size(); i++) {
            StkResBean bean = adapter.getData().get(i);
            if (bean.isSelected()) {
                adapter.removeAt(i);
                i--;
            }
        }
        // The surviving list is saved and then re-read by loadData, which also leaves edit mode.
        // RESULT_OK reports the change to the launching activity.
        RecipeListStore.saveCollList(adapter.getData());
        loadData();
        Intent intent = new Intent();
        setResult(RESULT_OK,intent);
    }

    private void exitEditMode() {
        binding.ivBack.setVisibility(View.VISIBLE);
        binding.ivEdit.setVisibility(View.VISIBLE);
        binding.tvCancellation.setVisibility(View.GONE);
        binding.tvSelectorAll.setVisibility(View.GONE);
        binding.rlDelete.setVisibility(View.GONE);
        // Deselecting all also empties selectedList and rewrites the counter text.
        setAllSelected(false);
        hasUnselected = true;
        adapter.editMode = false;
        adapter.notifyDataSetChanged();
        binding.tvTitle.setText(R.string.my_collect);
    }

    // >>>>>>>>>>>>>>点击全选/反选 >>>>>>>>>>>>>>

    private void setAllSelected(boolean isAllSelected) {
        // On an empty list nothing changes, not even the counter text.
        if (ListUtils.isEmpty(adapter.getData())) return;

        for (StkResBean selBean : adapter.getData()) {
            boolean isSelected = selBean.isSelected();

            // Only beans whose state differs are touched, so selectedList gains no duplicates.
            // Selecting all with 1 of 3 already chosen adds the other 2, giving a count of 3.
            if (isAllSelected && !isSelected) {
                selBean.setSelected(true);
                selectedList.add(selBean);
            } else if (!isAllSelected && isSelected) {
                selBean.setSelected(false);
                selectedList.remove(selBean);
            }
        }
        int selectedCount = selectedList.size();
        binding.tvSelector.setText("取消收藏" + " <已选 " + selectedCount + " >");
        adapter.notifyDataSetChanged();
    }

    // <<<<<<<<<<<<<<点击全选/反选 <<<<<<<<<<<<<<


    @Override
    public void onItemClick(BaseAdapter<?, ?> adapter, View view, int position) {
        // Uses the activity's own adapter field, not the adapter parameter.
        boolean isEditMode = this.adapter.editMode;
        StkResBean bean = this.adapter.getItem(position);
        if (!isEditMode) {
            BaseWebviewActivity.start(this, bean.getUrl(),this.adapter.getItem(position).getName());
        } else {
            bean.setSelected(!bean.isSelected());
            this.adapter.notifyDataSetChanged();
            if (bean.isSelected()) {
                // The contains checks keep selectedList free of duplicates, so its size matches
                // the number of selected beans.
                if (!selectedList.contains(bean)) {
                    selectedList.add(bean);
                }
            } else {
                if (selectedList.contains(bean)) {
                    selectedList.remove(bean);
                }
            }
            int selectedCount = selectedList.size();
            binding.tvSelector.setText("取消收藏" + " < 已选 " + selectedCount + " >");
            updateSelectAllFlag();
        }
    }
    /**
     * Sets hasUnselected to whether any item is still unselected. Selecting every item by hand
     * makes it false, so the next select-all press clears them all, and an empty list also gives
     * false.
     */
    private void updateSelectAllFlag() {
        boolean hasUnselect = false;
        for (StkResBean item : adapter.getData()) {
            if (!item.isSelected()) {
                hasUnselect = true;
                break;
            }
        }
        if (hasUnselect) {
            hasUnselected = true;
        } else {
            hasUnselected = false;
        }
    }

    public void loadData() {
        dataList = RecipeListStore.loadCollList();
        // Null or empty storage switches to the no-data view; in either case the screen ends in
        // normal mode.
        if (dataList == null || dataList.size() == 0) {
            binding.rvList.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        } else
            adapter.setList(dataList);
        exitEditMode();
    }

    public void initViews() {
        dataList = new ArrayList<>();
        selectedList = new ArrayList<>();

        binding.ivBack.setOnClickListener(this);
        binding.ivEdit.setOnClickListener(this);
        binding.tvCancellation.setOnClickListener(this);
        binding.tvSelector.setOnClickListener(this);
        binding.tvSelectorAll.setOnClickListener(this);

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectionAdapter(R.layout.item_menu_list);
        // The adapter runs in collection mode with the item_menu_list row layout, and this
        // activity receives its item taps.
        adapter.collectionMode = true;
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }
}
