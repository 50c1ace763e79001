// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657
{
}
