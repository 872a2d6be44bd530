// Stand-in for FML's SimpleNetworkWrapper: a channel object; the project keeps an unused field of this type.
package cpw.mods.fml.common.network.simpleimpl;

public class SimpleNetworkWrapper {
    /**
     * The channel name is ignored in this stub, while FML's constructor opens a network channel by
     * that name.
     */
    public SimpleNetworkWrapper(String channel) {
    }
}
