// Stand-in for Minecraft's FoodStats: a player's food level.
package net.minecraft.util;

public class FoodStats {
    private int foodLevel = 20;

    public int func_75116_a() {
        return foodLevel;
    }

    public boolean func_75121_c() {
        return foodLevel < 20;
    }

    public void func_151686_a(net.minecraft.item.ItemFood food, net.minecraft.item.ItemStack stack) {
        func_75122_a(food.func_150905_g(stack), food.func_150906_h(stack));
    }

    /**
     * Ignores saturation, which Minecraft's FoodStats also raises.
     */
    public void func_75122_a(int food, float saturation) {
        foodLevel = Math.min(foodLevel + food, 20);
    }
}
