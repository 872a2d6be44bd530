/*
 * Script-facing definition of a custom block, exposed to ZenScript as mods.metatweaker.Block. A
 * script sets properties such as material, textures, hardness, harvest tool, drops, lore and
 * sound. Each setter's return type is the interface, so calls can be chained. register() ends the
 * chain. Members without @ZenMethod are Java-side accessors that scripts cannot call.
 */
package su.ixneren.kislorod4ik.metatweaker.api.content;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import minetweaker.api.item.IItemStack;

import stanhebben.zenscript.annotations.Optional;
import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.metatweaker.common.content.blocks.ZenBlock;

@ZenClass("mods.metatweaker.Block")
public interface IZenBlock {

    @ZenMethod
    boolean isHasSubtypes();

    @ZenMethod
    IZenBlock setHasSubtypes(boolean hasSubtypes);

    /**
     * Not script-visible. Texture entries are String arrays, one array per subtype, matching the
     * several texture names addSubtype accepts.
     */
    List<String> getSubTypesNames();
    List<String[]> getSubTypesTextures();

    /**
     * One overload takes an explicit meta and several textures; the other takes a name and a
     * single texture with no meta.
     */
    @ZenMethod
    IZenBlock addSubtype(String subName, int meta, String... textureNames);

    @ZenMethod
    IZenBlock addSubtype(String subName, String textureName);

    @ZenMethod
    String getUnlocalizedName();

    @ZenMethod
    IZenBlock setUnlocalizedName(String unlocalizedName);

    @ZenMethod
    IZenMaterial getMaterial();

    @ZenMethod
    IZenBlock setMaterial(IZenMaterial material);

    @ZenMethod
    String[] getTextureNames();

    /**
     * Textures can be named by a string or taken from an IItemStack. setTextureNames assigns
     * several textures to one meta, and getTextureNames returns them as an array.
     */
    @ZenMethod
    IZenBlock setTextureName(String textureName);

    @ZenMethod
    IZenBlock setTextureName(IItemStack textureNameStr);

    @ZenMethod
    IZenBlock setTextureNames(int meta, String... textureNames);

    @ZenMethod
    String getCreativeTab();

    /**
     * The tab can be given as a string or as an IZenCreativeTab, but the getter always returns a
     * String.
     */
    @ZenMethod
    IZenBlock setCreativeTab(String creativeTabStr);

    @ZenMethod
    IZenBlock setCreativeTab(IZenCreativeTab creativeTab);

    @ZenMethod
    int getMaxStackSize();

    @ZenMethod
    IZenBlock setMaxStackSize(int maxStackSize);

    @ZenMethod
    boolean isUnbreakable();

    @ZenMethod
    IZenBlock setUnbreakable(boolean unbreakable);

    @ZenMethod
    float getHardness();

    @ZenMethod
    IZenBlock setHardness(float hardness);

    @ZenMethod
    float getResistance();

    @ZenMethod
    IZenBlock setResistance(float resistance);

    @ZenMethod
    float getLightLevel();

    @ZenMethod
    IZenBlock setLightLevel(float lightLevel);

    @ZenMethod
    int getLightOpacity();

    @ZenMethod
    IZenBlock setLightOpacity(int lightOpacity);

    @ZenMethod
    int getRenderType();

    @ZenMethod
    IZenBlock setRenderType(int renderType);

    @ZenMethod
    boolean isCollision();

    @ZenMethod
    IZenBlock setCollision(boolean collision);

    @ZenMethod
    String getHarvest();

    @ZenMethod
    IZenBlock setHarvest(String harvest);

    @ZenMethod
    boolean isDropFromExplosion();

    @ZenMethod
    IZenBlock setDropFromExplosion(boolean dropFromExplosion);

    @ZenMethod
    int getMobilityFlag();

    @ZenMethod
    IZenBlock setMobilityFlag(int mobilityFlag);

    @ZenMethod
    int getHarvestLevel();

    @ZenMethod
    IZenBlock setHarvestLevel(int harvestLevel);

    /**
     * Sets the harvest tool and its level in one call, instead of calling setHarvest and
     * setHarvestLevel separately.
     */
    @ZenMethod
    IZenBlock setHarvestAndLevel(String harvest, int level);

    @ZenMethod
    IZenBlock setNeedDropItems(boolean needDropItems);

    @ZenMethod
    boolean isNeedDropItems();

    @ZenMethod
    IZenDropBlock[] getDrop();

    /**
     * The drop list is built with clearDrop and addDrop, and addDrop takes any number of
     * IZenDropBlock entries in one call.
     */
    @ZenMethod
    IZenBlock clearDrop();

    @ZenMethod
    IZenBlock addDrop(IZenDropBlock... izenDropBlocks);

    /**
     * Experience is given as a min and max pair and read back as an int array.
     */
    @ZenMethod
    int[] getExpRange();

    @ZenMethod
    IZenBlock setExpRange(int min, int max);

    @ZenMethod
    String[] getLore();

    ArrayList<String> getArrayListLore();

    /**
     * Unlike the other setters, this returns the concrete ZenBlock class rather than IZenBlock.
     */
    @ZenMethod
    ZenBlock addLore(String... loreArray);

    /**
     * Java-only map with Integer keys and Integer values, keyed per meta as its name states.
     */
    Map<Integer, Integer> getWrenchTypePerMeta();

    @ZenMethod
    IZenSound getSound();

    @ZenMethod
    IZenBlock setSound(IZenSound sound);

    @ZenMethod
    IZenBlock setSound(float volume, float frequency, @Optional String breakSound, @Optional String placeSound, @Optional String stepSound);

    /**
     * Boxed Boolean, so these two values can be null as well as true or false.
     */
    @ZenMethod
    Boolean getOpaqueCube();

    @ZenMethod
    IZenBlock setOpaqueCube(Boolean opaqueCube);

    @ZenMethod
    Boolean getRenderAsNormalBlock();

    @ZenMethod
    IZenBlock setRenderAsNormalBlock(Boolean renderAsNormalBlock);

    @ZenMethod
    IZenBlock register();
}
