// Minecraft stand-in, not the game.
// Goals run in the order added: the stand-in weighs no priorities and no flags.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoalSelector {
    private final Map<Goal, Boolean> running = new LinkedHashMap<>();

    public void addGoal(int priority, Goal goal) { running.put(goal, false); }

    public void tick() {
        running.replaceAll((goal, isRunning) -> {
            if (isRunning) return goal.canContinueToUse();
            if (!goal.canUse()) return false;
            goal.start();
            return true;
        });
    }
}
