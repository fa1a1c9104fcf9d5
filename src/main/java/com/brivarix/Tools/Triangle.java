package com.brivarix.Tools;

/**
 * Held by Hero for its aim; the aim angle itself is worked out by Bullet.angleTo.
 */
public class Triangle {
}
