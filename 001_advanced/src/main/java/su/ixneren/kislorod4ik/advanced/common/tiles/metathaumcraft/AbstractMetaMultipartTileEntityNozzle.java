/*
 * Gates a multipart structure's nozzle tile, which hands inventory and GUI work to the primary
 * tile of type T only when allowed. The canAccessInventory flag, set from outside through the
 * generated setter, decides whether automation sees any slots. The two GUI methods forward to the
 * primary tile only when checkCondition() from the superclass holds.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.metathaumcraft;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.ar1ls.tcaddon.api.gui.GuiProvider;
import su.ixneren.ar1ls.tcaddon.api.multipart.BlockWithMetaProvider;
import su.ixneren.ar1ls.tcaddon.api.multipart.InventoryAccess;
import su.ixneren.ar1ls.tcaddon.api.multipart.MultipartNozzleTile;
import su.ixneren.ar1ls.tcaddon.common.module.common.tile.base.multipart.MultipartTileEntityNozzle;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;

public abstract class AbstractMetaMultipartTileEntityNozzle<
        T extends TileEntity & ISidedInventory & BlockWithMetaProvider & GuiProvider & ITileHasGui
        > extends MultipartTileEntityNozzle<T> implements ITileHasGui, InventoryAccess, MultipartNozzleTile<T> {

    @Getter
    @Setter
    protected boolean canAccessInventory;

    public AbstractMetaMultipartTileEntityNozzle(Class<T> instanceClass) {
        super(instanceClass);
    }


    @Override
    public int[] func_94128_d(int side) {
        // With access off, the empty array leaves no slot reachable from any side.
        return canAccessInventory ? super.func_94128_d(side) : new int[0];
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // Null here means no container opens; when the condition passes, the primary tile builds
        // it.
        return checkCondition() ? getPrimaryTile().getServerGuiElement(player) : null;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return checkCondition() ? getPrimaryTile().getClientGuiElement(player) : null;
    }
}
