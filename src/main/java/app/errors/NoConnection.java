package app.errors;

/**
 * Stateless singleton: every instance is equal to every other, so it uses a fixed hash code.
 */
public final class NoConnection extends DialogSpec.AbstractDialog {
    public static final NoConnection INSTANCE = new NoConnection();
    public static final int $stable = 0;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoConnection)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -833938671;
    }

    @Override
    public String toString() {
        return "NoConnection";
    }
}
