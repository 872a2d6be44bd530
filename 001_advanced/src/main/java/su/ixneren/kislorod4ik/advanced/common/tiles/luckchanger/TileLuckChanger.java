/*
 * Configures the basic luck changer: all processing comes from TileBaseLuckChanger. This class
 * only names the block used for its AE network proxy stack and opens the basic container and GUI,
 * keeping the base counts of 30 input, 30 output and 6 upgrade slots.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.luckchanger;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.luckchanger.GuiLuckChanger;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.luckchanger.ContainerLuckChanger;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;

public class TileLuckChanger extends TileBaseLuckChanger {

    public TileLuckChanger(){
        super();
    }

    @Override
    protected Block getBlockProxyStack(){
        return MetaBlockRegister.luckChanger;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerLuckChanger(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client GUI wraps a freshly built server container for the same player, cast to the
        // type the GUI expects.
        return new GuiLuckChanger(MiscUtils.cast(getServerGuiElement(player)));
    }

}
