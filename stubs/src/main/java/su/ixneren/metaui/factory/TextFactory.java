// Stand-in for MetaUI's TextFactory: builds text elements and holds the fonts.
package su.ixneren.metaui.factory;

import java.util.function.Supplier;
import su.ixneren.metaui.element.TextElement;
import su.ixneren.metaui.font.FontSettings;
import su.ixneren.metaui.misc.Positioning;

public class TextFactory {
    private static final FontSettings PIXEL = new FontSettings("pixel", 16);
    private static final FontSettings FIVE_BOLD = new FontSettings("five_bold", 16);
    private static final FontSettings TEN = new FontSettings("ten", 16);
    private static final FontSettings UPHEAVAL_PRO = new FontSettings("upheaval_pro", 16);

    public static FontSettings pixel() { return PIXEL; }
    public static FontSettings fiveBold() { return FIVE_BOLD; }
    public static FontSettings ten() { return TEN; }
    public static FontSettings upheavalPro() { return UPHEAVAL_PRO; }

    public static TextElement text(Supplier<String> text, FontSettings font, int size) {
        return new TextElement(text, font, size, 0);
    }

    public static TextElement text(String text, FontSettings font, int size) {
        return text(() -> text, font, size);
    }

    public static TextElement wrapped(Supplier<String> text, FontSettings font, int size, int width) {
        return new TextElement(text, font, size, width);
    }

    public static TextElement wrapped(String text, FontSettings font, int size, int width) {
        return wrapped(() -> text, font, size, width);
    }

    public static TextElement wrapped(String text, FontSettings font, int size, int width, Positioning align) {
        return wrapped(text, font, size, width);
    }

    public static TextElement wrapped(String text, FontSettings font, int size, int width, Positioning align, int lineGap) {
        return wrapped(text, font, size, width);
    }

    public static TextElement wrapped(Supplier<String> text, FontSettings font, int size, int width, Positioning align, int lineGap) {
        return wrapped(text, font, size, width);
    }
}
