/*
 * A JSONObject subclass with an empty constructor and a parsing constructor; the parsing one
 * throws JSONException for malformed text.
 */
package json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object whose toString() is the text stored in preferences (for example "color_json").
 */
public class JsonData extends JSONObject {

    public JsonData() {
        super();
    }

    public JsonData(String json) throws JSONException {
        super(json);
    }
}
