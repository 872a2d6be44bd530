package su.ixneren.kislorod4ik.metatweaker.prices.common;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The lowest price of one item meta; the item is named by mod id and registry id.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MinimalPriceData implements Serializable {
    /**
     * Lombok gives equals and hashCode over all four fields, so two entries match only if the
     * price matches too.
     */
    public String modid;
    public String id;
    public int meta;
    public double price;
}
