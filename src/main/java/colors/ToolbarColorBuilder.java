/*
 * Gathers optional toolbar and navigation bar colors through chained setters, leaving null any
 * color never set, and build hands them to ToolbarColor in the order toolbar, secondary,
 * navigation bar, then divider.
 */
package colors;

public final class ToolbarColorBuilder {

    public Integer navigationBarColor = null;
    public Integer navigationBarDividerColor = null;
    public Integer secondaryToolbarColor = null;
    public Integer toolbarColor = null;

    public ToolbarColorBuilder() {}

    public final ToolbarColor build() {
        return new ToolbarColor(this.toolbarColor, this.secondaryToolbarColor, this.navigationBarColor, this.navigationBarDividerColor);
    }

    public final ToolbarColorBuilder setNavigationBarColor(int color) {
        // OR with 0xFF000000 forces the alpha byte to opaque, so 0x00336699 is stored as
        // 0xFF336699; the divider and secondary setters keep alpha as given.
        this.navigationBarColor = Integer.valueOf(color | -16777216);
        return this;
    }

    public final ToolbarColorBuilder setNavigationBarDividerColor(int color) {
        this.navigationBarDividerColor = Integer.valueOf(color);
        return this;
    }

    public final ToolbarColorBuilder setSecondaryToolbarColor(int color) {
        this.secondaryToolbarColor = Integer.valueOf(color);
        return this;
    }

    public final ToolbarColorBuilder setToolbarColor(int color) {
        // Forces full opacity the same way as the navigation bar setter.
        this.toolbarColor = Integer.valueOf(color | -16777216);
        return this;
    }

    // The argument is ignored.
    public ToolbarColorBuilder(int value) {}
}
