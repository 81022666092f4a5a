package renvolia.mobile.framework;

import org.json.JSONException;
import org.json.JSONObject;

/** The app definition: the current event, each event's home layout and each layout's title. */
public class Application {
    private static final LayoutManager theLM = new LayoutManager();
    private static JSONObject definition;

    public static void load(String json) throws JSONException {
        definition = new JSONObject(json);
    }

    public static int getCurrentEventId() {
        return definition.optInt("currentEvent");
    }

    /** The event's home layout, or 0, which no layout has, for an event that has none. */
    public static int getHomeLayoutId(int eventId) {
        JSONObject event = definition.optJSONObject("events").optJSONObject(String.valueOf(eventId));
        return event == null ? 0 : event.optInt("homeLayout");
    }

    /** The layout's title, or null where the definition has no such layout. */
    public static String getLayoutTitle(int layoutId) {
        JSONObject layout = definition.optJSONObject("layouts").optJSONObject(String.valueOf(layoutId));
        return layout == null ? null : layout.optString("title");
    }

    public static LayoutManager getTheLM() {
        return theLM;
    }
}
