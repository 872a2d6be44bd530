/*
 * Turns stored Botania mana into EU. The tile acts as a mana pool that takes mana from bursts and
 * sparks, and keeps currentMana between zero and the tank capacity set in the config.
 * nextEnergyAmount offers GENERATING_ENERGY only while at least FUEL_CONSUME mana is stored.
 * consumeFuel takes that amount away through the same clamped setter, so a partly filled tank
 * gives nothing.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.mana;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.AxisAlignedBB;

import su.ixneren.kislorod4ik.advanced.client.gui.generator.energy.GuiEnergyManaGenerator;
import su.ixneren.kislorod4ik.advanced.common.containers.generator.energy.ContainerEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.TileEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.TypeSync;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.EnergyGeneratorConfig;

import vazkii.botania.api.mana.IManaPool;
import vazkii.botania.api.mana.IThrottledPacket;
import vazkii.botania.api.mana.spark.ISparkAttachable;
import vazkii.botania.api.mana.spark.ISparkEntity;

@SuppressWarnings({"JavadocReference", "UnnecessaryUnicodeEscape"})
public class TileEnergyManaGenerator extends TileEnergyGenerator implements IManaPool, ISparkAttachable, IThrottledPacket {

    // Config section read once when the class loads; the energy per run, the fuel cost and the
    // tank size all come from it.
    private static final EnergyGeneratorConfig.ManaGenerator DATA = CONFIG.getManaData();

    private static final double GENERATING_ENERGY = CONFIG.getEnergyAmount(DATA);
    private static final int FUEL_CONSUME = CONFIG.getFuelConsume(DATA);
    // Stored mana, kept in 0..manaCapacity by recieveMana; it is saved to NBT and marked for
    // syncing to both the client container and the tile.
    @Getter
    @Setter
    @Sync2Client(type = TypeSync.CONTAINER_AND_TILE)
    @NBT("currentMana")
    protected int currentMana;
    // isFull, the free-space report and the clamp in recieveMana all measure against this
    // capacity.
    @Getter
    protected final int manaCapacity = DATA.getTankCapacity();


    public TileEnergyManaGenerator() {
        super(DATA);
    }

    /**
     * A run uses FUEL_CONSUME mana for GENERATING_ENERGY EU.
     */
    @Override
    protected double nextEnergyAmount() {
        return hasMana(FUEL_CONSUME) ? GENERATING_ENERGY : 0;
    }

    @Override
    protected void consumeFuel() {
        // Goes through the clamped path, so a shortfall ends at zero rather than below it.
        reduceMana(FUEL_CONSUME);
    }

    @Override
    public boolean isOutputtingPower() {
        // Answers false in every case.
        return false;
    }

    @Override
    public boolean canAttachSpark(ItemStack stack) {
        // Any spark stack may attach; the stack itself is never inspected.
        return true;
    }

    @Override
    public void attachSpark(ISparkEntity entity) {

    }

    @Override
    public int getAvailableSpaceForMana() {
        // Clamped at zero, so a tank that holds more than its capacity reports no room instead of
        // a negative amount.
        return Math.max(0, getManaCapacity() - getCurrentMana());
    }

    @Override
    public ISparkEntity getAttachedSpark() {
        // Searches the one-block cube directly above the generator, from y+1 to y+2, for spark
        // entities.
        List sparks = this.field_145850_b.func_72872_a(ISparkEntity.class, AxisAlignedBB.func_72330_a(this.field_145851_c, this.field_145848_d + 1, this.field_145849_e, this.field_145851_c + 1, this.field_145848_d + 2, this.field_145849_e + 1));
        // Only a single spark counts; none or several give null.
        return sparks.size() == 1 ? (ISparkEntity) sparks.get(0) : null;
    }

    @Override
    public boolean areIncomingTranfersDone() {
        // True while the tank has room and false once it is full.
        return !isFull();
    }

    @Override
    public boolean isFull() {
        return getCurrentMana() >= getManaCapacity();
    }

    @Override
    public boolean hasMana(int mana) {
        // Reads the field directly; for example, with 40 stored, hasMana(50) is false and
        // nextEnergyAmount returns 0.
        return this.currentMana >= mana;
    }

    @Override
    public void recieveMana(int mana) {
        // Clamps the sum both ways: with capacity 1000 and 900 stored, receiving 300 stores 1000,
        // not 1200.
        setCurrentMana(Math.max(0, Math.min(getCurrentMana() + mana, getManaCapacity())));
    }

    public void reduceMana(int mana) {
        // Negative receive; with 30 stored, removing 50 leaves 0 through the lower bound of the
        // clamp.
        recieveMana(-mana);
    }

    @Override
    public boolean canRecieveManaFromBursts() {
        return !isFull();
    }

    @Override
    public void markDispatchable() {

    }

    @Override
    public Packet func_145844_m() {
        // The update packet carries an empty compound, so it holds no tile data.
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, -999, new NBTTagCompound());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer p) {
        // Builds the server container for the same player and wraps it in the mana GUI, cast to
        // the generator container type.
        return new GuiEnergyManaGenerator((ContainerEnergyGenerator) MiscUtils.cast(getServerGuiElement(p)));
    }
}
