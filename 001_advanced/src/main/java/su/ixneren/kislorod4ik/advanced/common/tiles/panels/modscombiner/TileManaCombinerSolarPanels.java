/*
 * Botania-backed combiner that burns stored mana, instead of fluid, to raise the solar panels'
 * energy output. Its name is fixed as "mana", so all config values are read once in the
 * constructor and kept in final fields. currentMana is the fuel pool, saved to NBT and synced to
 * both container and tile. Each multiplier request spends manaAmountPerTick of it for the
 * configured multiplier, or falls back to 1.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.panels.modscombiner;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;

import su.ixneren.kislorod4ik.advanced.client.gui.panels.modscombiner.GuiManaCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.containers.panels.modscombiner.ContainerManaCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.invslot.combiner.InvSlotModsCombiner;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IManaProvider;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.TypeSync;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBotania;

public class TileManaCombinerSolarPanels extends TileAbstractModsCombinerSolarPanels<TileManaCombinerSolarPanels> implements IManaProvider<TileManaCombinerSolarPanels> {

	@Sync2Client(type = TypeSync.CONTAINER_AND_TILE) @NBT("currentMana")
	@Getter @Setter
	protected int currentMana;

	/**
	 * Capacity, per-tick cost, receive amount and receive range come from the mana config section
	 * and never change after construction.
	 */
	@Getter	private final int manaCapacity;
	@Getter	private final int manaAmountPerTick;
	@Getter	private final int manaReceiveAmount;
	@Getter private final int manaReceiveRange;

	@Getter	private final float configMultiplier;

	public TileManaCombinerSolarPanels() {
		super(TileManaCombinerSolarPanels.class);

		this.manaCapacity = config.getFuelCapacity(getCombinerName(), config::getManaData);
		this.manaAmountPerTick = config.getFuelAmountPerTick(getCombinerName(), config::getManaData);
		this.manaReceiveAmount = config.getManaReceiveAmount(getCombinerName());
		this.manaReceiveRange = config.getManaReceiveRange(getCombinerName());
		this.configMultiplier = config.getEnergyMultiplier(getCombinerName(), config::getManaData);
		setSpecialBufferCapacity(config.getSpecialBufferCapacity(getCombinerName(), config::getManaData));
	}

	@Override
	protected ItemStack getProxyStack() {
		return new ItemStack(ModuleBotania.manaCombinerSolarPanels);
	}

	@Override
	public InvSlotModsCombiner<TileManaCombinerSolarPanels> createPanelsSlots() {
		return new InvSlotModsCombiner<>(this,27, config::getManaData);
	}

	@Override
	public String getCombinerName() {
		return "mana";
	}

	@Override
	public boolean hasFuel() {
		// Reports false whenever the per-tick cost is 0 or less, however much mana is stored.
		return manaAmountPerTick > 0 && getCurrentMana() >= manaAmountPerTick;
	}

	/**
	 * Fails early with an empty panel slot or a full energy buffer, so no mana is spent for
	 * nothing; otherwise the result rests on drainMana.
	 */
	private boolean tryConsumeMana() {
		if (panelsSlots.isEmpty() || isEnergyFull()) return false;
		return drainMana(manaAmountPerTick, true);
	}

	@Override
	protected float calculateEnergyMultiplier() {
		// Only when the gate passes is this tick's cost drained and the configured multiplier
		// returned; 1 leaves the base output unchanged.
		if (tryConsumeMana()) {
			drainMana(manaAmountPerTick);
			return getMultiplier();
		} else {
			return 1f;
		}
	}

	@Override
	public float getMultiplier() {
		return configMultiplier;
	}

	@Override
	public String func_145825_b() {
		return "mana.combiner.solar.panels";
	}

	@Override
	public Container getServerGuiElement(EntityPlayer player) {
		TileManaCombinerSolarPanels tileEntity = getTileEntityAt(
				field_145850_b,
				field_145851_c,
				field_145848_d,
				field_145849_e
		);
		return tileEntity != null ? new ContainerManaCombinerSolarPanels<>(player, tileEntity) : null;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public GuiContainer getClientGuiElement(EntityPlayer player) {
		return getContainer(player) != null ? new GuiManaCombinerSolarPanels(getContainer(player)) : null;
	}

	/**
	 * The description packet carries an empty tag, so none of this tile's state rides in it.
	 */
	public Packet func_145844_m() {
		return new S35PacketUpdateTileEntity(
				field_145851_c,
				field_145848_d,
				field_145849_e,
				-999,
				new NBTTagCompound()
		);
	}

	@Override
	public TileManaCombinerSolarPanels getManaTileEntity() {
		return this;
	}

	private static final List<Class<?>> RECEIVERS_BLACKLIST = Collections.emptyList();
}
