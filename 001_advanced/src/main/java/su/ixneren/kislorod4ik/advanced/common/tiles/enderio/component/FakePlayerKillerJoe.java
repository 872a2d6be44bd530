package su.ixneren.kislorod4ik.advanced.common.tiles.enderio.component;

import lombok.Getter;

import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayer;

import su.ixneren.kislorod4ik.advanced.common.tiles.enderio.TileAdvancedKillerJoe;

/**
 * The player the Killer Joe attacks as: it carries the owner's profile and stands in the middle of
 * the machine's block.
 */
public class FakePlayerKillerJoe extends FakePlayer {

    @Getter
    private final TileAdvancedKillerJoe tile;

    /**
     * The cast needs a server world, so this is built only on the server side.
     */
    public FakePlayerKillerJoe(TileAdvancedKillerJoe tile) {
        super((WorldServer) tile.func_145831_w(), tile.getOwner());
        this.tile = tile;
        // The player is placed at the block's centre. For example, a block at x=10 puts it at
        // 10.5.
        this.func_70107_b(tile.field_145851_c + 0.5D, tile.field_145848_d + 0.5D, tile.field_145849_e + 0.5D);
    }
}
