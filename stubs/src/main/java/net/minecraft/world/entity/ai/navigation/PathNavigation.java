// Minecraft stand-in, not the game.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    private boolean inProgress;

    /**
     * Always succeeds, and no path is computed.
     */
    public boolean moveTo(double x, double y, double z, double speed) {
        inProgress = true;
        return true;
    }

    public boolean isInProgress() { return inProgress; }

    public void stop() { inProgress = false; }
}
