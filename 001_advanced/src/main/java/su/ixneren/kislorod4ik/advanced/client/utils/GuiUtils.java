/*
 * Client-side GUI helpers. A static registry, filled once when the class loads, maps each
 * container GUI class to the empty and full sprite positions of its progress bar. Drawing helpers
 * build buttons, framed tooltips, item stacks and upgrade-slot panels from the shared HELPERS
 * sprite sheet, and text helpers cover centred strings, hex colours, three-form word choice by
 * count, key names, experience levels and wrapped tooltips. drawHoveringText places its box with
 * drawFrame, and drawButton uses isOver and drawButtonShadows. drawDopSlots briefly changes shared
 * Cords sprite fields and puts them back, and tile-name lookup keeps one cached ItemStack per
 * block.
 */
package su.ixneren.kislorod4ik.advanced.client.utils;

import com.google.common.base.Splitter;

import ic2.core.util.GuiTooltipHelper;

import java.awt.Color;
import java.awt.Rectangle;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.experimental.UtilityClass;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;

import org.apache.commons.lang3.text.WordUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.gui.MetaImage;
import su.ixneren.kislorod4ik.advanced.client.gui.lazyae2.GuiAggregator;
import su.ixneren.kislorod4ik.advanced.client.gui.lazyae2.GuiCentrifuge;
import su.ixneren.kislorod4ik.advanced.client.gui.lazyae2.GuiEnergizer;
import su.ixneren.kislorod4ik.advanced.client.gui.lazyae2.GuiEtcher;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiBotaniaGenerateFlower;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiCompressor;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiCoolantFactory;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiExtractor;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiFurnace;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiMacerator;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiMetalFormer;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiRecycler;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiVanillaGenerateFlower;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiWitherFarm;
import su.ixneren.kislorod4ik.advanced.client.nei.overlayhandlers.EncoderOverlayHandler;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.misc.IMetaUpgradableBlock;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.GuisNeiHandlerConfig;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.mcfonts.MinecraftFontHandler;
import su.ixneren.lib.utils.data.MetaPair;

import static net.minecraft.util.EnumChatFormatting.GRAY;
import static net.minecraft.util.EnumChatFormatting.WHITE;
import static su.ixneren.kislorod4ik.advanced.client.gui.GuiBase.HELPERS;
import static su.ixneren.kislorod4ik.advanced.common.Cords.*;
import static su.ixneren.lib.api.gui.utils.RenderUtils.*;

/**
 * Lombok's UtilityClass makes every method static and blocks instantiation, so callers use
 * GuiUtils.method(...) directly.
 */
@UtilityClass
public class GuiUtils {

    /**
     * Lookups use the exact runtime class as the key, so a subclass of a registered GUI has no bar
     * unless it is registered too; each pair holds the empty cord first and the full cord second.
     */
    private static final Map<Class<? extends GuiContainer>, MetaPair<Cords.Cord, Cords.Cord>> GUI_PROGRESS_BAR = new HashMap<>();

    /**
     * Shades for drawFrame's interior: a one-pixel line under the top edge, the body fill, and a
     * one-pixel line above the bottom edge.
     */
    private static final Color
        COLOR_FRAME_TOP = new Color(0x020202),
        COLOR_FRAME_MID = new Color(0x151515),
        COLOR_FRAME_BOTTOM = new Color(0x262626);

    /**
     * One stack per block is reused for every tile of that block, and its damage is overwritten
     * before each name read, so it must only be used inside getTileInventoryNamePrivate.
     */
    private static final Map<Block, ItemStack> cacheStacksForInvName = new HashMap<>();

    static {
        // Runs once on class load; both flower generator GUIs reuse the same cords, and
        // registering a class again replaces its earlier pair because the map is a HashMap.
        registerGuiProgressBar(GuiBotaniaGenerateFlower.class,       MACHINE_FLOWER_GEN_PROGRESS_FILLER_EMPTY,       MACHINE_FLOWER_GEN_PROGRESS_FILLER_FULL);
        registerGuiProgressBar(GuiCompressor.class,                  MACHINE_COMPRESSOR_PROGRESS_FILLER_EMPTY,       MACHINE_COMPRESSOR_PROGRESS_FILLER_FULL);
        registerGuiProgressBar(GuiCoolantFactory.class,              MACHINE_COOLANT_FACTORY_PROGRESS_FILLER_EMPTY,  MACHINE_COOLANT_FACTORY_PROGRESS_FILLER_FULL);
        registerGuiProgressBar(GuiExtractor.class,                   MACHINE_EXTRACTOR_PROGRESS_FILLER_EMPTY,        MACHINE_EXTRACTOR_PROGRESS_FILLER_FULL);
        registerGuiProgressBar(GuiFurnace.class,                     MACHINE_FURNACE_PROGRESS_FILLER_EMPTY,          MACHINE_FURNACE_PROGRESS_FILLER_FULL);
        registerGuiProgressBar(GuiMacerator.class,                   MACHINE_MACERATOR_PROGRESS_FILLER_EMPTY,        MACHINE_MACERATOR_PROGRESS_FILLER_FULL);
        registerGuiProgressBar(GuiMetalFormer.class,                 MACHINE_METAL_FORMER_PROGRESS_FILLER_EMPTY,     MACHINE_METAL_FORMER_PROGRESS_FILLER_FULL);
        registerGuiProgressBar(GuiRecycler.class,                    MACHINE_RECYCLER_PROGRESS_FILLER_EMPTY,         MACHINE_RECYCLER_PROGRESS_FILLER_FULL);
        registerGuiProgressBar(GuiVanillaGenerateFlower.class,       MACHINE_FLOWER_GEN_PROGRESS_FILLER_EMPTY,       MACHINE_FLOWER_GEN_PROGRESS_FILLER_FULL);
        registerGuiProgressBar(GuiWitherFarm.class,                  MACHINE_WITHER_FARM_PROGRESS_FILLER_EMPTY,      MACHINE_WITHER_FARM_PROGRESS_FILLER_FULL);
        registerGuiProgressBar(GuiEnergizer.class,                   ENERGIZER_PROGRESS_FILLER_EMPTY,                ENERGIZER_PROGRESS_FILLER_FULL);
        registerGuiProgressBar(GuiCentrifuge.class,                  CENTRIFUGE_PROGRESS_FILLER_EMPTY,               CENTRIFUGE_PROGRESS_FILLER_FULL);
        registerGuiProgressBar(GuiAggregator.class,                  AGGREGATOR_PROGRESS_FILLER_EMPTY,               AGGREGATOR_PROGRESS_FILLER_FULL);
        registerGuiProgressBar(GuiEtcher.class,                      ETCHER_PROGRESS_FILLER_EMPTY,                   ETCHER_PROGRESS_FILLER_FULL);
    }

    /**
     * Tries three sources in order, and each later source is consulted only while the id is still
     * null or empty: the GUI's own INeiHandler, the config map keyed by exact GUI class, then the
     * encoder handler keyed by the tile's block. The result can still be null or empty when all
     * three give nothing.
     */
    public String getRecipeCraftingId(GuiContainer gui) {
        String recipeId = null;

        if (gui instanceof INeiHandler) {
            INeiHandler iNeiHandler = (INeiHandler) gui;
            recipeId = iNeiHandler.getRecipeCraftingId();
        }
        if (recipeId == null || recipeId.isEmpty()) {
            recipeId = GuisNeiHandlerConfig.map.get(gui.getClass());
        }
        if ((recipeId == null || recipeId.isEmpty()) && gui instanceof GuiBase) {
            GuiBase<?, ?> guiBase = (GuiBase<?, ?>) gui;
            recipeId = EncoderOverlayHandler.getRecipeCraftingId(guiBase.getTile().func_145838_q());
        }
        return recipeId;
    }

    @Deprecated
    public void drawUpgradeslotTooltip(
        int x, int y,
        final int minX, final int minY,
        final int maxX, final int maxY,
        final IMetaUpgradableBlock te,
        int yoffset, int xoffset
    ) {
        // Bounds here are inclusive on every side, unlike isOver, which excludes the edges.
        if (x >= minX && x <= maxX && y >= minY && y <= maxY) {
            FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
            // The box width starts at the header's width and grows to the widest upgrade name, so
            // every line shares one width.
            int width = fontRenderer.func_78256_a(StatCollector.func_74838_a("ic2.generic.text.upgrade"));
            List<ItemStack> compatibleUpgrades = TooltipUtils.getCompatibleUpgrades(te);

            for (ItemStack itemstack : compatibleUpgrades) {
                if (fontRenderer.func_78256_a(itemstack.func_82833_r()) > width) {
                    width = fontRenderer.func_78256_a(itemstack.func_82833_r());
                }
            }

            GuiTooltipHelper.drawTooltip(x, y, yoffset, xoffset, StatCollector.func_74838_a("ic2.generic.text.upgrade"), true, width);
            yoffset += 15;

            for (ItemStack itemstack : compatibleUpgrades) {
                GuiTooltipHelper.drawTooltip(x, y, yoffset, xoffset, itemstack.func_82833_r(), false, width);
                yoffset += 14;
            }
        }
    }

    /**
     * All four comparisons are strict, so edge pixels count as outside: with x=10 and w=20, mx
     * from 11 to 29 is inside, while 10 and 30 are not.
     */
    public boolean isOver(int mx, int my, int x, int y, int w, int h) {
        return mx > x && my > y && mx < x + w && my < y + h;
    }

    public boolean isOver(Cords.Obj obj, int mx, int my) {
        return isOver(mx, my, obj.x, obj.y, obj.w, obj.h);
    }

    /**
     * Lights the top and left inner edges and darkens the right and bottom ones at 40% alpha,
     * inset by one unit; one is both the inset and the stroke thickness.
     */
    public void drawButtonShadows(float x, float y, float w, float h, float one) {
        drawColoredRectWidthHeight(x + one, y + one, w - one * 2, one, Color.WHITE, 0.4F);
        drawColoredRectWidthHeight(x + one, y + one * 2, one, h - one * 3, Color.WHITE, 0.4F);

        drawColoredRectWidthHeight(x + w - (one * 2), y + one, one, h - one * 2, Color.BLACK, 0.4F);
        drawColoredRectWidthHeight(x + one, y + h - (one * 2), w - (one * 3), one, Color.BLACK, 0.4F);
    }

    /**
     * Draws a white border when hovered and a black one otherwise, then a gradient inset by 2
     * pixels (green when enabled, grey when disabled), then the shadows, then the label centred in
     * the minecraft_five font. A disabled button never reports hover, so callers that act on the
     * return value ignore clicks on it.
     */
    public boolean drawButton(int x, int y, int w, int h, String text, int mx, int my, boolean enabled) {
        int one = 2;

        boolean hovered = enabled && isOver(mx, my, x, y, w, h);

        drawColoredRectWidthHeight(x, y, w, h, hovered ? Color.WHITE : Color.BLACK);
        drawGradientRect(
            x + one, y + one,
            0,
            x + w - (one), y + h - (one),
            enabled ? 0xFF92DB31 : 0xFFC9C9C9,
            enabled ? 0xFF07AC02 : 0xFF888888
        );

        drawButtonShadows(x, y, w, h, one);

        FontRenderer font = MinecraftFontHandler.getInstance().getFontRenderer("minecraft_five");
        int textWidth = font.func_78256_a(text);
        // Centring uses integer halves: with w=50 and a text width of 21, the text starts at
        // x+25-10 = x+15.
        font.func_78261_a(text, x + w / 2 - textWidth / 2, y + h / 2 - font.field_78288_b / 2, 0xFFFFFFFF);

        return hovered;
    }

    public boolean drawButton(int x, int y, int w, int h, String text, int mx, int my) {
        return drawButton(x, y, w, h, text, mx, my, true);
    }

    public int drawCenteredString(FontRenderer fontRenderer, String text, int x, int y) {
        return drawCenteredString(fontRenderer, text, x, y, 0xFFFFFF);
    }

    /**
     * x is the centre, so half the text width is subtracted before drawing; the renderer's own
     * return value is passed back.
     */
    public int drawCenteredString(FontRenderer fontRenderer, String text, int x, int y, int color) {
        return fontRenderer.func_78276_b(text, x - fontRenderer.func_78256_a(text) / 2, y, color);
    }

    public int drawCenteredString(String text, int x, int y) {
        return GuiUtils.drawCenteredString(text, x, y, 0xFFFFFF);
    }

    /**
     * Uses the game's default font renderer.
     */
    public int drawCenteredString(String text, int x, int y, int color) {
        return drawCenteredString(Minecraft.func_71410_x().field_71466_p, text, x, y, color);
    }

    /**
     * Keeps the object's size and shifts only its position, which suits hit tests against a GUI
     * offset.
     */
    public Rectangle rectangleWithObj(Cords.Obj o, int offsetX, int offsetY) {
        return new Rectangle(o.x + offsetX, o.y + offsetY, o.w, o.h);
    }

    public Rectangle rectangleWithObj(Cords.Obj o) {
        return rectangleWithObj(o, 0, 0);
    }

    public void registerGuiProgressBar(Class<? extends GuiContainer> guiClass, Cords.Cord empty, Cords.Cord full) {
        GUI_PROGRESS_BAR.put(guiClass, new MetaPair<>(empty, full));
    }

    /**
     * Returns null for any class that was never registered.
     */
    public MetaPair<Cords.Cord, Cords.Cord> getProgressBarCords(Class<? extends GuiContainer> guiClass) {
        return GUI_PROGRESS_BAR.get(guiClass);
    }

    public void drawItemStack(ItemStack stack, int x, int y, String amount) {
        // Raising z by 32 draws the item above the GUI background; it is undone by the matching
        // negative translate, not by a matrix pop, so both calls must stay paired.
        GL11.glTranslatef(0.0F, 0.0F, 32.0F);

        FontRenderer font = null;
        // Prefers the item's own font renderer and falls back to the default one when the stack is
        // null or the item supplies none.
        if (stack != null) font = stack.field_151002_e.getFontRenderer(stack);

        Minecraft mc = Minecraft.func_71410_x();
        if (font == null) font = mc.field_71466_p;
        GuiScreen.field_146296_j.func_82406_b(font, mc.func_110434_K(), stack, x, y);
        // Draws the item first, then its overlay carrying the amount string.
        GuiScreen.field_146296_j.func_94148_a(font, mc.func_110434_K(), stack, x, y, amount);
        GL11.glTranslatef(0.0F, 0.0F, -32.0F);
    }

    public void drawHoveringText(GuiScreen gui, List<String> tooltips, int posX, int posY, FontRenderer fontRenderer) {
        final int TEXT_MARGIN = 12;
        final int LINE_HEIGHT = 10;

        // An empty list returns before any GL state is touched, so no push/pop pairing is needed
        // on that path.
        if (tooltips.isEmpty()) {
            return;
        } else {
            GL11.glPushMatrix();
            // The matrix push and z of 300 lift the tooltip above items drawn at lower depth; the
            // pop at the end restores the matrix.
            GL11.glTranslatef(0.0F, 0.0F, 300.0F);
            RenderUtils.enable2DRender();

            int tooltipWidth = 0;
            for (String line : tooltips) {
                int lineWidth = fontRenderer.func_78256_a(line);
                if (lineWidth > tooltipWidth) {
                    tooltipWidth = lineWidth;
                }
            }

            int tooltipPosX = posX + TEXT_MARGIN;
            int tooltipPosY = posY - TEXT_MARGIN;
            // The height is 8 for the first line plus 10 for each further one: three lines give 8
            // + 20 = 28.
            int tooltipHeight = 8;

            if (tooltips.size() > 1) {
                tooltipHeight += (tooltips.size() - 1) * LINE_HEIGHT;
            }

            // Flips the box to the cursor's left when it would pass the screen's right edge: with
            // posX=400, a width of 100 and a screen 480 wide, 412+100 > 480, so x becomes 412-128
            // = 284.
            if (tooltipPosX + tooltipWidth > gui.field_146294_l) {
                tooltipPosX -= 28 + tooltipWidth;
            }

            // Pulls the box up so its bottom plus 6 pixels of padding stays on screen.
            if (tooltipPosY + tooltipHeight + 6 > gui.field_146295_m) {
                tooltipPosY = gui.field_146295_m - tooltipHeight - 6;
            }

            // The frame adds 6 pixels of padding on each side around the text block, drawn at 0.9
            // opacity.
            drawFrame(tooltipPosX - 6, tooltipPosY - 6, tooltipWidth + 12, tooltipHeight + 12, 0.9F);

            int lineCount = 0;
            for (; lineCount < tooltips.size(); ++lineCount) {
                String line = tooltips.get(lineCount);
                fontRenderer.func_78261_a(line, tooltipPosX, tooltipPosY, 0xFFFFFFFF);
                tooltipPosY += LINE_HEIGHT;
            }

            GL11.glPopMatrix();
        }
    }

    /**
     * Draws the four 4x4 corners from the sprite at HELPERS_FRAME_BUILD, stretches the edges one
     * pixel at a time from single sprite columns and rows, and then fills the inside with the
     * three frame colours. The per-pixel loops make the cost grow with the frame's size.
     */
    public void drawFrame(int x, int y, int w, int h, float opacity) {
        MetaImage img = HELPERS;

        int offsetX = HELPERS_FRAME_BUILD.x, offsetY = HELPERS_FRAME_BUILD.y;
        img.bind()
            .render(x, y, offsetX, offsetY, 4, 4)
            .render(x+w-4, y, offsetX+6, offsetY, 4, 4)
            .render(x, y+h-4, offsetX, offsetY+5, 4, 4)
            .render(x+w-4, y+h-4, offsetX+6, offsetY+5, 4, 4);

        // Top and bottom edges are 3 pixels tall and span only the gap between the corners.
        for (int i = x + 4, j = x+w-4; i < j; i++) {
            img.render(i, y, offsetX+4, offsetY, 1, 3);
            img.render(i, y+h-3, offsetX+4, offsetY+6, 1, 3);
        }

        for (int i = y + 4; i < y+h-4; i++) {
            img.render(x, i, offsetX, offsetY+4, 4, 1);
            img.render(x+w-4, i, offsetX+6, offsetY+4, 4, 1);
        }

        // The top line sits at y+3, the body runs from y+4 to y+h-4, and the bottom line begins at
        // y+h-4.
        drawColoredRectWidthHeight(x + 4, y + 3, w - 8, 1.0F, COLOR_FRAME_TOP, opacity);
        drawColoredRectWidthHeight(x + 4, y + 4, w - 8, h - 8, COLOR_FRAME_MID, opacity);
        drawColoredRectWidthHeight(x + 4, y + h - 4, w - 8, 1.0F, COLOR_FRAME_BOTTOM, opacity);
    }

    public void drawFrame(int x, int y, int w, int h) {
        // Full opacity.
        drawFrame(x, y, w, h, 1);
    }

    /**
     * Draws a panel with a strip of top pieces, amount/amountInLine rows (each a left edge,
     * amountInLine slots and a right edge), and a strip of bottom pieces, then returns the bounds
     * worked out before drawing. The row count uses integer division, so amount 5 with 2 per line
     * draws 2 rows of 2, and an amountInLine of 0 throws ArithmeticException.
     */
    public Cords.Obj drawDopSlots(int x, int y, int amount, int amountInLine) {
        MetaImage img = HELPERS;

        Cords.Obj obj = new Cords.Obj(
            x, y,
            HELPERS_UPGRADE_BUILDER_LEFT.w + HELPERS_UPGRADE_BUILDER_RIGHT.w + amountInLine * HELPERS_UPGRADE_SLOT.w,
            HELPERS_UPGRADE_BUILDER_TOP.h + HELPERS_UPGRADE_BUILDER_BOTTOM.h + (amount / amountInLine) * HELPERS_UPGRADE_SLOT.h
        );

        int localX = x;

        // every column but the first skips the 2px left edge of the shared cord, which is restored right after
        for (int i = 0; i < amountInLine; i++) {
            if (i != 0) {
                // HELPERS_UPGRADE_BUILDER_TOP is a shared static cord, so this change is seen by
                // every user of it until it is undone below.
                HELPERS_UPGRADE_BUILDER_TOP.x += 2;
                HELPERS_UPGRADE_BUILDER_TOP.w -= 2;
                localX += 2;
            }

            img.bind().render(localX, y, HELPERS_UPGRADE_BUILDER_TOP);

            if (i != 0) {
                HELPERS_UPGRADE_BUILDER_TOP.x -= 2;
                HELPERS_UPGRADE_BUILDER_TOP.w += 2;
                localX -= 2;
            }

            // Each column steps by the slot width, not the top piece's width, so the top pieces
            // line up with the slot columns below.
            localX += HELPERS_UPGRADE_SLOT.w;
        }

        // Rows begin right under the top strip.
        y += HELPERS_UPGRADE_BUILDER_TOP.h;

        for (int i = 0; i < amount / amountInLine; i++) {
            // outside
            localX = x;
            img.render(localX, y, HELPERS_UPGRADE_BUILDER_LEFT);
            localX += HELPERS_UPGRADE_BUILDER_LEFT.w;

            // middle
            for (int j = 0; j < amountInLine; j++) {
                img.render(localX, y, HELPERS_UPGRADE_SLOT);
                localX += HELPERS_UPGRADE_SLOT.w;
            }

            // outside
            img.render(localX, y, HELPERS_UPGRADE_BUILDER_RIGHT);
            // Each row moves down by one slot height, so y ends at the top of the bottom strip.
            y += HELPERS_UPGRADE_SLOT.h;
        }

        // The bottom strip repeats the top strip's column stepping and the same temporary 2-pixel
        // trim on the shared bottom cord.
        localX = x;
        for (int i = 0; i < amountInLine; i++) {
            if (i != 0) {
                HELPERS_UPGRADE_BUILDER_BOTTOM.x += 2;
                HELPERS_UPGRADE_BUILDER_BOTTOM.w -= 2;
                localX += 2;
            }
            img.render(localX, y, HELPERS_UPGRADE_BUILDER_BOTTOM);
            if (i != 0) {
                HELPERS_UPGRADE_BUILDER_BOTTOM.x -= 2;
                HELPERS_UPGRADE_BUILDER_BOTTOM.w += 2;
                localX -= 2;
            }
            localX += HELPERS_UPGRADE_SLOT.w;
        }

        return obj;
    }

    /**
     * A single-column panel with one slot per row.
     */
    public Cords.Obj drawDopSlots(int x, int y, int amount) {
        return drawDopSlots(x, y, amount, 1);
    }

    /**
     * Maps 0 to 100 onto red, then yellow, then green: 25 gives r=255, g=127, so "#FF7F00", and 75
     * gives g=255, r=127, so "#7FFF00"; values outside that range give components beyond 0 to 255.
     */
    public String getLevelHexColor(int value) {
        int r, g;

        if (value <= 50) {
            r = 255;
            g = (int) (255 * (value / 50.0));
        } else {
            g = 255;
            r = (int) (255 * ((100 - value) / 50.0));
        }

        return String.format("#%02X%02X00", r, g);
    }

    public void drawRect(Cords.Obj obj, Color color, float opacity) {
        drawColoredRectWidthHeight(obj.x, obj.y, obj.w, obj.h, color, opacity);
    }

    /**
     * A null tile, or any Throwable raised during the lookup, yields the literal "ERROR" instead
     * of propagating.
     */
    public <T extends TileEntity & IInventory> String getTileInventoryName(T tile) {
        try {
            if (tile == null) return "ERROR";
            return getTileInventoryNamePrivate(tile);
        } catch (Throwable e) {
            return "ERROR";
        }
    }

    private <T extends TileEntity & IInventory> String getTileInventoryNamePrivate(T tile) {
        // StatCollector hands the key back unchanged when it has no translation, so equality below
        // means no entry exists.
        String tryLang = "metaadvanced." + "inv." + tile.func_145825_b() + ".name";
        String name = StatCollector.func_74838_a(tryLang);

        if (!(tryLang.equals(name))) return name;
        else {
            // Falls back to the display name of the block's item with its damage set to the tile's
            // metadata; if the block is null, the untranslated key is returned.
            Block block = tile.func_145838_q();
            if (block != null) {
                ItemStack stack = cacheStacksForInvName.get(block);
                if (stack == null) {
                    stack = new ItemStack(block);
                    cacheStacksForInvName.put(block, stack);
                }
                stack.func_77964_b(tile.field_145847_g);
                name = stack.func_82833_r();
            }
        }
        return name;
    }

    /**
     * The alpha byte is dropped: 0x80FF8800 gives "#FF8800".
     */
    public String intToHexString(int color) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        return String.format("#%02X%02X%02X", r, g, b);
    }

    /**
     * Picks one of three word forms from the last two digits: 11 to 19 take form3, a last digit of
     * 1 takes form1, 2 to 4 take form2, and anything else takes form3. So 21 gives form1, 23 gives
     * form2, and 12 and 25 give form3. Fractions keep their decimals, so 2.5 and 1.5 give form2,
     * 0.5 gives form3, and only an exact 1 counts as 1.
     */
    public String dependName(double n, String form1, String form2, String form3) {
        n = Math.abs(n) % 100;
        double n1 = n % 10;

        if (n > 10 && n < 20) {
            return form3;
        }
        if (n1 > 1 && n1 < 5) {
            return form2;
        }
        if (n1 == 1) {
            return form1;
        }
        return form3;
    }

    /**
     * Same rule for whole numbers; Long.MIN_VALUE stays negative after abs, its remainder becomes
     * negative, and it falls through to form3.
     */
    public String dependName(long n, String form1, String form2, String form3) {
        n = Math.abs(n) % 100;
        long n1 = n % 10;

        if (n > 10 && n < 20) {
            return form3;
        }
        if (n1 > 1 && n1 < 5) {
            return form2;
        }
        if (n1 == 1) {
            return form1;
        }
        return form3;
    }

    /**
     * Integer.MIN_VALUE likewise gives a remainder of -48 and a last digit of -8, so it returns
     * form3.
     */
    public String dependName(int n, String form1, String form2, String form3) {
        n = Math.abs(n) % 100;
        int n1 = n % 10;

        if (n > 10 && n < 20) {
            return form3;
        }
        if (n1 > 1 && n1 < 5) {
            return form2;
        }
        if (n1 == 1) {
            return form1;
        }
        return form3;
    }

    public String dependName(BigDecimal turnover, String form1, String form2, String form3) {
        // Goes through doubleValue, so the double overload's handling of fractions applies.
        return dependName(turnover.doubleValue(), form1, form2, form3);
    }

    /**
     * Looks up a binding by its description string and returns the name of its bound key; only the
     * first match is used, and "" comes back when nothing matches.
     */
    public String getKeyDisplayString(String keyName) {

        String key = null;
        KeyBinding[] keys = Minecraft.func_71410_x().field_71474_y.field_74324_K;
        for (KeyBinding otherKey : keys) {
            try {
                if (otherKey.func_151464_g().equals(keyName)) {
                    key = Keyboard.getKeyName(otherKey.func_151463_i());
                    break;
                }
            } catch (ArrayIndexOutOfBoundsException ignored) {
            }
        }
        if (key == null) {
            return "";
        }
        return key;
    }

    /**
     * Gives the total experience for a level in three pieces: 17 per level up to 15 (255 at 15),
     * then 272 at 16 and 825 at 30, then 887 at 31. The casts truncate, and negative levels fall
     * through to the last formula.
     */
    public int getExperienceForLevel(final int level) {
        if (level == 0) return 0;
        if (level > 0 && level < 16) return level * 17;
        else if (level > 15 && level < 31) return (int) (1.5 * Math.pow(level, 2) - 29.5 * level + 360.0);
        else return (int) (3.5 * Math.pow(level, 2) - 151.5 * level + 2220.0);
    }

    /**
     * Counts up until a level's total exceeds the experience and returns the level before it: 100
     * stops at level 6 (102) and returns 5, while negative experience returns -1.
     */
    public int getLevelForExperience(final int experience) {
        int i = 0;
        while (getExperienceForLevel(i) <= experience) {
            i++;
        }
        return i - 1;
    }

    /**
     * Starts a new list each time; the overload below fills it.
     */
    public List<String> addSpecialTooltip(String title, String text, int wrapLength) {
        List<String> tooltip = new ArrayList<>();
        return addSpecialTooltip(tooltip, title, text, wrapLength);
    }

    public List<String> addSpecialTooltip(List<String> tooltip, String title, String text, int wrapLength) {
        tooltip.add(WHITE + title);
        // Long words are not split (false), and newlines already in the text also start new lines;
        // each line is trimmed before it is turned gray.
        for (String line : Splitter.on("\n").split(WordUtils.wrap(text, wrapLength, "\n", false))) {
            tooltip.add(GRAY + line.trim());
        }
        // Returns the same list it was given, with the title and body lines appended.
        return tooltip;
    }
}
