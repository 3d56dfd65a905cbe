/*
 * Serialises maps to JSON with one shared Gson instance, logs the text, and wraps it as a
 * RequestBody with a UTF-8 JSON media type for CloudPhoneApi calls.
 */
package phone.api;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import util.Logger;

public class RequestBodies {
    public static Gson gson = new Gson();
    public static String TYPE_JSON = "application/json; charset=utf-8";

    public static RequestBody getJsonRequestBodyByMap(Map<String, Object> map) {
        String json = gson.toJson(map);
        Logger.i("json params", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * The single phoneId is wrapped in a one-element Long array, so Gson writes a JSON array; for
     * example, phoneId 7 gives "userPhoneIds":[7].
     */
    public static RequestBody phoneSetResolution(long phoneId, String type, String resolution) {
        Map<String, Object> map = new HashMap<>();
        map.put("userPhoneIds", new Long[]{phoneId});
        map.put("resolutionType", type);
        map.put("resolution", resolution);
        String json = gson.toJson(map);
        Logger.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }
}
