// Stand-in for AE2's (generic-stack fork) ICellHandler: recognizes cells and gives their inventory for a stack type.
package appeng.api.storage;

import appeng.api.implementations.tiles.IChestOrDrive;
import appeng.api.storage.data.IAEStackType;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public interface ICellHandler {
    boolean isCell(ItemStack is);

    IMEInventoryHandler<?> getCellInventory(ItemStack is, ISaveProvider host, IAEStackType<?> type);

    IIcon getTopTexture_Light();

    IIcon getTopTexture_Medium();

    IIcon getTopTexture_Dark();

    void openChestGui(EntityPlayer player, IChestOrDrive chest, ICellHandler cellHandler, IMEInventoryHandler inv, ItemStack is, StorageChannel chan);

    int getStatusForCell(ItemStack is, IMEInventory handler);

    double cellIdleDrain(ItemStack is, IMEInventory handler);
}
