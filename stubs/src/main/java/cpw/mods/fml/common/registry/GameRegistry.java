// Stand-in for FML's GameRegistry: registers blocks (with their ItemBlock), items, tile entities and recipes, and finds them.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.IFuelHandler;
import cpw.mods.fml.common.Loader;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    private static String prefixed(String name) {
        return name.contains(":") ? name : Loader.instance().activeModId() + ":" + name;
    }

    public static Block registerBlock(Block block, String name) {
        return registerBlock(block, ItemBlock.class, name);
    }

    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name, Object... itemCtorArgs) {
        String full = prefixed(name);
        if (Block.field_149771_c.func_148741_d(full)) throw new IllegalArgumentException("Block name taken: " + full);
        Block.field_149771_c.add(full, block);
        Loader.instance().noteRegistered("block", full);
        if (itemClass != null) {
            try {
                Item item = findCtor(itemClass, block, itemCtorArgs);
                Item.field_150901_e.add(full, item);
                Loader.instance().noteRegistered("item", full);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Can't create " + itemClass.getName() + " for " + full, e);
            }
        }
        return block;
    }

    private static Item findCtor(Class<? extends ItemBlock> c, Block block, Object[] args) throws ReflectiveOperationException {
        for (java.lang.reflect.Constructor<?> k : c.getDeclaredConstructors()) {
            Class<?>[] p = k.getParameterTypes();
            // Takes the first declared constructor, of any visibility, whose parameter count fits
            // and whose first parameter accepts the block, without checking the types of the other
            // arguments; FML instead asks for a public constructor by the exact classes Block plus
            // each argument's class.
            if (p.length == args.length + 1 && p[0].isInstance(block)) {
                Object[] all = new Object[p.length];
                all[0] = block;
                System.arraycopy(args, 0, all, 1, args.length);
                k.setAccessible(true);
                return (Item) k.newInstance(all);
            }
        }
        throw new NoSuchMethodException(c.getName() + "(Block)");
    }

    public static Item registerItem(Item item, String name) {
        return registerItem(item, name, null);
    }

    public static Item registerItem(Item item, String name, String modId) {
        String full = modId != null ? modId + ":" + name : prefixed(name);
        if (Item.field_150901_e.func_148741_d(full)) throw new IllegalArgumentException("Item name taken: " + full);
        Item.field_150901_e.add(full, item);
        Loader.instance().noteRegistered("item", full);
        return item;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileClass, String id) {
        TileEntity.func_145826_a(tileClass, id);
        Loader.instance().noteRegistered("tile entity", id);
    }

    /**
     * The alternative names are ignored here; FML also maps each of them to the tile class, so
     * saves written under an old id still load.
     */
    public static void registerTileEntityWithAlternatives(Class<? extends TileEntity> tileClass, String id, String... alternatives) {
        registerTileEntity(tileClass, id);
    }

    public static Item findItem(String modId, String name) {
        Object o = Item.field_150901_e.func_82594_a(modId + ":" + name);
        return o instanceof Item i ? i : null;
    }

    public static Block findBlock(String modId, String name) {
        Object o = Block.field_149771_c.func_82594_a(modId + ":" + name);
        return o instanceof Block b ? b : null;
    }

    public static ItemStack findItemStack(String modId, String name, int amount) {
        Item item = findItem(modId, name);
        return item == null ? null : new ItemStack(item, amount, 0);
    }

    public static void addRecipe(IRecipe recipe) {
        CraftingManager.func_77594_a().func_77592_b().add(recipe);
    }

    public static IRecipe addShapedRecipe(ItemStack output, Object... params) {
        return CraftingManager.func_77594_a().func_92103_a(output, params);
    }

    public static void addRecipe(ItemStack output, Object... params) {
        addShapedRecipe(output, params);
    }

    public static void addShapelessRecipe(ItemStack output, Object... params) {
        CraftingManager.func_77594_a().func_77596_b(output, params);
    }

    private static final java.util.List<IFuelHandler> fuelHandlers = new java.util.ArrayList<>();

    public static void registerFuelHandler(IFuelHandler handler) {
        fuelHandlers.add(handler);
    }

    public static int getFuelValue(ItemStack stack) {
        int best = 0;
        for (IFuelHandler h : fuelHandlers) best = Math.max(best, h.getBurnTime(stack));
        return best;
    }

    public static void addSmelting(ItemStack input, ItemStack output, float xp) {
        FurnaceRecipes.func_77602_a().func_151394_a(input, output, xp);
    }

    public static void addSmelting(Item input, ItemStack output, float xp) {
        addSmelting(new ItemStack(input, 1, 32767), output, xp);
    }

    public static void addSmelting(Block input, ItemStack output, float xp) {
        addSmelting(Item.func_150898_a(input), output, xp);
    }
}
