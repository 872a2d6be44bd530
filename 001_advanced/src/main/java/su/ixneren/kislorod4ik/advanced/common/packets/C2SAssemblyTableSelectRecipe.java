package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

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
}
