/*
 * Assembler block entity that makes item copies paid for with UU matter, built on the delayed
 * assembler and sharing the replicator helper, whose recipes pair an item with a matter cost, with
 * the replicator encoder. Matter arrives by fluid fill into matterTank, is paid out per copy in
 * payFor, and is mirrored into matterAmount each server tick. Payment counts units a thousand
 * times smaller than the tank's millibuckets: whole millibuckets are drained as needed, and the
 * unused part is carried in dopFluidStore between copies.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Map;

import lombok.extern.log4j.Log4j2;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2ReplicatorAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2Replicator;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseDelayedAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

@Log4j2
public class TileAE2ReplicatorAssembler extends TileAE2BaseDelayedAssembler<
    Map.Entry<ItemStack, Double>,
    RecipeHelperAE2Replicator> implements ITileFieldTank {

    @Sync2Client
    public long matterAmount;

    /**
     * Payment units left over from millibuckets already drained; payFor leaves it between 0 and
     * 999 when it starts in that range and the cost is not negative.
     */
    @NBT("dopFluid")
    public int dopFluidStore = 0;

    /**
     * UU matter that pipes put in; matterAmount shows its amount.
     */
    @NBT("matter")
    public final FluidTank matterTank = new FluidTank(new FluidStack(RecipesManager.getInstance().uuMatter, 0),
        AppliedAddonConfig.Replicator.Assembler.tankCapacityAssembler);

    public TileAE2ReplicatorAssembler() {
        super(RecipeHelperAE2Replicator.getInstance());
    }

    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // Copied after the base update, so it reflects any matter drained during that update.
        matterAmount = matterTank.getFluidAmount();
    }

    /**
     * A copy takes the item's matter (in nano buckets) less the configured discount: first from
     * what is left of the last whole millibuckets taken, then whole millibuckets from the tank.
     */
    @Override
    protected boolean payFor(FuckingRecipe<Map.Entry<ItemStack, Double>, RecipeHelperAE2Replicator> recipe) {
        // The int cast truncates; a matter value of 2500 with a discount of 0.2 gives a need of
        // 2000.
        int need = (int) (recipe.recipe.getValue() * (1 - AppliedAddonConfig.Replicator.discount));
        // The long product keeps a large tank level from overflowing int; when this returns false,
        // neither the tank nor the store has changed.
        if ((long) matterTank.getFluidAmount() * 1000 + dopFluidStore < need) return false;
        if (dopFluidStore < need) {
            // Rounds the shortfall up to whole millibuckets: with 300 stored and a need of 2000,
            // mb is (1700 + 999) / 1000 = 2, the store becomes 2300 and ends at 300. The check
            // above guarantees the tank holds at least mb.
            int mb = (need - dopFluidStore + 999) / 1000;
            matterTank.drain(mb, true);
            dopFluidStore += mb * 1000;
        }
        dopFluidStore -= need;
        return true;
    }

    @Override
    public FluidTank getFluidTank() {
        return matterTank;
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        // Only the UU matter fluid from RecipesManager is accepted, compared by reference.
        return fluid == RecipesManager.getInstance().uuMatter;
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        // Nothing can be drained from outside; matter leaves the tank only through payFor.
        return false;
    }

    @Override
    protected ItemStack getStackForProxy() {
        // Builds a new one-item stack of the replicator assembler block on each call.
        return new ItemStack(ModuleApplied.replicatorBlockAssembler);
    }

    @Override
    public String func_145825_b() {
        return "ae2.assembler.replicator";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAE2BaseAssembler<>(player, this)
            .setAmountPatternsSlotsInLine(AppliedAddonConfig.Replicator.Assembler.amountPatternsInLine)
            .setPatternsSlotPos(AppliedAddonConfig.Replicator.Assembler.posPatterns)
            .setCoreSlotPos(AppliedAddonConfig.Replicator.Assembler.posCore)
            .setOutputSlotPos(AppliedAddonConfig.Replicator.Assembler.posOut)
            .setInvSlotPos(AppliedAddonConfig.Replicator.Assembler.posInv)
            .buildContainer(player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAE2ReplicatorAssembler(
            MiscUtils.cast(getServerGuiElement(player)));
    }

}
