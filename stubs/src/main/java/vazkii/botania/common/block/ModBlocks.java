// Stand-in for Botania's ModBlocks: the Botania blocks the project uses.
package vazkii.botania.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class ModBlocks {
    /**
     * These are plain stone blocks, unlike Botania's own block classes.
     */
    public static Block livingrock = new Block(Material.field_151576_e);
    public static Block alchemyCatalyst = new Block(Material.field_151576_e);
    public static Block conjurationCatalyst = new Block(Material.field_151576_e);
}
