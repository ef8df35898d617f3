package app.common;

public final class SwitchFilter extends h.e.a.a {

    public final boolean enabled;

    public SwitchFilter(h.e.a.b delegate, boolean enabled) {
        super(delegate);
        this.enabled = enabled;
    }

    /**
     * Ignores level and tag; every call returns the constructor's setting.
     */
    @Override
    public boolean a(int level, String tag) {
        return enabled;
    }

}
