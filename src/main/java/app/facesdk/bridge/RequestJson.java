/*
 * Holds one JSONObject in a final field; the class adds no behavior.
 */
package app.facesdk.bridge;

import org.json.JSONObject;

public final class RequestJson {

  public final JSONObject json;

  public RequestJson(JSONObject json) {
    this.json = json;
  }
}
