/*
 * A bottom-anchored dialog that shows SelectModel entries in a four-column grid and lets the user
 * toggle up to five of them, keyed by each model's detail string. onCreate sets the layout, binds
 * the views, sizes the window and then calls setupAdapter. The selection lives only in the
 * adapter's select list. The click handler changes that list and updates the title count, and the
 * finish button passes the list to the listener.
 */
package com.yy.editinformation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dasc.base_self_innovate.model.SelectModel;
import com.yy.editinformation.R;
import com.yy.editinformation.adapter.ChoseConfigDataAdapter;

import java.util.List;

public class GG_SelectConfigDataDlg extends GG_BaseDlg {

    @BindView(R.id.tv_title)
    public TextView title;
    @BindView(R.id.rv_config_select_data)
    public RecyclerView configSelectRcv;

    public Context context;
    /**
     * Picks the label used in the title and is passed back unchanged to the listener in
     * onSelectFinish.
     */
    public int dataType;
    public OnSelectFinishListener selectFinishListener;
    public ChoseConfigDataAdapter adapter;
    public List<SelectModel> models;

    /**
     * dataType, models and the listener must be set on the fields before the dialog is shown.
     */
    public GG_SelectConfigDataDlg(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Must run after ButterKnife.bind, because it uses title and configSelectRcv. onCreate keeps
     * that order. The title starts with a count of 0.
     */
    public final void setupAdapter() {
        updateTitle(dataType, 0);

        adapter = new ChoseConfigDataAdapter(R.layout.rcv_select_config_item, models);

        configSelectRcv.setLayoutManager(new GridLayoutManager(context, 4));
        configSelectRcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            // Inside this method, adapter is the parameter and hides the field, so the field is
            // reached through GG_SelectConfigDataDlg.this. Items are matched by getDetail(), so
            // two models with the same detail toggle together. With five selected, tapping an
            // unselected item shows a toast and changes nothing. Tapping a selected item still
            // removes it, and the count goes from 5 to 4.
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // at most five entries may be selected
                if (GG_SelectConfigDataDlg.this.adapter.getSelectList().size() >= 5
                        && !GG_SelectConfigDataDlg.this.adapter.getSelectList().contains(models.get(position).getDetail())) {
                    Toast.makeText(context, "最多选择五个哦", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (GG_SelectConfigDataDlg.this.adapter.getSelectList().contains(models.get(position).getDetail())) {
                    GG_SelectConfigDataDlg.this.adapter.getSelectList().remove(models.get(position).getDetail());
                    updateTitle(dataType, GG_SelectConfigDataDlg.this.adapter.getSelectList().size());
                    // Redraws the whole grid so that each item shows its new selected state.
                    adapter.notifyDataSetChanged();
                } else {
                    GG_SelectConfigDataDlg.this.adapter.getSelectList().add(models.get(position).getDetail());
                    updateTitle(dataType, GG_SelectConfigDataDlg.this.adapter.getSelectList().size());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Fills the string resource with a label and the count. configType 9 gets one label and every
     * other value gets the other.
     */
    public final void updateTitle(int configType, int count) {
        title.setText(context.getResources().getString(R.string.config_select_dialog_title,
                configType == 9 ? "兴趣" : "个人标签" , count));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_config_data);
        ButterKnife.bind(this);

        // setting window
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        setupAdapter();
    }

    /**
     * Cancel closes the dialog without calling the listener. Finish with an empty selection shows
     * a toast and keeps the dialog open. Otherwise it passes dataType and the adapter's select
     * list to the listener, then dismisses.
     */
    @OnClick({R.id.tv_finish, R.id.tv_cancel})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            dismiss();
        } else if (i == R.id.tv_finish) {
            if (adapter.getSelectList().size() == 0) {
                Toast.makeText(context, "您还没有进行选择哦", Toast.LENGTH_SHORT).show();
                return;
            }
            selectFinishListener.onSelectFinish(dataType, adapter.getSelectList());
            dismiss();
        }
    }

    public void setOnSelectFinishListener(OnSelectFinishListener listener) {
        this.selectFinishListener = listener;
    }


    /**
     * Receives the dataType the dialog was opened with and the selected detail strings.
     */
    public interface OnSelectFinishListener {
        void onSelectFinish(int configType, List<String> models);
    }
}
