package converters;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Room type converters of the event database: a list of strings is stored in a TEXT column as a
 * JSON array, e.g. ["a","b"]. A NULL column reads back as an empty list.
 */
public final class Converters {
    // Kept from the DAOs' constructor call; the conversions themselves are static.
    public final int kind;

    public Converters(int kind) {
        this.kind = kind;
    }

    public static String toJson(List<String> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (String value : list) {
                array.put(value);
            }
        }
        return array.toString();
    }

    public static List<String> fromJson(String json) {
        ArrayList<String> result = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return result;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                result.add(array.isNull(i) ? null : array.get(i).toString());
            }
        } catch (JSONException e) {
            // Not a JSON array: the text is taken as a single value.
            result.add(json);
        }
        return result;
    }
}
