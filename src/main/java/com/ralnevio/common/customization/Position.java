package com.ralnevio.common.customization;

/**
 * A view's centre on a guideline: h across, v down (100 is the middle); null uses the margins.
 * Filled by ViewCustomizer.parseObject through the setters, one per field.
 */
public class Position {
    /**
     * Boxed, so null can mean "no guideline" and the margins apply instead.
     */
    private Double h;
    private Double v;

    public Double getH() {
        return h;
    }

    public void setH(Double h) {
        this.h = h;
    }

    public Double getV() {
        return v;
    }

    public void setV(Double v) {
        this.v = v;
    }
}
