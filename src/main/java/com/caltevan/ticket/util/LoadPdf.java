/*
 * Holds a shared HTTP client, static instance and path slots, and a callback interface that
 * reports a finished file, progress or failure.
 */
package com.caltevan.ticket.util;

import java.io.File;

import okhttp3.OkHttpClient;

public final class LoadPdf {
    public final OkHttpClient fileLoader = new OkHttpClient();
    public static LoadPdf instance;
    public static String pdfPath;

    public interface OnLoadPdfListener {
        void onCompleteListener(File file);
        void onProgressListener(int progress);
        void onFailureListener();
    }

}
