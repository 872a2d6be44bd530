// Stand-in for AE2 Stuff's wireless connector block: places a TileWireless.
package net.bdew.ae2stuff.machines.wireless;

import appeng.block.AEBaseTileBlock;

public class BlockWireless extends AEBaseTileBlock {
    public static final BlockWireless INSTANCE = new BlockWireless();

    private BlockWireless() {
        super("ae2stuff:Wireless", TileWireless::new);
    }
}
