// Stand-in for Minecraft's BlockStaticLiquid: a still fluid block.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockStaticLiquid extends BlockLiquid {
    protected BlockStaticLiquid(Material material) {
        super(material);
    }
}
