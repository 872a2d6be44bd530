// Stand-in for AE2's IPowerChannelState: powered and active flags.
package appeng.api.implementations;

public interface IPowerChannelState {
    boolean isPowered();

    boolean isActive();
}
