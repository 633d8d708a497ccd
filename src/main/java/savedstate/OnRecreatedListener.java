package savedstate;

public interface OnRecreatedListener {
    /**
     * Receives the recreated owner as its only argument.
     */
    void onRecreated(SavedStateOwner owner);
}
