/*
 * Holds the script-side definition of a custom block as a chain of setters that each return the
 * same object, and turns it into a real block through register(). Texture lists of 1, 2, 3, 4 or 6
 * names are widened to six faces by processTextures, either into textureNames for a plain block or
 * into one entry of subTypesTextures per subtype. A subtype's list index is its metadata value and
 * its key in wrenchTypePerMeta. setTextureName and setTextureNames act only while no subtype has
 * been added, so they must be called before addSubtype. register() hands MineTweaker an action
 * that builds a BlockCustom from this object and registers it under the unlocalized name.
 */
package su.ixneren.kislorod4ik.metatweaker.common.content.blocks;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import minetweaker.IUndoableAction;
import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.metatweaker.api.content.IZenBlock;
import su.ixneren.kislorod4ik.metatweaker.api.content.IZenCreativeTab;
import su.ixneren.kislorod4ik.metatweaker.api.content.IZenDropBlock;
import su.ixneren.kislorod4ik.metatweaker.api.content.IZenMaterial;
import su.ixneren.kislorod4ik.metatweaker.api.content.IZenSound;
import su.ixneren.kislorod4ik.metatweaker.common.content.Factory;
import su.ixneren.kislorod4ik.metatweaker.common.helpers.ContentHelper;

public class ZenBlock implements IZenBlock {
    /**
     * Set only through setHasSubtypes; adding subtypes does not change it, so callers set both.
     */
    private boolean hasSubtypes = false;
    /**
     * Parallel lists: index i of subTypesNames and subTypesTextures describe the same subtype, and
     * i is also that subtype's key in wrenchTypePerMeta.
     */
    private final List<String> subTypesNames = new ArrayList<>();
    private final List<String[]> subTypesTextures = new ArrayList<>();

    private String unlocalizedName;

    private IZenMaterial material; // 材料
    private String creativeTab = "misc"; // 创意选项卡
    private int maxStackSize = 64; // 最大堆叠大小

    /**
     * Six face texture paths for a block without subtypes, in the order processTextures builds
     * them: top, bottom, then four sides; all null until a texture setter runs.
     */
    private String[] textureNames = new String[6]; // 纹理名称

    private boolean unbreakable = false; // 是否不可破坏
    private float hardness = 1.0f;  // 硬度
    private float resistance = 50.0f;// 抵抗力
    private boolean dropFromExplosion = true; // 爆炸时是否掉落

    private int mobilityFlag = -1; // 移动模式
    private float lightLevel; // 光照等级
    private int lightOpacity = -1; // 透明度
    private int renderType = 0; // 渲染类型
    private boolean collision = true; // 是否碰撞

    private String harvest; // 挖掘工具
    private int harvestLevel; // 挖掘等级

    private int[] expRange; // 经验掉落范围

    private IZenSound sound; // 声音

    // 是否掉落物品
    private boolean needDropItems = true;

    /**
     * Null means no value was chosen, as distinct from false; the getters hand the Boolean back as
     * is.
     */
    private Boolean opaqueCube = null; // 不透明方块
    private Boolean renderAsNormalBlock = null; // 渲染为正常方块

    private final ArrayList<IZenDropBlock> drops = new ArrayList<>(); // 掉落物列表

    private final ArrayList<String> lore = new ArrayList<>(); // 描述

    /**
     * meta → wrench type
     */
    private final Map<Integer, Integer> wrenchTypePerMeta = new HashMap<>();

    /**
     * Expands a short texture list into six faces, each passed through
     * ContentHelper.resourceLocation: one name fills every face, two give top and bottom then
     * sides, three give top, bottom and sides, four alternate the last two around the sides, six
     * map one to one. For example {a, b, c, d} becomes {a, b, c, d, c, d}. Any other count,
     * including zero or five, yields six nulls.
     */
    private String[] processTextures(String[] textures) {
        if (textures.length == 1) {
            String t = ContentHelper.resourceLocation(textures[0]);
            return new String[] { t, t, t, t, t, t };
        }

        if (textures.length == 2) {
            String topAndBottom = ContentHelper.resourceLocation(textures[0]);
            String side = ContentHelper.resourceLocation(textures[1]);
            return new String[] { topAndBottom, topAndBottom, side, side, side, side };
        }

        if (textures.length == 3) {
            String top = ContentHelper.resourceLocation(textures[0]);
            String bottom = ContentHelper.resourceLocation(textures[1]);
            String side = ContentHelper.resourceLocation(textures[2]);
            return new String[] { top, bottom, side, side, side, side };
        }

        if (textures.length == 4) {
            String top = ContentHelper.resourceLocation(textures[0]);
            String bottom = ContentHelper.resourceLocation(textures[1]);
            String side1 = ContentHelper.resourceLocation(textures[2]);
            String side2 = ContentHelper.resourceLocation(textures[3]);
            return new String[] { top, bottom, side1, side2, side1, side2 };
        }

        if (textures.length == 6) return Arrays.stream(textures).map(ContentHelper::resourceLocation).toArray(String[]::new);

        return new String[6];
    }

    @Override
    public IZenBlock addSubtype(String unlocalizedName, int typeWrench, String... textures) {
        subTypesNames.add(unlocalizedName);
        // The metadata is the list position read before adding, so the first subtype is meta 0 and
        // the second meta 1.
        int meta = subTypesTextures.size();
        subTypesTextures.add(processTextures(textures));
        // With no textures processTextures returns nulls, and the wrench type is forced to 0
        // instead of typeWrench.
        wrenchTypePerMeta.put(meta, textures.length == 0 ? 0 : typeWrench);
        return this;
    }

    @Override
    public IZenBlock addSubtype(String unlocalizedName, String textureName) {
        subTypesNames.add(unlocalizedName);
        // The single name is copied to all six faces as passed, without the
        // ContentHelper.resourceLocation step the other texture setters apply.
        subTypesTextures.add(new String[] { textureName, textureName, textureName, textureName, textureName, textureName });
        // size() - 1 is the index just added, i.e. this subtype's meta.
        wrenchTypePerMeta.put(subTypesTextures.size() - 1, 0);
        return this;
    }

    @Override
    public IZenBlock setTextureName(String textureName) {
        // Ignored once any subtype exists, since each subtype carries its own textures.
        if (subTypesTextures.isEmpty()) {
            textureNames[0] = textureNames[1] = textureNames[2] = textureNames[3] = textureNames[4] = textureNames[5] = ContentHelper.resourceLocation(textureName);
            // A block with one texture for every face gets wrench type 0 at meta 0.
            wrenchTypePerMeta.put(0, 0);
        }
        return this;
    }

    @Override
    public IZenBlock setTextureName(IItemStack iItemStack) {
        // Each null along the conversion returns early, leaving the textures as they were.
        if (iItemStack == null) return this;

        ItemStack itemStack = ContentHelper.toStack(iItemStack);
        if (itemStack == null) return this;

        Item item = itemStack.func_77973_b();
        if (item == null) return this;

        // The string from Item.field_150901_e.func_148750_c for this item becomes the texture
        // name; it goes through the String overload, so it is also ignored once subtypes exist.
        String itemLocation = Item.field_150901_e.func_148750_c(item);
        if (itemLocation != null) setTextureName(itemLocation);

        return this;
    }

    @Override
    public IZenBlock setTextureNames(int typeWrench, String... textures) {
        // Same rule as setTextureName: ignored once any subtype exists. The array is replaced, not
        // filled in.
        if (subTypesTextures.isEmpty()) {
            this.textureNames = processTextures(textures);
            wrenchTypePerMeta.put(0, textures.length == 0 ? 0 : typeWrench);
        }
        return this;
    }

    @Override
    public IZenBlock setCreativeTab(String name) {
        this.creativeTab = name;
        return this;
    }

    @Override
    public IZenBlock setCreativeTab(IZenCreativeTab creativeTab) {
        // Only the tab's unlocalized name is stored; a null tab throws NullPointerException here.
        return setCreativeTab(creativeTab.getUnlocalizedName());
    }

    @Override
    public IZenBlock setUnbreakable(boolean unbreakable) {
        // Turning unbreakable on overwrites hardness with -1; turning it off later does not
        // restore the old value, so hardness stays -1 until setHardness is called.
        if (unbreakable) this.hardness = -1.0f;
        this.unbreakable = unbreakable;
        return this;
    }

    @Override
    public float getHardness() {
        // While unbreakable, -1 is reported whatever hardness holds, so a later setHardness has no
        // effect until unbreakable is cleared.
        return unbreakable ? -1.0f : hardness;
    }

    @Override
    public IZenBlock setHarvestAndLevel(String harvset, int level) {
        return setHarvest(harvset).setHarvestLevel(level);
    }

    @Override
    public IZenDropBlock[] getDrop() {
        // Returns a fresh array, so changes to it do not reach the drop list.
        return drops.toArray(new IZenDropBlock[0]);
    }

    @Override
    public IZenBlock clearDrop() {
        drops.clear();
        return this;
    }

    @Override
    public IZenBlock addDrop(IZenDropBlock... drops) {
        // Appends in order and keeps duplicates; a null array argument makes Arrays.asList throw.
        this.drops.addAll(Arrays.asList(drops));
        return this;
    }

    @Override
    public IZenBlock setExpRange(int min, int max) {
        // Stored as the two-element array {min, max}; nothing checks that min <= max.
        return setExpRange(new int[] { min, max });
    }

    @Override
    public IZenBlock setSound(float volume, float frequency, String breakSoundName, String placeSoundName, String stepSoundName) {
        // Factory builds the IZenSound from the five values, which then replaces any earlier
        // sound.
        return setSound(Factory.createSound(volume, frequency, breakSoundName, placeSoundName, stepSoundName));
    }

    @Override
    public String[] getLore() {
        return lore.toArray(new String[0]);
    }

    @Override
    public ArrayList<String> getArrayListLore() {
        // Returns the live list, unlike getLore, so anything added through it changes this block's
        // lore.
        return lore;
    }


    @Override
    public ZenBlock addLore(String... lore) {
        this.lore.addAll(Arrays.asList(lore));
        return this;
    }

    @Override
    public ZenBlock register() {
        // Registration happens when MineTweaker applies Add; the action checks the registry first,
        // so registering the same name twice creates only one block.
        MineTweakerAPI.apply(new Add(this));
        return this;
    }


    @Override
    public boolean isHasSubtypes() {
        return hasSubtypes;
    }

    @Override
    public ZenBlock setHasSubtypes(boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    @Override
    public List<String> getSubTypesNames() {
        // Live list; callers that modify it change the subtype data without going through
        // addSubtype.
        return subTypesNames;
    }

    @Override
    public List<String[]> getSubTypesTextures() {
        // Live list of six-face arrays, indexed by meta.
        return subTypesTextures;
    }

    @Override
    public String getUnlocalizedName() {
        return unlocalizedName;
    }

    @Override
    public ZenBlock setUnlocalizedName(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
        return this;
    }

    @Override
    public IZenMaterial getMaterial() {
        return material;
    }

    @Override
    public ZenBlock setMaterial(IZenMaterial material) {
        this.material = material;
        return this;
    }

    @Override
    public String getCreativeTab() {
        return creativeTab;
    }

    @Override
    public int getMaxStackSize() {
        return maxStackSize;
    }

    @Override
    public ZenBlock setMaxStackSize(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    @Override
    public String[] getTextureNames() {
        // Returns the array itself, not a copy.
        return textureNames;
    }

    @Override
    public boolean isUnbreakable() {
        return unbreakable;
    }

    @Override
    public ZenBlock setHardness(float hardness) {
        this.hardness = hardness;
        return this;
    }

    @Override
    public float getResistance() {
        return resistance;
    }

    @Override
    public ZenBlock setResistance(float resistance) {
        this.resistance = resistance;
        return this;
    }

    @Override
    public boolean isDropFromExplosion() {
        return dropFromExplosion;
    }

    @Override
    public ZenBlock setDropFromExplosion(boolean dropFromExplosion) {
        this.dropFromExplosion = dropFromExplosion;
        return this;
    }

    @Override
    public int getMobilityFlag() {
        return mobilityFlag;
    }

    @Override
    public ZenBlock setMobilityFlag(int mobilityFlag) {
        this.mobilityFlag = mobilityFlag;
        return this;
    }

    @Override
    public float getLightLevel() {
        return lightLevel;
    }

    @Override
    public ZenBlock setLightLevel(float lightLevel) {
        this.lightLevel = lightLevel;
        return this;
    }

    @Override
    public int getLightOpacity() {
        return lightOpacity;
    }

    @Override
    public ZenBlock setLightOpacity(int lightOpacity) {
        this.lightOpacity = lightOpacity;
        return this;
    }

    @Override
    public int getRenderType() {
        return renderType;
    }

    @Override
    public ZenBlock setRenderType(int renderType) {
        this.renderType = renderType;
        return this;
    }

    @Override
    public boolean isCollision() {
        return collision;
    }

    @Override
    public ZenBlock setCollision(boolean collision) {
        this.collision = collision;
        return this;
    }

    @Override
    public String getHarvest() {
        return harvest;
    }

    @Override
    public ZenBlock setHarvest(String harvest) {
        this.harvest = harvest;
        return this;
    }

    @Override
    public int getHarvestLevel() {
        return harvestLevel;
    }

    @Override
    public ZenBlock setHarvestLevel(int harvestLevel) {
        this.harvestLevel = harvestLevel;
        return this;
    }

    @Override
    public int[] getExpRange() {
        return expRange;
    }

    public ZenBlock setExpRange(int[] expRange) {
        // Keeps the caller's array reference, so later changes to that array show up here.
        this.expRange = expRange;
        return this;
    }

    @Override
    public IZenSound getSound() {
        return sound;
    }

    @Override
    public ZenBlock setSound(IZenSound sound) {
        this.sound = sound;
        return this;
    }

    @Override
    public boolean isNeedDropItems() {
        return needDropItems;
    }

    @Override
    public ZenBlock setNeedDropItems(boolean needDropItems) {
        this.needDropItems = needDropItems;
        return this;
    }

    @Override
    public Boolean getOpaqueCube() {
        return opaqueCube;
    }

    @Override
    public ZenBlock setOpaqueCube(Boolean opaqueCube) {
        this.opaqueCube = opaqueCube;
        return this;
    }

    @Override
    public Boolean getRenderAsNormalBlock() {
        return renderAsNormalBlock;
    }

    @Override
    public ZenBlock setRenderAsNormalBlock(Boolean renderAsNormalBlock) {
        this.renderAsNormalBlock = renderAsNormalBlock;
        return this;
    }

    @Override
    public Map<Integer, Integer> getWrenchTypePerMeta() {
        // Live map; keys are subtype metas, or 0 for a block without subtypes.
        return wrenchTypePerMeta;
    }

    /**
     * Registration step passed to MineTweakerAPI; it holds the definition and creates the block
     * only when applied.
     */
    private static class Add implements IUndoableAction {
        private IZenBlock zenBlock;

        public Add(IZenBlock zenBlock) {
            this.zenBlock = zenBlock;
        }

        @Override
        public void apply() {
            // Looks for a block with this name in the "metatweaker" domain and skips registration
            // if one is already there.
            if(GameRegistry.findBlock("metatweaker", zenBlock.getUnlocalizedName()) == null) {
                // The unlocalized name doubles as the registry name, and ItemBlockCustom is given
                // as the item class for the block.
                GameRegistry.registerBlock(new BlockCustom(zenBlock), ItemBlockCustom.class, zenBlock.getUnlocalizedName());
            }
        }

        @Override public boolean canUndo() { return true; }
        @Override public void undo() { }

        @Override public String describe() { return "Registering block: " + zenBlock.getUnlocalizedName() + "."; }
        @Override public String describeUndo() { return "Cannot remove blocks during runtime."; }

        @Override public Object getOverrideKey() { return null; }
    }
}
