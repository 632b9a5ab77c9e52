package com.ralnevio.common.customization;

/**
 * A custom button; a tap sends its tag to the client (1001 close, 1002 light, 1003 switch camera).
 * Filled by ViewCustomizer.parseObject through the setters, one per field.
 */
public class Button {
    /**
     * The client receives this value when the button is tapped, so it must stay one of the codes
     * listed above.
     */
    private int tag;
    private String title;
    private String style;
    /**
     * Defaults to true, so a button read without this field reports enabled.
     */
    private Boolean enabled = true;
    private ButtonImage image;
    private int fontSize;
    private String fontColor;
    private String fontStyle;
    private String alignment;
    /**
     * Primitive, so 0 when never set.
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

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * Unboxes the field: if setEnabled was given null, this throws NullPointerException.
     */
    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public ButtonImage getImage() {
        return image;
    }

    public void setImage(ButtonImage image) {
        this.image = image;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(String fontStyle) {
        this.fontStyle = fontStyle;
    }

    public String getAlignment() {
        return alignment;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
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
     * Narrows the stored double to float; if setAlpha was given null, unboxing throws
     * NullPointerException.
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
