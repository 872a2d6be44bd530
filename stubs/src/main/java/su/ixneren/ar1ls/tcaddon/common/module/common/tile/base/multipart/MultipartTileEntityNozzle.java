// Stand-in for the maker's tcaddon MultipartTileEntityNozzle: a multiblock part tile that forwards its inventory to the core tile.
package su.ixneren.ar1ls.tcaddon.common.module.common.tile.base.multipart;

import java.util.function.Consumer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import su.ixneren.ar1ls.tcaddon.api.gui.GuiProvider;
import su.ixneren.ar1ls.tcaddon.api.multipart.BlockWithMetaProvider;

public class MultipartTileEntityNozzle<T extends TileEntity & ISidedInventory & BlockWithMetaProvider & GuiProvider> extends TileEntity implements ISidedInventory {
    protected final Class<T> instanceClass;
    protected T primaryTile;

    public MultipartTileEntityNozzle(Class<T> instanceClass) {
        this.instanceClass = instanceClass;
    }

    public T getPrimaryTile() {
        return primaryTile;
    }

    public void setPrimaryTile(T tile) {
        primaryTile = tile;
    }

    public boolean checkCondition() {
        return primaryTile != null && !primaryTile.func_145837_r();
    }

    protected <V> void validateTileEntity(V tile, Consumer<V> action) {
        if (field_145850_b != null && !field_145850_b.field_72995_K) action.accept(tile);
    }

    @Override public int[] func_94128_d(int side) { return checkCondition() ? primaryTile.func_94128_d(side) : new int[0]; }
    @Override public boolean func_102007_a(int slot, ItemStack stack, int side) { return checkCondition() && primaryTile.func_102007_a(slot, stack, side); }
    @Override public boolean func_102008_b(int slot, ItemStack stack, int side) { return checkCondition() && primaryTile.func_102008_b(slot, stack, side); }
    @Override public int func_70302_i_() { return checkCondition() ? primaryTile.func_70302_i_() : 0; }
    @Override public ItemStack func_70301_a(int slot) { return checkCondition() ? primaryTile.func_70301_a(slot) : null; }
    @Override public ItemStack func_70298_a(int slot, int amount) { return checkCondition() ? primaryTile.func_70298_a(slot, amount) : null; }
    @Override public ItemStack func_70304_b(int slot) { return checkCondition() ? primaryTile.func_70304_b(slot) : null; }
    @Override public void func_70299_a(int slot, ItemStack stack) { if (checkCondition()) primaryTile.func_70299_a(slot, stack); }
    @Override public String func_145825_b() { return checkCondition() ? primaryTile.func_145825_b() : "nozzle"; }
    @Override public boolean func_145818_k_() { return false; }
    @Override public int func_70297_j_() { return checkCondition() ? primaryTile.func_70297_j_() : 64; }
    @Override public boolean func_70300_a(EntityPlayer player) { return checkCondition() && primaryTile.func_70300_a(player); }
    @Override public void func_70295_k_() { }
    @Override public void func_70305_f() { }
    @Override public boolean func_94041_b(int slot, ItemStack stack) { return checkCondition() && primaryTile.func_94041_b(slot, stack); }
}
