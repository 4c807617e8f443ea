// Stand-in of Android-PickerView (com.bigkoo.pickerview), which is not served here: only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
