/*
 * Animated item for the compressed infusion matrix that loops its idle animation.
 */
package su.ixneren.kislorod4ik.advanced.common.items.itemsblock;

import net.minecraft.block.Block;

public class ItemBlockCompressedMatrix extends AnimatedItemSpecialBlock {

    public ItemBlockCompressedMatrix(Block block) {
        super(
                block,
                "compressed_infusion_matrix",
                "idle"
        );
        // Repoints all four resource locations to this folder, each with a fixed file name.
        setFromDir("models/compressed_infusion_matrix");
    }
}
