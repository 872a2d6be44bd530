/*
 * Shows the items of an energy-network statistics object in a grid on a centred 200 by 200 panel.
 * The hovered item gets a tooltip, and a fresh left click opens that entry's settings. Clicks are
 * found in the draw method by polling the mouse button and keeping mouseDown between frames, so a
 * held button counts as one click.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.netenergy;

import java.awt.Color;
import java.util.UUID;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.TooltipData;
import su.ixneren.kislorod4ik.advanced.client.utils.TooltipUtils;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyNetworkStatistics;
import su.ixneren.lib.api.gui.utils.RenderUtils;

public class GuiEnergyNetworkStatistics extends GuiScreen {
  public final UUID networkUUID;
  public EnergyNetworkStatistics statistics;
  protected int guiLeft, guiTop;

  protected int guiHeight = 200, guiWidth = 200;
  /**
   * With the 200 width this gives 200 / 20 = 10 columns, and itemsPadding works out to (200 - 10 *
   * 18) / 10 = 2.
   */
  protected int itemsInLine = guiWidth/20;
  protected int itemsPadding = (guiWidth - itemsInLine * 18)/itemsInLine;
  protected int mouseX, mouseY;
  protected boolean mouseDown = false;

  public GuiEnergyNetworkStatistics(UUID networkUUID, EnergyNetworkStatistics statistics) {
    this.networkUUID = networkUUID;
    this.statistics = statistics;
  }

  @Override
  public void func_73866_w_() {
    super.func_73866_w_();
    guiLeft = (this.field_146294_l - guiWidth)/2;
    guiTop = (this.field_146295_m - guiHeight)/2;
  }

  @Override
  public void func_73863_a(int mx, int my, float partial) {
    // Makes the mouse position relative to the panel so it matches the translated drawing
    // coordinates.
    mouseX = mx - guiLeft;
    mouseY = my - guiTop;
    boolean mouseClick = false;
    // mouseClick is true only on the first frame the button is seen down; mouseDown resets once it
    // is released.
    if (Mouse.isButtonDown(0)) {
      if (!mouseDown) {
        mouseClick = true;
        mouseDown = true;
      }
    } else if (mouseDown) {
      mouseDown = false;
    }
    this.func_146276_q_();

    GL11.glPushMatrix();
    GL11.glTranslatef(guiLeft, guiTop, 0);
    RenderUtils.drawColoredRectWidthHeight(0, 0, guiWidth, guiHeight, Color.GRAY, 1f);

    for (int i = 0; i < statistics.size(); i++) {
      // Cells step 20 pixels; for example, index 13 falls in column 3, row 1, so x = 60 and y =
      // 20.
      int x = (i%itemsInLine)*20,
          y = (i/itemsInLine)*20;
      ItemStack stack = statistics.get(i);
      RenderUtils.drawGuiItem(stack, x, y, 1f);
      // The hit test covers the 18-pixel item area inside each 20-pixel cell.
      if (GuiUtils.isOver(mouseX, mouseY, x, y, 18, 18)) {
        // Converts back to screen coordinates for the tooltip; tooltips are queued here and drawn
        // after super so they appear on top.
        TooltipUtils.listToRenderTooltip.add(TooltipData.of(guiLeft + mouseX, guiTop + mouseY, statistics.getInfo(stack, i)));
        if (mouseClick) {
          statistics.openSetting(i, networkUUID);
        }
      }
    }
    GL11.glPopMatrix();
    super.func_73863_a(mx, my, partial);
    TooltipUtils.renderCurrentTooltips(this);
  }

  @Override
  public boolean func_73868_f() {
    return false;
  }
}
