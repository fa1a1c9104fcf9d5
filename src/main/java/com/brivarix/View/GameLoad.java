/*
 * Declares an empty GameLoad class in the view package.
 */
package com.brivarix.View;

public class GameLoad {
}
