/*
 * Draws the advanced Killer Joe screen, which has two horizontal fluid tanks and a clickable
 * equipment-filter toggle. Clicks never change the tile directly. They send packets to the server,
 * and the screen re-reads the tile state every frame to reflect the result. The background pass
 * handles tooltips and clicks, and the foreground pass draws the tank contents.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.enderio;

import crazypants.enderio.EnderIO;

import java.util.Arrays;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.enderio.ContainerAdvancedKillerJoe;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SKillerJoeFilterFilter;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SKillerJoePickUpXp;
import su.ixneren.kislorod4ik.advanced.common.tiles.enderio.TileAdvancedKillerJoe;

public class GuiAdvancedKillerJoe extends GuiBase<TileAdvancedKillerJoe, ContainerAdvancedKillerJoe> {

    public static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/gui_advanced_killer_joe.png");

    private static final Cords.Obj BG_RECT = new Cords.Obj(180, 218);

    private static final Cords.Obj RESOURCE_TANK = new Cords.Obj(7, 85, 166, 13);
    private static final Cords.Obj XP_TANK = new Cords.Obj(7, 106, 166, 13);

    public GuiAdvancedKillerJoe(ContainerAdvancedKillerJoe tile) {
        super(tile, BG);
        // Turns off the inherited upgrade helper, since this screen adds its own helper instead.
        this.needRenderUpgradeHelper = false;
    }

    @Override
    protected void initSettings() {
        this.setBackground(BG_RECT);
    }

    @Override
    protected void drawLeftHelpers() {
        super.drawLeftHelpers();

        // Read every frame, so the icon and tooltip switch once the server-side toggle reaches the
        // tile. The tooltip lines say, in Russian, that clicking turns the equipment filter off or
        // on, and that weapons and armour are either picked up or deleted.
        boolean filtered = this.tile.isItemFiltered();
        Cords.Obj cords = filtered ? Cords.HELPER_LOCKED : Cords.HELPER_UNLOCKED;
        List<String> info = filtered ? Arrays.asList(
            "Нажмите, чтобы выключить фильтр экипировки",
            "Оружие и броня подбираются при подборе.") : Arrays.asList(
                "Нажмите, чтобы включить фильтр экипировки",
                "Оружие и броня удаляются при подборе");
        // Drawn at the current helper cursor, which is why `super` runs first and places its own
        // helpers above this one.
        HELPERS.bind().render(this.cordHelpers.x, this.helpersCurrentY, cords);
        // A click counts only while the cursor is over this helper's frame. It sends the toggle
        // packet and plays the button sound.
        if (this.drawAreaFrameTooltip(this.cordHelpers.x, this.helpersCurrentY, cords.w, cords.h, () -> info) && mouseClicked) {
            new C2SKillerJoeFilterFilter().sendToServer();
            this.playButtonPressSound();
        }
        // Advances the helper cursor by this icon's height, so any helper drawn later stacks below
        // it.
        this.helpersCurrentY += cords.h;
    }

    @Override
    protected void drawAdditionalBackgroundElements(int mx, int my) {
        super.drawAdditionalBackgroundElements(mx, my);
        this.fluidTooltip(RESOURCE_TANK);

        // The XP tank may be absent. In that case no tooltip is shown and clicks do nothing.
        if (tile.getXpTank() != null) {
            FluidStack fluidStack = tile.getXpTank().getFluid();
            // Converts the stored fluid amount into experience levels for display. An empty tank
            // reads as 0 levels.
            int fluidAmount = fluidStack == null ? 0 : GuiUtils.getLevelForExperience(fluidStack.amount);
            // `dependName` picks one of three Russian word forms for "level" according to the
            // count.
            String fluidAmountS = ": " + fluidAmount + GuiUtils.dependName(fluidAmount, " уровень", " уровня", " уровней");
            // The tooltip shows the XP fluid's localized name with the level count, then a hint
            // that clicking the tank collects all the experience. A click sends the pick-up
            // request to the server.
            if (drawAreaFrameTooltip(XP_TANK, () -> Arrays.asList(
                EnderIO.fluidXpJuice.getLocalizedName(null) + fluidAmountS,
                "",
                "Вы можете забрать весь опыт, кликнув по баку")) && mouseClicked) {
                new C2SKillerJoePickUpXp().sendToServer();
                this.playButtonPressSound();
            }
        }
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);
        // Tank contents go in the foreground pass, so they draw on top of the background texture.
        this.drawHorizontalFluidTank(RESOURCE_TANK, this.tile.getResourceTank(), false);
        this.drawHorizontalFluidTank(XP_TANK, this.tile.getXpTank(), false);
    }
}
