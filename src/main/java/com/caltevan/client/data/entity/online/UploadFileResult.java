/*
 * Holds the outcome of an image upload: a file number and a URL, both plain strings read and
 * written through unchecked getters and setters.
 */
package com.caltevan.client.data.entity.online;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 上传图片结果 */
public class UploadFileResult implements java.io.Serializable {
    private String fileNo;
    private String url;

    public String getFileNo() {
        return fileNo;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
