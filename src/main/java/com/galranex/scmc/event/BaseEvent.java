package com.galranex.scmc.event;

/** Base of the app's events. */
public class BaseEvent {
}
