// Stand-in for Thaumcraft's Aspect: a named aspect with colour and components, registered by tag.
package thaumcraft.api.aspects;

import java.util.LinkedHashMap;

public class Aspect {
    public static LinkedHashMap<String, Aspect> aspects = new LinkedHashMap<>();

    public static final Aspect AIR = new Aspect("aer", 0xffff7e, "e", null);
    public static final Aspect EARTH = new Aspect("terra", 0x56c000, "2", null);
    public static final Aspect FIRE = new Aspect("ignis", 0xff5a01, "c", null);
    public static final Aspect WATER = new Aspect("aqua", 0x3cd4fc, "3", null);
    public static final Aspect ORDER = new Aspect("ordo", 0xd5d4ec, "7", null);
    public static final Aspect ENTROPY = new Aspect("perditio", 0x404040, "8", null);

    private final String tag;
    private final int color;
    private final String chatcolor;
    private final Aspect[] components;

    public Aspect(String tag, int color, String chatcolor, Aspect[] components) {
        this.tag = tag;
        this.color = color;
        this.chatcolor = chatcolor;
        this.components = components;
        // Thaumcraft's constructor throws an IllegalArgumentException for a tag that is already
        // registered, but here a later aspect with the same tag replaces the earlier one in the
        // map without complaint.
        aspects.put(tag, this);
    }

    public static Aspect getAspect(String tag) {
        return aspects.get(tag);
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return tag.isEmpty() ? tag : Character.toUpperCase(tag.charAt(0)) + tag.substring(1);
    }

    public int getColor() {
        return color;
    }

    public String getChatcolor() {
        return chatcolor;
    }

    public boolean isPrimal() {
        return components == null || components.length != 2;
    }
}
