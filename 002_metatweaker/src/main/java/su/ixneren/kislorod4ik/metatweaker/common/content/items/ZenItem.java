/*
 * Collects the settings of one script-defined item through chained setters that return the same
 * object, then registers it by handing an Add action to MineTweakerAPI. When applied, Add builds
 * ItemCustom for type "common" or AnimatedItemCustom for "animated" and registers it under the
 * unlocalized name, skipping a name already found in the "metatweaker" domain. The built item
 * keeps a reference to this object and calls its getters on each event, and the list getters
 * return the backing collections themselves. Values the item constructors read, such as stack
 * size, durability and tool class, take effect only if set before Add.apply constructs the item.
 */
package su.ixneren.kislorod4ik.metatweaker.common.content.items;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import minetweaker.IUndoableAction;
import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.metatweaker.api.content.IZenCreativeTab;
import su.ixneren.kislorod4ik.metatweaker.api.content.IZenItem;
import su.ixneren.kislorod4ik.metatweaker.api.functions.IItemRightClick;
import su.ixneren.kislorod4ik.metatweaker.api.functions.IItemUse;
import su.ixneren.kislorod4ik.metatweaker.common.helpers.ContentHelper;

public class ZenItem implements IZenItem {
    // Самое главное
    private String type = "common";

    // Субтипы
    private boolean hasSubtypes = false;
    /**
     * Parallel lists filled together by addSubtype, so index i in both describes metadata i; the
     * item classes size their subtype stacks from the texture list and look up names by the same
     * index.
     */
    private final List<String> subTypesNames = new ArrayList<>();
    private final List<String> subTypesTextures = new ArrayList<>();

    // Общее
    private String unlocalizedName;
    /**
     * Holds a resource location string, either converted by ContentHelper from a script name or
     * copied from the registry name of an existing item.
     */
    private String textureName;
    private boolean full3D = false;
    private boolean fromDir = false;
    /**
     * Left null, getDirLocation substitutes the unlocalized name.
     */
    private String dirLocation;
    private String animationName;
    /**
     * Kept as a tab name; the IZenCreativeTab overload stores only that tab's unlocalized name,
     * and the item classes resolve it again through ContentHelper.getTab.
     */
    private String creativeTab;

    // Поведение
    private int maxStackSize = 64;
    /**
     * Ignored for subtype items, and replaced by -1 when unbreakable is true.
     */
    private int maxDamage = 0;
    private boolean unbreakable = false;
    private boolean noRepair = false;


    /**
     * Null or the literal "null" means no tool; any other value makes the item a tool with stack
     * size 1 at harvest level toolLevel.
     */
    private String toolClass;
    private int toolLevel;
    /**
     * Returned as the dig speed only when a block's metadata-0 harvest tool equals toolClass;
     * other blocks get 1.
     */
    private float digSpeed;

    /**
     * Both enchanting routes are allowed by default; the item classes turn the table flag into 1
     * or 0.
     */
    private boolean enchantInAnvil = true;
    private boolean enchantInTable = true;
    private boolean hasEffect = false;

    /**
     * Returned directly by getArrayListLore and appended to each tooltip when it is built, so lore
     * added after registration still appears.
     */
    private final ArrayList<String> lore = new ArrayList<>();

    /**
     * A null callback leaves the superclass click behaviour in place.
     */
    public IItemRightClick itemRightClick = null;
    public IItemUse itemUse = null;

    /**
     * Appends a name and a texture together so both lists stay the same length; duplicates become
     * separate subtypes. It does not set hasSubtypes, and the item constructors check only that
     * flag.
     */
    public IZenItem addSubtype(String unlocalizedName, String textureName) {
        this.subTypesNames.add(unlocalizedName);
        this.subTypesTextures.add(textureName);
        return this;
    }

    @Override
    public IZenItem setTextureName(String textureName) {
        this.textureName = ContentHelper.resourceLocation(textureName);
        return this;
    }

    @Override
    public IZenItem setTextureName(IItemStack iItemStack) {
        // A null stack, a failed conversion or a stack without an item each leave the previous
        // texture name unchanged.
        if (iItemStack == null) {
            return this;
        }

        ItemStack itemStack = ContentHelper.toStack(iItemStack);
        if (itemStack == null) {
            return this;
        }

        Item item = itemStack.func_77973_b();
        if (item == null) {
            return this;
        }

        // The name comes from Item.field_150901_e for this item and is stored as is, without
        // ContentHelper conversion; a null result keeps the old name.
        String itemLocation = (String) Item.field_150901_e.func_148750_c(item);
        if (itemLocation != null) {
            this.textureName = itemLocation;
        }
        return this;
    }

    @Override
    public String getDirLocation() {
        // With no directory set, an item named "gem" uses "gem" as its directory.
        return dirLocation != null ? dirLocation : getUnlocalizedName();
    }

    @Override
    public IZenItem setCreativeTab(String creativeTab) {
        this.creativeTab = creativeTab;
        return this;
    }

    @Override
    public IZenItem setCreativeTab(IZenCreativeTab creativeTab) {
        // Only the tab's unlocalized name is kept, not the tab object.
        this.creativeTab = creativeTab.getUnlocalizedName();
        return this;
    }

    /* ==== MAIN ==== */
    public String[] getLore() {
        // Returns a new array each time, so changes to it do not reach the stored lore.
        return lore.toArray(new String[0]);
    }

    public ArrayList<String> getArrayListLore() {
        // The live list itself, read by the item classes on every tooltip.
        return lore;
    }

    public IZenItem addLore(String... lore) {
        // Lines are appended in the given order after any earlier lore; duplicates are kept.
        this.lore.addAll(Arrays.asList(lore));
        return this;
    }

    public IZenItem register() {
        // Registration goes through MineTweakerAPI as an action, so Add decides whether an item is
        // registered and which class it uses.
        MineTweakerAPI.apply(new Add(this));
        return this;
    }

    /* ==== За! Мои! Гетеры! ==== */
    public String getType() {
        return type;
    }

    public ZenItem setType(String type) {
        this.type = type;
        return this;
    }

    public boolean isHasSubtypes() {
        return hasSubtypes;
    }

    public ZenItem setHasSubtypes(boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    public List<String> getSubTypesNames() {
        return subTypesNames;
    }

    public List<String> getSubTypesTextures() {
        return subTypesTextures;
    }

    public String getUnlocalizedName() {
        return unlocalizedName;
    }

    public ZenItem setUnlocalizedName(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
        return this;
    }

    public String getTextureName() {
        return textureName;
    }

    public boolean isFull3D() {
        return full3D;
    }

    public ZenItem setFull3D(boolean full3D) {
        this.full3D = full3D;
        return this;
    }

    public boolean isFromDir() {
        return fromDir;
    }

    public ZenItem setFromDir(boolean fromDir) {
        this.fromDir = fromDir;
        return this;
    }

    public ZenItem setDirLocation(String dirLocation) {
        this.dirLocation = dirLocation;
        return this;
    }

    public String getAnimationName() {
        return animationName;
    }

    public ZenItem setAnimationName(String animationName) {
        this.animationName = animationName;
        return this;
    }

    public String getCreativeTab() {
        return creativeTab;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public ZenItem setMaxStackSize(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public ZenItem setMaxDamage(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public boolean isUnbreakable() {
        return unbreakable;
    }

    public ZenItem setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
        return this;
    }

    public boolean isNoRepair() {
        return noRepair;
    }

    public ZenItem setNoRepair(boolean noRepair) {
        this.noRepair = noRepair;
        return this;
    }

    public String getToolClass() {
        return toolClass;
    }

    public ZenItem setToolClass(String toolClass) {
        this.toolClass = toolClass;
        return this;
    }

    public int getToolLevel() {
        return toolLevel;
    }

    public ZenItem setToolLevel(int toolLevel) {
        this.toolLevel = toolLevel;
        return this;
    }

    public float getDigSpeed() {
        return digSpeed;
    }

    public ZenItem setDigSpeed(float digSpeed) {
        this.digSpeed = digSpeed;
        return this;
    }

    public boolean isEnchantInAnvil() {
        return enchantInAnvil;
    }

    public ZenItem setEnchantInAnvil(boolean enchantInAnvil) {
        this.enchantInAnvil = enchantInAnvil;
        return this;
    }

    public boolean isEnchantInTable() {
        return enchantInTable;
    }

    public ZenItem setEnchantInTable(boolean enchantInTable) {
        this.enchantInTable = enchantInTable;
        return this;
    }

    public boolean isHasEffect() {
        return hasEffect;
    }

    public ZenItem setHasEffect(boolean hasEffect) {
        this.hasEffect = hasEffect;
        return this;
    }

    public IItemRightClick getItemRightClick() {
        return itemRightClick;
    }

    public ZenItem setItemRightClick(IItemRightClick itemRightClick) {
        this.itemRightClick = itemRightClick;
        return this;
    }

    public IItemUse getItemUse() {
        return itemUse;
    }

    public ZenItem setItemUse(IItemUse itemUse) {
        this.itemUse = itemUse;
        return this;
    }

    /**
     * Registration step run by MineTweakerAPI; the item is constructed only inside apply.
     */
    private static class Add implements IUndoableAction {
        public final IZenItem zenItem;

        public Add(IZenItem zenItem) {
            this.zenItem = zenItem;
        }

        public void apply() {
            // An existing item with this unlocalized name in the "metatweaker" domain stops
            // registration, so applying the same name twice yields one item.
            if (GameRegistry.findItem("metatweaker", zenItem.getUnlocalizedName()) != null) return;

            // A type other than the two listed cases matches nothing and registers nothing.
            switch (zenItem.getType()) {
                case "common":
                    GameRegistry.registerItem(
                            new ItemCustom(zenItem),
                            zenItem.getUnlocalizedName()
                    );
                    break;
                case "animated":
                    GameRegistry.registerItem(
                            new AnimatedItemCustom(zenItem),
                            zenItem.getUnlocalizedName()
                    );
                    break;
            }
        }

        public boolean canUndo() {
            return true;
        }

        public void undo() {
        }

        public Object getOverrideKey() {
            return null;
        }

        public String describe() {
            return "Registering item: " + zenItem.getUnlocalizedName() + ".";
        }

        public String describeUndo() {
            return "Cannot remove items during runtime.";
        }
    }
}
