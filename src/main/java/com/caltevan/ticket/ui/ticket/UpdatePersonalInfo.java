/*
 * Runs the screen where a signed-in user edits their real name and gender, changes their avatar,
 * and opens phone-number change. On open it shows the cached user info, refreshes it from the
 * server, and asks for storage and camera permissions. A new avatar comes from the camera or the
 * gallery, goes through the system crop activity, and is then uploaded. onActivityResult ties
 * those steps together, using the shared cameraFile, cropImageFile and cameraUri fields between
 * the calls. Saving sends the edited name and gender, updates the cached user in MyApplication and
 * finishes with a result code chosen by the launch type.
 */
package com.caltevan.ticket.ui.ticket;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.Sex;
import com.caltevan.ticket.service.UploadThread;
import com.caltevan.ticket.service.interfaces.ChoiceCallBack;
import com.caltevan.ticket.service.interfaces.RequestCallBack;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.auth.ChangePhone;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.InputText;
import com.caltevan.ticket.ui.widget.LoadingDialog;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.CameraPopup;
import com.caltevan.ticket.ui.widget.popup.ChoiceItemPopup;
import com.caltevan.ticket.util.AndroidBug5497Workaround;
import com.caltevan.ticket.util.FileUtil;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.PicassoUtil;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.caltevan.ticket.util.grant.PermissionsManager;
import com.caltevan.ticket.util.grant.PermissionsResultAction;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdatePersonalInfo extends BaseActivity {

    @BindView(R.id.update_personal_info_title)
    Title title;
    @BindView(R.id.personal_head)
    ImageView head;
    @BindView(R.id.input_username)
    InputText inputName;
    @BindView(R.id.input_true_name)
    InputText inputTrueName;
    @BindView(R.id.input_user_sex)
    ChoiceText inputSex;
    @BindView(R.id.input_user_phone)
    ChoiceText inputPhone;
    /**
     * Created on first use and reused afterwards; position 0 starts the camera and position 1
     * opens the gallery picker.
     */
    private CameraPopup photoPopup;
    /**
     * Holds the last content URI built by camera() or cropImage(), so it points at the crop output
     * once cropping has started.
     */
    public Uri cameraUri;
    /**
     * The fixed crop.jpg output that is reused for every crop; its path is what gets uploaded when
     * the crop returns.
     */
    private File cropImageFile;
    /**
     * Set by camera() before capture and read when the camera result arrives; it is null in an
     * instance that never started a capture.
     */
    private File cameraFile;
    /**
     * Starts as the cached user so that a save has a token before the server refresh arrives.
     */
    private UserInfoResult userInfo;
    private LoadingDialog loadingDialog;

    /**
     * onActivityResult branches on these request codes; the value 3 used for the phone screen is
     * handled separately.
     */
    private int cropRequestCode = 0, pickRequestCode = 1, cameraRequestCode = 2;

    /**
     * Taken from the "type" extra and 0 when that extra is absent; only the value 2 changes what
     * finishWithResult returns.
     */
    private int pageType;

    private String userName, phone,trueName;
    private Sex gender = Sex.Null;//性别

    private ChoiceItemPopup sexPopup;
    /**
     * Filled by initGenderList; sex popup positions index straight into this list.
     */
    private List<Sex> genderList = new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, because the binding looks up the
        // annotated views in it.
        setContentView(R.layout.update_personal_info);
        AndroidBug5497Workaround.assistActivity(this);
        ButterKnife.bind(this);
        initStatusBar();
        if (getIntent().hasExtra("type")) {
            pageType = getIntent().getIntExtra("type", -1);
        }

        findViewById(R.id.update_personal_head).setOnClickListener(this);
        findViewById(R.id.click_update_user_info).setOnClickListener(this);
        inputPhone.setOnClickListener(this);
        inputSex.setOnClickListener(this);
        title.setOnBackClickListener(this);
        inputName.setEditAble(false, this);

        // Fills the list before any sex popup can open, so a chosen position always maps to an
        // entry.
        initGenderList();
        userInfo = MyApplication.getInstance().getUserInfo();
        // The fields stay empty until this request succeeds, because only the success path calls
        // showUserInfo.
        loadUserInfo();
        requestStoragePermissions();
    }

    private void loadUserInfo() {
        // On success the reply replaces the cached user and the form is redrawn; a failed reply
        // leaves the screen unchanged.
        NetTicket.getUserInfo(true, MyApplication.getInstance().getUserInfo().getUserToken(), new SingleCallBack<UserInfoResult>() {
            @Override
            public void onResult(UserInfoResult result) {
                if (result.isSucceed()) {
                    MyApplication.getInstance().updateUserInfo(result);
                    showUserInfo();
                }
            }
        });
    }

    private void showUserInfo() {
        // Reloads from the application cache rather than the reply, so the form shows whatever
        // updateUserInfo stored.
        userInfo = MyApplication.getInstance().getUserInfo();
        gender = userInfo.getGender();
        // The account field shows the first non-empty value among phone, email and user name, in
        // that order.
        if (!TextUtil.isEmptyString(userInfo.getPhone())) {
            inputName.setText(userInfo.getPhone());
        } else if (!TextUtil.isEmptyString(userInfo.getEmail())) {
            inputName.setText(userInfo.getEmail());
        } else {
            inputName.setText(userInfo.getUserName());
        }
        inputTrueName.setText(userInfo.getName());
        inputPhone.setHintText(userInfo.getPhone());
        // A null gender shows a blank hint instead of calling getType on null.
        inputSex.setHintText(userInfo.getGender() == null ? "" : userInfo.getGender().getType());
        PicassoUtil.PicassoGlideRound(context, userInfo.getHeadImg(), R.mipmap.head_default_update, head);
    }

    /**
     * 初始化性别列表
     */
    private void initGenderList() {
        // The order MAN, WOMAN, Null means popup positions 0, 1 and 2 select those values.
        genderList.clear();
        genderList.add(Sex.MAN);
        genderList.add(Sex.WOMAN);
        genderList.add(Sex.Null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the title back button and the hardware back key end here, so the caller always
            // receives a result.
            case R.id.back://返回
                finishWithResult();
                break;
            case R.id.click_update_user_info://保存信息
                submitUserInfo();
                break;
            case R.id.input_user_sex://选择性别
                showSexPopup();
                break;
            case R.id.update_personal_head://头像
                showPhotoPopup();
                break;
            case R.id.input_user_phone://修改手机号
                // The final argument matches request code 3, which onActivityResult handles by
                // rereading the phone from the cache.
                IntentUtil.startActivityForResult(this, ChangePhone.class, 0, 3);
                break;
        }
    }

    /**
     * 安卓6.0以上获取系统所需的权限
     */
    private void requestStoragePermissions() {
        // Runs only on API 23 and above, where runtime permissions exist; it collects whichever of
        // storage read and camera are still missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> list = new ArrayList<>();
            if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CAMERA)) {
                list.add(Manifest.permission.CAMERA);
            }
            // The missing permissions are copied into an array sized to the list, and nothing is
            // requested when both are already granted.
            String[] permissions = new String[list.size()];
            if (list.size() > 0) {
                int index = 0;
                for (String permission : list) {
                    permissions[index] = permission;
                    index++;
                }
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {

                    @Override
                    public void onGranted(String permission) {
                    }

                    @Override
                    public void onDenied(String permission) {
                        // Only a camera denial is reported here; a missing storage permission is
                        // reported later, when the photo popup is opened.
                        if (permission.equals(Manifest.permission.CAMERA)) {
                            Toast.showShortToast(UpdatePersonalInfo.this, R.string.toast_permission_denied);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system's answer so that PermissionsManager can run the onGranted or
        // onDenied callbacks registered above.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    private void showPhotoPopup() {
        // Without storage read access the popup is never shown, since both of its actions need
        // images on external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionsManager.getInstance().hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Toast.showShortToast(UpdatePersonalInfo.this, R.string.toast_storage_permission_denied);
        } else {
            SoftInput.hideSoftInput(this, inputName);
            // A fresh root view is inflated on each call and used only as the anchor for
            // showAtLocation.
            View root = getLayoutInflater().inflate(R.layout.popup_choice_item, null);
            if (photoPopup == null) {
                photoPopup = new CameraPopup(this, root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                photoPopup.setCallBack(new ChoiceCallBack() {
                    @Override
                    public void choiceItem(int position) {
                        if (position == 0) {
                            camera();
                        } else if (position == 1) {
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickPhoto, pickRequestCode);
                        }
                    }
                });
            }
            // Tapping the avatar again while the popup is open closes it instead of showing it a
            // second time.
            if (photoPopup.isShowing()) {
                photoPopup.dismiss();
            } else {
                photoPopup.showAtLocation(root, Gravity.TOP, 0, 0);
            }
        }
    }

    public void camera() {
        // Capture is attempted only when external storage is mounted; otherwise a toast is shown
        // and nothing starts.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                Intent takePictureFromCameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                String filePath = FileUtil.getImagePath();
                // A timestamped name under the app image directory, so each capture normally gets
                // a separate file.
                cameraFile = new File(filePath, createImageFileName());

                // Any existing file with the same name (two shots in the same second) is deleted
                // and recreated empty. The file must exist, because on API 24 and above
                // getImageContentUri inserts a media row only for an existing file.
                if (cameraFile.exists()) {
                    cameraFile.delete();
                }
                if (!cameraFile.exists()) {
                    try {
                        cameraFile.createNewFile();
                    } catch (IOException e) {
                        android.widget.Toast.makeText(UpdatePersonalInfo.this,
                                "照片创建失败!", android.widget.Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                cameraUri = getImageContentUri(cameraFile);
                // EXTRA_OUTPUT makes the camera app write the full image into this URI instead of
                // returning only a thumbnail.
                takePictureFromCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        cameraUri);
                startActivityForResult(takePictureFromCameraIntent,
                        cameraRequestCode);
            } catch (Exception e) {
            }

        } else {
            android.widget.Toast.makeText(UpdatePersonalInfo.this,
                    "存储权限未被允许或sdcard无效!",
                    android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    private String createImageFileName() {
        Date ts = new Date(System.currentTimeMillis());
        // The quoted IMG literal, then eight date digits, an underscore and six time digits;
        // ".jpg" is appended.
        SimpleDateFormat myFormatter = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return myFormatter.format(ts) + ".jpg";
    }

    /**
     * Works like the photo popup: created once, then toggled between shown and dismissed on each
     * tap.
     */
    private void showSexPopup() {
        SoftInput.hideSoftInput(this, inputName);
        View root = getLayoutInflater().inflate(R.layout.popup_choice_item, null);
        if (sexPopup == null) {
            sexPopup = new ChoiceItemPopup(this, root);
            sexPopup.setCallBack(new ChoiceCallBack() {
                @Override
                public void choiceItem(int position) {
                    // Stores the choice only in this field and the hint; nothing reaches the
                    // server until save.
                    gender = genderList.get(position);
                    inputSex.setHintText(gender == null ? "" : gender.getType());
                }
            });
        }
        // The list is passed again on every open, so the popup always shows the three entries from
        // initGenderList.
        sexPopup.setNewList(genderList);
        if (sexPopup.isShowing()) {
            sexPopup.dismiss();
        } else {
            sexPopup.showAtLocation(root, Gravity.TOP, 0, 0);
        }
    }

    /**
     * 校验输入并提交
     */
    private void submitUserInfo() {
        // The value comes from the account field that showUserInfo filled from phone, email or
        // user name, and it is stored as the user name after a successful save.
        userName = inputName.getText();
        trueName = inputTrueName.getText();
        // Checks run in order and stop at the first failure; for example "A" passes the empty
        // check and then fails the length check.
        if (TextUtil.isEmptyString(trueName)) {
            Toast.showShortToast(this, "真实姓名不能为空");
            return;
        }
        if (trueName.length() < 2) {
            Toast.showShortToast(this, "姓名长度为2-20位");
            return;
        }
        // The final format rule is TextUtil.isName; only input that passes it reaches the request.
        if(!TextUtil.isName(trueName)){
            Toast.showShortToast(this, "姓名长度为2-20位中文或字母");
            return;
        }
        phone = inputPhone.getText();
        sendUserInfoUpdate();
    }

    /**
     * 提交数据
     */
    private void sendUserInfoUpdate() {
        Map<String, String> paramsMap = new HashMap<>();
        // ID type, ID card and birthday are always sent as empty strings; only the name and gender
        // carry edited values.
        paramsMap.put("userToken", userInfo.getUserToken());
        paramsMap.put("idType", "");
        paramsMap.put("idCard", "");
        paramsMap.put("name", trueName);
        // A null gender is sent as the alias of Sex.Null.
        paramsMap.put("gender", (gender == null ? Sex.Null : gender).getAlias());
        paramsMap.put("birthday", "");
        NetTicket.updateUserInfo(paramsMap, new SingleCallBack<BaseTrainResult>() {
            @Override
            public void onResult(BaseTrainResult result) {
                if (result.isSucceed()) {
                    Toast.showShortToast(UpdatePersonalInfo.this, "修改成功！");
                    if (result != null) {
                        // After a confirmed save the edited values are written into the shared
                        // cached user, so other screens that read MyApplication see them.
                        userInfo.setGender(gender);
                        userInfo.setName(trueName);
                        userInfo.setUserName(userName);
                        MyApplication.getInstance().setUserInfo(userInfo);
                    }
                    finishWithResult();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the same result-setting exit as the back button before the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishWithResult() {
        SoftInput.hideSoftInput(this, inputName);

        // With type 2 the caller gets result code 2 and a ContactList intent. Otherwise it gets
        // code 13 and a Main intent with isUpdate set to true.
        if (pageType == 2) {
            setResult(2, new Intent(this, ContactList.class));
        } else {
            Intent intent = new Intent(this, Main.class);
            intent.putExtra("isUpdate", true);
            setResult(13, intent);
        }

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == cameraRequestCode) {
            // A camera result with no cameraFile means this instance never prepared an output
            // file, so there is nothing to crop.
            if (cameraFile == null) {
                android.widget.Toast.makeText(UpdatePersonalInfo.this,
                        "照片创建失败!", android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            if (resultCode != Activity.RESULT_OK) {
                // On cancel, the empty placeholder that camera() created is removed so it does not
                // stay in the image directory.
                cameraFile.delete();
                return;
            }

            String path = cameraFile.getPath();
            // The captured file is resolved to a content URI again before cropping, because the
            // crop activity reads from that URI.
            cropImage(getImageContentUri(cameraFile));
        } else if (requestCode == pickRequestCode) {
            if (data != null) {
                // A gallery pick already returns a content URI in data, so it goes straight to
                // cropping.
                cropImage(data.getData());
            }
        } else if (requestCode == 3) {
            // Returning from the phone change screen rereads the cached user, on whatever result
            // it ends with, and shows the new phone in both fields.
            userInfo = MyApplication.getInstance().getUserInfo();
            inputPhone.setHintText(userInfo.getPhone());
            inputName.setText(userInfo.getPhone());
        } else if (requestCode == cropRequestCode) {
            // Only a crop that returns data leads to an upload, and the path uploaded is the
            // crop.jpg file, not anything inside data.
            if (data != null) {
                String path = cropImageFile.getPath();
                if (TextUtil.isEmptyString(path)) {
                    Toast.showShortToast(UpdatePersonalInfo.this, "裁剪出错！");
                    return;
                } else {
                    uploadHeadImage(path);
                }
            }
        }
        // The superclass is called after every branch except the early returns.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 裁剪图片
     */
    private void cropImage(Uri sourceUri) {
        // Uses the system crop action with a square 1:1 frame scaled to 200 by 200 JPEG, and asks
        // for both returned data and output written to crop.jpg.
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(sourceUri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 200);
        cropIntent.putExtra("outputY", 200);
        cropIntent.putExtra("outputFormat", "JPEG");
        cropIntent.putExtra("noFaceDetection", true); //去除头像识别框
        cropIntent.putExtra("return-data", true);

        String filePath = FileUtil.getImagePath();
        cropImageFile = new File(filePath, "crop.jpg");

        // crop.jpg is created if missing so that getImageContentUri can find or insert a media row
        // for it on API 24 and above.
        if (!cropImageFile.exists()) {
            try {
                cropImageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                android.widget.Toast.makeText(UpdatePersonalInfo.this,
                        "照片创建失败!",
                        android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // This overwrites the camera URI, so after this point cameraUri refers to the crop target.
        cameraUri = getImageContentUri(cropImageFile);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);

        startActivityForResult(cropIntent, cropRequestCode);
    }

    /**
     * 将本地文件路径FILE转换成ContentProvider的URI。
     */
    public Uri getImageContentUri(File imageFile) {
        Uri uri = null;
        // On API 24 and above a file URI cannot be handed to another app, so a MediaStore content
        // URI is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//N=>24
            String filePath = imageFile.getAbsolutePath();
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[]{filePath}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                uri = Uri.withAppendedPath(baseUri, "" + id);
            } else {
                // With no matching row, a new row is inserted for an existing file and its URI is
                // returned; for a missing file the result is null.
                if (imageFile.exists()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, filePath);
                    uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } else {
            uri = Uri.fromFile(imageFile);
        }
        return uri;
    }

    /**
     * 上传头像
     */
    private void uploadHeadImage(String filePath) {
        // An empty token stops the upload before any dialog or thread starts.
        if (TextUtil.isEmptyString(MyApplication.getInstance().getUserInfo().getUserToken())) {
            Toast.showShortToast(this, "您必须先登录！");
        } else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.showLoading();
            new UploadThread().uploadHead(filePath, new RequestCallBack() {
                @Override
                public void onResult(Object result, int code, String msg) {
                    if (loadingDialog != null) {
                        loadingDialog.dismissLoading();
                    }
                    // Code 1 carries the new avatar value in result; any other code carries an
                    // error text in msg. Both are passed to uiHandler, so the views change on the
                    // main thread.
                    if (code == 1) {
                        Message uiMessage = new Message();
                        uiMessage.what = 0;
                        uiMessage.obj = result;
                        uiHandler.sendMessage(uiMessage);
                    } else {
                        Message uiMessage = new Message();
                        uiMessage.what = -1;
                        uiMessage.obj = msg;
                        uiHandler.sendMessage(uiMessage);
                    }
                }
            });
        }
    }
    /**
     * Created during activity construction on the main thread, so this no-argument Handler handles
     * its messages on the main looper.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (msg.what == 0) {
                Toast.showShortToast(UpdatePersonalInfo.this, "头像已修改！");
                // The result's string form becomes the cached head image, and the avatar is
                // reloaded from it with the same rounded loader showUserInfo uses.
                userInfo.setHeadImg(msg.obj.toString());
                MyApplication.getInstance().setUserInfo(userInfo);
                PicassoUtil.PicassoGlideRound(context, userInfo.getHeadImg(), R.mipmap.head_default_update, head);
            } else if (msg.what == -1) {
                Toast.showShortToast(UpdatePersonalInfo.this, msg.obj.toString());
            }
        }
    };
}
