/*
 * An inventory tile with a no-argument constructor whose only behaviour of its own is drawing in
 * render pass 0.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft;

import lombok.AllArgsConstructor;

import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;

@AllArgsConstructor
public class TileMatrixStabilizer extends TileBaseInventory {
    @Override
    public boolean shouldRenderInPass(int pass) {
        return pass == 0;
    }
}
