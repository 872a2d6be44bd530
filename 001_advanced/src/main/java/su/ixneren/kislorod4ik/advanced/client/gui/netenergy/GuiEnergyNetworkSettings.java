/*
 * Lets the player edit one energy-network consumer setting for a tile and send it to the server:
 * the enabled flag, the priority and the limit. The constructor works out the consumer type from
 * the tile, finds the matching visualizer entry and builds three validated text fields and a save
 * button. Screen init centres the panel and registers the button. Each tick refreshes the
 * connection state and enables saving only while all three fields validate. Pressing save writes
 * the parsed values into the shared setting object and then sends it in a
 * C2SSaveNetworkConsumerSetting packet.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.netenergy;

import java.awt.Color;
import java.util.UUID;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.events.VisualizerEnergyHandler;
import su.ixneren.kislorod4ik.advanced.client.utils.SourGuiTextField;
import su.ixneren.kislorod4ik.advanced.common.energynet.ConsumerSetting;
import su.ixneren.kislorod4ik.advanced.common.energynet.TypeEnergyConsumers;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SSaveNetworkConsumerSetting;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.mcfonts.MinecraftFontHandler;

public class GuiEnergyNetworkSettings extends GuiScreen {
    protected final UUID networkUUID;
    protected final TypeEnergyConsumers type;
    protected final TileEntity tile;
    protected final ConsumerSetting setting;
    private final FontRenderer minecraftSeven = MinecraftFontHandler.getInstance().getFontRenderer("minecraft_seven");
    protected VisualizerEnergyHandler.Consumer currentConsumer;
    protected int guiLeft, guiTop;
    protected int guiHeight = 200, guiWidth = 200;
    protected SourGuiTextField enabledField;
    protected SourGuiTextField priorityField;
    protected SourGuiTextField limitField;
    protected GuiButton saveButton;

    public GuiEnergyNetworkSettings(UUID networkUUID, TileEntity tile, ConsumerSetting setting) {
        this.networkUUID = networkUUID;
        this.tile = tile;
        this.type = TypeEnergyConsumers.of(tile);

        this.setting = setting;

        // Runs before the first draw so the connection line can show a state; if no entry matches,
        // currentConsumer stays null and the screen shows Unknown.
        updateConsumer();
        // The fields are built once in the constructor, not in the init override, so a repeated
        // init keeps any typed text; only the button is added there.
        initElements();
    }

    public void initElements() {
        enabledField = new SourGuiTextField(minecraftSeven, 150, 12);
        // A length of 5 fits the longest valid input; this field starts focused, so typing goes to
        // it first.
        enabledField.func_146203_f(5);
        enabledField.func_146195_b(true);
        enabledField.setTitle("§9Включен ли (true/false)");
        // Accepts true or false in any letter case; any other text leaves saving disabled through
        // the tick check.
        enabledField.setCheckValid(s -> s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false"));
        enabledField.func_146180_a(String.valueOf(setting.enabled));

        priorityField = new SourGuiTextField(minecraftSeven, 150, 12);
        priorityField.func_146203_f(6);
        priorityField.func_146195_b(false);
        priorityField.setTitle("§9Приоритет");
        priorityField.setCheckValid(SourGuiTextField::checkIntValidation);
        priorityField.func_146180_a(String.valueOf(setting.priority));

        limitField = new SourGuiTextField(minecraftSeven, 150, 12);
        // The limit field allows up to 127 characters and must pass the double check.
        limitField.func_146203_f(127);
        limitField.func_146195_b(false);
        limitField.setTitle("§9Лимит (EU)");
        limitField.setCheckValid(SourGuiTextField::checkDoubleValidation);
        limitField.func_146180_a(String.valueOf(setting.limit));

        saveButton = new GuiButton(1, 0, 0, 100, 20, "Сохранить");
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // The button is enabled only while all three validators accept their text, so the parse
        // calls below run only on checked input.
        if (button == saveButton && saveButton.field_146124_l) {
            // The setting passed to the constructor is changed in place before sending, so any
            // other holder of that object sees the new values.
            setting.enabled = enabledField.func_146179_b().equalsIgnoreCase("true");
            setting.priority = Integer.parseInt(priorityField.func_146179_b());
            setting.limit = Double.parseDouble(limitField.func_146179_b());
            new C2SSaveNetworkConsumerSetting(networkUUID, setting).sendToServer();
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Centres the 200 by 200 panel; for example, a 480-wide screen gives guiLeft = (480 - 200)
        // / 2 = 140.
        guiLeft = (this.field_146294_l - guiWidth) / 2;
        guiTop = (this.field_146295_m - guiHeight) / 2;
        field_146292_n.add(saveButton);
    }

    @Override
    public void func_73863_a(int mx, int my, float partial) {
        this.func_146276_q_();

        GL11.glPushMatrix();
        // Only x is translated and y starts at guiTop, so the background and the centred titles
        // use x relative to the panel (guiWidth / 2 is its middle) and absolute y.
        GL11.glTranslatef(guiLeft, 0, 0);
        int y = guiTop;
        RenderUtils.drawColoredRectWidthHeight(0, y, guiWidth, guiHeight, Color.GRAY, 1f);
        y += 10;
        this.func_73732_a(field_146289_q, "Тип: " + type.getName(), guiWidth / 2, y, 0xFFFFFF);
        y += 12;
        this.func_73732_a(field_146289_q, "Подключение: " + (currentConsumer == null ? "Unknown" : currentConsumer.state.getName()), guiWidth / 2, y, 0xFFFFFF);
        y += 25;
        // Field and button positions are absolute screen coordinates, so guiLeft is added
        // explicitly even inside the translated block; the rows are spaced 25 pixels apart below
        // the two title lines.
        enabledField.field_146209_f = guiLeft + 25;
        enabledField.field_146210_g = y;
        y += 25;
        priorityField.field_146209_f = guiLeft + 25;
        priorityField.field_146210_g = y;
        y += 25;
        limitField.field_146209_f = guiLeft + 25;
        limitField.field_146210_g = y;
        y += 25;
        saveButton.field_146128_h = guiLeft + 50;
        saveButton.field_146129_i = y;
        GL11.glPopMatrix();
        // The fields are drawn after the pop because their stored positions already include
        // guiLeft; the super call then draws the save button.
        enabledField.func_146194_f();
        priorityField.func_146194_f();
        limitField.func_146194_f();
        super.func_73863_a(mx, my, partial);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // Rescans every tick so the connection state follows changes in
        // VisualizerEnergyHandler.consumers.
        updateConsumer();
        // Only focused fields get their per-tick update.
        if (enabledField.func_146206_l()) {
            enabledField.func_146178_a();
        }
        if (priorityField.func_146206_l()) {
            priorityField.func_146178_a();
        }
        if (limitField.func_146206_l()) {
            limitField.func_146178_a();
        }
        // Save stays disabled if any one of the three fields fails validation.
        saveButton.field_146124_l = enabledField.isValid() && priorityField.isValid() && limitField.isValid();
    }

    private void updateConsumer() {
        // Looks up the visualizer entry that belongs to this tile
        for (VisualizerEnergyHandler.Consumer consumer : VisualizerEnergyHandler.consumers) {
            // Matches by reference identity; when nothing matches, the previous currentConsumer is
            // kept and not cleared.
            if (consumer.tile == tile) {
                this.currentConsumer = consumer;
                return;
            }
        }
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }

    @Override
    protected void func_73864_a(int x, int y, int type) {
        super.func_73864_a(x, y, type);
        enabledField.func_146192_a(x, y, type);
        priorityField.func_146192_a(x, y, type);
        limitField.func_146192_a(x, y, type);
    }

    @Override
    protected void func_73869_a(char symb, int key) {
        // Every key goes to all three fields before super handles it, so the fields see keys that
        // the base screen also reacts to.
        enabledField.func_146201_a(symb, key);
        priorityField.func_146201_a(symb, key);
        limitField.func_146201_a(symb, key);
        super.func_73869_a(symb, key);
    }
}
