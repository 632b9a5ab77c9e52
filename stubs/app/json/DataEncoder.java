// Stand-in for the encoders library's DataEncoder built by the JSON encoder builder: replacement written from its callers.
package app.json;

public final class DataEncoder
{
    public final JsonEncoderBuilder builder;

    public DataEncoder(JsonEncoderBuilder builder)
    {
        this.builder = builder;
    }
}
