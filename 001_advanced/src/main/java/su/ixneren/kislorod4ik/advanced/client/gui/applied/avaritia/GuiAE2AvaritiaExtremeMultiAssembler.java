/*
 * Client screen for the Avaritia extreme multi-assembler. It binds the multi-assembler GUI to
 * extreme recipes and passes a literal texture. The only other thing it gives is a background size
 * fixed in code rather than in config.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.avaritia;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2BaseMultiAssembler;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.applied.avarita.RecipeHelperAE2AvaritiaExtreme;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2ExtremeMultiAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.avaritia.extreme_multi.TileAE2AvaritiaExtremeMultiAssembler;

public class GuiAE2AvaritiaExtremeMultiAssembler extends
        GuiAE2BaseMultiAssembler<IRecipe, RecipeHelperAE2AvaritiaExtreme, TileAE2AvaritiaExtremeMultiAssembler> {

    private static final ResourceLocation BG = new ResourceLocation("metaadvanced",
            "textures/gui/applied/avaritiaExtremeMultiAssembler.png");

    /**
     * The pair 228 and 251 is fixed in code. Changing this screen's dimensions means editing it
     * here.
     */
    private static final Cords.Obj BG_RECT = Cords.Obj.of(228, 251);

    public GuiAE2AvaritiaExtremeMultiAssembler(ContainerAE2ExtremeMultiAssembler container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        // No other settings are applied, so everything else falls back to the base
        // multi-assembler.
        setBackground(BG_RECT);
    }

}
