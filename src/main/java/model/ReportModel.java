/*
 * Sends map feedback in two ways: images go up as multipart forms, and text reports are built into
 * a gateway body under the addPoiWork method name and posted through the inherited api.
 * reportAddress and submitReport make the same request, so address corrections and new-place
 * reports differ only in the map the caller fills.
 */
package model;

import com.caltevan.base.http.SingleCallBack;

import java.io.File;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 地图数据反馈（地点纠错、新增地点、道路反馈）的模型。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ReportModel extends CarOrderModel {

    /** 上传一张图片：BaseResult&lt;UploadFileResult&gt; */
    public Disposable uploadFile(File file, SingleCallBack callBack) {
        // The part is always labelled image/jpeg, whatever the file actually holds.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        return setSubscribe(api.upLoadFile(body), callBack);
    }

    /** 提交反馈（新增地点、道路反馈）：BaseResult&lt;Object&gt; */
    public Disposable submitReport(Map<String, ?> map, SingleCallBack callBack) {
        return setSubscribe(api.addPoiWork(HireModel.body(build("addPoiWork", map))), callBack);
    }

    /** 提交地点纠错：BaseResult&lt;Object&gt; */
    public Disposable reportAddress(Map<String, ?> map, SingleCallBack callBack) {
        return submitReport(map, callBack);
    }
}
