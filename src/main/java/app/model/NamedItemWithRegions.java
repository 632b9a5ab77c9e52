/*
 * Named item that adds a raw list of pages and one detection region.
 */
package app.model;

import java.util.ArrayList;

public final class NamedItemWithRegions extends NamedItem {
    public ArrayList pages;
    public Region detection;
}
