/*
 * A mutable int box; the no-argument constructor leaves value at 0.
 */
package app.common.eventbus;

public class IntHolder {
    public int value;

    public IntHolder() {
    }

    public IntHolder(int value) {
        this.value = value;
    }
}
