// Stand-in for the native face core's reply object: replacement written from ReflectiveCoreInvoker.
package facecore;

/**
 * One command's answer: the result code, the JSON reply and the binary data, read by reflection.
 */
public final class CoreResult {
    public int code;
    public String response;
    public byte[] data;

    CoreResult(int code, String response, byte[] data) {
        this.code = code;
        this.response = response;
        this.data = data;
    }
}
