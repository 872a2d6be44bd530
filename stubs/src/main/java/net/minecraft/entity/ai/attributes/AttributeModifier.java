// Stand-in for Minecraft's AttributeModifier: an id, name, amount and operation applied to an attribute.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final int operation;

    /**
     * Minecraft checks that operation is 0 to 2; this stub takes any value.
     */
    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }
}
