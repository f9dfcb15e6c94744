package com.valdador.dev.ui;

/**
 * Callback for handling back press actions.
 */
public interface onBackPressedClickListener
{
    /**
     * Called when the back button is pressed.
     *
     * @param isPressed {@code true} if the back button was pressed
     */
    void onBackPressedClicked(boolean isPressed);
}
