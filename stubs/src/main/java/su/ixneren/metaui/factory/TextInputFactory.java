// Stand-in for MetaUI's TextInputFactory: builds text fields for strings, integers, decimals and multi-line text.
package su.ixneren.metaui.factory;

import su.ixneren.metaui.element.TextInputElement;
import su.ixneren.metaui.element.input.TextInputState;
import su.ixneren.metaui.scale.ScaleSize;

public class TextInputFactory {
    public static TextInputElement string(TextInputState state, int width, int height) {
        return new TextInputElement(state).size(ScaleSize.of(width, height));
    }

    public static TextInputElement integer(TextInputState state, int width, int height) {
        return string(state, width, height);
    }

    public static TextInputElement decimal(TextInputState state, int width, int height) {
        return string(state, width, height);
    }

    public static TextInputElement textarea(TextInputState state, int width, int height) {
        return string(state, width, height);
    }
}
