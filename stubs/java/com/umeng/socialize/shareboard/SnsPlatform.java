// Stand-in for the Umeng share SDK's board button (com.umeng.socialize.shareboard.SnsPlatform), which no
// registry serves.
package com.umeng.socialize.shareboard;

public class SnsPlatform {

    public String mShowWord;
    public String mKeyword;
    public String mIcon;
    public String mGrayIcon;
}
