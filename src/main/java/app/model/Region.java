/*
 * Plain record of a detected area: its lines, bounds, confidence and label.
 */
package app.model;

import android.graphics.Rect;

import java.util.ArrayList;

public final class Region {
    public ArrayList lines;
    public Rect bounds;
    public double confidence;
    public String label;
}
