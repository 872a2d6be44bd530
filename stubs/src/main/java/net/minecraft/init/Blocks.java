// Stand-in for Minecraft's Blocks: the vanilla blocks the project names and a redstone block (full power to its neighbours), registered under "minecraft:" with their item forms.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.world.IBlockAccess;

public class Blocks {
    public static final Block field_150350_a = register(0, "air", new BlockAir() {}, false);
    /**
     * Plain blocks get no hardness, resistance or sound here, unlike Minecraft's.
     */
    public static final Block field_150348_b = register(1, "stone", new Block(Material.field_151576_e), true);
    public static final Block field_150346_d = register(3, "dirt", new Block(Material.field_151578_c), true);
    public static final Block field_150347_e = register(4, "cobblestone", new Block(Material.field_151576_e), true);
    public static final Block field_150343_Z = register(49, "obsidian", new Block(Material.field_151576_e), true);
    public static final Block field_150425_aM = register(88, "soul_sand", new Block(Material.field_151578_c), true);
    public static final Block field_150465_bP = register(144, "skull", new Block(Material.field_151594_q), true);
    public static final Block field_150451_bE = register(152, "redstone_block", new Block(Material.field_151573_f) {
        @Override
        public boolean func_149744_f() {
            return true;
        }

        @Override
        public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) {
            return 15;
        }
    }, true);

    private static Block register(int id, String name, Block block, boolean withItem) {
        // The registry name doubles as the unlocalized name, which differs from Minecraft for some
        // blocks, such as cobblestone.
        block.func_149663_c(name);
        Block.field_149771_c.func_148756_a(id, "minecraft:" + name, block);
        if (withItem) Item.field_150901_e.func_148756_a(id, "minecraft:" + name, new ItemBlock(block));
        return block;
    }
}
