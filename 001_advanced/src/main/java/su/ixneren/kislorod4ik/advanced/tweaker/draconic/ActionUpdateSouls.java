/*
 * Rebuilds the NEI entries for the soul item from the keys of the shared display map, one stack
 * per mob name in insertion order. The stored scales are not read here.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.draconic;

import codechicken.nei.api.API;

import com.brandon3055.draconicevolution.common.ModItems;

import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.tweaker.base.ActionBase;

/**
 * Пересобирает список душ в NEI по текущему списку MOB_NAMES_TO_SHOW.
 */
public class ActionUpdateSouls extends ActionBase {

    public ActionUpdateSouls() {
        super("Souls", "Обновление душ в NEI");
        // The previous NEI list is not saved, so this action cannot be undone.
        this.setCanUndo(false);
        this.setDescribeText("");
    }

    public void apply() {
        Collection<ItemStack> stacks = new ArrayList<>();
        for (String mobName : ZenDraconic.MOB_NAMES_TO_SHOW.keySet()) {

            ItemStack stack = new ItemStack(ModItems.mobSoul);
            NBTTagCompound tag = new NBTTagCompound();
            // The soul stack identifies its mob by the string under the "Name" NBT key.
            tag.func_74778_a("Name", mobName);
            stack.func_77982_d(tag);
            stacks.add(stack);
        }

        // The built stacks replace whatever NEI listed for the soul item before.
        API.setItemListEntries(ModItems.mobSoul, stacks);
    }
}
