/*
 * Collects user feedback and uploads it with the signed-in user's token through UploadThread: free
 * text capped at 180 characters, an optional phone and email, and up to five images taken with the
 * camera or picked from the gallery. imagePaths is the shared state. onActivityResult appends the
 * path of each downscaled copy, the delete popup removes entries, refreshImageViews rebuilds the
 * thumbnail row from it, and uploadFeedback sends it. The upload callback posts to
 * uploadResultHandler, which shows the outcome. On success it leaves through backToMainWithResult,
 * the same exit used by the back view and the back key.
 */
package com.caltevan.ticket.ui.ticket;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.service.UploadThread;
import com.caltevan.ticket.service.interfaces.ChoiceCallBack;
import com.caltevan.ticket.service.interfaces.RequestCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.InputText;
import com.caltevan.ticket.ui.widget.LoadingDialog;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.CameraPopup;
import com.caltevan.ticket.ui.widget.popup.DeletePopup;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.FileUtil;
import com.caltevan.ticket.util.ImageUtil;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.grant.PermissionsManager;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBack extends BaseActivity {

    @BindView(R.id.feed_back_title)
    Title title;
    @BindView(R.id.input_feed_back_content)
    EditText inputContent;
    @BindView(R.id.feed_back_image)
    LinearLayout imageLayout;
    @BindView(R.id.feed_back_limit)
    TextView inputLimit;
    @BindView(R.id.input_feed_back_phone)
    InputText inputPhone;
    @BindView(R.id.input_feed_back_email)
    InputText inputEmail;

    /**
     * Camera output Uri, assigned only on versions before N. The captured photo is read back
     * through photoFile in either case.
     */
    private Uri imageUri;

    /**
     * Last file path resolved by getFilePath or setFilePath.
     */
    private String filePath;

    /**
     * Placeholder file the camera writes into. onActivityResult reads it back, or deletes it when
     * the capture is cancelled.
     */
    private File photoFile;

    private CameraPopup cameraPopup;

    private DeletePopup deletePopup;

    private LoadingDialog loadingDialog;

    private List<String> imagePaths = new ArrayList<>();

    /**
     * Index into imagePaths of the thumbnail last long-pressed. The delete popup's ensure button
     * reads it at tap time.
     */
    private int clickedImagePosition;

    /**
     * Limit enforced by the text watcher and counted down in inputLimit.
     */
    private int maxTextLength = 180;

    // 选择系统图片Code
    private int pickImageRequestCode = 1;

    /**
     * Request code for camera captures, matched in onActivityResult alongside
     * pickImageRequestCode.
     */
    private int takePhotoRequestCode = 2;

    private List<String> pendingImagePaths = new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because binding looks the fields' views
        // up in the inflated layout.
        setContentView(R.layout.feed_back);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        title.init(R.string.feed_back, this);
        findViewById(R.id.click_feed_back).setOnClickListener(this);

        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Runs after every edit, including the deletion made below, so trimming re-enters
                // once and then shows the count. For example, 30 characters leaves 150, and a
                // trimmed text shows 0.
                if (length <= maxTextLength) {
                    inputLimit.setText("还可输入:" + (maxTextLength - length) + "个字符");
                } else {
                    // 删除光标前超出上限的字符
                    int selection = inputContent.getSelectionEnd();
                    int offset = 0;
                    // When the cursor sits inside the text, the overflow is cut just before the
                    // cursor; otherwise it is cut from the end. With 190 characters after a paste
                    // ending at cursor 100, offset is 90 and delete(90, 100) drops the 10 pasted
                    // characters. With 185 characters and the cursor at the end, delete(180, 185)
                    // drops the last 5. A cursor at 0 leaves length and offset unchanged, so
                    // everything past 180 is cut.
                    if (selection != 0) {
                        if (length > selection) {
                            offset = length - selection;
                            length = selection;
                        } else {
                            length = selection;
                        }
                    }
                    s.delete(maxTextLength - offset, length);
                }
            }
        });
        // The row starts with only the add button, before any image exists.
        addAddImageButton();
        // Asks for the permissions up front. Nothing here waits for the answer before the add
        // button can be used.
        initGrantPermission();
    }
    /**
     * 请求相机与存储权限
     */
    public void initGrantPermission() {
        // requestEach emits one Permission per requested name, so checkPermission runs once for
        // each of the three. Only a permanent denial, where no rationale can be shown, produces a
        // toast.
        new RxPermissions(this)
                .requestEach(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        checkPermission(permission);
                    }

                    public void checkPermission(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name` is granted !
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            com.caltevan.ticket.util.Toast.showShortToast(FeedBack.this, R.string.toast_permission_denied);
                        }
                    }
                });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        // Passes the system's permission answer on to the shared PermissionsManager so that its
        // listeners learn of it.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
    /**
     * Shows or hides the camera-or-gallery choice popup. The popup and its callback are built once
     * and reused. Choice 0 starts a camera capture, and choice 1 opens the gallery picker with
     * pickImageRequestCode.
     */
    private void registerResultReceiver(){
        View contentView = getLayoutInflater().inflate(R.layout.popup_choice_item, null);
        if (cameraPopup == null){
            cameraPopup = new CameraPopup(this,contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            cameraPopup.setCallBack(new ChoiceCallBack() {
                @Override
                public void choiceItem(int choiceId) {
                    if (choiceId == 0){
                        showExpirePopup();
                    }else if (choiceId == 1){
                        //选择系统图片库
                        Intent pickImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pickImage,pickImageRequestCode);
                    }
                }
            });
        }
        // Each call toggles, so a tap while the popup is showing dismisses it.
        if (cameraPopup.isShowing()){
            cameraPopup.dismiss();
        }else {
            cameraPopup.showAtLocation(contentView, Gravity.TOP,0,0);
        }
    }
    /**
     * Starts a camera capture into a new file under FileUtil.getImagePath(), but only when
     * external storage is mounted.
     */
    private void showExpirePopup() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                //调用相机直接拍照
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //指定存放拍摄照片的位置
                String path = FileUtil.getImagePath();
                photoFile = new File(path,createPhotoFileName());
                // Deleting first means that a second shot within the same second, which gets the
                // same name, starts from a new empty file rather than the earlier photo.
                photoFile.delete();
                if (!photoFile.exists()){
                    try {
                        photoFile.createNewFile();
                    } catch (IOException e) {
                        Toast.makeText(this,"照片创建失败!",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Before N, a file Uri is passed directly. From N on, handing a file Uri to
                // another app throws FileUriExposedException, so the file is registered in
                // MediaStore and its content Uri is passed instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    imageUri = Uri.fromFile(photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, takePhotoRequestCode);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, takePhotoRequestCode);
                }
            }catch (Exception e){
            }
        } else {
            Toast.makeText(this,"sdcard无效或没有插入!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 根据系统时间、前缀创建相片文件名
     */
    private String createPhotoFileName() {
        String fileName = "";
        Date date = new Date(System.currentTimeMillis()); //系统当前时间
        // The quoted IMG is literal text, so a name is IMG_ followed by the date digits, an
        // underscore and the time to the second, plus .jpg.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        fileName = dateFormat.format(date) + ".jpg";
        return fileName;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.click_feed_back:
                validateAndSubmit();
                break;
            case R.id.back:
                backToMainWithResult();
                break;
            default:
                break;
        }
    }
    private void backToMainWithResult() {
        // Result code 12 goes to whichever activity started this one. The keyboard tied to
        // inputContent is hidden before the activity closes.
        setResult(12, new Intent(this, Main.class));
        SoftInput.hideSoftInput(this,inputContent);
        finish();
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back also ends through backToMainWithResult, so the caller always gets result code 12.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToMainWithResult();
        }
        return super.onKeyUp(keyCode, event);
    }


    /**
     * Content may be empty if at least one image is attached. Phone and email are optional, but
     * when filled they must pass TextUtil's checks. The checks run in this order and stop at the
     * first failure with a toast.
     */
    private void validateAndSubmit(){
        String content = inputContent.getText().toString();
        if (TextUtil.isEmptyString(content) && imagePaths.size() == 0){
            com.caltevan.ticket.util.Toast.showShortToast(FeedBack.this,R.string.toast_input_content_is_null);
            return;
        }
        String phone = inputPhone.getText().toString();
        if (!TextUtil.isEmptyString(phone) && !TextUtil.isMobileNum(phone)){
            com.caltevan.ticket.util.Toast.showShortToast(FeedBack.this,R.string.toast_input_phone_is_wrong);
            return;
        }
        String email = inputEmail.getText().toString();
        if (!TextUtil.isEmptyString(email) && !TextUtil.isEmail(email)){
            com.caltevan.ticket.util.Toast.showShortToast(FeedBack.this,R.string.toast_input_email_is_wrong);
            return;
        }
        uploadFeedback(content, phone, email);
    }
    private void uploadFeedback(String content,String phone,String email) {
        // An empty user token stops the upload with a login prompt before any dialog appears.
        String openId = MyApplication.getInstance().getUserInfo().getUserToken();
        if (TextUtil.isEmptyString(openId)){
            com.caltevan.ticket.util.Toast.showShortToast(this,"您必须先登录，才能提交反馈！");
            return;
        }
        // Empty phone or email values are sent as empty strings.
        Map<String, String> textParams = new HashMap<>();
        textParams.put("openId", openId);
        textParams.put("phone", phone);
        textParams.put("email", email);
        textParams.put("content", content);
        // A new loading dialog is shown for each upload and stays up until the upload callback
        // dismisses it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoading();
        new UploadThread().upload(imagePaths, textParams, new RequestCallBack() {
            @Override
            public void onResult(Object data, int resultCode, String response) {
                // resultCode 1 means success. Anything else sends the server response text to be
                // shown. Both go through uploadResultHandler so the toast and finish run on the main thread.
                if (resultCode == 1){
                    uploadResultHandler.sendEmptyMessage(0);
                }else {
                    Message message = new Message();
                    message.what = -1;
                    message.obj = response;
                    uploadResultHandler.sendMessage(message);
                }
                if (loadingDialog != null){
                    loadingDialog.dismissLoading();
                }
            }
        });
    }
    /**
     * In both branches the image is downscaled with ImageUtil.revisionImageSize and saved next to
     * the source under a name with a new_ prefix, built by FileUtil. That new path is appended to
     * imagePaths and the thumbnail row is rebuilt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //拍照回调
        if (requestCode == takePhotoRequestCode){
            if (photoFile == null){
                Toast.makeText(this,"照片创建失败!",Toast.LENGTH_SHORT).show();
                return;
            }
            // A cancelled capture leaves behind the empty placeholder created in showExpirePopup,
            // so it is deleted.
            if (resultCode != Activity.RESULT_OK){
                photoFile.delete();
                return;
            }
            String path = photoFile.getPath();
            if (!TextUtil.isEmptyString(path) && photoFile.exists()) {
                // If revisionImageSize throws, path still holds the original file, and that path
                // is the one added.
                try {
                    //计算图片缩放比例
                    Bitmap bitmap = ImageUtil.revisionImageSize(path);
                    String newFilePath = FileUtil.getPathFromUrl(path);
                    String newFileName = FileUtil.getFileNameFromUrl(path);
                    path = newFilePath + "/new_" + newFileName;
                    ImageUtil.saveBitmap(bitmap,path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                imagePaths.add(path);
                refreshImageViews();
            }
        }else if (requestCode == pickImageRequestCode && data != null){
            //选择系统图片库回调
            Uri uri = data.getData();
            // A gallery result with no data, as when the picker is cancelled, never reaches this
            // line. The Uri is turned into a file path through ImageUtil.
            String path = getFilePath(uri);
            if (!TextUtil.isEmptyString(path)){
                try {
                    Bitmap bitmap = ImageUtil.revisionImageSize(path);
                    String newFilePath = FileUtil.getPathFromUrl(path);
                    String newFileName = FileUtil.getFileNameFromUrl(path);
                    path = newFilePath + "/new_" + newFileName;
                    ImageUtil.saveBitmap(bitmap,path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                imagePaths.add(path);
                refreshImageViews();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created during activity construction, so it runs on the main thread's Looper. what 0 means
     * success, and -1 carries the server response text in obj.
     */
    private Handler uploadResultHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                com.caltevan.ticket.util.Toast.showShortToast(FeedBack.this, "感谢您提出的宝贵意见");
                backToMainWithResult();
            }else if (msg.what == -1){
                // String.valueOf turns a null response into the text "null".
                com.caltevan.ticket.util.Toast.showShortToast(FeedBack.this, String.valueOf(msg.obj));
            }
        }
    };

    /**
     * Rebuilds the whole row from imagePaths on each call and ends with the add button. Thumbnails
     * are 60dp squares with 5dp left and right margins, and each is decoded again from disk on
     * every rebuild.
     */
    private void refreshImageViews() {
        imageLayout.removeAllViews();
        if (imagePaths.size() > 0){
            int imageSize = Dip.dip2px(this,60);
            int imageMargin = Dip.dip2px(this,5);
            for (int i = 0; i < imagePaths.size(); i++) {
                String path = imagePaths.get(i);
                if (TextUtil.isEmptyString(path)){
                    continue;
                }
                ImageView image = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize,imageSize);
                params.setMargins(imageMargin,0,imageMargin,0);
                image.setLayoutParams(params);
                // The tag is the index in imagePaths, not the child index, so skipped empty paths
                // do not shift which entry a long-press deletes.
                image.setTag(i);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                try {
                    Bitmap bm = ImageUtil.revisionImageSize(path);
                    image.setImageBitmap(bm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                image.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        clickedImagePosition = (int) v.getTag();
                        showDeleteImagePopup();
                        return true;
                    }
                });
                imageLayout.addView(image);
            }
        }
        addAddImageButton();
    }
    /**
     * Appends the add button. Because refreshImageViews clears the row first, exactly one add
     * button ends up after the thumbnails.
     */
    private void addAddImageButton() {
        int imageSize = Dip.dip2px(this,60);
        int imageMargin = Dip.dip2px(this,5);
        ImageView image = new ImageView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize,imageSize);
        params.setMargins(imageMargin,0,imageMargin,0);
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageResource(R.mipmap.add_image);
        image.setTag(5);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts the stored paths, so the fifth image is the last one accepted, and a
                // sixth tap only shows the limit toast.
                if (imagePaths.size() >= 5) {
                    com.caltevan.ticket.util.Toast.showShortToast(FeedBack.this, "您最多可添加5张图片!");
                    return;
                }
                //显示选择对话框
                registerResultReceiver();

            }
        });
        imageLayout.addView(image);
    }

    /**
     * Hides the keyboard, then toggles a confirmation popup that is built once. Its ensure handler
     * reads clickedImagePosition at tap time, so the reused popup deletes whichever thumbnail was
     * long-pressed last.
     */
    private void showDeleteImagePopup() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputContent.getWindowToken(),0);
        View contentView = getLayoutInflater().inflate(R.layout.popup_delete, null);
        if (deletePopup == null){
            deletePopup = new DeletePopup(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            deletePopup.setContent("是否删除该图片？");
            deletePopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
                @Override
                public void onClickEnsure(View view) {
                    // The range check skips removal when the stored index is no longer within
                    // imagePaths.
                    if (clickedImagePosition < imagePaths.size()){
                        imagePaths.remove(clickedImagePosition);
                    }
                    refreshImageViews();
                }
            });
        }
        if (deletePopup.isShowing()){
            deletePopup.dismiss();
        }else {
            deletePopup.showAtLocation(contentView, Gravity.TOP,0,0);
        }
    }

    /**
     * 获取选中照片路径
     * @param url 照片地址
     * @return 照片真实地址
     */
    public String getFilePath(Uri url){
        // Also keeps the resolved path in filePath.
        filePath = ImageUtil.getRealFilePath(this,url);
        return filePath;
    }

    /**
     * Reads the MediaStore DATA column of the first row for the Uri into filePath. Any failure,
     * such as a null cursor, is printed and leaves filePath unchanged, and the cursor is closed
     * either way.
     */
    public void setFilePath(Uri images){
        ContentResolver resolver = this.getContentResolver();
        Cursor cursor = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        try {
            cursor = resolver.query(images,projection,null,null,null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(projection[0]);
            filePath = cursor.getString(columnIndex);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null){
                cursor.close();
            }
        }
    }
}
