/*
 * Holds one JSONObject in a final field, with no behavior of its own.
 */
package app.facesdk.bridge;

import org.json.JSONObject;

public final class ResponseJson {

  public final JSONObject json;

  public ResponseJson(JSONObject json) {
    this.json = json;
  }
}
