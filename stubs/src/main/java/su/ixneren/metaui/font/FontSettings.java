// Stand-in for MetaUI's FontSettings: a font and size; measures text in proportion to its length.
package su.ixneren.metaui.font;

public class FontSettings {
    private final String font;
    private float fontSize;

    public FontSettings(String font, float fontSize) {
        this.font = font;
        this.fontSize = fontSize;
    }

    public FontSettings copy() {
        return new FontSettings(font, fontSize);
    }

    public FontSettings setFontSize(float value) {
        fontSize = value;
        return this;
    }

    public float getFontSize() {
        return fontSize;
    }

    public float getStringWidth(String text, float size) {
        return text == null ? 0 : text.codePointCount(0, text.length()) * size * 0.5F;
    }

    public float getStringHeight(String text, float size) {
        return text == null || text.isEmpty() ? 0 : size;
    }
}
