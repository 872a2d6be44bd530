// Stand-in for Minecraft's ItemFood: an item eaten for food and saturation.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemFood extends Item {
    private final int healAmount;
    private final float saturation;
    private final boolean wolfsFavorite;
    private boolean alwaysEdible;

    public ItemFood(int heal, float saturation, boolean wolfsFavorite) {
        this.healAmount = heal;
        this.saturation = saturation;
        this.wolfsFavorite = wolfsFavorite;
    }

    public ItemFood(int heal, boolean wolfsFavorite) {
        this(heal, 0.6F, wolfsFavorite);
    }

    public int func_150905_g(ItemStack stack) {
        return healAmount;
    }

    public float func_150906_h(ItemStack stack) {
        return saturation;
    }

    public ItemFood func_77848_i() {
        alwaysEdible = true;
        return this;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        stack.field_77994_a--;
        // Only the food stats change here, while Minecraft's ItemFood also plays the burp sound
        // and runs onFoodEaten, which applies any potion effect the food carries.
        player.func_71024_bL().func_75122_a(func_150905_g(stack), func_150906_h(stack));
        return stack;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.eat;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (alwaysEdible || player.func_71024_bL().func_75121_c()) player.func_71008_a(stack, func_77626_a(stack));
        return stack;
    }
}
