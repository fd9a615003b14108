package com.caltevan.ticket.util;

import java.io.File;

import download.HttpClient;

public final class LoadPdf {
    public final HttpClient fileLoader = new HttpClient();
    public static LoadPdf instance;
    public static String pdfPath;

    /**
     * Callbacks for a PDF load: progress updates, then either the finished file or a failure that
     * carries no details.
     */
    public interface OnLoadPdfListener {
        void onCompleteListener(File file);
        void onProgressListener(int progress);
        void onFailureListener();
    }

}
