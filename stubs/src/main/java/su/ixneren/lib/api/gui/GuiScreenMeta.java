// Stand-in for the maker's lib GuiScreenMeta: the base screen type of the lib's own screens.
package su.ixneren.lib.api.gui;

import net.minecraft.client.gui.GuiScreen;

public abstract class GuiScreenMeta extends GuiScreen {
}
