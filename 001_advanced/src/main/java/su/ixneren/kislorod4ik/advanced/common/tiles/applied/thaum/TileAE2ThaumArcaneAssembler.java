/*
 * Runs a tiered AE2 assembler for Thaumcraft arcane recipes on top of the delayed assembler base.
 * The tier comes from block meta or from NBT, and it picks per-tier vis output and interval from
 * config arrays. loadStats must run again whenever the tier changes, so it runs in the meta
 * constructor and after NBT loading. Each server tick can add vis to the wand in wandSlots, and
 * every craft is paid from that same wand, with the discount module and auction amount lowering
 * the cost. Output is raised by the arcane fortune share, and the GUI container adds the wand slot
 * to the config layout.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.EnumSet;
import java.util.Set;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.thaum.GuiAE2ThaumArcaneAssembler;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.thaum.RecipeHelperAE2ThaumArcane;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.invslot.thaum.InvSlotThaumWand;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.UpgradeType;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseDelayedAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import thaumcraft.api.crafting.IArcaneRecipe;

public class TileAE2ThaumArcaneAssembler extends TileAE2BaseDelayedAssembler<IArcaneRecipe, RecipeHelperAE2ThaumArcane> {

    /**
     * Holds the wand that stores generated vis and pays for each craft; the container also exposes
     * it as an extra slot.
     */
    public InvSlotThaumWand wandSlots = new InvSlotThaumWand(this);

    /**
     * Vis per generation, read from the config array for the current tier.
     */
    @Sync2Client
    public int visAmountPerGenerate;
    /**
     * Ticks between generations; zero or below turns generation off.
     */
    @Sync2Client
    public int visGenerateTickRate;


    /**
     * Saved under "tier" and synced to the client; it selects the config entries and the block
     * returned by getStackForProxy.
     */
    @NBT("tier")
    @Sync2Client
    @Getter
    private int tier;

    /**
     * Sets the tier before loadStats so the stats are read for that tier.
     */
    public TileAE2ThaumArcaneAssembler(int meta) {
        super(RecipeHelperAE2ThaumArcane.getInstance());
        this.tier = meta;
        loadStats();
    }

    /**
     * Leaves tier at 0 and both vis stats at 0 until readFromNBTPost calls loadStats.
     */
    public TileAE2ThaumArcaneAssembler() {
        super(RecipeHelperAE2ThaumArcane.getInstance());
    }

    /**
     * Both arrays are indexed by tier, with 0 passed to getArrayElement as the fallback; tier 1
     * reads the second element of each.
     */
    private void loadStats() {
        visAmountPerGenerate = MiscUtils.getArrayElement(AppliedAddonConfig.ThaumArcane.Assembler.generatedVis, tier, 0);
        visGenerateTickRate = MiscUtils.getArrayElement(AppliedAddonConfig.ThaumArcane.Assembler.generateTickRates, tier, 0);
    }

    @Override
    protected void readFromNBTPost(NBTTagCompound compound) {
        super.readFromNBTPost(compound);
        // Runs after super so the stats follow the tier value held once loading finishes.
        loadStats();
    }

    /**
     * Every visGenerateTickRate ticks the wand gets visAmountPerGenerate vis of each primal aspect.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // The rate check keeps updateOnInterval from getting a zero or negative interval. With
        // rate 20 and amount 5, addVis(500) runs every 20 ticks.
        if (visGenerateTickRate > 0 && updateOnInterval(visGenerateTickRate)) wandSlots.addVis(visAmountPerGenerate * 100);
    }

    /**
     * A craft takes the recipe's vis from the wand, less the discount modules.
     */
    @Override
    protected boolean payFor(FuckingRecipe<IArcaneRecipe, RecipeHelperAE2ThaumArcane> recipe) {
        // Returns the wand's answer; false means the wand could not cover the aspects.
        return wandSlots.consumeVis(recipe.recipe.getAspects(), upgradeSlots.hasMetaUpgrade(UpgradeType.ArcaneAssemblerDiscount),
            upgradeSlots.getAuctionAmount("arcane_discount"));
    }

    @Override
    protected long getOutputCrafts(long crafts) {
        // The arcane fortune auction amount becomes an extra output share on the crafts done.
        return withExtraShare(crafts, upgradeSlots.getAuctionAmount("arcane_fortune_multiplier"));
    }

    @Override
    protected ItemStack getStackForProxy() {
        // Tier 1 maps to the tier 2 block and tier 2 to the tier 3 block; tier 0 and any other
        // value fall back to the tier 1 block.
        switch (getTier()) {
            case 1:
                return new ItemStack(ModuleApplied.thaumArcaneTier2BlockAssembler);
            case 2:
                return new ItemStack(ModuleApplied.thaumArcaneTier3BlockAssembler);
            case 0:
            default:
                return new ItemStack(ModuleApplied.thaumArcaneTier1BlockAssembler);
        }
    }

    @Override
    public String func_145825_b() {
        return "ae2.thaum.infusion.assembler";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // Slot positions come from the arcane assembler config, and addDopSlot places the wand
        // slot at posWand.
        return new ContainerAE2BaseAssembler<>(player, this)
                .setAmountPatternsSlotsInLine(AppliedAddonConfig.ThaumArcane.Assembler.amountPatternsInLine)
                .setPatternsSlotPos(AppliedAddonConfig.ThaumArcane.Assembler.posPatterns)
                .setCoreSlotPos(AppliedAddonConfig.ThaumArcane.Assembler.posCore)
                .setOutputSlotPos(AppliedAddonConfig.ThaumArcane.Assembler.posOut)
                .setInvSlotPos(AppliedAddonConfig.ThaumArcane.Assembler.posInv)
                .addDopSlot(wandSlots, AppliedAddonConfig.ThaumArcane.Assembler.posWand)
                .buildContainer(player);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client screen wraps the container built for the same player.
        return new GuiAE2ThaumArcaneAssembler(MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    public int getTier(IAnimatedBlockModel model) {
        return getTier();
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        // Declares the arcane discount as the only meta-upgradable property.
        return EnumSet.of(MetaUpgradableProperty.arcaneAssemblerDiscount);
    }
}
