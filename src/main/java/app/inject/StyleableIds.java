package app.inject;

public abstract class StyleableIds {
    public static final int[] groupIds = {2130969571};

    /**
     * Entries are read by position. Inserting an id shifts every entry after it.
     */
    public static final int[] attrIds = {2130968720, 2130968723, 2130969163, 2130969568, 2130969586, 2130970034, 2130970039};
}
