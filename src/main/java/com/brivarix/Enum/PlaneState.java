package com.brivarix.Enum;

/**
 * The route a MonsterMove follows, one per routeType of the stage script (0 to 8).
 */
public enum PlaneState {
	PLANE_LEFT, PLANE_RIGHT, PLANE_DOWN, PLANE_ROUND_DOWN, PLANE_ROUND_LEFT, PLANE_ROUND_RIGHT,
	PLANE_UP_DOWN, PLANE_UP_LEFT, PLANE_UP_RIGHT
}
