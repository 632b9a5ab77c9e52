/*
 * Named entity with a group list and an update time, read from and written to JSON. fromJson fills
 * the shared base fields first, then name, groups and updatedAt, and falls back to defaults on bad
 * input. toJson writes only name, metadata and groups, and leaves the id and both dates out.
 */
package app.model;

import app.face.FaceSdkManager;

import java.util.Objects;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NamedItem extends BaseEntity {
    public String name = "";
    /**
     * Starts at the current time from a fresh UTC calendar, so an item built without JSON still
     * has a date.
     */
    public Date updatedAt = createIsoFormat().getCalendar().getTime();
    public String[] groups = new String[0];

    public NamedItem() {
        super(0);
    }

    public static NamedItem fromJson(JSONObject json) {
        if (json == null) return null;
        NamedItem toReturn = new NamedItem();
        fillFromJson(toReturn, json);
        toReturn.name = json.optString("name");
        JSONArray groups = json.optJSONArray("groups");
        try {
            // Groups are read before the date. So a group entry that cannot be read as a string
            // skips the date parse, and updatedAt keeps its construction-time value while groups
            // resets to empty.
            if (groups != null) {
                toReturn.groups = new String[groups.length()];
                for (int i = 0; i < groups.length(); i++)
                    toReturn.groups[i] = groups.getString(i);
            }
            toReturn.updatedAt = Objects.requireNonNull(createIsoFormat().parse(json.optString("updatedAt")));
        } catch (ParseException e) {
            FaceSdkManager.getInstance().logger.warn(e);
            toReturn.updatedAt = createIsoFormat().getCalendar().getTime();
        } catch (JSONException e) {
            FaceSdkManager.getInstance().logger.warn(e);
            toReturn.groups = new String[0];
        }
        return toReturn;
    }

    public final JSONObject toJson() {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("name", name);
            // For entities built with the default kind, metadata is a JSONObject; when it is null,
            // the key is left out.
            if (metadata != null)
                json.put("metadata", metadata);
            JSONArray groups = new JSONArray();
            for (String group : this.groups) groups.put(group);
            json.put("groups", groups);
        } catch (Exception e) {
            FaceSdkManager.getInstance().logger.error(e);
        }
        return json;
    }
}
