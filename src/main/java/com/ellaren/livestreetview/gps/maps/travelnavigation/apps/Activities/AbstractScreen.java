/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

public abstract class AbstractScreen {
}
