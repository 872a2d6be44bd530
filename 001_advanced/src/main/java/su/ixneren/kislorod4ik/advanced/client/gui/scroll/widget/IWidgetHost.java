package su.ixneren.kislorod4ik.advanced.client.gui.scroll.widget;

import javax.annotation.Nonnull;

import net.minecraft.client.gui.FontRenderer;

/**
 * A screen that holds BaseWidgets: gives them its font and its top-left corner on the screen.
 */
public interface IWidgetHost {

    @Nonnull
    FontRenderer getFontRenderer();

    int guiLeft();

    int guiTop();
}
