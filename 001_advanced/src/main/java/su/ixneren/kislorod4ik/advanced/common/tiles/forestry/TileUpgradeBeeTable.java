/*
 * Upgrades a queen bee with implants and fluid by the mod's upgrade-bee recipes, without using
 * energy. Each server tick it builds a hash key from the queen's type, the implant contents and
 * the tank's fluid and looks up a recipe. It confirms the recipe with a full input test and counts
 * progress while the single output slot has room. On completion it takes one queen, the recipe's
 * implants and fluid, and puts out the recipe's item. The tank accepts and gives fluid on every
 * side, and the block refuses energy from any neighbour.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry;

import appeng.api.AEApi;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;

import forestry.plugins.PluginApiculture;

import ic2.core.block.invslot.InvSlot;

import lombok.Getter;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.forestry.InvSlotConsumeBeeCheep;
import su.ixneren.kislorod4ik.advanced.common.invslot.meta.InvSlotMetaConsume;
import su.ixneren.kislorod4ik.advanced.common.recipes.AdvancedRecipeManager;
import su.ixneren.kislorod4ik.advanced.common.recipes.forestry.UpgradeBeeRecipe;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseProgressive;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileBuffer;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;
import su.ixneren.kislorod4ik.advanced.common.utils.container.ann.SmartGui;
import su.ixneren.kislorod4ik.advanced.common.utils.container.api.ITileHasSmartGui;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.ForestryAddonConfig;
import su.ixneren.lib.api.models.GeoModelResource;

@SmartGui(
        posInv = {10, 116},
        guiSize = {180, 198},
        guiPath = "metaadvanced:textures/gui/forestry/beeTable.png",
        name = "upgrade.bee.table",
        recipesNeiCraftingId = "upgradebee",
        disableRenderEnergyHelper = true
)
public class TileUpgradeBeeTable extends TileBaseProgressive implements ITileHasSmartGui, ITileFieldTank, ITileBuffer, IAnimatedBlockMachineModel {

    // Exposed for the animated model; registerControllers adds no controllers.
    @Getter
    private final AnimationFactory factory = new AnimationFactory(this, true);

    // Single queen slot that accepts a stack only when its item is Forestry's queen bee item.
    @Getter
    @SmartGui.Slots(value = {33, 50})
    protected final InvSlotMetaConsume<TileUpgradeBeeTable> queenSlots = (InvSlotMetaConsume<TileUpgradeBeeTable>) new InvSlotMetaConsume<TileUpgradeBeeTable>(
            this, "queen", 1, InvSlot.Access.I, InvSlot.InvSide.ANY
    ).setAcceptPredicate(stack -> stack.field_151002_e == PluginApiculture.items.beeQueenGE);

    // Four implant slots; the coordinates are x,y pairs around the queen slot.
    @Getter
    @SmartGui.Slots(value = {
            33, 29,
            12, 50,
            33, 71,
            54, 50
    })
    protected final InvSlotConsumeBeeCheep implantsSlots = new InvSlotConsumeBeeCheep(this);

    @Getter
    @SmartGui.Slots(value = {123, 50})
    protected final InvSlotMetaOutput outputSlots = new InvSlotMetaOutput(this, "output", 1);

    public final IItemList<IAEItemStack> itemsBuffer = AEApi.instance().storage().createPrimitiveItemList();

    @Getter
    protected boolean bufferCanWork;

    // Tank for the upgrade fluid, sized from the squeezer's config value, saved under "fluid" and
    // synced.
    @Getter
    @Sync2Client
    @NBT("fluid")
    @SmartGui.FluidTank(value = {150, 36, 17, 46})
    protected final FluidTank fluidTank = new FluidTank(ForestryAddonConfig.EnergySqueezer.defaultTankSize);

    @SmartGui.Bar(
            type = TypeBarRender.HORIZONTAL_NO_DUPLICATE,
            bar = {
                    87,
                    50,
                    22,
                    16
            },
            filler = {22, 80},
            bgFiller = {0, 80},
            fillerSource = "metaadvanced:textures/gui/helpers.png"
    )
    private float progressBar () {
        return getProgressPercent();
    }

    // Compared by identity each tick to detect a recipe change.
    @Getter
    protected UpgradeBeeRecipe currentRecipe;

    /**
     * Upgrades the queen by the script's upgrade-bee recipe for her species, the implants (in any
     * order) and the tank's fluid: after the recipe's ticks the queen, the implants and the fluid
     * are used and the recipe's output put out. Needs no energy; waits while the output is full.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // Builds the lookup key from the queen's type, implant contents and fluid, so a different
        // implant set or fluid yields a different hash.
        String queen = UpgradeBeeRecipe.getBeeQueenType(queenSlots.get());
        ItemStack[] implants = implantsSlots.metaMods$getContents();
        FluidStack fluid = fluidTank.getFluid();
        UpgradeBeeRecipe recipe = AdvancedRecipeManager.getUpgradeBee()
            .findRecipeWithHashCode(UpgradeBeeRecipe.generateHashCode(queen, implants, fluid));
        // A hash match alone is not trusted; the full input test must also pass or the recipe is
        // discarded.
        if (recipe != null && !recipe.testWithInput(queen, implants, fluid, true)) recipe = null;
        // Progress resets only when the found recipe differs from the cached one, so it keeps
        // counting while the same recipe is found each tick.
        if (recipe != currentRecipe) {
            currentRecipe = recipe;
            progress = 0;
            if (recipe != null) setOperationLength(recipe.ticks);
        }
        // No energy is drawn; the only condition besides a recipe is room for its output.
        if (recipe != null && outputSlots.canAdd(recipe.getOutput())) {
            if (++progress >= getOperationLength()) {
                ItemStack queenStack = queenSlots.get();
                // The queen stack shrinks by one and the slot is cleared once it reaches zero.
                if (--queenStack.field_77994_a <= 0) queenSlots.put(null);
                implantsSlots.consume(recipe.getInput());
                // Drains the recipe's fluid amount; the input test has already matched the tank's
                // fluid to the recipe.
                fluidTank.drain(recipe.fluidStack.amount, true);
                outputSlots.add(recipe.getOutput().func_77946_l());
                progress = 0;
            }
            setActive(true);
        } else {
            setActive(false);
        }
    }

    // Fluid may be pumped in and out on every side.
    @Override public boolean canFill(ForgeDirection from, Fluid fluid) {
        return true;
    }

    @Override public boolean canDrain(ForgeDirection from, Fluid fluid) {
        return true;
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        return pass == 0; // TESR Render
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel model) {
        return ClientProxy.MODEL_BEE_UPGRADE;
    }

    // No animation controllers are registered.
    public final void registerControllers(AnimationData animationData) {
        // todo добавить если потребуется
    }

    // Refuses energy from every neighbour, as the machine runs without it.
    @Override
    public boolean acceptsEnergyFrom(TileEntity tileEntity, ForgeDirection forgeDirection) {
        return false;
    }

    // Keeps the energy helper hidden, in line with disableRenderEnergyHelper in the GUI
    // annotation.
    @Override
    public boolean isNeedRenderEnergyHelper() {
        return false;
    }
}
