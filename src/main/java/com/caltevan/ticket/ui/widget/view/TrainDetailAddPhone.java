/*
 * A phone number row with a contact-picker button. The button asks for READ_CONTACTS through
 * RxPermissions and, once granted, opens the system contact picker with request code 1 so the host
 * Activity can handle the chosen contact. A text watcher removes non-digit characters while the
 * text is not a mobile number by TextUtil's test.
 */
package com.caltevan.ticket.ui.widget.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * <p>description：添加手机</P>
 */
public class TrainDetailAddPhone extends RelativeLayout {
    private Context context;
    private ClearEditText phoneInput;
    private ImageView addButton;

    /**
     * Gives the host the input field itself, for example to read or change it.
     */
    public ClearEditText getInputPhoneView(){
        return phoneInput;
    }

    public TrainDetailAddPhone(Context context) {
        super(context);
        initView(context);
    }

    public TrainDetailAddPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainDetailAddPhone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context ctx) {
        this.context = ctx;
        LayoutInflater.from(ctx).inflate(R.layout.widget_train_detail_add_phone,this,true);
        this.addButton = (ImageView) findViewById(R.id.click_train_detail_add_phone);
        this.addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                requestContactPermission();
            }
        });
        this.phoneInput = (ClearEditText) findViewById(R.id.edit_passenger_phone);
        // Brings up the phone keypad; pasted text can still hold other characters, which the
        // watcher strips.
        this.phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        this.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each pass deletes only the first character outside 0-9. Editing inside
                // afterTextChanged calls the watchers again, so the passes repeat until the text
                // passes isMobileNum or has only digits. For example, "13a8" becomes "138". A
                // digits-only text that fails the check is left as is.
                if (editable.length() > 0) {
                    if (!TextUtil.isMobileNum(editable.toString())) {
                        //删除第一个非数字字符
                        int count = 0;
                        for(char c : editable.toString().toCharArray()){
                            if((c < '0' || c > '9') && count + 1 <= editable.length()){
                                editable.delete(count, count + 1);
                                break;
                            }
                            count++;
                        }
                    }
                }
            }
        });
    }

    public ImageView getAddView(){
        return addButton;
    }

    /**
     * 手机号输入框内容
     */
    public String getInputText() {
        // Returns "" when the input view was not found.
        return this.phoneInput != null ? this.phoneInput.getText().toString() : "";
    }

    /**
     * 设置手机号输入框内容
     */
    public void setInputText(String inputText) {
        if (this.phoneInput != null) {
            this.phoneInput.setText(inputText);
        }
    }

    /**
     * 启动手机通讯录
     */
    private void startContactPicker() {
        // The chosen contact comes back to the host Activity's onActivityResult under request code
        // 1.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        ((Activity) this.context).startActivityForResult(intent, 1);
    }

    /**
     * 请求读取通讯录权限
     */
    private void requestContactPermission() {
        RxPermissions rxPermissions = new RxPermissions((Activity) this.context);
        // requestEach emits one Permission for READ_CONTACTS. If granted, the picker opens; a
        // denial with "don't ask again" shows a toast; a plain denial does nothing.
        rxPermissions.requestEach(Manifest.permission.READ_CONTACTS).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    startContactPicker();
                } else if (!permission.shouldShowRequestPermissionRationale) {
                    //用户拒绝了该权限，而且选中『不再询问』，需要二次提示用户授权
                    Toast.showShortToast(context, R.string.toast_storage_permission_denied);
                }
            }
        });
    }

}
