/*
 * Pattern-encoder block entity for replicator recipes, bound to the replicator helper that the
 * replicator assembler also uses. Unlike the transformer encoders, its server GUI is a dedicated
 * container type with no slot positions set from config.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Map;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2ReplicatorEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2Replicator;
import su.ixneren.kislorod4ik.advanced.common.containers.ic2.ContainerAE2ReplicatorEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;

public class TileAE2ReplicatorEncoder
    extends TileAE2BaseEncoder<
    Map.Entry<ItemStack, Double>,
    RecipeHelperAE2Replicator> {

    public TileAE2ReplicatorEncoder() {
        // This is the same helper instance that TileAE2ReplicatorAssembler passes to its base.
        super(RecipeHelperAE2Replicator.getInstance());
    }

    @Override
    public String func_145825_b() {
        return "ae2.encoder.replicator";
    }

    /**
     * The narrowed return type lets getClientGuiElement hand the container to its screen without a
     * cast.
     */
    @Override
    public ContainerAE2ReplicatorEncoder getServerGuiElement(EntityPlayer player) {
        return new ContainerAE2ReplicatorEncoder(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Client-only; it builds a fresh server container for the screen.
        return new GuiAE2ReplicatorEncoder(getServerGuiElement(player));
    }

}
