// Stand-in for Minecraft's PlayerEntity: its open screen's handler, at first its inventory (sync id 0).
package net.minecraft;

public class class_1657
{
    public volatile class_1703 field_7512 = new class_1703(0);
}
