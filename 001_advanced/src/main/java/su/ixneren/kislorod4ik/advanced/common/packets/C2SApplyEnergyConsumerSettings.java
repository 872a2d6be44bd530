package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerSettingsPatch;
import net.minecraft.entity.player.EntityPlayerMP;
import java.util.Arrays;
import java.util.List;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerKey;
import su.ixneren.kislorod4ik.advanced.common.tiles.energynet.TileEnergyDistributor;

/**
 * Массовое применение настроек потребителей энергии. Каждый target
 * описывается NBT-тегом, к каждому применяется один и тот же patch.
 */
@Data
@ElegantPacket
public final class C2SApplyEnergyConsumerSettings implements ClientToServerPacket {

    /**
     * Window id sent with the settings so the server can match them to an open container.
     */
    private final int windowId;
    /**
     * Every entry is one target; the same patch is applied to each of them.
     */
    private final NBTTagCompound[] targets;
    /**
     * Shared by all targets, so a per-target difference needs separate packets.
     */
    private final EnergyConsumerSettingsPatch patch;

    /**
     * Applies the patch to each target of the network of the distributor the player's visualizer
     * is linked to, answers with the applied and skipped counts and fresh statistics.
     */
    public void onReceive(EntityPlayerMP player) {
        List<EnergyConsumerKey> keys = Arrays.asList(EnergyConsumerKey.arrayFromNBT(targets));
        TileEnergyDistributor distributor = TileEnergyDistributor.findLinked(player);
        if (distributor == null) {
            S2CEnergyNetActionResult.apply(windowId, false, 0, keys.size()).sendToPlayer(player);
            return;
        }
        distributor.watch(player, windowId);
        int applied = distributor.applyConsumerSettings(keys, patch);
        S2CEnergyNetActionResult.apply(windowId, false, applied, keys.size() - applied).sendToPlayer(player);
        distributor.sendStatistics(player, windowId);
    }
}
