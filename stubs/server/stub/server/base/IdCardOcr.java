package stub.server.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.Base64;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op idCard (gateway/base/ocr): ID card recognition of a "data:image/...;base64," picture. The
 * stand-in reads no text from pictures: the picture is decoded and its MD5 looked up in the data file's
 * "idCardImages" (md5, name, number, …); an unknown picture answers a result without a number (not recognised),
 * a picture that is not base64 image data is refused (1019001).
 */
public class IdCardOcr implements Handler {

    @Override
    public Object handle(Call call) throws Exception {
        String image = call.require("image");
        int comma = image.indexOf(',');
        if (!image.startsWith("data:image/") || comma < 0) {
            throw new ApiError("1019001", "图片格式错误");
        }
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(image.substring(comma + 1));
        } catch (IllegalArgumentException e) {
            throw new ApiError("1019001", "图片格式错误");
        }
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            md5.append(String.format("%02x", b));
        }
        JsonObject known = call.data.find("idCardImages", "md5", md5.toString());
        JsonObject answer = new JsonObject();
        if (known != null) {
            for (String field : new String[]{"name", "sex", "birth", "ethnicity", "address", "number", "issue", "validFrom", "validTo"}) {
                JsonElement value = known.get(field);
                if (value != null) {
                    answer.add(field, value);
                }
            }
        }
        answer.addProperty("fid", md5.toString());
        return answer;
    }
}
