/*
 * For index 2, adds up the bytes under the app's custom file directory and its cache directory. It
 * stores the formatted total on the SetActivity and posts SHOW_SIZE to the activity's cache
 * handler. Other indexes do nothing.
 */
package p2;

import com.caltevan.app.main.SetActivity;
import com.caltevan.app.main.presenter.SetPresenter;
import com.caltevan.lib.util.FileUtil;
import com.caltevan.lib.util.TextUtil;

import java.io.File;

/**
 * 设置页：计算缓存大小（自定义文件目录与缓存目录）后显示
 */
public final class CacheSizeTask implements Runnable {

    private final int index;
    private final Object owner;

    public CacheSizeTask(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (index) {
            case 2: {
                SetActivity activity = (SetActivity) owner;
                long size = sizeOf(new File(FileUtil.getCustomFilePath(activity))) + sizeOf(activity.getCacheDir());
                // The text is set before the message is sent, so the handler finds the new value.
                activity.cacheSizeText = TextUtil.getFolderSize(size);
                activity.cacheHandler.sendEmptyMessage(SetPresenter.SetView.SHOW_SIZE);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Recursive size: a null or missing file counts 0 and a plain file counts its length. A
     * directory counts the sum of its children, and an unreadable one, where listFiles returns
     * null, counts 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
