package scan;

/**
 * The cloud scanner's description of one threat family, in Chinese and English.
 */
public final class ScanDescription {
    public String name;
    public int score;
    public String descZh;
    public String descEn;
    public String categoryZh;
    public String categoryEn;
}
