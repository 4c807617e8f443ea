/*
 * A bottom-positioned dialog that offers camera, album or cancel. The constructor builds the
 * content view at once. The camera and album choices pass the activity to PhotoPickerUtil and then
 * cancel the dialog.
 */
package com.yy.editinformation.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.photo.picker.util.PhotoPickerUtil;

import com.yy.editinformation.R;

public class GG_SelectPhotoDlg extends GG_BaseDlg {

    public enum PhotoDialogMode {
        TITLE,
        NO_TITLE;
    }

    public TextView cameraText;
    public TextView fileText;
    public TextView cancelText;

    /**
     * Field initializers run before the constructor body, so initViews sees TITLE when the
     * constructor calls it. Changing viewMode later does not rebuild the content.
     */
    public PhotoDialogMode viewMode = PhotoDialogMode.TITLE;

    public GG_SelectPhotoDlg(Activity activity) {
        super(activity);
        initViews(activity);
    }

    /**
     * The activity is captured by the click listeners because PhotoPickerUtil is given the
     * activity. The layout is inflated with the dialog's own context.
     */
    public final void initViews(final Activity activity) {
        View view = null;
        switch (viewMode) {
            case TITLE:
                view = LayoutInflater.from(getContext()).inflate(R.layout.gg_dialog_select_photo, null);
                break;
            case NO_TITLE:
                break;
            default:
                break;
        }

        cameraText = view.findViewById(R.id.tv_camera);
        fileText = view.findViewById(R.id.tv_file);
        cancelText = view.findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        cameraText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the picker first and then cancels. Dialog.cancel also triggers any
                // registered cancel listener before dismissing.
                PhotoPickerUtil.openCamera(activity);
                cancel();
            }
        });
        fileText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPickerUtil.openAlbum(activity);
                cancel();
            }
        });
        setContentView(view);
        // Set after setContentView so that the dialog is anchored to the bottom edge.
        layoutParams.gravity = Gravity.BOTTOM;
    }
}
