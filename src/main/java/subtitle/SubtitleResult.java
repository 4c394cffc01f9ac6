package subtitle;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.Subtitle;

import java.util.List;

/** A subtitle whose cues are all shown from time 0 on, as the bitmap subtitle decoders return it. */
public final class SubtitleResult implements Subtitle {
    public final List<Cue> cues;
    public final int kind;

    public SubtitleResult(List<Cue> cues, int kind) {
        this.cues = cues;
        this.kind = kind;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return -1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        return 0;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return cues;
    }
}
