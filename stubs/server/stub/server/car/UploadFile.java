package stub.server.car;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import stub.server.ApiError;
import stub.server.Call;

/**
 * Stand-in backend, car hailing (path hailing/feedback/uploadFile): a scene photo of a map-data report, sent as a
 * multipart form (part "file"). The upload is kept in memory under a new file number: UploadFileResult {fileNo, url}.
 * A request that is not a multipart form or holds no bytes gets code "2011".
 */
final class UploadFile implements stub.server.Handler {

    static final Map<String, byte[]> FILES = new LinkedHashMap<>();

    @Override
    public Object handle(Call call) throws ApiError {
        String type = null;
        for (Map.Entry<String, java.util.List<String>> header : call.headers.entrySet()) {
            if ("Content-Type".equalsIgnoreCase(header.getKey()) && !header.getValue().isEmpty()) type = header.getValue().get(0);
        }
        if (type == null || !type.startsWith("multipart/form-data") || call.raw == null || call.raw.length == 0) {
            throw new ApiError("2011", "请上传图片");
        }
        String fileNo;
        synchronized (FILES) {
            fileNo = "F" + (FILES.size() + 1) + "-" + System.nanoTime() % 100000;
            FILES.put(fileNo, call.raw.clone());
        }
        JsonObject result = new JsonObject();
        result.addProperty("fileNo", fileNo);
        result.addProperty("url", "https://h5.example/feedback/" + fileNo + ".jpg");
        return result;
    }
}
