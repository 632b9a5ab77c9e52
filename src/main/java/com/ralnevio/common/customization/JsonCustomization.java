package com.ralnevio.common.customization;

import java.util.List;

/**
 * The custom UI layer: the views to put over the camera screen, read by ViewCustomizer.
 * Filled by ViewCustomizer.parseObject through the setters, one per field.
 */
public class JsonCustomization {
    /**
     * Null until setObjects is called, not an empty list, so readers must check for null.
     */
    private List<ViewObject> objects;

    public List<ViewObject> getObjects() {
        return objects;
    }

    public void setObjects(List<ViewObject> objects) {
        this.objects = objects;
    }
}
