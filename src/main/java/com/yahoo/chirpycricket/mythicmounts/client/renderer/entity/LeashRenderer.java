package com.yahoo.chirpycricket.mythicmounts.client.renderer.entity;

/**
 * The type of MountRenderer's leash renderer field; it draws nothing of its own yet.
 */
public class LeashRenderer {
}
