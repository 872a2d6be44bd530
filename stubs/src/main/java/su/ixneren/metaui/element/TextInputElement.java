// Stand-in for MetaUI's TextInputElement: a text field bound to a TextInputState, with change/submit/focus callbacks.
package su.ixneren.metaui.element;

import java.util.function.Consumer;
import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.element.input.TextInputState;
import su.ixneren.metaui.font.FontSettings;

public class TextInputElement extends Element<TextInputElement> {
    private final TextInputState state;
    private String placeholder = "";
    private FontSettings font;
    private int textColor, placeholderColor, cursorColor, selectionColor;
    private Consumer<String> onTextChanged, onSubmit;
    private Consumer<Boolean> onFocusChanged;

    public TextInputElement(TextInputState state) {
        this.state = state;
    }

    public TextInputState state() { return state; }
    public TextInputElement placeholder(String value) { placeholder = value; return this; }
    public String placeholder() { return placeholder; }
    public TextInputElement font(FontSettings value) { font = value; return this; }
    public TextInputElement textColor(int value) { textColor = value; return this; }
    public TextInputElement placeholderColor(int value) { placeholderColor = value; return this; }
    public TextInputElement cursorColor(int value) { cursorColor = value; return this; }
    public TextInputElement selectionColor(int value) { selectionColor = value; return this; }
    public TextInputElement onTextChanged(Consumer<String> callback) { onTextChanged = callback; return this; }
    public TextInputElement onSubmit(Consumer<String> callback) { onSubmit = callback; return this; }
    public TextInputElement onFocusChanged(Consumer<Boolean> callback) { onFocusChanged = callback; return this; }

    /** Types a whole new text, as the player would. */
    public void type(String text) {
        state.text(text);
        if (onTextChanged != null) onTextChanged.accept(text);
    }

    public void submit() {
        if (onSubmit != null) onSubmit.accept(state.text());
    }

    public void focus(boolean focused) {
        if (onFocusChanged != null) onFocusChanged.accept(focused);
    }
}
