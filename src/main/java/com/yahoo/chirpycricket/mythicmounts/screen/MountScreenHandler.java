/*
 * Builds the slot list for a mount's inventory screen: the first two mount slots in a fixed
 * column, any further mount slots in a grid five wide, then the player's 27 main slots and 9
 * hotbar slots. The server side passes the mount directly. The client side reads an entity id from
 * the buffer and looks the mount up in the player's world, so that id must be what the buffer
 * carries first.
 */
package com.yahoo.chirpycricket.mythicmounts.screen;

import com.yahoo.chirpycricket.mythicmounts.entity.MountEntity;
import com.yahoo.chirpycricket.mythicmounts.registery.Entities;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2540;

/**
 * The mount's saddle, armor and chest slots, then the player's inventory. The client finds the mount by
 * the id the server wrote.
 */
public class MountScreenHandler extends class_1703 {

    public final MountEntity mount;
    public final int mountSlots;

    public MountScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
        // If the lookup finds nothing, the cast yields null and the other constructor fails on
        // getInventory.
        this(syncId, playerInventory, (MountEntity) playerInventory.field_7546.method_37908().method_8469(buf.method_10816()));
    }

    public MountScreenHandler(int syncId, class_1661 playerInventory, MountEntity mount) {
        super(Entities.MOUNT_SCREEN_HANDLER, syncId);
        this.mount = mount;
        class_1263 inventory = mount.getInventory();
        // Handler slot indexes 0 to mountSlots-1 belong to the mount; the player's slots start at
        // mountSlots.
        this.mountSlots = inventory.method_5439();

        this.method_7621(new class_1735(inventory, 0, 8, 18));
        this.method_7621(new class_1735(inventory, 1, 8, 36));
        for (int i = 2; i < mountSlots; i++) {
            // For i = 7, (7-2)%5 = 0 and (7-2)/5 = 1, so slot 7 sits at x 80, y 36, the start of
            // the second row.
            this.method_7621(new class_1735(inventory, i, 80 + ((i - 2) % 5) * 18, 18 + ((i - 2) / 5) * 18));
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Player indexes 9 to 35 form the main grid; indexes 0 to 8 are added last as the
                // hotbar at y 142.
                this.method_7621(new class_1735(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            this.method_7621(new class_1735(playerInventory, column, 8 + column * 18, 142));
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Validity depends only on the mount, not on which player asks.
        return mount.method_5805();
    }

    // Shift-click does not move stacks out of or into the mount
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return class_1799.field_8037;
    }
}
