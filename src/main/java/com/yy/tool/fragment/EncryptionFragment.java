/*
 * Inflates the encryption screen through data binding and wires its click handler; tapping the
 * view with id tv_go_encryption opens the "/app/password_activity" route through ARouter, and
 * clicks on any other id do nothing.
 */
package com.yy.tool.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rewind.video.R;
import com.yy.tool.databinding.FragmentEncryptionBinding;

public class EncryptionFragment extends Fragment {

    public FragmentEncryptionBinding binding;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_encryption,container,false);
        // The handler is set before the root is returned, so layout click expressions have a
        // target as soon as the view is attached.
        binding.setClickHandler(new EncryptionClickHandler());
        return binding.getRoot();
    }

    public class EncryptionClickHandler {

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_go_encryption:
                    ARouter.getInstance().build("/app/password_activity").navigation();
                    break;
            }
        }
    }
}
