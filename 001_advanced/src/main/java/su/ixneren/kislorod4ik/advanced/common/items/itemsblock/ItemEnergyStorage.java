/*
 * Item form of the energy storage block. Its name and tooltip both read the storage entry whose
 * index in the EnergyStorageConfig body equals the stack metadata. The tooltip also shows the
 * energy kept in the stack's NBT.
 */
package su.ixneren.kislorod4ik.advanced.common.items.itemsblock;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.utils.Utils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.EnergyStorageConfig;

/**
 * Items for Storage Advanced.
 */
public class ItemEnergyStorage extends ItemBlock {

    public ItemEnergyStorage(Block block) {
        super(block);

        // Zero max damage plus subtypes lets metadata pick the storage entry instead of counting
        // wear.
        this.func_77656_e(0);
        this.func_77627_a(true);
    }

    @Override
    public int func_77647_b(int par1) {
        return par1;
    }

    @Override
    public String func_77667_c(final ItemStack itemstack) {
        return "tile." + EnergyStorageConfig.getInstance().getBody().get(itemstack.func_77960_j()).getName();
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean flag) {
        // Stacks without NBT get an empty tag attached, so the read of "storage" below always has
        // a compound to read from.
        if (stack.func_77978_p() == null)
            stack.func_77982_d(new NBTTagCompound());

        EnergyStorageConfig.DataStorage data = EnergyStorageConfig.getInstance().getBody().get(stack.func_77960_j());

        tooltip.add(I18n.func_135052_a("tooltip.MetaAdvanced.maxOutput", Utils.compressNumber(data.getMaxOutput())));
        tooltip.add(I18n.func_135052_a("tooltip.MetaAdvanced.maxStorage", Utils.compressNumber(data.getMaxStorage())));

        // An absent key reads as 0, so a fresh stack counts as empty.
        double storage = stack.func_77978_p().func_74769_h("storage");

        // The blank line and the stored-energy line appear only for a positive amount. Empty
        // stacks show just the two capacity lines.
        if (storage > 0) {
            tooltip.add("");
            tooltip.add(I18n.func_135052_a("tooltip.MetaAdvanced.storage", Utils.compressNumber(storage)));
        }
    }
}
