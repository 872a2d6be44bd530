// Stand-in for Minecraft's ChunkCoordinates: a block position.
package net.minecraft.util;

public class ChunkCoordinates implements Comparable<ChunkCoordinates> {
    public int field_71574_a;
    public int field_71572_b;
    public int field_71573_c;

    public ChunkCoordinates() {
    }

    public ChunkCoordinates(int x, int y, int z) {
        field_71574_a = x;
        field_71572_b = y;
        field_71573_c = z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChunkCoordinates c && c.field_71574_a == field_71574_a && c.field_71572_b == field_71572_b && c.field_71573_c == field_71573_c;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(field_71574_a, field_71572_b, field_71573_c);
    }

    public int compareTo(ChunkCoordinates o) {
        return field_71572_b != o.field_71572_b ? field_71572_b - o.field_71572_b
                : field_71573_c != o.field_71573_c ? field_71573_c - o.field_71573_c : field_71574_a - o.field_71574_a;
    }
}
