package ktor.plugin;

/**
 * Mutable box for a single string value, null until assigned.
 */
public final class UrlHolder {
    public String value;
}
