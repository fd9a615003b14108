/*
 * Opens the system image picker and reports the outcome to an ITakePhotoResult. The builder
 * collects options; start registers a one-shot result launcher, launches a pick intent, and
 * reports success with a URI or a cancel. A context that is not a ComponentActivity fails at once
 * with a message. Only one image is reported even when several may be selected.
 */
package com.caltevan.app.sellers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.caltevan.base.data.bean.ITakePhotoResult;

/**
 * 相册选图：从系统相册选一张图片，结果交给 ITakePhotoResult
 */
public final class AlbumThreeBuilder {

    /**
     * Static counter that gives each registration a distinct registry key, so pickers started one
     * after another never reuse a key.
     */
    private static int requestSeq = 0;

    private final Context context;
    private boolean msgViewVisibility;
    private int maxCount = 1;
    private boolean startMainActivity;
    private ITakePhotoResult callback;

    private AlbumThreeBuilder(Context context) {
        this.context = context;
    }

    public static AlbumThreeBuilder with(Context context) {
        return new AlbumThreeBuilder(context);
    }

    public AlbumThreeBuilder setMsgViewVisibility(boolean visible) {
        this.msgViewVisibility = visible;
        return this;
    }

    public AlbumThreeBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public AlbumThreeBuilder setStartMainActivity(boolean startMainActivity) {
        this.startMainActivity = startMainActivity;
        return this;
    }

    public AlbumThreeBuilder setCallback(ITakePhotoResult callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        if (!(context instanceof ComponentActivity)) {
            if (callback != null) {
                callback.takeFailure("无法打开相册");
            }
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        // The one-element array lets the result lambda reach the launcher that register returns. A
        // launcher registered without a lifecycle owner has to be unregistered by hand, which the
        // lambda does on its first result.
        ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register("album_three_" + (requestSeq++),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    holder[0].unregister();
                    // With no callback the result is dropped after unregistering.
                    if (callback == null) {
                        return;
                    }
                    Uri uri = result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                            ? pickedUri(result.getData()) : null;
                    if (uri != null) {
                        callback.takeSuccess(uri);
                    } else {
                        callback.takeCancel();
                    }
                });
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // maxCount only decides whether multiple selection is allowed. A value of 1 or less turns
        // it off, and pickedUri still returns one image.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        holder[0].launch(intent);
    }

    private static Uri pickedUri(Intent data) {
        Uri uri = data.getData();
        // When getData is null, the first ClipData item is used. With neither present the result
        // is null, and the caller reports a cancel.
        if (uri == null && data.getClipData() != null && data.getClipData().getItemCount() > 0) {
            uri = data.getClipData().getItemAt(0).getUri();
        }
        return uri;
    }
}
