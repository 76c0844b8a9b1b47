// Stand-in for the fabric API tooltip event.
package net.fabricmc.fabric.api.client.item.v1;

import java.util.List;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface ItemTooltipCallback {
    Event<ItemTooltipCallback> EVENT = new Event<>(listeners -> (stack, tooltipContext, tooltipType, lines) ->

            listeners.forEach(l -> l.getTooltip(stack, tooltipContext, tooltipType, lines)));

    /**
     * Context and type are untyped here, unlike Fabric's.
     */
    void getTooltip(class_1799 stack, Object tooltipContext, Object tooltipType, List<class_2561> lines);
}
