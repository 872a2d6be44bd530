// Stand-in for the maker's AE2 fork ExtendedCachedRecipe: an NEI cached recipe that adds extra result stacks.
package su.ixneren.ae2.nei;

import codechicken.nei.PositionedStack;
import java.util.List;

public interface ExtendedCachedRecipe {
    void generateDopResult(List<PositionedStack> list);
}
