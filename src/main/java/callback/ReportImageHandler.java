/*
 * Image strip listener for a ReportCorrectAddress screen. Adding opens the picture chooser with a
 * hint and the screen's photo callback, tapping an image opens its preview at that position, and
 * deleting removes the image and refreshes the strip with the updated list. Owners of other types
 * get no reaction.
 */
package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReportImageHandler implements com.caltevan.client.car.online.report.widget.CarReportImage.OnReportImageListener {
    private final int index;
    private final Object owner;

    public ReportImageHandler(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public ReportImageHandler(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onAddImage() {
        if (owner instanceof com.caltevan.client.car.online.report.ReportCorrectAddress) {
            com.caltevan.client.car.online.report.ReportCorrectAddress o = (com.caltevan.client.car.online.report.ReportCorrectAddress) owner;
            // The hint text and o.photoCallback go to the chooser, so the picked photo is handled
            // by that callback.
            o.choicePicturePopup("上传现场照片，帮助我们核实地点信息", o.photoCallback);
            return;
        }
    }

    @Override
    public void onBigImage(int position) {
        if (owner instanceof com.caltevan.client.car.online.report.ReportCorrectAddress) {
            com.caltevan.client.car.online.report.ReportCorrectAddress o = (com.caltevan.client.car.online.report.ReportCorrectAddress) owner;
            com.caltevan.client.car.online.report.ReportCorrectAddress.openImagePreview(o, position);
            return;
        }
    }

    @Override
    public void onDeleteImage(int position) {
        if (owner instanceof com.caltevan.client.car.online.report.ReportCorrectAddress) {
            com.caltevan.client.car.online.report.ReportCorrectAddress o = (com.caltevan.client.car.online.report.ReportCorrectAddress) owner;
            // Out-of-range positions are ignored rather than thrown, but the strip is still reset:
            // with 3 images, position 3 removes nothing and the unchanged list is redrawn.
            if (position >= 0 && position < o.imageList.size()) o.imageList.remove(position);
            ((com.caltevan.car.client.databinding.ActivityCarReportCorrectBinding) o.mDataBinding).carReportCorrectImage.resetData(o.imageList);
            return;
        }
    }
}
