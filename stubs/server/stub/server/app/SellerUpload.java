package stub.server.app;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import stub.server.Call;
import stub.server.Handler;
import stub.server.Reply;

/**
 * Stand-in backend, op sellerUpload (gateway/files/upload, a multipart form without the envelope): keeps the
 * "file" part's size and answers UploadResult {code, msg, data = the file id}; a request without a file part
 * answers an error code.
 */
public class SellerUpload implements Handler {

    @Override
    public Object handle(Call call) {
        String form = new String(call.raw, StandardCharsets.ISO_8859_1);
        int part = form.indexOf("name=\"file\"");
        int start = part < 0 ? -1 : form.indexOf("\r\n\r\n", part);
        JsonObject answer = new JsonObject();
        if (start < 0) {
            answer.addProperty("code", "1017004");
            answer.addProperty("msg", "上传失败");
        } else {
            int end = form.indexOf("\r\n--", start + 4);
            int size = (end < 0 ? form.length() : end) - (start + 4);
            answer.addProperty("code", "0000");
            answer.addProperty("msg", "成功");
            answer.addProperty("data", Merchants.upload(size));
        }
        return new Reply.Raw(answer);
    }
}
