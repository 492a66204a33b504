// Stand-in for Minecraft's ToolComponent: its mining rules.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public record class_9424(List<class_9425> comp_2498) {
    /** Stand-in for its Rule: the mining speed it sets, if any. */
    public record class_9425(Optional<Float> comp_2502) {
    }
}
