// Stand-in for the Tencent X5 browser SDK: a load error as X5 hands it to WebViewClient.
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {

    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
