/*
 * Configures the larger luck changer on top of TileBaseLuckChanger's shared block-breaking logic.
 * It supplies the block whose stack identifies the machine on the AE network, opens its own
 * container and GUI, and widens the inventory to 72 input and 60 output slots.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.luckchanger;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.luckchanger.GuiAdvancedLuckChanger;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.luckchanger.ContainerAdvancedLuckChanger;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;

public class TileAdvancedLuckChanger extends TileBaseLuckChanger {

    public TileAdvancedLuckChanger() {
        super();
    }

    @Override
    protected Block getBlockProxyStack(){
        return MetaBlockRegister.advancedLuckChanger;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAdvancedLuckChanger(player, this);
    }


    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAdvancedLuckChanger(MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    public int getAmountInputSlots() {
        // This is read from the base constructor's init() before this class's constructor body
        // runs, so it must stay a plain constant. It also caps how many blocks are broken per
        // finished cycle.
        return 72;
    }

    @Override
    public int getAmountOutputSlots() {
        return 60;
    }
}
