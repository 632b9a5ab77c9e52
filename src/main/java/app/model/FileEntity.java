/*
 * Builds a file record from JSON. The shared id, date and metadata are filled first, then path,
 * content type and a url, which may get the configured service address as a prefix.
 */
package app.model;

import android.text.TextUtils;

import app.face.FaceSdkManager;

import org.json.JSONObject;

public class FileEntity extends BaseEntity {
    public String path = "", url = "", contentType = "";

    public FileEntity() {
        super(0);
    }

    public static FileEntity fromJson(JSONObject json) {
        if (json == null) return null;
        FileEntity toReturn = new FileEntity();
        fillFromJson(toReturn, json);
        toReturn.path = json.optString("path");
        String url = json.optString("url");
        // optString gives an empty string for a missing key, so an absent url stays empty and
        // skips the prefix step.
        if (!TextUtils.isEmpty(url)) {
            String serviceUrl = FaceSdkManager.getInstance().serviceUrl;
            // A custom service URL is used as prefix; with the default one or none the url stays.
            url = String.format("%1$s%2$s", serviceUrl != null && !serviceUrl.equals("https://api.service.example") ? serviceUrl : "", url);
        }
        toReturn.url = url;
        toReturn.contentType = json.optString("contentType");
        return toReturn;
    }
}
