package app.errors;

/**
 * Stateless singleton: every instance is equal to every other, so it uses a fixed hash code.
 */
public final class GenericError extends DialogSpec.AbstractDialog {
    public static final GenericError INSTANCE = new GenericError();
    public static final int $stable = 0;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GenericError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1759603197;
    }

    @Override
    public String toString() {
        return "GenericError";
    }
}
