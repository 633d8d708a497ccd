/*
 * An immutable value pairing a measured text width with its container width, whose equality,
 * hashing and text form all depend on both numbers.
 */
package com.cyrolio.design.component;

public final class TextLayoutInfo {
    public final int textWidth;
    public final int containerWidth;

    public TextLayoutInfo(int textWidth, int containerWidth) {
        this.textWidth = textWidth;
        this.containerWidth = containerWidth;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so instanceof admits only TextLayoutInfo itself and equality stays
        // symmetric.
        if (!(o instanceof TextLayoutInfo)) {
            return false;
        }
        TextLayoutInfo other = (TextLayoutInfo) o;
        if (this.textWidth != other.textWidth) {
            return false;
        }
        return containerWidth == other.containerWidth;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself. For textWidth 10 and containerWidth 20 the
        // hash is 10 * 31 + 20 = 330, and equal pairs always hash the same.
        int result = Integer.hashCode(textWidth) * 31;
        return Integer.hashCode(containerWidth) + result;
    }

    @Override
    public final String toString() {
        // For that same pair the text is TextLayoutInfo(textWidth=10, containerWidth=20).
        StringBuilder builder = new StringBuilder("TextLayoutInfo(textWidth=").append(textWidth).append(", containerWidth=");
        return builder.append(containerWidth).append(")").toString();
    }
}
