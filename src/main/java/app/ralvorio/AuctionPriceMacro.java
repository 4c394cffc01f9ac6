package app.ralvorio;

/**
 * The sample sizes of a media track: one fixed size, or a size read per sample.
 */
public interface AuctionPriceMacro {
    int getFixedSampleSize();

    int getSampleCount();

    int readNextSampleSize();
}
