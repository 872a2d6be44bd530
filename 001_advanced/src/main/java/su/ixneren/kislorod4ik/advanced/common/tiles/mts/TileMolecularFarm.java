/*
 * Molecular farm: a transformer whose tier is farmTier, matched against its own farm recipe list,
 * which also joins an Applied Energistics grid through an AENetworkProxy that needs a channel. The
 * tile's lifecycle hooks and NBT calls forward to the proxy, so it validates, readies and saves
 * along with the tile. A tile built by the no-argument constructor has no slots and a tier of
 * Integer.MIN_VALUE until readFromNBTAdditional restores farmTier, rebuilds the slots and sets
 * tier; the tick loop skips it until then.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.mts;

import appeng.api.networking.GridFlags;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.client.gui.mts.farm.GuiMolecularFarm;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.mts.farm.ContainerMolecularFarm;
import su.ixneren.kislorod4ik.advanced.common.invslot.mts.InvSlotProcessableFarmMT;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.MTRecipes;

public class TileMolecularFarm extends TileBaseMT<InvSlotProcessableFarmMT> implements ITileMEInvConnectPull {
    /**
     * Action source handed to the grid through getSource, naming this tile as the actor.
     */
    @Getter
    private final MachineSource machineSource = new MachineSource(this);
    public int farmTier;
    private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", getProxyStack(), true);

    /**
     * Builds no slots; the tile stays idle until NBT supplies farmTier.
     */
    public TileMolecularFarm() {
        super(Integer.MIN_VALUE);

        init();
    }

    public TileMolecularFarm(int farmTier) {
        super(farmTier);

        this.farmTier = farmTier;
        initSlots(farmTier);

        init();
    }

    private void init() {
        getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    protected ItemStack getProxyStack() {
        // The proxy's item is the transformer block with metadata 3 plus farmTier.
        return new ItemStack(MetaBlockRegister.molecularTransformer, 1, 3 + farmTier);
    }

    @Override
    public String func_145825_b() {
        return "MolecularFarm";
    }

    @Override
    protected InvSlotProcessableFarmMT createInputSlot(int amountSlotsInput) {
        return new InvSlotProcessableFarmMT(this, "input", amountSlotsInput);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer entityPlayer) {
        return new ContainerMolecularFarm(entityPlayer, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer entityPlayer) {
        return new GuiMolecularFarm((ContainerMolecularFarm) MiscUtils.cast(getServerGuiElement(entityPlayer)));
    }

    @Override
    protected MTRecipes getRecipes() {
        return RecipesManager.getInstance().farmMTRecipes;
    }

    /**
     * Every farm tier gets 16 output slots, unlike the base rule.
     */
    @Override
    protected int getAmountSlotsOutput(int tier) {
        return 16;
    }

    /**
     * Input slots grow with the tier: 8 at tier 4, 12 at tier 5, 16 at tier 6, and 4 for any other
     * tier.
     */
    @Override
    public int getAmountSlotsInput(int tier) {
        switch (tier) {
            case 4:
                return 8;
            case 5:
                return 12;
            case 6:
                return 16;
            default:
                return 4;
        }
    }

    /**
     * Invalidating the tile takes the proxy off the grid; validation below puts it back.
     */
    @Override
    public void func_145843_s() {
        super.func_145843_s();
        getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        getProxy().validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        getProxy().onChunkUnload();
    }

    /**
     * The proxy is readied only after the base tile has initialized.
     */
    @Override
    public void intialize() {
        super.intialize();
        getProxy().onReady();
    }

    @Override
    public AENetworkProxy getProxy() {
        return gridProxy;
    }


    @Override
    public BaseActionSource getSource() {
        return machineSource;
    }

    @Override
    public IActionHost getHost() {
        return this;
    }


    @Override
    protected void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);

        nbt.func_74768_a("farmTier", farmTier);
        // Proxy state goes into the same compound as the tile's own keys.
        getProxy().writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);

        this.farmTier = nbt.func_74762_e("farmTier");
        // tier feeds getGeoModel. initSlots must follow the tier read, because the no-argument
        // constructor built no slots, and the proxy is read after it.
        this.tier = this.farmTier;
        initSlots(farmTier);
        getProxy().readFromNBT(nbt);
    }

    @Override
    public int getTier(IAnimatedBlockModel model) {
        // Shifts farm tiers down to model tiers: farmTier 3 gives 0 and farmTier 6 gives 3.
        return farmTier - 3;
    }
}
