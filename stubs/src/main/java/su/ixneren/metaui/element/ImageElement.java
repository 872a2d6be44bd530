// Stand-in for MetaUI's ImageElement: an image from a texture location.
package su.ixneren.metaui.element;

import su.ixneren.metaui.element.api.Element;

public class ImageElement extends Element<ImageElement> {
    private String location;
    private boolean pixelated, flippedX;

    public ImageElement(String location) {
        this.location = location;
    }

    public ImageElement location(String value) { location = value; return this; }
    public String location() { return location; }
    public ImageElement pixelated() { pixelated = true; return this; }
    public ImageElement flipX() { flippedX = !flippedX; return this; }

    public ImageElement copy() {
        ImageElement copy = new ImageElement(location);
        copy.size = size;
        copy.pixelated = pixelated;
        copy.flippedX = flippedX;
        return copy;
    }
}
