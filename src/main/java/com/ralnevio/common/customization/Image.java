package com.ralnevio.common.customization;

/**
 * A custom image: Base64 data or a drawable name; backLayer 1 puts it behind the camera controls.
 * Filled by ViewCustomizer.parseObject through the setters, one per field.
 */
public class Image {
    private String data;
    private String name;
    private String contentMode;
    /**
     * Primitive, so 0 when never set; the class comment gives 1 as the value that puts the image
     * behind the controls.
     */
    private int backLayer;
    private String background;
    private int borderRadius;
    private Padding padding;
    /**
     * Defaults to 1.0, fully opaque, when the JSON gives no alpha.
     */
    private Double alpha = 1.0;
    private Size size;
    private Margin margin;
    private Position position;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContentMode() {
        return contentMode;
    }

    public void setContentMode(String contentMode) {
        this.contentMode = contentMode;
    }

    public int getBackLayer() {
        return backLayer;
    }

    public void setBackLayer(int backLayer) {
        this.backLayer = backLayer;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getBorderRadius() {
        return borderRadius;
    }

    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
    }

    public Padding getPadding() {
        return padding;
    }

    public void setPadding(Padding padding) {
        this.padding = padding;
    }

    /**
     * Narrows to float; if setAlpha was given null, unboxing throws NullPointerException.
     */
    public float getAlpha() {
        return alpha.floatValue();
    }

    public void setAlpha(Double alpha) {
        this.alpha = alpha;
    }

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public Margin getMargin() {
        return margin;
    }

    public void setMargin(Margin margin) {
        this.margin = margin;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }
}
