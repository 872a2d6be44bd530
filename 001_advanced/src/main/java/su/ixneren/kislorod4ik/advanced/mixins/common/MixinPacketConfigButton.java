/*
 * Replaces AE2's server handling of a config-button packet so the setting also rotates in this
 * mod's condenser and IO port containers. Each branch gets a config manager from the player's open
 * container and passes it to metaMods$setOption, which steps the packet's option one value forward
 * or back.
 */
package su.ixneren.kislorod4ik.advanced.mixins.common;

import appeng.api.config.CondenserOutput;
import appeng.api.config.Settings;
import appeng.api.util.IConfigManager;
import appeng.api.util.IConfigurableObject;
import appeng.container.AEBaseContainer;
import appeng.core.sync.AppEngPacket;
import appeng.core.sync.network.INetworkInfo;
import appeng.core.sync.packets.PacketConfigButton;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

import su.ixneren.kislorod4ik.advanced.common.containers.applied.misc.ContainerAdvancedIOPort;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.misc.ContainerPerfectCondenser;

@Mixin(value = PacketConfigButton.class, remap = false)
public abstract class MixinPacketConfigButton {

    /**
     * These are the setting the button controls and the direction to rotate it, both read from the
     * packet.
     */
    @Shadow
    @Final
    private Settings option;

    @Shadow
    @Final
    private boolean rotationDirection;

    @Overwrite
    public void serverPacketData(final INetworkInfo manager, final AppEngPacket packet, final EntityPlayer player) {
        final EntityPlayerMP sender = (EntityPlayerMP) player;
        IConfigManager cm;

        // The three container checks are separate ifs rather than else-if, so every branch that
        // matches runs.
        if (sender.field_71070_bA instanceof AEBaseContainer) {
            final AEBaseContainer baseContainer = (AEBaseContainer) sender.field_71070_bA;

            if (baseContainer.getTarget() instanceof IConfigurableObject) {
                cm = ((IConfigurableObject) baseContainer.getTarget()).getConfigManager();
                this.metaMods$setOption(baseContainer.getTarget(), cm);
            }
        }
        if (sender.field_71070_bA instanceof ContainerPerfectCondenser) {
            final ContainerPerfectCondenser container = (ContainerPerfectCondenser) sender.field_71070_bA;
            this.metaMods$setOption(container.tile, container.tile.getConfigManager());
            // After the rotation, the condenser's required power is read again from its
            // CONDENSER_OUTPUT value, whichever option the packet named.
            double req = ((CondenserOutput) container.tile.getConfigManager().getSetting(Settings.CONDENSER_OUTPUT)).requiredPower;
            container.tile.setRequiredPower(req);
        }
        if (sender.field_71070_bA instanceof ContainerAdvancedIOPort) {
            final ContainerAdvancedIOPort container = (ContainerAdvancedIOPort) sender.field_71070_bA;
            this.metaMods$setOption(container.tile, container.tile.getConfigManager());
        }
    }

    @Unique
    @SuppressWarnings("unchecked")
    private void metaMods$setOption(final Object anchor, final IConfigManager configManager) {
        // Nothing changes unless the anchor is an IConfigurableObject. rotateEnum takes the
        // current value, the direction flag and the option's possible values, and the result is
        // stored back in the same manager.
        if (anchor instanceof IConfigurableObject) {
            Enum newState = Platform.rotateEnum(
                configManager.getSetting(this.option),
                this.rotationDirection,
                this.option.getPossibleValues());

            configManager.putSetting(this.option, newState);
        }
    }
}
