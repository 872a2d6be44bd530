// Stand-in for Minecraft's BlockLiquid: a fluid block holding its still/flowing icons.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.IIcon;

public abstract class BlockLiquid extends Block {
    private IIcon[] field_149806_a;

    protected BlockLiquid(Material material) {
        super(material);
    }
}
