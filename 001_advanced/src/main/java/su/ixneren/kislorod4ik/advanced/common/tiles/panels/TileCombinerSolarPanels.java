package su.ixneren.kislorod4ik.advanced.common.tiles.panels;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.energy.tile.IEnergySource;
import ic2.api.tile.IWrenchable;

import java.util.Collections;
import java.util.Set;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.kislorod4ik.advanced.client.gui.panels.GuiCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.containers.panels.ContainerCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaCharge;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEnergyInfo;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;

@NoArgsConstructor
public class TileCombinerSolarPanels extends TileBaseInventory implements IWrenchable, IEnergySource, ITileHasGui, ITileEnergyInfo {
    /**
     * Source tier is fixed at Integer.MAX_VALUE, so getSourceTier reports the highest possible
     * tier regardless of upgrades.
     */
    private final int machineTire = Integer.MAX_VALUE;
    public final InvSlotSolarPanels panelsSlots = new InvSlotSolarPanels(this, 27);
    public final InvSlotMetaCharge chargeSlots = new InvSlotMetaCharge(this, 9);
    @Getter
    public final InvSlotUpgrade upgradeSlots = new InvSlotUpgrade(this, "upgrades", 5);

    public double generatingStatic, generatingNight, generatingDay;
    @Sync2Client
    @Getter
    public double maxEnergy;
    @Sync2Client
    public double maxOutput;
    @Sync2Client
    @Getter
    public double generatingEnergy;
    @NBT("energy")
    @Sync2Client
    @Getter
    public double energy; // Хранилище Энергии

    private double lastEnergy;
    @Sync2Client
    @Getter
    private double outputEnergy;

    // true - Солнце над блоком
    public boolean sunIsUp;

    // true - Район на котором установлена солнечная панель имеет прямое попадание на солнечную панель
    // например панель в пещере, имеет пронулевую видимость до неба (на открытом воздухе)
    // a false - солнце не видно
    public boolean skyIsVisible;

    public int ticker;
    @NBT("ignoreConditions")
    private boolean ignoreConditions;

    private boolean noSunWorld;
    private boolean wetBiome;
    private boolean needReMath = true;

    /**
     * Only an efficiency of exactly 1 sets ignoreConditions; any other value leaves it false, the
     * same as the no-argument constructor.
     */
    public TileCombinerSolarPanels(int efficiency) {
        if (efficiency == 1) {
            ignoreConditions = true;
        }
    }

    @Override
    public double getOfferedEnergy() {
        // Offers at most maxOutput per request and never more than is stored; with energy 300 and
        // maxOutput 512 it offers 300.
        return Math.min(energy, maxOutput);
    }

    @Override
    public void drawEnergy(double amount) {
        // No lower bound is applied here, so stored energy stays non-negative only if callers draw
        // no more than getOfferedEnergy returned.
        energy -= amount;
    }

    @Override
    public int getSourceTier() {
        return machineTire;
    }

    @Override
    public boolean emitsEnergyTo(TileEntity tileEntity, ForgeDirection forgeDirection) {
        return true;
    }


    @Override
    public boolean needRenderEnergyBar() {
        return energy > 0;
    }

    @Override
    public int gaugeEnergyScaled(int i) {
        // Scales stored energy to a bar of length i, capped at i when energy exceeds maxEnergy;
        // with energy 250, maxEnergy 1000 and i 24 it gives 6.
        return (int) Math.min(i, energy * i / maxEnergy);
    }

    @Override
    public String func_145825_b() {
        return "combiner.solar.panels";
    }
    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        // This combiner accepts only the solarCombinerMultiplier upgrade property.
        return Collections.singleton(MetaUpgradableProperty.solarCombinerMultiplier);
    }

    // region GUI
    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerCombinerSolarPanels(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client GUI wraps the same container built for the server side, so both sides share
        // one slot layout.
        return new GuiCombinerSolarPanels((ContainerCombinerSolarPanels) getServerGuiElement(player));
    }
    // endregion GUI
}
