/*
 * Renders a list of SelectModel entries as text cells, highlighting each entry whose detail text
 * is in the adapter's own selection list. The list is returned by reference, so callers add or
 * remove details there and then ask the adapter to refresh; convert only reads it.
 */
package com.yy.editinformation.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.model.SelectModel;
import com.yy.editinformation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of config entries; the details in getSelectList() show as selected.
 */
public class ChoseConfigDataAdapter extends BaseQuickAdapter<SelectModel, BaseViewHolder> {

    /**
     * Holds detail strings rather than models, so a match depends only on equal text; a detail
     * listed twice still just shows as selected.
     */
    private final List<String> selectList = new ArrayList<>();

    public ChoseConfigDataAdapter(int layoutResId, List<SelectModel> data) {
        super(layoutResId, data);
    }

    public List<String> getSelectList() {
        return selectList;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SelectModel item) {
        TextView detail = holder.getView(R.id.tv_detail);
        // Computed once so the selected state, text color and background all agree for the cell.
        boolean selected = selectList.contains(item.getDetail());
        detail.setText(item.getDetail());
        detail.setSelected(selected);
        detail.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        detail.setBackgroundColor(selected ? Color.parseColor("#FF6A88") : Color.parseColor("#EEEEEE"));
    }
}
