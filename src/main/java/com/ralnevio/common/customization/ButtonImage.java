package com.ralnevio.common.customization;

/**
 * A button's icon: Base64 data or a drawable name, placed at start, end, top or bottom.
 * Filled by ViewCustomizer.parseObject through the setters, one per field.
 */
public class ButtonImage {
    private String data;
    private String name;
    private String placement;
    /**
     * A single padding value here, unlike the four sides that Button and Label keep in Padding; it
     * is 0 when never set.
     */
    private int padding;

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

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }
}
