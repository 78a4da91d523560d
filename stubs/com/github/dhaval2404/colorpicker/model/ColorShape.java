// Stand-in for com.github.dhaval2404.colorpicker.model.ColorShape (the colour picker library, which no registry serves): the card shapes the app asks for.
package com.github.dhaval2404.colorpicker.model;

public enum ColorShape {
    SQAURE
}
