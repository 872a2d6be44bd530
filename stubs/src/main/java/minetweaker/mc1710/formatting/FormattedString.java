// Stand-in for MineTweaker's FormattedString: a plain text line.
package minetweaker.mc1710.formatting;

import minetweaker.api.formatting.IFormattedText;

public class FormattedString implements IFormattedText {
    private final String text;

    public FormattedString(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
