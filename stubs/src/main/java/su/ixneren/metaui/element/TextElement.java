// Stand-in for MetaUI's TextElement: a line or wrapped block of text; keeps the text shown.
package su.ixneren.metaui.element;

import java.util.function.Supplier;
import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.font.FontSettings;
import su.ixneren.metaui.misc.PositionType;

public class TextElement extends Element<TextElement> {
    private Supplier<String> text;
    private FontSettings font;
    private float fontSize;
    private int lineHeight, wrapWidth;

    public TextElement(Supplier<String> text, FontSettings font, float fontSize, int wrapWidth) {
        this.text = text;
        this.font = font;
        this.fontSize = fontSize;
        this.wrapWidth = wrapWidth;
    }

    public TextElement text(String value) { text = () -> value; return this; }
    public String text() { return text == null ? "" : text.get(); }
    public TextElement size(float value) { fontSize = value; return this; }
    public float fontSize() { return fontSize; }
    public TextElement font(FontSettings value) { font = value; return this; }
    public FontSettings font() { return font; }
    public TextElement lineHeight(int value) { lineHeight = value; return this; }
}
