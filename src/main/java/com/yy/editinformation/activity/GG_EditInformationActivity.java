/*
 * Activity for editing the logged-in user's profile. loadUserData reads the stored user into
 * mineUser and builds a separate editUser from a JSON round trip. mineUser fills the screen, and
 * the pickers and dialogs write new values into the labels and into editUser. Saving sends
 * editUser's core fields through UpdateUserPresenter; on success some of them are copied back to
 * mineUser and the screen closes. A picked image comes back through onActivityResult and is
 * uploaded, and pickTarget, which must be set before the picker opens, decides whether the
 * returned URL becomes the avatar or joins the album. The album list is then sent through
 * AddPhotoPresenter and, once accepted, saved into UserStore.
 */
package com.yy.editinformation.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.base.core.config.AppConfig;
import com.base.core.util.UserStore;
import com.common.core.util.DateUtil;
import com.base.core.util.JsonUtil;
import com.common.core.util.LocalDataUtil;
import com.base.core.util.LogUtil;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.ConfigResponse;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.model.SelectModel;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.shared.file.helper.FileDownloader;
import com.shared.file.helper.FileReadUtil;
import com.shared.file.helper.FileUploader;
import com.shared.file.helper.ImageUtil;
import com.yy.editinformation.R;
import com.yy.editinformation.adapter.PhotoAlbumAdapter;
import com.yy.editinformation.dialog.EditNickDlg;
import com.yy.editinformation.dialog.GG_SelectConfigDataDlg;
import com.yy.editinformation.dialog.GG_SelectPhotoDlg;
import com.yy.editinformation.listener.FileListener;
import com.yy.editinformation.model.CityModel;
import com.yy.editinformation.model.FileUploadNetWordResult;
import com.yy.editinformation.model.IndustryMapModel;
import com.yy.editinformation.model.IndustryModel;
import com.yy.editinformation.model.OccupationModel;
import com.yy.editinformation.model.ProvinceModel;
import com.yy.editinformation.mvp.addPhoto.AddPhotoPresenter;
import com.yy.editinformation.mvp.addPhoto.AddPhotoView;
import com.yy.editinformation.mvp.updateUser.UpdateUserPresenter;
import com.yy.editinformation.mvp.updateUser.UpdateUserView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import rx.functions.Action1;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path alone.
 */
@Route(path = "/editinformation/update_info")
public class GG_EditInformationActivity extends BaseActivity implements GG_SelectConfigDataDlg.OnSelectFinishListener, UpdateUserView, AddPhotoView {


    @BindView(R.id.head_photo)
    ImageView headPhoto;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.birth)
    TextView birth;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.constellation)
    TextView constellation;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.work)
    TextView work;
    @BindView(R.id.appearance)
    TextView appearance;
    @BindView(R.id.sport)
    TextView sport;
    @BindView(R.id.character)
    TextView character;
    @BindView(R.id.interest)
    TextView interest;
    @BindView(R.id.personal_label)
    TextView personalLabel;
    @BindView(R.id.sign_et)
    EditText signEt;

    @BindView(R.id.save_tv)
    TextView saveTv;
    @BindView(R.id.photo_album_rcv)
    RecyclerView photoAlbumRcv;

    /**
     * Created once on the first refreshPhotoAlbum call and backed by photoUrls; later refreshes
     * only notify it.
     */
    private PhotoAlbumAdapter photoAdapter;

    /**
     * Both fields are reassigned on every show; the custom cancel and finish buttons read the
     * field when clicked, so they act on the latest picker built.
     */
    private TimePickerView timePicker;
    private OptionsPickerView singleOptionsPicker;

    /**
     * Shared by the appearance, character and sport choices and rebuilt for each of them.
     */
    private OptionsPickerView sportPicker;    // 外貌、性格、运动选择器

    /**
     * Unlike the single-option pickers, the area and work pickers are built on first use and
     * reused afterwards.
     */
    private OptionsPickerView areaPicker;   // 地区选择器
    private OptionsPickerView workPicker;   // 工作选择器


    /**
     * Read after the upload returns to decide where the image goes, so it must be set before the
     * picker opens; the avatar path also passes it to Matisse as the request code.
     */
    private int pickTarget = 1;   // 选择目标 1头像 2相册


    /**
     * Pickers and dialogs write here. The save and album uploads send this object, not mineUser.
     */
    private UserVo editUser;

    //个人信息
    private UserVo mineUser;
    /**
     * Comes from UserStore; showAreaPicker reads the location data URL from it and refuses to open
     * when it is null.
     */
    private ConfigResponse config;



    private UpdateUserPresenter updateUserPresenter;    // 更新用户信息
    private AddPhotoPresenter addPhotoPresenter;    //添加相片

    /**
     * Adapter's backing list, cleared and refilled in place so the adapter's reference stays
     * valid; it may end with an empty string that acts as the add slot.
     */
    private List<String> photoUrls = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gg_edit_information);
        // Views must be bound before initBaseView and initView touch them.
        ButterKnife.bind(this);
        initBaseView();

        updateUserPresenter = new UpdateUserPresenter(this);  // 更新用户信息
        addPhotoPresenter = new AddPhotoPresenter(this);    //添加相片

        // initView needs the presenters, because it wires the save button that calls
        // updateUserPresenter.
        initView();

        // Added after bindUserInfo has set the signature text, so that initial setText does not
        // run through the watcher.
        setupSignWatcher();

    }


    @Override
    public void onBegin() {

    }

    @Override
    public void onMessageShow(String msg) {

    }

    @Override
    public void onFinish() {
        // Closes the loading indicator opened by showLoading before a request.
        hideLoading();

    }


    /**
     * One handler for every editable row; the save button is wired separately in initView, and
     * back closes the screen without saving anything.
     */
    @OnClick({R.id.back,  R.id.area_rl,R.id.work_rl, R.id.head_rl, R.id.nick_rl, R.id.sex_rl, R.id.height_rl, R.id.weight_rl, R.id.birth_rl, R.id.age_rl,
            R.id.constellation_rl, R.id.sport_rl, R.id.appearance_rl, R.id.interest_rl, R.id.character_rl, R.id.personal_label_rl})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.head_rl) {    // 点击修改头像
            // 权限申请
            RxPermissions rxPermissions = new RxPermissions(GG_EditInformationActivity.this);
            // RxPermissions emits a single true only if both permissions are granted.
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                // Marks the coming upload as an avatar before Matisse starts.
                                pickTarget = 1;
                                SelectionCreator creator = Matisse
                                        .from(GG_EditInformationActivity.this)
                                        .choose(MimeType.ofImage(), false);
                                creator.countable(true);
                                creator.capture(false);
                                creator.captureStrategy(new CaptureStrategy(true, BaseApplication.getInstance().getPackageName() + ".bga_update.file_provider"));
                                // One image only, with no camera capture, so the result path list
                                // has a single entry.
                                creator.maxSelectable(1);
                                creator.restrictOrientation(1);
                                creator.thumbnailScale(0.85f);
                                creator.imageEngine(new GlideEngine());
                                creator.setOnSelectedListener((uriList, pathList) -> Log.e("onSelected", "onSelected: pathList=" + pathList));
                                creator.originalEnable(true);
                                creator.autoHideToolbarOnSingleTap(true);
                                creator.maxOriginalSize(10);
                                creator.setOnCheckedListener(isCheck -> Log.e("isChecked", "onCheck: isChecked=" + isCheck));
                                creator.forResult(pickTarget);
                            } else {
                                showToast("请允许访问外部存储权限");
                            }
                        }
                    });


        } else if (id == R.id.nick_rl) {     // 修改昵称
            EditNickDlg dlg = new EditNickDlg(GG_EditInformationActivity.this);
            dlg.show();
            dlg.setOnConFirmClickListener(new EditNickDlg.OnConfirmClickListener() {
                @Override
                public void onConfirm(String nick) {
                    GG_EditInformationActivity.this.nick.setText(nick);
                    // Only the label and editUser change; mineUser keeps the old nick until the
                    // screen reloads.
                    editUser.setNick(nick);
                }
            });

        } else if (id == R.id.sex_rl) {     // 修改性别
            // The numbers passed here and below are type codes that the picker callbacks switch
            // on: 1 sex, 4 weight, 12 height, 7 appearance, 8 character, 11 sport, 9 interests, 10
            // labels.
            showSingleOptionsPicker(1, Arrays.asList(getBaseContext().getResources().getStringArray(R.array.sex)));

        } else if (id == R.id.birth_rl || id == R.id.age_rl || id == R.id.constellation_rl) {   // 修改年龄
            // Birth date, age and constellation share one date picker, because all three are
            // derived from the chosen date.
            showBirthPicker();

        } else if (id == R.id.height_rl) {  // 修改身高
            showSingleOptionsPicker(12, Arrays.asList(getBaseContext().getResources().getStringArray(R.array.height)));


        } else if (id == R.id.weight_rl) {   // 修改体重
            showSingleOptionsPicker(4, Arrays.asList(getBaseContext().getResources().getStringArray(R.array.weight)));


        } else if (id == R.id.area_rl) {     // 修改地区
            showAreaPicker();

        } else if (id == R.id.work_rl) {        // 修改职业
            showWorkPicker();

        }else if (id == R.id.appearance_rl) {   // 修改长相
            showSelectModelPicker(7);

        } else if (id == R.id.character_rl) {  // 修改性格
            showSelectModelPicker(8);

        } else if (id == R.id.interest_rl) {    // 修改兴趣爱好
            showSelectConfigDataDlg(9, R.array.interest);
        } else if (id == R.id.personal_label_rl) {  // 修改个性标签
            showSelectConfigDataDlg(10, R.array.personal_label);
        } else if (id == R.id.sport_rl) {    // 修改运动
            showSelectModelPicker(11);
        }
    }

    private void onSaveClicked(View view) {
        // The signature must be non-empty after trimming, but the update call below does not take
        // it as an argument.
        String sign = signEt.getText().toString().trim();
        if (TextUtils.isEmpty(sign)) {
            showToast("签名不能为空");
        } else {
            // Besides logging, this opens the loading indicator that updateSuccess, updateFailed
            // or onFinish later closes.
            logUserInfo();
            updateUserPresenter.UpdateUser(editUser.getUserId(), editUser.getNick(), editUser.getFace(), editUser.getSex(), editUser.getBirth(), editUser.getProCode(), editUser.getCityCode(), editUser.getOccupation(), editUser.getHeight(), editUser.getWeight());
        }
    }


    private void uploadPhotos() {
        // The indicator is closed again in addPhotoSuccess.
        showLoading();
        // The grid and the limit read mineUser's list, so it takes the list that is sent.
        mineUser.setPhotoList(editUser.getPhotoList());
        // The server receives the whole album as one comma-joined string of URLs.
        addPhotoPresenter.AddPhoto(editUser.getUserId(), joinWithComma(editUser.getPhotoList()));
    }

    /**
     * Puts a comma after every element except the last, tracked by the 1-based index. For example,
     * ["a","b","c"] gives "a,b,c", ["a"] gives "a", and an empty list gives "".
     */
    private String joinWithComma(List<String> strings) {
        StringBuilder sb = new StringBuilder();
        int index = 1;
        for (String str : strings) {
            sb.append(str);
            if (strings.size() >= 2 && index != strings.size()) {
                sb.append(",");
            } else {
                sb.append("");
            }
            index++;
        }

        return sb.toString();
    }

    public void loadUserData() {
        // The config, like the login response, is read once when the screen opens.
        config = UserStore.getConfigResponse();
        this.mineUser = UserStore.getLoginResponse().getUserVo();
        String userInfoJson = JsonUtil.toJson(mineUser);
        // Serializing and parsing back gives editUser its own object graph, so its setters do not
        // reach mineUser unless a list is handed over on purpose, as the delete path does.
        editUser = JsonUtil.fromJson(userInfoJson, UserVo.class);
        LogUtil.info("mineUserData:" + userInfoJson);

    }

    private void initView() {
        // The user must be loaded first, because bindUserInfo and refreshPhotoAlbum both read
        // mineUser.
        loadUserData();
        bindUserInfo();
        refreshPhotoAlbum();
        saveTv.setOnClickListener(view -> onSaveClicked(view));
    }
    private void setupSignWatcher() {
        signEt.addTextChangedListener(new TextWatcher() {
            private CharSequence s;
            private int selStart;
            private int selEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the text reference so afterTextChanged can test its length.
                this.s = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selStart = signEt.getSelectionStart();
                selEnd = signEt.getSelectionEnd();
                //如果输入框输入的字符长度大于50,就进行提示,并将文本中超过部分删除
                if (this.s.length() > 50) {
                    showToast("签名最多只能输入50字");
                    s.delete(selStart - 1, selEnd);
                    int temp = selStart;
                    //将删除后的字符在输入框中显示
                    signEt.setText(s);
                    //输入框中光标重新定位
                    signEt.setSelection(temp);
                }
                // Runs on every change, so mineUser's signature always follows the field, limited
                // or not.
                mineUser.setSign(signEt.getText().toString().trim());
            }
        });
    }

    private void refreshPhotoAlbum() {
        // With a null list, the method returns before the adapter is created, so the grid stays
        // empty.
        if (mineUser.getPhotoList() == null) {
            return;
        }

        photoUrls.clear();
        // With fewer than 4 photos, an empty entry is appended as the add slot. For example, 2
        // URLs give ["u1","u2",""], while 4 URLs give no slot.
        if (mineUser.getPhotoList().size() == 0 || mineUser.getPhotoList().size() < 4) {
            photoUrls.addAll(mineUser.getPhotoList());
            photoUrls.add("");
        } else {
            photoUrls.addAll(mineUser.getPhotoList());
        }


        if (photoAdapter == null) {
            photoAdapter = new PhotoAlbumAdapter(R.layout.rcv_photo_ablum_item, photoUrls);

            // The grid has four columns, so the four photos, or the photos plus the add slot, fit
            // in one row.
            GridLayoutManager manager = new GridLayoutManager(getBaseContext(), 4);
            photoAlbumRcv.setLayoutManager(manager);
            photoAlbumRcv.setAdapter(photoAdapter);

            photoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (view.getId() == R.id.photo) {   // 添加图片
                        // The limit of 4 counts the photos shown, which follow each sent list.
                        if (mineUser.getPhotoList().size() >= 4) {
                            showToast("最多上传四张哦");
                        } else {
                            RxPermissions rxPermissions = new RxPermissions(GG_EditInformationActivity.this);
                            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean granted) {
                                            if (granted) {
                                                // Marks the coming upload as an album image before
                                                // the photo dialog opens.
                                                pickTarget = 2;
                                                new GG_SelectPhotoDlg(GG_EditInformationActivity.this).show();
                                            }
                                        }
                                    });
                        }
                    } else if (view.getId() == R.id.delete) {   // 删除图片
                        // Positions match mineUser's list, because photoUrls holds those photos
                        // first and the add slot last. The item is removed in place, and the same
                        // list object then goes to editUser, so both users share it.
                        List<String> urls = mineUser.getPhotoList();
                        urls.remove(position);
                        editUser.setPhotoList(urls);

                        // Users with mode 1 only see the grid updated; every other user has the
                        // shortened list sent to the server first.
                        if (mineUser.getUserMode() == 1) {
                            refreshPhotoAlbum();    // 更新相册
                        } else {
                            // uploadPhotos sends editUser's photo list, set to the edited list
                            // above.
                            uploadPhotos();
                            refreshPhotoAlbum();    // 更新相册
                        }


                    }
                }
            });

        } else {
            photoAdapter.notifyDataSetChanged();
            photoAdapter.addChildClickViewIds(R.id.photo);
        }


    }

    // 绑定用户信息
    private void bindUserInfo() {
        // Each row falls back to an empty label: a birth of 0 blanks age, birth date and
        // constellation; a height or weight of 0 blanks that row; null text fields are shown as
        // "".
        Glide.with(getBaseContext()).load(mineUser.getFace()).circleCrop().into(headPhoto);
        nick.setText(mineUser.getNick());
        // Any sex other than 1 shows the second label.
        sex.setText(mineUser.getSex() == 1 ? "男" : "女");
        age.setText(mineUser.getBirth() == 0 ? "" : getResources().getString(R.string.age_str, DateUtil.getAge(mineUser.getBirth())));
        birth.setText(mineUser.getBirth() == 0 ? "" : DateUtil.formatTime(mineUser.getBirth(), "yyyy-MM-dd"));
        constellation.setText(mineUser.getBirth() == 0 ? "" : DateUtil.getConstellation(DateUtil.formatTime(mineUser.getBirth(), "yyyy-MM-dd")));
        height.setText(mineUser.getHeight() == 0 ? "" : getResources().getString(R.string.height_str, String.valueOf(mineUser.getHeight())));
        weight.setText(mineUser.getWeight() == 0 ? "" : getResources().getString(R.string.weight_str, String.valueOf(mineUser.getWeight())));
        // A province with no city shows the province alone; otherwise the two names are joined
        // with a middle dot, while the area picker writes them with a comma.
        area.setText(mineUser.getPro() == null ? "" : mineUser.getCity() == null ? mineUser.getPro() : mineUser.getPro() + "·" + mineUser.getCity());
        work.setText(mineUser.getOccupation() == null ? "" : mineUser.getOccupation());
        appearance.setText(mineUser.getAppearance()==null ? "" : mineUser.getAppearance());
        character.setText(mineUser.getCharacter()==null ? "" : mineUser.getCharacter());
        signEt.setText(mineUser.getSign() == null ? "" : mineUser.getSign());

    }

    // 性别、年龄、星座、身高、体重的单项选择
    private void showSingleOptionsPicker(int pickType, List<String> list) {
        // options1 is the index into list. Sex is stored as that index plus one, so index 0
        // becomes 1 and index 1 becomes 2. Age, weight and height parse the entry with
        // Integer.valueOf, so those arrays must hold plain numbers.
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(GG_EditInformationActivity.this, (options1, option2, options3, v) -> {
            switch (pickType) {
                case 1:
                    sex.setText(list.get(options1));
                    editUser.setSex((byte) (options1 + 1));
                    break;

                case 2:
                    age.setText(getResources().getString(R.string.age_str, Integer.valueOf(list.get(options1))));
                    editUser.setAge(Integer.valueOf(list.get(options1)));
                    break;
                case 3:
                    constellation.setText(list.get(options1));
                    editUser.setConstellation(list.get(options1));
                    break;
                case 4:
                    weight.setText(getResources().getString(R.string.weight_str, list.get(options1)));
                    editUser.setWeight(Integer.valueOf(list.get(options1)));
                    break;
                case 12:
                    height.setText(getResources().getString(R.string.height_str, list.get(options1)));
                    editUser.setHeight(Integer.valueOf(list.get(options1)));
                    break;

            }
        });
        pvOptions.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tvFinish = v.findViewById(R.id.tv_finish);

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        singleOptionsPicker.dismiss();

                    }
                });
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData runs the selection callback above with the current wheel
                        // position, and then the dialog is closed.
                        singleOptionsPicker.returnData();
                        singleOptionsPicker.dismiss();
                    }
                });
            }
        });

        // Only the first wheel gets a unit label; types with no unit, such as sex, get an empty
        // one.
        String unit = "";
        if (pickType == 2) {
            unit = "岁";
        } else if (pickType == 4) {
            unit = "kg";
        } else if (pickType == 12) {
            unit = "cm";
        }

        pvOptions.setLabels(unit, "", "");

        // The field is set here, before show, so the button listeners above find it when clicked.
        singleOptionsPicker = pvOptions.build();
        singleOptionsPicker.setPicker(list);
        singleOptionsPicker.show();
    }

    // 选择年龄
    private void showBirthPicker() {
        TimePickerBuilder pvTime = new TimePickerBuilder(GG_EditInformationActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 年龄限制 最小18岁
                if (DateUtil.getAge(DateUtil.toMillis(date)) < 18) {
                    showToast("未满18岁哦,请重新选择");
                    return;
                }

                age.setText(getBaseContext().getResources().getString(R.string.age_str, DateUtil.getAge(DateUtil.toMillis(date))));
                birth.setText(DateUtil.formatDate(date, "yyyy-MM-dd"));
                constellation.setText(DateUtil.getConstellation(DateUtil.formatDate(date, "yyyy-MM-dd")));
                // The birth is stored in milliseconds, and the age is stored as well so
                // updateSuccess can copy both back.
                editUser.setBirth(DateUtil.toMillis(date));
                editUser.setAge(DateUtil.getAge(DateUtil.toMillis(date)));

            }
        });
        pvTime.setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tvFinish = v.findViewById(R.id.tv_finish);

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.dismiss();

                    }
                });
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
            }
        });

        // Tapping outside does not close the picker; only its cancel and finish buttons do.
        pvTime.setOutSideCancelable(false);
        timePicker = pvTime.build();
        timePicker.show();
    }

    // 兴趣爱好、个性标签: at most five entries of the shipped list
    private void showSelectConfigDataDlg(int dataType, int arrayId) {
        GG_SelectConfigDataDlg dlg = new GG_SelectConfigDataDlg(this);
        // The type code comes back unchanged in onSelectFinish, which uses it to decide which row
        // to fill.
        dlg.dataType = dataType;
        dlg.models = selectModels(arrayId);
        dlg.setOnSelectFinishListener(this);
        dlg.show();
    }

    // The entries of a shipped string array, pos = index
    private List<SelectModel> selectModels(int arrayId) {
        List<SelectModel> models = new ArrayList<>();
        String[] entries = getResources().getStringArray(arrayId);
        for (int i = 0; i < entries.length; i++) {
            // Example: an array of "a","b" gives models (0,"a") and (1,"b").
            models.add(new SelectModel(i, entries[i]));
        }
        return models;
    }

    // 选择外貌、性格、运动
    private void showSelectModelPicker(int pickType) {
        // Type 7 loads appearance, 8 loads character, and any other code loads the sport array.
        // The switch below then rejects every code except 7, 8 and 11, before a picker is built.
        final List<SelectModel> selectModels = selectModels(pickType == 7 ? R.array.appearance : pickType == 8 ? R.array.character : R.array.sport);


        switch (pickType) {
                case 7:        // 形象
                case 8: // 性格
                case 11:  // 运动
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + pickType);
        }

        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(GG_EditInformationActivity.this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置

            switch (pickType) {
                case 7:
                    //形象
                    appearance.setText(selectModels.get(options1).getDetail());
                    editUser.setAppearance(selectModels.get(options1).getDetail());
                    // The detail text is shown and stored, and the array index is stored as the
                    // type number.
                    editUser.setAppearanceType(selectModels.get(options1).getPos());

                    break;
                case 8:
                    //性格
                    character.setText(selectModels.get(options1).getDetail());
                    editUser.setCharacter(selectModels.get(options1).getDetail());
                    editUser.setCharacterType(selectModels.get(options1).getPos());

                    break;
                case 11:
                    //运动
                    sport.setText(selectModels.get(options1).getDetail());
                    editUser.setMotion(selectModels.get(options1).getDetail());
                    editUser.setMotionType(selectModels.get(options1).getPos());
                    break;
            }
        });

        pvOptions.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tvFinish = v.findViewById(R.id.tv_finish);

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sportPicker.dismiss();

                    }
                });
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sportPicker.returnData();
                        sportPicker.dismiss();
                    }
                });
            }
        });

        pvOptions.setOutSideCancelable(false);

        // Rebuilt on every call, so the picker always holds the array for the current type.
        sportPicker = pvOptions.build();

        sportPicker.setPicker(selectModels);
        sportPicker.show();
    }

    //  选择地区
    private void showAreaPicker() {
        // Without a config or a location data URL, the picker cannot be built, so only a toast is
        // shown.
        if (config == null || config.getConfigVo().getLocationDataUrl().equals("")) {
            showToast("获取初始化地区数据失败");
            return;
        }

        if (LocalDataUtil.getLocationData().equals("")) {
            // With no cached location data, the file is downloaded; fileListener caches it and
            // calls this method again, which then takes the branch below.
            FileDownloader.download(this, config.getConfigVo().getLocationDataUrl(), fileListener);
        } else {
            if (areaPicker == null) {

                ArrayList<ProvinceModel> provinces = (ArrayList<ProvinceModel>) JsonUtil.jsonToList(FileReadUtil.readLocationData(LocalDataUtil.getLocationData()), ProvinceModel.class);

                // options1Items and options2Items are filled in the same loop order, so index i in
                // both lists refers to the same province.
                ArrayList<ProvinceModel> options1Items = new ArrayList<>();
                ArrayList<ArrayList<CityModel>> options2Items = new ArrayList<>();

                options1Items.addAll(provinces);
                for (int i = 0; i < provinces.size(); i++) {
                    options2Items.add(provinces.get(i).getCityList());
                }

                OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(GG_EditInformationActivity.this, (options1, option2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    String tx = options1Items.get(options1).getName()
                            + (options2Items.get(options1).size() == 0 ? "" : "," + options2Items.get(options1).get(option2).getName());


                    area.setText(tx);
                    // A province with no cities stores an empty city name and city code 0, and the
                    // label shows only the province.
                    editUser.setCity((options2Items.get(options1).size() == 0 ? "" : options2Items.get(options1).get(option2).getName()));
                    editUser.setPro(options1Items.get(options1).getName());
                    editUser.setProCode(options1Items.get(options1).getCode());
                    editUser.setCityCode((options2Items.get(options1).size() == 0 ? 0 : options2Items.get(options1).get(option2).getCode()));
                });

                pvOptions.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvFinish = v.findViewById(R.id.tv_finish);

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                areaPicker.dismiss();

                            }
                        });
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                areaPicker.returnData();
                                areaPicker.dismiss();
                            }
                        });
                    }
                });

                pvOptions.setOutSideCancelable(false);
                areaPicker = pvOptions.build();

                // 加载数据
                areaPicker.setPicker(options1Items, options2Items);


            }
            // Shown on every call; the data is parsed only when the picker is built the first
            // time.
            areaPicker.show();
        }


    }

    //职业
    private void showWorkPicker() {
        if (workPicker == null) {
            // The industry data is read from the locally cached file the first time the picker is
            // needed.
            IndustryMapModel industryMapModel = JsonUtil.fromJson(FileReadUtil.readIndustryData(LocalDataUtil.getIndustryData()), IndustryMapModel.class);
            ArrayList<IndustryModel> ops1 = new ArrayList<>();
            ArrayList<ArrayList<OccupationModel>> ops2 = new ArrayList<>();
            for (int i = 0; i < industryMapModel.getCampus().size(); i++) {
                // Each map in the list goes from an industry name to its occupation names. Every
                // key becomes a first-level item, with its occupations as the second level, in
                // HashMap iteration order.
                HashMap<String, String[]> map = industryMapModel.getCampus().get(i);
                Set<String> keys = map.keySet();

                if (!keys.isEmpty()) {
                    for (String key : keys) {
                        IndustryModel industryModel = new IndustryModel();
                        industryModel.setName(key);
                        String[] values = map.get(key);

                        // 职业
                        ArrayList<OccupationModel> occupationModels = new ArrayList<>();
                        for (int j = 0; j < values.length; j++) {
                            OccupationModel occupationModel = new OccupationModel();
                            occupationModel.setName(values[j]);
                            occupationModels.add(occupationModel);
                        }
                        industryModel.setOccupationModels(occupationModels);
                        ops1.add(industryModel);

                        // Appended right after ops1, so ops1 and ops2 stay index-aligned.
                        ops2.add(occupationModels);

                    }

                }
            }

            OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(GG_EditInformationActivity.this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String tx = ops1.get(options1).getName()
                        + (ops2.get(options1).size() == 0 ? "" : "," + ops2.get(options1).get(option2).getName());
                work.setText(tx);
                // The occupation is stored as "industry,occupation", or just the industry name
                // when the industry has no occupations.
                editUser.setOccupation(ops1.get(options1).getName() + (ops2.get(options1).size() == 0 ? "" : "," + ops2.get(options1).get(option2).getName()));

            });

            pvOptions.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    TextView tvFinish = v.findViewById(R.id.tv_finish);

                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            workPicker.dismiss();

                        }
                    });
                    tvFinish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            workPicker.returnData();
                            workPicker.dismiss();
                        }
                    });
                }
            });

            pvOptions.setOutSideCancelable(false);
            workPicker = pvOptions.build();

            // 加载数据
            workPicker.setPicker(ops1, ops2);


        }
        workPicker.show();

    }

    /**
     * 图片上传成功后设置头像或加入相册
     */
    private void onImagePicked(String imagePath) {
        // The avatar branch is reached from a successful upload; the album branch appends the URL
        // to editUser's list and redraws the grid.
        if (pickTarget == 1) {  // 更新头像
            editUser.setFace(imagePath);
            Glide.with(GG_EditInformationActivity.this).load(imagePath).circleCrop().into(headPhoto);
        } else if (pickTarget == 2) {     // 添加相册图片

            List<String> strings = editUser.getPhotoList();
            strings.add(imagePath);
            editUser.setPhotoList(strings);

            refreshPhotoAlbum();
        }
    }


    /**
     * On success, the cached location data is stored and the area picker is reopened; on failure
     * nothing is shown.
     */
    private FileListener fileListener = new FileListener() {
        @Override
        public void onSuccess(String fileUrl) {
            LocalDataUtil.setLocationData(fileUrl);

            showAreaPicker();
        }

        @Override
        public void onFail() {

        }
    };


    @Override
    public void updateFailed(String meg) {
        hideLoading();
        // The server message is shown as is, and the screen stays open so the user can retry.
        showToast(meg);
    }

    @Override
    public void updateSuccess(NetWordResult data) {
        LogUtil.info("updateSuccess:" + JsonUtil.toJson(data));
        hideLoading();
        // Codes 0 and 1000 show the pending-review message, and any other code shows the server's
        // message. In both cases the listed fields are copied back to mineUser and the screen
        // closes.
        showToast((data.getCode() == 0 || data.getCode() == 1000) ? "修改成功，请等待系统审核" : data.getMessage());
        mineUser.setCity(editUser.getCity());
        mineUser.setAge(editUser.getAge());
        mineUser.setBirth(editUser.getBirth());
        mineUser.setHeight(editUser.getHeight());
        mineUser.setSex(editUser.getSex());
        mineUser.setPro(editUser.getPro());
        mineUser.setProCode(editUser.getProCode());
        mineUser.setCityCode(editUser.getCityCode());

        finish();

    }

    @Override
    public void onSelectFinish(int pickType, List<String> selectModels) {
        // Only the labels change; the selections are shown as a comma-joined list, for example
        // "a,b".
        if (pickType == 9) {
            interest.setText(joinWithComma(selectModels));
        } else if (pickType == 10) {
            personalLabel.setText(joinWithComma(selectModels));

        }
    }

    /**
     * 上传图片文件
     */
    private void uploadImageFile(String imagePath) {
        // Users with mode 1 return here before the loading indicator, so a picked image is dropped
        // with no upload and no message.
        if (editUser.getUserMode() == 1) {
            return;
        }

        showLoading();

        File file = new File(imagePath);
        // The indicator is already open at this point, so this branch closes it before returning.
        if (!file.exists()) {
            showToast("图片文件不存在");
            hideLoading();
            return;
        }

        new FileUploader(new FileUploader.UploadListener() {
            @Override
            public void onBeforeUpload() {}

            @Override
            public void onProgress(long progress, long total, boolean done) {}

            @Override
            public void onUploadSuccess(FileUploadNetWordResult response) {

                hideLoading();

                // Only code 1000 counts as success here. An avatar URL goes through onImagePicked;
                // an album URL is appended to editUser's list, sent at once with the whole list,
                // and the grid is redrawn.
                if (response.getCode() == 1000) {
                    if (pickTarget == 1) {  // 更新头像
                        onImagePicked(response.getData());
                    } else {
                        editUser.getPhotoList().add(response.getData());
                        editUser.setPhotoList(editUser.getPhotoList());

                        uploadPhotos();
                        refreshPhotoAlbum();

                    }
                } else {
                    showToast("上传失败，请重试");
                }


            }

            @Override
            public void onUploadFail(String meg) {
                LogUtil.info("uploadFail:" + meg);
                hideLoading();
                showToast(meg);
            }

            @Override
            public void onAfterUpload() {}
        }).upload(AppConfig.BASE_URL + "/api/file/upload", file, 1);
    }

    @Override
    public void addPhotoFailed(String meg) {
        // Only the message is shown; the local album list stays as it was edited.
        showToast(meg);
    }

    @Override
    public void addPhotoSuccess(NetWordResult data) {
        hideLoading();
        // On codes 0 or 1000, the album is written into the stored login response, so it survives
        // a reload; any other code is ignored.
        if (data.getCode() == 0 || data.getCode() == 1000) {
            //保存相册到本地
            LoginResponse loginResponse = UserStore.getLoginResponse();
            loginResponse.getUserVo().setPhotoList(editUser.getPhotoList());
            UserStore.saveLoginResponse(loginResponse);

        }
    }

    private void logUserInfo() {
        // Opens the loading indicator for the update request, so this call must come before the
        // presenter call.
        showLoading();
        // The values logged come from mineUser, not from the editUser that is sent.
        LogUtil.info("getUserId:" + mineUser.getUserId() + "  nick:" + mineUser.getNick() + "  face:" + mineUser.getFace() + "   sex:" + mineUser.getSex() + "  birth:"
                + mineUser.getBirth() + "  proCode:" + mineUser.getProCode() + "  cityCode:" + mineUser.getCityCode() + "   occupation:" + mineUser.getOccupation());

        LogUtil.info("height:" + mineUser.getHeight() + "  weight:" + mineUser.getWeight() + "  appearance:" + mineUser.getAppearanceType() + "   hobbys:"
                + mineUser.getHobbys() + "  labels:" + mineUser.getLabels() + "  proCode:" + mineUser.getProCode() + "  motionType:" + mineUser.getMotionType());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 相册返回
        if (data == null) {
            return;
        }
        // The request code is not checked, so any result with data goes through Matisse's path
        // extraction, and pickTarget alone decides the destination.
        List<String> selected = Matisse.obtainPathResult(data);

        if (resultCode == RESULT_OK && selected.size() > 0) {
            // Only the first path is used. The image is read and saved again through ImageUtil,
            // and the saved file's path is uploaded.
            uploadImageFile(ImageUtil.saveImage(ImageUtil.readImage(selected.get(0))));
        }
    }
}
