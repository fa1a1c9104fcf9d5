/*
 * A hero state type with a single value, HERO_NORMAL.
 */
package com.brivarix.Enum;

public enum HeroState {
	HERO_NORMAL
}
