// Stand-in for Minecraft (intermediary name of World): solid block positions, entities, client/server side.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_1937 implements class_5425 {
    public final boolean field_9236;
    public final Set<class_2338> solidBlocks = new HashSet<>();
    public final List<class_1297> entities = new ArrayList<>();

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public void setSolid(class_2338 pos) {
        solidBlocks.add(pos);
    }

    public class_2680 method_8320(class_2338 pos) {
        return solidBlocks.contains(pos) ? new class_2680(class_2246.field_10340, true) : new class_2680(class_2246.field_10124, false);
    }

    /**
     * Only the listed solid cubes count here; Minecraft also tests block collision shapes and
     * entities.
     */
    public boolean method_18026(class_238 box) {
        for (class_2338 pos : solidBlocks) {
            if (box.field_1323 < pos.method_10263() + 1 && box.field_1320 > pos.method_10263()
                    && box.field_1322 < pos.method_10264() + 1 && box.field_1325 > pos.method_10264()
                    && box.field_1321 < pos.method_10260() + 1 && box.field_1324 > pos.method_10260()) {
                return false;
            }
        }
        return true;
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public class_1297 method_8469(int id) {
        for (class_1297 entity : entities) {
            if (entity.method_5628() == id) {
                return entity;
            }
        }
        return null;
    }
}
