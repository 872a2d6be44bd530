// Stand-in for MineTweaker's MCOreDictEntry: an ore dictionary name whose stacks come from OreDictionary.
package minetweaker.mc1710.oredict;

import java.util.ArrayList;
import java.util.List;

import minetweaker.api.item.IItemStack;
import minetweaker.api.oredict.IOreDictEntry;
import minetweaker.mc1710.item.MCItemStack;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class MCOreDictEntry implements IOreDictEntry {
    private final String name;

    public MCOreDictEntry(String name) {
        this.name = name;
    }

    @Override
    public List<IItemStack> getItems() {
        List<IItemStack> out = new ArrayList<>();
        for (ItemStack stack : OreDictionary.getOres(name)) out.add(new MCItemStack(stack));
        return out;
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public Object getInternal() {
        return name;
    }

    @Override
    public boolean matches(IItemStack item) {
        for (IItemStack stack : getItems()) if (stack.matches(item)) return true;
        return false;
    }

    @Override
    public boolean matchesExact(IItemStack item) {
        return matches(item);
    }
}
