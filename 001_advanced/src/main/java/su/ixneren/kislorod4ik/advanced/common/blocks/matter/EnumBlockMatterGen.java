/*
 * Ten matter-generator tiers, each putting itself into MatterGenUtils.GEN_LIST at its index while
 * it is constructed, so index lookups work once the enum is loaded. Each tier reads its recipe
 * from the RecipesManager singleton on every call. It uses that recipe to test input stacks and to
 * derive its energy cost by recursing down through the lower tiers, caching the result.
 * registerBlocks registers the shared tile class and creates one block per constant.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.matter;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Arrays;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.matter.TileMatterGen;
import su.ixneren.kislorod4ik.advanced.common.utils.MatterGenUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.matter.MatterRecipe;

@Getter
public enum EnumBlockMatterGen {

    COMMON("I", 0),
    RESONATING("II", 1),
    SUPERCONDUCTING("III", 2),
    CRYOGENIC("IV", 3),
    PLASMA("V", 4),
    ION_PLASMA("VI", 5),
    NEUTRON("VII", 6),
    VECTOR("VIII", 7),
    POLYMER("IX", 8),
    META("X", 9);

    @Setter BlockMatterGen blockMatterGen;

    final String ID;
    final int index;
    final String dirTextures;
    /**
     * -1 means not yet computed; getEnergy fills it on the first call and returns the stored value
     * from then on.
     */
    double energy = -1;

    public static final int AMOUNT_GENS = 10;

    EnumBlockMatterGen(String dirTextures, int index) {
        // ID is built from the constant's name, e.g. ION_PLASMA gives Ion_plasma.
        this.ID = getID(this);
        this.dirTextures = dirTextures;
        this.index = index;
        MatterGenUtils.GEN_LIST[index] = this;
    }

    public static void registerBlocks() {
        GameRegistry.registerTileEntity(TileMatterGen.class, "MetaTileMatterGen");
        Arrays.stream(values())
            .forEach(BlockMatterGen::of);
    }

    public boolean isAccept(ItemStack stack) {
        if (stack == null) return false;
        MatterRecipe recipe = getRecipe();
        // Only the item is matched here; the stack size is checked by getRecipe(ItemStack).
        return recipe != null && recipe.inputStack.func_77969_a(stack);
    }

    public MatterRecipe getRecipe() { //TODO можно здесь заменить все данные и не устанавливать в ручную...
        return RecipesManager.getInstance().matterRecipes.recipes.get(this);
    }

    public MatterRecipe getRecipe(ItemStack stack) {
        if (stack == null) return null;
        MatterRecipe recipe = getRecipe();
        // The recipe is returned only if the item matches and the stack holds at least as many
        // items as the recipe input, e.g. an input of 4 and a stack of 3 gives null.
        return recipe != null && recipe.inputStack.func_77969_a(stack) && stack.field_77994_a >= recipe.inputStack.field_77994_a ? recipe : null;
    }

    public double getEnergy() {
       return getEnergy(this);
    }

    public static double getEnergy(EnumBlockMatterGen typeMatterGen) {
        if (typeMatterGen.energy != -1) return typeMatterGen.energy;
        if (typeMatterGen == EnumBlockMatterGen.COMMON) return  typeMatterGen.energy = typeMatterGen.getRecipe().energyPerOperation;

        MatterRecipe recipe = typeMatterGen.getRecipe();
        // Each tier costs its own energyPerOperation plus its input count times the full cost of
        // the tier below, e.g. COMMON at 100 and a RESONATING recipe of 50 that takes 4 inputs
        // gives 50 + 4 * 100 = 450.
        return typeMatterGen.energy = recipe.energyPerOperation + recipe.inputStack.field_77994_a * getEnergy(findWithIndex(typeMatterGen.index - 1));
    }

    // 5%, 10% и 20% соответсвенно на каждом тире.
    public static float getDiscount(int tier) {
        switch (tier) {
            case 1:
                return 0.05F;
            case 2:
                return 0.10F;
            case 3:
                return 0.2F;
            default:
                return 0.0F;
        }
    }

    /**
     * Tier 3 with energy 1000 gives about 800; tiers outside 1 to 3 leave the energy unchanged.
     */
    public static double getEnergyAfterDiscount(double energy, int tier) {
        return energy * (1.0 - getDiscount(tier));
    }

    @SideOnly(Side.CLIENT)
    public String getTextureLocation(int tier) {
        // E.g. CRYOGENIC at tier 2 gives IV/tier2.
        return String.format("%s/tier%s", getDirTextures(), tier);
    }

    public static String getID(EnumBlockMatterGen type) {
        String name = type.toString();
        return name.charAt(0) + name.substring(1).toLowerCase();
    }

    public static EnumBlockMatterGen find(String id) {
        // Matching ignores case, and an id that names no constant falls back to COMMON rather than
        // null.
        id = id.toUpperCase();

        for (EnumBlockMatterGen type : values())
            if (type.toString().equals(id)) return type;

        return COMMON;
    }

    public static EnumBlockMatterGen findWithIndex(int index) {
        // Indices outside 0 to 9 give null; getEnergy calls this with index - 1, which stays in
        // range because COMMON returns before it recurses.
        if (index >= 0 && index < AMOUNT_GENS) return MatterGenUtils.GEN_LIST[index];
        return null;

    }
}
