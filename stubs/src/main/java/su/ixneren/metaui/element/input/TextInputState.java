// Stand-in for MetaUI's TextInputState: the text of a text field, with integer and decimal readings.
package su.ixneren.metaui.element.input;

import java.math.BigDecimal;

public class TextInputState {
    private String text;

    private TextInputState(String text) {
        this.text = text;
    }

    public static TextInputState of() {
        return new TextInputState("");
    }

    public static TextInputState of(String text) {
        return new TextInputState(text == null ? "" : text);
    }

    public String text() {
        return text;
    }

    public TextInputState text(String value) {
        text = value == null ? "" : value;
        return this;
    }

    public Integer integerValue() {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public BigDecimal decimalValue() {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
