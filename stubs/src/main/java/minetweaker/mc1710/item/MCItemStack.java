// Stand-in for MineTweaker's MCItemStack: wraps a Minecraft ItemStack; matches by item and damage (NBT too when exact).
package minetweaker.mc1710.item;

import java.util.Collections;
import java.util.List;

import minetweaker.api.item.IItemStack;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class MCItemStack implements IItemStack {
    private final ItemStack stack;

    public MCItemStack(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public Object getInternal() {
        return stack;
    }

    @Override
    public int getAmount() {
        return stack.field_77994_a;
    }

    @Override
    public IItemStack withDamage(int damage) {
        ItemStack copy = stack.func_77946_l();
        copy.func_77964_b(damage);
        return new MCItemStack(copy);
    }

    @Override
    public List<IItemStack> getItems() {
        return Collections.singletonList(this);
    }

    @Override
    public boolean matches(IItemStack item) {
        if (item == null || !(item.getInternal() instanceof ItemStack)) return false;
        ItemStack other = (ItemStack) item.getInternal();
        return other.func_77973_b() == stack.func_77973_b()
                && (stack.func_77960_j() == OreDictionary.WILDCARD_VALUE || stack.func_77960_j() == other.func_77960_j());
    }

    @Override
    public boolean matchesExact(IItemStack item) {
        return matches(item) && ItemStack.func_77970_a(stack, (ItemStack) item.getInternal());
    }

    /**
     * Wraps ItemStack's own text in brackets, unlike MineTweaker, which writes the registry name
     * plus any damage and tag as a bracket expression.
     */
    @Override
    public String toString() {
        return "<" + stack + ">";
    }
}
