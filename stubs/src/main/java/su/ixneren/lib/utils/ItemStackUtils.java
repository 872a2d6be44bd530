// Stand-in for the maker's lib ItemStackUtils: builds a stack from "mod:item", meta, optional NBT text and size.
package su.ixneren.lib.utils;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStackUtils {
    public static ItemStack getItemStack(String id, int meta, String nbt, int amount) {
        if (id == null) return null;
        int colon = id.indexOf(':');
        String mod = colon < 0 ? "minecraft" : id.substring(0, colon);
        String name = colon < 0 ? id : id.substring(colon + 1);
        Item item = GameRegistry.findItem(mod, name);
        if (item == null) return null;
        ItemStack stack = new ItemStack(item, amount, meta);
        if (nbt != null && !nbt.isEmpty()) {
            try {
                NBTBase tag = JsonToNBT.func_150315_a(nbt);
                if (tag instanceof NBTTagCompound) stack.func_77982_d((NBTTagCompound) tag);
            } catch (Exception ignored) {
            }
        }
        return stack;
    }
}
