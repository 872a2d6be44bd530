// Stand-in for AE2's AEApi: storage helpers (stack lists, AE stacks, crafting links), the cell registry and the definitions of AE2's items and blocks (registered under AE2's names).
package appeng.api;

import appeng.api.networking.crafting.ICraftingLink;
import appeng.api.networking.crafting.ICraftingRequester;
import appeng.api.storage.data.IAEFluidStack;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;
import appeng.block.AEBaseTileBlock;
import appeng.core.features.registries.CellRegistry;
import appeng.crafting.CraftingLink;
import appeng.items.materials.ItemStorageComponent;
import appeng.items.storage.ItemBasicStorageCell;
import appeng.tile.networking.TileCableBus;
import appeng.util.item.AEFluidStack;
import appeng.util.item.AEItemStack;
import appeng.util.item.AEStackList;

import com.google.common.base.Optional;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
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
        private final Materials materials = new Materials();

        public Items items() {
            return items;
        }

        public Blocks blocks() {
            return blocks;
        }

        public Materials materials() {
            return materials;
        }
    }

    public static final class Items {
        private final ItemDefinition cell1k = new ItemDefinition("item.ItemBasicStorageCell.1k", new ItemBasicStorageCell(1));

        public ItemDefinition cell1k() {
            return cell1k;
        }
    }

    public static final class Materials {
        private final ItemDefinition matterBall = new ItemDefinition("item.ItemMatterBall", new Item());
        private final ItemDefinition singularity = new ItemDefinition("item.ItemSingularity", new Item());
        private final ItemDefinition cell1kPart = new ItemDefinition("item.ItemStorageComponent.1k", new ItemStorageComponent(1));
        private final ItemDefinition cell64kPart = new ItemDefinition("item.ItemStorageComponent.64k", new ItemStorageComponent(64));

        public ItemDefinition matterBall() {
            return matterBall;
        }

        public ItemDefinition singularity() {
            return singularity;
        }

        public ItemDefinition cell1kPart() {
            return cell1kPart;
        }

        public ItemDefinition cell64kPart() {
            return cell64kPart;
        }
    }

    /** AE2's blocks; the crafting units and storages (subtypes by meta) are the plain blocks configs name by id. */
    public static final class Blocks {
        private final ItemDefinition drive = new ItemDefinition("tile.BlockDrive", new Item());
        private final ItemDefinition multiPart = new ItemDefinition(Item.func_150898_a(
            new AEBaseTileBlock("appliedenergistics2:tile.BlockCableBus", TileCableBus::new)));

        Blocks() {
            for (String name : new String[]{"tile.BlockCraftingUnit", "tile.BlockAdvancedCraftingUnit", "tile.BlockCraftingStorage",
                "tile.BlockAdvancedCraftingStorage", "tile.BlockSingularityCraftingStorage"}) {
                Block block = new Block(Material.field_151573_f).func_149663_c(name);
                Block.field_149771_c.add("appliedenergistics2:" + name, block);
                Item.field_150901_e.add("appliedenergistics2:" + name, new ItemBlock(block));
            }
        }

        public ItemDefinition drive() {
            return drive;
        }

        /** The cable bus: placed, it joins the grid nodes of the blocks it touches. */
        public ItemDefinition multiPart() {
            return multiPart;
        }
    }

    public static final class ItemDefinition {
        private final Item item;

        ItemDefinition(String name, Item item) {
            this(item.func_77655_b(name));
            Item.field_150901_e.add("appliedenergistics2:" + name, item);
        }

        ItemDefinition(Item item) {
            this.item = item;
        }

        /**
         * This stub always gives a present stack, unlike AE2, where the definition of a feature
         * disabled in config gives Optional.absent().
         */
        public Optional<ItemStack> maybeStack(int stackSize) {
            return Optional.of(new ItemStack(item, stackSize));
        }
    }
}
