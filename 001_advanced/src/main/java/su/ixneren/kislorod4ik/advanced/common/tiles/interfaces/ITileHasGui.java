package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

/**
 * Tile with a screen: GuiHandler asks it for the server container and the client screen of GUI id 1.
 */
public interface ITileHasGui {
    /**
     * On server returns container
     */
    Container getServerGuiElement(EntityPlayer player);

    /**
     * On client returns new gui
     */
    @SideOnly(Side.CLIENT)
    GuiContainer getClientGuiElement(EntityPlayer player);
}
