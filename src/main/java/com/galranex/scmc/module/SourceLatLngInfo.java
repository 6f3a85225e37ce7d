package com.galranex.scmc.module;

/**
 * The position of a factory or DC; coordinates are strings, as in a track point.
 */
public class SourceLatLngInfo extends LonLatInfo {
}
