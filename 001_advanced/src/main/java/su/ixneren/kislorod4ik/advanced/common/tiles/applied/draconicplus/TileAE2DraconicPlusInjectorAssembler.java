/*
 * Assembles fusion recipes from encoded patterns, gated by a row of 12 injector slots. On each
 * server tick, after the base update, the injector slots report a tier and a count. These are
 * stored in two fields synced to the client. payFor accepts a recipe only when its tier and
 * ingredient count fit those values and the base payment succeeds. Recipe energy is the fusion
 * cost divided by a configured factor. The server container lays out patterns, core, output,
 * player inventory and injectors from config, and the client GUI wraps that same container.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.draconicplus;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.draconicplus.common.interfaces.IFusionRecipe;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.draconicminus.GuiAE2DraconicPlusInjectorAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.draconicplus.RecipeHelperAE2DraconicPlusInjector;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.invslot.draconicplus.InvSlotDraconicPlusInjector;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseMechanismAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2DraconicPlusInjectorAssembler extends TileAE2BaseMechanismAssembler<IFusionRecipe, RecipeHelperAE2DraconicPlusInjector> {

    /**
     * Read from config once, when each tile is constructed.
     */
    private final int energyToEUConversionFactor = AppliedAddonConfig
        .DraconicPlusInjector
        .Assembler
        .energyToEUConversionFactor;

    @Sync2Client
    public int currentTier = -1;
    @Sync2Client
    public int currentAmountInjectors = -1;
    /**
     * Each injector slot holds at most one item.
     */
    public InvSlotDraconicPlusInjector injectorSlots = (InvSlotDraconicPlusInjector) new InvSlotDraconicPlusInjector(
        this, "injectors", 12).setMaxStackSize(1);

    public TileAE2DraconicPlusInjectorAssembler() {
        super(RecipeHelperAE2DraconicPlusInjector.getInstance(), ModuleApplied.draconicPlusInjectorBlockAssembler);
    }

    @Override
    public String func_145825_b() {
        return "ae2.assembler.draconic.plus.injector";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAE2BaseAssembler<>(player, this)
            .setAmountPatternsSlotsInLine(
                AppliedAddonConfig.DraconicPlusInjector.Assembler.amountPatternsInLine)
            .setPatternsSlotPos(AppliedAddonConfig.DraconicPlusInjector.Assembler.posPatterns)
            .setCoreSlotPos(AppliedAddonConfig.DraconicPlusInjector.Assembler.posCore)
            .setOutputSlotPos(AppliedAddonConfig.DraconicPlusInjector.Assembler.posOut)
            .setInvSlotPos(AppliedAddonConfig.DraconicPlusInjector.Assembler.posInv)
            .addDopSlot(injectorSlots, AppliedAddonConfig.DraconicPlusInjector.Assembler.posInjectors,
                AppliedAddonConfig.DraconicPlusInjector.Assembler.amountInjectorsInLine)
            .buildContainer(player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAE2DraconicPlusInjectorAssembler(MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    protected void updateEntityServer() {
        // The base update runs first. Any payFor it reaches sees the tier and count stored on the
        // previous tick.
        super.updateEntityServer();
        injectorSlots.update((tier, amount) -> {
            currentTier = tier;
            currentAmountInjectors = amount;
        });
    }

    /**
     * The fusion's energy in EU.
     */
    @Override
    protected double getRecipeEnergy(FuckingRecipe<IFusionRecipe, RecipeHelperAE2DraconicPlusInjector> recipe) {
        // The division is in double, so a cost of 1000000 with a factor of 4 gives 250000.0 EU.
        return (double) recipe.recipe.getEnergyCost() / energyToEUConversionFactor;
    }

    /**
     * A fusion above the injectors' tier, or with more ingredients than injectors, is not crafted.
     */
    @Override
    protected boolean payFor(FuckingRecipe<IFusionRecipe, RecipeHelperAE2DraconicPlusInjector> recipe) {
        // For example, a tier 2 recipe with 6 ingredients needs tier 2 or more and at least 6
        // injectors; tier 3 with 5 injectors rejects it. Because the && short-circuits,
        // super.payFor is not called when either injector check fails.
        return recipe.recipe.getRecipeTier() <= currentTier && recipe.recipe.getRecipeIngredients().size() <= currentAmountInjectors
            && super.payFor(recipe);
    }
}
