package su.ixneren.kislorod4ik.advanced.common.tiles.panels;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.energy.tile.IEnergySource;
import ic2.api.tile.IWrenchable;
import ic2.core.block.invslot.InvSlot;

import java.util.Collections;
import java.util.Set;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.kislorod4ik.advanced.client.gui.panels.GuiCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.containers.panels.ContainerCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaCharge;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemSolarPanel;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEnergyInfo;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SolarPanelsConfig;

@NoArgsConstructor
public class TileCombinerSolarPanels extends TileBaseInventory implements IWrenchable, IEnergySource, ITileHasGui, ITileEnergyInfo {
    /**
     * Source tier is fixed at Integer.MAX_VALUE, so getSourceTier reports the highest possible
     * tier regardless of upgrades.
     */
    private final int machineTire = Integer.MAX_VALUE;
    /**
     * The auction module whose amount (a percent) raises every combiner's output.
     */
    public static final String AUCTION_MODULE = "solar_combiner";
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

    /**
     * Each tick the panels in the slots make their static (condition-free) output plus their day
     * output while the sun is up over an open sky (always, for the super combiner) or their night
     * output under an open night sky, raised by the solar combiner module's percent; the energy is
     * stored up to the panels' storage, then charges the items in the charge slots.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        outputEnergy = Math.max(0, lastEnergy - energy);
        double[] panels = sumPanels(panelsSlots);
        generatingDay = panels[0];
        generatingNight = panels[1];
        generatingStatic = panels[2];
        maxOutput = panels[3];
        maxEnergy = panels[4];
        sunIsUp = field_145850_b.func_72935_r();
        skyIsVisible = field_145850_b.func_72937_j(field_145851_c, field_145848_d, field_145849_e);
        double solar = generatingStatic + (ignoreConditions || sunIsUp && skyIsVisible ? generatingDay : skyIsVisible ? generatingNight : 0);
        generatingEnergy = solar * (1 + upgradeSlots.getAuctionAmount(AUCTION_MODULE) / 100.0);
        energy = Math.min(maxEnergy, energy + generatingEnergy);
        energy = chargeSlots.charge(energy, false);
        lastEnergy = energy;
    }

    /**
     * Day, night and static (condition-free) output, output limit and storage of the solar panels
     * in the slots, in that order.
     */
    public static double[] sumPanels(InvSlot slots) {
        double[] sum = new double[5];
        for (int i = 0; i < slots.size(); i++) {
            ItemStack stack = slots.get(i);
            if (stack == null || !(stack.field_151002_e instanceof ItemSolarPanel panel)) continue;
            SolarPanelsConfig.DataPanel data = panel.getData();
            int count = stack.field_77994_a;
            if (data.isIgnoreConditions()) sum[2] += data.getDay() * count;
            else {
                sum[0] += data.getDay() * count;
                sum[1] += data.getNight() * count;
            }
            sum[3] += data.getMaxOutput() * count;
            sum[4] += data.getMaxStorage() * count;
        }
        return sum;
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
