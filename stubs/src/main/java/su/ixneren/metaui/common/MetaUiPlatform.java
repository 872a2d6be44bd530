// Stand-in for MetaUI's MetaUiPlatform: the font, mouse and text-focus services the UI runs on.
package su.ixneren.metaui.common;

import su.ixneren.metaui.provider.MetaUiFontProvider;
import su.ixneren.metaui.provider.MetaUiInputProvider;
import su.ixneren.metaui.provider.MetaUiTextInputProvider;

public class MetaUiPlatform {
    private static final MetaUiFontProvider FONT = new MetaUiFontProvider();
    private static final MetaUiInputProvider INPUT = new MetaUiInputProvider();
    private static final MetaUiTextInputProvider TEXT_INPUT = new MetaUiTextInputProvider();

    public static MetaUiFontProvider font() {
        return FONT;
    }

    public static MetaUiInputProvider input() {
        return INPUT;
    }

    public static MetaUiTextInputProvider textInput() {
        return TEXT_INPUT;
    }
}
