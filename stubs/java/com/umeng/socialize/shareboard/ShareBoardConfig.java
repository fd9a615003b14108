// Stand-in for the Umeng share SDK's board settings (com.umeng.socialize.shareboard.ShareBoardConfig),
// which no registry serves. Holds the board title.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    private String titleText;

    public ShareBoardConfig setTitleText(String title) {
        titleText = title;
        return this;
    }

    public String getTitleText() {
        return titleText;
    }
}
