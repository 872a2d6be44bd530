// Stand-in for the AE2 fork's AEStackInteractionRegistry: the stack types (item, fluid, essentia) by id, display stacks and stacks held by items.
package appeng.api.storage.data;

import appeng.items.misc.ItemAEStackDisplay;
import appeng.util.item.AEEssentiaStackType;
import appeng.util.item.AEFluidStackType;
import appeng.util.item.AEItemStack;
import appeng.util.item.AEItemStackType;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class AEStackInteractionRegistry {
    private static final Map<String, IAEStackType<?>> types = new LinkedHashMap<>();

    static {
        register(AEItemStackType.ITEM_STACK_TYPE);
        register(AEFluidStackType.FLUID_STACK_TYPE);
        register(AEEssentiaStackType.ESSENTIA_STACK_TYPE);
    }

    public static void register(IAEStackType<?> type) {
        types.put(type.getId(), type);
    }

    public static IAEStackType<?> getType(String id) {
        return types.get(id);
    }

    public static <T extends IAEStack<T>> IAEStackType<T> get(IAEStackType<T> type) {
        return type;
    }

    /** An item stack as itself; any other stack as an AE display item carrying it under "AEStack". */
    public static ItemStack createDisplayStack(IAEStack<?> stack) {
        if (stack == null) return null;
        if (stack instanceof IAEItemStack item) return item.getItemStack();
        ItemStack display = new ItemStack(ItemAEStackDisplay.INSTANCE, 1);
        NBTTagCompound tag = new NBTTagCompound();
        NBTTagCompound data = new NBTTagCompound();
        stack.writeToNBTGeneric(data);
        tag.func_74782_a("AEStack", data);
        display.func_77982_d(tag);
        return display;
    }

    public static IAEStack<?> getStackFromDisplayStack(ItemStack stack) {
        return ItemAEStackDisplay.isDisplayStack(stack) ? ItemAEStackDisplay.getSerializedStack(stack) : null;
    }

    /** The stack an item stands for: a display stack's content, else what a container holds, else the item itself. */
    public static IAEStack<?> getStackFromItem(ItemStack stack) {
        if (stack == null) return null;
        if (ItemAEStackDisplay.isDisplayStack(stack)) return ItemAEStackDisplay.getSerializedStack(stack);
        for (IAEStackType<?> type : types.values()) {
            IAEStack<?> held = type.getStackFromContainerItem(stack);
            if (held != null) return held;
        }
        return AEItemStack.create(stack);
    }
}
