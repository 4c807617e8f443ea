// Stand-in for Matisse's OnCheckedListener (com.zhihu.matisse.listener).
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
