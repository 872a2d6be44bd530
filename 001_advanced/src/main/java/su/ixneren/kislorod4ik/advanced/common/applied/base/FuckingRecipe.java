/*
 * Wraps one recipe found by a helper as an AE2 pattern whose inputs and outputs are generic AE
 * stacks, tied to the core item stack that holds it. It is built either from encoder inputs
 * (ofFromEncoder) or from saved NBT (readFromNBT); both paths run the private constructor, then
 * attach the optional module, then compute the cached hash. writeToNBT stores only the original
 * inputs, the original output and the module, under the same keys that readFromNBT reads. On load,
 * the recipe is looked up again through the helper.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.base;

import appeng.api.storage.data.IAEStack;

import java.util.Arrays;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.applied.AE2PatternNBTHelper;

public class FuckingRecipe<Recipe, Helper extends IRecipeHelper<Recipe>> implements IFuckingCraftingPatternDetails {

    /**
     * Recipe object matched by the helper; it is never serialized itself, only found again from
     * the stored stacks.
     */
    public final Recipe recipe;

    public final Helper helper;

    /**
     * Исходные данные рецепта: по ним рецепт сохраняется в NBT
     * и по ним же заново ищется при чтении из NBT.
     */
    public final IAEStack<?> originOutput;
    /**
     * Item form of the inputs, kept alongside originInputs; helper lookups and getStacksForLoad
     * work with this form.
     */
    public final ItemStack[] originMcInputs;
    public final IAEStack<?>[] originInputs;

    @Getter
    protected final ItemStack pattern;

    /**
     * Both indices start at -1; the chained setters return this, so a caller can set them inside
     * one expression.
     */
    @Getter @Setter @Accessors(chain = true)
    protected int indexInTagList = -1;
    @Getter @Setter @Accessors(chain = true)
    protected int indexCore = -1;

    /**
     * Cached by rebuildHashCode and returned by hashCode, so it must be recomputed after any field
     * it mixes in changes.
     */
    protected int generatedHashCode;

    @Getter
    protected boolean valid = true;

    /**
     * Set only after construction, because createNewModule needs the finished recipe object; it
     * stays null when the helper has no modules.
     */
    protected IFuckingRecipeModule module;

    protected IAEStack<?>[] outputs, condensedOutputs, inputs, condensedInputs;

    private long outputAdditionalMultiplier = 1L;
    private double discount;

    private FuckingRecipe(final ItemStack core,
                          final Recipe recipe,
                          final Helper helper,
                          final ItemStack[] originMcInputs,
                          final IAEStack<?>[] originInputs) {
        this.pattern = core;

        this.recipe = recipe;
        this.helper = helper;

        this.originMcInputs = originMcInputs;
        this.originInputs = originInputs;

        // Output is derived by the helper from the recipe and the item inputs, so the same inputs
        // can give a different output for a different recipe.
        this.originOutput = helper.getAEOutput(recipe, originMcInputs);

        // A null output gives an empty outputs array rather than a one-element array holding null.
        this.outputs = originOutput != null ? new IAEStack<?>[]{originOutput} : AE2PatternNBTHelper.EMPTY_AE_STACK_ARRAY;
        this.condensedOutputs = AE2PatternNBTHelper.condensedAEStacks(outputs);
        this.inputs = originInputs;
        this.condensedInputs = AE2PatternNBTHelper.condensedAEStacks(originInputs);
    }

    @SuppressWarnings("unchecked")
    public static <R, H extends IRecipeHelper<R>> FuckingRecipe<R, H> ofFromEncoder(
            final ItemStack core,
            final R recipe,
            final H helper,
            final ItemStack[] mcInputs
    ) {
        // Inputs are converted to AE stacks once here; readFromNBT passes in already-read AE
        // stacks instead.
        FuckingRecipe<R, H> fuckingRecipe = new FuckingRecipe<>(
                core,
                recipe,
                helper,
                mcInputs,
                AE2PatternNBTHelper.toAE(mcInputs)
        );
        if (helper instanceof IRecipeHelperHasModule) {
            fuckingRecipe.module = ((IRecipeHelperHasModule<R>) helper)
                    .createNewModule(fuckingRecipe);
        }

        // Hash is built last so that it includes the module assigned above.
        return fuckingRecipe.rebuildHashCode();
    }

    public static <Recipe, Helper extends IRecipeHelper<Recipe>> FuckingRecipe<Recipe, Helper> readFromNBT(
        final ItemStack core,
        final Helper helper,
        final NBTTagCompound tag
    ) {
        // A missing or unreadable output under "o" aborts the load with null before any recipe
        // search.
        var output = AE2PatternNBTHelper.readAEStackFromNBT(tag.func_74775_l("o"));
        if (output == null) return null;

        var inputs = AE2PatternNBTHelper.readAEStacksFromNBT(tag, "i");
        var mcStacks = AE2PatternNBTHelper.castToMCStacks(inputs);

        final IFuckingRecipeModule module;
        if (helper instanceof IRecipeHelperHasModule &&
                tag.func_150297_b("m", 10 /* COMPOUND */)){
            module = ((IRecipeHelperHasModule<?>) helper)
                    .readModuleFromNBT(tag.func_74775_l("m"));
        } else {
            module = null;
        }

        // The module is read before the search because inputIsValid may use it to pick among
        // recipes with the same output and inputs.
        var recipe = helper.findRecipe(output, mcStacks, module);
        // No matching recipe, for example after the recipe set changed, makes the stored pattern
        // load as null.
        if (recipe == null) return null;

        FuckingRecipe<Recipe, Helper> fuckingRecipe = new FuckingRecipe<>(
                core,
                recipe,
                helper,
                mcStacks,
                inputs
        );
        if (module != null) fuckingRecipe.module = module;
        return fuckingRecipe.rebuildHashCode();
    }

    public IAEStack<?>[] getAEOutputs() { return this.outputs; }

    public IAEStack<?>[] getCondensedAEOutputs() { return this.condensedOutputs; }

    public IAEStack<?>[] getAEInputs() { return this.inputs; }

    public IAEStack<?>[] getCondensedAEInputs() { return this.condensedInputs; }

    @SuppressWarnings("unchecked")
    public <T extends IFuckingRecipeModule> T getModule(Class<T> moduleClass) {
        // Returns null both when there is no module and when the module is of another type, so
        // callers cannot tell these cases apart.
        return (module != null && moduleClass.isInstance(module)) ?
                moduleClass.cast(module) : null;
    }

    public IFuckingRecipeModule getModule() { return module; }

    public NBTTagCompound writeToNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        AE2PatternNBTHelper.writeAEStacksToNBT(tag, "i", this.originInputs);
        tag.func_74782_a(
                "o",
                AE2PatternNBTHelper.writeAEStackToNBT(this.originOutput)
        );
        // The "m" key is written only when a module exists; readFromNBT checks for its presence
        // before reading it.
        if (module != null)
            tag.func_74782_a("m", module.writeToNBT());
        return tag;
    }

    private FuckingRecipe<Recipe, Helper> rebuildHashCode() {
        // Standard 31-multiplier chain: with an output hash of 5 and an inputs hash of 7, the
        // first two steps give 5, then 31*5+7 = 162.
        this.generatedHashCode = originOutput != null ? originOutput.hashCode() : 0;
        this.generatedHashCode = 31 * generatedHashCode + Arrays.hashCode(originInputs);
        this.generatedHashCode = 31 * generatedHashCode + (valid ? 1 : 0);
        this.generatedHashCode = 31 * generatedHashCode + (module != null ? module.hashCode() : 0);
        this.generatedHashCode = 31 * generatedHashCode + (helper != null ? helper.hashCode() : 0);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FuckingRecipe<?, ?> that = (FuckingRecipe<?, ?>) o;

        // Equality ignores recipe, helper and pattern, so two wrappers of identical stored data
        // compare equal.
        if (valid != that.valid) return false;
        if (!Objects.equals(originOutput, that.originOutput)) return false;
        if (!Arrays.equals(originInputs, that.originInputs)) return false;
        return Objects.equals(module, that.module);
    }

    @Override
    public int hashCode() { return generatedHashCode; }


    @Override
    public boolean isValidItemForSlot(int i, ItemStack itemStack, World world) { return true; }

    /**
     * Returning false marks the pattern as a processing pattern for AE2 rather than a
     * crafting-grid recipe.
     */
    @Override
    public boolean isCraftable() { return false; }

    @Override
    public boolean canSubstitute() { return false; }

    @Override
    public ItemStack getOutput(final InventoryCrafting inventoryCrafting, final World world) {
        return null;
    }

    @Override
    public int getPriority() { return 0; }

    @Override
    public void setPriority(int i) { }

}
