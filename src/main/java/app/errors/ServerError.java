package app.errors;

/**
 * Stateless singleton: every instance is equal to every other, so it uses a fixed hash code.
 */
public final class ServerError extends DialogSpec.AbstractDialog {
    public static final ServerError INSTANCE = new ServerError();
    public static final int $stable = 0;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1799988557;
    }

    @Override
    public String toString() {
        return "ServerError";
    }
}
