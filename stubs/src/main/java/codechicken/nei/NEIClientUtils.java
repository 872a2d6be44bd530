// Stand-in for NEI's NEIClientUtils: the client instance and the open container screen.
package codechicken.nei;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;

public class NEIClientUtils {
    public static Minecraft mc() {
        return Minecraft.func_71410_x();
    }

    public static GuiContainer getGuiContainer() {
        GuiScreen gui = mc().field_71462_r;
        return gui instanceof GuiContainer ? (GuiContainer) gui : null;
    }
}
