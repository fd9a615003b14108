/*
 * Answers the photo grid's add, preview and delete requests for ReportRoadActivity, chosen by the
 * owner's type; for any other owner each request is ignored. Adding opens the picture chooser with
 * the activity's photo-result handler. Preview goes through the companion's openImagePreview, and
 * deleting edits getImageList before the grid is reset from it.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReportImageListener implements com.caltevan.client.car.online.report.widget.CarReportImage.OnReportImageListener {
    private final int index;
    private final Object owner;

    public ReportImageListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public ReportImageListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onAddImage() {
        if (owner instanceof com.caltevan.client.car.online.report.ReportRoadActivity) {
            com.caltevan.client.car.online.report.ReportRoadActivity o = (com.caltevan.client.car.online.report.ReportRoadActivity) owner;
            // The prompt asks for an on-site photo to help verify the road information.
            o.choicePicturePopup("上传现场照片，帮助我们核实道路信息", o.getTakePhotoResult());
            return;
        }
    }

    @Override
    public void onBigImage(int position) {
        if (owner instanceof com.caltevan.client.car.online.report.ReportRoadActivity) {
            com.caltevan.client.car.online.report.ReportRoadActivity o = (com.caltevan.client.car.online.report.ReportRoadActivity) owner;
            com.caltevan.client.car.online.report.ReportRoadActivity.Companion.openImagePreview(o, position);
            return;
        }
    }

    @Override
    public void onDeleteImage(int position) {
        if (owner instanceof com.caltevan.client.car.online.report.ReportRoadActivity) {
            com.caltevan.client.car.online.report.ReportRoadActivity o = (com.caltevan.client.car.online.report.ReportRoadActivity) owner;
            // An out-of-range position removes nothing, yet the grid is still reset from the same
            // list, so it is redrawn from the unchanged list.
            if (position >= 0 && position < o.getImageList().size()) o.getImageList().remove(position);
            o.mDataBinding.carReportAddImage.resetData(o.getImageList());
            return;
        }
    }
}
