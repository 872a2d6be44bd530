// Stand-in for Thaumcraft's ItemWandCasting: a wand whose vis per aspect (in hundredths) lives in the stack's NBT.
package thaumcraft.common.items.wands;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import thaumcraft.api.aspects.Aspect;

public class ItemWandCasting extends Item {
    public int maxVis = 2500;

    /**
     * This is a fixed 2500 here, while Thaumcraft's value scales with the wand's rod and sceptre.
     */
    public int getMaxVis(ItemStack stack) {
        return maxVis;
    }

    public int getVis(ItemStack stack, Aspect aspect) {
        return stack.func_77978_p() == null ? 0 : stack.func_77978_p().func_74762_e(aspect.getTag());
    }

    public void storeVis(ItemStack stack, Aspect aspect, int amount) {
        if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74768_a(aspect.getTag(), amount);
    }

    /**
     * This is always 1 here, unlike Thaumcraft's cost modifier, which depends on the caps and worn
     * gear.
     */
    public float getConsumptionModifier(ItemStack stack, EntityPlayer player, Aspect aspect, boolean crafting) {
        return 1.0F;
    }
}
