/*
 * Maps each dashboard role to one fixed colour packed as alpha, red, green and blue bytes, and
 * derives a lighter hover shade from any colour. All members are static, and the private
 * constructor blocks instances.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.energynet;

/**
 * Единая палитра Energy Net dashboard.
 */
public final class EnergyNetPalette {

    private EnergyNetPalette() { }

    public static int color(Role role) {
        return role.value;
    }

    /**
     * Adds 18 to the red, green and blue channels, caps each at 255 and keeps alpha. For example,
     * CONTROL 0xFF8992AF becomes 0xFF9BA4C1, and a channel at 250 stops at 255.
     */
    public static int hover(int color) {
        int delta = 18;
        int a = color & 0xFF000000;
        int r = Math.max(0, Math.min(255, ((color >> 16) & 0xFF) + delta));
        int g = Math.max(0, Math.min(255, ((color >> 8) & 0xFF) + delta));
        int b = Math.max(0, Math.min(255, (color & 0xFF) + delta));
        return a | (r << 16) | (g << 8) | b;
    }

    /**
     * Several roles share a value, e.g. NAVIGATION, PANEL and PANEL_BORDER, yet each is its own
     * constant, so changing one leaves the others as they are.
     */
    public enum Role {
        SHADOW(0xD9000000),
        FRAME(0xFF0B0019),
        FRAME_BORDER(0x80D5DDFF),
        NAVIGATION(0x0DD5DDFF),
        PANEL(0x0DD5DDFF),
        PANEL_ALT(0x9908060D),
        PANEL_BORDER(0x0DD5DDFF),
        TABLE_HEADER(0x3308060D),
        CONTROL(0xFF8992AF),
        CONTROL_BORDER(0x33D8DEFF),
        CONTROL_DISABLED(0x4D110D1A),
        INPUT(0x99110D1A),
        INPUT_BORDER(0x33D8DEFF),
        ROW(0x9908060D),
        GROUP_ROW(0xB3110D1A),
        ROW_HOVER(0xFF211E2D),
        ROW_HOVER_OVERLAY(0x1AFFFFFF),
        ROW_SELECTED(0x332186D6),
        POPUP(0xFF17151E),
        POPUP_BORDER(0xFF5D5576),
        MODAL(0xFF15121F),
        MODAL_BORDER(0xFF8D7DFF),
        TEXT_PRIMARY(0xFFFFFFFF),
        TEXT_SECONDARY(0xFF828699),
        TEXT_MUTED(0x66D7D7FF),
        TEXT_DISABLED(0xFF716B7B),
        ACCENT(0xFF2186D6),
        ACCENT_SECONDARY(0xFF1B69B0),
        SUCCESS(0xFF5B8848),
        SUCCESS_PARTIAL(0xFF8CAA55),
        WARNING(0xFFFFFA7C),
        DANGER(0xFF8A3644),
        EU(0xFF4CCFFD),
        RF(0xFFFF5858),
        SEARCH_MATCH(0xFFD8B45A),
        OVERLAY(0xB3000000),
        WHITE(0xFFFFFFFF),
        TRANSPARENT(0x00000000);

        private final int value;

        Role(int value) {
            this.value = value;
        }
    }
}
