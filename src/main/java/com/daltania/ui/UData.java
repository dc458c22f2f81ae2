package com.daltania.ui;

/**
 * Declares nothing; UBaseUI and UiManager implement it as a marker.
 */
public interface UData {
}
