package com.cyrolio.design.component;

import kotlin.jvm.functions.Function0;

/**
 * Contract for an item that supplies a click callback and the text placed under its image.
 */
public interface ImageTextItem {
    Function0 getOnClick();

    String getTextUnderImage();
}
