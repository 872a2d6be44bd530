/*
 * Lets AE2 storage blocks use items that implement ICreativeCellProvider as storage cells. isCell
 * and getCellInventory reject a null stack or one whose field_77994_a is zero or less, and then
 * check the item's interface. getCellInventory builds a fresh inventory through createInventory on
 * each call. It returns that inventory only when its stack type is the one requested. The
 * remaining methods return fixed values: the item-chest top textures, the standard ME GUI, a
 * constant status and a constant idle drain.
 */
package su.ixneren.kislorod4ik.advanced.utils.me.storage;

import appeng.api.implementations.tiles.IChestOrDrive;
import appeng.api.storage.ICellHandler;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.ISaveProvider;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEStackType;
import appeng.client.texture.ExtraBlockTextures;
import appeng.core.sync.GuiBridge;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

public final class CreativeCellHandler implements ICellHandler {

    @Override
    public boolean isCell(ItemStack itemStack) {
        if (itemStack == null || itemStack.field_77994_a <= 0) {
            return false;
        }

        final Item item = itemStack.func_77973_b();
        // A provider whose configured stack is null does not count as a cell at all.
        return item instanceof ICreativeCellProvider<?>
                && ((ICreativeCellProvider<?>) item).getConfiguredStack() != null;
    }

    @Override
    public IMEInventoryHandler<?> getCellInventory(ItemStack itemStack, ISaveProvider providerRef, IAEStackType<?> stackType) {
        if (itemStack == null || itemStack.field_77994_a <= 0) {
            return null;
        }

        final Item item = itemStack.func_77973_b();
        if (!(item instanceof ICreativeCellProvider<?>)) {
            return null;
        }

        final ICreativeCellProvider<?> cell = (ICreativeCellProvider<?>) item;
        final IMEInventoryHandler<?> inventory = cell.createInventory();
        // A provider configured for one stack type gives null when another type is requested, so
        // each cell answers for only one stack type.
        return inventory != null && inventory.getStackType() == stackType ? inventory : null;
    }

    @Override
    public IIcon getTopTexture_Light() {
        return ExtraBlockTextures.BlockMEChestItems_Light.getIcon();
    }

    @Override
    public IIcon getTopTexture_Medium() {
        return ExtraBlockTextures.BlockMEChestItems_Medium.getIcon();
    }

    @Override
    public IIcon getTopTexture_Dark() {
        return ExtraBlockTextures.BlockMEChestItems_Dark.getIcon();
    }

    @Override
    public void openChestGui(EntityPlayer player,
                             IChestOrDrive drive,
                             ICellHandler cellHandler,
                             IMEInventoryHandler inventory,
                             ItemStack itemStack,
                             StorageChannel channel) {
        // The drive must also be a TileEntity, or the cast throws; the GUI opens against the
        // drive's up side.
        Platform.openGUI(player, (TileEntity) drive, drive.getUp(), GuiBridge.GUI_ME);
    }

    @Override
    public int getStatusForCell(ItemStack itemStack, IMEInventory inventory) {
        // Status is the constant 2 for every cell, whatever it holds.
        return 2;
    }

    @Override
    public double cellIdleDrain(ItemStack itemStack, IMEInventory inventory) {
        // Every creative cell costs a fixed idle drain of 100.0, regardless of its stack or
        // inventory.
        return 100.0;
    }
}
