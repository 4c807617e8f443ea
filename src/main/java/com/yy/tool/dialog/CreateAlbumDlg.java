/*
 * Shows a dialog with a title and a name field. Confirm passes the trimmed name to the listener,
 * while an empty or blank name shows a toast and keeps the dialog open; cancel only closes it.
 */
package com.yy.tool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.base.core.util.ToastUtil;
import com.rewind.video.R;

/**
 * 新建相册：输入名称，空名称提示并不关闭
 */
public class CreateAlbumDlg extends Dialog {

    private final int title;
    private final String name;
    private final NameListener nameListener;

    public interface NameListener {
        void onNameConfirmed(String albumName);
    }

    public CreateAlbumDlg(Context context, NameListener nameListener) {
        this(context, R.string.album_add, "", nameListener);
    }

    /** The same dialog under another title, its field filled with name. */
    protected CreateAlbumDlg(Context context, int title, String name, NameListener nameListener) {
        super(context);
        this.title = title;
        this.name = name;
        this.nameListener = nameListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature is requested before setContentView because Android rejects window features
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_create_album);
        ((TextView) findViewById(R.id.tv_album_dlg_title)).setText(title);
        final EditText nameEdit = findViewById(R.id.et_album_name);
        // The name field is only a starting value; the name that is confirmed is read back from
        // the text box at click time.
        nameEdit.setText(name);
        findViewById(R.id.tv_create_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so "  Trip " is sent as "Trip" and a field holding only
                // spaces counts as empty.
                String name = nameEdit.getText().toString().trim();
                if (name.isEmpty()) {
                    ToastUtil.show(getContext(), getContext().getString(R.string.qingshuruxiangcemingcheng));
                    return;
                }
                // The dialog closes before the callback, so the listener runs with it already
                // gone. With a null listener, confirm only closes the dialog.
                dismiss();
                if (nameListener != null) {
                    nameListener.onNameConfirmed(name);
                }
            }
        });
        findViewById(R.id.tv_create_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
