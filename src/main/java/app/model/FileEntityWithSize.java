/*
 * File record that also carries width and height, both zero until set.
 */
package app.model;

public final class FileEntityWithSize extends FileEntity {
    public double width, height;
}
