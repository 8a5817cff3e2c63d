package model;

/**
 * Held by the satellite view and time zone screens, which create it and read nothing from it.
 */
public class SatelliteViewRepository {
}
