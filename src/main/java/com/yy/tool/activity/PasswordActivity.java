/*
 * Gates the private album screen behind a four-digit PIN typed on an on-screen keypad, with four
 * dot views showing how many digits have been entered. When no PIN is stored, setup takes two
 * steps. The first OK keeps the entry in firstPassword and clears the input. The second OK must
 * match it, and then a dialog confirms the PIN and saves it. When a PIN already exists, OK
 * compares the entry with the stored one. A correct or newly saved PIN opens the
 * /app/privance_activity route and closes this screen.
 */
package com.yy.tool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.util.Prefs;
import com.base.common.util.StringUtils;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.rewind.video.R;
import com.yy.tool.databinding.ActivityPasswordBinding;
import com.yy.tool.dialog.PasswordDlg;

import java.util.ArrayList;

@Route(path = "/app/password_activity")
public class PasswordActivity extends BaseActivity {

    public ActivityPasswordBinding binding;
    public String inputPassword = "";
    /**
     * Holds the first setup entry between the two OK presses, so the second press can compare
     * inputPassword against it.
     */
    public String firstPassword = "";
    /**
     * The four dot views in order, filled in onCreate; updateDots indexes them by digit position.
     */
    public ArrayList<View> dotViews = new ArrayList<>();
    /**
     * True while the next OK press is the first setup entry. It is set in onCreate only when no
     * PIN is stored, cleared after the first entry, and set again when the two entries differ.
     */
    public boolean settingPassword;


    public class PasswordKeypadListener {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_back:
                    finish();
                    break;

                case R.id.img_del:
                    // Deleting from an empty entry does nothing; otherwise the last digit is
                    // dropped and the dots are redrawn.
                    if (inputPassword.length() == 0) return;
                    inputPassword = inputPassword.substring(0, inputPassword.length() - 1);
                    updateDots();
                    break;

                case R.id.tv_num0:
                    appendDigit(0);
                    break;
                case R.id.tv_num1:
                    appendDigit(1);
                    break;
                case R.id.tv_num2:
                    appendDigit(2);
                    break;
                case R.id.tv_num3:
                    appendDigit(3);
                    break;
                case R.id.tv_num4:
                    appendDigit(4);
                    break;
                case R.id.tv_num5:
                    appendDigit(5);
                    break;
                case R.id.tv_num6:
                    appendDigit(6);
                    break;
                case R.id.tv_num7:
                    appendDigit(7);
                    break;
                case R.id.tv_num8:
                    appendDigit(8);
                    break;
                case R.id.tv_num9:
                    appendDigit(9);
                    break;

                case R.id.tv_ok:
                    // Fewer than four digits is rejected with a toast. Since appendDigit stops at
                    // four, only exactly four digits get past this check.
                    if (inputPassword.length() < 4) {
                        showToast(getString(R.string.qingshuruwanzhengmima));
                        return;
                    }
                    // The stored PIN is read on each OK press rather than cached, so the branch
                    // follows whatever Prefs holds at that moment.
                    String existing = Prefs.getPassword();
                    if (StringUtils.isEmpty(existing)) {
                        // No password stored yet: it has to be entered twice
                        if (settingPassword) {
                            settingPassword = false;
                            firstPassword = inputPassword;
                            inputPassword = "";
                            updateDots();
                        } else {
                            // Second setup entry: with a first entry of 1234 and a second of 1234,
                            // the confirmation dialog is shown, and the PIN is saved only if the
                            // dialog's confirm callback fires.
                            if (firstPassword.equals(inputPassword)) {
                                new PasswordDlg(PasswordActivity.this, inputPassword, new PasswordDlg.PasswordListener() {
                                    @Override
                                    public void onConfirm() {
                                        Prefs.savePassword(inputPassword);
                                        ARouter.getInstance().build("/app/privance_activity").navigation();
                                        finish();
                                    }
                                }).show();
                            } else {
                                // A mismatch, such as 1234 followed by 4321, restarts setup, so
                                // the next OK counts as a new first entry. firstPassword keeps the
                                // old value until that entry overwrites it.
                                settingPassword = true;
                                inputPassword = "";
                                updateDots();
                                showToast(getString(R.string.liangcimimabuyizhi));
                            }
                        }
                    } else {
                        // A wrong entry keeps the typed digits, so the user has to delete them
                        // before trying again.
                        if (inputPassword.equals(existing)) {
                            ARouter.getInstance().build("/app/privance_activity").navigation();
                            finish();
                        } else {
                            showToast(getString(R.string.mimacuowu));
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Appends one digit unless four are already typed. This keeps inputPassword at four characters
     * or fewer and never past the end of dotViews.
     */
    public final void appendDigit(int digit) {
        if (inputPassword.length() == 4) return;
        inputPassword = inputPassword + digit;
        updateDots();
    }

    /**
     * Resets every dot to the default drawable, then marks the first inputPassword.length() dots
     * as entered. With two digits typed, dots 0 and 1 are marked and dots 2 and 3 stay default.
     */
    public final void updateDots() {
        for (int i = 0; i < dotViews.size(); i++) {
            dotViews.get(i).setBackgroundResource(R.drawable.view_default);
        }
        for (int i = 0; i < inputPassword.length(); i++) {
            dotViews.get(i).setBackgroundResource(R.drawable.view_input);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        // The keypad listener is bound through the layout's password variable. The dot list below
        // must be filled before any key press reaches updateDots.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password);
        binding.setPassword(new PasswordKeypadListener());
        dotViews.add(binding.dot1);
        dotViews.add(binding.dot2);
        dotViews.add(binding.dot3);
        dotViews.add(binding.dot4);
        // Title and mode are chosen once, here; an empty stored PIN selects setup mode.
        if (StringUtils.isEmpty(Prefs.getPassword())) {
            binding.tvTitle.setText(getString(R.string.shezhimima));
            settingPassword = true;
        } else {
            binding.tvTitle.setText(getString(R.string.shurumima));
        }
    }
}
