// Stand-in for Minecraft (intermediary name of GoalSelector): runs goals in priority order.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(entry -> entry.priority));
    }

    /**
     * Goals never block each other here; Minecraft stops or skips goals whose controls a
     * higher-priority goal holds.
     */
    public void method_6275() {
        for (Entry entry : goals) {
            if (entry.running) {
                if (entry.goal.method_6266()) {
                    entry.goal.method_6268();
                } else {
                    entry.running = false;
                    entry.goal.method_6270();
                }
            } else if (entry.goal.method_6264()) {
                entry.running = true;
                entry.goal.method_6269();
            }
        }
    }

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
