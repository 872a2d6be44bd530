// Stand-in for Minecraft's ItemBlock: the item form of a block; placing sets the block and calls its placed hook.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    public final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
        // Minecraft's ItemBlock keeps no such map, and this one feeds Item's block lookup
        // fallback.
        BLOCK_ITEMS.putIfAbsent(block, this);
    }

    public Block func_150939_a() {
        return field_150939_a;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return field_150939_a.func_149739_a();
    }

    @Override
    public String func_77658_a() {
        return field_150939_a.func_149739_a();
    }

    @Override
    public IIcon func_77617_a(int meta) {
        return field_150939_a.func_149691_a(2, meta);
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        int[][] off = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
        // This stub skips Minecraft's replaceable-block, permission and placeability checks, its
        // onBlockPlaced metadata and its sound, and Minecraft also returns true after a failed
        // placement.
        if (!world.func_147437_c(x, y, z)) {
            x += off[side][0];
            y += off[side][1];
            z += off[side][2];
        }
        if (stack.field_77994_a <= 0) return false;
        int meta = func_77647_b(stack.func_77960_j());
        if (placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, meta)) {
            stack.field_77994_a--;
            return true;
        }
        return false;
    }

    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {
        if (!world.func_147465_d(x, y, z, field_150939_a, metadata, 3)) return false;
        if (world.func_147439_a(x, y, z) == field_150939_a) {
            field_150939_a.func_149689_a(world, x, y, z, player, stack);
            field_150939_a.func_149714_e(world, x, y, z, metadata);
        }
        return true;
    }
}
