// Stand-in for AE2's AEApi: storage helpers (stack lists, AE stacks, crafting links), the cell registry and item definitions.
package appeng.api;

import appeng.api.networking.crafting.ICraftingLink;
import appeng.api.networking.crafting.ICraftingRequester;
import appeng.api.storage.data.IAEFluidStack;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;
import appeng.core.features.registries.CellRegistry;
import appeng.crafting.CraftingLink;
import appeng.util.item.AEFluidStack;
import appeng.util.item.AEItemStack;
import appeng.util.item.AEStackList;

import com.google.common.base.Optional;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidStack;

public final class AEApi {
    private static final AEApi INSTANCE = new AEApi();

    private final Storage storage = new Storage();
    private final Registries registries = new Registries();
    private final Definitions definitions = new Definitions();

    public static AEApi instance() {
        return INSTANCE;
    }

    public Storage storage() {
        return storage;
    }

    public Registries registries() {
        return registries;
    }

    public Definitions definitions() {
        return definitions;
    }

    public static final class Storage {
        public IItemList<IAEStack<?>> createAEStackList() {
            return new AEStackList<>();
        }

        public IItemList<IAEItemStack> createPrimitiveItemList() {
            return new AEStackList<>();
        }

        public IAEItemStack createItemStack(ItemStack is) {
            return AEItemStack.create(is);
        }

        public IAEFluidStack createFluidStack(FluidStack is) {
            return AEFluidStack.create(is);
        }

        public ICraftingLink loadCraftingLink(NBTTagCompound data, ICraftingRequester req) {
            return new CraftingLink(data, req);
        }
    }

    public static final class Registries {
        private final CellRegistry cell = new CellRegistry();

        public CellRegistry cell() {
            return cell;
        }
    }

    public static final class Definitions {
        private final Items items = new Items();
        private final Blocks blocks = new Blocks();

        public Items items() {
            return items;
        }

        public Blocks blocks() {
            return blocks;
        }
    }

    public static final class Items {
        private final ItemDefinition cell1k = new ItemDefinition("item.ItemBasicStorageCell.1k");

        public ItemDefinition cell1k() {
            return cell1k;
        }
    }

    public static final class Blocks {
        private final ItemDefinition drive = new ItemDefinition("tile.BlockDrive");

        public ItemDefinition drive() {
            return drive;
        }
    }

    public static final class ItemDefinition {
        private final Item item;

        ItemDefinition(String name) {
            this.item = new Item().func_77655_b(name);
            Item.field_150901_e.add("appliedenergistics2:" + name, item);
        }

        public Optional<ItemStack> maybeStack(int stackSize) {
            return Optional.of(new ItemStack(item, stackSize));
        }
    }
}
