/*
 * Empty implementation of the ExploreData interface, with no fields or behaviour.
 */
package com.brivarix.data;

public class ExploreServerInf implements ExploreData {
}
