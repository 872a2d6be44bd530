// Stand-in for the maker's tcaddon AEProxyInit: a part that builds an AE2 grid proxy for a block.
package su.ixneren.ar1ls.tcaddon.api.applied;

import net.minecraft.block.Block;

public interface AEProxyInit {
    boolean isAEProxyInit();

    void setAEProxyInit(boolean init);

    Block getBlockForGridProxy();
}
