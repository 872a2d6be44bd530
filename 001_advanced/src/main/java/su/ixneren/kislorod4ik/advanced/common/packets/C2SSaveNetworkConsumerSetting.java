/*
 * Client-to-server packet carrying a network UUID and one consumer setting; on receipt, the server
 * finds the distributor linked to the sending player and stores the setting there. Equality,
 * hashing and text form all cover the same two fields.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.kislorod4ik.advanced.common.energynet.ConsumerSetting;
import su.ixneren.kislorod4ik.advanced.common.tiles.energynet.TileEnergyDistributor;

@ElegantPacket
public final class C2SSaveNetworkConsumerSetting implements ClientToServerPacket {
    private final UUID networkUUID;
    /**
     * The reference is final, but ConsumerSetting's priority, limit and enabled are assignable
     * fields, so the object can still change after construction.
     */
    private final ConsumerSetting setting;

    public void onReceive(EntityPlayerMP entityPlayerMP) {
        // The setting is stored on the distributor the player's visualizer is linked to.
        Invoke.server(() -> {
            TileEnergyDistributor distributor = TileEnergyDistributor.findLinked(entityPlayerMP);
            // A missing linked distributor or a null setting makes the packet do nothing.
            if (distributor != null && setting != null) {
                distributor.saveConsumerSetting(setting);
            }
        });
    }

    public C2SSaveNetworkConsumerSetting(UUID networkUUID, ConsumerSetting setting) {
        this.networkUUID = networkUUID;
        this.setting = setting;
    }

    public UUID getNetworkUUID() {
        return this.networkUUID;
    }

    public ConsumerSetting getSetting() {
        return this.setting;
    }

    /**
     * Two packets are equal when both fields are equal, with null matching only null.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof C2SSaveNetworkConsumerSetting)) return false;
        final C2SSaveNetworkConsumerSetting other = (C2SSaveNetworkConsumerSetting) o;
        final Object this$networkUUID = this.getNetworkUUID();
        final Object other$networkUUID = other.getNetworkUUID();
        if (this$networkUUID == null ? other$networkUUID != null : !this$networkUUID.equals(other$networkUUID))
            return false;
        final Object this$setting = this.getSetting();
        final Object other$setting = other.getSetting();
        if (this$setting == null ? other$setting != null : !this$setting.equals(other$setting))
            return false;
        return true;
    }

    public int hashCode() {
        // With both fields null: (1*59+43)*59+43 = 6061, since 43 is used for each null field.
        final int PRIME = 59;
        int result = 1;
        final Object $networkUUID = this.getNetworkUUID();
        result = result * PRIME + ($networkUUID == null ? 43 : $networkUUID.hashCode());
        final Object $setting = this.getSetting();
        result = result * PRIME + ($setting == null ? 43 : $setting.hashCode());
        return result;
    }

    public String toString() {
        return "C2SSaveNetworkConsumerSetting(networkUUID=" + this.getNetworkUUID() + ", setting=" + this.getSetting() + ")";
    }
}
