/*
 * Callbacks for a numbered button click and for a dismiss click.
 */
package ui.callback;

public interface ButtonClickListener
{
    void onButtonClick(int buttonNumber);
    void onDismissButtonClick();
}
