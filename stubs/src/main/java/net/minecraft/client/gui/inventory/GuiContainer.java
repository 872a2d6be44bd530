// Stand-in for Minecraft's GuiContainer: a screen over a Container, with size and position, slot clicks and layers drawn in order.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public abstract class GuiContainer extends GuiScreen {
    public int field_146999_f = 176;
    public int field_147000_g = 166;
    public Container field_147002_h;
    public int field_147003_i;
    public int field_147009_r;
    protected Slot field_147006_u;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        field_147006_u = null;
        for (Slot slot : field_147002_h.field_75151_b) {
            func_146977_a(slot);
            if (func_146981_a(slot, mouseX, mouseY)) field_147006_u = slot;
        }
        func_146979_b(mouseX, mouseY);
    }

    protected void func_146977_a(Slot slot) {
    }

    protected void func_146982_a(ItemStack stack, int x, int y, String text) {
        // Only the count text is drawn; Minecraft also renders the item itself.
        if (text != null && field_146289_q != null) field_146289_q.func_78261_a(text, x + 17 - field_146289_q.func_78256_a(text), y + 9, 0xFFFFFF);
    }

    protected void func_146979_b(int mouseX, int mouseY) {
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected boolean func_146981_a(Slot slot, int mouseX, int mouseY) {
        return func_146978_c(slot.field_75223_e, slot.field_75221_f, 16, 16, mouseX, mouseY);
    }

    protected boolean func_146978_c(int x, int y, int w, int h, int mouseX, int mouseY) {
        mouseX -= field_147003_i;
        mouseY -= field_147009_r;
        return mouseX >= x - 1 && mouseX < x + w + 1 && mouseY >= y - 1 && mouseY < y + h + 1;
    }

    protected Slot getSlotAt(int mouseX, int mouseY) {
        for (Slot slot : field_147002_h.field_75151_b) if (func_146981_a(slot, mouseX, mouseY)) return slot;
        return null;
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int button) {
        super.func_73864_a(mouseX, mouseY, button);
        Slot slot = getSlotAt(mouseX, mouseY);
        boolean outside = mouseX < field_147003_i || mouseY < field_147009_r || mouseX >= field_147003_i + field_146999_f || mouseY >= field_147009_r + field_147000_g;
        // Minecraft also handles drag-splitting, double-click collecting and the middle button
        // here; this stub sends only a plain or shift click.
        if (slot != null) func_146984_a(slot, slot.field_75222_d, button, func_146271_m() ? 1 : 0);
        else if (outside) func_146984_a(null, -999, button, 0);
    }

    /** Clicks a slot as the client does: runs slotClick on the client container and on the server player's open container. */
    protected void func_146984_a(Slot slot, int slotId, int button, int mode) {
        if (slot != null) slotId = slot.field_75222_d;
        field_146297_k.field_71442_b.func_78753_a(field_147002_h.field_75152_c, slotId, button, mode, field_146297_k.field_71439_g);
    }

    @Override
    protected void func_73869_a(char c, int key) {
        if (key == 1 || key == field_146297_k.field_71474_y.field_151445_Q.func_151463_i()) field_146297_k.field_71439_g.func_71053_j();
        func_146983_a(key);
    }

    protected boolean func_146983_a(int key) {
        // Always false here; in Minecraft this handles the number keys that swap the hovered slot
        // with a hotbar slot.
        return false;
    }

    @Override
    public void func_146281_b() {
        if (field_146297_k.field_71439_g != null) {
            field_147002_h.func_75134_a(field_146297_k.field_71439_g);
            // Minecraft does not reset the player's open container here; this stub does.
            field_146297_k.field_71439_g.field_71070_bA = field_146297_k.field_71439_g.field_71069_bz;
        }
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }

    @Override
    public void func_73876_c() {
        // Minecraft also closes the screen here once the player is dead; this stub does not.
        super.func_73876_c();
    }
}
