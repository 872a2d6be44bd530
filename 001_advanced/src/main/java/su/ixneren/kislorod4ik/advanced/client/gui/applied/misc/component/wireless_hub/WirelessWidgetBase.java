/*
 * Holds the wireless entity and item stack shown by a scrollable list widget and draws them as an
 * icon plus a name. Both values must be set for the widget to count as filled. setWirelessEntity
 * always calls the overridable onStackChanged, while clearStack calls it only when asked, and
 * class-level getters expose the pair.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.component.wireless_hub;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import lombok.Getter;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.scroll.widget.BaseWidget;
import su.ixneren.kislorod4ik.advanced.client.gui.scroll.widget.IWidgetHost;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.widget.text.GuiTextFieldCellLoader;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.component.wireless_hub.WirelessEntity;

@SideOnly(Side.CLIENT)
@Getter
public abstract class WirelessWidgetBase extends BaseWidget {

    private WirelessEntity wirelessEntity;
    private ItemStack wirelessEntityStack;


    public WirelessWidgetBase(IWidgetHost hostGui, final ItemStack wirelessEntity, final int xPos, final int yPos,int xSize,int ySize) {
        super(hostGui, xPos, yPos, xSize,ySize);
        // Only the stack is given here, with a null entity, so hasWireless stays false until
        // setWirelessEntity supplies both.
        setWirelessEntity(null,wirelessEntity);
    }

    public void clearStack(boolean doUpdate) {
        this.wirelessEntity = null;
        this.wirelessEntityStack = null;
        // Passing false clears the pair silently, without the onStackChanged callback.
        if (doUpdate) {
            onStackChanged();
        }
    }

    protected void drawWirelessStack() {
        if (this.wirelessEntity != null && this.wirelessEntityStack != null) {
            ItemStack stack = this.wirelessEntityStack;
            GuiUtils.drawItemStack(stack,this.xPosition+2,this.yPosition+2,"");
            String displayName = this.wirelessEntity.getName();
            // Names longer than 26 characters are cut to 23 plus three dots, so a 30-character
            // name becomes 26 characters.
            if (displayName.length() > 26) {
                displayName = displayName.substring(0, 23) + "...";
            }
            GuiTextFieldCellLoader.MINECRAFT_SEVEN.func_78276_b(displayName,
                    this.xPosition+22, this.yPosition+6, 0xFFFFFF);
        }
    }

    public void onStackChanged() {}

    public void clearWidget() {
        clearStack(true);
    }

    @Override
    public void getTooltip(List<String> tooltip) {}

    public boolean hasWireless() {
        return this.wirelessEntity != null && this.wirelessEntityStack != null;
    }

    public void setWirelessEntity(WirelessEntity wireless,ItemStack stack){
        this.wirelessEntity = wireless;
        this.wirelessEntityStack = stack;
        onStackChanged();
    }
}
