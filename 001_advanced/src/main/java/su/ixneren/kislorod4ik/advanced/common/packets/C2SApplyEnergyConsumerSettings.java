package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerSettingsPatch;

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
}
