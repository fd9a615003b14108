// Stand-in for the Umeng push SDK's message tracker (com.umeng.message.UTrack), which no registry serves.
// Holds the "clear the previous message" setting per process; nothing is reported anywhere.
package com.umeng.message;

import android.content.Context;

public class UTrack {

    private static UTrack instance;

    private boolean clearPrevMessage;

    private UTrack() {
    }

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public void setClearPrevMessage(boolean clear) {
        clearPrevMessage = clear;
    }
}
