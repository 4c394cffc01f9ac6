/*
 * Holds two static arrays of attribute resource ids in fixed order: groupIds with one entry and
 * attrIds with seven.
 */
package app.inject;

import com.utils.antivirustoolkit.R;

public abstract class StyleableIds {
    public static final int[] groupIds = {R.attr.maxStars};

    public static final int[] attrIds = {R.attr.borderColor, R.attr.borderSize, R.attr.fillColor, R.attr.maxSpeed, R.attr.metricText, R.attr.textColor, R.attr.textGap};
}
