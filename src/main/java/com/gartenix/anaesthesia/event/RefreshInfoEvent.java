/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.gartenix.anaesthesia.event;

public class RefreshInfoEvent {
}
