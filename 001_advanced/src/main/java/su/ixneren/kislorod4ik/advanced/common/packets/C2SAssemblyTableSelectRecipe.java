package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;
import net.minecraft.entity.player.EntityPlayerMP;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.buildcraft.TileAssemblyTable;

/**
 * Выбор рецепта в AssemblyTable по номеру слота.
 */
@Data
@ElegantPacket
public final class C2SAssemblyTableSelectRecipe implements ClientToServerPacket {

    /**
     * Index of the chosen recipe slot.
     */
    private final int slot;

    /**
     * Plans or unplans the recipe shown in the clicked slot of the open assembly table.
     */
    public void onReceive(EntityPlayerMP player) {
        if (player.field_71070_bA instanceof ContainerBase<?> container
            && container.tile instanceof TileAssemblyTable table && slot >= 0 && slot < TileAssemblyTable.SLOTS) {
            table.togglePlannedRecipe(slot);
        }
    }
}
