/*
 * Runs an energy-free multiblock core that processes bee inputs by recipes looked up from the
 * stack and the tank fluid. Each server tick, updateEntityServer recomputes the operation length
 * from SPEED upgrades. It then selects every input whose recipe fluid fits a running tank budget
 * and advances progress only while the outputs can take all planned drops. When progress reaches
 * the length, it drains the budget and generates drops. With INFINITY_FLUID, no fluid is used and
 * recipes may match any fluid in ACCEPTED_FLUIDS, which validation fills from all recipes. The AE2
 * proxy follows the tile lifecycle and is saved with the block-meta state.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry.apiary.mechanical;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import ic2.core.util.StackUtil;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.ar1ls.tcaddon.api.multipart.BlockWithMetaAccessor;
import su.ixneren.ar1ls.tcaddon.api.multipart.MultipartCoreTile;
import su.ixneren.ar1ls.tcaddon.api.multipart.RestoreTileState;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.forestry.InSlotUpgradeMechanicalApiary;
import su.ixneren.kislorod4ik.advanced.common.invslot.forestry.InvSlotMechanicalApiary;
import su.ixneren.kislorod4ik.advanced.common.items.forestry.ItemMechanicalApiaryUpgrade;
import su.ixneren.kislorod4ik.advanced.common.recipes.AdvancedRecipeManager;
import su.ixneren.kislorod4ik.advanced.common.recipes.forestry.MechanicalApiaryRecipe;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseProgressive;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileCustomOperationLengthMather;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasBuffer;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMultiblock;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.container.ann.SmartGui;
import su.ixneren.kislorod4ik.advanced.common.utils.container.api.ITileHasSmartGui;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.ForestryAddonConfig;

@SmartGui(
    posInv = { 16, 119 },
    guiSize = { 192, 201 },
    guiPath = "metaadvanced:textures/gui/forestry/mechanicalApiary.png",
    name = "mechanical.apiary",
    recipesNeiCraftingId = "mechanicalapiary",
    disableRenderEnergyHelper = true,
    disableRenderUpgradeHelper = true
)
public class TileMechanicalApiary
    extends TileBaseProgressive
    implements ITileHasSmartGui, ITileMultiblock, ITileFieldTank, ITileCustomOperationLengthMather, IAnimatable,
    ITileHasBuffer, ITileMEInvConnectPull, MultipartCoreTile, RestoreTileState {

    // Shared by every instance and filled in func_145829_t from every recipe that has a fluid; as
    // a set, repeated validations add no duplicates. It stays empty until a tile validates, so
    // infinity lookups find nothing before then.
    private static final Set<Fluid> ACCEPTED_FLUIDS = new HashSet<>();
    @Getter
    private final AENetworkProxy gridProxy = new AENetworkProxy(
        this,
        "proxy",
        new ItemStack(ModuleForestry.mechanicalApiary),
        true);
    @Getter
    private final MachineSource machineSource = new MachineSource(this);

    @Override
    public Block getBlockForGridProxy() {
        return ModuleForestry.mechanicalApiary;
    }

    // Nine output slots; updateEntityServer checks that they can take every planned drop before
    // advancing progress.
    @Getter
    @SmartGui.Slots({ 124, 17 })
    protected final InvSlotMetaOutput outputSlots = new InvSlotMetaOutput(this, "outputs", 9);

    @Getter
    @SmartGui.Slots({ 70, 90 })
    protected final InSlotUpgradeMechanicalApiary apiaryUpgradeSlots = new InSlotUpgradeMechanicalApiary(this);

    @Getter
    @SmartGui.Slots({ 16, 17 })
    protected final InvSlotMechanicalApiary inputSlots = new InvSlotMechanicalApiary(this);

    // Synced to the client and saved under "fluid"; its capacity comes from the config tank size.
    // canFill refuses external filling through the fluid handler.
    @NBT("fluid")
    @Getter
    @Sync2Client
    @SmartGui.FluidTank(value = { 22, 77, 148, 5 }, type = TypeBarRender.HORIZONTAL_DUPLICATE)
    protected final FluidTank fluidTank = new FluidTank(ForestryAddonConfig.MechanicalApiary.tankSize);

    public int getInputMaxStackSize() {
        // Before its initializer runs, a final field is still null, so this returns 1 if called
        // during construction; afterwards the STACK upgrade value applies, defaulting to 1.
        if (apiaryUpgradeSlots != null) {
            return apiaryUpgradeSlots.getValue(ItemMechanicalApiaryUpgrade.Type.STACK, 1);
        }
        return 1;
    }

    protected boolean hasInfinityFluid() {
        // -1 is the default when no such upgrade is present, so any other value, 0 included,
        // counts as infinite fluid.
        return apiaryUpgradeSlots.getValue(ItemMechanicalApiaryUpgrade.Type.INFINITY_FLUID, -1) != -1;
    }

    public TileMechanicalApiary() {
        // Starting length only; updateEntityServer recomputes it every tick from SPEED upgrades.
        this.setOperationLength(ForestryAddonConfig.MechanicalApiary.defaultOperationLength);
    }

    @Getter
    private final AnimationFactory factory = new AnimationFactory(this, true);

    @Getter
    @Setter
    BlockWithMetaAccessor blockWithMeta;

    @Setter
    protected boolean needRestore = false;

    @Getter
    @Setter
    private int restoreSize = 1;

    // always reports that no restore is pending
    public boolean isNeedRestore() {
        return false;
    }

    // The tank's current fluid is tried first. Only if that fails and infinity is active is each
    // accepted fluid tried at amount 0, and the first match wins. Set iteration order is
    // unspecified, so if several fluids match, which one is chosen is not fixed.
    protected MechanicalApiaryRecipe getRecipe(int slot) {
        ItemStack stack = inputSlots.get(slot);
        if (StackUtils.isEmpty(stack)) {
            return null;
        } else {
            MechanicalApiaryRecipe recipe = findRecipe(stack, fluidTank.getFluid());

            if (recipe == null && hasInfinityFluid()) {
                for (Fluid fluid : ACCEPTED_FLUIDS) {
                    recipe = findRecipe(stack, new FluidStack(fluid, 0));
                    if (recipe != null) break;
                }
            }

            return recipe;
        }
    }

    // The hash lookup picks a candidate, and testWithInput then confirms it, so a hash collision
    // cannot return a recipe that does not fit.
    protected MechanicalApiaryRecipe findRecipe(ItemStack stack, FluidStack fluid) {
        MechanicalApiaryRecipe recipe = AdvancedRecipeManager.getMechanicalApiary()
            .findRecipeWithHashCode(MechanicalApiaryRecipe.generateHashCode(stack, fluid));
        return recipe != null && recipe.testWithInput(stack, fluid, false) ? recipe : null;
    }

    /**
     * Works without energy: every operationLength ticks (shortened by SPEED upgrades, in percent)
     * each input with a recipe for the tank's fluid gives the recipe's drops, times the input's
     * stack size, and uses the recipe's fluid for each item (less by EFFICIENCY upgrades, in
     * percent; none with INFINITY_FLUID). The inputs stay. Waits while the outputs could not take
     * every drop.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        int speed = apiaryUpgradeSlots.getValue(ItemMechanicalApiaryUpgrade.Type.SPEED);
        // Integer math with the multiply before the divide: a default of 400 with speed 25 gives
        // 400*75/100 = 300. A speed of 100 or more would give 0 or less, so the result is clamped
        // to 1.
        int length = Math.max(1, ForestryAddonConfig.MechanicalApiary.defaultOperationLength * (100 - speed) / 100);
        // The length is set only when it changes.
        if (length != getOperationLength()) setOperationLength(length);
        boolean infinity = hasInfinityFluid();
        float saving = apiaryUpgradeSlots.getValuePercent(ItemMechanicalApiaryUpgrade.Type.EFFICIENCY);
        // A local budget; the tank itself is untouched until an operation completes.
        int fluidLeft = fluidTank.getFluidAmount();
        List<MechanicalApiaryRecipe> recipes = new ArrayList<>();
        List<Integer> multipliers = new ArrayList<>();
        List<ItemStack> drops = new ArrayList<>();
        for (int i = 0; i < inputSlots.size(); i++) {
            MechanicalApiaryRecipe recipe = getRecipe(i);
            if (recipe == null) continue;
            // Every item in the stack counts, so a stack of 3 runs the recipe three times.
            int multiplier = inputSlots.get(i).field_77994_a;
            // Recipes without a fluid, or any recipe under infinity, consume nothing.
            if (!infinity && recipe.fluidStack != null) {
                // For example, 100 mB, 3 items and a saving of 0.2 give ceil(240) = 240. A slot
                // that does not fit is skipped, but later slots may still fit, so earlier slots
                // have priority.
                int need = (int) Math.ceil(recipe.fluidStack.amount * multiplier * (1 - saving));
                if (need > fluidLeft) continue;
                fluidLeft -= need;
            }
            recipes.add(recipe);
            multipliers.add(multiplier);
            for (java.util.Map.Entry<ItemStack, Float> drop : recipe.getDrop())
                drops.add(StackUtil.copyWithSize(drop.getKey(), drop.getKey().field_77994_a * multiplier));
        }
        // If nothing can run or the outputs are full, progress resets to 0 rather than pausing.
        // The recipe set is rebuilt every tick, so completion uses the set from the finishing
        // tick.
        if (!recipes.isEmpty() && outputSlots.canAdd(drops)) {
            if (++progress >= getOperationLength()) {
                // The tank amount minus the remaining budget equals the sum of every selected
                // slot's need.
                if (!infinity) fluidTank.drain(fluidTank.getFluidAmount() - fluidLeft, true);
                for (int i = 0; i < recipes.size(); i++)
                    recipes.get(i).generateDrop(field_145850_b.field_73012_v, multipliers.get(i), outputSlots::add);
                progress = 0;
            }
            setActive(true);
        } else {
            progress = 0;
            setActive(false);
        }
    }

    @Override
    protected void updateEntityClient() {
        // Recomputes the upgrade slots every 20 client ticks, before the base update; client-side
        // hasInfinityFluid reads these slots.
        updateOnInterval(20, apiaryUpgradeSlots::reMath);
        super.updateEntityClient();
    }

    @Override
    public void onNetworkUpdate(String field) {
        // When a tank update arrives under infinity, the tank is set to the first matching
        // recipe's fluid at full capacity, so it shows as full.
        if ("fluidTank".equals(field) && hasInfinityFluid()) {
            for (int i = 0; i < inputSlots.size(); i++) {
                MechanicalApiaryRecipe recipe = getRecipe(i);
                if (recipe != null) {
                    fluidTank.setFluid(new FluidStack(recipe.fluidStack, fluidTank.getCapacity()));
                    break;
                }
            }
        }

        super.onNetworkUpdate(field);
    }

    @SmartGui.Bar(
        type = TypeBarRender.HORIZONTAL_NO_DUPLICATE,
        bar = { 85, 35, 22, 16 },
        filler = { 22, 80 },
        bgFiller = { 0, 80 },
        fillerSource = "metaadvanced:textures/gui/helpers.png"
    )
    private float progressBar() {
        return getProgressPercent();
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        // Block-meta state is saved after the base data and before the proxy keys; the read below
        // follows the same order and also reads the restore flag.
        writeBlockMetaNBT(nbt);
        getProxy().writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        readBlockMetaNBT(nbt);
        readNeedRestoreFromNBT(nbt);
        getProxy().readFromNBT(nbt);
    }

    @Override
    public Container getContainer(EntityPlayer entityPlayer) {
        return null;
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        return false;
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        // Draining is allowed from any side for any fluid.
        return true;
    }

    @Override
    public final void registerControllers(AnimationData animationData) {}

    @Override
    public boolean shouldRenderInPass(int pass) {
        return pass == 0;
    }

    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // Spans x-2 to x+3, y-1 to y+3 and z-2 to z+3 around the core, so the model is not culled
        // while the core block itself is off screen.
        return AxisAlignedBB.func_72330_a(
            field_145851_c - 2,
            field_145848_d - 1,
            field_145849_e - 2,
            field_145851_c + 3,
            field_145848_d + 3,
            field_145849_e + 3);
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        // After the proxy validates, every recipe's fluid is added to ACCEPTED_FLUIDS; null
        // recipes and recipes without a fluid are skipped.
        getProxy().validate();

        for (MechanicalApiaryRecipe recipe : AdvancedRecipeManager.getMechanicalApiary())
            if (recipe != null && recipe.fluidStack != null) ACCEPTED_FLUIDS.add(recipe.fluidStack.getFluid());
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        getProxy().onChunkUnload();
    }

    @Override
    public void intialize() {
        super.intialize();
        // The proxy joins the grid only after the base initialization.
        getProxy().onReady();
    }

    @Override
    public AENetworkProxy getProxy() {
        return gridProxy;
    }

    @Override
    public BaseActionSource getSource() {
        return machineSource;
    }

    @Override
    public IActionHost getHost() {
        return this;
    }

    // disable
    @Override
    public boolean acceptsEnergyFrom(TileEntity emitter, ForgeDirection direction) {
        // No side accepts energy input.
        return false;
    }

    @Override
    public boolean isNeedRenderEnergyHelper() {
        // Matches the annotation's disableRenderEnergyHelper.
        return false;
    }
}
