// Stand-in for AE2's BlockPosHighlighter: remembers blocks to highlight until a time (nothing is drawn).
package appeng.client.render;

import appeng.api.util.DimensionalCoord;

import java.util.ArrayList;
import java.util.List;

public class BlockPosHighlighter {
    public static final List<DimensionalCoord> highlighted = new ArrayList<>();
    public static long expireHighlight;

    public static void highlightBlock(DimensionalCoord c, long expireHighlight, boolean clear) {
        if (clear) highlighted.clear();
        highlighted.add(c);
        BlockPosHighlighter.expireHighlight = Math.max(BlockPosHighlighter.expireHighlight, expireHighlight);
    }
}
