/*
 * The core of a multiblock neutron collector built on TileMachine. The scheme item in its input
 * slot decides, through its NeutronSchemeConfig settings, what each group operation produces, how
 * long it runs and its energy per tick; output goes to 40 slots. It joins an Applied Energistics
 * grid through an AENetworkProxy that follows the tile's validate, invalidate, chunk-unload and
 * ready events and is saved with the tile. A GeckoLib controller moves between idle, start, work
 * and end according to getActive(). Block metadata and the restore flag are also saved for the
 * multipart system.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.multiblock;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.ar1ls.tcaddon.api.multipart.BlockWithMetaAccessor;
import su.ixneren.ar1ls.tcaddon.api.multipart.MultipartCoreTile;
import su.ixneren.ar1ls.tcaddon.api.multipart.RestoreTileState;
import su.ixneren.kislorod4ik.advanced.client.gui.avaritia.GuiNeutroniumCollectorMultiblock;
import su.ixneren.kislorod4ik.advanced.common.containers.avaritia.ContainerNeutronCollectorMultiblock;
import su.ixneren.kislorod4ik.advanced.common.invslot.avaritia.InvSlotNeutronScheme;
import su.ixneren.kislorod4ik.advanced.common.items.avaritia.ItemNeutronScheme;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMultiblock;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleAvaritia;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.avaritia.NeutronSchemeConfig;

@SuppressWarnings("unused")
public class TileNeutronCollector extends TileMachine<InvSlotNeutronScheme>
        implements ITileMEInvConnectPull, ITileMultiblock, MultipartCoreTile, RestoreTileState, IAnimatable
{
    @Getter
    @Setter
    private AENetworkProxy gridProxy =
            new AENetworkProxy( this, "proxy", new ItemStack( ModuleAvaritia.blockNeutronCollector ), true );
    @Getter
    private final MachineSource machineSource = new MachineSource( this );

    @Getter
    private final AnimationFactory factory = new AnimationFactory(this);
    @Getter
    @Setter
    private BlockWithMetaAccessor blockWithMeta;
    @Setter
    protected boolean needRestore =
            false;
    @Setter
    @Getter
    private int restoreSize = 2;

    public TileNeutronCollector() {
        super( 0, 5, 0, 0 );
        // Both the default and the current capacity come from the scheme config, so they start out
        // equal.
        defaultMaxEnergy = maxEnergy = NeutronSchemeConfig.Scheme.energyCapacity;
    }

    @Override
    protected void initSlots( int tier ) {
        int amountSlots = getAmountSlots( tier );
        amountOperations = amountSlots;
        defaultAmountOperations = amountSlots;
        this.amountSlots = amountSlots;
        if ( inputSlots == null ) {
            inputSlots = createInputSlots( this.amountSlots );
        }
        if ( outputSlots == null ) {
            outputSlots = createOutputSlots( this.amountSlots );
        }
    }

    @Override
    public InvSlotNeutronScheme createInputSlots( int amountSlots ) {
        // The count is ignored; InvSlotNeutronScheme fixes its own layout.
        return new InvSlotNeutronScheme( this );
    }

    @Override
    public int getAmountSlots( int tier ) {
        // The tier is ignored, so every instance gets 40 slots and 40 operations.
        return 40;
    }

    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * The scheme in the slot runs its settings: over its operation ticks at its energy per tick it
     * makes its default products and each special product by its chance; the scheme stays.
     */
    @Override
    protected Operation getGroupOperation() {
        ItemStack scheme = inputSlots.get();
        // Returns null, meaning no operation, when the slot is empty or holds an item other than a
        // scheme.
        if ( scheme == null || !( scheme.func_77973_b() instanceof ItemNeutronScheme item ) ) return null;
        NeutronSchemeConfig.Scheme.Settings settings = item.getSettings();
        List<ItemStack> products = new ArrayList<>();
        for ( NeutronSchemeConfig.Resource resource : settings.defaultProducts ) products.add( resource.getItemStack() );
        for ( NeutronSchemeConfig.SpecialResource resource : settings.specialProducts ) {
            // Each special product is rolled once, when the operation is built. nextFloat is in
            // [0,1), so chance 0.25 succeeds about one time in four, 0 never and 1 or more always.
            if ( field_145850_b.field_73012_v.nextFloat() < resource.chance ) products.add( resource.getItemStack() );
        }
        return new Operation( 0, products, settings.operation, settings.energyPerTick );
    }

    @Override
    public Container getServerGuiElement( EntityPlayer player ) {
        return new ContainerNeutronCollectorMultiblock( player, this );
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement( EntityPlayer player ) {
        // The unchecked cast relies on getServerGuiElement returning a
        // ContainerNeutronCollectorMultiblock.
        return new GuiNeutroniumCollectorMultiblock(
                MiscUtils.cast( getServerGuiElement( player ) )
        );
    }

    @Override
    public void func_145843_s() {
        // The parent is invalidated first, then the proxy leaves the grid when the tile is
        // removed.
        super.func_145843_s();
        getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        // The proxy is revalidated whenever the tile is validated, so it can rejoin after an
        // invalidate.
        getProxy().validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        getProxy().onChunkUnload();
    }

    @Override
    public void intialize() {
        super.intialize();
        // The proxy is only told it is ready after the parent's initialization has finished.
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
    public void writeToNBTAdditional( NBTTagCompound nbt ) {
        super.writeToNBTAdditional( nbt );
        writeBlockMetaNBT( nbt );
        // Proxy state goes into the same compound after the block metadata; the read side follows
        // the same order.
        getProxy().writeToNBT( nbt );
    }

    @Override
    protected void readFromNBTAdditional( NBTTagCompound nbt ) {
        super.readFromNBTAdditional( nbt );
        readBlockMetaNBT( nbt );
        // The stored restore flag is read here, but isNeedRestore does not consult it.
        readNeedRestoreFromNBT( nbt );
        getProxy().readFromNBT( nbt );
    }

    @Override
    public boolean shouldRenderInPass( int pass ) {
        // The model is drawn only in render pass 0.
        return pass==0;
    }

    @Override
    public Container getContainer( EntityPlayer entityPlayer ) {
        return null;
    }

    @SideOnly( Side.CLIENT )
    @Override
    public AxisAlignedBB getRenderBoundingBox()
    {
        // An infinite box means frustum culling never hides the model, even when the block itself
        // is off-screen.
        return INFINITE_EXTENT_AABB;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller with a transition length of 0 is driven by predicate on every animation
        // tick.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    /**
     * A loop of states: idle plays until the machine is active, then start plays once, then work
     * loops until it is inactive, then end plays once and returns to idle. If the machine stops
     * during start, start still finishes and goes to work, and the next call switches work to end.
     */
    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (event.getController().getCurrentAnimation() == null) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
            return PlayState.CONTINUE;
        }

        // The name is captured before any change, so a switch from idle to start in this call
        // skips the block below until the next call.
        String animationName = event.getController().getCurrentAnimation().animationName;
        boolean isAnimationStopped = event.getController().getAnimationState() == AnimationState.Stopped;

        if (animationName.equals("idle") && this.getActive()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("start", false));
        }
        if (!animationName.equals("idle")) {
            if (isAnimationStopped && animationName.equals("start")) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("work", true));
            }
            if (animationName.equals("work") && !this.getActive()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("end", false));
            }
            if (animationName.equals("end") && isAnimationStopped) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
            }
        }

        return PlayState.CONTINUE;
    }

    // Always reports that no restore is needed, regardless of the stored flag
    public boolean isNeedRestore() {
        return false;
    }
}
