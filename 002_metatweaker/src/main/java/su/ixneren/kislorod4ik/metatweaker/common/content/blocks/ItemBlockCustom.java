/*
 * Item form of BlockCustom that takes its subtype, stack size, naming, icon and tooltip rules from
 * the block's descriptor. The constructor casts the given block to BlockCustom, so any other block
 * throws ClassCastException there. Subtype handling is enabled only when the descriptor has
 * subtypes, and the methods below branch on that flag.
 */
package su.ixneren.kislorod4ik.metatweaker.common.content.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemBlockCustom extends ItemBlock {

    private final BlockCustom blockCustom;

    public ItemBlockCustom(Block blockCustom) {
        super(blockCustom);
        this.blockCustom = (BlockCustom) blockCustom;
        if (this.blockCustom.zenBlock.isHasSubtypes()) {
            this.func_77627_a(true);
            this.func_77656_e(0);
            this.func_77625_d(this.blockCustom.zenBlock.getMaxStackSize());
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int meta) {
        // For render type 1, the item reuses the block's side-0 icon for that metadata.
        if (this.blockCustom.zenBlock.getRenderType() == 1)
            return this.blockCustom.func_149691_a(0, meta);
        else return super.func_77617_a(meta);
    }

    @Override
    public int func_77647_b(int meta) {
        return this.func_77614_k() ? meta : super.func_77647_b(meta);
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        if (this.func_77614_k()) {
            int metadata = stack.func_77960_j();
            // Out-of-range metadata falls back to the first subtype name; with two names, meta 5
            // uses index 0. The result is the base name, a dot, then that subtype name.
            if (metadata < 0 || metadata >= this.blockCustom.zenBlock.getSubTypesNames().size()) metadata = 0;
            return super.func_77667_c(stack) + "." + this.blockCustom.zenBlock.getSubTypesNames().get(metadata);
        }
        return super.func_77667_c(stack);
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean flag) {
        // Descriptor lore lines come before anything the superclass adds.
        list.addAll(this.blockCustom.zenBlock.getArrayListLore());
        super.func_77624_a(stack, player, list, flag);
    }
}
