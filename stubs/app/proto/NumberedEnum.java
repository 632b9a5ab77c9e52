// Stand-in for the messaging library's numbered proto enum contract: replacement written from its callers.
package app.proto;

public interface NumberedEnum {
    int getNumber();
}
