/*
 * Links the CarReportImage photo grid to the ReportAddAddress screen. When the owner is the grid,
 * onItemChildClick turns a cell tap into one of three calls on the grid's own listener: delete,
 * add or view large. When the owner is ReportAddAddress, those three calls open the photo chooser,
 * open the preview, or remove a photo from photoList and reload the grid with it. Each method
 * decides only by the owner's type.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReportImageClickListener implements com.caltevan.client.car.online.report.widget.CarReportImage.OnReportImageListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    private final int index;
    private final Object owner;
    private final Object a1;

    public ReportImageClickListener(int index, Object owner, Object a1) {
        this.index = index;
        this.owner = owner;
        this.a1 = a1;
    }

    public ReportImageClickListener(int index, Object owner) {
        this(index, owner, null);
    }

    public ReportImageClickListener(Object owner) {
        this(-1, owner, null);
    }

    public ReportImageClickListener(Object owner, Object a1) {
        this(-1, owner, a1);
    }

    @Override
    public void onAddImage() {
        if (owner instanceof com.caltevan.client.car.online.report.ReportAddAddress) {
            com.caltevan.client.car.online.report.ReportAddAddress o = (com.caltevan.client.car.online.report.ReportAddAddress) owner;
            // The prompt asks for an on-site photo to help verify the place.
            o.choicePicturePopup("上传现场照片，帮助我们核实地点信息", o.takePhotoCallback);
            return;
        }
    }

    @Override
    public void onBigImage(int position) {
        if (owner instanceof com.caltevan.client.car.online.report.ReportAddAddress) {
            com.caltevan.client.car.online.report.ReportAddAddress o = (com.caltevan.client.car.online.report.ReportAddAddress) owner;
            o.openImagePreview(position);
            return;
        }
    }

    @Override
    public void onDeleteImage(int position) {
        if (owner instanceof com.caltevan.client.car.online.report.ReportAddAddress) {
            com.caltevan.client.car.online.report.ReportAddAddress o = (com.caltevan.client.car.online.report.ReportAddAddress) owner;
            // Removal is bounds-checked, but the grid is reset from photoList either way, so an
            // invalid position only redraws the current photos.
            if (position >= 0 && position < o.photoList.size()) o.photoList.remove(position);
            ((com.caltevan.car.client.databinding.ActivityCarReportAddBinding) o.mDataBinding).carReportAddImage.resetData(o.photoList);
            return;
        }
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (owner instanceof com.caltevan.client.car.online.report.widget.CarReportImage) {
            com.caltevan.client.car.online.report.widget.CarReportImage o = (com.caltevan.client.car.online.report.widget.CarReportImage) owner;
            // 图片格子：加号 / 删除 / 查看大图
            if (o.listener == null) return;
            // The delete icon is tested first, so deleting wins over the cell's own role. A cell
            // whose PhotoItem is the add button starts adding, and any other position, including
            // one outside images, is sent as a preview request.
            if (view.getId() == com.caltevan.car.client.R.id.item_report_image_delete) o.listener.onDeleteImage(position);
            else if (position >= 0 && position < o.images.size() && ((e5.PhotoItem) o.images.get(position)).isAddButton()) o.listener.onAddImage();
            else o.listener.onBigImage(position);
            return;
        }
    }
}
