// Stand-in for Avaritia's LudicrousBlocks: the Avaritia blocks the project uses.
package fox.spiteful.avaritia.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class LudicrousBlocks {
    public static Block resource_block = new Block(Material.field_151573_f);
}
