/*
 * Script-facing definition of a custom item, exposed to ZenScript as mods.metatweaker.Item. It
 * covers type, subtypes, textures, creative tab, stack size, durability, tool class and level,
 * enchanting, lore and right-click or use callbacks. Setters return IZenItem so calls can be
 * chained, and register() ends the chain. Members without @ZenMethod are Java-side accessors that
 * scripts cannot call.
 */
package su.ixneren.kislorod4ik.metatweaker.api.content;

import java.util.ArrayList;
import java.util.List;

import minetweaker.api.item.IItemStack;

import stanhebben.zenscript.annotations.Optional;
import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.metatweaker.api.functions.IItemRightClick;
import su.ixneren.kislorod4ik.metatweaker.api.functions.IItemUse;

@ZenClass("mods.metatweaker.Item")
public interface IZenItem {

    @ZenMethod
    String getType();

    @ZenMethod
    IZenItem setType(String type);

    @ZenMethod
    boolean isHasSubtypes();

    @ZenMethod
    IZenItem setHasSubtypes(boolean name);

    /**
     * Not script-visible. Unlike the block's version, each subtype has one texture string here,
     * matching addSubtype's single texture argument.
     */
    List<String> getSubTypesNames();
    List<String> getSubTypesTextures();

    @ZenMethod
    IZenItem addSubtype(String subName, String textureName);

    @ZenMethod
    String getUnlocalizedName();

    @ZenMethod
    IZenItem setUnlocalizedName(String description);

    @ZenMethod
    String getTextureName();

    @ZenMethod
    IZenItem setTextureName(String textureName);

    /**
     * The texture can be given as a name or taken from an IItemStack.
     */
    @ZenMethod
    IZenItem setTextureName(IItemStack iItemStack);

    @ZenMethod
    boolean isFull3D();

    @ZenMethod
    IZenItem setFull3D(boolean full3D);

    @ZenMethod
    boolean isFromDir();

    @ZenMethod
    IZenItem setFromDir(boolean fromDir);

    @ZenMethod
    String getDirLocation();

    @ZenMethod
    IZenItem setDirLocation(String dirLocation);

    @ZenMethod
    String getAnimationName();

    @ZenMethod
    IZenItem setAnimationName(String animationName);

    @ZenMethod
    String getCreativeTab();

    @ZenMethod
    IZenItem setCreativeTab(String creativeTab);

    /**
     * The creative tab can be set by name or by an IZenCreativeTab object, but the getter returns
     * a String.
     */
    @ZenMethod
    IZenItem setCreativeTab(IZenCreativeTab zenCreativeTab);

    @ZenMethod
    int getMaxStackSize();

    @ZenMethod
    IZenItem setMaxStackSize(int maxStackSize);

    @ZenMethod
    int getMaxDamage();

    @ZenMethod
    IZenItem setMaxDamage(int maxDurability);

    @ZenMethod
    boolean isUnbreakable();

    @ZenMethod
    IZenItem setUnbreakable(boolean unbreakable);

    @ZenMethod
    boolean isNoRepair();

    @ZenMethod
    IZenItem setNoRepair(boolean noRepair);

    @ZenMethod
    String getToolClass();

    @ZenMethod
    IZenItem setToolClass(String toolClass);

    @ZenMethod
    int getToolLevel();

    @ZenMethod
    IZenItem setToolLevel(int toolLevel);

    @ZenMethod
    boolean isEnchantInAnvil();

    @ZenMethod
    IZenItem setEnchantInAnvil(boolean enchantInAnvil);

    @ZenMethod
    boolean isEnchantInTable();

    @ZenMethod
    IZenItem setEnchantInTable(boolean enchantInTable);

    @ZenMethod
    default IZenItem setTool(String toolClass, @Optional int toolLevel) {
        return setToolClass(toolClass).setToolLevel(toolLevel);
    }

    @ZenMethod
    float getDigSpeed();

    @ZenMethod
    IZenItem setDigSpeed(float digSpeed);

    @ZenMethod
    boolean isHasEffect();

    @ZenMethod
    IZenItem setHasEffect(boolean hasEffect);

    @ZenMethod
    String[] getLore();

    /**
     * Java-only view of the lore as an ArrayList. Scripts read the lore through getLore as an
     * array.
     */
    ArrayList<String> getArrayListLore();

    @ZenMethod
    IZenItem addLore(String... lore);

    @ZenMethod
    IItemRightClick getItemRightClick();

    /**
     * Script function objects stored on the item for right-click and use behaviour. Their call
     * signatures live in IItemRightClick and IItemUse.
     */
    @ZenMethod
    IZenItem setItemRightClick(IItemRightClick itemRightClick);

    @ZenMethod
    IItemUse getItemUse();

    @ZenMethod
    IZenItem setItemUse(IItemUse itemUse);

    @ZenMethod
    IZenItem register();
}
