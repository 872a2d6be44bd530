package su.ixneren.kislorod4ik.advanced.client.utils;

import java.util.List;

import lombok.AllArgsConstructor;

/**
 * One tooltip queued in TooltipUtils.listToRenderTooltip: its lines and the screen point it is
 * drawn at.
 */
@AllArgsConstructor(staticName = "of")
public class TooltipData {

    /**
     * Screen coordinates where the tooltip is drawn.
     */
    public final int x;
    public final int y;
    public final List<String> lines;
}
