/*
 * Core tile of a multiblock assembler that crafts IRecipe patterns through the Avaritia extreme
 * recipe helper, on top of the shared multi-assembler base. The constructor hands the helper
 * singleton to the base and then switches off pattern slot creation. As a result the tile's
 * inventories are the core slots and the upgrade slots, each built lazily in its init hook. The
 * server opens a dedicated container, and the client GUI wraps a freshly built copy of that
 * container. Rendering uses a GeckoLib model with an unbounded box in pass 0 only, and NBT adds
 * block-meta data and the restore flag after the base data.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.avaritia.extreme_multi;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;

import software.bernie.geckolib3.core.IAnimatable;

import su.ixneren.ar1ls.tcaddon.api.facing.BlockFacingProvider;
import su.ixneren.ar1ls.tcaddon.api.multipart.BlockWithMetaAccessor;
import su.ixneren.ar1ls.tcaddon.api.multipart.MultipartCoreTile;
import su.ixneren.ar1ls.tcaddon.api.multipart.RestoreTileState;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.avaritia.GuiAE2AvaritiaExtremeMultiAssembler;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.common.applied.avarita.RecipeHelperAE2AvaritiaExtreme;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2ExtremeMultiAssembler;
import su.ixneren.kislorod4ik.advanced.common.invslot.applied.InvSlotAE2CraftingCore;
import su.ixneren.kislorod4ik.advanced.common.invslot.applied.InvSlotAE2Speed;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseMultiAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMultiblock;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.lib.api.models.GeoModelResource;

@Getter
@Setter
public class TileAE2AvaritiaExtremeMultiAssembler extends TileAE2BaseMultiAssembler<IRecipe, RecipeHelperAE2AvaritiaExtreme> implements ITileMultiblock,
    MultipartCoreTile,
    RestoreTileState,
    IAnimatable,
    BlockFacingProvider
{
    /**
     * Stored by writeBlockMetaNBT and loaded by readBlockMetaNBT; the class-level Lombok
     * annotations generate its getter and setter.
     */
    private BlockWithMetaAccessor blockWithMeta;
    /**
     * Loaded by readNeedRestoreFromNBT. Because isNeedRestore is written by hand below, Lombok
     * generates only the setter for this field.
     */
    protected boolean needRestore = false;
    private int restoreSize = 2;

    public TileAE2AvaritiaExtremeMultiAssembler() {
        // The helper singleton supplies the recipe lookup and the core item used by initSlots.
        super(RecipeHelperAE2AvaritiaExtreme.getInstance());
        // Assigned after super() returns, so it only affects base logic that reads the flag after
        // construction.
        this.needCreatePatternSlots = false;
    }

    @Override
    protected void initSlots() {
        // The null check keeps a repeated init call from replacing an inventory that already
        // exists, along with its contents.
        if (this.coreSlots == null) {
            // Passes 96 and the helper's core item to the core slot inventory.
            this.coreSlots = new InvSlotAE2CraftingCore<>(this, 96, this.helper.getItemCore());
        }
    }

    @Override
    public void initDopSlots() {
        // Like initSlots, this builds the upgrade inventory once and leaves an existing one in
        // place.
        if (this.upgradeSlots == null) {
            this.upgradeSlots = new InvSlotAE2Speed(this, "upgrades", 5);
        }
    }

    @Override
    protected ItemStack getStackForProxy() {
        // Each call returns a new stack of the multi-assembler block.
        return new ItemStack(ModuleApplied.avaritiaExtremeBlockMultiAssembler);
    }

    @Override
    public String func_145825_b() {
        // Inventory name key reported through Minecraft's inventory name lookup.
        return "ae2.avaritia.extreme.multi.assembler";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAE2ExtremeMultiAssembler(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Builds a new server container for this player and casts it to the type the GUI needs, so
        // both sides use the same slot layout.
        return new GuiAE2AvaritiaExtremeMultiAssembler(MiscUtils.cast(this.getServerGuiElement(player)));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // An infinite box keeps frustum culling from hiding the model while the core block itself
        // is out of view.
        return INFINITE_EXTENT_AABB;
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Draws only in render pass 0.
        return pass == 0;
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel model) {
        // Returns the same model constant whatever model argument is passed.
        return ClientProxy.MODEL_EXTREME_MULTI_ASSEMBLER;
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        // Block-meta data is written after the base data.
        this.writeBlockMetaNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        // The read order mirrors the write: base data first, then block meta, then the restore
        // flag.
        this.readBlockMetaNBT(nbt);
        this.readNeedRestoreFromNBT(nbt);
    }

    // Always reports false, regardless of the stored flag
    public boolean isNeedRestore() {
        return false;
    }
}
