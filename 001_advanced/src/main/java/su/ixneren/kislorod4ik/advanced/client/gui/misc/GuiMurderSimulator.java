/*
 * Client screen for picking a registered entity by its EntityList key, previewing it as a rotating
 * model and sending a C2SGiveMobSoul packet for it. func_73866_w_ builds four validated text
 * fields and five buttons and restores their text from the static LAST_* fields, which each
 * field's update callback keeps current, so entries outlive a single screen instance. Each frame,
 * func_73863_a draws the background, then the inherited drawing, then the fields, an optional
 * filtered mob list and a preview of currentEntity. The mob field's update callback creates or
 * clears currentEntity, and func_73876_c recomputes the buttons' field_146124_l flags from the
 * fields' validity.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.misc;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.utils.widget.text.SourGuiTextField;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SGiveMobSoul;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.mcfonts.MinecraftFontHandler;

public class GuiMurderSimulator extends GuiScreen {
    private static final ResourceLocation BG =
        new ResourceLocation("metaadvanced", "textures/gui/murder_simulator.png");
    /**
     * Static, so the list toggle outlives this instance; func_146284_a flips it and relabels the
     * toggle button to match.
     */
    private static boolean SHOW_MOB_LIST = false;
    /**
     * Last text of each field, written by the fields' update callbacks and fed back in
     * func_73866_w_; the defaults (amount 1, tier 2, chance 10) pass their fields' checks.
     */
    private static String LAST_MOB_NAME = "";
    private static String LAST_AMOUNT_SPAWN = "1";
    private static String LAST_SOUL_TIER = "2";
    private static String LAST_CHANCE_DROP_SOUL = "10";

    /**
     * minecraftFive draws only the title through drawStringCenter; minecraftSeven is used for the
     * text fields, the mob list and its width measurement.
     */
    private final FontRenderer minecraftFive = MinecraftFontHandler.getInstance()
        .getFontRenderer("minecraft_five");
    private final FontRenderer minecraftSeven = MinecraftFontHandler.getInstance()
        .getFontRenderer("minecraft_seven");
    /**
     * Maps the lowercase form of each mixed-case EntityList key to the key itself; keys that are
     * already lowercase are left out because typed text matches them exactly.
     */
    private final Map<String, String> entityLower2Upper = new HashMap<>();
    private final int xSize = 180;
    private final int ySize = 230;
    private int guiLeft;
    private int guiTop;
    private SourGuiTextField mobNameField;
    private SourGuiTextField amountMobsField;
    private SourGuiTextField chanceDropSoul;
    private SourGuiTextField tierSoulFiled;
    private GuiButton buttonSwitchShowMobList;
    private GuiButton buttonSendRequestTable;
    private GuiButton buttonSendRequestJson;
    private GuiButton buttonGiveSoul;
    private GuiButton buttonSendToMongo;
    /**
     * Preview model for the mob field; null whenever the name is invalid or creating the entity
     * threw, and then no preview is drawn.
     */
    private Entity currentEntity;

    public GuiMurderSimulator() {
        // Built once per instance from the registry keys; for example, a key "AbC" adds the entry
        // "abc" -> "AbC".
        EntityList.field_75625_b.keySet()
            .forEach(val -> {
                String s = val;
                String lowerString = s.toLowerCase();
                if (!s.equals(lowerString)) {
                    entityLower2Upper.put(lowerString, s);
                }
            });
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Centers the xSize by ySize panel: with field_146294_l at 400, guiLeft is (400 - 180) / 2
        // = 110.
        guiLeft = (field_146294_l - xSize) / 2;
        guiTop = (field_146295_m - ySize) / 2;

        Keyboard.enableRepeatEvents(true);

        // Fields are 150 wide at field_146294_l / 2 - 75, so their centers line up with the
        // 140-wide buttons at field_146294_l / 2 - 70.
        mobNameField = new SourGuiTextField(minecraftSeven, field_146294_l / 2 - 75, guiTop + 30, 150, 12);
        mobNameField.func_146203_f(32767);
        mobNameField.func_146195_b(true);
        mobNameField.setValid(false);
        mobNameField.setTitle("§9ID моба");
        // Text that is the lowercase form of a mixed-case key is rewritten in the field to the
        // registered spelling and accepted; any other text is valid only as an exact key.
        mobNameField.setCheckValid(val -> {
            if (entityLower2Upper.containsKey(val)) {
                mobNameField.func_146180_a(entityLower2Upper.get(val));
                return true;
            } else {
                return EntityList.field_75625_b.containsKey(val);
            }
        });
        // Keeps LAST_MOB_NAME current and rebuilds currentEntity in the client world for a valid
        // name; any Throwable during creation is printed and leaves the preview empty instead of
        // breaking the screen.
        mobNameField.setOnUpdateText(val -> {
            LAST_MOB_NAME = val;
            if (mobNameField.isValid()) {
                try {
                    currentEntity = EntityList.func_75620_a(val, field_146297_k.field_71441_e);
                } catch (Throwable e) {
                    e.printStackTrace();
                    currentEntity = null;
                }
            } else {
                currentEntity = null;
            }
        });
        mobNameField.func_146180_a(LAST_MOB_NAME);

        amountMobsField = new SourGuiTextField(minecraftSeven, field_146294_l / 2 - 75, guiTop + 55, 150, 12);
        amountMobsField.func_146203_f(10);
        amountMobsField.func_146195_b(false);
        amountMobsField.setTitle("§9Количество спавнов");
        amountMobsField.setOnUpdateText(val -> LAST_AMOUNT_SPAWN = val);
        // Accepts whole numbers from 1 to 1,000,000 inclusive; "0", "1000001" and any text that
        // Integer.parseInt rejects all fail.
        amountMobsField.setCheckValid(text -> {
            try {
                int val = Integer.parseInt(text);
                return val > 0 && val <= 1_000_000;
            } catch (Throwable err) {
                return false;
            }
        });
        amountMobsField.func_146180_a(LAST_AMOUNT_SPAWN);

        // Buttons sit 21 pixels apart (a height of 20 plus a one-pixel gap) at guiTop + 70, 91,
        // 112 and 133; func_146284_a tells them apart by reference, not by their ids.
        field_146292_n.add(
            buttonSwitchShowMobList = new GuiButton(
                0, field_146294_l / 2 - 70, guiTop + 70, 140, 20, "Показать список мобов"));
        field_146292_n.add(
            buttonSendRequestTable = new GuiButton(
                1, field_146294_l / 2 - 70, guiTop + 91, 140, 20, "Результат (таблица)"));
        field_146292_n.add(
            buttonSendRequestJson = new GuiButton(
                2, field_146294_l / 2 - 70, guiTop + 112, 140, 20, "Результат (json)"));
        field_146292_n.add(
            buttonGiveSoul = new GuiButton(
                3, field_146294_l / 2 - 70, guiTop + 133, 140, 20, "Получить душу"));


        chanceDropSoul = new SourGuiTextField(minecraftSeven, field_146294_l / 2 - 75, guiTop + 165, 150, 12);
        chanceDropSoul.func_146203_f(10);
        chanceDropSoul.func_146195_b(false);
        chanceDropSoul.setTitle("§9Шанс на дроп души в %");
        chanceDropSoul.setOnUpdateText(val -> LAST_CHANCE_DROP_SOUL = val);
        // A percentage from 0 to 100 inclusive, so unlike the amount field this one accepts 0.
        chanceDropSoul.setCheckValid(text -> {
            try {
                int val = Integer.parseInt(text);
                return val >= 0 && val <= 100;
            } catch (Throwable err) {
                return false;
            }
        });
        chanceDropSoul.func_146180_a(LAST_CHANCE_DROP_SOUL);

        tierSoulFiled = new SourGuiTextField(minecraftSeven, field_146294_l / 2 - 75, guiTop + 190, 150, 12);
        tierSoulFiled.func_146203_f(10);
        tierSoulFiled.func_146195_b(false);
        tierSoulFiled.setTitle("§9Уровень души (1-4)");
        tierSoulFiled.setOnUpdateText(val -> LAST_SOUL_TIER = val);
        // Only 1, 2, 3 and 4 pass.
        tierSoulFiled.setCheckValid(text -> {
            try {
                int val = Integer.parseInt(text);
                return val >= 1 && val <= 4;
            } catch (Throwable err) {
                return false;
            }
        });
        tierSoulFiled.func_146180_a(LAST_SOUL_TIER);

        field_146292_n.add(
            buttonSendToMongo = new GuiButton(
                4, field_146294_l / 2 - 70, guiTop + 205, 140, 20, "Пуш в монгу"));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button == buttonSwitchShowMobList) {
            // The label is switched along with the flag, so it always names what the next click
            // will do.
            SHOW_MOB_LIST = !SHOW_MOB_LIST;
            buttonSwitchShowMobList.field_146126_j =
                SHOW_MOB_LIST ? "Скрыть список мобов" : "Показать список мобов";
        } else if (button == buttonSendRequestTable || button == buttonSendRequestJson) {
            field_146297_k.field_71439_g.func_146105_b(new ChatComponentText("§cОшибка при отправке пакета!"));
        } else if (button == buttonSendToMongo) {
            field_146297_k.field_71439_g.func_146105_b(new ChatComponentText("§cОшибка при отправке пакета!"));
        } else if (button == buttonGiveSoul) {
            // Sends the mob field's text as it is; the amount, chance and tier fields are not part
            // of this packet.
            new C2SGiveMobSoul(mobNameField.func_146179_b()).sendToServer();
        }
    }

    @Override
    public void func_146281_b() {
        // Undoes the Keyboard.enableRepeatEvents(true) call made in func_73866_w_.
        Keyboard.enableRepeatEvents(false);
    }

    private void drawBackground(int mx, int my) {
        // Copies the texture's top-left xSize by ySize region to guiLeft, guiTop; because it is
        // drawn first, everything else in func_73863_a lands on top.
        func_146276_q_();
        field_146297_k.field_71446_o.func_110577_a(BG);
        func_73729_b(guiLeft, guiTop, 0, 0, this.xSize, this.ySize);
    }

    private void drawForeground(int mx, int my) {
        // The title is centered on field_146294_l / 2 at 1.5 times the font size.
        drawStringCenter("§8Симулятор убийств", field_146294_l / 2, this.guiTop + 5, 1.5f);
        mobNameField.func_146194_f();
        amountMobsField.func_146194_f();
        chanceDropSoul.func_146194_f();
        tierSoulFiled.func_146194_f();

        if (SHOW_MOB_LIST) {
            // A strip with 0.7 alpha starts at x 10, is guiLeft - 20 wide and runs the full
            // field_146295_m height, so the list stays to the left of the panel.
            RenderUtils.drawColoredRectWidthHeight(10f, 0f, guiLeft - 20, field_146295_m, Color.BLACK, 0.7f);
            int y = 2;

            for (String mobName : EntityList.field_75625_b.keySet()) {
                // Case-insensitive substring filter on the mob field's text, so an empty field
                // lists every key; matches are stacked 13 pixels apart from y 2, putting the third
                // match at 2 + 2 * 13 = 28.
                if (mobName.toLowerCase()
                    .contains(mobNameField.field_146216_j.toLowerCase())) {
                    int textWidth = minecraftSeven.func_78256_a(mobName);
                    String colorCode = "a";

                    // The hit box spans the text width by 12 pixels from x 12; while the left
                    // button is held over an entry, its name is written into the mob field on
                    // every frame.
                    if (mx >= 12 && mx <= 12 + textWidth && my >= y && my <= y + 12) {
                        colorCode = "6";
                        if (Mouse.isButtonDown(0)) {
                            mobNameField.func_146180_a(mobName);
                        }
                    }

                    minecraftSeven.func_78276_b(String.format("§%s%s", colorCode, mobName), 12, y, 0);

                    y += 13;
                }
            }
        }

        if (currentEntity != null) {
            if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                System.out.println(currentEntity);
            }
            // Saving the matrix and GL_ENABLE_BIT keeps the translation, scale, rotations and any
            // enable flags the entity renderer changes out of later drawing.
            GL11.glPushMatrix();
            GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
            GL11.glTranslatef(field_146294_l / 1.5f, field_146295_m / 2.0f, 50);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            try {
                GL11.glPushMatrix();
                // The model is scaled 40 times, shifted, flipped 180 degrees about X, turned about
                // Y by an angle that changes with Minecraft.func_71386_F(), and then tilted 20
                // degrees.
                GL11.glScalef(40, 40, 40);
                GL11.glTranslated(1.2, 2.2, 0D);
                GL11.glRotatef(180.0F, 1.0F, 0.0F, 0.0F);
                GL11.glRotatef((Minecraft.func_71386_F()) / -10, 0.0F, 1.0F, 0.0F);
                GL11.glRotatef(-20.0F, 1.0F, 0.0F, 0.0F);
                // The inner matrix is popped in finally, so that push is matched even if rendering
                // throws.
                RenderManager.field_78727_a.func_147940_a(currentEntity, 0, 0, 0, 0.0F, 1f);
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                GL11.glPopMatrix();
            }
            GL11.glPopAttrib();
            GL11.glPopMatrix();
        }
    }

    private void drawStringCenter(String text, int xCenter, int y, float scale) {
        // Width is measured unscaled and then multiplied, so the left edge is xCenter minus half
        // the scaled width: text 60 wide at scale 1.5 becomes 90 wide and starts at xCenter - 45.
        float width = minecraftFive.func_78256_a(text) * scale;
        GL11.glPushMatrix();
        GL11.glTranslatef(xCenter - width / 2, y, 0);
        GL11.glScalef(scale, scale, scale);
        minecraftFive.func_78276_b(text, 0, 0, 0);
        GL11.glPopMatrix();
    }

    @Override
    public void func_73863_a(int mx, int my, float t) {
        // Order matters here: the background first, then the inherited drawing, then the fields,
        // the mob list and the preview, each painted over what came before.
        drawBackground(mx, my);
        super.func_73863_a(mx, my, t);
        drawForeground(mx, my);
    }

    @Override
    protected void func_73864_a(int x, int y, int type) {
        // Every click reaches the inherited handler first and then all four fields alike.
        super.func_73864_a(x, y, type);
        mobNameField.func_146192_a(x, y, type);
        amountMobsField.func_146192_a(x, y, type);
        chanceDropSoul.func_146192_a(x, y, type);
        tierSoulFiled.func_146192_a(x, y, type);
    }

    @Override
    protected void func_73869_a(char symb, int key) {
        // Keys go to all four fields before the inherited handler gets them.
        mobNameField.func_146201_a(symb, key);
        amountMobsField.func_146201_a(symb, key);
        chanceDropSoul.func_146201_a(symb, key);
        tierSoulFiled.func_146201_a(symb, key);
        super.func_73869_a(symb, key);
    }

    @Override
    public void func_73876_c() {
        if (mobNameField.func_146206_l()) {
            mobNameField.func_146178_a();
        }
        if (amountMobsField.func_146206_l()) {
            amountMobsField.func_146178_a();
        }
        if (chanceDropSoul.func_146206_l()) {
            chanceDropSoul.func_146178_a();
        }
        if (tierSoulFiled.func_146206_l()) {
            tierSoulFiled.func_146178_a();
        }
        // The table and json buttons share one flag that needs a valid mob and amount; giving a
        // soul needs only a valid mob.
        buttonSendRequestTable.field_146124_l =
            buttonSendRequestJson.field_146124_l =
                mobNameField.isValid() && amountMobsField.isValid();
        buttonGiveSoul.field_146124_l = mobNameField.isValid();
        // Reads the table button's flag that was just assigned, so this line must stay after it;
        // the mongo push also needs valid chance and tier fields.
        buttonSendToMongo.field_146124_l =
            buttonSendRequestTable.field_146124_l && chanceDropSoul.isValid() && tierSoulFiled.isValid();
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
