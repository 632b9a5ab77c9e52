package com.ralnevio.common.customization;

/**
 * A custom text label; backLayer 1 puts it behind the camera controls.
 * Filled by ViewCustomizer.parseObject through the setters, one per field.
 */
public class Label {
    private String text;
    /**
     * Only Label has a font name; Button has no such field.
     */
    private String fontName;
    /**
     * Primitive, so 0 when never set.
     */
    private int fontSize;
    private String fontColor;
    private String fontStyle;
    private String alignment;
    /**
     * Primitive, so 0 when never set; 1 puts the label behind the controls.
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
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
