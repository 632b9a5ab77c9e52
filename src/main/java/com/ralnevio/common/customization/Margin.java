package com.ralnevio.common.customization;

/**
 * Margins in dp from the layout's edges; a side left null is not constrained.
 * Filled by ViewCustomizer.parseObject through the setters, one per field.
 */
public class Margin {
    /**
     * Boxed, so a missing side (null) stays distinct from an explicit 0 margin, which Padding's
     * ints cannot express.
     */
    private Integer top;
    private Integer bottom;
    private Integer start;
    private Integer end;

    public Integer getTop() {
        return top;
    }

    public void setTop(Integer top) {
        this.top = top;
    }

    public Integer getBottom() {
        return bottom;
    }

    public void setBottom(Integer bottom) {
        this.bottom = bottom;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getEnd() {
        return end;
    }

    public void setEnd(Integer end) {
        this.end = end;
    }
}
