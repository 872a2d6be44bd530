/*
 * Tiered replicator that keeps a list of scanned item types and turns UU matter from its tank into
 * copies of the selected one. Each server tick, updateEntityServer drains matter cells into the
 * tank and adds a newly scanned stack (one of each, without NBT, up to MAX_SCANNED_ITEMS). While a
 * mode runs, the tick spends energy to advance progress until a copy is made. Matter is counted in
 * nano buckets, 1000 per tank millibucket; what is left of a drained millibucket stays in
 * dopFluidStore for later copies. Client buttons reach onNetworkEvent, and tier, mode, selection,
 * progress, leftover matter and the list are saved to NBT.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.misc;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.network.INetworkClientTileEntityEventListener;
import ic2.core.block.invslot.InvSlotConsumableLiquid;
import ic2.core.block.invslot.InvSlotConsumableLiquidByList;
import ic2.core.upgrade.UpgradableProperty;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;

import su.ixneren.kislorod4ik.advanced.client.gui.misc.GuiReplicator;
import su.ixneren.kislorod4ik.advanced.common.blocks.misc.BlockReplicator;
import su.ixneren.kislorod4ik.advanced.common.containers.misc.ContainerReplicator;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotScanner;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseLiquidTank;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.TileEnergyGeothermalGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasBuffer;
import su.ixneren.kislorod4ik.advanced.common.utils.NetworkButton;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;

public class TileReplicator
        extends TileBaseLiquidTank
        implements ITileHasBuffer, ITileBaseMachine, INetworkClientTileEntityEventListener
{
    @Getter
    public InvSlotConsumableLiquid fluidSlots;

    @Getter
    public InvSlotMetaOutput fluidEmptySots;
    @Getter
    public InvSlotScanner scannerSlots;

    @Getter
    public InvSlotMetaOutput outputSlots;
    @Getter
    public InvSlotUpgrade upgradeSlots;

    /**
     * Cap on the scanned list, checked both when scanning and when loading from NBT.
     */
    public static int MAX_SCANNED_ITEMS = 33;

    public int defaultAmountOperations = 1;

    @Sync2Client
    public int amountOperations = 1;

    public int operationsPerTick = 1;

    /**
     * Progress grows by operationsPerTick on each powered tick and a copy completes at
     * operationLength, so the defaults take 1000 ticks at 1000 EU each.
     */
    public int defaultOperationLength = 1000;

    @Sync2Client
    public int operationLength = 1000;

    public double defaultEnergyConsume = 1000D;

    @Sync2Client
    public double energyConsume = 1000D;

    public int tier;

    @Sync2Client
    public short progress;

    @Sync2Client
    public int mode;

    @Sync2Client
    public List<ItemStack> scannedStacks = new ArrayList<>();
    /**
     * -1 means nothing is selected; the tick resets any out-of-range index to -1.
     */
    @Sync2Client
    public int currentScannedIndex = -1;

    /**
     * Nano-bucket cost of the selected stack after the tier discount, or -1 when the item has no
     * cost.
     */
    @Sync2Client
    public double currentNeedAmountMatter;
    /**
     * Nano buckets drained from the tank but not yet spent; they are added to the tank amount when
     * checking whether a copy is affordable.
     */
    @Sync2Client
    public int dopFluidStore;

    @Override
    public int getNanoBuckets() {
        return this.dopFluidStore;
    }

    /**
     * This constructor builds the slots at once; the no-arg one leaves them null until
     * readFromNBTAdditional calls initSlots with the saved tier.
     */
    public TileReplicator(int tier) {
        super(1000.0, 100000);
        initSlots(tier);
    }

    public TileReplicator() {
        super(1000.0, 100000);
    }

    /**
     * Assigns every slot field anew, so calling it again on load replaces any slots made earlier.
     */
    protected void initSlots(int tier) {
        this.tier = tier;

        this.amountOperations
                = this.defaultAmountOperations
                = 1;

        // The fluid slot takes only UU matter containers, and the emptied containers go to the
        // single cell slot.
        this.fluidSlots = new InvSlotConsumableLiquidByList(this, "fluid", 0, 1, new Fluid[]{RecipesManager.getInstance().uuMatter});
        this.fluidEmptySots = new InvSlotMetaOutput(this, "cell", 1);

        this.outputSlots = new InvSlotMetaOutput(this, "output", 18);
        this.upgradeSlots = new InvSlotUpgrade(this, "upgrade", 5);

        this.scannerSlots = new InvSlotScanner(this);
    }

    @Override
    public String func_145825_b() {
        return "replicator.tier" + this.tier;
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(
                MetaUpgradableProperty.tankCapacityBoost,
                MetaUpgradableProperty.operationsBoost
        );
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(
                UpgradableProperty.Processing,
                UpgradableProperty.ItemProducing,
                UpgradableProperty.FluidConsuming,
                UpgradableProperty.EnergyStorage
        );
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        // Pipes may fill the tank only with UU matter and can never drain it.
        return fluid == RecipesManager.getInstance().uuMatter;
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        return false;
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound compound) {
        super.readFromNBTAdditional(compound);
        this.progress = compound.func_74765_d("Progress");

        this.currentScannedIndex = compound.func_74762_e("CurrentScannedIndex");
        this.mode = compound.func_74762_e("Mode");
        this.dopFluidStore = compound.func_74762_e("DopFluidStore");

        // The saved tier drives initSlots, which rebuilds all slots for that tier.
        initSlots(compound.func_74762_e("Tier"));

        this.scannedStacks.clear();

        NBTTagList tagList = compound.func_150295_c("ScannedStacks", 10);
        int size = tagList.func_74745_c();
        for (int i = 0; i < size; i++) {
            // Entries past MAX_SCANNED_ITEMS are skipped, so a longer saved list loads cut down to
            // 33.
            if(i >= MAX_SCANNED_ITEMS)
                continue;

            ItemStack itemStack = ItemStack.func_77949_a(tagList.func_150305_b(i));

            // NBT is stripped from loaded stacks, which matches the copies made when scanning.
            if(itemStack.func_77942_o())
                itemStack.field_77990_d = null;

            this.scannedStacks.add(itemStack);
        }
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound compound) {
        super.writeToNBTAdditional(compound);

        compound.func_74768_a("Tier", this.tier);

        compound.func_74777_a("Progress", this.progress);
        compound.func_74768_a("CurrentScannedIndex", this.currentScannedIndex);
        compound.func_74768_a("Mode", this.mode);
        compound.func_74768_a("DopFluidStore", this.dopFluidStore);

        NBTTagList tagList = new NBTTagList();
        for (ItemStack stack : this.scannedStacks) {
            NBTTagCompound stackTag = new NBTTagCompound();
            stack.func_77955_b(stackTag);
            tagList.func_74742_a(stackTag);
        }

        compound.func_74782_a("ScannedStacks", tagList);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerReplicator(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiReplicator((ContainerReplicator) getServerGuiElement(player));
    }

    @Override
    public boolean needRenderEnergyBar() {
        return false;
    }

    /**
     * STOP/ONE/LOOP set mode 0/1/2; SET picks a scanned stack, DELETE forgets one (index in the
     * low 16 bits).
     */
    @Override
    public void onNetworkEvent(EntityPlayer entityPlayer, int i) {
        // The event packs id << 16 | index. The high bits pick the NetworkButton, and the low 16
        // bits are cast to short, so 0xFFFF becomes -1 and fails the range checks. E.g. 0x00030002
        // is button 3 with index 2.
        int id = i >> 16;
        int index = (short) (i & 0xFFFF);
        if (id < 0 || id >= NetworkButton.VALUES.length) return;
        switch (NetworkButton.VALUES[id]) {
            case STOP -> this.mode = 0;
            case ONE -> this.mode = 1;
            case LOOP -> this.mode = 2;
            case SET -> {
                if (index < 0 || index >= scannedStacks.size()) return;
                this.currentScannedIndex = index;
                // Changing the selection restarts progress.
                this.progress = 0;
            }
            case DELETE -> {
                if (index < 0 || index >= scannedStacks.size()) return;
                scannedStacks.remove(index);
                // Deleting an entry before the selection shifts the selection down so it still
                // names the same stack (selected 5, delete 2 gives 4); deleting the selected entry
                // clears the selection.
                if (currentScannedIndex == index) {
                    this.currentScannedIndex = -1;
                    this.progress = 0;
                } else if (currentScannedIndex > index) this.currentScannedIndex--;
            }
            default -> {}
        }
    }

    /**
     * Empties a UU matter cell from the fluid slot into the tank (the empty cell goes to the cell
     * slot) and scans the scanner slot's item into the list; while a mode runs, each tick with
     * energy for it advances progress, and a full operation turns the stack's matter cost (nano
     * buckets, less the tier discount) into one copy. ONE stops after a copy, LOOP goes on.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // Moves matter from a container in fluidSlots into the tank and puts the emptied container
        // into fluidEmptySots.
        TileEnergyGeothermalGenerator.drainContainer(fluidSlots, fluidTank, fluidEmptySots);
        ItemStack scanned = scannerSlots.get();
        // The scanner item is copied, not taken: the copy has size 1 and no NBT, and it is added
        // only if no listed stack matches it by func_77969_a.
        if (scanned != null && scannedStacks.size() < MAX_SCANNED_ITEMS && scannerSlots.accepts(scanned)) {
            ItemStack copy = scanned.func_77946_l();
            copy.field_77994_a = 1;
            copy.field_77990_d = null;
            if (scannedStacks.stream().noneMatch(stack -> stack.func_77969_a(copy))) scannedStacks.add(copy);
        }
        if (currentScannedIndex < 0 || currentScannedIndex >= scannedStacks.size()) {
            this.currentScannedIndex = -1;
            this.progress = 0;
            return;
        }
        ItemStack target = scannedStacks.get(currentScannedIndex);
        double cost = RecipesManager.getInstance().replicator.getAmountMatter(target);
        this.currentNeedAmountMatter = cost == -1 ? -1 : BlockReplicator.getAfterDiscount(tier, cost);
        // Stopped mode or an item with no cost halts here, after the cost has already been set for
        // syncing to the client.
        if (mode == 0 || currentNeedAmountMatter == -1) return;
        int need = (int) currentNeedAmountMatter;
        // The copy is affordable when tank millibuckets × 1000 plus the leftover nano buckets
        // reach the cost and the output slots have room; the long cast keeps the multiply from
        // overflowing int.
        if ((long) fluidTank.getFluidAmount() * 1000 + dopFluidStore < need || !outputSlots.canAdd(target)) return;
        // Energy is spent on every tick that progress advances, not once per copy.
        if (!useEnergy(energyConsume)) return;
        this.progress += operationsPerTick;
        if (progress < operationLength) return;
        this.progress = 0;
        if (dopFluidStore < need) {
            // Drains whole millibuckets, rounding up: a cost of 2500 with 300 left over needs
            // (2200 + 999) / 1000 = 3 mb, which leaves 300 + 3000 − 2500 = 800 nano buckets.
            int mb = (need - dopFluidStore + 999) / 1000;
            fluidTank.drain(mb, true);
            this.dopFluidStore += mb * 1000;
        }
        this.dopFluidStore -= need;
        outputSlots.add(target.func_77946_l());
        if (mode == 1) this.mode = 0;
    }

    @Override
    public boolean needRenderProgressBar() {
        return true;
    }

    @Override
    public int gaugeProgressScaled(int scale) {
        // Progress 250 of 1000 at scale 24 gives 6, capped at scale.
        return (int) Math.min(scale, progress * scale / this.operationLength);
    }
}
