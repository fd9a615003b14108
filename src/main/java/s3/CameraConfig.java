package s3;

/**
 * Settings of the ID card scan camera: the accepted picture sides (min/max, in pixels), the display rotation
 * (degrees), the wished preview size and the focus mode.
 */
public final class CameraConfig {

    public final int minSide;
    public final int maxSide;
    public final int rotation;
    public final int previewWidth;
    public final int previewHeight;
    public final String focusMode;

    public CameraConfig(int minSide, int maxSide, int rotation, int previewWidth, int previewHeight, String focusMode) {
        this.minSide = minSide;
        this.maxSide = maxSide;
        this.rotation = rotation;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.focusMode = focusMode;
    }

    /**
     * The default values.
     */
    public static final class Builder {
        public int previewWidth = 1920;
        public int previewHeight = 1080;

        public int getPreviewWidth() {
            return previewWidth;
        }

        public int getPreviewHeight() {
            return previewHeight;
        }
    }
}
