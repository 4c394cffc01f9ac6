package state;

/**
 * Marks whether a pooled object is currently released to its pool or handed out.
 */
public final class PoolState {
    public volatile boolean released;
}
