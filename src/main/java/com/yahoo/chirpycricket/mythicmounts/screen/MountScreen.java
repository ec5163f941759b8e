/*
 * Client screen for a mount's inventory: draws the background texture at the panel's corner and
 * then the handler's mount inside the panel.
 */
package com.yahoo.chirpycricket.mythicmounts.screen;

import com.yahoo.chirpycricket.mythicmounts.MythicMounts;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_490;

/**
 * The mount's inventory screen: background, slots and the mount itself.
 */
public class MountScreen extends class_465<MountScreenHandler> {

    private static final class_2960 TEXTURE = new class_2960(MythicMounts.ModID, "textures/gui/mount.png");

    public MountScreen(MountScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
        // The mount is anchored 51,60 from the panel's top-left corner at size 17. The last
        // offsets run from the point 51,25 to the mouse, so they change as the mouse moves.
        class_490.method_2486(context, this.field_2776 + 51, this.field_2800 + 60, 17, this.field_2776 + 51 - mouseX, this.field_2800 + 25 - mouseY, this.field_2797.mount);
    }
}
