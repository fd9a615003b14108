// Stand-in for the Umeng share SDK's share action (com.umeng.socialize.ShareAction), which no registry
// serves. open() shows the custom buttons in a plain list dialog; a tap hands the button's platform to the
// board listener (with a null SHARE_MEDIA, as for every custom button).
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    private final Activity activity;
    private final List<SnsPlatform> platforms = new ArrayList<>();
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** showWord and icon name string and drawable resources; the word itself is shown when no string has that name. */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform platform = new SnsPlatform();
        platform.mShowWord = showWord;
        platform.mKeyword = keyword;
        platform.mIcon = icon;
        platform.mGrayIcon = grayIcon;
        platforms.add(platform);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void open(ShareBoardConfig config) {
        CharSequence[] labels = new CharSequence[platforms.size()];
        for (int i = 0; i < labels.length; i++) {
            String word = platforms.get(i).mShowWord;
            int id = activity.getResources().getIdentifier(word, "string", activity.getPackageName());
            labels[i] = id != 0 ? activity.getString(id) : word;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (config != null && config.getTitleText() != null) {
            builder.setTitle(config.getTitleText());
        }
        builder.setItems(labels, (dialog, which) -> {
            if (boardListener != null) {
                boardListener.onclick(platforms.get(which), null);
            }
        });
        builder.show();
    }
}
