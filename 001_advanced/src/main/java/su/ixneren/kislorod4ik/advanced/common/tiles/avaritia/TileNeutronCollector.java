/*
 * A single neutron collector block that adds its NeutronResults stack to a 30-slot output every
 * operationLength ticks, where operationLength comes from a per-tier table. Type and tier come
 * from the two-argument constructor or from NBT. The no-argument constructor leaves type null and
 * the slots unset until readFromNBTAdditional calls initSlots. Progress is a synced short that
 * also drives the GUI progress bar.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.avaritia;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.upgrade.UpgradableProperty;

import java.util.EnumSet;
import java.util.Set;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.client.gui.avaritia.GuiNeutronCollector;
import su.ixneren.kislorod4ik.advanced.common.containers.avaritia.ContainerNeutronCollector;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasBuffer;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.avaritia.AvaritiaUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.avaritia.NeutronResults;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;

@NoArgsConstructor
public class TileNeutronCollector extends TileBaseInventory implements ITileHasGui, ITileHasBuffer {

    @Getter
    private InvSlotMetaOutput outputSlots;
    @Getter
    public InvSlotUpgrade upgradeSlots;

    /**
     * Stays null after the no-argument constructor until an NBT load; the tick does nothing while
     * it is null.
     */
    private NeutronResults type;
    /**
     * An index into AvaritiaUtils.TICKS_FOR_NEUTRON_COLLECTORS, saved so the timing can be rebuilt
     * on load.
     */
    private int tier;
    @Sync2Client
    private int operationLength;
    @Sync2Client
    public short progress;

    public TileNeutronCollector(NeutronResults type, int tier) {
        this.type=type;
        initSlots(tier);
    }

    /**
     * Both slot objects are created here, not in field initializers, so they are new, empty
     * objects each time this runs.
     */
    protected void initSlots(int tier){
        this.tier = tier;
        operationLength = AvaritiaUtils.TICKS_FOR_NEUTRON_COLLECTORS[tier];
        upgradeSlots = new InvSlotUpgrade(this, "upgrade", 2);
        outputSlots = new InvSlotMetaOutput(this, "output", 30);
    }

    /**
     * Over operationLength ticks the collector makes one stack of its result, plus the configured
     * extra drop when its chance comes up; it waits while the output has no room.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // When the output has no room for one stack, the tick returns before counting, so progress
        // waits rather than growing.
        if (type == null || !outputSlots.canAdd(type.stack)) return;
        // With operationLength 20, ticks 1 to 19 only count up and tick 20 produces.
        if (++progress < operationLength) return;
        progress = 0;
        // The stack is copied so that the output never holds the shared type.stack instance.
        outputSlots.add(type.stack.func_77946_l());
        ItemStack dopStack = type.getDopStack(field_145850_b.field_73012_v);
        // If there is no room for the extra drop, it is discarded.
        if (dopStack != null && outputSlots.canAdd(dopStack)) outputSlots.add(dopStack);
    }

    @Override
    public String func_145825_b() {
        return "neutron_collector";
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(UpgradableProperty.ItemProducing);
    }

    //todo: придумать как описать параллелизм и эффективность в гаечном ключе
    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerNeutronCollector(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiNeutronCollector((ContainerNeutronCollector) getServerGuiElement(player));
    }


    @Override
    public boolean needRenderProgressBar() {
        return progress>0;
    }

    @Override
    public int gaugeProgressScaled(int i) {
        // Multiplying before dividing keeps precision, and min caps the result at i. For example,
        // progress 50, operationLength 200 and i 24 give 6.
        return Math.min(i, progress*i/operationLength);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound compound){
        super.readFromNBTAdditional(compound);
        tier=compound.func_74762_e("Tier");
        progress=compound.func_74765_d("Progress");
        // The type is restored by enum constant name, so renaming a NeutronResults constant breaks
        // loading of blocks already placed.
        type= NeutronResults.valueOf(compound.func_74779_i("UpgradeType"));
        // Runs after tier is read, so operationLength matches the saved tier.
        initSlots(tier);
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound compound)
    {
        super.writeToNBTAdditional(compound);
        compound.func_74768_a("Tier", this.tier);
        compound.func_74777_a("Progress", this.progress);
        // Saving requires type to be set.
        compound.func_74778_a("UpgradeType", this.type.name());
    }
}
