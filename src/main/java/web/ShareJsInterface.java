package web;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ShareJsInterface extends java.lang.Object {
    private final int index;
    private final Object owner;

    public ShareJsInterface(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public ShareJsInterface(Object owner) {
        this(-1, owner);
    }

    /** Called by the pay page's script: Share.share(title, text, url). */
    @android.webkit.JavascriptInterface
    public void share(String title, String text, String url) {
        if (!(owner instanceof com.caltevan.client.main.PayActivity)) return;
        com.caltevan.client.main.PayActivity activity = (com.caltevan.client.main.PayActivity) owner;
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text + " " + url);
        activity.startActivity(android.content.Intent.createChooser(intent, title));
    }
}
