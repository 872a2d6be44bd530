// Stand-in for AE2's BasicCellHandler: the handler of AE2's own item storage cells (their inventory for the item stack type).
package appeng.core.features.registries.cell;

import appeng.api.implementations.tiles.IChestOrDrive;
import appeng.api.storage.ICellHandler;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.ISaveProvider;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEStackType;
import appeng.items.storage.ItemBasicStorageCell;
import appeng.me.storage.CellInventory;
import appeng.util.item.AEItemStackType;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class BasicCellHandler implements ICellHandler {
    @Override
    public boolean isCell(ItemStack is) {
        return is != null && is.func_77973_b() instanceof ItemBasicStorageCell;
    }

    @Override
    public IMEInventoryHandler<?> getCellInventory(ItemStack is, ISaveProvider host, IAEStackType<?> type) {
        return isCell(is) && type == AEItemStackType.ITEM_STACK_TYPE ? new CellInventory(is, host) : null;
    }

    @Override
    public IIcon getTopTexture_Light() {
        return null;
    }

    @Override
    public IIcon getTopTexture_Medium() {
        return null;
    }

    @Override
    public IIcon getTopTexture_Dark() {
        return null;
    }

    /**
     * This does nothing, whereas AE2 opens the ME chest GUI.
     */
    @Override
    public void openChestGui(EntityPlayer player, IChestOrDrive chest, ICellHandler cellHandler, IMEInventoryHandler inv, ItemStack is, StorageChannel chan) {}

    @Override
    public int getStatusForCell(ItemStack is, IMEInventory handler) {
        // This is fixed, whereas AE2 reports the cell's fill state.
        return 1;
    }

    @Override
    public double cellIdleDrain(ItemStack is, IMEInventory handler) {
        // This is fixed, whereas AE2 reads the idle drain of the cell inventory.
        return 1.0;
    }
}
